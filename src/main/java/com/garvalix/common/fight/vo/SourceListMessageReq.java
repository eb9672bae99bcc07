/*
 * Carries a paged request for resource points, packed into a fixed binary layout. decode and
 * encode walk one order: int manor id, int page, short type, short rank. Changing either method
 * means changing the other.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询当前爵位能攻取的资源点信息请求MessageCode:375
 */
@SuppressWarnings("serial")
public class SourceListMessageReq extends AbstractMessage {

	/** 当前页码 */
	private Integer curPageSize;

	/** 爵位类型（,1伯爵,2子爵,3男爵,4兖州） */
	private Short typeQuery;

	/** 等级查询，等级为99则为查询所有爵位 */
	private Short rankQuery;
	/**
	 * Written first on the wire, ahead of the page number, even though it is declared last.
	 */
	private Integer manorId;

	public SourceListMessageReq() {
		messageId = 375;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// Reads manorId first, matching encode rather than the field declaration order.
		this.manorId = ib.readInt();
		this.curPageSize = ib.readInt();
		this.typeQuery = ib.readShort();
		this.rankQuery = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.manorId);
		ob.writeInt(this.curPageSize);
		// A null type or rank goes out as 99. manorId and curPageSize have no such fallback and
		// must be set, since writeInt unboxes them.
		ob.writeShort(this.typeQuery == null ? 99 : this.typeQuery);
		ob.writeShort(this.rankQuery == null ? 99 : this.rankQuery);
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Short getTypeQuery() {
		return typeQuery;
	}

	public void setTypeQuery(Short typeQuery) {
		this.typeQuery = typeQuery;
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
