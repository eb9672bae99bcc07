/*
 * Carries eight strings in a fixed order: send time, mail title, target, last time, and four gain
 * descriptions for resource, prop, box and equipment. encode swaps an empty gain string for the
 * placeholder "无", while decode stores whatever arrives. As a result, the two methods are not
 * exact inverses.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class MailContinueLoinsDetailMessageResp extends AbstractMessage {
	private String sendTime;
	private String mailTitle;
	private String target;
	private String lastTime;
	private String gainResource;
	private String gainProp;
	private String gainBox;
	private String gainEquipment;
	
	public MailContinueLoinsDetailMessageResp() {
		super();
		this.messageId = 0x1fc;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The first four fields are written exactly as given, with no empty-string substitution.
		this.writeString(ob, sendTime);
		this.writeString(ob, mailTitle);
		this.writeString(ob, target);
		this.writeString(ob, lastTime);
		// Only an empty string is replaced; a null passes through because "".equals(null) is
		// false. Example: a gainResource of "" is written as "无", so encoding then decoding
		// returns "无", not "".
		this.writeString(ob, "".equals(gainResource) ? "无" : gainResource);
		this.writeString(ob, "".equals(gainProp) ? "无" : gainProp);
		this.writeString(ob, "".equals(gainBox) ? "无" : gainBox);
		this.writeString(ob, "".equals(gainEquipment) ? "无" : gainEquipment);
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Reads the eight strings in encode's order. A received placeholder is kept as is and is
		// not mapped back to an empty string.
		sendTime = this.readString(ib);
		mailTitle = this.readString(ib);
		target = this.readString(ib);
		lastTime = this.readString(ib);
		gainResource = this.readString(ib);
		gainProp = this.readString(ib);
		gainBox = this.readString(ib);
		gainEquipment = this.readString(ib);
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getMailTitle() {
		return mailTitle;
	}

	public void setMailTitle(String mailTitle) {
		this.mailTitle = mailTitle;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getGainResource() {
		return gainResource;
	}

	public void setGainResource(String gainResource) {
		this.gainResource = gainResource;
	}

	public String getGainProp() {
		return gainProp;
	}

	public void setGainProp(String gainProp) {
		this.gainProp = gainProp;
	}

	public String getGainBox() {
		return gainBox;
	}

	public void setGainBox(String gainBox) {
		this.gainBox = gainBox;
	}

	public String getGainEquipment() {
		return gainEquipment;
	}

	public void setGainEquipment(String gainEquipment) {
		this.gainEquipment = gainEquipment;
	}
}
