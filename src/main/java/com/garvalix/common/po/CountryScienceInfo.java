/*
 * Holds one country research entry: id, name, rank, face id, the amount currently put in and its
 * cap. Each getter and setter stores and returns its value unchanged.
 */
package com.garvalix.common.po;

import java.io.Serializable;

/**
 * @Description: 国家科研信息
 */
public class CountryScienceInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * 科研ID
     */
    private Short ScienceId;
    /**
     * 科研名称
     */
    private String scienceName;
    /**
     * 科研等级
     */
    private Integer scienceRank;
    /**
     * 科研的脸ID
     */
    private Short scienceFaceId;
    /**
     * 当前注入资源
     */
    private Integer curCoinNum;
    /**
     * 注入资源上限
     */
    private Integer coinLimit;
   

    public Short getScienceId() {
        return ScienceId;
    }
    public void setScienceId(Short scienceId) {
        // The parameter differs from the field only by case, so this assignment reaches the field
        // without a this prefix.
        ScienceId = scienceId;
    }
    public String getScienceName() {
        return scienceName;
    }
    public void setScienceName(String scienceName) {
        this.scienceName = scienceName;
    }
    public Integer getScienceRank() {
        return scienceRank;
    }
    public void setScienceRank(Integer scienceRank) {
        this.scienceRank = scienceRank;
    }
    public Short getScienceFaceId() {
        return scienceFaceId;
    }
    public void setScienceFaceId(Short scienceFaceId) {
        this.scienceFaceId = scienceFaceId;
    }
    public Integer getCurCoinNum() {
        return curCoinNum;
    }
    public void setCurCoinNum(Integer curCoinNum) {
        this.curCoinNum = curCoinNum;
    }
    public Integer getCoinLimit() {
        return coinLimit;
    }
    public void setCoinLimit(Integer coinLimit) {
        this.coinLimit = coinLimit;
    }
}
