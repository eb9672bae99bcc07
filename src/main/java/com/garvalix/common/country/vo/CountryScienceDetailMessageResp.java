/*
 * Reply, message id 610, describing one science project: name and memo strings, then a rank int,
 * id and icon shorts, and three coin ints. The wire order differs from the field order, so the
 * statement sequence in decode and encode, not the declarations, defines the layout.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryScienceDetailMessageResp extends AbstractMessage {

	/**
	 * The field is spelled ScienceId with a capital S, but its accessors are still getScienceId
	 * and setScienceId.
	 */
	private Short ScienceId; // 科技项目id
	private String scienceName;// 科技项目名称
	private String memo; // 科技项目说明
	private Integer scienceRank; // 科技项目级别
	private Short scienceFaceId; // 科技项目图标编号
	private Integer curCoinNum; // 当前金币数量
	private Integer coinLimit; // 金币总量
	private Integer nextNeedCoin; // 升级需要金币数量

	public CountryScienceDetailMessageResp() {
		messageId = 610;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	/**
	 * After the two strings come rank (4 bytes), id (2), icon (2), then current coins, coin limit
	 * and next-level coins (4 each), 20 bytes in all.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		scienceName = this.readString(ib);
		memo = this.readString(ib);
		scienceRank = ib.readInt();
		ScienceId = ib.readShort();
		scienceFaceId = ib.readShort();
		curCoinNum = ib.readInt();
		coinLimit = ib.readInt();
		nextNeedCoin = ib.readInt();
	}

	/**
	 * Every number defaults to 0 when null. For example, a reply with only coinLimit=500 set
	 * encodes rank 0, id 0, icon 0, current 0, limit 500, next 0.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		writeString(ob, scienceName);
		writeString(ob, memo);
		ob.writeInt(scienceRank == null ? 0 : scienceRank);
		ob.writeShort(ScienceId == null ? 0 : ScienceId);
		ob.writeShort(scienceFaceId == null ? 0 : scienceFaceId);
		ob.writeInt(curCoinNum == null ? 0 : curCoinNum);
		ob.writeInt(coinLimit == null ? 0 : coinLimit);
		ob.writeInt(nextNeedCoin == null ? 0 : nextNeedCoin);
	}

	public Short getScienceId() {
		return ScienceId;
	}

	/**
	 * The parameter differs from the field only by case, so this plain assignment targets the
	 * field without needing this.
	 */
	public void setScienceId(Short scienceId) {
		ScienceId = scienceId;
	}

	public String getScienceName() {
		return scienceName;
	}

	public void setScienceName(String scienceName) {
		this.scienceName = scienceName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getScienceRank() {
		return scienceRank;
	}

	public void setScienceRank(Integer scienceRank) {
		this.scienceRank = scienceRank;
	}

	public Short getScienceFaceId() {
		return scienceFaceId;
	}

	public void setScienceFaceId(Short scienceFaceId) {
		this.scienceFaceId = scienceFaceId;
	}

	public Integer getCurCoinNum() {
		return curCoinNum;
	}

	public void setCurCoinNum(Integer curCoinNum) {
		this.curCoinNum = curCoinNum;
	}

	public Integer getCoinLimit() {
		return coinLimit;
	}

	public void setCoinLimit(Integer coinLimit) {
		this.coinLimit = coinLimit;
	}

	public Integer getNextNeedCoin() {
		return nextNeedCoin;
	}

	public void setNextNeedCoin(Integer nextNeedCoin) {
		this.nextNeedCoin = nextNeedCoin;
	}
}
