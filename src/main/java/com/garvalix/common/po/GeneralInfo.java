/*
 * Gathers one general's full state into a serializable bean: identity and soldier type, army and
 * stamina figures with their caps, fight status and remaining time, face ids, combat attributes,
 * experience and its threshold, salary, loyalty, training costs, an assignability mark and a
 * server name. Every accessor returns or stores the field directly, with no validation and no link
 * between fields. A value and its cap can therefore disagree unless the caller keeps them in line.
 * Wrapper types leave every unset field null.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class GeneralInfo implements Serializable{
    /**
     * Fixed at 1, so Java serialization accepts streams written before fields were added or
     * removed here; changing a field's type would still make those streams fail.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;                             //武将的ID
    private String name;                            //武将名称
    private Short soldierType;                      //兵种类型  装备的兵种类型
    private Integer rank;                           //级别   
    /**
     * armyLimit and armyNum have separate setters, and nothing here clamps armyNum to armyLimit;
     * for example, setArmyNum(1200) after setArmyLimit(1000) stores 1200.
     */
    private Integer armyLimit;                      //兵力上限
    private Integer armyNum;                        //兵力数
    /**
     * Works like the army pair: thewLimit and thewNum are independent, and a null in either reads
     * back as null.
     */
    private Integer thewLimit;                        //体力上限
    private Integer thewNum; 						//当前体力
    /**
     * A free-form String, separate from the Short fields soldierType and soldierId; setting one
     * does not update the others.
     */
    private String soldier;                         //士兵
    private Short fightStatus;                      //出队状态
    /**
     * The only Long field, so it can hold values above Integer.MAX_VALUE; this class does not fix
     * its unit.
     */
    private Long leftTime;                          //剩余时间

    private Short generalFaceId;                    //将领的脸ID
    /**
     * A Short flag rather than a Boolean, so callers compare it against codes; the bean property
     * name taken from getFgeneralFlag is fgeneralFlag.
     */
    private Short fgeneralFlag;                     //是否为空脸标志
    //武将状况的头部
    private Integer breakout;                       //武力  武将武力值
    private Integer grow;                           //成长  武将成长值
    /**
     * A Short flag stored apart from capacity; setting either one leaves the other unchanged.
     */
    private Short capacityFlag;						//能力形成标志位
    private Integer power;                          //统帅
    private Integer attack;                         //攻击
    private Integer intellect;                      //智慧
    private Integer defence;                        //防御
    private Integer capacity;                       //能力拓展
    /**
     * experience and experienceLimit are independent; no method here compares them or resets
     * experience when it reaches the limit.
     */
    private Integer experience;                     //实际经验  用来升级的经验
    private Integer experienceLimit;                //升级经验  升级需要的经验值
    private Integer salary;                         //工资
    private Integer loyalty;                        //忠诚 将领忠诚
    /**
     * The three practise fields are only stored values; nothing here computes the experience
     * gained or charges either cost.
     */
    private Integer practiseExperience;             //武将修炼增加的经验
    private Integer practiseNeedCoin;               //进行武将修炼消耗的金钱
    private Integer practiseNeedGold;               //进行武将修炼消耗的元宝
    /**
     * An Integer rather than a Boolean, so it can hold any code, including null when never set.
     */
    private Integer assignableMark;                  //将领是否可以分配
    private Short soldierId;                        //兵种ID
    private Short soldierFaceId;                    //兵种脸
    /**
     * Carried on each general record as a String and stored as passed.
     */
    private String serverName;                        //服务器名称
    
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Short getSoldierType() {
        return soldierType;
    }
    public void setSoldierType(Short soldierType) {
        this.soldierType = soldierType;
    }
    public Integer getRank() {
        return rank;
    }
    public void setRank(Integer rank) {
        this.rank = rank;
    }
    public Integer getArmyLimit() {
        return armyLimit;
    }
    public void setArmyLimit(Integer armyLimit) {
        this.armyLimit = armyLimit;
    }
    /**
     * The one-line accessors here behave the same as the multi-line ones elsewhere in the class.
     */
    public Integer getArmyNum() { return armyNum; }
    public void setArmyNum(Integer armyNum) {
        this.armyNum = armyNum;
    }
    public Integer getThewLimit() { return thewLimit;  }
    public void setThewLimit(Integer thewLimit) {
        this.thewLimit = thewLimit;
    }
    public Integer getThewNum() { return thewNum; }
    public void setThewNum(Integer thewNum) {
        this.thewNum = thewNum;
    }
    public String getSoldier() {
        return soldier;
    }
    public void setSoldier(String soldier) { this.soldier = soldier; }
    public Short getFightStatus() {
        return fightStatus;
    }
    public void setFightStatus(Short fightStatus) {
        this.fightStatus = fightStatus;
    }
    public Long getLeftTime() {
        return leftTime;
    }
    public void setLeftTime(Long leftTime) {
        this.leftTime = leftTime;
    }
    public Short getGeneralFaceId() {
        return generalFaceId;
    }
    public void setGeneralFaceId(Short generalFaceId) {
        this.generalFaceId = generalFaceId;
    }
    public Short getFgeneralFlag() {
        return fgeneralFlag;
    }
    public void setFgeneralFlag(Short fgeneralFlag) {
        this.fgeneralFlag = fgeneralFlag;
    }
    public Integer getBreakout() {
        return breakout;
    }
    public void setBreakout(Integer breakout) {
        this.breakout = breakout;
    }
    public Integer getGrow() {
        return grow;
    }
    public void setGrow(Integer grow) {
        this.grow = grow;
    }
    public Integer getPower() {
        return power;
    }
    public void setPower(Integer power) {
        this.power = power;
    }
    public Integer getAttack() {
        return attack;
    }
    public void setAttack(Integer attack) {
        this.attack = attack;
    }
    public Integer getIntellect() {
        return intellect;
    }
    public void setIntellect(Integer intellect) {
        this.intellect = intellect;
    }
    public Integer getDefence() {
        return defence;
    }
    public void setDefence(Integer defence) {
        this.defence = defence;
    }
    public Integer getCapacity() {
        return capacity;
    }
    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }
    public Integer getSalary() {
        return salary;
    }
    public void setSalary(Integer salary) {
        this.salary = salary;
    }
    public Integer getExperience() {
        return experience;
    }
    public void setExperience(Integer experience) {
        this.experience = experience;
    }
    public Integer getExperienceLimit() {
        return experienceLimit;
    }
    public void setExperienceLimit(Integer experienceLimit) { this.experienceLimit = experienceLimit; }
    public Short getCapacityFlag() {
        return capacityFlag;
    }
    public void setCapacityFlag(Short capacityFlag) {this.capacityFlag = capacityFlag;}
    public Integer getPractiseExperience() {
        return practiseExperience;
    }
    public void setPractiseExperience(Integer practiseExperience) {
        this.practiseExperience = practiseExperience;
    }
    public Integer getPractiseNeedCoin() {
        return practiseNeedCoin;
    }
    public void setPractiseNeedCoin(Integer practiseNeedCoin) {
        this.practiseNeedCoin = practiseNeedCoin;
    }
    public Integer getPractiseNeedGold() {
        return practiseNeedGold;
    }
    public void setPractiseNeedGold(Integer practiseNeedGold) {
        this.practiseNeedGold = practiseNeedGold;
    }
    public Integer getLoyalty() {
        return loyalty;
    }
    public void setLoyalty(Integer loyalty) { this.loyalty = loyalty;}
    public Short getSoldierFaceId() {
        return soldierFaceId;
    }
    public void setSoldierFaceId(Short soldierFaceId) {
        this.soldierFaceId = soldierFaceId;}
    public Integer getAssignableMark() {
        return assignableMark;
    }
    public void setAssignableMark(Integer assignableMark) {
        this.assignableMark = assignableMark;
    }
    public Short getSoldierId() {
        return soldierId;
    }
    public void setSoldierId(Short soldierId) {
        this.soldierId = soldierId;
    }
    public String getServerName() {
        return serverName;
    }
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
