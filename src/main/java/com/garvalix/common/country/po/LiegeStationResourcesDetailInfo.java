/*
 * A plain bean, not Serializable, describing one station's face, rank and type along with its
 * remaining and current output figures. The underscore field names carry through to the getter and
 * setter names.
 */
package com.garvalix.common.country.po;

public class LiegeStationResourcesDetailInfo {
	private Short station_face;
	private Short station_rank;
	/**
	 * A Byte holds -128 to 127, so a code cast from int wraps: (byte) 200 stores -56.
	 */
	private Byte station_type;
	private Integer remainOutNum;
	private Integer output;
	public Short getStation_face() {
		return station_face;
	}
	public void setStation_face(Short station_face) {
		this.station_face = station_face;
	}
	public Short getStation_rank() {
		return station_rank;
	}
	public void setStation_rank(Short station_rank) {
		this.station_rank = station_rank;
	}
	public Byte getStation_type() {
		return station_type;
	}
	public void setStation_type(Byte station_type) {
		this.station_type = station_type;
	}
	public Integer getRemainOutNum() {
		return remainOutNum;
	}
	public void setRemainOutNum(Integer remainOutNum) {
		this.remainOutNum = remainOutNum;
	}
	public Integer getOutput() {
		return output;
	}
	public void setOutput(Integer output) {
		this.output = output;
	}

}
