/*
 * Reply message with ID 590 that holds a list of corps technology entries: a count (int) followed
 * by that many entries. Each entry is face_id, prop_id and end_time (ints), prop_name and
 * use_remarks (strings), rank and contribution (ints), prop_meom (string) and my_contribution
 * (int).
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.CorpsTechnologyInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团科技
 *
 */
public class CorpsTechnologyMessageResp extends AbstractMessage {
	private List<CorpsTechnologyInfo> corpsTechnologyInfoList = new ArrayList<CorpsTechnologyInfo>();   //军团科技集合
	public CorpsTechnologyMessageResp(){
		messageId = 590;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {

		int totalSize = ib.readInt();
		// Each pass reads nine fields in the fixed order encode writes them. A count of 2 builds
		// two entries, and zero or less builds none.
		for(; totalSize > 0; totalSize --){
			CorpsTechnologyInfo corpsTechnologyInfo = new CorpsTechnologyInfo();
			corpsTechnologyInfo.setFace_id(ib.readInt());
			corpsTechnologyInfo.setProp_id(ib.readInt());
			corpsTechnologyInfo.setEnd_time(ib.readInt());
			corpsTechnologyInfo.setProp_name(readString(ib));
			corpsTechnologyInfo.setUse_remarks(readString(ib));
			corpsTechnologyInfo.setRank(ib.readInt());
			corpsTechnologyInfo.setContribution(ib.readInt());
			corpsTechnologyInfo.setProp_meom(readString(ib));
			corpsTechnologyInfo.setMy_contribution(ib.readInt());
			this.corpsTechnologyInfoList.add(corpsTechnologyInfo);
		}

	}

	@Override
	public void encode(ChannelBuffer ob) {

		int totalSize = 0;
		// A null list goes out as a count of zero, so decoding on the other side yields an empty
		// list.
		if(this.corpsTechnologyInfoList != null){
			totalSize = this.corpsTechnologyInfoList.size();
		}
		ob.writeInt(totalSize);
		for(int i = 0; i < totalSize; i++){
			CorpsTechnologyInfo corpsTechnologyInfo = this.corpsTechnologyInfoList.get(i);
			// The int getters must return non-null values here, because writeInt unboxes them.
			ob.writeInt(corpsTechnologyInfo.getFace_id());
			ob.writeInt(corpsTechnologyInfo.getProp_id());
			ob.writeInt(corpsTechnologyInfo.getEnd_time());
			writeString(ob, corpsTechnologyInfo.getProp_name());
			writeString(ob, corpsTechnologyInfo.getUse_remarks());
			ob.writeInt(corpsTechnologyInfo.getRank());
			ob.writeInt(corpsTechnologyInfo.getContribution());
			writeString(ob, corpsTechnologyInfo.getProp_meom());
			ob.writeInt(corpsTechnologyInfo.getMy_contribution());
		}

	}

	public List<CorpsTechnologyInfo> getCorpsTechnologyInfoList() {
		return corpsTechnologyInfoList;
	}

	public void setCorpsTechnologyInfoList(
			List<CorpsTechnologyInfo> corpsTechnologyInfoList) {
		this.corpsTechnologyInfoList = corpsTechnologyInfoList;
	}
}
