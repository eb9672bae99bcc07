/*
 * Requests one page of rank stations by writing an int manor id, an int page number and a short
 * rank filter in that order; decode reads the same three fields back in the same order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 攻打爵位站点请求MessageCode:313 <br/>
 */
@SuppressWarnings("serial")
public class StationListMessageReq extends AbstractMessage {

	/** 当前页码 */
	private Integer curPageSize;

	/** 等级查询，等级为99则为查询所有爵位 */
	private Short rankQuery;

	private Integer manorId;

	public StationListMessageReq() {
		messageId = 313;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.manorId = ib.readInt();
		this.curPageSize = ib.readInt();
		this.rankQuery = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.manorId);
		ob.writeInt(this.curPageSize);
		// A null rank filter is sent as 99, the value that queries all ranks. The two int fields
		// must be non-null because writeInt unboxes them.
		ob.writeShort(this.rankQuery == null ? 99 : this.rankQuery);
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Short getRankQuery() {
		return rankQuery;
	}

	public void setRankQuery(Short rankQuery) {
		this.rankQuery = rankQuery;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

}
