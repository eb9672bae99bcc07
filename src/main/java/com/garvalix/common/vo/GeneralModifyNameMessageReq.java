/*
 * Encodes a rename as a four-byte general id followed by the new name, framed by the inherited
 * readString and writeString.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request 165: renames a general. The body is the general id, then the new name.
 */
public class GeneralModifyNameMessageReq extends AbstractMessage {

	private Integer generalId;
	private String generalName;

	public GeneralModifyNameMessageReq() {
		super();
		messageId = 165;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		generalId = ib.readInt();
		// The id is read before the name, matching encode; the id has a fixed size, while the
		// name's size is decided by readString.
		generalName = readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null id is sent as 0.
		ob.writeInt(generalId == null ? 0 : generalId);
		writeString(ob, generalName);
	}

	public Integer getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

	public String getGeneralName() {
		return generalName;
	}

	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}

}
