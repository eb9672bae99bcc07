/*
 * Serializes a list of WelfareTaskInfo entries as message 600: an int count, then per entry a done
 * id, name, prop text, three int amounts and a short flag. taskName and taskExplain are set and
 * read only through their accessors; decode and encode handle the list alone.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.WelfareTaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class WelfareTaskDetailMessageResp extends AbstractMessage {
    
	
	private String taskName;// 任务名称
	
	private String taskExplain;// 任务描述
	
	/**
	 * Starts empty so decode can append to it and encode can send a zero count without creating a
	 * list first.
	 */
	private List<WelfareTaskInfo> taskInfoList = new ArrayList<WelfareTaskInfo>();
	
	public WelfareTaskDetailMessageResp(){
		super();
		this.messageId = 600;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
	    // The count is read first; values of zero or below skip the loop.
	    int taskInfoList_size = ib.readInt();
        for(int taskInfoList_i=taskInfoList_size; taskInfoList_i>0; taskInfoList_i--){
        	WelfareTaskInfo taskInfoList_vo = new WelfareTaskInfo();
                // Field order must match encode exactly: int, string, string, int, int, int,
                // short, which is 18 fixed bytes plus two strings per entry.
                taskInfoList_vo.setTaskDoneId(ib.readInt());
                taskInfoList_vo.setTaskName(readString(ib));
                taskInfoList_vo.setPropGive(readString(ib));
                taskInfoList_vo.setCoinGive(ib.readInt());
                taskInfoList_vo.setFoodGive(ib.readInt());
                taskInfoList_vo.setReputeGive(ib.readInt());
                taskInfoList_vo.setFinishFlag(ib.readShort());
                // Appends to the existing list, so decoding into a reused object keeps its earlier
                // entries.
                taskInfoList.add(taskInfoList_vo);
        }
	}

	@Override
	public void encode(ChannelBuffer ob){
	    int taskInfoList_size = 0;
        if ( taskInfoList != null ) {
            taskInfoList_size = taskInfoList.size();
        }
        // A null list writes count 0; a list of two writes 2 and then both entries in list order.
        ob.writeInt(taskInfoList_size);
        for(int taskInfoList_i=0; taskInfoList_i<taskInfoList_size; taskInfoList_i++){
        	WelfareTaskInfo ob_taskInfoList_vo = taskInfoList.get(taskInfoList_i);
                // The done id is written as returned, with no null default unlike the fields
                // below.
                ob.writeInt(ob_taskInfoList_vo.getTaskDoneId());
                writeString( ob, ob_taskInfoList_vo.getTaskName());
                writeString( ob, ob_taskInfoList_vo.getPropGive());
                // Null coin, food, repute and flag values go out as 0, so the receiver reads 0 for
                // them.
                ob.writeInt(ob_taskInfoList_vo.getCoinGive()==null?0:ob_taskInfoList_vo.getCoinGive());
                ob.writeInt(ob_taskInfoList_vo.getFoodGive()==null?0:ob_taskInfoList_vo.getFoodGive());
                ob.writeInt(ob_taskInfoList_vo.getReputeGive()==null?0:ob_taskInfoList_vo.getReputeGive());
                ob.writeShort(ob_taskInfoList_vo.getFinishFlag()==null?0:ob_taskInfoList_vo.getFinishFlag());
            }
	}


    /**
     * GET METHOD
     * @return the taskName
     */
    public String getTaskName() {
        return taskName;
    }


    /**
     * SET METHOD
     * @param taskName the taskName to set
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }


    /**
     * GET METHOD
     * @return the taskExplain
     */
    public String getTaskExplain() {
        return taskExplain;
    }


    /**
     * SET METHOD
     * @param taskExplain the taskExplain to set
     */
    public void setTaskExplain(String taskExplain) {
        this.taskExplain = taskExplain;
    }


    /**
     * GET METHOD
     * @return the taskInfoList
     */
    public List<WelfareTaskInfo> getTaskInfoList() {
        return taskInfoList;
    }


    /**
     * SET METHOD
     * @param taskInfoList the taskInfoList to set
     */
    public void setTaskInfoList(List<WelfareTaskInfo> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }
	

}
