/*
 * Carries a paged list of LiegeInfo entries plus several short flags as message 172, with decode
 * and encode sharing one byte layout. decode fills the fields and appends one LiegeInfo per
 * counted entry. encode writes the same values back in the same order, so a change to the field
 * order in one method has to be made in the other as well.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.mail.po.LiegeInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class RelationshipListMessageResp extends AbstractMessage {
	private List<LiegeInfo> liegeInfoList = new ArrayList<LiegeInfo>();
	private Short isTeacher;
	private Integer curPageSize;
	private Integer totalPageSize;
	private Short isSameCountry;
	private Short isStudent;

	/**
	 * Fixes the header values for every instance; decode and encode only handle the body fields
	 * below.
	 */
	public RelationshipListMessageResp() {
		messageId = 172;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	/**
	 * Reads in wire order, which differs from the order the fields are declared: isTeacher,
	 * isStudent, both page sizes, isSameCountry, then an int count and that many entries.
	 */
	public void decode(ChannelBuffer ib) {
		isTeacher = ib.readShort();
		isStudent = ib.readShort();
		curPageSize = ib.readInt();
		totalPageSize = ib.readInt();
		isSameCountry = ib.readShort();
		int liegeInfoListCnt = ib.readInt();
		// A zero or negative count reads no entries, and decoded entries are appended after any
		// already in the list.
		while (liegeInfoListCnt > 0) {
			LiegeInfo liegeInfo = new LiegeInfo();
			liegeInfo.setLiegeName(readString(ib));
			liegeInfo.setRankId(ib.readShort());
			liegeInfo.setOnlineFlag(ib.readShort());
			liegeInfo.setSex(ib.readShort());
			liegeInfo.setSingleName(readString(ib));
			liegeInfo.setLiegeId(ib.readInt());
			liegeInfo.setHatredNum(ib.readInt());
			liegeInfo.setBeginLiegeRank(ib.readShort());
			liegeInfoList.add(liegeInfo);
			liegeInfoListCnt--;
		}
	}

	public void encode(ChannelBuffer ob) {
		// Null teacher and student flags go out as 1, and a null isSameCountry goes out as 0.
		ob.writeShort(isTeacher==null?1:isTeacher);
		ob.writeShort(isStudent==null?1:isStudent);
		ob.writeInt(curPageSize);
		ob.writeInt(totalPageSize);
		ob.writeShort(isSameCountry==null?0:isSameCountry);
		// A null list is sent as count 0. Each entry's nullable shorts and hatredNum are written
		// as 0, in the same order decode reads them.
		int liegeInfoListCnt = liegeInfoList==null?0:liegeInfoList.size();
		ob.writeInt(liegeInfoListCnt);
		for (int i = 0; i < liegeInfoListCnt; i++) {
			LiegeInfo liegeInfo = liegeInfoList.get(i);
			writeString(ob, liegeInfo.getLiegeName());
			ob.writeShort(liegeInfo.getRankId()==null?0:liegeInfo.getRankId());
			ob.writeShort(liegeInfo.getOnlineFlag()==null?0:liegeInfo.getOnlineFlag());
			ob.writeShort(liegeInfo.getSex()==null?0:liegeInfo.getSex());
			writeString(ob, liegeInfo.getSingleName());
			ob.writeInt(liegeInfo.getLiegeId());
			ob.writeInt(liegeInfo.getHatredNum()==null?0:liegeInfo.getHatredNum());
			ob.writeShort(liegeInfo.getBeginLiegeRank()==null?0:liegeInfo.getBeginLiegeRank());
		}
	}

	public List<LiegeInfo> getLiegeInfoList() {
		return liegeInfoList;
	}

	public void setLiegeInfoList(List<LiegeInfo> liegeInfoList) {
		this.liegeInfoList = liegeInfoList;
	}

	public Short getIsTeacher() {
		return isTeacher;
	}

	public void setIsTeacher(Short isTeacher) {
		this.isTeacher = isTeacher;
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

	public Short getIsSameCountry() {
		return isSameCountry;
	}

	public void setIsSameCountry(Short isSameCountry) {
		this.isSameCountry = isSameCountry;
	}

	public Short getIsStudent() {
		return isStudent;
	}

	public void setIsStudent(Short isStudent) {
		this.isStudent = isStudent;
	}

}
