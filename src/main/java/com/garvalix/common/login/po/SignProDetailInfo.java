/*
 * Plain holder for one reward entry: the same prop_face and prop_num pair as ProInfo, plus a Byte
 * day value and a name and memo string.
 */
package com.garvalix.common.login.po;

public class SignProDetailInfo {
	
	private Short prop_face;
	
	private Integer prop_num;
	
	/**
	 * days is a Byte, matching the single byte used for days in the sign messages.
	 */
	private Byte days;
	
	private String prop_name;
	
	private String prop_memo;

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

	public Byte getDays() {
		return days;
	}

	public void setDays(Byte days) {
		this.days = days;
	}

	public String getProp_name() {
		return prop_name;
	}

	public void setProp_name(String prop_name) {
		this.prop_name = prop_name;
	}

	public String getProp_memo() {
		return prop_memo;
	}

	public void setProp_memo(String prop_memo) {
		this.prop_memo = prop_memo;
	}
}
