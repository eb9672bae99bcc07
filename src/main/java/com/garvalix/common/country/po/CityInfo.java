/*
 * Mutable bean for one city row: boxed ids, a size id, a fight status and a name. Every field
 * starts null, so a caller that unboxes a getter must check for null first.
 */
package com.garvalix.common.country.po;

public class CityInfo {

	private Integer id;

	private Integer countryId;

	private Integer sizeId;

	private Short fightStatus;

	private String cityName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Short getFightStatus() {
		return fightStatus;
	}

	public void setFightStatus(Short fightStatus) {
		this.fightStatus = fightStatus;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
