/*
 * Reply 204 lists a corps's deputy heads as a 32-bit count followed by per-entry liege ID int,
 * name string, rank short and official string. Unlike the review-list reply, it carries no
 * member-detail ID and substitutes no defaults for nulls.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CorpsMembersInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 副团长信息响应
 */
public class CorpsDeputyMembersMessageResp extends AbstractMessage {
	/**
	 * Non-null initially so decode can append; repeated decodes on one instance accumulate
	 * entries.
	 */
	private List<CorpsMembersInfo> corpsMembersInfoList = new ArrayList<CorpsMembersInfo>();// 副团长信息列表

	public CorpsDeputyMembersMessageResp() {
		this.messageId = 204;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int size = ib.readInt();
		// Loops once per counted entry, for example four times for a count of 4; zero or negative
		// counts produce an empty list.
		while (size-- > 0) {
			CorpsMembersInfo corpsMembersInfo = new CorpsMembersInfo();
			corpsMembersInfo.setLiegeId(ib.readInt());
			corpsMembersInfo.setLiegeName(this.readString(ib));
			corpsMembersInfo.setRank(ib.readShort());
			corpsMembersInfo.setOfficial(this.readString(ib));

			this.corpsMembersInfoList.add(corpsMembersInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int size = 0;
		// A null list is encoded as a zero count.
		if (this.corpsMembersInfoList != null) {
			size = this.corpsMembersInfoList.size();
		}
		ob.writeInt(size);

		for (int i = 0; i < size; i++) {
			CorpsMembersInfo corpsMembersInfo = this.corpsMembersInfoList.get(i);
			// Liege ID and rank are unboxed, so each entry must have both set; the field order
			// must match decode exactly.
			ob.writeInt(corpsMembersInfo.getLiegeId());
			this.writeString(ob, corpsMembersInfo.getLiegeName());
			ob.writeShort(corpsMembersInfo.getRank());
			this.writeString(ob, corpsMembersInfo.getOfficial());
		}
	}

	/**
	 * @return the corpsMembersInfoList
	 */
	public List<CorpsMembersInfo> getCorpsMembersInfoList() {
		return corpsMembersInfoList;
	}

	/**
	 * @param corpsMembersInfoList
	 *            the corpsMembersInfoList to set
	 */
	public void setCorpsMembersInfoList(List<CorpsMembersInfo> corpsMembersInfoList) {
		this.corpsMembersInfoList = corpsMembersInfoList;
	}

}
