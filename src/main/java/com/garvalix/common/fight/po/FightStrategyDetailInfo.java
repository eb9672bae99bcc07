/*
 * Holds one strategy detail: a source soldier type and an attacking general id. It is
 * serializable.
 */
package com.garvalix.common.fight.po;

import java.io.Serializable;

public class FightStrategyDetailInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // from 兵种ID
    private Short fromSolderId;

    // 攻击武将ID
    private Integer attackGeneralId;

    /**
     * A Short, while the general id is an Integer.
     */
    public Short getFromSolderId() {
        return fromSolderId;
    }

    public void setFromSolderId(Short fromSolderId) {
        this.fromSolderId = fromSolderId;
    }

    public Integer getAttackGeneralId() {
        return attackGeneralId;
    }

    public void setAttackGeneralId(Integer attackGeneralId) {
        this.attackGeneralId = attackGeneralId;
    }

}
