/*
 * Carries a list of production-queue results to and from a Netty ChannelBuffer. The body is a
 * 4-byte count followed by one 18-byte record per entry: building info id, queue id, left times
 * and finish make num as ints, then queue type as a short. decode and encode must use that same
 * field order. The constructor fills the header fields inherited from AbstractMessage, with
 * message id 0x0032.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.SoldierMakeResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierMakeEndMessageResp extends AbstractMessage{
		/**
		 * Starts as an empty list so decode can append without a null check; if the setter
		 * replaces it with null, encode sends a count of zero.
		 */
		private List<SoldierMakeResultInfo> soldierMakeResultInfoList = new ArrayList<SoldierMakeResultInfo>();

		@Override
		public void decode(ChannelBuffer ib) {
			// A count of zero or below reads no records; a count of 2 consumes 4 + 2 × 18 = 40
			// bytes.
			int num = ib.readInt();
			while (num > 0) {
				SoldierMakeResultInfo soldierMakeResultInfo = new SoldierMakeResultInfo();
				soldierMakeResultInfo.setBuildingInfoId(ib.readInt());
				soldierMakeResultInfo.setQueueId(ib.readInt());
				soldierMakeResultInfo.setLeftTimes(ib.readInt());
				soldierMakeResultInfo.setFinishMakeNum(ib.readInt());
				soldierMakeResultInfo.setQueueType(ib.readShort());
				this.soldierMakeResultInfoList.add(soldierMakeResultInfo);
				num--;
			}
		}

		@Override
		public void encode(ChannelBuffer ob) {
			int num = 0;
			if(soldierMakeResultInfoList!=null){
				num = soldierMakeResultInfoList.size();
			}
			ob.writeInt(num);
			for (int i=0;i<num;i++) {
				// Every field of each record is unboxed without a substitute, so all five must be
				// set before encoding.
				SoldierMakeResultInfo soldierMakeResultInfo = soldierMakeResultInfoList.get(i);
				ob.writeInt(soldierMakeResultInfo.getBuildingInfoId());
				ob.writeInt(soldierMakeResultInfo.getQueueId());
				ob.writeInt(soldierMakeResultInfo.getLeftTimes());
				ob.writeInt(soldierMakeResultInfo.getFinishMakeNum());
				ob.writeShort(soldierMakeResultInfo.getQueueType());
			}
			
		}
		
		
		public SoldierMakeEndMessageResp() {
			super.messageId = 0x0032;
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
