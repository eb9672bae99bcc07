/*
 * Message 231 carries city id, liege id and food cost as three ints, then a type code as a short.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 主动请求修复道路
 */
public class RoadRepairMessageReq extends AbstractMessage {

	private Integer cityId;//城市ID
	
	private Integer liegeId;//君主ID
	
	private Integer foodNum;//修复道路需要消耗的军粮数
	
	/**
	 * A type code sent as two bytes; this class puts no limit on its values.
	 */
	private Short type;

	public RoadRepairMessageReq() {
		this.messageId = 231;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
	}

	@Override
	public void decode(ChannelBuffer okb) {
		this.cityId = okb.readInt();
		this.liegeId = okb.readInt();
		this.foodNum = okb.readInt();
		// The type is read last, so the sender must write it after the three ints.
		this.type = okb.readShort();
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// No field has a default and each is unboxed. A null throws NullPointerException partway
		// through, after the earlier ints are already in the buffer.
		otb.writeInt(this.cityId);
		otb.writeInt(this.liegeId);
		otb.writeInt(this.foodNum);
		otb.writeShort(this.type);
	}

	//GETTERS AND SETTERS
	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Integer getFoodNum() {
		return foodNum;
	}

	public void setFoodNum(Integer foodNum) {
		this.foodNum = foodNum;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}
}
