/*
 * Request 109 submits a reviewer's decision over a batch of applicants. The body is the operator's
 * liege ID, a 32-bit count, then one member-detail ID per applicant. Decode rebuilds each
 * CorpsLiegeInfo holding only that ID.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CorpsLiegeInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 审核申请人请求
 */
public class CorpsCheckMessageReq extends AbstractMessage {
	private Integer liegeId;// 操作者ID，审核人员的ID

	/**
	 * Non-null initially so decode can append; only each entry's member-detail ID is ever encoded
	 * or decoded, so any other CorpsLiegeInfo data set here is not sent.
	 */
	private List<CorpsLiegeInfo> corpsLiegeInfoList = new ArrayList<CorpsLiegeInfo>();// 申请人信息

	public CorpsCheckMessageReq() {
		this.messageId = 109;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();

		int size = ib.readInt();
		// A count of 3 reads three ints and appends three entries; repeated decodes on one
		// instance keep adding to the same list.
		while (size-- > 0) {
			CorpsLiegeInfo corpsLiegeInfo = new CorpsLiegeInfo();
			corpsLiegeInfo.setMemberDetailId(ib.readInt());

			this.corpsLiegeInfoList.add(corpsLiegeInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);

		int size = 0;
		// A null list is sent as a zero count rather than failing, and decode then yields an empty
		// list.
		if (this.corpsLiegeInfoList != null) {
			size = this.corpsLiegeInfoList.size();
		}
		ob.writeInt(size);

		for (int i = 0; i < size; i++) {
			CorpsLiegeInfo corpsLiegeInfo = this.corpsLiegeInfoList.get(i);
			// Each entry's member-detail ID is unboxed, so every entry must have it set.
			ob.writeInt(corpsLiegeInfo.getMemberDetailId());
		}
	}

	/**
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * @param liegeId
	 *            the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	/**
	 * @return the corpsLiegeInfoList
	 */
	public List<CorpsLiegeInfo> getCorpsLiegeInfoList() {
		return corpsLiegeInfoList;
	}

	/**
	 * @param corpsLiegeInfoList
	 *            the corpsLiegeInfoList to set
	 */
	public void setCorpsLiegeInfoList(List<CorpsLiegeInfo> corpsLiegeInfoList) {
		this.corpsLiegeInfoList = corpsLiegeInfoList;
	}
}
