/*
 * Response message 452 whose whole body is one string, the lord name, read and written through the
 * inherited string helpers.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 诸侯随机改名
 */
public class LiegeRandNameMessageResp extends AbstractMessage {

	private String liegeName;//随机主公名称

	@Override
	public void decode(ChannelBuffer ib) {
		liegeName = readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Nothing is written after the name, so the frame body is exactly this one string.
		writeString(ob, liegeName);
	}

	public LiegeRandNameMessageResp(){
		messageId = 452;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}	
	
	
}
