/*
 * A serializable row for a player ranking list. It pairs a player's id, name, level and sex with
 * the country name, official post and ruler title. Setters store values as given and getters
 * return them unchanged.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class LiegeSortInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String countryName;     //国家名称
	
	private String liegeName;       //玩家名称
	
	private String officialName;    //官职名称     没有官职则为“====无君主和国家称谓暂====”
	
	/**
	 * A Short caps the level at 32767, and a larger int cast into it wraps around.
	 */
	private Short  rank;             //玩家等级
	
	private String singleName;		 //君主或皇帝称谓
	
	/**
	 * Stored as a Short code with no mapping in this class; its meaning comes from whoever fills
	 * the row.
	 */
	private Short sex;   			//性别
	
	private Integer liegeId;		//君主id	

	public String getOfficialName() {
		return officialName;
	}

	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public Short getRank() {
		return rank;
	}

	public void setRank(Short rank) {
		this.rank = rank;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public Short getSex() {
		return sex;
	}

	public void setSex(Short sex) {
		this.sex = sex;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	
}
