/*
 * Message 471 body of two ints, liegeId then objectLiegeId. decode and encode use the same order,
 * so swapping either side would swap the two ids for the peer.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class StudentExpelMessageReq extends AbstractMessage  {
	private Integer liegeId;
	private Integer objectLiegeId;
	
	public StudentExpelMessageReq() {
		messageId = 471;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	/**
	 * Reads exactly eight bytes, four per int, in the order encode writes them.
	 */
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		objectLiegeId = ib.readInt();
	}
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeId);
		ob.writeInt(objectLiegeId);
	}
	public Integer getLiegeId() {
		return liegeId;
	}
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	public Integer getObjectLiegeId() {
		return objectLiegeId;
	}
	public void setObjectLiegeId(Integer objectLiegeId) {
		this.objectLiegeId = objectLiegeId;
	}

}
