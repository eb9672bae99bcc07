/*
 * Carries a list of LivenessTaskDoneInfo entries as message 596. The wire form is an int count
 * followed by each entry's fields in a fixed order, which decode and encode must both follow field
 * for field, or every later value is read from the wrong bytes.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.LivenessTaskDoneInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class LivenessTaskDoneListMessageResp extends AbstractMessage {
	
	/**
	 * Starts empty so decode can append to it and encode can send a zero count without first
	 * creating a list.
	 */
	private List<LivenessTaskDoneInfo> livenessTaskDoneInfoList = new ArrayList<LivenessTaskDoneInfo>();//领取任务奖励列表
	
	public LivenessTaskDoneListMessageResp(){
		super();
		this.messageId = 596;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		// The count comes first; a count of zero or below leaves the loop unrun, and entries are
		// appended to whatever the list already holds rather than replacing it.
		int livenessTaskDoneInfoList_size = ib.readInt();
		for(int livenessTaskDoneInfoList_i=livenessTaskDoneInfoList_size; livenessTaskDoneInfoList_i>0; livenessTaskDoneInfoList_i--){
			LivenessTaskDoneInfo livenessTaskDoneInfoList_vo = new LivenessTaskDoneInfo();
				// Each entry takes 18 fixed bytes (four ints at 4 bytes and one short at 2, so 16
				// + 2) plus the two strings read by readString.
				livenessTaskDoneInfoList_vo.setTaskDoneId(ib.readInt());
				livenessTaskDoneInfoList_vo.setTaskName(readString(ib));
				livenessTaskDoneInfoList_vo.setPropGive(readString(ib));
				livenessTaskDoneInfoList_vo.setCoinGive(ib.readInt());
				livenessTaskDoneInfoList_vo.setFoodGive(ib.readInt());
				livenessTaskDoneInfoList_vo.setReputeGive(ib.readInt());
				livenessTaskDoneInfoList_vo.setGetFlag(ib.readShort());
				livenessTaskDoneInfoList.add(livenessTaskDoneInfoList_vo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob){
		int livenessTaskDoneInfoList_size = 0;
		if ( livenessTaskDoneInfoList != null ) {
			livenessTaskDoneInfoList_size = livenessTaskDoneInfoList.size();
		}
		// A null list is sent as count 0, so the receiving decode reads no entries.
		ob.writeInt(livenessTaskDoneInfoList_size);
		for(int livenessTaskDoneInfoList_i=0; livenessTaskDoneInfoList_i<livenessTaskDoneInfoList_size; livenessTaskDoneInfoList_i++){
			LivenessTaskDoneInfo ob_livenessTaskDoneInfoList_vo = livenessTaskDoneInfoList.get(livenessTaskDoneInfoList_i);
				// Order here must match decode: done id, task name, prop text, coin, food, repute,
				// then the short flag.
				ob.writeInt(ob_livenessTaskDoneInfoList_vo.getTaskDoneId());
				writeString( ob, ob_livenessTaskDoneInfoList_vo.getTaskName());
				writeString( ob, ob_livenessTaskDoneInfoList_vo.getPropGive());
				ob.writeInt(ob_livenessTaskDoneInfoList_vo.getCoinGive());
				ob.writeInt(ob_livenessTaskDoneInfoList_vo.getFoodGive());
				ob.writeInt(ob_livenessTaskDoneInfoList_vo.getReputeGive());
				ob.writeShort(ob_livenessTaskDoneInfoList_vo.getGetFlag());
			}
	}

	/**
	 * GET METHOD
	 * @return the livenessTaskDoneInfoList
	 */
	public List<LivenessTaskDoneInfo> getLivenessTaskDoneInfoList() {
		return livenessTaskDoneInfoList;
	}

	/**
	 * SET METHOD
	 * @param livenessTaskDoneInfoList the livenessTaskDoneInfoList to set
	 */
	public void setLivenessTaskDoneInfoList(
			List<LivenessTaskDoneInfo> livenessTaskDoneInfoList) {
		this.livenessTaskDoneInfoList = livenessTaskDoneInfoList;
	}

}
