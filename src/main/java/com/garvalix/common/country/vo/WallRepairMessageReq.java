/*
 * Message 233 has the same body layout as message 231: three ints for city id, liege id and food
 * cost, then a short type code.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 主动请求修复城墙
 */
public class WallRepairMessageReq extends AbstractMessage {

	private Integer cityId;//城市ID
	
	private Integer liegeId;//君主ID
	
	private Integer foodNum;//修复城墙需要消耗的军粮数
	
	private Short type;//修复类型

	public WallRepairMessageReq() {
		this.messageId = 233;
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
		// The type is read last as two bytes, after the three ints.
		this.type = okb.readShort();
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// No field has a default. A null is unboxed and throws NullPointerException, possibly
		// after earlier fields are already in the buffer.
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
