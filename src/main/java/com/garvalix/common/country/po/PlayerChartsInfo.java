/*
 * One entry of a player leaderboard, serializable and filled through setters. Besides the player's
 * id, name, title and country, it holds merit, city count and repute separately, plus a single
 * value and a sort code that say which of those the chart shows. The class keeps no link between
 * sort and value, so whoever fills the entry must copy the matching figure into value, and
 * changing sort later leaves value as it was.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class PlayerChartsInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Integer achieve;               //功勋
	
	private Integer cityNum;               //城市数
	
	private String  countryName;           //国家名称
	
	private Integer liegeId;				 //玩家Id, liege id,不显示，仅服务器处理
	
	private String liegeName;            //玩家名称
	
	private Integer rank;                  //天朝排名

	private Integer repute;                 //声望
	
	/**
	 * For example, with sort 2 the entry should carry cityNum in value, so a player with 5 cities
	 * gets value 5 while achieve and repute keep their own numbers.
	 */
	private Integer value;               //根据sort不同显示为功勋，城市，声望
	
	private  String singleName;          //该玩家称谓
	
	private Integer sort;                 //排行榜类型    1：功勋     2：领地     3：声望
	
	private Integer countryId;
	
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

	public Integer getAchieve() {
		return achieve;
	}

	public void setAchieve(Integer achieve) {
		this.achieve = achieve;
	}

	public Integer getCityNum() {
		return cityNum;
	}

	public void setCityNum(Integer cityNum) {
		this.cityNum = cityNum;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}
}
