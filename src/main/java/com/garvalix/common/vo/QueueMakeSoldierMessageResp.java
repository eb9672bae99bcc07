/*
 * Response listing soldier production queue entries, message id 154. On the wire it is a 4-byte
 * count followed by that many fixed-size records. decode reads each record's fields in exactly the
 * order encode writes them, so changing the order, width or number of fields on only one side
 * shifts every later byte and breaks the peer.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.QueueMakeSoldierInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class QueueMakeSoldierMessageResp extends AbstractMessage {

	/**
	 * Starts as an empty list from the constructor; decode appends to it rather than replacing it,
	 * so decoding twice into one instance accumulates entries.
	 */
	private List<QueueMakeSoldierInfo> queueMakeSoldierInfoList;

	public QueueMakeSoldierMessageResp() {
		queueMakeSoldierInfoList = new ArrayList<QueueMakeSoldierInfo>();
		messageId = 154;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		// A count of zero or less skips the loop, leaving the list as it was after consuming only
		// these 4 bytes.
		int numItem = ib.readInt();
		while (numItem > 0) {
			QueueMakeSoldierInfo soldier = new QueueMakeSoldierInfo();
			soldier.setBuildingInfoId(ib.readInt());
			soldier.setQueueId(ib.readInt());
			soldier.setLeftTimes(ib.readInt());
			soldier.setMakeSoldierNum(ib.readInt());
			soldier.setSoldierId(ib.readInt());
			soldier.setStatus(ib.readShort());
			soldier.setQueueType(ib.readShort());
			soldier.setFinishNum(ib.readInt());
			soldier.setSingleNeedTime(ib.readInt());
			soldier.setTotalTimes(ib.readInt());
			soldier.setSoldierFaceId(ib.readShort());
			queueMakeSoldierInfoList.add(soldier);
			numItem--;
		}
	}

	public void encode(ChannelBuffer ob) {
		int queueMakeSoldierInfoListLen = 0;
		// A null list is sent as count 0, so the receiver decodes an empty list instead of
		// failing.
		if (queueMakeSoldierInfoList != null) {
			queueMakeSoldierInfoListLen = queueMakeSoldierInfoList.size();
		}
		ob.writeInt(queueMakeSoldierInfoListLen);
		for (int i = 0; i < queueMakeSoldierInfoListLen; i++) {
			QueueMakeSoldierInfo soldier = queueMakeSoldierInfoList.get(i);
			// Each record is five ints, two shorts, three ints and one short: 5*4 + 2*2 + 3*4 + 2
			// = 38 bytes, so two entries plus the count take 4 + 76 = 80 bytes.
			ob.writeInt(soldier.getBuildingInfoId());
			ob.writeInt(soldier.getQueueId());
			ob.writeInt(soldier.getLeftTimes());
			ob.writeInt(soldier.getMakeSoldierNum());
			ob.writeInt(soldier.getSoldierId());
			// status, queueType, totalTimes and the five leading ints have no null fallback, so
			// each must be set on every entry before encoding.
			ob.writeShort(soldier.getStatus().shortValue());
			ob.writeShort(soldier.getQueueType().shortValue());
			ob.writeInt(soldier.getFinishNum() == null ? 0 : soldier
					.getFinishNum());
			ob.writeInt(soldier.getSingleNeedTime() == null ? 0 : soldier
					.getSingleNeedTime());
			ob.writeInt(soldier.getTotalTimes());
			// A missing face id is sent as -1, unlike the int fields above that fall back to 0.
			ob.writeShort(soldier.getSoldierFaceId() == null ? (short) -1
					: soldier.getSoldierFaceId().shortValue());
		}
	}

	public List<QueueMakeSoldierInfo> getQueueMakeSoldierInfoList() {
		return queueMakeSoldierInfoList;
	}

	public void setQueueMakeSoldierInfoList(
			List<QueueMakeSoldierInfo> queueMakeSoldierInfoList) {
		this.queueMakeSoldierInfoList = queueMakeSoldierInfoList;
	}

}
