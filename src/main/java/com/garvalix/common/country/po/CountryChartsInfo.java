/*
 * Carries one row of country chart data, a name, a size label, city and member counts and a rank,
 * with plain accessors and no logic.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class CountryChartsInfo implements Serializable{

	/**
	 * Fixed at 1L so that data serialized earlier still reads back after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String countryName;
	private String sizeName;
	private Integer cityNum;
	private Integer liegeNum;
	/**
	 * A Short field, so setting it from a literal needs a (short) cast; unset, it is null.
	 */
	private Short counScienceRank;

	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public String getSizeName() {
		return sizeName;
	}
	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}
	public Integer getCityNum() {
		return cityNum;
	}
	public void setCityNum(Integer cityNum) {
		this.cityNum = cityNum;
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
	
}
