/*
 * Carries a friend request: the player's 4-byte liege id, then the other player's name as a
 * string, as message 169 (0xA9). decode and encode keep that order.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 加好友请求 ClientMessageId: 0xA9 
 */
public class MakeFriendMessageReq extends AbstractMessage {
	/**
	 * 玩家ID
	 */
	private Integer liegeId;
	
	/**
	 * 对方领主名称
	 */
	private String objectLiegeName;

	public MakeFriendMessageReq() {

		super();

		this.messageId = 169;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId =ib.readInt();
		this.objectLiegeName = this.readString(ib);

	}

	@Override
	public void encode(ChannelBuffer ob) {
		// liegeId is unboxed, so it must be set before encoding, or NullPointerException is
		// thrown; the name goes through the inherited writeString.
		ob.writeInt(this.liegeId);
		this.writeString(ob, this.objectLiegeName);

	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public String getObjectLiegeName() {
		return objectLiegeName;
	}

	public void setObjectLiegeName(String objectLiegeName) {
		this.objectLiegeName = objectLiegeName;
	}

	
}
