package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response with id 480. The body is four strings (title, content, send time, sender name), then a
 * short businessType, an int businessId and a short agreeFlag.
 */
public class ApplyResourceMailDetailMessageResp extends AbstractMessage {

	private String mailTitle;
	private String mailContent;
	private String sendTime;
	
	private String fromLiegeName;
	
	private Short businessType; 
	
	private Integer businessId;
	
	private Short agreeFlag;

	public ApplyResourceMailDetailMessageResp() {
		this.messageId = 480;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		
		// Reads must follow the same order as encode, because the fields have no tags.
		mailTitle=readString(ib);
		mailContent=readString(ib);
		sendTime=readString(ib);
		fromLiegeName=readString(ib);
		businessType=ib.readShort();
		businessId=ib.readInt();
		
		agreeFlag=ib.readShort();

	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		writeString(ob,mailTitle);
		writeString(ob,mailContent);
		writeString(ob,sendTime);
		writeString(ob,fromLiegeName);
		
		// Null numeric fields are sent as placeholders instead of failing. businessType and
		// agreeFlag go out as 99 and businessId as -1. Decoding gets those numbers back, not null.
		ob.writeShort(businessType==null ? 99 : businessType);
		ob.writeInt(businessId==null ? -1 : businessId);
		
		// The 99 placeholder uses the same convention as businessType above.
		ob.writeShort(agreeFlag==null ? 99 : agreeFlag);
	}

	/**
	 * @return the mailTitle
	 */
	public String getMailTitle() {
		return mailTitle;
	}

	/**
	 * @param mailTitle the mailTitle to set
	 */
	public void setMailTitle(String mailTitle) {
		this.mailTitle = mailTitle;
	}

	/**
	 * @return the mailContent
	 */
	public String getMailContent() {
		return mailContent;
	}

	/**
	 * @param mailContent the mailContent to set
	 */
	public void setMailContent(String mailContent) {
		this.mailContent = mailContent;
	}

	/**
	 * @return the sendTime
	 */
	public String getSendTime() {
		return sendTime;
	}

	/**
	 * @param sendTime the sendTime to set
	 */
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	/**
	 * @return the fromLiegeName
	 */
	public String getFromLiegeName() {
		return fromLiegeName;
	}

	/**
	 * @param fromLiegeName the fromLiegeName to set
	 */
	public void setFromLiegeName(String fromLiegeName) {
		this.fromLiegeName = fromLiegeName;
	}

	/**
	 * @return the businessType
	 */
	public Short getBusinessType() {
		return businessType;
	}

	/**
	 * @param businessType the businessType to set
	 */
	public void setBusinessType(Short businessType) {
		this.businessType = businessType;
	}

	/**
	 * @return the businessId
	 */
	public Integer getBusinessId() {
		return businessId;
	}

	/**
	 * @param businessId the businessId to set
	 */
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	/**
	 * @return the agreeFlag
	 */
	public Short getAgreeFlag() {
		return agreeFlag;
	}

	/**
	 * @param agreeFlag the agreeFlag to set
	 */
	public void setAgreeFlag(Short agreeFlag) {
		this.agreeFlag = agreeFlag;
	}
	


}
