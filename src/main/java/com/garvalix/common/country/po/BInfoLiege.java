/*
 * Holds one serializable record of per-role state as boxed fields with plain getters and setters
 * and no logic of its own: identifiers, counters, flags and several timestamps. An object is built
 * empty, with only the online flag and the two currency counts, or with every field except id
 * through one long positional constructor. After that it is read and changed only through the
 * accessors. Every field is a wrapper type, so an unset value is null rather than zero, and code
 * that unboxes it without a check gets a NullPointerException.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM computes one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and data serialized before the change will not
 * read back.
 */
public class BInfoLiege implements Serializable {

	// Fields

	private Integer id;
	/**
	 * roleId, accountId and uniteAccountId are three separate Integer keys. The full constructor
	 * takes them at its start and end, so passing them in the wrong order still compiles.
	 */
	private Integer roleId;
	private Integer accountId;
	private String liegeName;
	/**
	 * The Short fields need a cast when set from a literal: setSex(1) does not compile because
	 * Java will not narrow an int argument to Short, so write setSex((short) 1).
	 */
	private Short liegeFace;
	private Short sex;
	private Short npcFlag;
	private Short countryId;
	private Short officialId;
	private Integer achieve;
	private Integer contribution;
	private Integer cityNum;
	private Integer manorNum;
	private Integer resourcePlaceNum;
	private Short rankId;
	private Integer repute;
	private Integer topSort;
	private Integer corpsId;
	private Integer coinOutput;
	private Integer foodOutput;
	private Integer coinNum;
	private Integer foodNum;
	/**
	 * Nothing here keeps populationNum at or below populationLimit; each setter stores any value,
	 * including null.
	 */
	private Integer populationNum;
	private Integer populationLimit;
	/**
	 * titleNum is not checked against totalTitleNum, in the same way that spaceUsedNum is not
	 * checked against spaceNum.
	 */
	private Integer titleNum;
	private Integer totalTitleNum;
	/**
	 * java.sql.Timestamp is mutable, and the getter returns this same object, so changing the
	 * returned value changes the record too.
	 */
	private Timestamp lastRefreshDate;
	private Integer spaceNum;
	private Integer spaceUsedNum;
	private Short onlineFlag;
	/**
	 * goldNum and silverNum, together with onlineFlag, are the only fields the short constructor
	 * fills.
	 */
	private Integer goldNum;
	private Integer silverNum;

	private Timestamp fgeneralRecruitDate; //上次一般武将招募时间(元宝)
	private Timestamp GFgeneralRecruitDate; //上次金色武将招募时间(元宝)
	private Short nofightFlag;//免战状态(1 无需免疫护盾 2 有免疫护盾 3没有免疫护盾)
	private Timestamp nofightOverTime; // 免战保护结束时间
	private Short newGuide;
	private Timestamp matchDate;
	/**
	 * This field is declared as java.util.Date, unlike the other time fields, which are Timestamp.
	 * A Timestamp can be stored here, but the getter only promises a Date.
	 */
	private java.util.Date payDate; //最后充值日期
	private Integer loginDays; //累计签到天数
	private Timestamp loginDate;//签到时间
	private Short vipId;
	private Integer goldInput; // 元宝充值数
	/**
	 * No code here adds goldInput into sumGoldInput; the caller must keep the running total up to
	 * date.
	 */
	private Integer sumGoldInput;//累计充值元宝
	private Integer uniteAccountId; // 统一帐号表id(对应表t_bang_cpa_info的account_id)

	// Constructors

	/** default constructor */
	public BInfoLiege() {
	}
	/**
	 * Sets three fields, and every other field, id included, stays null. Example: new
	 * BInfoLiege((short) 1, 100, 50) gives getGoldNum() == 100 and getLiegeName() == null.
	 */
	public BInfoLiege(Short onlineFlag, Integer goldNum, Integer silverNum) {
		this.onlineFlag = onlineFlag;
		this.goldNum = goldNum;
		this.silverNum = silverNum;
	}

