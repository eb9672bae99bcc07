/*
 * Message 269 with a 10-byte body: the liege id as a 4-byte int, the change type as a 2-byte
 * short, then the change amount as a 4-byte int. decode reads these fields in the same order
 * encode writes them.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GoldResourceChangeMessageReq extends AbstractMessage {

	private Integer liegeId;
	
	/** 1表示城墙使用金币升级，2表示武将修炼得到金币, 3表示领地升级使用金币 */
	private Short changeType;
	
	/** 金币改变的数量 */
	private Integer changeNum;

	public GoldResourceChangeMessageReq() {
		super();
		messageId = 269;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		changeType = ib.readShort();
		changeNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// All three values are unboxed, so each must be set; moving the short would shift the int
		// after it.
		ob.writeInt(liegeId);
		ob.writeShort(changeType);
		ob.writeInt(changeNum);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getChangeType() {
		return changeType;
	}

	public void setChangeType(Short changeType) {
		this.changeType = changeType;
	}

	public Integer getChangeNum() {
		return changeNum;
	}

	public void setChangeNum(Integer changeNum) {
		this.changeNum = changeNum;
	}

}
