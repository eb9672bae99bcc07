/*
 * Request message 201 asking for one page of the lord list; its body is the single 4-byte page
 * value held in curPageSize.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 诸侯列表查询
 */
public class LiegeSortMessageReq extends AbstractMessage {

	private Integer curPageSize;//当前页面

	@Override
	public void decode(ChannelBuffer ib) {
		curPageSize = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// curPageSize must be set before encode, because writeInt needs a primitive int.
		ob.writeInt(curPageSize);
	}

	public LiegeSortMessageReq() {
		messageId = 201;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

}
