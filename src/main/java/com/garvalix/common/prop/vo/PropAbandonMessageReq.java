/*
 * Request with message id 413 whose body is liegeId, propId, type and num, in that order; type is
 * the only two-byte field, the others are four-byte ints.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class PropAbandonMessageReq extends AbstractMessage{
	private Integer liegeId;
	private Integer propId;
	private Short type;
	private Integer num;
	 

	/**
	 * 构造方法，初始化基本属性
	 */
	public PropAbandonMessageReq(){
		
		this.messageId = 413;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) { 
		// decode mirrors encode field by field, so a change of order or width in one method needs
		// the same change in the other.
		this.liegeId = ib.readInt();
		this.propId = ib.readInt();
		this.type=ib.readShort();
		this.num=ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// No field has a null default here, so all four must be set before encode.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.propId);
		ob.writeShort(this.type);
		ob.writeInt(this.num);
		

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

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	} 
}
