/*
 * Sends a finish flag and a list of TaskInfo entries as message 222. The flag goes first as a
 * short, then an int count, then each entry's seven fields; decode and encode walk that same order
 * so the two sides stay aligned.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.TaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class TaskListMessageResp extends AbstractMessage {
	
	private List<TaskInfo> taskInfoList = new ArrayList<TaskInfo>();
	private Short finishFlag;
	
	public TaskListMessageResp(){
		super();
		this.messageId = 222;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		// finishFlag precedes the count, so reading the count first would shift every later field
		// by two bytes.
		this.finishFlag = ib.readShort();
		int taskInfoList_size = ib.readInt();
		// Counts of zero or less read nothing; entries are added after anything already in the
		// list.
		for(int taskInfoList_i=taskInfoList_size; taskInfoList_i>0; taskInfoList_i--){
			TaskInfo taskInfoList_vo = new TaskInfo();
				// Each entry has 12 fixed bytes (short, short, int, short, short: 2+2+4+2+2) plus
				// the two strings.
				taskInfoList_vo.setTaskId(ib.readShort());
				taskInfoList_vo.setTaskName(readString(ib));
				taskInfoList_vo.setTaskRequire(readString(ib));
				taskInfoList_vo.setTaskStatus(ib.readShort());
				taskInfoList_vo.setDoneId(ib.readInt());
				taskInfoList_vo.setTaskType(ib.readShort());
				taskInfoList_vo.setKeyFlag(ib.readShort());
				taskInfoList.add(taskInfoList_vo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob){
		// A null flag is sent as 0.
		ob.writeShort(finishFlag==null?0:finishFlag);
		int taskInfoList_size = 0;
		if ( taskInfoList != null ) {
			taskInfoList_size = taskInfoList.size();
		}
		ob.writeInt(taskInfoList_size);
		for(int taskInfoList_i=0; taskInfoList_i<taskInfoList_size; taskInfoList_i++){
			TaskInfo ob_taskInfoList_vo = taskInfoList.get(taskInfoList_i);
				ob.writeShort(ob_taskInfoList_vo.getTaskId());
				writeString( ob, ob_taskInfoList_vo.getTaskName());
				writeString( ob, ob_taskInfoList_vo.getTaskRequire());
				ob.writeShort(ob_taskInfoList_vo.getTaskStatus());
				// A null doneId goes out as -1, while null taskType and keyFlag go out as 0, so a
				// decoded entry holds numbers there, never null.
				ob.writeInt(ob_taskInfoList_vo.getDoneId()==null?-1:ob_taskInfoList_vo.getDoneId());
				ob.writeShort(ob_taskInfoList_vo.getTaskType()==null?0:ob_taskInfoList_vo.getTaskType());
				ob.writeShort(ob_taskInfoList_vo.getKeyFlag()==null?0:ob_taskInfoList_vo.getKeyFlag());
			}
	}

	/**
	 * GET METHOD
	 * @return the taskInfoList
	 */
	public List<TaskInfo> getTaskInfoList() {
		return taskInfoList;
	}

	/**
	 * SET METHOD
	 * @param taskInfoList the taskInfoList to set
	 */
	public void setTaskInfoList(List<TaskInfo> taskInfoList) {
		this.taskInfoList = taskInfoList;
	}

	/**
	 * GET METHOD
	 * @return the finishFlag
	 */
	public Short getFinishFlag() {
		return finishFlag;
	}

	/**
	 * SET METHOD
	 * @param finishFlag the finishFlag to set
	 */
	public void setFinishFlag(Short finishFlag) {
		this.finishFlag = finishFlag;
	}

}
