/*
 * Moves a captive general's record through a body that starts with the owner's name as a string,
 * then a short soldier type, then eleven ints. decode and encode mirror each other field for
 * field. Every numeric field that is null on encode is sent as 0, so a partly filled response
 * still has the full fixed-size tail after the name.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 74: a captive general's owner, soldier type and stats, salary, and the seconds until it
 * can be persuaded again.
 */
public class CaptiveDetailMessageResp extends AbstractMessage {

	private String liegeName;
	private Short soldierType;
	private Integer grow;
	private Integer breakout;
	private Integer power;
	private Integer intellect;
	private Integer capacity;
	private Integer loyalty;
	private Integer assignableMark;
	private Integer attack;
	private Integer defence;
	private Integer salary;
	private Integer surrenderTime;

	public CaptiveDetailMessageResp() {
		super();
		messageId = 74;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The name comes first and its length is decided by readString, so every later field's
		// offset depends on how that helper frames strings.
		liegeName = readString(ib);
		// After the name the layout is fixed: two bytes for the soldier type and 44 bytes for the
		// eleven ints, 46 bytes in all.
		soldierType = ib.readShort();
		grow = ib.readInt();
		breakout = ib.readInt();
		power = ib.readInt();
		intellect = ib.readInt();
		capacity = ib.readInt();
		loyalty = ib.readInt();
		assignableMark = ib.readInt();
		attack = ib.readInt();
		defence = ib.readInt();
		// salary and surrenderTime are the last two ints; decode leaves any bytes after them
		// unread.
		salary = ib.readInt();
		surrenderTime = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// writeString gets the name as is, even when null; only the numeric fields below have a 0
		// fallback.
		writeString(ob, liegeName);
		ob.writeShort(soldierType == null ? 0 : soldierType);
		ob.writeInt(grow == null ? 0 : grow);
		ob.writeInt(breakout == null ? 0 : breakout);
		ob.writeInt(power == null ? 0 : power);
		ob.writeInt(intellect == null ? 0 : intellect);
		ob.writeInt(capacity == null ? 0 : capacity);
		ob.writeInt(loyalty == null ? 0 : loyalty);
		ob.writeInt(assignableMark == null ? 0 : assignableMark);
		ob.writeInt(attack == null ? 0 : attack);
		ob.writeInt(defence == null ? 0 : defence);
		ob.writeInt(salary == null ? 0 : salary);
		ob.writeInt(surrenderTime == null ? 0 : surrenderTime);
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Short getSoldierType() {
		return soldierType;
	}

	public void setSoldierType(Short soldierType) {
		this.soldierType = soldierType;
	}

	public Integer getGrow() {
		return grow;
	}

	public void setGrow(Integer grow) {
		this.grow = grow;
	}

	public Integer getBreakout() {
		return breakout;
	}

	public void setBreakout(Integer breakout) {
		this.breakout = breakout;
	}

	public Integer getPower() {
		return power;
	}

	public void setPower(Integer power) {
		this.power = power;
	}

	public Integer getIntellect() {
		return intellect;
	}

	public void setIntellect(Integer intellect) {
		this.intellect = intellect;
	}

	public Integer getCapacity() {
		return capacity;
	}

	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}

	public Integer getLoyalty() {
		return loyalty;
	}

	public void setLoyalty(Integer loyalty) {
		this.loyalty = loyalty;
	}

	public Integer getAssignableMark() {
		return assignableMark;
	}

	public void setAssignableMark(Integer assignableMark) {
		this.assignableMark = assignableMark;
	}

	public Integer getAttack() {
		return attack;
	}

	public void setAttack(Integer attack) {
		this.attack = attack;
	}

	public Integer getDefence() {
		return defence;
	}

	public void setDefence(Integer defence) {
		this.defence = defence;
	}

	public Integer getSalary() {
		return salary;
	}

	public void setSalary(Integer salary) {
		this.salary = salary;
	}

	public Integer getSurrenderTime() {
		return surrenderTime;
	}

	public void setSurrenderTime(Integer surrenderTime) {
		this.surrenderTime = surrenderTime;
	}

}
