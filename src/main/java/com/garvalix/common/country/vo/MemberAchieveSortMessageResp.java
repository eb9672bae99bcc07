/*
 * Paged ranking reply. It holds curPageSize, totalPageSize, liegeNum and a list of name and
 * achieve pairs. decode reads three ints, a 4-byte count, and then a string and an int per entry
 * into a MemberSortInfo. encode writes the same sequence. Only liegeName and achieve are exchanged
 * per entry, so other MemberSortInfo fields stay unset after decode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.MemberSortInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * @Description:成员业绩排名回复
 */
public class MemberAchieveSortMessageResp extends AbstractMessage {
	private Integer curPageSize;
	private Integer totalPageSize;
	private Integer liegeNum;
	/**
	 * Starts empty so an unfilled reply encodes as zero entries. decode adds to it without
	 * clearing it.
	 */
	private List<MemberSortInfo> memberSortInfoList = new ArrayList<MemberSortInfo>();
	public MemberAchieveSortMessageResp(){
		this.messageId = 140;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.curPageSize = ib.readInt();
		this.totalPageSize = ib.readInt();
		this.liegeNum = ib.readInt();
		int size2 = ib.readInt();
		// A zero or negative count reads nothing. For example, a count of 2 reads two name and int
		// pairs.
		while(size2 > 0){
			MemberSortInfo memberSortInfo1 = new MemberSortInfo();
			memberSortInfo1.setLiegeName(readString(ib));
			memberSortInfo1.setAchieve(ib.readInt());
			memberSortInfoList.add(memberSortInfo1);
			size2--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The three header ints are unboxed, so each must be non-null before encode is called.
		ob.writeInt(curPageSize);
		ob.writeInt(totalPageSize);
		ob.writeInt(liegeNum);
		int size2 = 0;
		// A null list, which the setter allows, is sent as a count of zero instead of failing.
		if(memberSortInfoList != null) size2 = memberSortInfoList.size();
		ob.writeInt(size2);
		for(int l = 0; l < size2; l++){
			MemberSortInfo memberSortInfo1 = (MemberSortInfo)memberSortInfoList.get(l);
			writeString(ob, memberSortInfo1.getLiegeName());
			// achieve is written as an int, so a null value here throws NullPointerException.
			ob.writeInt(memberSortInfo1.getAchieve());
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

	public Integer getLiegeNum() {
		return liegeNum;
	}

	public void setLiegeNum(Integer liegeNum) {
		this.liegeNum = liegeNum;
	}

	public List<MemberSortInfo> getMemberSortInfoList() {
		return memberSortInfoList;
	}

	public void setMemberSortInfoList(List<MemberSortInfo> memberSortInfoList) {
		this.memberSortInfoList = memberSortInfoList;
	}

}
