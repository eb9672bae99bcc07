/*
 * Item entry of a short prop_face and an int prop_num, which EveryDaySignMessageResp writes as a
 * short followed by an int.
 */
package com.garvalix.common.login.po;

public class ProInfo {
	
	private Short prop_face;
	
	private Integer prop_num;

	public Short getProp_face() {
		return prop_face;
	}

	public void setProp_face(Short prop_face) {
		this.prop_face = prop_face;
	}

	public Integer getProp_num() {
		return prop_num;
	}

	public void setProp_num(Integer prop_num) {
		this.prop_num = prop_num;
	}
}
