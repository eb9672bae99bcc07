package com.garvalix.common.login.po;

public class ServerListInfo {

	private Integer id;

	private String serverName;

	private Short serverMemo;

	private Short serverStatus;

	private Short selType;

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

	public Short getSelType() {
		return selType;
	}

	public void setSelType(Short selType) {
		this.selType = selType;
	}

}
