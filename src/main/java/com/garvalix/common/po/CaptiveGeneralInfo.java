/*
 * Carries one captured general's details, such as loyalty, growth, preferred soldier type and
 * surrender status, in a serializable bean whose getters and setters pass each value through
 * unchanged.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class CaptiveGeneralInfo  implements Serializable{
    /**
     * Pinned at 1, so adding or removing fields does not, by version mismatch alone, break
     * deserialization of earlier streams.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A separate field from generalId; the two setters are independent, and nothing checks that
     * the two ids belong together.
     */
    private Integer captiveId;//俘获Id 
    private Integer generalId;//武将ID 
    private String name;//武将名 
    private Integer rank;//等级 
    private Integer grow;//成长
    private Integer loyalty;//忠诚  
    private Short soldierType;//偏好兵种         
    private Short surrenderStatus;//投降状态   
    private Short generalFaceId;//武将的脸Id
    public Integer getCaptiveId() {
        return captiveId;
    }
    public void setCaptiveId(Integer captiveId) {
        this.captiveId = captiveId;
    }
    public Integer getGeneralId() {
        return generalId;
    }
    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Integer getRank() {
        return rank;
    }
    public void setRank(Integer rank) {
        this.rank = rank;
    }
    public Integer getGrow() {
        return grow;
    }
    public void setGrow(Integer grow) {
        this.grow = grow;
    }
    /**
     * Written on one line but works like the other accessors: the stored Integer, null if never
     * set, goes straight out and in.
     */
    public Integer getLoyalty() { return loyalty;}
    public void setLoyalty(Integer loyalty) {this.loyalty = loyalty;}
    public Short getSoldierType() {
        return soldierType;
    }
    public void setSoldierType(Short soldierType) {
        this.soldierType = soldierType;
    }
    /**
     * A Short code with no range check; any value, null included, is stored as given.
     */
    public Short getSurrenderStatus() {
        return surrenderStatus;
    }
    public void setSurrenderStatus(Short surrenderStatus) {
        this.surrenderStatus = surrenderStatus;
    }
    public Short getGeneralFaceId() {
        return generalFaceId;
    }
    public void setGeneralFaceId(Short generalFaceId) {
        this.generalFaceId = generalFaceId;
    }  
}
