/*
 * Request carrying a liege id and a city id as two 4-byte ints. decode and encode both use liegeId
 * first.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

@SuppressWarnings("serial")
public class ManorNewMessageReq extends AbstractMessage {
	
	private Integer cityId; // 要在这新建城邦的州府ID
	private Integer liegeId; // 新城邦要归属的省份ID
	
	public ManorNewMessageReq(){
		this.messageId = 193;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The wire order is liegeId then cityId, which is the reverse of the field declarations.
		// Swapping it on one side only would exchange the two ids.
		this.liegeId = ib.readInt();
		this.cityId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeInt(cityId);
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
