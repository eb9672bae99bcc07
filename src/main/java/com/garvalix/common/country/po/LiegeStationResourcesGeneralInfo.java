/*
 * A plain bean, not Serializable, naming one general posted at a station together with its rank
 * and the size and type of its troops.
 */
package com.garvalix.common.country.po;

public class LiegeStationResourcesGeneralInfo {
	private Integer general_id;
	private String general_name;
	private Short general_rank;
	private Integer soldier_num;
	/**
	 * As a Byte the type code must fit in -128 to 127, while soldier_num, an Integer, can reach
	 * 2147483647.
	 */
	private Byte soldier_type;
	
	public Integer getGeneral_id() {
		return general_id;
	}
	public void setGeneral_id(Integer general_id) {
		this.general_id = general_id;
	}
	public String getGeneral_name() {
		return general_name;
	}
	public void setGeneral_name(String general_name) {
		this.general_name = general_name;
	}
	public Short getGeneral_rank() {
		return general_rank;
	}
	public void setGeneral_rank(Short general_rank) {
		this.general_rank = general_rank;
	}
	public Integer getSoldier_num() {
		return soldier_num;
	}
	public void setSoldier_num(Integer soldier_num) {
		this.soldier_num = soldier_num;
	}
	public Byte getSoldier_type() {
		return soldier_type;
	}
	public void setSoldier_type(Byte soldier_type) {
		this.soldier_type = soldier_type;
	}
	
	
}
