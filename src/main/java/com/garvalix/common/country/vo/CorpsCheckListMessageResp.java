/*
 * Reply 218 to review-list request 217 carries a short join type followed by a counted list of
 * member entries. Encode writes a 32-bit count, then per member: liege ID int, name string, rank
 * short, official string and member-detail ID int. Decode reads the same sequence back into
 * CorpsMembersInfo objects.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CorpsMembersInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 审查人员列表响应
 */
public class CorpsCheckListMessageResp extends AbstractMessage {
	/**
	 * Starts empty and non-null, so decode can append without setup; a setter may replace it with
	 * null, which encode treats as zero entries.
	 */
	private List<CorpsMembersInfo> corpsMembersInfoList = new ArrayList<CorpsMembersInfo>();

	private Short joinType;

	public CorpsCheckListMessageResp() {
		this.messageId = 218;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The join type precedes the count, so both sides must keep it first or every later field
		// shifts by two bytes.
		this.joinType = ib.readShort();
		int size = ib.readInt();
		// Runs exactly size times, for example twice for a count of 2; a zero or negative count
		// adds nothing. Entries are appended, so decoding twice into one instance accumulates both
		// lists.
		while (size-- > 0) {
			CorpsMembersInfo corpsMembersInfo = new CorpsMembersInfo();
			corpsMembersInfo.setLiegeId(ib.readInt());
			corpsMembersInfo.setLiegeName(this.readString(ib));
			corpsMembersInfo.setRank(ib.readShort());
			corpsMembersInfo.setOfficial(this.readString(ib));
			corpsMembersInfo.setMemberDetailId(ib.readInt()); //member_detail表主键ID

			this.corpsMembersInfoList.add(corpsMembersInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeShort(this.joinType);

		int size = 0;
		if (this.corpsMembersInfoList != null) {
			size = this.corpsMembersInfoList.size();
		}
		ob.writeInt(size);

		for (int i = 0; i < size; i++) {
			CorpsMembersInfo corpsMembersInfo = this.corpsMembersInfoList.get(i);
			// Null liege IDs and ranks go out as -1, and null strings as empty, so a partly filled
			// entry still encodes.
			ob.writeInt(corpsMembersInfo.getLiegeId() == null ? -1 : corpsMembersInfo.getLiegeId());
			this.writeString(ob, corpsMembersInfo.getLiegeName() == null ? "" : corpsMembersInfo.getLiegeName());
			ob.writeShort(corpsMembersInfo.getRank() == null ? -1 : corpsMembersInfo.getRank());
			this.writeString(ob, corpsMembersInfo.getOfficial() == null ? "" : corpsMembersInfo.getOfficial());
			// Unlike the other fields, memberDetailId has no null default, so every entry needs it
			// set before encoding.
			ob.writeInt(corpsMembersInfo.getMemberDetailId());
		}
	}

	/**
	 * @return the corpsMembersInfoList <CorpsMembersInfo>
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

	/**
	 * @return the joinType
	 */
	public Short getJoinType() {
		return joinType;
	}

	/**
	 * @param joinType
	 *            the joinType to set
	 */
	public void setJoinType(Short joinType) {
		this.joinType = joinType;
	}
}
