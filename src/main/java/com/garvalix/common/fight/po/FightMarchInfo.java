/*
 * Holds one march entry: id, description and general count, and is serializable.
 */
package com.garvalix.common.fight.po;

import java.io.Serializable;

public class FightMarchInfo implements Serializable {

    /**
     * A fixed value, so the serial form does not depend on the computed class shape.
     */
    private static final long serialVersionUID = 1L;

    // 出征ID
    private Integer marchId;

    // 出征描述
    private String marchDesc;

    // 武将数量
    private Integer generalNum;

    public Integer getMarchId() {
        return marchId;
    }

    public void setMarchId(Integer marchId) {
        this.marchId = marchId;
    }

    public String getMarchDesc() {
        return marchDesc;
    }

    public void setMarchDesc(String marchDesc) {
        this.marchDesc = marchDesc;
    }

    /**
     * Stored as given. Nothing here checks it against any actual list of generals.
     */
    public Integer getGeneralNum() {
        return generalNum;
    }

    public void setGeneralNum(Integer generalNum) {
        this.generalNum = generalNum;
    }

}
