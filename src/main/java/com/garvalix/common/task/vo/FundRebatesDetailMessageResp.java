/*
 * Response message for fund rebate details, with message id 602. Its wire body is an int count,
 * then one entry per fund: id as a short, price as an int, description, total gain as an int, buy
 * flag as a short and the condition string. decode appends entries to the list created by the
 * constructor, and encode walks the current list in index order.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.FundTaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 响应获得基金返利具体信息
 * 
 * 
 */
@SuppressWarnings("serial")
public class FundRebatesDetailMessageResp extends AbstractMessage {
	/**
     * 任务名称（String:01）
     */
	private String taskName;
	/**
     * 任务说明（String:02）
     */
	private String taskExplain;
	/**
     * 基金任务信息列表（FundTaskInfo）
     */
	private List<FundTaskInfo> taskInfoList;
	
	public FundRebatesDetailMessageResp(){
		// The list starts empty so decode can append to it directly.
		this.taskInfoList = new ArrayList<FundTaskInfo>();
		
		this.messageId = 602;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		FundTaskInfo fundtaskInfo = null;
		int taskInfoListLen = ib.readInt();
		for(;taskInfoListLen>0;taskInfoListLen--){
			fundtaskInfo = new FundTaskInfo();
			fundtaskInfo.setFundId(ib.readShort());
			// Price is read before description, matching the order encode writes rather than the
			// field order in FundTaskInfo.
			fundtaskInfo.setFundPrice(ib.readInt());
			fundtaskInfo.setFundDes(readString(ib));
			fundtaskInfo.setTotalGain(ib.readInt());
			fundtaskInfo.setBuyFlag(ib.readShort());
			fundtaskInfo.setFundCondition(readString(ib));
			this.taskInfoList.add(fundtaskInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int taskInfoListLen = 0;
		FundTaskInfo fundTaskInfo = null;
		
		// A null list is sent as a count of zero.
		if(this.taskInfoList !=null){
			taskInfoListLen = this.taskInfoList.size();
		}
		ob.writeInt(taskInfoListLen);
		for(int i=0;i<taskInfoListLen; i++){
			fundTaskInfo = this.taskInfoList.get(i);
			ob.writeShort(fundTaskInfo.getFundId());
			ob.writeInt(fundTaskInfo.getFundPrice());
			writeString(ob,fundTaskInfo.getFundDes());
			// Null total gain and buy flag are sent as 0, the buy flag's "not bought" code. fundId
			// and fundPrice have no default and must be set before encoding.
			ob.writeInt(fundTaskInfo.getTotalGain()==null?0:fundTaskInfo.getTotalGain());
			ob.writeShort(fundTaskInfo.getBuyFlag()==null?0:fundTaskInfo.getBuyFlag());
			writeString(ob,fundTaskInfo.getFundCondition());
		}
	}

	/**
	 * @return the taskName
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * @param taskName the taskName to set
	 */
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * @return the taskExplain
	 */
	public String getTaskExplain() {
		return taskExplain;
	}

	/**
	 * @param taskExplain the taskExplain to set
	 */
	public void setTaskExplain(String taskExplain) {
		this.taskExplain = taskExplain;
	}

	/**
	 * @return the taskInfoList
	 */
	public List<FundTaskInfo> getTaskInfoList() {
		return taskInfoList;
	}

	/**
	 * @param taskInfoList the taskInfoList to set
	 */
	public void setTaskInfoList(List<FundTaskInfo> taskInfoList) {
		this.taskInfoList = taskInfoList;
	}

}
