package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Message 670 body: an int task id then a short sort index, 6 bytes in all. Decode and encode must
 * keep this order or the peer misreads every field after the first.
 */
public class GuideMessageResp extends AbstractMessage {
	
	private Integer taskId;
	private Short sortIndex;
	
	public GuideMessageResp(){
		super();
		this.messageId = 670;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		this.taskId = ib.readInt();
		this.sortIndex = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob){
		// Null fields are written as 0, so encoding never fails here and a receiver cannot tell an
		// unset value from a real 0.
		ob.writeInt(taskId == null ? 0 : taskId);
		ob.writeShort(sortIndex == null ? 0 : sortIndex);
	}

	/**
	 * GET METHOD
	 * @return the taskId
	 */
	public Integer getTaskId() {
		return taskId;
	}

	/**
	 * SET METHOD
	 * @param taskId the taskId to set
	 */
	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	/**
	 * GET METHOD
	 * @return the sortIndex
	 */
	public Short getSortIndex() {
		return sortIndex;
	}

	/**
	 * SET METHOD
	 * @param sortIndex the sortIndex to set
	 */
	public void setSortIndex(Short sortIndex) {
		this.sortIndex = sortIndex;
	}


}
