/*
 * Request with message id 259 whose body is a short typeId followed by an int liegeId.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 道具使用列表请求对象
 *
 */
public class PropUseListMessageReq extends AbstractMessage{
	/*
	 * 打开道具信息面板的类型
	 */
	private Short typeId;
	/*
	 * 军团ID
	 */
	private Integer liegeId;
	
	/**
	 * 构造方法，初始化基本属性
	 */
	public PropUseListMessageReq(){
		
		this.messageId = 259;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		
		this.typeId = ib.readShort();
		
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		// Neither field has a null default, so both must be set before encode; decode reads them
		// in this same order.
		ob.writeShort(this.typeId);
		ob.writeInt(this.liegeId);
	}

	public Short getTypeId() {
		return typeId;
	}

	public void setTypeId(Short typeId) {
		this.typeId = typeId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
