/*
 * Request 219 carries a liege id int, a corps id int and a joinType short, ten bytes in all.
 * decode and encode keep that order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsJoinTypeUpdateMessageReq extends AbstractMessage{
	public CorpsJoinTypeUpdateMessageReq(){
		messageId = 219;
		sequenceId = 0;
	    compress = 0;
		encryption = 0;
		version = 1;
	}
	private Integer liegeId;
	private Integer corpsId;
	private Short joinType;
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.corpsId = ib.readInt();
		// joinType is read as two bytes, so the body is 4 + 4 + 2 bytes. encode must use
		// writeShort for the sizes to match.
		this.joinType = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// All three fields are unboxed with no default, so each must be set before encode is
		// called.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.corpsId);
		ob.writeShort(this.joinType);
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
	public Short getJoinType() {
		return joinType;
	}
	public void setJoinType(Short joinType) {
		this.joinType = joinType;
	}
	
}
