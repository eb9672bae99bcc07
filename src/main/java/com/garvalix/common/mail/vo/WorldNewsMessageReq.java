/*
 * Message 381 body carrying initType, liegeId, messageType and a message string, decoded and
 * encoded in that order. initType is a public field that also has accessors, while the other three
 * fields are private.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class WorldNewsMessageReq extends AbstractMessage  {
	public Short initType;

	public Short getInitType() {
		return initType;
	}

	public void setInitType(Short initType) {
		this.initType = initType;
	}

	private Integer liegeId;
	private Short messageType;
	private String message;
	
	public WorldNewsMessageReq() {
		messageId = 381;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	public void decode(ChannelBuffer ib) {
		initType = ib.readShort();
		liegeId = ib.readInt();
		messageType = ib.readShort();
		message = readString(ib);
	}
	public void encode(ChannelBuffer ob) {
		// Null initType and messageType go out as 0, but liegeId is unboxed with no default, so it
		// must be set first. message is handed to writeString as it is.
		ob.writeShort(initType==null?0:initType);
		ob.writeInt(liegeId);
		ob.writeShort(messageType==null?0:messageType);
		writeString(ob, message);
	}
	public Integer getLiegeId() {
		return liegeId;
	}
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	public Short getMessageType() {
		return messageType;
	}
	public void setMessageType(Short messageType) {
		this.messageType = messageType;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
