/*
 * Holds one liege's entry in a cross-server corps fight: name, face id, soldier count and liege
 * id. It has only getters and setters.
 */
package com.garvalix.common.fight.po;

public class CrossServiceCorpsFightInfo {

    // 主角名称
    private String liegeName;

    // 头像ID
    private Integer liegeFaceId;

    // 兵力数量
    private Integer soldierNum;

    // 主角ID
    private Integer liegeId;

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

    /**
     * Boxed and null until set. Nothing here bounds it, so zero or negative counts are stored as
     * given.
     */
    public Integer getSoldierNum() {
        return soldierNum;
    }

    public void setSoldierNum(Integer soldierNum) {
        this.soldierNum = soldierNum;
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

}
