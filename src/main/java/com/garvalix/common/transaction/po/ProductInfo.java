/*
 * Holds one listed product as a mutable bean with boxed, nullable fields and no logic of its own.
 * MySaleMessageResp fills these while decoding and reads them while encoding, sending a fixed
 * subset of the fields in a fixed order. A null number is sent as 0, so a decoded instance never
 * has null in those fields, only 0.
 */
package com.garvalix.common.transaction.po;

public class ProductInfo {
	
	private String productName;

	private String showStatus;
	
	/**
	 * Time left is kept as text, so it travels as a string and no time arithmetic is done on it
	 * here.
	 */
	private String leftTime;

	private String sellerName;
	
	/**
	 * lastBuyerName and lastBuyerId are not among the fields MySaleMessageResp encodes, so they
	 * are not carried on that message.
	 */
	private String lastBuyerName;

	/**
	 * MySaleMessageResp sends curPrice first and then price, each as a 4-byte int with null
	 * becoming 0.
	 */
	private Integer price;

	private Integer curPrice;
	
	/**
	 * busyStatus is sent as a short just before status, so the pair that the status comment refers
	 * to travels together.
	 */
	private Short busyStatus;

	//根据status和busyStatus，来确定是won还是lost
	private Short status;
	
	/**
	 * faceId is a Short here, but the sale beans use Integer for their face fields, so copying
	 * between them needs a conversion.
	 */
	private Short faceId;
	
	private Integer productId;
	
	/**
	 * objectId, beginPrice, sellerId, buyTakeStatus and sellTakeStatus are also left out of the
	 * MySaleMessageResp wire record.
	 */
	private Integer objectId;
	
	private Integer lastBuyerId;
	
	private Integer sellerId;
	
	/**
	 * peopleType, type and qualityRankId go out as three consecutive shorts after productId.
	 */
	private Short peopleType;
	
	private Short type;
	
	private Short qualityRankId;
	
	/**
	 * processId is sent as an int just before jumpPage; GetGoodsMessageReq carries a productId and
	 * processId pair of the same types.
	 */
	private Integer processId;
	
	//0不跳转     1竞买  2拍卖
	private Short jumpPage;
	
	private Integer beginPrice;
	
	//该道具拍卖的状态 0：需要支付  1 可以兑换
	private Short buyTakeStatus;
	
	//该道具寄售的状态   0：需要支付  1 可以兑换
	private Short sellTakeStatus;

	
	public Integer getProductId() {
		return productId;
	}

	
	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	
	public Integer getObjectId() {
		return objectId;
	}


	
	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}


	
	public Integer getBeginPrice() {
		return beginPrice;
	}


	
	public void setBeginPrice(Integer beginPrice) {
		this.beginPrice = beginPrice;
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


	
	public Short getType() {
		return type;
	}


	
	public void setType(Short type) {
		this.type = type;
	}


	public String getLeftTime() {
		return leftTime;
	}

	
	public void setLeftTime(String leftTime) {
		this.leftTime = leftTime;
	}

	
	public Short getBusyStatus() {
		return busyStatus;
	}

	
	public void setBusyStatus(Short busyStatus) {
		this.busyStatus = busyStatus;
	}

	
	public Short getStatus() {
		return status;
	}

	
	public void setStatus(Short status) {
		this.status = status;
	}

	
	public String getShowStatus() {
		return showStatus;
	}

	
	public void setShowStatus(String showStatus) {
		this.showStatus = showStatus;
	}
	
	
	public Short getBuyTakeStatus() {
		return buyTakeStatus;
	}


	
	public void setBuyTakeStatus(Short buyTakeStatus) {
		this.buyTakeStatus = buyTakeStatus;
	}


	
	public Short getSellTakeStatus() {
		return sellTakeStatus;
	}


	
	public void setSellTakeStatus(Short sellTakeStatus) {
		this.sellTakeStatus = sellTakeStatus;
	}


	public String getProductName() {
		return productName;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}


	public Integer getSellerId() {
		return sellerId;
	}


	
	public void setSellerId(Integer sellerId) {
		this.sellerId = sellerId;
	}


	public String getSellerName() {
		return sellerName;
	}


	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}


	public Integer getLastBuyerId() {
		return lastBuyerId;
	}


	
	public void setLastBuyerId(Integer lastBuyerId) {
		this.lastBuyerId = lastBuyerId;
	}


	public String getLastBuyerName() {
		return lastBuyerName;
	}


	public void setLastBuyerName(String lastBuyerName) {
		this.lastBuyerName = lastBuyerName;
	}


	
	public Short getFaceId() {
		return faceId;
	}


	
	public void setFaceId(Short faceId) {
		this.faceId = faceId;
	}


	public Short getPeopleType() {
		return peopleType;
	}


	public void setPeopleType(Short peopleType) {
		this.peopleType = peopleType;
	}


	public Short getQualityRankId() {
		return qualityRankId;
	}


	public void setQualityRankId(Short qualityRankId) {
		this.qualityRankId = qualityRankId;
	}


	public Integer getProcessId() {
		return processId;
	}


	public void setProcessId(Integer processId) {
		this.processId = processId;
	}


	public Short getJumpPage() {
		return jumpPage;
	}


	public void setJumpPage(Short jumpPage) {
		this.jumpPage = jumpPage;
	}

}
