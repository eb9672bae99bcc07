/*
 * Holds one equipment listing as a mutable bean: name, rank, quality, face, time left, the listing
 * liege's id and name, and two prices. All fields are boxed and start as null, so a reader must
 * check them for null before unboxing.
 */
package com.garvalix.common.transaction.po;

public class SaleEquipmentInfo {

	private Integer id;
	
	private String equipmentName;

	/**
	 * equipRank is an Integer while qualityRank is a Short, so the two need different widths if
	 * they are ever written to a buffer.
	 */
	private Integer equipRank;
	
	/**
	 * Time left is held as text, not as a number.
	 */
	private String leftTime;
	
	private String liegeName;

	/**
	 * curPrice and price are kept separately, in the same way as in ProductInfo.
	 */
	private Integer curPrice;
	
	private Integer price;
	
	/**
	 * This face field is an Integer, whereas ProductInfo keeps its face id as a Short.
	 */
	private Integer equipmentFace;
	
	private Integer liegeId;
	
	private Short qualityRank;

	
	public Integer getId() {
		return id;
	}

	
	public void setId(Integer id) {
		this.id = id;
	}


	public String getEquipmentName() {
		return equipmentName;
	}

	
	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	
	public Integer getEquipRank() {
		return equipRank;
	}

	
	public void setEquipRank(Integer equipRank) {
		this.equipRank = equipRank;
	}

	
	public String getLeftTime() {
		return leftTime;
	}

	
	public void setLeftTime(String leftTime) {
		this.leftTime = leftTime;
	}

	
	public String getLiegeName() {
		return liegeName;
	}

	
	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	
	public Integer getCurPrice() {
		return curPrice;
	}

	
	public void setCurPrice(Integer curPrice) {
		this.curPrice = curPrice;
	}

	
	public Integer getPrice() {
		return price;
	}

	
	public void setPrice(Integer price) {
		this.price = price;
	}


	
	public Integer getEquipmentFace() {
		return equipmentFace;
	}


	
	public void setEquipmentFace(Integer equipmentFace) {
		this.equipmentFace = equipmentFace;
	}


	public Integer getLiegeId() {
		return liegeId;
	}


	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}


	public Short getQualityRank() {
		return qualityRank;
	}


	public void setQualityRank(Short qualityRank) {
		this.qualityRank = qualityRank;
	}
	
	
}
