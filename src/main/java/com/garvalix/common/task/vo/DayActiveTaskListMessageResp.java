/*
 * Response message carrying a completion flag and the list of daily active task rows. The wire
 * layout is the flag as a short, an int count, then per row the id, name, requirement, status,
 * done id, type, group flag and date. decode and encode walk that layout in the same order. encode
 * fills in defaults for some nullable values, so a partly filled row can still be sent.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.DayActiveTaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 响应查询每日活跃任务列表，每日登陆，玩法导引，活跃度5级奖励
 *
 */
@SuppressWarnings("serial")
public class DayActiveTaskListMessageResp extends AbstractMessage {

	/**
     * 每日活跃任务信息列表(DayActiveTaskInfo)
     */
	private List<DayActiveTaskInfo> taskInfoList;
	/**
     * 完成标志(0：未完成，1：完成）
     */
	private Short finishFlag;
	
	public DayActiveTaskListMessageResp(){
		this.taskInfoList = new ArrayList<DayActiveTaskInfo>();

		this.messageId = 598;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		DayActiveTaskInfo dayActiveTaskInfo = null;
		// The flag is read before the list count, matching the order encode writes them. decode
		// appends rows to the list the constructor created.
		this.finishFlag = ib.readShort();
		int taskInfoLen = ib.readInt();
		for(;taskInfoLen>0;taskInfoLen--)
		{
			dayActiveTaskInfo = new DayActiveTaskInfo();
			dayActiveTaskInfo.setTaskId(ib.readShort());
			dayActiveTaskInfo.setTaskName(readString(ib));
			dayActiveTaskInfo.setTaskRequire(readString(ib));
			dayActiveTaskInfo.setTaskStatus(ib.readShort());	
			dayActiveTaskInfo.setDoneId(ib.readInt());
			dayActiveTaskInfo.setTaskType(ib.readShort());
			dayActiveTaskInfo.setKeyFlag(ib.readShort());
			dayActiveTaskInfo.setDate(readString(ib));
			this.taskInfoList.add(dayActiveTaskInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int taskInfoLen = 0;
		DayActiveTaskInfo dayActiveTaskInfo = null;
		
		// A null flag goes out as 0, the "not finished" code of the field.
		ob.writeShort(this.finishFlag==null?0:this.finishFlag);
		// A null list is sent as zero rows.
		if(this.taskInfoList !=null){
			taskInfoLen = this.taskInfoList.size();
		}
		
		ob.writeInt(taskInfoLen);
		for(int i=0;i<taskInfoLen;i++){
			dayActiveTaskInfo = this.taskInfoList.get(i);
			ob.writeShort(dayActiveTaskInfo.getTaskId());
			writeString(ob,dayActiveTaskInfo.getTaskName());
			writeString(ob,dayActiveTaskInfo.getTaskRequire());
			ob.writeShort(dayActiveTaskInfo.getTaskStatus());
			// A missing done id is sent as -1, and null type and group flag become 0. taskId and
			// taskStatus have no default and must be set before encoding.
			ob.writeInt(dayActiveTaskInfo.getDoneId()==null?-1:dayActiveTaskInfo.getDoneId());
			ob.writeShort(dayActiveTaskInfo.getTaskType()==null?0:dayActiveTaskInfo.getTaskType());
			ob.writeShort(dayActiveTaskInfo.getKeyFlag()==null?0:dayActiveTaskInfo.getKeyFlag());
			writeString(ob, dayActiveTaskInfo.getDate());
		}
		
	}

	public List<DayActiveTaskInfo> getTaskInfoList() {
		return taskInfoList;
	}

	public void setTaskInfoList(List<DayActiveTaskInfo> taskInfoList) {
		this.taskInfoList = taskInfoList;
	}

	public Short getFinishFlag() {
		return finishFlag;
	}

	public void setFinishFlag(Short finishFlag) {
		this.finishFlag = finishFlag;
	}

}
