/*
 * Holds one world-boss event entry: its time window; the monster's id, face, rank, name and
 * description; an open flag, reward text, kill count and remaining time; plus a row number and the
 * legion (liege) it is shown for. It is a plain holder with no encoding or serialization.
 */
package com.garvalix.common.fight.po;

public class WorldBossFightInfo {
	/**
	 * beginTime and endTime are kept as Strings, so no date parsing or ordering check happens
	 * here.
	 */
	private String								beginTime;			// 开始时间
	private String								endTime;			// 结束时间
	private Integer								monsterId;			// 怪物id
	private Integer								faceId;				// 形象id
	/**
	 * Stored as an Integer here, while SituationGeneralInfo keeps its rank as a Short.
	 */
	private Integer								rank;				// 怪物等级
	private String								name;				// 名字
	private String								memo;				// 说明
	private Short								openFlag;
	private String								rewards;			// 击杀后可获得的奖励
	private Integer								killNum;			//击杀数量
	/**
	 * Set directly rather than computed from beginTime and endTime; whoever fills the object
	 * supplies it.
	 */
	private Integer								remainderTime;		// 剩余时间
	/**
	 * rowNum is separate from rank and liegeRank, and nothing here ties them together.
	 */
	private Integer								rowNum;
	private Integer								liegeId;			//军团
	private String								liegeName;			//军团名称
	private Integer								liegeRank;			//军团等级

	// getter u.stter
	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Integer getFaceId() {
		return faceId;
	}

	public void setFaceId(Integer faceId) {
		this.faceId = faceId;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRewards() {
		return rewards;
	}

	public void setRewards(String rewards) {
		this.rewards = rewards;
	}

	public Integer getKillNum() {
		return killNum;
	}

	public void setKillNum(Integer killNum) {
		this.killNum = killNum;
	}

	public Integer getRemainderTime() {
		return remainderTime;
	}

	public void setRemainderTime(Integer remainderTime) {
		this.remainderTime = remainderTime;
	}

	public Integer getRowNum() {
		return rowNum;
	}

	public void setRowNum(Integer rowNum) {
		this.rowNum = rowNum;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getMonsterId() {
		return monsterId;
	}

	public void setMonsterId(Integer monsterId) {
		this.monsterId = monsterId;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Integer getLiegeRank() {
		return liegeRank;
	}

	public void setLiegeRank(Integer liegeRank) {
		this.liegeRank = liegeRank;
	}

	public Short getOpenFlag() {
		return openFlag;
	}

	public void setOpenFlag(Short openFlag) {
		this.openFlag = openFlag;
	}

}
