/*
 * Describes one barrier: its id, name, pass order, challenge status and situation id. It also
 * defines status codes 0 to 3 for the status field.
 */
package com.garvalix.common.fight.po;

public class BarrierInfo {

    // 未进行
    public static final short STATUS_0 = 0;

    // 战斗中
    public static final short STATUS_1 = 1;

    // 完成
    public static final short STATUS_2 = 2;

    // 重置完成
    public static final short STATUS_3 = 3;

    // 关卡ID
    private Integer barrierId;

    // 关卡名称
    private String barrierName;

    // 关卡顺序
    private Integer passIndex;

    // 挑战完成标志
    private Short status;

    // 战况ID
    private Integer situationId;

    public Integer getBarrierId() {
        return barrierId;
    }

    public void setBarrierId(Integer barrierId) {
        this.barrierId = barrierId;
    }

    public String getBarrierName() {
        return barrierName;
    }

    public void setBarrierName(String barrierName) {
        this.barrierName = barrierName;
    }

    /**
     * Order value for the barrier. Nothing here checks it against other barriers for duplicates or
     * gaps.
     */
    public Integer getPassIndex() {
        return passIndex;
    }

    public void setPassIndex(Integer passIndex) {
        this.passIndex = passIndex;
    }

    /**
     * The STATUS_0 to STATUS_3 constants in this class hold the values 0 to 3 for this field.
     */
    public Short getStatus() {
        return status;
    }

    /**
     * Stores any Short unchecked, including null or values outside 0 to 3.
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    public Integer getSituationId() {
        return situationId;
    }

    public void setSituationId(Integer situationId) {
        this.situationId = situationId;
    }

}
