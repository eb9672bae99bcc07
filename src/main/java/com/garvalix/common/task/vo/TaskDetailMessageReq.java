/*
 * Carries a single short task id as message 251, read and written as two bytes.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class TaskDetailMessageReq extends AbstractMessage {
	
	private Short taskId;
	
	public TaskDetailMessageReq(){
		super();
		this.messageId = 251;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		this.taskId = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob){
		// taskId must be non-null here; the Short is unboxed and widened to the int writeShort
		// takes, and a null throws NullPointerException.
		ob.writeShort(taskId);
	}

	/**
	 * GET METHOD
	 * @return the taskId
	 */
	public Short getTaskId() {
		return taskId;
	}

	/**
	 * SET METHOD
	 * @param taskId the taskId to set
	 */
	public void setTaskId(Short taskId) {
		this.taskId = taskId;
	}


}
