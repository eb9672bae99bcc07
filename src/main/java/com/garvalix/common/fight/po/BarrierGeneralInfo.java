/*
 * Holds one general's entry for a barrier: id, name, soldier type, soldier count and fight flag,
 * behind plain getters and setters with no checks.
 */
package com.garvalix.common.fight.po;

import java.io.Serializable;

public class BarrierGeneralInfo implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding a field does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    // 武将ID
    private Integer generalId;

    // 武将名称
    private String generalName;

    // 兵种ID
    private Short soldierId;

    // 士兵数量
    private Integer soldierNum;

    // 出战标志
    private Short fightFlag;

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

    public Short getSoldierId() {
        return soldierId;
    }

    public void setSoldierId(Short soldierId) {
        this.soldierId = soldierId;
    }

    /**
     * All fields are boxed and start as null. A caller that unboxes the result into an int gets a
     * NullPointerException if it was never set.
     */
    public Integer getSoldierNum() {
        return soldierNum;
    }

    public void setSoldierNum(Integer soldierNum) {
        this.soldierNum = soldierNum;
    }

    public Short getFightFlag() {
        return fightFlag;
    }

    public void setFightFlag(Short fightFlag) {
        this.fightFlag = fightFlag;
    }

}
