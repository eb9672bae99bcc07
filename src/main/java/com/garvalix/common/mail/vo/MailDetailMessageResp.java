/*
 * Carries the detail of one mail between the two ends of the mail protocol. decode reads the
 * fields from a Netty ChannelBuffer and encode writes them in exactly the same order, so a new
 * field must take the same position in both methods. The constructor fixes the inherited header
 * values, with messageId 186, which is the 0xBA named in the class comment. When encoding,
 * nullable numeric fields are replaced by fixed placeholders.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取邮件详情 ClientMessageId: 0xBA 
 */
public class MailDetailMessageResp extends AbstractMessage {

	private String mailTitle;// varchar(12） 邮件标题
	private String mailContent;// varchar(512） 邮件正文
	private String sendTime;// 发邮件时间
	private String fromLiegeName;// 邮件来源.发邮件的人的名称

	private Short businessType;// 2 业务类型 1、侦查；2、结盟；

	private Integer businessId;// 与BusinessType_Id有关，若邮件的BusinessType_Id=1，此处填AlarmDetailId，前端用来查询侦查详情。若邮件的BusinessType_Id=2，此处填RelationshipId。
	private Short agreeFlag;// 2 是否同意 1同意，0拒绝

	public MailDetailMessageResp() {
		super();

		this.messageId = 186;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	/**
	 * Reads four strings, then a 2-byte type, a 4-byte id and a 2-byte flag. The buffer must hold
	 * all of them in this order, because Netty throws IndexOutOfBoundsException when too few
	 * readable bytes remain.
	 */
	@Override
	public void decode(ChannelBuffer ib) {

		this.mailTitle = readString(ib);

		this.mailContent = readString(ib);

		this.sendTime = readString(ib);

		this.fromLiegeName = readString(ib);

		this.businessType = ib.readShort();

		this.businessId = ib.readInt();

		this.agreeFlag = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		writeString(ob, mailTitle);
		writeString(ob, mailContent);
		writeString(ob, sendTime);
		writeString(ob, fromLiegeName);
		// A null businessType or agreeFlag is written as 99 and a null businessId as -1. Decoding
		// the result therefore gives those numbers rather than null, and the other side always
		// receives a value in every slot.
		ob.writeShort(businessType == null ? 99 : businessType);
		ob.writeInt(businessId == null ? -1 : businessId);
		ob.writeShort(agreeFlag == null ? 99 : agreeFlag);

	}

	public String getMailTitle() {
		return mailTitle;
	}

	public void setMailTitle(String mailTitle) {
		this.mailTitle = mailTitle;
	}

	public String getMailContent() {
		return mailContent;
	}

	public void setMailContent(String mailContent) {
		this.mailContent = mailContent;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getFromLiegeName() {
		return fromLiegeName;
	}

	public void setFromLiegeName(String fromLiegeName) {
		this.fromLiegeName = fromLiegeName;
	}

	public Short getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Short businessType) {
		this.businessType = businessType;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public Short getAgreeFlag() {
		return agreeFlag;
	}

	public void setAgreeFlag(Short agreeFlag) {
		this.agreeFlag = agreeFlag;
	}
}
