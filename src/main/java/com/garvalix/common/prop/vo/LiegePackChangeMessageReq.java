/*
 * Request with message id 271 whose body is two four-byte ints, liegeId then num.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegePackChangeMessageReq extends AbstractMessage{
	private Integer liegeId;
	private Integer num;
	
	/**
	 * 构造方法，初始化基本属性
	 */
	public LiegePackChangeMessageReq(){
		
		this.messageId = 271;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		// decode must read in the same order encode writes, and both fields must be set before
		// encode, since unboxing a null Integer throws NullPointerException.
		this.liegeId = ib.readInt();
		this.num = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId);
		ob.writeInt(this.num);

	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

}
