package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Message 221 body: an int liege id then a short task type.
 */
public class TaskListMessageReq extends AbstractMessage {
	
	private Integer liegeId;
	private Short taskType;
	
	public TaskListMessageReq(){
		super();
		this.messageId = 221;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		this.liegeId = ib.readInt();
		this.taskType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob){
		// Neither field has a null default, so both must be set before encoding.
		ob.writeInt(liegeId);
		ob.writeShort(taskType);
	}

	/**
	 * GET METHOD
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * SET METHOD
	 * @param liegeId the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	/**
	 * GET METHOD
	 * @return the taskType
	 */
	public Short getTaskType() {
		return taskType;
	}

	/**
	 * SET METHOD
	 * @param taskType the taskType to set
	 */
	public void setTaskType(Short taskType) {
		this.taskType = taskType;
	}


}
