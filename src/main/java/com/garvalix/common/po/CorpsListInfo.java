/*
 * Describes one corps entry in a list: name, member count and limit, achievement, country placing,
 * leader name, badge and rank. Each value is held as a nullable wrapper or a String with a plain
 * getter and setter.
 */
package com.garvalix.common.po;

import java.io.Serializable;

/**
 * @Description:军团列表信息
 */
public class CorpsListInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer corpsId; // 军团ID
    private String corpsName; // 军团名字
    /**
     * membersNum and membersLimit are set separately, and nothing here keeps the count at or below
     * the limit.
     */
    private Integer membersNum; // 军团成员数量
    private Integer membersLimit; // 军团成员数量上限
    private Integer achieve; // 军团成就
    /**
     * countrySort and rank are two distinct Integer fields, so a caller must set each one; setting
     * one leaves the other untouched.
     */
    private Integer countrySort; // 军团所属国家排名
    private String headLiegeName; // 军团团长名字
    /**
     * Holds a String rather than a numeric id and stores it as passed, null or empty included.
     */
    private String singleName; // 军团徽章
    private Integer rank; // 军团名次
    public Integer getCorpsId() {
        return corpsId;
    }
    public void setCorpsId(Integer corpsId) {
        this.corpsId = corpsId;
    }
    public String getCorpsName() {
        return corpsName;
    }
    public void setCorpsName(String corpsName) {
        this.corpsName = corpsName;
    }
    public Integer getMembersNum() {
        return membersNum;
    }
    public void setMembersNum(Integer membersNum) {
        this.membersNum = membersNum;
    }
    public Integer getAchieve() {
        return achieve;
    }
    public void setAchieve(Integer achieve) {
        this.achieve = achieve;
    }
    public String getHeadLiegeName() {
        return headLiegeName;
    }
    public void setHeadLiegeName(String headLiegeName) {
        this.headLiegeName = headLiegeName;
    }
    public String getSingleName() {
        return singleName;
    }
    public void setSingleName(String singleName) {
        this.singleName = singleName;
    }
    public Integer getMembersLimit() {
        return membersLimit;
    }
    public void setMembersLimit(Integer membersLimit) {
        this.membersLimit = membersLimit;
    }
    public Integer getCountrySort() {
        return countrySort;
    }
    public void setCountrySort(Integer countrySort) {
        this.countrySort = countrySort;
    }
    public Integer getRank() {
        return rank;
    }
    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
