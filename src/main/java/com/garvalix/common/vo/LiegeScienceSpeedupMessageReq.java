/*
 * Request carrying scienceId, propId and liegeId, laid out as short, int and int for a 10-byte
 * body; decode reads them in the order encode writes them.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  科技研究加速消息请求<br>
 */
public class LiegeScienceSpeedupMessageReq extends AbstractMessage {
	private Short scienceId;	//正在研究的科技id
	private Integer propId;		//使用的道具id
	private Integer liegeId;	//诸侯id
	
	public LiegeScienceSpeedupMessageReq() {
		this.messageId = 147;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		// scienceId comes first as a short, so its 2 bytes precede the two ints.
		this.scienceId = ib.readShort();
		this.propId = ib.readInt();
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// All three fields are unboxed with no null fallback, so each must be set before encode is
		// called.
		ob.writeShort(this.scienceId);
		ob.writeInt(this.propId);
		ob.writeInt (this.liegeId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getPropId() {
		return propId;
	}

	public void setPropId(Integer propId) {
		this.propId = propId;
	}

	public Short getScienceId() {
		return scienceId;
	}

	public void setScienceId(Short scienceId) {
		this.scienceId = scienceId;
	}

}
