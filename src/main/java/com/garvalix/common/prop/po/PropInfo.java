/*
 * Plain serializable holder for one item's data, filled and read by the item response messages
 * when they decode and encode their lists. No message writes every field: the pack-opening reply
 * carries id, name and count; the pack reply adds use flag, face id, use remarks, batch flag and
 * memo; the use-list reply carries gold price, memo, face id, batch flag, use remarks and the two
 * old prices. Every field is a wrapper type that starts as null, and each encoder picks its own
 * default for null values.
 */
package com.garvalix.common.prop.po;

import java.io.Serializable;

/**
 * 道具信息
 *
 */
public class PropInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/*
	 * 道具id
	 */
	private Short propId;
	
	/*
	 * 道具名称
	 */
	private String propName;
	
	/*
	 * 道具数量
	 */
	private Integer propNum;
	
	/*
	 * 金币价格
	 */
	private Integer goldPrice;
	
	/*
	 * 道具使用描述
	 */
	private String propMemo;

	/**
	 * Written and read only by the pack reply, where a null value is sent as 0.
	 */
	private Short useFlag;
	private Short propFaceId;
	private String useRemarks;
	private Short batchFlag;
	
	/**
	 * Both old prices travel only in the use-list reply, silver before gold, with null sent as 0.
	 */
	private Integer silver_old_price;
	private Integer gold_old_price;
	
	public Short getPropId() {
		return propId;
	}

	public void setPropId(Short propId) {
		this.propId = propId;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public Integer getPropNum() {
		return propNum;
	}

	public void setPropNum(Integer propNum) {
		this.propNum = propNum;
	}

	public Integer getGoldPrice() {
		return goldPrice;
	}

	public void setGoldPrice(Integer goldPrice) {
		this.goldPrice = goldPrice;
	}

	public String getPropMemo() {
		return propMemo;
	}

	public void setPropMemo(String propMemo) {
		this.propMemo = propMemo;
	}
	
	public Short getUseFlag() {
		return useFlag;
	}

	public void setUseFlag(Short useFlag) {
		this.useFlag = useFlag;
	}

	public Short getPropFaceId() {
		return propFaceId;
	}

	public void setPropFaceId(Short propFaceId) {
		this.propFaceId = propFaceId;
	}

	public String getUseRemarks() {
		return useRemarks;
	}

	public void setUseRemarks(String useRemarks) {
		this.useRemarks = useRemarks;
	}

	public Short getBatchFlag() {
		return batchFlag;
	}

	public void setBatchFlag(Short batchFlag) {
		this.batchFlag = batchFlag;
	}

	public Integer getSilver_old_price() {
		return silver_old_price;
	}

	public void setSilver_old_price(Integer silver_old_price) {
		this.silver_old_price = silver_old_price;
	}

	public Integer getGold_old_price() {
		return gold_old_price;
	}

	public void setGold_old_price(Integer gold_old_price) {
		this.gold_old_price = gold_old_price;
	}
	

}
