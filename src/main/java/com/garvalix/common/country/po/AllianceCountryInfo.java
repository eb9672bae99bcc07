/*
 * Plain bean pairing a country name with a city count. Both stay null until set, and unboxing a
 * null count throws.
 */
package com.garvalix.common.country.po;

public class AllianceCountryInfo {

	private String countryName;

	private Integer cityNum;

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public Integer getCityNum() {
		return cityNum;
	}

	public void setCityNum(Integer cityNum) {
		this.cityNum = cityNum;
	}

}
