/*
 * Lists one defending general of a manor with its soldier type, rank, face id, soldier count and
 * soldier id. It is a serializable bean whose accessors pass values straight through.
 */
package com.garvalix.common.po;

import java.io.Serializable;

/**
 * @Description:庄园城防信息
 */
public class ManorDefenseInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    private String name;                            //武将名称
    /**
     * A Short code, while rank below is an Integer; the setters take these wrapper types, so a
     * caller with an int must cast it to Short.
     */
    private Short soldierType;                      //兵种  
    private Integer rank;                           //级别   
    private Short generalFaceId;                    //将领的脸ID
    /**
     * An Integer count with no lower bound; negative values and null are stored as given.
     */
    private Integer soldierNum;                     //士兵数量 该兵种数量
    private Short soldierNameId;                    //士兵ID
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Short getSoldierType() {
        return soldierType;
    }
    public void setSoldierType(Short soldierType) {
        this.soldierType = soldierType;
    }
    public Integer getRank() {
        return rank;
    }
    public void setRank(Integer rank) {
        this.rank = rank;
    }
    public Short getGeneralFaceId() {
        return generalFaceId;
    }
    public void setGeneralFaceId(Short generalFaceId) {
        this.generalFaceId = generalFaceId;
    }
    public Integer getSoldierNum() {
        return soldierNum;
    }
    public void setSoldierNum(Integer soldierNum) {
        this.soldierNum = soldierNum;
    }
    public Short getSoldierNameId() {
        return soldierNameId;
    }
    public void setSoldierNameId(Short soldierNameId) {
        this.soldierNameId = soldierNameId;
    }
}
