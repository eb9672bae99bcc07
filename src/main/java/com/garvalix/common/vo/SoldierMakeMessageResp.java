/*
 * Carries a list of production-queue results with more detail per queue than the end and speed-up
 * replies. Each record has the same first five fields, followed by make soldier num, from and to
 * soldier ids, and total times. The body is a 4-byte count, then 34-byte records of eight ints and
 * one short. decode and encode must keep that order in step. The constructor sets message id
 * 0x0030 and the remaining inherited header fields.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.SoldierMakeResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierMakeMessageResp extends AbstractMessage{

		private List<SoldierMakeResultInfo> soldierMakeResultInfoList = new ArrayList<SoldierMakeResultInfo>();

		@Override
		public void decode(ChannelBuffer ib) {
			// A count of zero or below yields no records; a count of 3 reads 4 + 3 × 34 = 106
			// bytes.
			int num = ib.readInt();
			while (num > 0) {
				SoldierMakeResultInfo soldierMakeResultInfo = new SoldierMakeResultInfo();
				soldierMakeResultInfo.setBuildingInfoId(ib.readInt());
				soldierMakeResultInfo.setQueueId(ib.readInt());
				soldierMakeResultInfo.setLeftTimes(ib.readInt());
				soldierMakeResultInfo.setFinishMakeNum(ib.readInt());
				soldierMakeResultInfo.setQueueType(ib.readShort());
				soldierMakeResultInfo.setMakeSoldierNum(ib.readInt());
				soldierMakeResultInfo.setFromSoldierId(ib.readInt());
				soldierMakeResultInfo.setToSoldierId(ib.readInt());
				soldierMakeResultInfo.setTotalTimes(ib.readInt());
				this.soldierMakeResultInfoList.add(soldierMakeResultInfo);
				num--;
			}
		}

		@Override
		public void encode(ChannelBuffer ob) {
			int num = 0;
			// A list set to null is sent as an empty list with count 0.
			if(soldierMakeResultInfoList!=null){
				num = soldierMakeResultInfoList.size();
			}
			ob.writeInt(num);
			for (int i=0;i<num;i++) {
				SoldierMakeResultInfo soldierMakeResultInfo = soldierMakeResultInfoList.get(i);
				// The first five fields and total times are unboxed with no substitute, so each
				// record must have them set.
				ob.writeInt(soldierMakeResultInfo.getBuildingInfoId());
				ob.writeInt(soldierMakeResultInfo.getQueueId());
				ob.writeInt(soldierMakeResultInfo.getLeftTimes());
				ob.writeInt(soldierMakeResultInfo.getFinishMakeNum());
				ob.writeShort(soldierMakeResultInfo.getQueueType());
				// Only the three optional fields get substitutes: a null make count goes out as 0
				// and null soldier ids as -1.
				ob.writeInt(soldierMakeResultInfo.getMakeSoldierNum()==null?0:soldierMakeResultInfo.getMakeSoldierNum());
				ob.writeInt(soldierMakeResultInfo.getFromSoldierId()==null?-1:soldierMakeResultInfo.getFromSoldierId());
				ob.writeInt(soldierMakeResultInfo.getToSoldierId()==null?-1:soldierMakeResultInfo.getToSoldierId());
				ob.writeInt(soldierMakeResultInfo.getTotalTimes());
			}
			
		}
		
		
		public SoldierMakeMessageResp() {
			super.messageId = 0x0030;
			super.sequenceId = 0;
			super.compress = 0;
			super.encryption = 0;
			super.version = 1;
		}

		public List<SoldierMakeResultInfo> getSoldierMakeResultInfoList() {
			return soldierMakeResultInfoList;
		}

		public void setSoldierMakeResultInfoList(
				List<SoldierMakeResultInfo> soldierMakeResultInfoList) {
			this.soldierMakeResultInfoList = soldierMakeResultInfoList;
		}
	
}
