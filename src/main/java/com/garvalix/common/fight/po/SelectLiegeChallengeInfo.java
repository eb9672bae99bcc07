/*
 * Gathers a liege's challenge-ranking view: today's and yesterday's rank and march value,
 * challenge counts, reward text, and three lists of fight descriptions, challenged lieges and
 * ranking rows. It is a plain holder with no wire encoding. The list setters store the caller's
 * list reference as given and the getters return that same reference, so edits made through either
 * side are shared.
 */
package com.garvalix.common.fight.po;

import java.util.List;

public class SelectLiegeChallengeInfo 
{
	/**
	 * sort and sortId are separate fields, and this class never relates one to the other.
	 */
	private Integer								sort;
	private Integer								successNum;			// 成功数量
	private List<ProcessDescInfo>				processDesc;
	private Integer								challengeNum;		// 已挑战次数
	private Integer								marchValue;			// 行军力
	private String								rewards;			// 排名可获得的奖励
	/**
	 * Stored alongside marchValue; neither value is computed from the other here.
	 */
	private Integer								yesterdayMarchValue;// 昨天的行军力
	private Integer								sortId;
	/**
	 * Stored independently of challengeNum, since nothing here derives one from the other, so
	 * whoever fills the object keeps the two consistent.
	 */
	private Integer								remainderChallengeNum;
	private Integer								yesterdaySort; 
	private List<LiegeMarchInfo>				challengedLiegeInfoList;
	private List<LiegeSortInfo>					liegeSortInfoList;
	
	//getter und setter
	public List<LiegeSortInfo> getLiegeSortInfoList() {
		return liegeSortInfoList;
	}
	public void setLiegeSortInfoList(List<LiegeSortInfo> liegeSortInfoList) {
		this.liegeSortInfoList = liegeSortInfoList;
	}
	public Integer getRemainderChallengeNum() {
		return remainderChallengeNum;
	}
	public void setRemainderChallengeNum(Integer remainderChallengeNum) {
		this.remainderChallengeNum = remainderChallengeNum;
	}
	public Integer getYesterdaySort() {
		return yesterdaySort;
	}
	public void setYesterdaySort(Integer yesterdaySort) {
		this.yesterdaySort = yesterdaySort;
	}
	public List<LiegeMarchInfo> getChallengedLiegeInfoList() {
		return challengedLiegeInfoList;
	}
	public void setChallengedLiegeInfoList(
			List<LiegeMarchInfo> challengedLiegeInfoList) {
		this.challengedLiegeInfoList = challengedLiegeInfoList;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	public Integer getSuccessNum() {
		return successNum;
	}
	public void setSuccessNum(Integer successNum) {
		this.successNum = successNum;
	}
	public List<ProcessDescInfo> getProcessDesc() {
		return processDesc;
	}
	public void setProcessDesc(List<ProcessDescInfo> processDesc) {
		this.processDesc = processDesc;
	}
	public Integer getChallengeNum() {
		return challengeNum;
	}
	public void setChallengeNum(Integer challengeNum) {
		this.challengeNum = challengeNum;
	}
	public Integer getMarchValue() {
		return marchValue;
	}
	public void setMarchValue(Integer marchValue) {
		this.marchValue = marchValue;
	}
	public String getRewards() {
		return rewards;
	}
	public void setRewards(String rewards) {
		this.rewards = rewards;
	}
	public Integer getYesterdayMarchValue() {
		return yesterdayMarchValue;
	}
	public void setYesterdayMarchValue(Integer yesterdayMarchValue) {
		this.yesterdayMarchValue = yesterdayMarchValue;
	}
	public Integer getSortId() {
		return sortId;
	}
	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}
	
	
	
}
