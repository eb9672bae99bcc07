/*
 * Pairs an id with a move flag. Both fields are public, so they can be read or written directly as
 * well as through the accessors.
 */
package com.garvalix.common.po;

public class ManorInfoFlag {
	public Integer id ;
	public Short moveFlag ;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Short getMoveFlag() {
		return moveFlag;
	}
	public void setMoveFlag(Short moveFlag) {
		this.moveFlag = moveFlag;
	}
	
	
}
