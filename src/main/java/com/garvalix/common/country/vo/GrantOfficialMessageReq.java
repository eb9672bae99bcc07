/*
 * Request carrying kingId as a 4-byte int, followed by three strings: newKingName, generalName and
 * chancellorName. encode and decode use this order through a Netty ChannelBuffer. It differs from
 * the order the accessors appear in, so changes must follow the two methods.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GrantOfficialMessageReq extends AbstractMessage
{
    private Integer kingId;

    private String newKingName;
    
    private String generalName;

    private String chancellorName;

    public GrantOfficialMessageReq()
    {
        messageId = 698;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    @Override
    public void decode(final ChannelBuffer _ib_)
    {
        this.kingId = _ib_.readInt();
        // newKingName is read second, straight after kingId, because encode writes it there.
        this.newKingName = readString(_ib_);
        this.generalName = readString(_ib_);
        this.chancellorName = readString(_ib_);
    }

    @Override
    public void encode(final ChannelBuffer _ob_)
    {
        // kingId is unboxed here, so it must be set before encode. The strings go to writeString
        // as they are.
        _ob_.writeInt(this.kingId);
        writeString(_ob_, this.newKingName);
        writeString(_ob_, this.generalName);
        writeString(_ob_, this.chancellorName);
    }

    public Integer getKingId()
    {
        return kingId;
    }

    public void setKingId(final Integer kingId)
    {
        this.kingId = kingId;
    }

    public String getGeneralName()
    {
        return generalName;
    }

    public void setGeneralName(final String generalName)
    {
        this.generalName = generalName;
    }

    public String getChancellorName()
    {
        return chancellorName;
    }

    public void setChancellorName(final String chancellorName)
    {
        this.chancellorName = chancellorName;
    }

	public String getNewKingName() {
		return newKingName;
	}

	public void setNewKingName(String newKingName) {
		this.newKingName = newKingName;
	}

}
