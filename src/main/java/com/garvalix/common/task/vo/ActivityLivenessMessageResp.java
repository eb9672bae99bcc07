/*
 * Response message listing liveness task entries plus a total of activity points earned. After an
 * int entry count, each entry goes on the wire as name, count, needed count, liege activity,
 * activity value and status. decode rebuilds the list and sums the activity value of every entry
 * whose status is 1 into finishActivity. encode writes the list, then finishActivity capped at
 * 100.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.ActivityLivenessInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 活跃任务响应
 * 
 *
 */
@SuppressWarnings("serial")
public class ActivityLivenessMessageResp extends AbstractMessage {
	/**
     * 活跃任务信息列表(ActivityLivenesInfo)
     */
	private List<ActivityLivenessInfo> activityLivenessInfoList;
	/**
     * 获得的活跃度数
     */
	private Integer finishActivity;
	
	public ActivityLivenessMessageResp(){
		// The list and total start empty and at zero, so decode can append and add to them without
		// null checks.
		this.activityLivenessInfoList = new ArrayList<ActivityLivenessInfo>();
		this.finishActivity = 0;
		
		this.messageId = 594;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		int i = 0;
		int infoLen = 0;
		ActivityLivenessInfo Info = null;
		infoLen = ib.readInt();
		for (;infoLen > 0; infoLen--)
		{
			Info = new ActivityLivenessInfo();
			Info.setName(readString(ib));
			Info.setNum(ib.readInt());
			Info.setNeedNum(ib.readInt());
			Info.setLiegeActivityNum(ib.readInt());
			i = ib.readInt();
			Info.setActivityNum(i);
			i = ib.readInt();
			Info.setStatus(i);
			// Only status 1 adds to the total. For example, entries with activity 20/status 1,
			// 30/status 0 and 40/status 1 raise finishActivity from its starting 0 to 60.
			if(1 == i){
				this.finishActivity +=Info.getActivityNum();
			}
			this.activityLivenessInfoList.add(Info);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int infoLen = 0;
		ActivityLivenessInfo activityLivenesInfo = null;
		
		// A null list is sent as a count of zero. Each entry's int fields are unboxed, so they
		// must be non-null.
		if(this.activityLivenessInfoList != null)
		{
			infoLen = this.activityLivenessInfoList.size();
		}
		ob.writeInt(infoLen);
		for(int i=0;i<infoLen;i++)
		{
			activityLivenesInfo = this.activityLivenessInfoList.get(i);
			writeString(ob, activityLivenesInfo.getName());
			ob.writeInt(activityLivenesInfo.getNum());
			ob.writeInt(activityLivenesInfo.getNeedNum());
			ob.writeInt(activityLivenesInfo.getLiegeActivityNum());
			ob.writeInt(activityLivenesInfo.getActivityNum());
			ob.writeInt(activityLivenesInfo.getStatus());
		}
		// Totals above 100 are sent as 100, so 130 goes out as 100 while 85 goes out unchanged.
		// The stored value itself is not altered.
		ob.writeInt(this.finishActivity<=100?this.finishActivity:100);
	}

	/**
	 * @return the activityLivenessInfoList
	 */
	public List<ActivityLivenessInfo> getActivityLivenessInfoList() {
		return activityLivenessInfoList;
	}

	/**
	 * @param activityLivenessInfoList the activityLivenessInfoList to set
	 */
	public void setActivityLivenessInfoList(
			List<ActivityLivenessInfo> activityLivenessInfoList) {
		this.activityLivenessInfoList = activityLivenessInfoList;
	}

	/**
	 * @return the finishActivity
	 */
	public Integer getFinishActivity() {
		return finishActivity;
	}

	/**
	 * @param finishActivity the finishActivity to set
	 */
	public void setFinishActivity(Integer finishActivity) {
		this.finishActivity = finishActivity;
	}
}
