/*
 * Sweep start reply: a short followed by an int, six bytes, decoded in the order they are encoded.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡开始
 * 
 * 
 */
public class ContinueLoinsMessageResp extends AbstractMessage {

	private Short vipId;//VIPId
	private Integer loinsTime;//可连续扫荡时间间隔

	public ContinueLoinsMessageResp() {
		messageId = 502;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		vipId = ib.readShort();
		loinsTime = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Neither field may be null at encode time, since writeShort and writeInt take unboxed
		// values.
		ob.writeShort(vipId);
		ob.writeInt(loinsTime);
	}

	public Short getVipId() {
		return vipId;
	}

	public void setVipId(Short vipId) {
		this.vipId = vipId;
	}

	public Integer getLoinsTime() {
		return loinsTime;
	}

	public void setLoinsTime(Integer loinsTime) {
		this.loinsTime = loinsTime;
	}
	
	
}
