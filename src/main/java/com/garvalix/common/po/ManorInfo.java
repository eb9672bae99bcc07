/*
 * Holds one manor's state as a mutable bean: identity and name, map position, building counts,
 * work-queue counts with their limits, general counts, and city and display data. Every field is a
 * boxed type, so each stays null until its setter runs, and each getter returns exactly what was
 * last set. It implements Serializable, so an instance can be written out and read back as a
 * whole.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class ManorInfo implements Serializable {
	/**
	 * Fixed version tag for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The boxed ids and counts here default to null, so code that unboxes a getter result into an
	 * int before the field is set throws a NullPointerException.
	 */
	private Integer manorId;// 庄园id
	private String manorName;// 庄园名字
	private Short rank;// 等级
	private Integer sizeId; //庄园模板ID
	private Integer coordinateX;// X轴坐标
	private Integer coordinateY;// Y轴坐标
	private Integer soldierCampNum;// 兵营个数
	private Integer farmNum;// 农田个数
	private Integer houseNum;// 民宅个数
	/**
	 * The queue fields come in pairs, a current count followed by its limit. The setters store
	 * values as given, so any rule that a count stays within its limit must be kept by callers.
	 */
	private Integer soldierQueue;//造兵队列
	private Integer soldierQueueLimit;//造兵队列上限
	private Integer studyNum;//研究队列
	private Integer studyNumLimit;//研究队列上限
	private Integer biuldNum;//建造队列
	private Integer biuldNumLimit;//建造队列上限
	/**
	 * These use the same count-and-limit pairing as the queues above, here for generals, with no
	 * check between the two.
	 */
	private Integer defenceGeneralNum;
	private Integer defenceGeneralLimit;
	
	/**
	 * These are two separate general counts. Nothing in this class derives one from the other, so
	 * callers must set both.
	 */
	private Integer totalGeneralNum;
	private Integer freeGeneralNum;
	private String cityName;//所在城市
	/**
	 * This is a Short, like rank and faceId, so an int must be cast to fit and the cast wraps:
	 * 40000 cast to short becomes -25536.
	 */
	private Short  type;//城市类型
	private Integer academyRank;//学院等级
	private Short faceId;//头像Id

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public String getManorName() {
		return manorName;
	}

	public void setManorName(String manorName) {
		this.manorName = manorName;
	}

	public Short getRank() {
		return rank;
	}

	public void setRank(Short rank) {
		this.rank = rank;
	}

	public Integer getCoordinateX() {
		return coordinateX;
	}

	public void setCoordinateX(Integer coordinateX) {
		this.coordinateX = coordinateX;
	}

	public Integer getCoordinateY() {
		return coordinateY;
	}

	public void setCoordinateY(Integer coordinateY) {
		this.coordinateY = coordinateY;
	}

	public Integer getSoldierCampNum() {
		return soldierCampNum;
	}

	public void setSoldierCampNum(Integer soldierCampNum) {
		this.soldierCampNum = soldierCampNum;
	}

	public Integer getFarmNum() {
		return farmNum;
	}

	public void setFarmNum(Integer farmNum) {
		this.farmNum = farmNum;
	}

	public Integer getHouseNum() {
		return houseNum;
	}

	public void setHouseNum(Integer houseNum) {
		this.houseNum = houseNum;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Integer getAcademyRank() {
		return academyRank;
	}

	public void setAcademyRank(Integer academyRank) {
		this.academyRank = academyRank;
	}

	public Short getFaceId() {
		return faceId;
	}

	public void setFaceId(Short faceId) {
		this.faceId = faceId;
	}

	public Integer getTotalGeneralNum() {
		return totalGeneralNum;
	}

	public void setTotalGeneralNum(Integer totalGeneralNum) {
		this.totalGeneralNum = totalGeneralNum;
	}

	public Integer getFreeGeneralNum() {
		return freeGeneralNum;
	}

	public void setFreeGeneralNum(Integer freeGeneralNum) {
		this.freeGeneralNum = freeGeneralNum;
	}

	public Integer getDefenceGeneralLimit() {
		return defenceGeneralLimit;
	}

	public void setDefenceGeneralLimit(Integer defenceGeneralLimit) {
		this.defenceGeneralLimit = defenceGeneralLimit;
	}

	public Integer getDefenceGeneralNum() {
		return defenceGeneralNum;
	}

	public void setDefenceGeneralNum(Integer defenceGeneralNum) {
		this.defenceGeneralNum = defenceGeneralNum;
	}

	public Integer getBiuldNum() {
		return biuldNum;
	}

	public void setBiuldNum(Integer biuldNum) {
		this.biuldNum = biuldNum;
	}

	public Integer getBiuldNumLimit() {
		return biuldNumLimit;
	}

	public void setBiuldNumLimit(Integer biuldNumLimit) {
		this.biuldNumLimit = biuldNumLimit;
	}

	public Integer getSoldierQueue() {
		return soldierQueue;
	}

	public void setSoldierQueue(Integer soldierQueue) {
		this.soldierQueue = soldierQueue;
	}

	public Integer getSoldierQueueLimit() {
		return soldierQueueLimit;
	}

	public void setSoldierQueueLimit(Integer soldierQueueLimit) {
		this.soldierQueueLimit = soldierQueueLimit;
	}

	public Integer getStudyNum() {
		return studyNum;
	}

	public void setStudyNum(Integer studyNum) {
		this.studyNum = studyNum;
	}

	public Integer getStudyNumLimit() {
		return studyNumLimit;
	}

	public void setStudyNumLimit(Integer studyNumLimit) {
		this.studyNumLimit = studyNumLimit;
	}

	public Integer getSizeId() {
		return sizeId;
	}

	public void setSizeId(Integer sizeId) {
		this.sizeId = sizeId;
	}


}
