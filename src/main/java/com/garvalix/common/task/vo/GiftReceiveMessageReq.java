/*
 * Request to claim rewards for a list of completed task records, with message id 189. The body is
 * an int count followed by one int task-done id per entry. decode wraps each id in a TaskDoneInfo
 * and appends it to the list built by the constructor, and encode writes the ids back in list
 * order.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.TaskDoneInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 领取每日活跃任务完成奖励
 * 
 * 
 */
@SuppressWarnings("serial")
public class GiftReceiveMessageReq extends AbstractMessage {

	/**
     * 任务完成id列表(TaskDoneInfo)
     */
	private List<TaskDoneInfo> taskDoneInfoList;
	
	public GiftReceiveMessageReq(){
		this.taskDoneInfoList = new ArrayList<TaskDoneInfo>();
		
		this.messageId = 189;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		TaskDoneInfo taskDoneInfo = null;
		
		int taskDoneLen = ib.readInt();
		// The count is used as read, so a count of 0 or less leaves the list empty.
		for(; taskDoneLen > 0; taskDoneLen--){
			taskDoneInfo = new TaskDoneInfo();
			taskDoneInfo.setTaskDoneId(ib.readInt());
			this.taskDoneInfoList.add(taskDoneInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int taskDoneLen = 0;
		TaskDoneInfo taskDoneInfo = null;
		// A null list is sent as zero ids. Each id is unboxed, so no entry may hold a null id.
		if(this.taskDoneInfoList !=null){
			taskDoneLen = this.taskDoneInfoList.size();
		}
		ob.writeInt(taskDoneLen);
		for(int i=0;i<taskDoneLen;i++){
			taskDoneInfo = this.taskDoneInfoList.get(i);
			ob.writeInt(taskDoneInfo.getTaskDoneId());
		}
	}

	/**
	 * @return the taskDoneInfoList
	 */
	public List<TaskDoneInfo> getTaskDoneInfoList() {
		return taskDoneInfoList;
	}

	/**
	 * @param taskDoneInfoList the taskDoneInfoList to set
	 */
	public void setTaskDoneInfoList(List<TaskDoneInfo> taskDoneInfoList) {
		this.taskDoneInfoList = taskDoneInfoList;
	}

}
