/*
 * Holds the list-row view of one general for sale as a mutable bean: id, name, face, growth, time
 * left, the listing liege's id and name, and two prices. All fields are boxed and start null; the
 * class holds data only and applies no defaults.
 */
package com.garvalix.common.transaction.po;

public class SaleGeneralInfo {
	private Integer id;
	
	private String name;
	
	/**
	 * objectFace is an Integer, unlike the Short face in SaleGeneralDetailInfo.
	 */
	private Integer objectFace;
	
	/**
	 * grow matches the grow stat in SaleGeneralDetailInfo by name and type.
	 */
	private Integer grow;
	
	/**
	 * Time left is held as preformatted text.
	 */
	private String leftTime;
	
	private String liegeName;

	private Integer curPrice;
	
	private Integer price;
	
	private Integer liegeId;

	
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

	
	
	public Integer getObjectFace() {
		return objectFace;
	}


	
	public void setObjectFace(Integer objectFace) {
		this.objectFace = objectFace;
	}


	public Integer getGrow() {
		return grow;
	}

	
	public void setGrow(Integer grow) {
		this.grow = grow;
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


	
	public Integer getLiegeId() {
		return liegeId;
	}


	
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
	
	

}
