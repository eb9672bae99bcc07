/*
 * Reply holding a server name and id. On the wire the name string comes first and the int second,
 * the reverse of field order, and decode and encode must keep that order.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class DefultServerMessageResp extends AbstractMessage {
	private Integer serverId;
	
	private String serverName;

	public DefultServerMessageResp() {
		this.messageId = 624;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.serverName =  this.readString(ib);
		this.serverId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.serverName);
		ob.writeInt(this.serverId);
	}

	/**
	 * Overrides an int getter of the base class, so reading an unset serverId through it throws on
	 * unboxing.
	 */
	@Override
	public int getServerId() {
		return serverId;
	}

	public void setServerId(Integer serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
