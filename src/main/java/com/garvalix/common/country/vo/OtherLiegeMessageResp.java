/*
 * Carries another liege's profile as message 114. decode fills the fields from a Netty
 * ChannelBuffer, and encode writes them back in the same sequence: four strings, a short, an int,
 * a string, five ints, a short and an int. The buffer holds no field tags, so both methods must
 * keep this order identical. encode gives a default to every field except liegeName and
 * officialName, so a partly filled response can still be sent.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class OtherLiegeMessageResp extends AbstractMessage {

	private String liegeName;
	private String countryName;
	private String officialName;
	private String corpsName;
	private Short liegeRank;
	private Integer repute;
	private String topSort;

	private Integer resourcePlaceNum;
	private Integer resourcePlaceLimit;
	private Integer manorNum;
	private Integer manorNumLimit;
	private Integer cityNum;

	private Short liegeFaceId;
	private Integer otherLiegeId;

	/**
	 * Fixed header for this message type: id 114, sequence 0, compress and encryption flags at 0,
	 * version 1.
	 */
	public OtherLiegeMessageResp() {
		this.messageId = 114;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte) 1;
	}

	@Override
	public void decode(ChannelBuffer okb) {
		// Strings are read with the inherited readString, which pairs with writeString in encode.
		this.liegeName = this.readString(okb);
		this.countryName = this.readString(okb);
		this.officialName = this.readString(okb);
		this.corpsName = this.readString(okb);

		// Short and int reads are auto-boxed into the wrapper fields. Each read advances the
		// buffer's reader index, so moving one line shifts every later field.
		this.liegeRank = okb.readShort();
		this.repute = okb.readInt();
		this.topSort = this.readString(okb);

		this.resourcePlaceNum = okb.readInt();
		this.resourcePlaceLimit = okb.readInt();

		this.manorNum = okb.readInt();
		this.manorNumLimit = okb.readInt();

		this.cityNum = okb.readInt();

		this.liegeFaceId = okb.readShort();
		
		this.otherLiegeId = okb.readInt();

	}

	@Override
	public void encode(ChannelBuffer otb) {
		// liegeName and officialName go to writeString as they are, with no placeholder, unlike
		// the two names written after them.
		this.writeString(otb, this.liegeName);
		// A missing country or corps name is sent as the fixed string "无" instead of null.
		this.writeString(otb, this.countryName == null ? "无" : this.countryName);
		this.writeString(otb, this.officialName);
		this.writeString(otb, this.corpsName == null ? "无" : this.corpsName);

		// A null number is sent as 0. For example, an unset repute still writes the four bytes of
		// int 0, so the reader finds the next field at the right offset.
		otb.writeShort(this.liegeRank == null ? 0 : this.liegeRank);
		otb.writeInt(this.repute == null ? 0 : this.repute);
		// An unset ranking is sent as the text "1000+", so topSort is free text and not a number.
		this.writeString(otb, this.topSort == null ? "1000+" : this.topSort);

		otb.writeInt(this.resourcePlaceNum == null ? 0 : this.resourcePlaceNum);
		otb.writeInt(this.resourcePlaceLimit == null ? 0
				: this.resourcePlaceLimit);

		otb.writeInt(this.manorNum == null ? 0 : this.manorNum);
		otb.writeInt(this.manorNumLimit == null ? 0 : this.manorNumLimit);

		otb.writeInt(this.cityNum == null ? 0 : this.cityNum);

		otb.writeShort(this.liegeFaceId == null ? 0 : this.liegeFaceId);
		
		// Same null-to-0 rule, written with the test reversed.
		otb.writeInt(this.otherLiegeId != null ? this.otherLiegeId : 0);
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Integer getRepute() {
		return repute;
	}

	public void setRepute(Integer repute) {
		this.repute = repute;
	}

	public String getTopSort() {
		return topSort;
	}

	public void setTopSort(String topSort) {
		this.topSort = topSort;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getOfficialName() {
		return officialName;
	}

	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	public String getCorpsName() {
		return corpsName;
	}

	public void setCorpsName(String corpsName) {
		this.corpsName = corpsName;
	}

	public Integer getResourcePlaceNum() {
		return resourcePlaceNum;
	}

	public void setResourcePlaceNum(Integer resourcePlaceNum) {
		this.resourcePlaceNum = resourcePlaceNum;
	}

	public Integer getResourcePlaceLimit() {
		return resourcePlaceLimit;
	}

	public void setResourcePlaceLimit(Integer resourcePlaceLimit) {
		this.resourcePlaceLimit = resourcePlaceLimit;
	}

	public Integer getManorNum() {
		return manorNum;
	}

	public Short getLiegeRank() {
		return liegeRank;
	}

	public void setLiegeRank(Short liegeRank) {
		this.liegeRank = liegeRank;
	}

	public void setManorNum(Integer manorNum) {
		this.manorNum = manorNum;
	}

	public Integer getManorNumLimit() {
		return manorNumLimit;
	}

	public void setManorNumLimit(Integer manorNumLimit) {
		this.manorNumLimit = manorNumLimit;
	}

	public Integer getCityNum() {
		return cityNum;
	}

	public void setCityNum(Integer cityNum) {
		this.cityNum = cityNum;
	}

	public Short getLiegeFaceId() {
		return liegeFaceId;
	}

	public void setLiegeFaceId(Short liegeFaceId) {
		this.liegeFaceId = liegeFaceId;
	}

	public Integer getOtherLiegeId() {
		return otherLiegeId;
	}

	public void setOtherLiegeId(Integer otherLiegeId) {
		this.otherLiegeId = otherLiegeId;
	}

}
