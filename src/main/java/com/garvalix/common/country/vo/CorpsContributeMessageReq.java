package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 军团捐献请求
 */
public class CorpsContributeMessageReq extends AbstractMessage {
	/**
	 * Request id 587 is paired with response 588. The payload is corpsId, liegeId and coinNum,
	 * each a 4-byte int in this order.
	 */
	private Integer corpsId; // 军团id

	private Integer liegeId; // 君主id

	private Integer coinNum; // 捐献金币数

	public CorpsContributeMessageReq() {
		this.messageId = 587;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.corpsId = ib.readInt();
		this.liegeId = ib.readInt();
		this.coinNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// No field has a null default, so all three must be set or encode throws
		// NullPointerException while unboxing.
		ob.writeInt(this.corpsId);
		ob.writeInt(this.liegeId);
		ob.writeInt(this.coinNum);
	}

	/**
	 * @return the corpsId
	 */
	public Integer getCorpsId() {
		return corpsId;
	}

	/**
	 * @param corpsId
	 *            the corpsId to set
	 */
	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	/**
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * @param liegeId
	 *            the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	/**
	 * @return the coinNum
	 */
	public Integer getCoinNum() {
		return coinNum;
	}

	/**
	 * @param coinNum
	 *            the coinNum to set
	 */
	public void setCoinNum(Integer coinNum) {
		this.coinNum = coinNum;
	}
}
