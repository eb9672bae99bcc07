/*
 * A serializable row for a country's member ranking, pairing a player's id, name and level with
 * official post, contribution and merit. It holds values only, and any ordering of rows is done by
 * the code that builds the list.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

public class MemberSortInfo implements Serializable{

	private static final long serialVersionUID = 1L;
		
	/**
	 * The level is a Short here while FgeneralInfo keeps rank as an Integer, so copying between
	 * them needs a cast that wraps above 32767.
	 */
	private Short  rank;            //玩家等级
	
	private String liegeName;       //玩家名称
	
	private String officialName;    //官职名称    没有官职则为“====无君主和国家称谓暂====”
	
	private Integer contribution;   //贡献值
	
	private Integer achieve;        //功勋
	
	private Integer liegeId;		//liegeId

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

	public Integer getContribution() {
		return contribution;
	}

	public void setContribution(Integer contribution) {
		this.contribution = contribution;
	}

	public Integer getAchieve() {
		return achieve;
	}

	public void setAchieve(Integer achieve) {
		this.achieve = achieve;
	}

	public Short getRank() {
		return rank;
	}

	public void setRank(Short rank) {
		this.rank = rank;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}	
	
}
