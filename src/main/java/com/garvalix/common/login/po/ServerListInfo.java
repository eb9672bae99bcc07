/*
 * Adds one boxed Short to the inherited server fields; it is null until set.
 */
package com.garvalix.common.login.po;

/**
 * A server as the selector list gives it: the server record and how it may be selected.
 */
public class ServerListInfo extends ServerInfo {

	private Short selType;

	public Short getSelType() {
		return selType;
	}

	public void setSelType(Short selType) {
		this.selType = selType;
	}

}
