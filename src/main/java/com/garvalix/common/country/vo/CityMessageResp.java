/*
 * Response message 134 describes one city. It carries names for the culture area, city, size,
 * country and liege, plus the coordinates, gift type and bonus, tax, and counts and limits for
 * manors, defence, walls and roads. It also carries the icon id, the manor and fight ids, a fight
 * flag, and the country, size and city ids. encode and decode walk the same 26 fields in the same
 * order, which differs slightly from the declaration order, so any change must be made to both.
 * Numeric nulls are replaced by defaults on encode, so decoded numbers are never null.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityMessageResp extends AbstractMessage {
	
	/**
	 * 文化区域名称
	 */
	private String cultureCountryName;
	
	/**
	 * 城池名称
	 */
	private String cityName;
	
	/**
	 * x坐标
	 */
	private Integer xCoordinate;
	
	/**
	 * y坐标
	 */
	private Integer yCoordinate;
	
	/**
	 * 城池规模
	 */
	private String sizeName;
	
	/**
	 * 所属势力名称
	 */
	private String countryName;
	
	/**
	 * 所属君主
	 */
	private String liegeName;
	
	/**
	 * 赠送类型
	 */
	private Short giftType;
	
	/**
	 * 赠送类型加成
	 */
	private Integer increGiftAdd;
	
	/**
	 * 该君主征收的赋税
	 */
	private Integer tax;
	
	/**
	 * 拥有领地数量
	 */
	private Integer manorNum;
	
	/**
	 * 防御数量
	 */
	private Integer defenceNum;
	
	/**
	 * 拥有领地数量上限
	 */
	private Integer manorNumLimit;
	
	/**
	 * 防御上限
	 */
	private Integer defenceLimit;
	
	/**
	 * 当前城池领地占领情况
	 */
	private Short hasManorFlag;
	
	/**
	 * 当前城池城墙数量
	 */
	private Integer wallNum;
	
	/**
	 * 当前城池城墙数量上限
	 */
	private Integer wallLimit;
	
	/**
	 * 道路数量
	 */
	private Integer roadNum;
	
	/**
	 * 道路数量上限
	 */
	private Integer roadLimit;
	
	/**
	 * 城池图标Id
	 */
	private Short cityFaceId;
	
	/**
	 * 领地id
	 */
	private Integer manorId;
	
	/**
	 * 当前势力所占城池是否有战斗是否存在.
	 */
	private Short isExistFight;
	
	/**
	 * 战斗的id
	 */
	private Integer fightId;
	
	/**
	 * 势力Id
	 */
	private Integer countryId;

	/**
	 * 大小ID
	 */
	private Integer sizeId;

	/**
	 * 城池ID
	 */
	private Integer cityId;
	
	/**
	 * Stamps every new instance with message id 134 and the default header: sequence 0, no
	 * compression, no encryption and version 1.
	 */
	public CityMessageResp() {
		this.messageId = 134;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The body opens with two strings, then the x and y coordinates as 4-byte ints, then three
		// more strings. These reads must stay in order, because each one advances the reader index
		// and fields are known only by position.
		this.cultureCountryName = this.readString(ib);
		this.cityName = this.readString(ib);
		this.xCoordinate = ib.readInt();
		this.yCoordinate = ib.readInt();
		this.sizeName = this.readString(ib);
		this.countryName = this.readString(ib);
		this.liegeName = this.readString(ib);
		// Shorts and ints are mixed from here on: giftType is 2 bytes, the next six values are 4
		// bytes each, and hasManorFlag is 2 bytes again.
		this.giftType = ib.readShort();
		this.increGiftAdd = ib.readInt();
		this.tax = ib.readInt();
		this.manorNum = ib.readInt();
		this.defenceNum = ib.readInt();
		this.manorNumLimit = ib.readInt();
		this.defenceLimit = ib.readInt();
		this.hasManorFlag = ib.readShort();
		// Next come four 4-byte ints for the wall and road counts and limits, followed by the
		// 2-byte icon id.
		this.wallNum = ib.readInt();
		this.wallLimit = ib.readInt();
		this.roadNum = ib.readInt();
		this.roadLimit = ib.readInt();
		this.cityFaceId = ib.readShort();
		this.manorId = ib.readInt();
		// fightId is read before isExistFight, the reverse of their declaration order. encode
		// writes them in this same swapped order, which keeps the two methods in step.
		this.fightId = ib.readInt();
		this.isExistFight = ib.readShort();
		// The body ends with three 4-byte ids: country, size and city.
		this.countryId = ib.readInt();
		this.sizeId = ib.readInt();
		this.cityId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Writes the fields in exactly the order decode reads them. Editing one method without the
		// other shifts every later field by the size of the change.
		this.writeString(ob, this.cultureCountryName);
		this.writeString(ob, this.cityName);
		ob.writeInt(this.xCoordinate == null ? 0 : this.xCoordinate);
		ob.writeInt(this.yCoordinate == null ? 0 : this.yCoordinate);
		this.writeString(ob, this.sizeName);
		// A missing country or liege name is replaced by the placeholder text 无, so a decoded
		// message shows that text rather than null. The other three strings get no such default.
		this.writeString(ob, this.countryName == null ? "无" : this.countryName);
		this.writeString(ob, this.liegeName == null ? "无" : this.liegeName);
		// Numeric nulls become 0. A Short such as giftType is widened to int by the ternary, and
		// writeShort keeps its low 16 bits.
		ob.writeShort(this.giftType == null ? 0 : this.giftType);
		ob.writeInt(this.increGiftAdd == null ? 0 : this.increGiftAdd);
		ob.writeInt(this.tax == null ? 0 : this.tax);
		ob.writeInt(this.manorNum == null ? 0 : this.manorNum);
		ob.writeInt(this.defenceNum == null ? 0 : this.defenceNum);
		ob.writeInt(this.manorNumLimit == null ? 0 : this.manorNumLimit);
		ob.writeInt(this.defenceLimit == null ? 0 : this.defenceLimit);
		ob.writeShort(this.hasManorFlag == null ? 0 : this.hasManorFlag);
		ob.writeInt(this.wallNum == null ? 0 : this.wallNum);
		ob.writeInt(this.wallLimit == null ? 0 : this.wallLimit);
		ob.writeInt(this.roadNum == null ? 0 : this.roadNum);
		ob.writeInt(this.roadLimit == null ? 0 : this.roadLimit);
		// Here the icon id defaults to 0, whereas CityDetailMessageResp sends -1 for a missing
		// icon.
		ob.writeShort(this.cityFaceId == null ? 0 : this.cityFaceId);
		ob.writeInt(this.manorId == null ? 0 : this.manorId);
		// This follows the same swapped order as decode: fightId as a 4-byte int first, then
		// isExistFight as a 2-byte short.
		ob.writeInt(this.fightId == null ? 0 : this.fightId);
		ob.writeShort(this.isExistFight == null ? 0 : this.isExistFight);
		ob.writeInt(this.countryId == null ? 0 : this.countryId);
		ob.writeInt(this.sizeId == null ? 0 : this.sizeId);
		// The last value written is the city id. A decoder that stops early or reads one more
		// field will misalign on whatever follows in the buffer.
		ob.writeInt(this.cityId == null ? 0 : this.cityId);
	}

	public String getCultureCountryName() {
		return cultureCountryName;
	}

	public void setCultureCountryName(String cultureCountryName) {
		this.cultureCountryName = cultureCountryName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Integer getxCoordinate() {
		return xCoordinate;
	}

	public void setxCoordinate(Integer xCoordinate) {
		this.xCoordinate = xCoordinate;
	}

	public Integer getyCoordinate() {
		return yCoordinate;
	}

	public void setyCoordinate(Integer yCoordinate) {
		this.yCoordinate = yCoordinate;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Short getGiftType() {
		return giftType;
	}

	public void setGiftType(Short giftType) {
		this.giftType = giftType;
	}

	public Integer getIncreGiftAdd() {
		return increGiftAdd;
	}

	public void setIncreGiftAdd(Integer increGiftAdd) {
		this.increGiftAdd = increGiftAdd;
	}

	public Integer getTax() {
		return tax;
	}

	public void setTax(Integer tax) {
		this.tax = tax;
	}

	public Integer getManorNum() {
		return manorNum;
	}

	public void setManorNum(Integer manorNum) {
		this.manorNum = manorNum;
	}

	public Integer getDefenceNum() {
		return defenceNum;
	}

	public void setDefenceNum(Integer defenceNum) {
		this.defenceNum = defenceNum;
	}

	public Integer getManorNumLimit() {
		return manorNumLimit;
	}

	public void setManorNumLimit(Integer manorNumLimit) {
		this.manorNumLimit = manorNumLimit;
	}

	public Integer getDefenceLimit() {
		return defenceLimit;
	}

	public void setDefenceLimit(Integer defenceLimit) {
		this.defenceLimit = defenceLimit;
	}

	public Short getHasManorFlag() {
		return hasManorFlag;
	}

	public void setHasManorFlag(Short hasManorFlag) {
		this.hasManorFlag = hasManorFlag;
	}

	public Integer getWallNum() {
		return wallNum;
	}

	public void setWallNum(Integer wallNum) {
		this.wallNum = wallNum;
	}

	public Integer getWallLimit() {
		return wallLimit;
	}

	public void setWallLimit(Integer wallLimit) {
		this.wallLimit = wallLimit;
	}

	public Integer getRoadNum() {
		return roadNum;
	}

	public void setRoadNum(Integer roadNum) {
		this.roadNum = roadNum;
	}

	public Integer getRoadLimit() {
		return roadLimit;
	}

	public void setRoadLimit(Integer roadLimit) {
		this.roadLimit = roadLimit;
	}

	public Short getCityFaceId() {
		return cityFaceId;
	}

	public void setCityFaceId(Short cityFaceId) {
		this.cityFaceId = cityFaceId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Short getIsExistFight() {
		return isExistFight;
	}

	public void setIsExistFight(Short isExistFight) {
		this.isExistFight = isExistFight;
	}

	public Integer getFightId() {
		return fightId;
	}

	public void setFightId(Integer fightId) {
		this.fightId = fightId;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public Integer getSizeId() {
		return sizeId;
	}

	public void setSizeId(Integer sizeId) {
		this.sizeId = sizeId;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}
}
