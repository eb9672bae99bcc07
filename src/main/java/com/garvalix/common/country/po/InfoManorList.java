/*
 * One row of a player's manor list, serializable and built field by field through setters. It
 * links the manor's name, level and id with its owning player's name, rank, id, portrait and
 * no-fight flag.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

/**
 * 玩家领地信息
 *
 */
public class InfoManorList implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Integer buildingRank;     //领地等级
	
	private String  manorName;        //领地名称
	
	/**
	 * Not marked transient, so it travels in every serialized copy alongside the displayed fields.
	 * Keeping it away from players is up to the code that renders the row.
	 */
	private Integer manorId;		 //领地id  服务器接口需要用，不显示给客户端
	
	private String  liegeName;        //玩家名
	
	private Integer liegeRankId;      //站位
	
	private Integer liegeId;			//liegeId ,not display
	
	private Short faceId;             // 君主头像ID
	
	/**
	 * Any Short besides 0 and 1 passes through unchecked.
	 */
	private Short nofightFlag;		  //是否免战状态     0：不是     1：是
	
	
	
	public String getManorName() {
		return manorName;
	}

	public void setManorName(String manorName) {
		this.manorName = manorName;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Integer getBuildingRank() {
		return buildingRank;
	}

	public void setBuildingRank(Integer buildingRank) {
		this.buildingRank = buildingRank;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Integer getLiegeRankId() {
		return liegeRankId;
	}

	public void setLiegeRankId(Integer liegeRankId) {
		this.liegeRankId = liegeRankId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getFaceId() {
		return faceId;
	}

	public void setFaceId(Short faceId) {
		this.faceId = faceId;
	}

	public Short getNofightFlag() {
		return nofightFlag;
	}

	public void setNofightFlag(Short nofightFlag) {
		this.nofightFlag = nofightFlag;
	}
}
