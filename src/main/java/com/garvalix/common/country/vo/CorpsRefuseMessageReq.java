/*
 * Request message with ID 111 that sends a liege ID and then a list of member detail IDs. On the
 * wire it is the liege ID (int), a count (int), and then one int per entry. Only the member detail
 * ID of each CorpsLiegeInfo is carried, so the other fields on those objects are not sent.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CorpsLiegeInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/*
 * 军团拒绝保留申请
 */
public class CorpsRefuseMessageReq extends AbstractMessage {

	private Integer liegeId;    //武将Id
	private List<CorpsLiegeInfo> corpsLiegeInfoList = new ArrayList<CorpsLiegeInfo>();
	public CorpsRefuseMessageReq() {
		
		messageId = 111;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		int totalSize = ib.readInt();
		// For example, a count of 2 reads two ints and builds two objects, while a count of zero
		// or less adds nothing.
		for(; totalSize > 0; totalSize --){
			CorpsLiegeInfo corpsLiegeInfo = new CorpsLiegeInfo();
			corpsLiegeInfo.setMemberDetailId(ib.readInt());
			this.corpsLiegeInfoList.add(corpsLiegeInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);
		int  totalSize = 0;
		// A null list is encoded as a count of zero.
		if(this.corpsLiegeInfoList != null){
			totalSize = this.corpsLiegeInfoList.size();
		}
		ob.writeInt(totalSize);
		for(int i = 0; i < totalSize; i++){
			CorpsLiegeInfo corpsLiegeInfo = this.corpsLiegeInfoList.get(i);
			ob.writeInt(corpsLiegeInfo.getMemberDetailId());
		}
	}


	public Integer getLiegeId() {
		return liegeId;
	}


	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}


	public List<CorpsLiegeInfo> getCorpsLiegeInfoList() {
		return corpsLiegeInfoList;
	}


	public void setCorpsLiegeInfoList(List<CorpsLiegeInfo> corpsLiegeInfoList) {
		this.corpsLiegeInfoList = corpsLiegeInfoList;
	}
}
