/*
 * Request with five fields, sent in this order: manorId and liegeId as ints, cityName as a string,
 * then propId and type as shorts. decode and encode follow the same sequence.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * @Description:迁城
 */
public class ManorChangeCityMessageReq extends AbstractMessage {
	private Integer manorId;
	private Integer liegeId;
	private String cityName;
	private Short propId;
	private Short type;
	
	public ManorChangeCityMessageReq(){
		this.messageId = 379;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The read order must match encode exactly. Reordering only one side makes every later
		// field come from the wrong bytes.
		this.manorId = ib.readInt();
		this.liegeId = ib.readInt();
		this.cityName = readString(ib);
		this.propId = ib.readShort();
		this.type = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(manorId);
		ob.writeInt(liegeId);
		writeString(ob,cityName);
		// propId has no default, so a null value throws NullPointerException on unboxing.
		ob.writeShort(propId);
		// A null type is sent as 1. The receiver then sees 1 and cannot tell it apart from an
		// explicit 1.
		ob.writeShort(type != null ? type : 1);
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Short getPropId() {
		return propId;
	}

	public void setPropId(Short propId) {
		this.propId = propId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
