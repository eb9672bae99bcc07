/*
 * Sends a list of DayActiveTaskInfo entries as message 634: an int count, then per entry a short
 * id, name, requirement text, short type and date string, in the order both decode and encode
 * keep.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.DayActiveTaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class WelfareTaskListMessageResp extends AbstractMessage {
	
	private List<DayActiveTaskInfo> taskInfoList = new ArrayList<DayActiveTaskInfo>();
	
	public WelfareTaskListMessageResp(){
		super();
		this.messageId = 634;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		int taskInfoList_size = ib.readInt();
		// Non-positive counts read nothing; entries append to the current list instead of
		// replacing it.
		for(int taskInfoList_i=taskInfoList_size; taskInfoList_i>0; taskInfoList_i--){
			DayActiveTaskInfo taskInfoList_vo = new DayActiveTaskInfo();
				// The fixed part of each entry is 4 bytes (two shorts); the other three fields are
				// strings.
				taskInfoList_vo.setTaskId(ib.readShort());
				taskInfoList_vo.setTaskName(readString(ib));
				taskInfoList_vo.setTaskRequire(readString(ib));
				taskInfoList_vo.setTaskType(ib.readShort());
				taskInfoList_vo.setDate(readString(ib));
				taskInfoList.add(taskInfoList_vo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob){
		int taskInfoList_size = 0;
		if ( taskInfoList != null ) {
			taskInfoList_size = taskInfoList.size();
		}
		// A null list writes count 0.
		ob.writeInt(taskInfoList_size);
		for(int taskInfoList_i=0; taskInfoList_i<taskInfoList_size; taskInfoList_i++){
			DayActiveTaskInfo ob_taskInfoList_vo = taskInfoList.get(taskInfoList_i);
				ob.writeShort(ob_taskInfoList_vo.getTaskId());
				writeString( ob, ob_taskInfoList_vo.getTaskName());
				writeString( ob, ob_taskInfoList_vo.getTaskRequire());
				// A null type goes out as 0 and a null date as an empty string, so the receiver
				// reads 0 or an empty string there instead of failing here.
				ob.writeShort(ob_taskInfoList_vo.getTaskType()==null?0:ob_taskInfoList_vo.getTaskType());
				writeString( ob, ob_taskInfoList_vo.getDate()==null?"":ob_taskInfoList_vo.getDate());
			}
	}

	/**
	 * GET METHOD
	 * @return the taskInfoList
	 */
	public List<DayActiveTaskInfo> getTaskInfoList() {
		return taskInfoList;
	}

	/**
	 * SET METHOD
	 * @param taskInfoList the taskInfoList to set
	 */
	public void setTaskInfoList(List<DayActiveTaskInfo> taskInfoList) {
		this.taskInfoList = taskInfoList;
	}

}
