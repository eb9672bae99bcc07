/*
 * Carries response 94, one page of corps summaries. The header holds the current page, the total
 * pages and a join flag, and a count-prefixed list of records follows. decode reads the count and
 * builds a CorpsListInfo per record, adding each one to corpsListInfoList. encode walks that list
 * in order and writes the count followed by each record's fields in the same order decode reads
 * them.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CorpsListInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsListMessageResp extends AbstractMessage{
	/**
	 * Starts as an empty list, so decode can add to it directly. Because decode only appends,
	 * decoding a second buffer into the same object keeps the earlier entries.
	 */
	private List<CorpsListInfo> corpsListInfoList = new ArrayList<CorpsListInfo>();
	private Integer curPageSize; //当前页数
	private Integer totalPageSize; //总页数
	private Short   isJoinCorpsReq;    //是否可以申请
	
	public CorpsListMessageResp() {
		this.messageId = 94;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.curPageSize   = ib.readInt();
		this.totalPageSize = ib.readInt();
		this.isJoinCorpsReq = ib.readShort();
		
		// The int count tells decode how many records follow. A count of 0 or less skips the loop
		// and leaves the list as it was.
		int n = ib.readInt();   //循环列表的个数
		// Each pass reads one record of int, string, four ints, string and int. With n = 2, two
		// such records are read back to back.
		for (; n > 0; n--) {
			CorpsListInfo coprcInfo = new CorpsListInfo();
			coprcInfo.setCorpsId(ib.readInt());   //军团编号
			coprcInfo.setCorpsName(readString(ib)); //军团名称
			coprcInfo.setMembersNum(ib.readInt());	//军团人数
			coprcInfo.setAchieve(ib.readInt());  //军团业绩
			coprcInfo.setMembersLimit(ib.readInt()); //军团人数上限
			coprcInfo.setCountrySort(ib.readInt());	//国家排名
			coprcInfo.setHeadLiegeName(readString(ib));//团长姓名
			coprcInfo.setRank(ib.readInt());      //段位
			corpsListInfoList.add(coprcInfo);
		}
		
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);
		ob.writeShort(this.isJoinCorpsReq== null ? 0 : this.isJoinCorpsReq);
		
		// A null list is sent as a count of 0 with no records, so the reader sees an empty page
		// rather than a missing field.
		int n = corpsListInfoList == null ? 0 : corpsListInfoList.size();
		ob.writeInt(n);
		for (int i = 0 ;i < n; i++) {
			CorpsListInfo corpsListInfo = corpsListInfoList.get(i);
			// corpsId, membersNum, achieve and membersLimit are unboxed with no default, so every
			// list entry must have them set.
			ob.writeInt(corpsListInfo.getCorpsId());
			this.writeString(ob, corpsListInfo.getCorpsName());
			ob.writeInt(corpsListInfo.getMembersNum());
			ob.writeInt(corpsListInfo.getAchieve());
			ob.writeInt(corpsListInfo.getMembersLimit());
			// countrySort and rank fall back to 0 when null, and rank is written as a four-byte
			// int here to match decode's readInt.
			ob.writeInt(corpsListInfo.getCountrySort()==null?0:corpsListInfo.getCountrySort());
			this.writeString(ob, corpsListInfo.getHeadLiegeName());
			ob.writeInt(corpsListInfo.getRank()==null?0:corpsListInfo.getRank());
		}
	}

	public List<CorpsListInfo> getCorpsListInfoList() {
		return corpsListInfoList;
	}

	public void setCorpsListInfoList(List<CorpsListInfo> corpsListInfoList) {
		this.corpsListInfoList = corpsListInfoList;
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

	public Short getIsJoinCorpsReq() {
		return isJoinCorpsReq;
	}

	public void setIsJoinCorpsReq(Short isJoinCorpsReq) {
		this.isJoinCorpsReq = isJoinCorpsReq;
	}

	
}
