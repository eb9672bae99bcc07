/*
 * Carries a client-reported error for a liege, channel and server. Decode reads three ints and
 * then a string, and encode writes them back in that same fixed order, so both ends must agree on
 * it.
 */
package com.garvalix.common.log.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ClientErrorLogMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Integer channelId;
	private Integer serversId;
	private String errorMsg;
	
	public ClientErrorLogMessageReq() {
		this.messageId = 579;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.channelId = ib.readInt();
		this.serversId = ib.readInt();
		this.errorMsg = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null id is sent as -1 instead of being unboxed. Decode keeps -1 as an ordinary value,
		// so a null liegeId comes back as -1, not null.
		ob.writeInt((liegeId == null) ? -1 : liegeId);
		ob.writeInt((channelId == null) ? -1 : channelId);
		ob.writeInt((serversId == null) ? -1 : serversId);
		this.writeString(ob, this.errorMsg);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public Integer getServersId() {
		return serversId;
	}

	public void setServersId(Integer serversId) {
		this.serversId = serversId;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
