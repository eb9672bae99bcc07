/*
 * Carries a city's detail record as network message 328: its name, map coordinates, size and
 * region names, defence cap, rate, soldier range, repute, gift caps, wall count and icon id.
 * encode writes the fields into a ChannelBuffer in one fixed order, and decode reads them back in
 * that same order. The two methods must therefore change together, or every later field is
 * misread. An absent number goes out as 0 and an absent icon as -1, so a receiver cannot tell an
 * unset value from a real one.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityDetailMessageResp extends AbstractMessage {

	/**
	 * 城市名称
	 */
	private String cityName; 

	/**
	 * X坐标
	 */
	private Integer coordinateX;
	
	/**
	 * Y坐标
	 */
	private Integer coordinateY;

	/**
	 * 城市规模
	 */
	private String sizeName;

	/**
	 * 所属郡名称
	 */
	private String singleName; 
	
	/**
	 * 防守上限
	 */
	private Integer defenceNum; 
	
	/**
	 * 商价
	 */
	private Integer rate; 
	
	/**
	 * 士兵下限
	 */
	private Integer fgeneralDownNum; 
	
	/**
	 * 士兵上限
	 */
	private Integer fgeneralUpNum; 
	
	/**
	 * 声望
	 */
	private Integer repute; 

	/**
	 * 赠送钱粮上限
	 */
	private Integer giveCoinNum; 

	/**
	 * 赠送粮草上限
	 */
	private Integer giveFoodNum; 
	
	/**
	 * 城墙数量
	 */
	private Integer wallNum;
	
	/**
	 * 城池图标
	 */
	private Short cityFaceId;
	
	/**
	 * Stamps every new instance with message id 328 and the default header: sequence 0, no
	 * compression, no encryption and version 1.
	 */
	public CityDetailMessageResp() {
		this.messageId = 328;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		// Wire layout read here is one string, two 4-byte ints, two strings, eight 4-byte ints,
		// and then a 2-byte short. Each read advances the buffer's reader index, so fields are
		// told apart only by position.
		this.cityName = this.readString(ib);
		this.coordinateX = ib.readInt();
		this.coordinateY = ib.readInt();
		this.sizeName = this.readString(ib);
		this.singleName = this.readString(ib);
		this.defenceNum = ib.readInt();
		this.rate = ib.readInt();
		this.fgeneralDownNum = ib.readInt();
		this.fgeneralUpNum = ib.readInt(); 
		this.repute = ib.readInt();
		this.giveCoinNum = ib.readInt();
		this.giveFoodNum = ib.readInt();
		this.wallNum = ib.readInt();
		// Because encode sends defaults as ordinary numbers, a decoded instance holds non-null
		// numbers even where the sender's fields were null.
		this.cityFaceId = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Strings go through the inherited writeString helper. Numbers are written directly, so
		// that a null can be swapped for a default first.
		this.writeString(ob, cityName);
		ob.writeInt(this.coordinateX == null ? 0 : this.coordinateX);
		ob.writeInt(this.coordinateY == null ? 0 : this.coordinateY);
		this.writeString(ob, this.sizeName);
		this.writeString(ob, this.singleName);
		ob.writeInt(this.defenceNum == null ? 0 : this.defenceNum);
		ob.writeInt(this.rate == null ? 0 : this.rate);
		ob.writeInt(this.fgeneralDownNum == null ? 0 : this.fgeneralDownNum);
		ob.writeInt(this.fgeneralUpNum == null ? 0 : this.fgeneralUpNum);
		ob.writeInt(this.repute == null ? 0 : this.repute);
		ob.writeInt(this.giveCoinNum == null ? 0 : this.giveCoinNum);
		ob.writeInt(this.giveFoodNum == null ? 0 : this.giveFoodNum);
		ob.writeInt(this.wallNum == null ? 0 : this.wallNum);
		// The icon id defaults to -1 rather than 0 when unset, and writeShort keeps only the low
		// 16 bits of its int argument.
		ob.writeShort(this.cityFaceId == null ? -1 : this.cityFaceId);
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Integer getCoordinateX() {
		return coordinateX;
	}

	public void setCoordinateX(Integer coordinateX) {
		this.coordinateX = coordinateX;
	}

	public Integer getCoordinateY() {
		return coordinateY;
	}

	public void setCoordinateY(Integer coordinateY) {
		this.coordinateY = coordinateY;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public Integer getDefenceNum() {
		return defenceNum;
	}

	public void setDefenceNum(Integer defenceNum) {
		this.defenceNum = defenceNum;
	}

	public Integer getRate() {
		return rate;
	}

	public void setRate(Integer rate) {
		this.rate = rate;
	}

	public Integer getFgeneralDownNum() {
		return fgeneralDownNum;
	}

	public void setFgeneralDownNum(Integer fgeneralDownNum) {
		this.fgeneralDownNum = fgeneralDownNum;
	}

	public Integer getFgeneralUpNum() {
		return fgeneralUpNum;
	}

	public void setFgeneralUpNum(Integer fgeneralUpNum) {
		this.fgeneralUpNum = fgeneralUpNum;
	}

	public Integer getRepute() {
		return repute;
	}

	public void setRepute(Integer repute) {
		this.repute = repute;
	}

	public Integer getGiveCoinNum() {
		return giveCoinNum;
	}

	public void setGiveCoinNum(Integer giveCoinNum) {
		this.giveCoinNum = giveCoinNum;
	}

	public Integer getGiveFoodNum() {
		return giveFoodNum;
	}

	public void setGiveFoodNum(Integer giveFoodNum) {
		this.giveFoodNum = giveFoodNum;
	}

	public Short getCityFaceId() {
		return cityFaceId;
	}

	public void setCityFaceId(Short cityFaceId) {
		this.cityFaceId = cityFaceId;
	}

	public Integer getWallNum() {
		return wallNum;
	}

	public void setWallNum(Integer wallNum) {
		this.wallNum = wallNum;
	}
}
