/*
 * Response with id 526 that carries one equipment item's details with seller, time and price
 * fields as a flat run of ints, shorts, a long and strings. The buffer holds no field tags, so
 * decode and encode must visit the fields in exactly the same order and widths; reordering one
 * side shifts every later read. encode replaces null numbers with 0, except processId, which falls
 * back to -1, and passes the three strings to the inherited writeString as they are. The getters
 * and setters only hold values after decoding or before encoding.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ProductInfoEquipmentMessageResp extends AbstractMessage{

	private Integer liegeEquipId;
	private String name;
	private Short equipmentId;	//装备的品相
	private Short equipmentType; //装备的类型
	private Short qualityRank;  //装备的品质
	private Integer equipRank;
	private Short equipmentRank;
	private Integer addNum; //附加属性的数值
	private Short faceId;   //装备的头像
	private Long sellerLeftTime;
	private String buyerLeftTime;
	private Integer curPrice;
	private Integer price;
	private Integer processId;
	private String sellerName;
	
	
	public ProductInfoEquipmentMessageResp(){
		messageId = 526;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	/**
	 * Reads in wire order: int, string, three shorts, int, short, int, short, long, string, three
	 * ints, string. If the buffer runs short, the failing read throws, and the fields read before
	 * it keep their new values.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		liegeEquipId = ib.readInt();
		name = readString(ib);
		equipmentId = ib.readShort();
		equipmentType = ib.readShort();
		qualityRank = ib.readShort();
		equipRank = ib.readInt();
		// equipmentRank is two bytes while equipRank just before it is four; encode must keep the
		// same widths.
		equipmentRank = ib.readShort();
		addNum = ib.readInt();
		faceId = ib.readShort();
		// sellerLeftTime is an eight-byte long, while buyerLeftTime comes as a string, so the two
		// time fields differ in type on the wire.
		sellerLeftTime = ib.readLong();
		buyerLeftTime = readString(ib);
		curPrice = ib.readInt();
		price = ib.readInt();
		processId = ib.readInt();
		sellerName = readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(liegeEquipId == null ? 0 : liegeEquipId);
		writeString(ob, name);
		ob.writeShort(equipmentId == null ? 0 : equipmentId);
		ob.writeShort(equipmentType == null ? 0 : equipmentType);
		ob.writeShort(qualityRank == null ? 0:qualityRank);
		ob.writeInt(equipRank == null ? 0 : equipRank);
		ob.writeShort(equipmentRank == null ? 0 : equipmentRank);
		ob.writeInt(addNum == null ? 0 : addNum);
		ob.writeShort(faceId == null ? 0 : faceId);
		// The literal 0 widens to a long here, so a null sellerLeftTime goes out as eight zero
		// bytes.
		ob.writeLong(sellerLeftTime == null ? 0 : sellerLeftTime);
		writeString(ob, buyerLeftTime);
		ob.writeInt(curPrice == null ? 0 : curPrice);
		ob.writeInt(price == null ? 0 : price);
		// Unlike the other numbers, a null processId is sent as -1, so a decoded -1 may mean the
		// sender left it unset.
		ob.writeInt(processId == null ? -1 : processId);
		writeString(ob, sellerName);
	}

	public Integer getLiegeEquipId() {
		return liegeEquipId;
	}

	public void setLiegeEquipId(Integer liegeEquipId) {
		this.liegeEquipId = liegeEquipId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Short getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Short equipmentId) {
		this.equipmentId = equipmentId;
	}

	public Short getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(Short equipmentType) {
		this.equipmentType = equipmentType;
	}

	public Short getQualityRank() {
		return qualityRank;
	}

	public void setQualityRank(Short qualityRank) {
		this.qualityRank = qualityRank;
	}

	public Integer getEquipRank() {
		return equipRank;
	}

	public void setEquipRank(Integer equipRank) {
		this.equipRank = equipRank;
	}

	public Short getEquipmentRank() {
		return equipmentRank;
	}

	public void setEquipmentRank(Short equipmentRank) {
		this.equipmentRank = equipmentRank;
	}

	public Integer getAddNum() {
		return addNum;
	}

	public void setAddNum(Integer addNum) {
		this.addNum = addNum;
	}

	public Short getFaceId() {
		return faceId;
	}

	public void setFaceId(Short faceId) {
		this.faceId = faceId;
	}

	public Long getSellerLeftTime() {
		return sellerLeftTime;
	}

	public void setSellerLeftTime(Long sellerLeftTime) {
		this.sellerLeftTime = sellerLeftTime;
	}

	public String getBuyerLeftTime() {
		return buyerLeftTime;
	}

	public void setBuyerLeftTime(String buyerLeftTime) {
		this.buyerLeftTime = buyerLeftTime;
	}

	public Integer getCurPrice() {
		return curPrice;
	}

	public void setCurPrice(Integer curPrice) {
		this.curPrice = curPrice;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public Integer getProcessId() {
		return processId;
	}

	public void setProcessId(Integer processId) {
		this.processId = processId;
	}
	
	
}
