/*
 * Request with message id 263 carrying propId, liegeId, objectId, moduleType, type, buildingInfoId
 * and userNum, written and read in that order; propId comes first on the wire although liegeId is
 * declared first.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 道具使用 请求对象
 *
 */
public class PropUseMessageReq extends AbstractMessage{
	/*
	 * 	军团id
	 */
	private Integer liegeId;
	/*
	 * 	道具id
	 */
	private Short propId;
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
	 * 建筑信息id，未设置时发送-1
	 */
	private Integer buildingInfoId;
	/*
	 * 使用的道具数量
	 */
	private Integer userNum;
	/**
	 * 构造方法，初始化基本属性
	 */
	public PropUseMessageReq(){
		
		this.messageId = 263;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {

		// Shorts and ints alternate here, so each read width must match the write in encode or
		// every later field is misread.
		this.propId = ib.readShort();

		this.liegeId = ib.readInt();

		this.objectId = ib.readInt();

		this.moduleType = ib.readShort();

		this.type = ib.readShort();
		
		this.buildingInfoId= ib.readInt();
		
		this.userNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		// propId, liegeId and moduleType have no null default and must be set before encode.
		ob.writeShort(this.propId);

		ob.writeInt(this.liegeId);

		// A null objectId is sent as -1, the same default used for buildingInfoId; the reply
		// message uses 0 for both instead.
		ob.writeInt(this.objectId == null ? -1 : this.objectId);

		ob.writeShort(this.moduleType);

		ob.writeShort(this.type == null ? 1 : this.type.shortValue());
		
		ob.writeInt(this.buildingInfoId!=null?this.buildingInfoId:-1);
		
		// A null userNum goes out as 0.
		ob.writeInt(this.userNum==null?0:this.userNum);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getPropId() {
		return propId;
	}

	public void setPropId(Short propId) {
		this.propId = propId;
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

	public Integer getUserNum() {
		return userNum;
	}

	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}

	
}
