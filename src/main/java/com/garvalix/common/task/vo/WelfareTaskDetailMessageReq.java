package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Message 599 body: a short task id then an int liege id.
 */
public class WelfareTaskDetailMessageReq extends AbstractMessage {
    
	private Short taskId;
	
	private Integer liegeId;
	
	public WelfareTaskDetailMessageReq(){
		super();
		this.messageId = 599;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
        this.taskId = ib.readShort();
        this.liegeId = ib.readInt();
	}

	
	@Override
	public void encode(ChannelBuffer ob){
        // Both fields are unboxed without a null check and must be set before encoding.
        ob.writeShort(taskId);
        ob.writeInt(liegeId);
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
	

}
