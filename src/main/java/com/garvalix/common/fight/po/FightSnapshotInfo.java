/*
 * Captures one general's state at a given fight round. It holds the fight, liege, march and
 * general ids, position, flags and statuses, speeds and timings, and two troop counts, and is
 * serializable. All of it goes through plain getters and setters with no logic, so callers decide
 * how the fields relate.
 */
package com.garvalix.common.fight.po;

import java.io.Serializable;

public class FightSnapshotInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // 战斗ID
    private Integer fightId;

    // 回合数
    private Integer times;

    // 角色ID
    private Integer liegeId;

    // 出征ID
    private Integer marchId;

    // 武将ID
    private Integer generalId;

    // 武将名称
    private String generalName;

    // 是否出战
    private Short fightFlag;

    // 移动速度
    private Integer moveSpeed;

    /**
     * An unlabelled Integer timing value. It is stored as given and not computed from moveSpeed or
     * positionId.
     */
    private Integer arrivePositionTime;

    // 位置ID
    private Short positionId;

    // 战斗状态
    private Short fightStatus;

    // 兵种ID
    private Short soldierId;

    // 剩余兵数
    private Integer restNum;

    // 攻击速度
    private Integer attackSpeed;

    // 攻击间隔
    private Integer attackTime;

    // 移动状态
    private Short moveStatus;

    // 兵力数量
    private Integer soldierNum;

    // 武将标志
    private Short fgeneralFlag;

    public Integer getFightId() {
        return fightId;
    }

    public void setFightId(Integer fightId) {
        this.fightId = fightId;
    }

    /**
     * Round number. A snapshot is marked by fightId together with times; this class does not
     * enforce that pairing.
     */
    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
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

    /**
     * fightFlag, fightStatus and moveStatus are three separate Short fields, each set on its own.
     */
    public Short getFightFlag() {
        return fightFlag;
    }

    public void setFightFlag(Short fightFlag) {
        this.fightFlag = fightFlag;
    }

    public Integer getMoveSpeed() {
        return moveSpeed;
    }

    public void setMoveSpeed(Integer moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public Integer getArrivePositionTime() {
        return arrivePositionTime;
    }

    public void setArrivePositionTime(Integer arrivePositionTime) {
        this.arrivePositionTime = arrivePositionTime;
    }

    public Short getPositionId() {
        return positionId;
    }

    public void setPositionId(Short positionId) {
        this.positionId = positionId;
    }

    public Short getFightStatus() {
        return fightStatus;
    }

    public void setFightStatus(Short fightStatus) {
        this.fightStatus = fightStatus;
    }

    public Short getSoldierId() {
        return soldierId;
    }

    public void setSoldierId(Short soldierId) {
        this.soldierId = soldierId;
    }

    public Integer getRestNum() {
        return restNum;
    }

    public void setRestNum(Integer restNum) {
        this.restNum = restNum;
    }

    /**
     * attackSpeed and attackTime are separate Integers. Neither is derived from the other here.
     */
    public Integer getAttackSpeed() {
        return attackSpeed;
    }

    public void setAttackSpeed(Integer attackSpeed) {
        this.attackSpeed = attackSpeed;
    }

    public Integer getAttackTime() {
        return attackTime;
    }

    public void setAttackTime(Integer attackTime) {
        this.attackTime = attackTime;
    }

    public Short getMoveStatus() {
        return moveStatus;
    }

    public void setMoveStatus(Short moveStatus) {
        this.moveStatus = moveStatus;
    }

    /**
     * soldierNum and restNum are distinct counts, and setting one leaves the other unchanged.
     */
    public Integer getSoldierNum() {
        return soldierNum;
    }

    public void setSoldierNum(Integer soldierNum) {
        this.soldierNum = soldierNum;
    }

    /**
     * A Short flag that is stored unchecked and may be null.
     */
    public Short getFgeneralFlag() {
        return fgeneralFlag;
    }

    public void setFgeneralFlag(Short fgeneralFlag) {
        this.fgeneralFlag = fgeneralFlag;
    }

}
