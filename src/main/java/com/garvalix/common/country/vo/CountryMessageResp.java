/*
 * Carries a country summary reply, message id 86, as five strings followed by seven ints and two
 * shorts. decode reads the fields in exactly the order encode writes them. Any field that is added
 * or moved must change both methods in step, or every later field is read from the wrong offset.
 * encode writes 0 for any null number, so a receiver cannot tell an unset count from a real zero.
 * Strings go through the inherited readString and writeString helpers.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryMessageResp extends AbstractMessage {
	private String countryName; // 国家名
	private String singleName; // 爵位名称
	private String kingName; // 国王名称
	private String sizeName; // 国土名称
	private String cityName; // 王城名称
	private Integer xCoordinate; // 王城x坐标
	private Integer yCoordinate; // 王城y坐标
	private Integer efficiency; // 当日竞技排名
	private Integer topSort; // 竞技最高排名
	private Integer cityNum; // 拥有城池
	private Integer totalCityNum; // 剩余城池
	private Integer liegeNum; // 附庸数

	private Short counScienceRank; // 国家科技等级;
	private Short countryFaceId; // 国旗编号

	/**
	 * Sets the header values held in AbstractMessage fields: sequence 0, compress 0, encryption 0,
	 * version 1. Among the classes here, only messageId differs.
	 */
	public CountryMessageResp() {
		messageId = 86;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	/**
	 * After the five strings, the fixed part is seven 4-byte ints and two 2-byte shorts, 7×4 + 2×2
	 * = 32 bytes. Netty's readInt and readShort throw IndexOutOfBoundsException when the buffer
	 * holds fewer readable bytes than they need.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		countryName = this.readString(ib);
		singleName = this.readString(ib);
		kingName = this.readString(ib);
		sizeName = this.readString(ib);
		cityName = this.readString(ib);
		xCoordinate = ib.readInt();
		yCoordinate = ib.readInt();
		efficiency = ib.readInt();
		topSort = ib.readInt();
		cityNum = ib.readInt();
		totalCityNum = ib.readInt();
		liegeNum = ib.readInt();
		counScienceRank = ib.readShort();
		countryFaceId = ib.readShort();
	}

	/**
	 * The null-to-zero guards let a partly filled reply be sent. For example, with only cityNum=3
	 * set, the int block goes out as 0,0,0,0,3,0,0.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, countryName);
		this.writeString(ob, singleName);
		this.writeString(ob, kingName);
		this.writeString(ob, sizeName);
		this.writeString(ob, cityName);
		ob.writeInt(xCoordinate == null ? 0 : xCoordinate);
		ob.writeInt(yCoordinate == null ? 0 : yCoordinate);
		ob.writeInt(efficiency == null ? 0 : efficiency);
		ob.writeInt(topSort == null ? 0 : topSort);
		ob.writeInt(cityNum == null ? 0 : cityNum);
		ob.writeInt(totalCityNum == null ? 0 : totalCityNum);
		ob.writeInt(liegeNum == null ? 0 : liegeNum);
		// writeShort takes an int, so the Short is unboxed and widened, and only its low 16 bits
		// are written.
		ob.writeShort(counScienceRank == null ? 0 : counScienceRank);
		ob.writeShort(countryFaceId == null ? 0 : countryFaceId);
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getKingName() {
		return kingName;
	}

	public void setKingName(String kingName) {
		this.kingName = kingName;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * The accessors are named getxCoordinate and setxCoordinate, with a lower-case x matching the
	 * field; the y pair below follows the same pattern.
	 */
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

	public Integer getEfficiency() {
		return efficiency;
	}

	public void setEfficiency(Integer efficiency) {
		this.efficiency = efficiency;
	}

	public Integer getTopSort() {
		return topSort;
	}

	public void setTopSort(Integer topSort) {
		this.topSort = topSort;
	}

	public Integer getCityNum() {
		return cityNum;
	}

	public void setCityNum(Integer cityNum) {
		this.cityNum = cityNum;
	}

	public Integer getTotalCityNum() {
		return totalCityNum;
	}

	public void setTotalCityNum(Integer totalCityNum) {
		this.totalCityNum = totalCityNum;
	}

	public Integer getLiegeNum() {
		return liegeNum;
	}

	public void setLiegeNum(Integer liegeNum) {
		this.liegeNum = liegeNum;
	}

	public Short getCounScienceRank() {
		return counScienceRank;
	}

	public void setCounScienceRank(Short counScienceRank) {
		this.counScienceRank = counScienceRank;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public Short getCountryFaceId() {
		return countryFaceId;
	}

	public void setCountryFaceId(Short countryFaceId) {
		this.countryFaceId = countryFaceId;
	}
}
