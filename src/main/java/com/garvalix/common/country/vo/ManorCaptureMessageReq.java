/*
 * Request carrying a cityId and a curPageSize, written and read as two 4-byte ints in that order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

@SuppressWarnings("serial")
public class ManorCaptureMessageReq extends AbstractMessage {
	private Integer cityId;
	private Integer curPageSize;
	
	public ManorCaptureMessageReq(){
		this.messageId = 349;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.cityId = ib.readInt();
		this.curPageSize = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both values are unboxed and must be non-null. The order, cityId first, has to match
		// decode or the two values are swapped.
		ob.writeInt(cityId);
		ob.writeInt(curPageSize);
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}
}
