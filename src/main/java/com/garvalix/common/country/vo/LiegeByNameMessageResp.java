/*
 * Message carrying a liege's profile: identity, reputation and rank, resource stocks and outputs,
 * holdings measured against their limits, and the owning country. decode and encode walk the same
 * fixed sequence of twenty-two fields. These are eighteen 4-byte ints, one 2-byte short for the
 * rank, and three strings handled by the inherited helpers. The order in both methods is the wire
 * layout. Adding or moving a field therefore means changing both methods at the same position, or
 * every later field is read from the wrong bytes.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeByNameMessageResp extends AbstractMessage {

  /** 爵位Id */
  private Integer liegeId;

  /** 爵位名称 */
  private String liegeName;

  /** 声望 */
  private Integer repute;

  /** 排名 */
  private Integer topSort;

  /** 金币数 */
  private Integer coinNum;

  /** 口粮数 */
  private Integer foodNum;

  /** 当前人口数 */
  private Integer populationNum;

  /** 人口数限制 */
  private Integer populationLimit;

  /** 金币产量 */
  private Integer coinOutput;

  /** 粮食产量 */
  private Integer foodOutput;

  /** 占用矿点数 */
  private Integer resourcePlaceNum;

  /** 矿点数限制 */
  private Integer resourcePlaceLimit;

  /** 拥有庄园数 */
  private Integer manorNum;

  /** 庄园数限制 */
  private Integer manorNumLimit;

  /** 拥有城池数 */
  private Integer cityNum;

  /** 晋升所需声望 */
  private Integer needRepute;

  /** 等级 */
  private Short liegeRank;

  /** 国家Id */
  private Integer countryId;

  /** 国家名称 */
  private String countryName;

  /** 君主姓名 */
  private String singleName;

  /** 金币数 */
  private Integer goldNum;

  /** 银币数 */
  private Integer silverNum;

  public LiegeByNameMessageResp() {
    messageId = 280;
    sequenceId = 0;
    compress = 0;
    encryption = 0;
    version = 1;
  }

  /**
   * Fills every field from the buffer in wire order. Each readInt and readShort returns a
   * primitive that is boxed, so after a full decode no numeric field is null.
   */
  @Override
  public void decode(ChannelBuffer ib) {
    this.liegeId = ib.readInt();// 爵位Id
    this.liegeName = readString(ib);// 爵位名称
    this.repute = ib.readInt();// 声望
    this.topSort = ib.readInt();// 排名
    this.coinNum = ib.readInt();// 金币数
    this.foodNum = ib.readInt();// 口粮数
    this.populationNum = ib.readInt();// 当前人口数
    this.populationLimit = ib.readInt();// 人口数限制
    this.coinOutput = ib.readInt();// 金币产量
    this.foodOutput = ib.readInt();// 粮食产量
    this.resourcePlaceNum = ib.readInt();// 占用矿点数
    this.resourcePlaceLimit = ib.readInt();// 矿点数限制
    this.manorNum = ib.readInt();// 拥有庄园数
    this.manorNumLimit = ib.readInt();// 庄园数限制
    this.cityNum = ib.readInt();// 拥有城池数
    this.needRepute = ib.readInt();// 晋升所需声望
    // The rank is the only 2-byte field. Reading it as an int would shift countryId and everything
    // after it by two bytes.
    this.liegeRank = ib.readShort();// 等级
    this.countryId = ib.readInt();// 国家Id
    this.countryName = readString(ib);// 国家名称
    this.singleName = readString(ib);// 君主姓名
    this.goldNum = ib.readInt();// 金币
    this.silverNum = ib.readInt();// 银币
  }

  /**
   * Writes the same layout that decode reads. Unset numeric fields are sent as defaults instead of
   * failing on unboxing, so a partly filled response still encodes.
   */
  @Override
  public void encode(ChannelBuffer ob) {
    // An unset liegeId is sent as -1, while every other unset number is sent as 0. For example, if
    // only liegeName is set, the first int is -1 and every later int and short is 0.
    ob.writeInt(liegeId == null ? -1 : liegeId);
    // String fields, null ones included, are handed straight to writeString, so how a missing name
    // looks on the wire is up to that helper.
    writeString(ob, liegeName);
    ob.writeInt(repute == null ? 0 : repute);
    ob.writeInt(topSort == null ? 0 : topSort);
    ob.writeInt(coinNum == null ? 0 : coinNum);
    ob.writeInt(foodNum == null ? 0 : foodNum);
    ob.writeInt(populationNum == null ? 0 : populationNum);
    ob.writeInt(populationLimit == null ? 0 : populationLimit);
    ob.writeInt(coinOutput == null ? 0 : coinOutput);
    ob.writeInt(foodOutput == null ? 0 : foodOutput);
    ob.writeInt(resourcePlaceNum == null ? 0 : resourcePlaceNum);
    ob.writeInt(resourcePlaceLimit == null ? 0 : resourcePlaceLimit);
    ob.writeInt(manorNum == null ? 0 : manorNum);
    ob.writeInt(manorNumLimit == null ? 0 : manorNumLimit);
    ob.writeInt(cityNum == null ? 0 : cityNum);
    ob.writeInt(needRepute == null ? 0 : needRepute);
    // writeShort takes an int, so the Short is unboxed and widened, and only its low 16 bits are
    // written.
    ob.writeShort(liegeRank == null ? 0 : liegeRank);
    ob.writeInt(countryId == null ? 0 : countryId);
    writeString(ob, countryName);
    writeString(ob, singleName);
    // goldNum and silverNum close the message after the two strings. Appending new fields after
    // silverNum leaves every earlier position unchanged.
    ob.writeInt(goldNum == null ? 0 : goldNum);
    ob.writeInt(silverNum == null ? 0 : silverNum);
  }

  public String getLiegeName() {
    return liegeName;
  }

  public void setLiegeName(String liegeName) {
    this.liegeName = liegeName;
  }

  public Integer getRepute() {
    return repute;
  }

  public void setRepute(Integer repute) {
    this.repute = repute;
  }

  public Integer getTopSort() {
    return topSort;
  }

  public void setTopSort(Integer topSort) {
    this.topSort = topSort;
  }

  public Integer getCoinNum() {
    return coinNum;
  }

  public void setCoinNum(Integer coinNum) {
    this.coinNum = coinNum;
  }

  public Integer getFoodNum() {
    return foodNum;
  }

  public void setFoodNum(Integer foodNum) {
    this.foodNum = foodNum;
  }

  public Integer getPopulationNum() {
    return populationNum;
  }

  public void setPopulationNum(Integer populationNum) {
    this.populationNum = populationNum;
  }

  public Integer getPopulationLimit() {
    return populationLimit;
  }

  public void setPopulationLimit(Integer populationLimit) {
    this.populationLimit = populationLimit;
  }

  public Integer getCoinOutput() {
    return coinOutput;
  }

  public void setCoinOutput(Integer coinOutput) {
    this.coinOutput = coinOutput;
  }

  public Integer getFoodOutput() {
    return foodOutput;
  }

  public void setFoodOutput(Integer foodOutput) {
    this.foodOutput = foodOutput;
  }

  public Integer getResourcePlaceNum() {
    return resourcePlaceNum;
  }

  public void setResourcePlaceNum(Integer resourcePlaceNum) {
    this.resourcePlaceNum = resourcePlaceNum;
  }

  public Integer getResourcePlaceLimit() {
    return resourcePlaceLimit;
  }

  public void setResourcePlaceLimit(Integer resourcePlaceLimit) {
    this.resourcePlaceLimit = resourcePlaceLimit;
  }

  public Integer getManorNum() {
    return manorNum;
  }

  public void setManorNum(Integer manorNum) {
    this.manorNum = manorNum;
  }

  public Integer getManorNumLimit() {
    return manorNumLimit;
  }

  public void setManorNumLimit(Integer manorNumLimit) {
    this.manorNumLimit = manorNumLimit;
  }

  public Integer getCityNum() {
    return cityNum;
  }

  public void setCityNum(Integer cityNum) {
    this.cityNum = cityNum;
  }

  public Integer getNeedRepute() {
    return needRepute;
  }

  public void setNeedRepute(Integer needRepute) {
    this.needRepute = needRepute;
  }

  public Short getLiegeRank() {
    return liegeRank;
  }

  public void setLiegeRank(Short liegeRank) {
    this.liegeRank = liegeRank;
  }

  public Integer getCountryId() {
    return countryId;
  }

  public void setCountryId(Integer countryId) {
    this.countryId = countryId;
  }

  public String getCountryName() {
    return countryName;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  public String getSingleName() {
    return singleName;
  }

  public void setSingleName(String singleName) {
    this.singleName = singleName;
  }

  public Integer getGoldNum() {
    return goldNum;
  }

  public void setGoldNum(Integer goldNum) {
    this.goldNum = goldNum;
  }

  public Integer getSilverNum() {
    return silverNum;
  }

  public void setSilverNum(Integer silverNum) {
    this.silverNum = silverNum;
  }

  public Integer getLiegeId() {
    return liegeId;
  }

  public void setLiegeId(Integer liegeId) {
    this.liegeId = liegeId;
  }

}
