/*
 * Holds one general as offered for a fight. It has id, name, fight flag, position, soldier type,
 * remaining troops and march id, and is serializable.
 */
package com.garvalix.common.fight.po;

import java.io.Serializable;

public class FightSelectGeneralInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // 武将ID
    private Integer generalId;

    // 武将名称
    private String generalName;

    // 出战标志
    private Short fightFlag;

    // 所属位置
    private Short positionId;

    // 兵种ID
    private Short soldierId;

    // 剩余兵力
    private Integer restNum;

    // 出征ID
    private Integer marchId;

    public Integer getGeneralId() {
        return generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }

    public String getGeneralName() {
        return generalName;
    }

    public void setGeneralName(String generalName) {
        this.generalName = generalName;
    }

    public Short getFightFlag() {
        return fightFlag;
    }

    public void setFightFlag(Short fightFlag) {
        this.fightFlag = fightFlag;
    }

    /**
     * Position is a Short. Nothing here stops two generals from sharing a position.
     */
    public Short getPositionId() {
        return positionId;
    }

    public void setPositionId(Short positionId) {
        this.positionId = positionId;
    }

    public Short getSoldierId() {
        return soldierId;
    }

    public void setSoldierId(Short soldierId) {
        this.soldierId = soldierId;
    }

    /**
     * Stored as given, so zero, negative or null values all pass.
     */
    public Integer getRestNum() {
        return restNum;
    }

    public void setRestNum(Integer restNum) {
        this.restNum = restNum;
    }

    /**
     * Links the general to a march by id only. The march object itself is not held.
     */
    public Integer getMarchId() {
        return marchId;
    }

    public void setMarchId(Integer marchId) {
        this.marchId = marchId;
    }

}