	/** full constructor */
	public BInfoLiege(Integer roleId, Integer accountId, String liegeName,
			Short liegeFace, Short sex, Short npcFlag, Short countryId,
			Short officialId, Integer achieve, Integer contribution,
			Integer cityNum, Integer manorNum, Integer resourcePlaceNum,
			Short rankId, Integer repute, Integer topSort, Integer corpsId,
			Integer coinOutput, Integer foodOutput, Integer coinNum,
			Integer foodNum, Integer populationNum, Integer populationLimit,
			Integer titleNum, Integer totalTitleNum,
			Timestamp lastRefreshDate, Integer spaceNum, Integer spaceUsedNum, Short onlineFlag,
			Integer goldNum, Integer silverNum,
			Timestamp fgeneralRecruitDate, Timestamp GFgeneralRecruitDate,
			Short nofightFlag, Timestamp nofightOverTime,Short newGuide,
			Timestamp matchDate, Date payDate, Integer loginDays,Timestamp loginDate,Short vipId,Integer goldInput,
			Integer sumGoldInput,Integer uniteAccountId) {
		// Each parameter is copied straight into the field of the same name, and id is left null.
		// Long runs of neighbouring parameters share a type, such as the Integer counts, so a
		// swapped argument compiles and lands in the wrong field without any error.
		this.roleId = roleId;
		this.accountId = accountId;
		this.liegeName = liegeName;
		this.liegeFace = liegeFace;
		this.sex = sex;
		this.npcFlag = npcFlag;
		this.countryId = countryId;
		this.officialId = officialId;
		this.achieve = achieve;
		this.contribution = contribution;
		this.cityNum = cityNum;
		this.manorNum = manorNum;
		this.resourcePlaceNum = resourcePlaceNum;
		this.rankId = rankId;
		this.repute = repute;
		this.topSort = topSort;
		this.corpsId = corpsId;
		this.coinOutput = coinOutput;
		this.foodOutput = foodOutput;
		this.coinNum = coinNum;
		this.foodNum = foodNum;
		this.populationNum = populationNum;
		this.populationLimit = populationLimit;
		this.titleNum = titleNum;
		this.totalTitleNum = totalTitleNum;
		this.lastRefreshDate = lastRefreshDate;
		this.spaceNum = spaceNum;
		this.spaceUsedNum = spaceUsedNum;
		// The short constructor assigns these three fields as well, so both paths fill them the
		// same way.
		this.onlineFlag = onlineFlag;
		this.goldNum = goldNum;
		this.silverNum = silverNum;
		this.fgeneralRecruitDate = fgeneralRecruitDate;
		this.GFgeneralRecruitDate = GFgeneralRecruitDate;
		this.nofightFlag = nofightFlag;
		this.nofightOverTime = nofightOverTime;
		this.newGuide = newGuide;
		this.matchDate = matchDate;
		this.payDate = payDate;
		this.loginDays = loginDays;
		this.loginDate = loginDate;
		this.vipId = vipId;
		this.goldInput = goldInput;
		this.sumGoldInput = sumGoldInput;
		this.uniteAccountId = uniteAccountId;
	}

	// Property accessors

