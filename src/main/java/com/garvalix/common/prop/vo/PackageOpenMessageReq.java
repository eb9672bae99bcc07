/*
 * Request with message id 273 carrying liegeId, propId and an optional propNum, each as a
 * four-byte int.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class PackageOpenMessageReq extends AbstractMessage{
    private Integer liegeId;
    private Integer propId;
    private Integer propNum;
	/**
	 * 构造方法，初始化基本属性
	 */
	public PackageOpenMessageReq(){
		
		this.messageId = 273;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		
		
		this.liegeId = ib.readInt();
		this.propId = ib.readInt();
		// propNum is read only when bytes remain after the two ints, so a shorter body decodes
		// with propNum left null.
		if(ib.readable())this.propNum=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		ob.writeInt(this.liegeId);
		ob.writeInt(this.propId);
		// The third int is written only if the buffer reports writable space, and a null propNum
		// is sent as 1.
		if(ob.writable())ob.writeInt(this.propNum==null?1:this.propNum);
	}


	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getPropId() {
		return propId;
	}

	public void setPropId(Integer propId) {
		this.propId = propId;
	}

	public Integer getPropNum() {
		return propNum;
	}

	public void setPropNum(Integer propNum) {
		this.propNum = propNum;
	}

	
}
