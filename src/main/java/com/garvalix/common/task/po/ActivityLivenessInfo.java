/*
 * Mutable bean for one activity entry: a name, current and needed counts, two activity numbers and
 * a status. The fields are boxed and null until set; this class does not compare num with needNum
 * or derive status from them.
 */
package com.garvalix.common.task.po;

public class ActivityLivenessInfo {

	private String name;

	private Integer num;

	private Integer needNum;

	private Integer liegeActivityNum;

	private Integer activityNum;

	private Integer status;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public Integer getNeedNum() {
		return needNum;
	}

	public void setNeedNum(Integer needNum) {
		this.needNum = needNum;
	}

	public Integer getLiegeActivityNum() {
		return liegeActivityNum;
	}

	public void setLiegeActivityNum(Integer liegeActivityNum) {
		this.liegeActivityNum = liegeActivityNum;
	}

	public Integer getActivityNum() {
		return activityNum;
	}

	public void setActivityNum(Integer activityNum) {
		this.activityNum = activityNum;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
