/*
 * Reply, message id 214, with a country's science summary: three name strings, five ints for
 * points and the attack, defence and resource values, then rank and flag id as shorts. decode
 * reads in exactly the order encode writes. Null numbers are encoded as 0, so a receiver cannot
 * distinguish unset from zero.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryScienceMessageResp extends AbstractMessage {
	private String countryName; // 国家名
	private String singleName; // 爵位名称
	private String sizeName; // 国土名称
	private Integer points; // 科技点
	private Integer assingnableMark; // 可分配点
	private Integer attackAdd; // 全国行军速度提升m%，千人耗损c点资源
	private Integer defenceAdd; // 城池/城镇耐久增加m%，守军上限增加n
	private Integer resourceAdd; // 资源产量增加m%
	private Short counScienceRank; // 国家科技等级;
	private Short countryFaceId; // 国旗编号

	public CountryScienceMessageResp() {
		messageId = 214;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	/**
	 * After the three strings, the fixed part is five ints and two shorts: 5×4 + 2×2 = 24 bytes.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		countryName = this.readString(ib);
		singleName = this.readString(ib);
		sizeName = this.readString(ib);
		points = ib.readInt();
		assingnableMark = ib.readInt();
		attackAdd = ib.readInt();
		defenceAdd = ib.readInt();
		resourceAdd = ib.readInt();
		counScienceRank = ib.readShort();
		countryFaceId = ib.readShort();
	}

	/**
	 * Each guard turns null into 0. For example, a reply with only points=12 set writes 12,0,0,0,0
	 * for the ints and 0,0 for the shorts.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		this.writeString(ob, countryName);
		this.writeString(ob, singleName);
		this.writeString(ob, sizeName);

		ob.writeInt(points == null ? 0 : points);
		ob.writeInt(assingnableMark == null ? 0 : assingnableMark);
		ob.writeInt(attackAdd == null ? 0 : attackAdd);
		ob.writeInt(defenceAdd == null ? 0 : defenceAdd);
		ob.writeInt(resourceAdd == null ? 0 : resourceAdd);
		// These two shorts close the message, as they do in CountryMessageResp. Each Short is
		// unboxed and widened for writeShort, which keeps the low 16 bits.
		ob.writeShort(counScienceRank == null ? 0 : counScienceRank);
		ob.writeShort(countryFaceId == null ? 0 : countryFaceId);
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public Integer getAssingnableMark() {
		return assingnableMark;
	}

	public void setAssingnableMark(Integer assingnableMark) {
		this.assingnableMark = assingnableMark;
	}

	public Integer getAttackAdd() {
		return attackAdd;
	}

	public void setAttackAdd(Integer attackAdd) {
		this.attackAdd = attackAdd;
	}

	public Integer getDefenceAdd() {
		return defenceAdd;
	}

	public void setDefenceAdd(Integer defenceAdd) {
		this.defenceAdd = defenceAdd;
	}

	public Integer getResourceAdd() {
		return resourceAdd;
	}

	public void setResourceAdd(Integer resourceAdd) {
		this.resourceAdd = resourceAdd;
	}

	public Short getCounScienceRank() {
		return counScienceRank;
	}

	public void setCounScienceRank(Short counScienceRank) {
		this.counScienceRank = counScienceRank;
	}

	public Short getCountryFaceId() {
		return countryFaceId;
	}

	public void setCountryFaceId(Short countryFaceId) {
		this.countryFaceId = countryFaceId;
	}
}
