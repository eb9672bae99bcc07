/*
 * Records one step of a fight. A step has its order, round and action type, the object and its
 * from and to positions, the target general, and the remaining, attack and counter counts. It also
 * holds the acting side's liege, march, general name, flags, speeds, soldier type and remaining
 * troops. The class holds data only: no method computes or checks one field from another, so
 * callers keep them consistent.
 */
package com.garvalix.common.fight.po;

import java.io.Serializable;

public class FightProcessInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An id with no label. It is separate from processSort, which holds the step order.
     */
    private Integer id;

    // 战斗顺序
    private Integer processSort;

    // 回合数
    private Integer times;

    // 动作类型
    private Short actionType;

    // 动作对象ID
    private Integer objectId;

    // 动作对象位置
    private Short toPosition;

    // 起始位置
    private Short fromPosition;

    // 目标武将
    private Integer toGeneral;

    // 对象剩余兵数
    private Integer generalRestNum;

    // 攻击数
    private Integer attackNum;

    // 反击数
    private Integer defenceNum;

    // 角色ID
    private Integer liegeId;

    // 出征ID
    private Integer marchId;

    // 武将名称
    private String generalName;

    // 出战标志
    private Short fightFlag;

    // 速度
    private Integer moveSpeed;

    // 兵种ID
    private Short soldierId;

    // 剩余兵数
    private Integer restNum;

    // 攻击间隔
    private Integer attackSpeed;

    // 武将标志
    private Short fgeneralFlag;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Steps are ordered by this value, not by id. Two steps with the same value are stored without
     * complaint.
     */
    public Integer getProcessSort() {
        return processSort;
    }

    public void setProcessSort(Integer processSort) {
        this.processSort = processSort;
    }

    /**
     * Round number. Several steps may share one round and differ in processSort.
     */
    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public Short getActionType() {
        return actionType;
    }

    public void setActionType(Short actionType) {
        this.actionType = actionType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    /**
     * Both positions are Short, while objectId and toGeneral are Integer.
     */
    public Short getToPosition() {
        return toPosition;
    }

    public void setToPosition(Short toPosition) {
        this.toPosition = toPosition;
    }

    public Short getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(Short fromPosition) {
        this.fromPosition = fromPosition;
    }

    public Integer getToGeneral() {
        return toGeneral;
    }

    public void setToGeneral(Integer toGeneral) {
        this.toGeneral = toGeneral;
    }

    /**
     * generalRestNum and restNum are two distinct fields, and setting one leaves the other
     * unchanged.
     */
    public Integer getGeneralRestNum() {
        return generalRestNum;
    }

    public void setGeneralRestNum(Integer generalRestNum) {
        this.generalRestNum = generalRestNum;
    }

    public Integer getAttackNum() {
        return attackNum;
    }

    public void setAttackNum(Integer attackNum) {
        this.attackNum = attackNum;
    }

    public Integer getDefenceNum() {
        return defenceNum;
    }

    public void setDefenceNum(Integer defenceNum) {
        this.defenceNum = defenceNum;
    }

    public Integer getLiegeId() {
        return liegeId;
    }

    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }

    public Integer getMarchId() {
        return marchId;
    }

    public void setMarchId(Integer marchId) {
        this.marchId = marchId;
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
     * moveSpeed and attackSpeed are independent Integers. Nothing here derives one from the other.
     */
    public Integer getMoveSpeed() {
        return moveSpeed;
    }

    public void setMoveSpeed(Integer moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public Short getSoldierId() {
        return soldierId;
    }

    public void setSoldierId(Short soldierId) {
        this.soldierId = soldierId;
    }

    /**
     * Stored as given. It may be null, and the class does not check it against generalRestNum.
     */
    public Integer getRestNum() {
        return restNum;
    }

    public void setRestNum(Integer restNum) {
        this.restNum = restNum;
    }

    public Integer getAttackSpeed() {
        return attackSpeed;
    }

    public void setAttackSpeed(Integer attackSpeed) {
        this.attackSpeed = attackSpeed;
    }

    /**
     * One of two Short flags, with fightFlag. Each is set on its own.
     */
    public Short getFgeneralFlag() {
        return fgeneralFlag;
    }

    public void setFgeneralFlag(Short fgeneralFlag) {
        this.fgeneralFlag = fgeneralFlag;
    }

}
