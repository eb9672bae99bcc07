/*
 * Plain holder pairing a general's name with a short rank value, with no logic beyond getters and
 * setters.
 */
package com.garvalix.common.mail.po;

public class DetectGeneralInfo {
	private String generalName;
	private Short rank;
	public String getGeneralName() {
		return generalName;
	}
	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}
	public Short getRank() {
		return rank;
	}
	public void setRank(Short rank) {
		this.rank = rank;
	}
	
}
