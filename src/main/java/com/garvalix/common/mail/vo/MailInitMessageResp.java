/*
 * Carries the mail start-up state, which is an unread flag and an unread count, together with one
 * task's id, name, status and type, as message 412 (0x19C). decode and encode use the same order:
 * short, int, int, string, short, short.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 邮件初始化 ClientMessageId: 0x19C 
 */
public class MailInitMessageResp extends AbstractMessage {
	private Short type;// 发来的信件的类型，1表示未读，否则0
	private Integer mailNum;// 未读邮件总数
	private Integer taskDoneId;// 4 完成的任务ID(彩排任务)
	private String taskName;// 任务名称
	private Short taskStatus;// :状态，0,在做，1，完成。-1，发呆
	/**
	 * Last on the wire, so it is read and written after taskStatus.
	 */
	private Short taskType;
	public MailInitMessageResp() {
		super();

		this.messageId = 412;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer buffer) {
		this.type = buffer.readShort();
		this.mailNum = buffer.readInt();
		this.taskDoneId = buffer.readInt();
		this.taskName = this.readString(buffer);
		this.taskStatus = buffer.readShort();
		this.taskType=buffer.readShort();
	}

	@Override
	public void encode(ChannelBuffer buffer) {
		// type is the only field with no fallback: it must be set before encoding, because a null
		// is unboxed and throws NullPointerException.
		buffer.writeShort(this.type);
		// The other nulls get defaults: mailNum 0, taskDoneId -1, taskStatus -1 and taskType 0. A
		// decoded copy therefore never holds null for these fields.
		buffer.writeInt(this.mailNum == null ? 0 : this.mailNum);
		buffer.writeInt(this.taskDoneId == null ? -1 : this.taskDoneId);
		this.writeString(buffer, this.taskName);
		buffer.writeShort(this.taskStatus == null ? -1 : this.taskStatus);
		buffer.writeShort(this.taskType == null ? 0 : this.taskType);
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Integer getMailNum() {
		return mailNum;
	}

	public void setMailNum(Integer mailNum) {
		this.mailNum = mailNum;
	}

	public Integer getTaskDoneId() {
		return taskDoneId;
	}

	public void setTaskDoneId(Integer taskDoneId) {
		this.taskDoneId = taskDoneId;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public Short getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Short taskStatus) {
		this.taskStatus = taskStatus;
	}

	public Short getTaskType() {
		return taskType;
	}

	public void setTaskType(Short taskType) {
		this.taskType = taskType;
	}
}
