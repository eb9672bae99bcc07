/*
 * Mutable bean for a city as a country lists it: an id, a name and an x, y position. All four
 * fields are boxed and null until set.
 */
package com.garvalix.common.po;

public class CountryCityInfo {

	private Integer cityId;

	private String cityName;

	/**
	 * Either coordinate can be unset on its own.
	 */
	private Integer coordinateX;

	private Integer coordinateY;

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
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

}
