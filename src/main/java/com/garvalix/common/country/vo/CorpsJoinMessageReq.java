/*
 * Request 105 sends two ints, the liege id followed by the corps id, in the same order on decode
 * and encode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsJoinMessageReq extends AbstractMessage{
	public CorpsJoinMessageReq(){
		messageId = 105;
		sequenceId = 0;
	    compress = 0;
		encryption = 0;
		version = 1;		
	}
	private Integer liegeId;
	private Integer corpsId;
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.corpsId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both Integers are unboxed straight into writeInt, so neither may be null when encode
		// runs.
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
