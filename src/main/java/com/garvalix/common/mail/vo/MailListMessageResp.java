/*
 * Carries a list of mail summaries as a 4-byte count followed by one fixed-order record per mail,
 * as message 182 (0xB6). encode and decode must list the record fields in the same order: title,
 * send time, read flag, id, sender id, business id, business type, and then one more string.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.mail.po.MailInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取邮件列表 ClientMessageId: 0xB6 
 */
public class MailListMessageResp extends AbstractMessage {
	/**
	 * Starts empty, and decode appends to it, so an instance that is reused keeps its earlier
	 * entries.
	 */
	private List<MailInfo> mailInfoList = new ArrayList<MailInfo>();

	public MailListMessageResp() {
		super();

		this.messageId = 182;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {

		// A count of zero or less reads no records.
		int total = ib.readInt();
		while (total > 0) {
			MailInfo info = new MailInfo();

			info.setMailTitle(this.readString(ib));
			info.setSendTime(this.readString(ib));
			info.setReadFlag(ib.readShort());

			info.setId(ib.readInt());

			info.setFromLiegeId(ib.readInt());

			info.setBusinessId(ib.readInt());

			info.setBusinessType(ib.readShort());
			
			info.setNotReadString(this.readString(ib));

			this.mailInfoList.add(info);

			total--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {

		// A null list is sent as count 0 with no records after it.
		int total = this.mailInfoList != null ? this.mailInfoList.size() : 0;

		ob.writeInt(total);

		for (int i = 0; i < total; i++) {

			MailInfo info = this.mailInfoList.get(i);

			this.writeString(ob, info.getMailTitle());
			this.writeString(ob, info.getSendTime());
			// Each numeric field falls back to 0 when null and the last string falls back to an
			// empty one, so no record is written with a gap.
			ob.writeShort(info.getReadFlag() == null ? 0 : info.getReadFlag());
			ob.writeInt(info.getId() == null ? 0 : info.getId());// 邮件ID
			ob.writeInt(info.getFromLiegeId() == null ? 0 : info.getFromLiegeId());
			ob.writeInt(info.getBusinessId() == null ? 0 : info.getBusinessId());// 与BusinessType_Id有关，若邮件的BusinessType_Id=1，此处填AlarmDetailId，前端用来查询侦查详情。若邮件的BusinessType_Id=2，此处填RelationshipId。

			ob.writeShort(info.getBusinessType() == null ? 0 : info.getBusinessType());

			this.writeString(ob, info.getNotReadString()==null ? "" : info.getNotReadString());
		}

	}

	public List<MailInfo> getMailInfoList() {
		return mailInfoList;
	}

	public void setMailInfoList(List<MailInfo> mailInfoList) {
		this.mailInfoList = mailInfoList;
	}

}
