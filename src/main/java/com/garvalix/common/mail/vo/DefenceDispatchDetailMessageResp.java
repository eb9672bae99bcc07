/*
 * Carries a mail's title, target, send time, sender liege name and status, followed by a list of
 * general names. The decode and encode methods walk the string fields in one fixed order, which is
 * not the declaration order, and then handle a count-prefixed list in which each entry is only a
 * general name. Because of that shared order, any change to the layout must be made in both
 * methods together.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.mail.po.DetectGeneralInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class DefenceDispatchDetailMessageResp extends AbstractMessage{
	private String mailTitle;
	private String sendTime;
	private String status;
	private String fromLiegeName;
	private String target;
	/**
	 * Starts as an empty list, so encode and the getter work on a fresh instance. decode appends
	 * to this list rather than replacing it, so decoding twice into one instance keeps the first
	 * entries.
	 */
	private List<DetectGeneralInfo> generalInfoList=new ArrayList<DetectGeneralInfo>();
	public DefenceDispatchDetailMessageResp() {
		super();
		// Fixed message id. compress and encryption stay 0 and version stays 1, the same defaults
		// every message class here sets.
		this.messageId=0x1A4;
		this.sequenceId=0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		mailTitle=this.readString(ib);
		target=this.readString(ib);
		sendTime=this.readString(ib);
		fromLiegeName=this.readString(ib);
		status=this.readString(ib);
		// An int count comes before the names. A count of 0 or below reads no entries, while a
		// count of 3 reads three names back to back.
		int size=ib.readInt();
		DetectGeneralInfo generalInfo;
		while(size>0){
			generalInfo=new DetectGeneralInfo();
			generalInfo.setGeneralName(this.readString(ib));
			generalInfoList.add(generalInfo);
			size--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, mailTitle);
		this.writeString(ob, target);
		this.writeString(ob, sendTime);
		this.writeString(ob, fromLiegeName);
		this.writeString(ob, status);
		int size=0;
		// A null list is written as a count of 0 with no entries after it.
		if(generalInfoList!=null){
			size=generalInfoList.size();
		}
		ob.writeInt(size);
		DetectGeneralInfo generalInfo;
		for(int i=0;i<size;i++){
			generalInfo=generalInfoList.get(i);
			this.writeString(ob, generalInfo.getGeneralName());
		}
	}

	public String getMailTitle() {
		return mailTitle;
	}

	public void setMailTitle(String mailTitle) {
		this.mailTitle = mailTitle;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getFromLiegeName() {
		return fromLiegeName;
	}

	public void setFromLiegeName(String fromLiegeName) {
		this.fromLiegeName = fromLiegeName;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<DetectGeneralInfo> getGeneralInfoList() {
		return generalInfoList;
	}

	public void setGeneralInfoList(List<DetectGeneralInfo> generalInfoList) {
		this.generalInfoList = generalInfoList;
	}

}
