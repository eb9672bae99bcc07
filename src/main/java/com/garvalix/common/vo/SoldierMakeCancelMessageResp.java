/*
 * Carries a count-prefixed list of SoldierMakeResultInfo records as message 52. Each record holds
 * buildingInfoId, queueId, leftTimes and finishMakeNum as 32-bit integers and queueType as a
 * 16-bit value, eighteen bytes per record. decode appends records to the list created with the
 * instance, and encode writes the count and then each record in the same field order.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.SoldierMakeResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierMakeCancelMessageResp extends AbstractMessage{
	/**
	 * Starts non-null so that decode can append directly; a second decode on one instance adds to
	 * the existing entries.
	 */
	private List<SoldierMakeResultInfo> soldierMakeResultInfoList=new ArrayList<SoldierMakeResultInfo>();
	
	public SoldierMakeCancelMessageResp(){
		super.messageId = 52;
        super.sequenceId = 0;
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		// A count of 0 or below reads nothing. A count of 3 reads three records, 54 bytes after
		// the count.
		int tempLength=ib.readInt();
		for(;tempLength>0;tempLength--){
			SoldierMakeResultInfo tmpi=new SoldierMakeResultInfo();
			tmpi.setBuildingInfoId(ib.readInt());
			tmpi.setQueueId(ib.readInt());
			tmpi.setLeftTimes(ib.readInt());
			tmpi.setFinishMakeNum(ib.readInt());
			tmpi.setQueueType(ib.readShort());
			this.soldierMakeResultInfoList.add(tmpi);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null list, which the setter allows, is sent as count 0 with no records.
		int tmpSize=this.soldierMakeResultInfoList!=null?this.soldierMakeResultInfoList.size():0;
		ob.writeInt(tmpSize);
		for(int i=0;i<tmpSize;i++){
			SoldierMakeResultInfo tmpi=this.soldierMakeResultInfoList.get(i);
			ob.writeInt(tmpi.getBuildingInfoId());
			ob.writeInt(tmpi.getQueueId());
			ob.writeInt(tmpi.getLeftTimes());
			ob.writeInt(tmpi.getFinishMakeNum());
			ob.writeShort(tmpi.getQueueType());
		}
	}
	public List<SoldierMakeResultInfo> getSoldierMakeResultInfoList() {
		return soldierMakeResultInfoList;
	}
	public void setSoldierMakeResultInfoList(
			List<SoldierMakeResultInfo> soldierMakeResultInfoList) {
		this.soldierMakeResultInfoList = soldierMakeResultInfoList;
	}
}