	public Integer getId() {
		// Returns null on every newly constructed object, because no constructor assigns id; only
		// setId gives it a value.
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getRoleId() {
		return this.roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getAccountId() {
		return this.accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public String getLiegeName() {
		return this.liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Short getLiegeFace() {
		return this.liegeFace;
	}

	public void setLiegeFace(Short liegeFace) {
		this.liegeFace = liegeFace;
	}

	public Short getSex() {
		return this.sex;
	}

	public void setSex(Short sex) {
		this.sex = sex;
	}

	public Short getNpcFlag() {
		return this.npcFlag;
	}

	public void setNpcFlag(Short npcFlag) {
		this.npcFlag = npcFlag;
	}

	public Short getCountryId() {
		return this.countryId;
	}

	public void setCountryId(Short countryId) {
		this.countryId = countryId;
	}

	public Short getOfficialId() {
		return this.officialId;
	}

	public void setOfficialId(Short officialId) {
		this.officialId = officialId;
	}

	public Integer getAchieve() {
		return this.achieve;
	}

	public void setAchieve(Integer achieve) {
		this.achieve = achieve;
	}

	public Integer getContribution() {
		return this.contribution;
	}

	public void setContribution(Integer contribution) {
		this.contribution = contribution;
	}

	public Integer getCityNum() {
		return this.cityNum;
	}

	public void setCityNum(Integer cityNum) {
		this.cityNum = cityNum;
	}

	public Integer getManorNum() {
		return this.manorNum;
	}

	public void setManorNum(Integer manorNum) {
		this.manorNum = manorNum;
	}

	public Integer getResourcePlaceNum() {
		return this.resourcePlaceNum;
	}

	public void setResourcePlaceNum(Integer resourcePlaceNum) {
		this.resourcePlaceNum = resourcePlaceNum;
	}

	public Short getRankId() {
		return this.rankId;
	}

	public void setRankId(Short rankId) {
		this.rankId = rankId;
	}

	public Integer getRepute() {
		return this.repute;
	}

	public void setRepute(Integer repute) {
		this.repute = repute;
	}

	public Integer getTopSort() {
		return this.topSort;
	}

	public void setTopSort(Integer topSort) {
		this.topSort = topSort;
	}

	public Integer getCorpsId() {
		return this.corpsId;
	}

	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	public Integer getCoinOutput() {
		return this.coinOutput;
	}

	public void setCoinOutput(Integer coinOutput) {
		this.coinOutput = coinOutput;
	}

	public Integer getFoodOutput() {
		return this.foodOutput;
	}

	public void setFoodOutput(Integer foodOutput) {
		this.foodOutput = foodOutput;
	}

	public Integer getCoinNum() {
		return this.coinNum;
	}

	public void setCoinNum(Integer coinNum) {
		this.coinNum = coinNum;
	}

	public Integer getFoodNum() {
		return this.foodNum;
	}

	public void setFoodNum(Integer foodNum) {
		this.foodNum = foodNum;
	}

	public Integer getPopulationNum() {
		return this.populationNum;
	}

	public void setPopulationNum(Integer populationNum) {
		this.populationNum = populationNum;
	}

	public Integer getPopulationLimit() {
		return this.populationLimit;
	}

	public void setPopulationLimit(Integer populationLimit) {
		this.populationLimit = populationLimit;
	}

	public Integer getTitleNum() {
		return this.titleNum;
	}

	public void setTitleNum(Integer titleNum) {
		this.titleNum = titleNum;
	}

	public Integer getTotalTitleNum() {
		return this.totalTitleNum;
	}

	public void setTotalTitleNum(Integer totalTitleNum) {
		this.totalTitleNum = totalTitleNum;
	}

	public Timestamp getLastRefreshDate() {
		return this.lastRefreshDate;
	}

	public void setLastRefreshDate(Timestamp lastRefreshDate) {
		this.lastRefreshDate = lastRefreshDate;
	}

	public Integer getSpaceNum() {
		return this.spaceNum;
	}

	public void setSpaceNum(Integer spaceNum) {
		this.spaceNum = spaceNum;
	}

	public Integer getSpaceUsedNum() {
		return this.spaceUsedNum;
	}

	public void setSpaceUsedNum(Integer spaceUsedNum) {
		this.spaceUsedNum = spaceUsedNum;
	}

	/**
	 * The value is stored as given; nothing here limits which Short values are allowed.
	 */
	public Short getOnlineFlag() {
		return this.onlineFlag;
	}

	public void setOnlineFlag(Short onlineFlag) {
		this.onlineFlag = onlineFlag;
	}

	public Integer getGoldNum() {
		return this.goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

	public Integer getSilverNum() {
		return this.silverNum;
	}

	public void setSilverNum(Integer silverNum) {
		this.silverNum = silverNum;
	}

	public Timestamp getFgeneralRecruitDate() {
		return fgeneralRecruitDate;
	}
	public void setFgeneralRecruitDate(Timestamp fgeneralRecruitDate) {
		this.fgeneralRecruitDate = fgeneralRecruitDate;
	}
	public Timestamp getGFgeneralRecruitDate() {
		return GFgeneralRecruitDate;
	}
	/**
	 * The parameter starts with a lowercase g, which lets it differ from the field without this.
	 * Bean introspection keeps the name GFgeneralRecruitDate as it is, because its first two
	 * letters are upper case, so tools that map by property name see GFgeneralRecruitDate.
	 */
	public void setGFgeneralRecruitDate(Timestamp gFgeneralRecruitDate) {
		GFgeneralRecruitDate = gFgeneralRecruitDate;
	}

	/**
	 * The value is not checked against the range 1 to 3 given in the field comment; any Short,
	 * including null, is returned as stored.
	 */
	public Short getNofightFlag() {
		return nofightFlag;
	}

	public void setNofightFlag(Short nofightFlag) {
		this.nofightFlag = nofightFlag;
	}

	public Timestamp getNofightOverTime() {
		return nofightOverTime;
	}

	/**
	 * Stores the reference it receives, so if the caller later changes its Timestamp, this record
	 * changes too.
	 */
	public void setNofightOverTime(Timestamp nofightOverTime) {
		this.nofightOverTime = nofightOverTime;
	}

	public Short getNewGuide() {
		return newGuide;
	}

	public void setNewGuide(Short newGuide) {
		this.newGuide = newGuide;
	}

	public Timestamp getMatchDate() {
		return matchDate;
	}

	public void setMatchDate(Timestamp matchDate) {
		this.matchDate = matchDate;
	}
	
	/**
	 * Returns the stored Date object itself; it is mutable, so changing it changes the record.
	 */
	public java.util.Date getPayDate() {
		return payDate;
	}
	public void setPayDate(java.util.Date payDate) {
		this.payDate = payDate;
	}
	
	public Integer getLoginDays() {
		return loginDays;
	}
	/**
	 * No lower or upper bound is applied, so a negative or null count is accepted.
	 */
	public void setLoginDays(Integer loginDays) {
		this.loginDays = loginDays;
	}	


	public Timestamp getLoginDate() {
		return loginDate;
	}
	public void setLoginDate(Timestamp loginDate) {
		this.loginDate = loginDate;
	}
	public Short getVipId() {
		return vipId;
	}
	public void setVipId(Short vipId) {
		this.vipId = vipId;
	}
	public Integer getGoldInput() {
		return goldInput;
	}
	public void setGoldInput(Integer goldInput) {
		this.goldInput = goldInput;
	}	
	public Integer getSumGoldInput() {
		return sumGoldInput;
	}
	/**
	 * Replaces the total outright rather than adding to it.
	 */
	public void setSumGoldInput(Integer sumGoldInput) {
		this.sumGoldInput = sumGoldInput;
	}
	public Integer getUniteAccountId() {
		return uniteAccountId;
	}
	public void setUniteAccountId(Integer uniteAccountId) {
		this.uniteAccountId = uniteAccountId;
	}



}
