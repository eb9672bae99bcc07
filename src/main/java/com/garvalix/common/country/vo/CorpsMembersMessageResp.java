/*
 * Reply message with ID 122 that carries one page of corps member records. On the wire it is the
 * current page, the total page count, a record count, and then that many records. Each record is
 * liege ID (int), liege name (string), rank (short), position (short), official (string), ID (int)
 * and contribution (int). Decode and encode walk these fields in the same order, and the inherited
 * readString and writeString handle the strings.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CorpsMembersInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团探访信息Resp
 *
 */
public class CorpsMembersMessageResp extends AbstractMessage {
    private Integer curPageSize;    //当前页数
    private Integer totalPageSize;  //总页数
    /**
     * Starts as an empty list so decode can append to it directly. Decode adds to whatever the
     * list already holds.
     */
    private List<CorpsMembersInfo> corpsMembersInfoList = new ArrayList<CorpsMembersInfo>();  //军团探访的对象集合
	public CorpsMembersMessageResp() {
		messageId = 122;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.curPageSize = ib.readInt();
		this.totalPageSize = ib.readInt();
		int totalSize = ib.readInt();
		// A count of zero or a negative count reads no records, because the loop stops once the
		// counter reaches zero.
		for(; totalSize > 0; totalSize --){
			CorpsMembersInfo corpsMembersInfo = new CorpsMembersInfo();
			corpsMembersInfo.setLiegeId(ib.readInt());
			corpsMembersInfo.setLiegeName(readString(ib));
			corpsMembersInfo.setRank(ib.readShort());
			corpsMembersInfo.setPosition(ib.readShort());
			corpsMembersInfo.setOfficial(readString(ib));
			corpsMembersInfo.setId(ib.readInt());
			corpsMembersInfo.setContribution(ib.readInt());
			corpsMembersInfoList.add(corpsMembersInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);
		int count = 0;
		// A list set to null through the setter is sent as a count of zero with no records.
		if(this.corpsMembersInfoList != null){
			count = this.corpsMembersInfoList.size();
		}
		ob.writeInt(count);
		for(int i = 0; i < count; i++){
			CorpsMembersInfo corpsMembersInfo = this.corpsMembersInfoList.get(i);
			ob.writeInt(corpsMembersInfo.getLiegeId());
			writeString(ob, corpsMembersInfo.getLiegeName());
			ob.writeShort(corpsMembersInfo.getRank());
			ob.writeShort(corpsMembersInfo.getPosition());
			writeString(ob, corpsMembersInfo.getOfficial());
			ob.writeInt(corpsMembersInfo.getId());
			// A null contribution is written as 0, so after a round trip the decoder sees 0 rather
			// than null.
			ob.writeInt(corpsMembersInfo.getContribution() == null ? 0: corpsMembersInfo.getContribution());
		}
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getTotalPageSize() {
		return totalPageSize;
	}

	public void setTotalPageSize(Integer totalPageSize) {
		this.totalPageSize = totalPageSize;
	}

	public List<CorpsMembersInfo> getCorpsMembersInfoList() {
		return corpsMembersInfoList;
	}

	public void setCorpsMembersInfoList(List<CorpsMembersInfo> corpsMembersInfoList) {
		this.corpsMembersInfoList = corpsMembersInfoList;
	}
}
