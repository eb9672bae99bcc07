/*
 * Carries request 227 as three ints, in this order: a liege id, a corps id and the assigned liege
 * id. decode and encode use the same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsFireDeputyMessageReq extends AbstractMessage{
	public CorpsFireDeputyMessageReq(){
		messageId = 227;
		sequenceId = 0;
	    compress = 0;
		encryption = 0;
		version = 1;		
	}
	private Integer liegeId;
	private Integer corpsId;
	private Integer assignLiegeId;
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.corpsId = ib.readInt();
		this.assignLiegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Each Integer is unboxed directly into writeInt with no default, so all three fields must
		// be set before encode is called.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.corpsId);
		ob.writeInt(this.assignLiegeId);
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
	public Integer getAssignLiegeId() {
		return assignLiegeId;
	}
	public void setAssignLiegeId(Integer assignLiegeId) {
		this.assignLiegeId = assignLiegeId;
	}
	
}
