/*
 * Message reporting twelve int counters. They are current-and-limit pairs for the building,
 * conscription and research queues, for officers and for captives, followed by garrison soldiers
 * and wounded. decode and encode share one fixed order of twelve 4-byte ints, so the body is 48
 * bytes. Any field added or moved must change in both methods at the same position.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeDynamicMessageResp extends AbstractMessage {

  /** 建筑队列当前数量 */
  private Integer buildingQueueNum;

  /** 建筑队列限制 */
  private Integer buildingQueueLimt;

  /** 征兵队列当前数量 */
  private Integer soldierQueueNum;

  /** 征兵队列限制 */
  private Integer soldierQueueLimit;

  /** 科技队列当前数量 */
  private Integer scienceQueueNum;

  /** 科技队列限制 */
  private Integer scienceQueueLimit;

  /** 当前领兵官 */
  private Integer generalNum;

  /** 领兵官限制 */
  private Integer generalLimit;

  /** 当前俘虏数 */
  private Integer captiveNum;

  /** 俘虏数限制 */
  private Integer captiveLimit;

  /** 当前驻军士兵 */
  private Integer soldierNum;

  /** 伤兵数量 */
  private Integer injuredNum;

  public LiegeDynamicMessageResp() {
    messageId = 82;
    sequenceId = 0;
    compress = 0;
    encryption = 0;
    version = 1;
  }

  /**
   * Reads the counters in wire order. The six pairs come first, each current value directly before
   * its limit, then soldierNum and injuredNum. No field is null after a full decode.
   */
  @Override
  public void decode(ChannelBuffer ib) {
    this.buildingQueueNum = ib.readInt();
    this.buildingQueueLimt = ib.readInt();
    this.soldierQueueNum = ib.readInt();
    this.soldierQueueLimit = ib.readInt();
    this.scienceQueueNum = ib.readInt();
    this.scienceQueueLimit = ib.readInt();
    this.generalNum = ib.readInt();
    this.generalLimit = ib.readInt();
    this.captiveNum = ib.readInt();
    this.captiveLimit = ib.readInt();
    this.soldierNum = ib.readInt();
    this.injuredNum = ib.readInt();
  }

  /**
   * Writes the same 48-byte layout. An unset counter is sent as 0 instead of failing on unboxing,
   * so a receiver cannot tell an unset field from a real zero.
   */
  @Override
  public void encode(ChannelBuffer ob) {
    ob.writeInt(buildingQueueNum == null ? 0 : buildingQueueNum);
    ob.writeInt(buildingQueueLimt == null ? 0 : buildingQueueLimt);
    ob.writeInt(soldierQueueNum == null ? 0 : soldierQueueNum);
    ob.writeInt(soldierQueueLimit == null ? 0 : soldierQueueLimit);
    ob.writeInt(scienceQueueNum == null ? 0 : scienceQueueNum);
    ob.writeInt(scienceQueueLimit == null ? 0 : scienceQueueLimit);
    // For example, if only generalNum is 3 and generalLimit is 5, the output is six zero ints,
    // then 3 and 5, then four more zeros.
    ob.writeInt(generalNum == null ? 0 : generalNum);
    ob.writeInt(generalLimit == null ? 0 : generalLimit);
    ob.writeInt(captiveNum == null ? 0 : captiveNum);
    ob.writeInt(captiveLimit == null ? 0 : captiveLimit);
    // soldierNum and injuredNum are standalone counts with no paired limit, and they end the
    // message.
    ob.writeInt(soldierNum == null ? 0 : soldierNum);
    ob.writeInt(injuredNum == null ? 0 : injuredNum);
  }

  public Integer getBuildingQueueNum() {
    return buildingQueueNum;
  }

  public void setBuildingQueueNum(Integer buildingQueueNum) {
    this.buildingQueueNum = buildingQueueNum;
  }

  /**
   * The getter and setter keep the field's spelling buildingQueueLimt, so callers must use that
   * exact name.
   */
  public Integer getBuildingQueueLimt() {
    return buildingQueueLimt;
  }

  public void setBuildingQueueLimt(Integer buildingQueueLimt) {
    this.buildingQueueLimt = buildingQueueLimt;
  }

  public Integer getSoldierQueueNum() {
    return soldierQueueNum;
  }

  public void setSoldierQueueNum(Integer soldierQueueNum) {
    this.soldierQueueNum = soldierQueueNum;
  }

  public Integer getSoldierQueueLimit() {
    return soldierQueueLimit;
  }

  public void setSoldierQueueLimit(Integer soldierQueueLimit) {
    this.soldierQueueLimit = soldierQueueLimit;
  }

  public Integer getScienceQueueNum() {
    return scienceQueueNum;
  }

  public void setScienceQueueNum(Integer scienceQueueNum) {
    this.scienceQueueNum = scienceQueueNum;
  }

  public Integer getScienceQueueLimit() {
    return scienceQueueLimit;
  }

  public void setScienceQueueLimit(Integer scienceQueueLimit) {
    this.scienceQueueLimit = scienceQueueLimit;
  }

  public Integer getGeneralNum() {
    return generalNum;
  }

  public void setGeneralNum(Integer generalNum) {
    this.generalNum = generalNum;
  }

  public Integer getGeneralLimit() {
    return generalLimit;
  }

  public void setGeneralLimit(Integer generalLimit) {
    this.generalLimit = generalLimit;
  }

  public Integer getCaptiveNum() {
    return captiveNum;
  }

  public void setCaptiveNum(Integer captiveNum) {
    this.captiveNum = captiveNum;
  }

  public Integer getCaptiveLimit() {
    return captiveLimit;
  }

  public void setCaptiveLimit(Integer captiveLimit) {
    this.captiveLimit = captiveLimit;
  }

  public Integer getSoldierNum() {
    return soldierNum;
  }

  public void setSoldierNum(Integer soldierNum) {
    this.soldierNum = soldierNum;
  }

  public Integer getInjuredNum() {
    return injuredNum;
  }

  public void setInjuredNum(Integer injuredNum) {
    this.injuredNum = injuredNum;
  }

}
