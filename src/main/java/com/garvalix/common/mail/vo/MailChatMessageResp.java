/*
 * Carries one chat entry: liege id, liege name, a datetime string, the text and a short init flag,
 * written and read in that order.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class MailChatMessageResp extends AbstractMessage {
	private Integer liegeId;
	private String liegeName;
	private String datetime;
	private String context;
	private Short initFlag;

	public MailChatMessageResp() {
		this.messageId = 0xc4;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A missing liegeId is sent as -1 rather than the 0 used for absent ints in the other
		// messages here. After decode, the -1 comes back as a set value, not null.
		ob.writeInt(liegeId == null ? -1 : liegeId);
		this.writeString(ob, liegeName);
		this.writeString(ob, datetime);
		this.writeString(ob, context);
		// initFlag has no null guard, so it must be set before encode or unboxing throws
		// NullPointerException.
		ob.writeShort(initFlag);
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		liegeName = this.readString(ib);
		datetime = this.readString(ib);
		context = this.readString(ib);
		initFlag = ib.readShort();
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public Short getInitFlag() {
		return initFlag;
	}

	public void setInitFlag(Short initFlag) {
		this.initFlag = initFlag;
	}
}
