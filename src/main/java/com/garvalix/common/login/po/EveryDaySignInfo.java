/*
 * Plain holder for a day number and a sign status, both nullable Bytes. EveryDaySignMessageResp
 * fills each from one byte and needs both set before it writes them.
 */
package com.garvalix.common.login.po;

public class EveryDaySignInfo {

	public static final short SIGNSTATUS_0 = 0;
	public static final short SIGNSTATUS_1 = 1;
	
	public static final short DAYS_1 = 1;
	public static final short DAYS_15 = 15;

	private Byte days;
	private Byte signStatus;

	public Byte getDays() {
		return days;
	}

	public void setDays(Byte days) {
		this.days = days;
	}

	public Byte getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(Byte signStatus) {
		this.signStatus = signStatus;
	}
	
}
