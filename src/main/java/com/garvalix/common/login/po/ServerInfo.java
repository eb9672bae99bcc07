/*
 * Plain holder for one server's listing: an Integer id, a name, and five Short fields for memo,
 * status and flag values. All fields are nullable, and the class has no wire encoding of its own.
 */
package com.garvalix.common.login.po;

public class ServerInfo {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed types let each field stay null until it is set, so readers must check for null before
	 * unboxing.
	 */
	private Integer id;
	
	private String serverName;
	
	/**
	 * serverMemo holds a Short number, not a string.
	 */
	private Short serverMemo;
	
	private Short serverStatus;
	
	private Short flag;
	
	private Short uniteFlag;
	
	private Short riseFlag;
	
	private Short hotFlag;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public Short getServerMemo() {
		return serverMemo;
	}

	public void setServerMemo(Short serverMemo) {
		this.serverMemo = serverMemo;
	}

	public Short getServerStatus() {
		return serverStatus;
	}

	public void setServerStatus(Short serverStatus) {
		this.serverStatus = serverStatus;
	}

	public Short getFlag() {
		return flag;
	}

	public void setFlag(Short flag) {
		this.flag = flag;
	}

	public Short getUniteFlag() {
		return uniteFlag;
	}

	public void setUniteFlag(Short uniteFlag) {
		this.uniteFlag = uniteFlag;
	}

	public Short getRiseFlag() {
		return riseFlag;
	}

	public void setRiseFlag(Short riseFlag) {
		this.riseFlag = riseFlag;
	}

	public Short getHotFlag() {
		return hotFlag;
	}

	public void setHotFlag(Short hotFlag) {
		this.hotFlag = hotFlag;
	}
	
}
