/*
 * Paged reply listing manors. decode reads curPageSize, totalPageSize and a 4-byte entry count.
 * For each entry it then reads two strings, four ints and two shorts into an InfoManorList. encode
 * writes exactly the same sequence, so the two methods define the wire layout together.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.InfoManorList;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

@SuppressWarnings("serial")
public class ManorCaptureMessageResp extends AbstractMessage {
	
	private Integer curPageSize;
	private Integer totalPageSize;
	/**
	 * Starts empty, so encode sends zero entries unless the list is filled. decode appends here
	 * rather than replacing the list.
	 */
	private List<InfoManorList> infoManorLists = new ArrayList<InfoManorList>();	
	
	public ManorCaptureMessageResp(){
		this.messageId = 350;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.curPageSize = ib.readInt();
		this.totalPageSize = ib.readInt();
		
        // A zero or negative count reads no entries and leaves the list as it was.
        int s1 = ib.readInt();
        while(s1 > 0){
        	InfoManorList infoManorList = new InfoManorList();
        	// The per-entry order is liegeName, manorName, manorId, buildingRank, liegeRankId,
        	// liegeId, faceId, nofightFlag. encode relies on this same order.
        	infoManorList.setLiegeName(readString(ib));
        	infoManorList.setManorName(readString(ib));
        	infoManorList.setManorId(ib.readInt());
        	infoManorList.setBuildingRank(ib.readInt());
        	infoManorList.setLiegeRankId(ib.readInt());
        	infoManorList.setLiegeId(ib.readInt());
        	infoManorList.setFaceId(ib.readShort());
        	infoManorList.setNofightFlag(ib.readShort());
        	
        	infoManorLists.add(infoManorList);
        	s1--;
        }
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// curPageSize and totalPageSize are unboxed here, so both must be set before encoding.
		ob.writeInt(curPageSize);
        ob.writeInt(totalPageSize);
        
        int s1 = 0;
        // A null list, which the setter allows, is sent as a count of zero.
        if (null != infoManorLists) s1 = infoManorLists.size();
        ob.writeInt(s1);
        for(int i = 0; i < s1; ++i){
        	InfoManorList infoManorList = infoManorLists.get(i);
        	writeString(ob, infoManorList.getLiegeName());
        	writeString(ob, infoManorList.getManorName());
        	ob.writeInt(infoManorList.getManorId());
        	ob.writeInt(infoManorList.getBuildingRank());
        	ob.writeInt(infoManorList.getLiegeRankId());
        	ob.writeInt(infoManorList.getLiegeId());
        	// faceId and nofightFlag default to 0 when null. The four int fields above have no
        	// default and would throw NullPointerException if null.
        	ob.writeShort(null == infoManorList.getFaceId() ? 0 : infoManorList.getFaceId());
        	ob.writeShort(null == infoManorList.getNofightFlag() ? 0 : infoManorList.getNofightFlag());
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

	public List<InfoManorList> getInfoManorLists() {
		return infoManorLists;
	}

	public void setInfoManorLists(List<InfoManorList> infoManorLists) {
		this.infoManorLists = infoManorLists;
	}

}
