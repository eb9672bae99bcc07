/*
 * Request message with ID 223 that holds a liege ID and a corps ID as two ints. Decode and encode
 * handle them in the same order, liege ID first, so eight bytes go each way.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取一个军团成员的上限
 */
public class CorpsMembersLimitMessageReq extends AbstractMessage {

	private Integer liegeId;    //武将Id
	private Integer corpsId;	//军团Id
	public CorpsMembersLimitMessageReq() {
		messageId = 223;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.corpsId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields must be non-null here, because writeInt takes a primitive int and unboxing a
		// null Integer throws.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.corpsId);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCorpsId() {
		return corpsId;
	}

	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}
}
