/*
 * Requests one page of a ranking list: player id and page number as ints, then a short selecting
 * the ranking kind, always written and read in that fixed order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 封功排行榜（分页）
 * 
 *
 */
public class AchieveContributeSortMessageReq extends AbstractMessage {

	/**
	 * 玩家Id
	 */
	private Integer liegeId;
	
	/**
	 * 当前页数
	 */
	private Integer curPageSize;
	
	/**
	 * 排行榜种类
	 */
	private Short sortType;

	/**
	 * Message id 431 pairs with the ranking response, id 432.
	 */
	public AchieveContributeSortMessageReq() {
		this.messageId = 431;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.curPageSize = ib.readInt();
		this.sortType = ib.readShort();
	}

	/**
	 * The 2-byte sortType comes last, so the body is 10 bytes, 4 + 4 + 2, and decode must read the
	 * short only after both ints.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);
		ob.writeInt(this.curPageSize);
		ob.writeShort(this.sortType);
	}
	
	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Short getSortType() {
		return sortType;
	}

	public void setSortType(Short sortType) {
		this.sortType = sortType;
	}

}
