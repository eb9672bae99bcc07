/*
 * Serializable holder for a liege's details: names, sex, rank, online flag, id, hatred count and
 * starting rank. Fields are boxed types left null until set, and the class has only getters and
 * setters.
 */
package com.garvalix.common.mail.po;

import java.io.Serializable;

public class LiegeInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized forms readable across recompiles while the fields
	 * stay compatible, so change it only when breaking that form.
	 */
	private static final long serialVersionUID = 1L;
	private String liegeName;
	private String singleName;
	private Short sex;
	private Short rankId;
	private Short onlineFlag;
	private Integer liegeId;
	private Integer hatredNum;
	/**
	 * beginLiegeRank is kept apart from rankId, so two rank values can be carried at once.
	 */
	private Short beginLiegeRank;

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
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

	public Short getRankId() {
		return rankId;
	}

	public void setRankId(Short rankId) {
		this.rankId = rankId;
	}

	public Short getOnlineFlag() {
		return onlineFlag;
	}

	public void setOnlineFlag(Short onlineFlag) {
		this.onlineFlag = onlineFlag;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getHatredNum() {
		return hatredNum;
	}

	public void setHatredNum(Integer hatredNum) {
		this.hatredNum = hatredNum;
	}

	public Short getBeginLiegeRank() {
		return beginLiegeRank;
	}

	public void setBeginLiegeRank(Short beginLiegeRank) {
		this.beginLiegeRank = beginLiegeRank;
	}
}
