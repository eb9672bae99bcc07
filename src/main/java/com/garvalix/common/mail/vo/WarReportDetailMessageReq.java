/*
 * Message 315 body with a single int id, which decode reads and encode writes as four bytes. id
 * must be set before encoding because it is unboxed.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class WarReportDetailMessageReq extends AbstractMessage  {
	private Integer id;
	
	public WarReportDetailMessageReq() {
		messageId = 315;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	public void decode(ChannelBuffer ib) {
		id = ib.readInt();
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(id);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
}
