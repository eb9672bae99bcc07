/*
 * Request 107 sends the liege id and the corps id as two ints, in that order on both decode and
 * encode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsLeaveMessageReq extends AbstractMessage{
	public CorpsLeaveMessageReq(){
		messageId = 107;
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
		// Neither Integer has a null default here, so both must be set before encode runs.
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
