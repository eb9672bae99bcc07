/*
 * Holds one fund entry of the rebate detail list carried by FundRebatesDetailMessageResp, as a
 * plain serializable bean with no logic. On the wire the order differs from the field order: id,
 * price, description, total gain, buy flag, then condition.
 */
package com.garvalix.common.task.po;

import java.io.Serializable;

/**
 * 基金收益获得相关的信息列表
 *
 */
public class FundTaskInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
     * 基金id
     */
	private Short fundId;
	/**
     * 基金描述
     */
	private String fundDes;
	/**
     * 基金当前价格
     */
	private Integer fundPrice;
	/**
     * 购买基金的总收益
     */
	private Integer totalGain;
	/**
     * 是否购买该基金 (1已买，0代表未买)
     */
	private Short buyFlag;
	/**
     * 基金购买条件（格式“4/5”，分子代表已达到的级别，分母代表该基金需要的购买级别）
     */
	private String fundCondition;
	
	public FundTaskInfo(){
		super();
	}

	public Short getFundId() {
		return fundId;
	}

	public void setFundId(Short fundId) {
		this.fundId = fundId;
	}

	public String getFundDes() {
		return fundDes;
	}

	public void setFundDes(String fundDes) {
		this.fundDes = fundDes;
	}

	public Integer getFundPrice() {
		return fundPrice;
	}

	public void setFundPrice(Integer fundPrice) {
		this.fundPrice = fundPrice;
	}

	public Integer getTotalGain() {
		return totalGain;
	}

	/**
	 * The response encodes a null totalGain or buyFlag as 0. fundId and fundPrice are unboxed
	 * directly, so they must be non-null before encoding.
	 */
	public void setTotalGain(Integer totalGain) {
		this.totalGain = totalGain;
	}

	public Short getBuyFlag() {
		return buyFlag;
	}

	public void setBuyFlag(Short buyFlag) {
		this.buyFlag = buyFlag;
	}

	public String getFundCondition() {
		return fundCondition;
	}

	/**
	 * The condition is passed through as text, and nothing here splits or checks its numerator and
	 * denominator.
	 */
	public void setFundCondition(String fundCondition) {
		this.fundCondition = fundCondition;
	}
}
