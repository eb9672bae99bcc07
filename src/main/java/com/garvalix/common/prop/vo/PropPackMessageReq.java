/*
 * Request with message id 257 whose body is a short item class followed by two ints, liegeId and
 * then curPageSize.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 道具包请求参数类
 */
public class PropPackMessageReq extends AbstractMessage{
	
	/*
	 * 道具类型
	 */
	private Short propClass;
	/*
	 * 军团id
	 */
	private Integer liegeId;
	
	/**
	 * Sent after liegeId and unboxed directly in encode, so it must be set before encoding.
	 */
	private Integer curPageSize;
	/**
	 * 构造方法，初始化基本属性
	 */
	public PropPackMessageReq(){
		
		this.messageId = 257;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		
		this.propClass = ib.readShort();
		
		this.liegeId = ib.readInt();
		
		this.curPageSize = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		// A null propClass is sent as 1, while liegeId and curPageSize have no default and must be
		// set.
		ob.writeShort(this.propClass == null ? 1 : this.propClass.shortValue());
		ob.writeInt(this.liegeId);
		ob.writeInt(this.curPageSize);
	}

	public Short getPropClass() {
		return propClass;
	}

	public void setPropClass(Short propClass) {
		this.propClass = propClass;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}
	
	

}
