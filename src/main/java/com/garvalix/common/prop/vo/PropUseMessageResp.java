/*
 * Reply with message id 264 that carries the same fields as the use request except userNum,
 * preceded by an int leftTime: leftTime, propId, liegeId, objectId, moduleType, type,
 * buildingInfoId. decode and encode follow this one order.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 道具使用 返回对象
 *
 */
public class PropUseMessageResp extends AbstractMessage{
	
	/**
	 * First field on the wire; a null value is sent as 0.
	 */
	private Integer leftTime;
	/*
	 * 	道具id
	 */
	private Short propId;
	
	/*
	 * 	军团id
	 */
	private Integer liegeId;	
	/*
	 * 	对象id
	 */
	private Integer objectId;
	/*
	 * 	模块类型id
	 */
	private Short moduleType;
	/*
	 * 	类型，未设置时发送1
	 */
	private Short type;
	/*
	 * 	建筑信息id
	 */
	private Integer buildingInfoId;
	
	/**
	 * 构造方法，初始化基本属性
	 */
	public PropUseMessageResp(){
		
		this.messageId = 264;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		
		// leftTime is read before propId, so this reply's layout is offset from the request's by
		// one int.
		this.leftTime = ib.readInt();
		
		this.propId = ib.readShort();
		
		this.liegeId = ib.readInt();
		
		this.objectId = ib.readInt();
		
		this.moduleType = ib.readShort();
		
		this.type = ib.readShort();
		
		this.buildingInfoId = ib.readInt();

	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		ob.writeInt(this.leftTime == null ? 0 :  this.leftTime);
		
		// propId, liegeId and moduleType have no null default and must be set before encode.
		ob.writeShort(this.propId);
		
		ob.writeInt(this.liegeId);
		
		// Null objectId and buildingInfoId are sent as 0 here, unlike the request, which sends -1;
		// a null type is sent as 1.
		ob.writeInt(this.objectId == null ? 0 : this.objectId);
		
		ob.writeShort(this.moduleType);
		
		ob.writeShort(this.type == null ? 1 : this.type.shortValue());
		
		ob.writeInt(this.buildingInfoId == null ? 0 : this.buildingInfoId.intValue());

	}

	public Integer getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(Integer leftTime) {
		this.leftTime = leftTime;
	}

	public Short getPropId() {
		return propId;
	}

	public void setPropId(Short propId) {
		this.propId = propId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getObjectId() {
		return objectId;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public Short getModuleType() {
		return moduleType;
	}

	public void setModuleType(Short moduleType) {
		this.moduleType = moduleType;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Integer getBuildingInfoId() {
		return buildingInfoId;
	}

	public void setBuildingInfoId(Integer buildingInfoId) {
		this.buildingInfoId = buildingInfoId;
	}

}
