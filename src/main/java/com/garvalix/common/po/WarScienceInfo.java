/*
 * Describes one war science item: id, name, face id, open flag, memo and time left. It is a
 * serializable bean whose boxed fields stay null until set.
 */
package com.garvalix.common.po;

import java.io.Serializable;

public class WarScienceInfo implements Serializable {
   
	private static final long serialVersionUID = 1L;
	/**
	 * This field name starts with a capital S. Because the setter's parameter scienceId differs in
	 * case, the plain assignment in setScienceId still targets this field.
	 */
	private Short ScienceId;
	private String scienceName;
	private Short scienceFaceId;
	private Short openFlag; // 开启状态
	private String memo; // 备注
	private Integer leftTime;
	
	
	public Short getScienceId() {
		return ScienceId;
	}
	public void setScienceId(Short scienceId) {
		ScienceId = scienceId;
	}
	public String getScienceName() {
		return scienceName;
	}
	public void setScienceName(String scienceName) {
		this.scienceName = scienceName;
	}
	public Short getScienceFaceId() {
		return scienceFaceId;
	}
	public void setScienceFaceId(Short scienceFaceId) {
		this.scienceFaceId = scienceFaceId;
	}
	public Short getOpenFlag() {
		return openFlag;
	}
	public void setOpenFlag(Short openFlag) {
		this.openFlag = openFlag;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getLeftTime() {
		return leftTime;
	}
	public void setLeftTime(Integer leftTime) {
		this.leftTime = leftTime;
	}
	
}
