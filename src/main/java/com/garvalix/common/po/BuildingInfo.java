/*
 * Holds one building's state as a plain mutable record: an id, a name, rank, a manor number,
 * upgrade counters, queue details and a face id. Each field has a getter and a setter that pass
 * the value straight through. All fields use wrapper types, so a field that was never set reads
 * back as null, and unboxing it into a primitive throws NullPointerException. The class keeps no
 * rule between fields, and callers may fill and read it in any order.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class BuildingInfo implements Serializable{
    /**
     * Fixed at 1, so Java serialization does not reject a stream because of the class version; a
     * stream holding a field whose type was changed still fails to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ID
     */
    private Integer id;
    /**
     * 建筑名称
     */
    private String buildName;
    /**
     * 占用类型
     */
    private Short busyType;
    /**
     * 建筑等级
     */
    private Short buildingRank;
    /**
     * 剩余升级次数
     */
    private Integer leftTimes;
    /**
     * 庄园No
     */
    private Short manorNo;
    /**
     * 建筑ID
     */
    private Short buildingId;
    /**
     * 总升级次数
     */
    private Integer totalTimes;
    /**
     * 队列ID
     */
    private Integer queueId;
    /**
     * 队列类型
     */
    private Short queueType;
    /**
     * 建筑脸ID
     */
    private Short buildingFaceId;
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getBuildName() {
        return buildName;
    }
    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }
    public Short getBusyType() {
        return busyType;
    }
    public void setBusyType(Short busyType) {
        this.busyType = busyType;
    }
    public Short getBuildingRank() {
        return buildingRank;
    }
    public void setBuildingRank(Short buildingRank) {
        this.buildingRank = buildingRank;
    }
    /**
     * Stored apart from totalTimes; nothing here keeps leftTimes within totalTimes or above zero.
     */
    public Integer getLeftTimes() {
        return leftTimes;
    }
    public void setLeftTimes(Integer leftTimes) {
        this.leftTimes = leftTimes;
    }
    public Short getManorNo() {
        return manorNo;
    }
    public void setManorNo(Short manorNo) {
        this.manorNo = manorNo;
    }
    public Short getBuildingId() {
        return buildingId;
    }
    public void setBuildingId(Short buildingId) {
        this.buildingId = buildingId;
    }
    public Integer getTotalTimes() {
        return totalTimes;
    }
    public void setTotalTimes(Integer totalTimes) {
        this.totalTimes = totalTimes;
    }
    public Integer getQueueId() {
        return queueId;
    }
    public void setQueueId(Integer queueId) {
        this.queueId = queueId;
    }
    public Short getQueueType() {
        return queueType;
    }
    public void setQueueType(Short queueType) {
        this.queueType = queueType;
    }
    public Short getBuildingFaceId() {
        return buildingFaceId;
    }
    public void setBuildingFaceId(Short buildingFaceId) {
        this.buildingFaceId = buildingFaceId;
    }
}
