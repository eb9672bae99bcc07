/*
 * Holds one liege's march entry for a fight. It has liege and general identity and faces, march
 * value, soldier count, two ordering fields, the fight id, and the account and server ids. Unlike
 * most classes here it does not implement Serializable.
 */
package com.garvalix.common.fight.po;

public class LiegeMarchInfo {

    /**
     * The field has no label. It is read and written only through getLiegeId and setLiegeId.
     */
    private Integer liegeId;

    private Integer generalsId;

    private String liegeName;

    private Integer liegeFaceId;

    private Integer marchValue;

    private Integer soldierNum;

    private String generalsName;

    private Integer generalsFaceId;

    /**
     * sort and sortId are two independent Integers, and setting one does not change the other.
     */
    private Integer sort;

    // 排序ID
    private Integer sortId;

    /**
     * Fight id with no label. It is stored as given.
     */
    private Integer fightId;

    // 账号ID
    private Integer accId;

    // 服务器ID
    private Integer serverId;

    /**
     * The unlabelled ordering value, kept apart from sortId.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getGeneralsFaceId() {
        return generalsFaceId;
    }

    public void setGeneralsFaceId(Integer generalsFaceId) {
        this.generalsFaceId = generalsFaceId;
    }

    public String getGeneralsName() {
        return generalsName;
    }

    public void setGeneralsName(String generalsName) {
        this.generalsName = generalsName;
    }

    public Integer getSoldierNum() {
        return soldierNum;
    }

    public void setSoldierNum(Integer soldierNum) {
        this.soldierNum = soldierNum;
    }

    public Integer getMarchValue() {
        return marchValue;
    }

    public void setMarchValue(Integer marchValue) {
        this.marchValue = marchValue;
    }

    public Integer getLiegeFaceId() {
        return liegeFaceId;
    }

    public void setLiegeFaceId(Integer liegeFaceId) {
        this.liegeFaceId = liegeFaceId;
    }

    public String getLiegeName() {
        return liegeName;
    }

    public void setLiegeName(String liegeName) {
        this.liegeName = liegeName;
    }

    public Integer getGeneralsId() {
        return generalsId;
    }

    public void setGeneralsId(Integer generalsId) {
        this.generalsId = generalsId;
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Integer getFightId() {
        return fightId;
    }

    public void setFightId(Integer fightId) {
        this.fightId = fightId;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    /**
     * accId and serverId are stored side by side. The class does not tie them together or check
     * them.
     */
    public Integer getAccId() {
        return accId;
    }

    public void setAccId(Integer accId) {
        this.accId = accId;
    }

    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

}
