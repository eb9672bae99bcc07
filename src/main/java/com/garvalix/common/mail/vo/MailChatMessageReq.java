/*
 * Carries a chat mail from one liege to another: sender id and name, receiver id and name, then
 * the text body. encode and decode handle these five fields in that fixed order. The ids go as
 * ints, and the names and text use the inherited string helpers.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class MailChatMessageReq extends AbstractMessage {
	private Integer fromLiegeId;
	private String fromLiegeName;
	private Integer toLiegeId;
	private String toLiegeName;
	private String context;

	public MailChatMessageReq() {
		this.messageId = 0xc3;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both ids are unboxed with no null check. So fromLiegeId and toLiegeId must be set before
		// encode, or NullPointerException is thrown.
		ob.writeInt(fromLiegeId);
		this.writeString(ob, fromLiegeName);
		ob.writeInt(toLiegeId);
		this.writeString(ob, toLiegeName);
		this.writeString(ob, context);
	}

	@Override
	public void decode(ChannelBuffer ib) {
		fromLiegeId = ib.readInt();
		fromLiegeName = this.readString(ib);
		toLiegeId = ib.readInt();
		toLiegeName = this.readString(ib);
		context = this.readString(ib);
	}

	public Integer getFromLiegeId() {
		return fromLiegeId;
	}

	public void setFromLiegeId(Integer fromLiegeId) {
		this.fromLiegeId = fromLiegeId;
	}

	public String getFromLiegeName() {
		return fromLiegeName;
	}

	public void setFromLiegeName(String fromLiegeName) {
		this.fromLiegeName = fromLiegeName;
	}

	public Integer getToLiegeId() {
		return toLiegeId;
	}

	public void setToLiegeId(Integer toLiegeId) {
		this.toLiegeId = toLiegeId;
	}

	public String getToLiegeName() {
		return toLiegeName;
	}

	public void setToLiegeName(String toLiegeName) {
		this.toLiegeName = toLiegeName;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

}
