/*
 * Wire message 619 that lists barriers for a liege and chapter; its body is two 4-byte ints,
 * liegeId then chapterId, 8 bytes in all.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class BarrierListMessageReq extends AbstractMessage
{
	private Integer liegeId;
	private Integer	chapterId;
	
	public BarrierListMessageReq()
	{
		super();
		messageId = 619;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	public void decode(ChannelBuffer ib)
	{
		this.liegeId = ib.readInt();
		this.chapterId = ib.readInt();
	}
	/**
	 * Writes in the same order decode reads; both fields are unboxed, so each must be set before
	 * encoding.
	 */
	public void encode(ChannelBuffer ob)
	{
		ob.writeInt(liegeId);
		ob.writeInt(chapterId);
	}
	
	//getter u.setter
	public Integer getLiegeId() {
		return liegeId;
	}
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	public Integer getChapterId() {
		return chapterId;
	}

	public void setChapterId(Integer chapterId) {
		this.chapterId = chapterId;
	}


}
