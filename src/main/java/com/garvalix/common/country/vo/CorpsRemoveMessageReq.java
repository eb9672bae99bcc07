/*
 * Request message with ID 277 that carries the liege ID and the corps ID as two ints, eight bytes
 * in total. Decode reads them in the order encode writes them. Both must be non-null before
 * encode, because writeInt unboxes each Integer.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 退出军团接口
 *
 */
public class CorpsRemoveMessageReq extends AbstractMessage {
	private Integer liegeId;    //武将Id
	private Integer corpsId;	//军团Id
	
	public CorpsRemoveMessageReq(){
		messageId = 277;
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
