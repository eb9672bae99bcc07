/*
 * Request for one page of the liege's consignment screen, sent as the liege id followed by a page
 * value. Its reply is MySaleMessageResp.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 我的寄售界面  请求
 */

public class MySaleMessageReq extends AbstractMessage {
	private Integer liegeId;
	
	private Integer curPageSize;

	public MySaleMessageReq() {
		messageId = 513;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		
		// The second int is stored in curPageSize; the reply echoes a field of the same name.
		curPageSize = ib.readInt();

	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		
		// A null curPageSize is sent as 1, while liegeId has no default and must be set, so an
		// instance with only liegeId set requests page value 1.
		ob.writeInt(curPageSize == null ? 1 : curPageSize);

	}

	
	public Integer getLiegeId() {
		return liegeId;
	}

	
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	
	public Integer getCurPageSize() {
		return curPageSize;
	}

	
	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}
	
	
}
