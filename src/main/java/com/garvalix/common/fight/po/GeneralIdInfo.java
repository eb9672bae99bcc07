/*
 * Wraps a single general id so it can be passed or serialized on its own.
 */
package com.garvalix.common.fight.po;

import java.io.Serializable;

public class GeneralIdInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // 武将ID
    private Integer generalId;

    public Integer getGeneralId() {
        return generalId;
    }

    public void setGeneralId(Integer generalId) {
        this.generalId = generalId;
    }

}
