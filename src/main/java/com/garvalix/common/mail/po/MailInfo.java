/*
 * Mutable bean for one mail entry: title, content, send time, sender id and name, a read flag, a
 * business id and type, and one more text field. It has no logic, every field is null until set,
 * and the send time is kept as unparsed text.
 */
package com.garvalix.common.mail.po;

public class MailInfo {

	private Integer id;

	private String mailTitle;

	private String mailContent;

	private String sendTime;

	/**
	 * A Short flag rather than a boolean, so it may be null as well as any short value.
	 */
	private Short readFlag;

	private Integer fromLiegeId;

	private String fromLiegeName;

	/**
	 * businessId and businessType are stored side by side; this class does not check that they
	 * agree.
	 */
	private Integer businessId;

	private Short businessType;

	private String notReadString;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Short getReadFlag() {
		return readFlag;
	}

	public void setReadFlag(Short readFlag) {
		this.readFlag = readFlag;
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

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public Short getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Short businessType) {
		this.businessType = businessType;
	}

	public String getNotReadString() {
		return notReadString;
	}

	public void setNotReadString(String notReadString) {
		this.notReadString = notReadString;
	}

}
