/*
 * Holds one prop reward line, a name and a count. GiftReceiveMessageResp encodes it as a string
 * followed by an int, sending a null count as 0.
 */
package com.garvalix.common.task.po;

import java.io.Serializable;

/**
 * 奖励中道具赠送的信息列表
 *
 */
public class PropGiftInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
     * 道具名称
     */
	private String propName;
	/**
     * 赠送数目
     */
	private Integer propNum;
	
	public PropGiftInfo(){
		super();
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

}
