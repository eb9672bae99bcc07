/*
 * Carries one technology entry with boxed fields and plain accessors: its number, rank, upgrade
 * cost, face, name, effect text, the amount already earned, an end time and remarks. There is no
 * logic here, and no field is checked against another.
 */
package com.garvalix.common.country.po;

import java.io.Serializable;

/**
* 军团科技信息
*/
public class CorpsTechnologyInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The snake_case names flow into the accessors, so bean tools see properties such as prop_id
	 * and my_contribution rather than camelCase names.
	 */
	private Integer prop_id;//科技编号
	private Integer rank;//科技等级
	private Integer contribution;//升级贡献值
	private Integer face_id;//科技等级脸谱
	private String prop_meom;//科技效果
	private String prop_name;//科技名称
	/**
	 * No code compares my_contribution with contribution; whether an upgrade is reached is decided
	 * elsewhere.
	 */
	private Integer my_contribution;//自己已获得的贡献值
	/**
	 * Held as an Integer rather than a date type, so it is null until set and is limited to the
	 * 32-bit int range.
	 */
	private Integer end_time;	//过期时间
	
	private String use_remarks;	//使用备注
	
	
	public Integer getEnd_time() {
		return end_time;
	}
	public void setEnd_time(Integer end_time) {
		this.end_time = end_time;
	}
	public String getProp_name() {
		return prop_name;
	}
	public void setProp_name(String prop_name) {
		this.prop_name = prop_name;
	}
	public String getUse_remarks() {
		return use_remarks;
	}
	public void setUse_remarks(String use_remarks) {
		this.use_remarks = use_remarks;
	}
	/**
	 * This accessor is static, so bean introspection does not report it as a property; it always
	 * returns 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public Integer getProp_id() {
		return prop_id;
	}
	public void setProp_id(Integer prop_id) {
		this.prop_id = prop_id;
	}
	public Integer getRank() {
		return rank;
	}
	public void setRank(Integer rank) {
		this.rank = rank;
	}
	public Integer getContribution() {
		return contribution;
	}
	public void setContribution(Integer contribution) {
		this.contribution = contribution;
	}
	public Integer getFace_id() {
		return face_id;
	}
	public void setFace_id(Integer face_id) {
		this.face_id = face_id;
	}
	public String getProp_meom() {
		return prop_meom;
	}
	public void setProp_meom(String prop_meom) {
		this.prop_meom = prop_meom;
	}
	public Integer getMy_contribution() {
		return my_contribution;
	}
	public void setMy_contribution(Integer my_contribution) {
		this.my_contribution = my_contribution;
	}
}
