/*
 * Describes one general offered in a recruitment list: name, soldier type, attribute values, a
 * list id and a face id. It is a serializable bean whose accessors store and return each value
 * unchanged. Its attribute fields are a subset of GeneralInfo's and share their names and types,
 * but it has no army, experience or cost fields and no general id of its own.
 */
package com.garvalix.common.po;

import java.io.Serializable;

/**
 * @Description:征用列表 武将信息
 */
public class GeneralRecruitInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Named generalName here, while GeneralInfo uses name, so copying between the two needs an
     * explicit mapping for this field.
     */
    private String generalName;             //将领名字
    private Short soldierType;              //对应兵种
    private Integer breakout;               //武力
    private Integer grow;                   //成长
    private Integer power;                   //统帅
    private Integer intellect;               //智慧
    private Integer defence;                 //防御
    private Integer capacity;                 //能力拓展
    /**
     * The only id field this class carries; there is no general id.
     */
    private Integer listId;                  //列表ID
    private Short generalFaceId;           	 //将领的脸ID
    public String getGeneralName() {
        return generalName;
    }
    public void setGeneralName(String generalName) {
        this.generalName = generalName;
    }
    public Short getSoldierType() {
        return soldierType;
    }
    public void setSoldierType(Short soldierType) {
        this.soldierType = soldierType;
    }
    public Integer getBreakout() {
        return breakout;
    }
    public void setBreakout(Integer breakout) {
        this.breakout = breakout;
    }
    public Integer getGrow() {
        return grow;
    }
    public void setGrow(Integer grow) {
        this.grow = grow;
    }
    public Integer getPower() {
        return power;
    }
    public void setPower(Integer power) {
        this.power = power;
    }
    public Integer getIntellect() {
        return intellect;
    }
    public void setIntellect(Integer intellect) {
        this.intellect = intellect;
    }
    public Integer getDefence() {
        return defence;
    }
    public void setDefence(Integer defence) {
        this.defence = defence;
    }
    public Integer getCapacity() {
        return capacity;
    }
    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }
    public Integer getListId() {
        return listId;
    }
    public void setListId(Integer listId) {
        this.listId = listId;
    }
    public Short getGeneralFaceId() {
        return generalFaceId;
    }
    public void setGeneralFaceId(Short generalFaceId) {
        this.generalFaceId = generalFaceId;
    }
}
