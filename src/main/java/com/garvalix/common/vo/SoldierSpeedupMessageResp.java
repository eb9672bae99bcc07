/*
 * Carries production-queue results after a speed-up, using the same 18-byte record layout as the
 * production end reply. Each record holds four ints (building info id, queue id, left times,
 * finish make num) and then a short queue type, preceded by a 4-byte count. decode and encode must
 * keep the same order. The constructor sets message id 0x0092 and the remaining inherited header
 * fields.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.SoldierMakeResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierSpeedupMessageResp extends AbstractMessage{
		private List<SoldierMakeResultInfo> soldierMakeResultInfoList = new ArrayList<SoldierMakeResultInfo>();

		@Override
		public void decode(ChannelBuffer ib) {
			// Records are appended while the count stays positive: a count of 2 reads 4 + 36 = 40
			// bytes, and a count of zero or below reads only the count.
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
			// A null list goes out as count 0; non-null records must have all five fields set,
			// because none is given a substitute.
			if(soldierMakeResultInfoList!=null){
				num = soldierMakeResultInfoList.size();
			}
			ob.writeInt(num);
			for (int i=0;i<num;i++) {
				SoldierMakeResultInfo soldierMakeResultInfo = soldierMakeResultInfoList.get(i);
				ob.writeInt(soldierMakeResultInfo.getBuildingInfoId());
				ob.writeInt(soldierMakeResultInfo.getQueueId());
				ob.writeInt(soldierMakeResultInfo.getLeftTimes());
				ob.writeInt(soldierMakeResultInfo.getFinishMakeNum());
				ob.writeShort(soldierMakeResultInfo.getQueueType());
			}
			
		}
		
		
		public SoldierSpeedupMessageResp() {
			super.messageId = 0x0092;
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
