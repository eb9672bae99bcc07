/*
 * A plain bean, not Serializable, for one resource station: its id, face, rank and type, its map
 * position as x and y, and what it produces and how much. Every getter returns the boxed field as
 * stored, so an unset field comes back null.
 */
package com.garvalix.common.country.po;

public class LiegeStationResourcesInfo {
	private Integer station_id;
	private Short station_face;
	private Short station_rank;
	private Byte station_type;
	/**
	 * The coordinates are separate boxed fields, so one can be set while the other stays null, and
	 * readers that need a position should check both.
	 */
	private Integer x_coordinate;
	private Integer y_coordinate;
	private Short output_type;
	private Integer output;
	public Integer getStation_id() {
		return station_id;
	}
	public void setStation_id(Integer station_id) {
		this.station_id = station_id;
	}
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
	public Integer getX_coordinate() {
		return x_coordinate;
	}
	public void setX_coordinate(Integer x_coordinate) {
		this.x_coordinate = x_coordinate;
	}
	public Integer getY_coordinate() {
		return y_coordinate;
	}
	public void setY_coordinate(Integer y_coordinate) {
		this.y_coordinate = y_coordinate;
	}
	public Short getOutput_type() {
		return output_type;
	}
	public void setOutput_type(Short output_type) {
		this.output_type = output_type;
	}
	public Integer getOutput() {
		return output;
	}
	public void setOutput(Integer output) {
		this.output = output;
	}
	
      
}
