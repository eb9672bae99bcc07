/*
 * Response message 200 returning one page of chat entries. The body holds the current and total
 * page sizes as ints, then an int entry count, then for each entry the from liege id, sender name,
 * content and send time. decode and encode follow this exact order, and only these four MailInfo
 * fields are sent.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.mail.po.MailInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 消息用途：聊天信息列表
 * 
 */
public class ChatInfoListMessageResp extends AbstractMessage {

	private List<MailInfo> mailInfoList = new ArrayList<MailInfo>();
	private Integer curPageSize;
	private Integer totalPageSize;
	public ChatInfoListMessageResp() {

		this.messageId = 200;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;

	}

	public void decode(ChannelBuffer ib) {
		this.curPageSize = ib.readInt();
		this.totalPageSize=ib.readInt();
		int mailInfoListSize = ib.readInt();
		// A zero or negative count reads no entries. Entries are appended to the existing list, so
		// a reused instance keeps its earlier ones.
		while (mailInfoListSize > 0) {
			MailInfo tempMailInfo = new MailInfo();
			tempMailInfo.setFromLiegeId(ib.readInt());
			tempMailInfo.setFromLiegeName(readString(ib));
			tempMailInfo.setMailContent(readString(ib));
			tempMailInfo.setSendTime(readString(ib));
			mailInfoList.add(tempMailInfo);
			mailInfoListSize--;
		}
	}

	public void encode(ChannelBuffer ob) {
		// The two page fields are unboxed before the list is checked for null, so they must be set
		// even for an empty page.
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);
		int mailInfoListSize = 0;
		if (this.mailInfoList != null) {
			mailInfoListSize = this.mailInfoList.size();
		}

		ob.writeInt(mailInfoListSize);
		for (int i = 0; i < mailInfoListSize; i++) {
			MailInfo tempMailInfo = this.mailInfoList.get(i);
			ob.writeInt(tempMailInfo.getFromLiegeId());
			writeString(ob, tempMailInfo.getFromLiegeName());
			writeString(ob, tempMailInfo.getMailContent());
			writeString(ob, tempMailInfo.getSendTime());
		}
	}

	public List<MailInfo> getMailInfoList() {
		return mailInfoList;
	}

	public void setMailInfoList(List<MailInfo> mailInfoList) {
		this.mailInfoList = mailInfoList;
	}

	/**
	 * @return the 当前页大小
	 */
	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getTotalPageSize() {
		return totalPageSize;
	}

	public void setTotalPageSize(Integer totalPageSize) {
		this.totalPageSize = totalPageSize;
	}
	
	
}
