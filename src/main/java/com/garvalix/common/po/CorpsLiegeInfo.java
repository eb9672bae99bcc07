/*
 * Wraps a single nullable memberDetailId in a serializable bean; CorpsMembersInfo carries a field
 * of the same name and type.
 */
package com.garvalix.common.po;

import java.io.Serializable;

/**
 * @Description:军团成员详细信息
 */
public class CorpsLiegeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer memberDetailId;    
    public Integer getMemberDetailId() {
        return memberDetailId;
    }
    public void setMemberDetailId(Integer memberDetailId) {
        this.memberDetailId = memberDetailId;
    }
}
