/*
 * Holds one country's display and bonus values as a serializable bean. Each field is set through
 * its setter and read back through its getter, and no logic links any two fields. Every field is a
 * boxed type that starts as null, so a caller that unboxes a getter result before the setter has
 * run gets a NullPointerException.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class CountryInfo implements Serializable{

	/**
	 * The id is fixed at 1, so Java serialization still accepts streams written before a field was
	 * added, and leaves that new field null. Changing a field's type breaks those older streams.
	 */
	private static final long serialVersionUID = 1L;

	private Integer attackAdd;         //国家攻击加成
	
	private Integer cityNum;           //国家城市数
	
	private Short  counScienceRank;     //国家科技等级
	
	private Integer   countryId;        //国家编号
	
	private String  countryName;       //国家名称
	
	/**
	 * Stored as a Short flag, and nothing here rejects values other than 0 and 1, so callers must
	 * keep to that pair.
	 */
	private Short   countryStatus;     //国家状态：0：可以选择  1：不可以选择
	
	private Integer defenceAdd;        //国家防守加成    
	
	private String singleName;			//君主或皇帝称谓
		
	private String sizeName;			//国家大小称谓
	
	private Integer resourceAdd;        //国家资源加成
	
	private Integer LiegeNum;			//该国家玩家总数
	
	private Short selfFlag;				//本国标志：0：不是本国 1：是本国
	
	private Short faceId;

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}



	public Short getCounScienceRank() {
		return counScienceRank;
	}

	public void setCounScienceRank(Short counScienceRank) {
		this.counScienceRank = counScienceRank;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public Integer getCityNum() {
		return cityNum;
	}

	public void setCityNum(Integer cityNum) {
		this.cityNum = cityNum;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public Short getCountryStatus() {
		return countryStatus;
	}

	public void setCountryStatus(Short countryStatus) {
		this.countryStatus = countryStatus;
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

	public Integer getLiegeNum() {
		return LiegeNum;
	}

	/**
	 * The parameter differs from the field only in case, so the bare assignment writes the field
	 * without needing this.
	 */
	public void setLiegeNum(Integer liegeNum) {
		LiegeNum = liegeNum;
	}

	public Short getSelfFlag() {
		return selfFlag;
	}

	public void setSelfFlag(Short selfFlag) {
		this.selfFlag = selfFlag;
	}

	public Short getFaceId() {
		return faceId;
	}

	public void setFaceId(Short faceId) {
		this.faceId = faceId;
	}
}
