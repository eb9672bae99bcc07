/*
 * Request message with ID 457 that carries two int fields. Decode reads them and encode writes
 * them in the same fixed order: the liege ID first, then the member ID. Both fields must be set
 * before encode, because writeInt takes an int and a null Integer cannot be unboxed.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *    踢出成员    接口
 */
public class CorpsMemberOutMessageReq extends AbstractMessage {
	private Integer liegeId;      //武将Id
	private Integer cordsMemberId;//踢出人新的Id;
	public CorpsMemberOutMessageReq(){
		messageId = 457;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		// Reads eight bytes in total, and the order must match encode.
		this.liegeId = ib.readInt();
		this.cordsMemberId = ib.readInt();
	}
	
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);
		ob.writeInt(this.cordsMemberId);
	}
	public Integer getLiegeId() {
		return liegeId;
	}
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	public Integer getCordsMemberId() {
		return cordsMemberId;
	}
	public void setCordsMemberId(Integer cordsMemberId) {
		this.cordsMemberId = cordsMemberId;
	}
}
