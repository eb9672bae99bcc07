/*
 * Carries one page of member records. encode writes curPageSize and totalPageSize, an int record
 * count, then each record's liegeName, short rank, contribution, achieve, liegeId and
 * officialName. decode reads that sequence back into memberSortInfoList. Two strings bracket four
 * numeric fields, so any reordering in one method must be mirrored in the other.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.MemberSortInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryMemberSortMessageResp extends AbstractMessage {
	private Integer curPageSize;
	private Integer totalPageSize;
	private List<MemberSortInfo> memberSortInfoList=new ArrayList<MemberSortInfo>();

	public CountryMemberSortMessageResp() {
		messageId = 136;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		curPageSize = ib.readInt();
		totalPageSize = ib.readInt();
		// A count of 0 or less reads no records. Each pass consumes one full record: a string, a
		// short, three ints and a second string.
		int flag = ib.readInt();
		while (flag > 0) {
			MemberSortInfo mInfo = new MemberSortInfo();
			mInfo.setLiegeName(readString(ib));
			mInfo.setRank(ib.readShort());
			mInfo.setContribution(ib.readInt());
			mInfo.setAchieve(ib.readInt());
			mInfo.setLiegeId(ib.readInt());
			mInfo.setOfficialName(readString(ib));
			memberSortInfoList.add(mInfo);
			flag--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(curPageSize);
		ob.writeInt(totalPageSize);
		int flag;
		// A null list is encoded as count 0, so the receiver reads an empty page.
		if(memberSortInfoList!=null){
			flag = memberSortInfoList.size();
		}else{
			flag=0;
		}
		ob.writeInt(flag);
		for(int i =0;i<flag;i++){
			MemberSortInfo mInfo= memberSortInfoList.get(i);
			writeString(ob, mInfo.getLiegeName());
			// rank is the record's only 2-byte number, and the other numbers are 4-byte ints, so
			// decode must use readShort at the same point.
			ob.writeShort(mInfo.getRank());
			ob.writeInt(mInfo.getContribution());
			ob.writeInt(mInfo.getAchieve());
			ob.writeInt(mInfo.getLiegeId());
			writeString(ob, mInfo.getOfficialName());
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

	public List<MemberSortInfo> getMemberSortInfoList() {
		return memberSortInfoList;
	}

	public void setMemberSortInfoList(List<MemberSortInfo> memberSortInfoList) {
		this.memberSortInfoList = memberSortInfoList;
	}
}
