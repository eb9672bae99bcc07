/*
 * Request message with ID 589 that carries a corps ID and a liege ID as two ints, eight bytes in
 * total. The corps ID comes first on the wire, so decode and encode must keep that order or the
 * two values swap.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团科技请求
 *
 */
public class CorpsTechnologyMessageReq extends AbstractMessage {
	private Integer corpsId;     //军团Id
	private Integer liegeId;	 //武将Id
	public CorpsTechnologyMessageReq(){
		messageId = 589;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {

		this.corpsId = ib.readInt();
		this.liegeId = ib.readInt();

	}

	@Override
	public void encode(ChannelBuffer ob) {

		ob.writeInt(this.corpsId);
		ob.writeInt(this.liegeId);

	}

	public Integer getCorpsId() {
		return corpsId;
	}

	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
