/*
 * Carries a lord's status snapshot as message 80: names, reputation, resources, capacities, rank,
 * country, currency, VIP and flag values. Each field maps to a fixed-width slot in a Netty
 * ChannelBuffer. decode and encode walk the fields in one identical order, so that order alone
 * defines the byte layout. Strings go through the inherited readString/writeString helpers,
 * Integer fields take 4 bytes and Short fields take 2. The getters and setters hold values between
 * a decode and later use, or between filling the object and calling encode.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeMessageResp extends AbstractMessage {
	private String liegeName; //诸侯名
	private Integer repute;//声望
	private String topSort;//声望排行
	private Integer coinNum;//资金
	private Integer foodNum;//粮草
	private Integer populationNum;//人口数量
	private Integer populationLimit;//人口上限
	private Integer coinOutput;//资金产量
	private Integer foodOutput;//食物产量
	private Integer resourcePlaceNum;//资源地数量
	private Integer resourcePlaceLimit;//资源 地上限
	/**
	 * Sent as a 4-byte int between resourcePlaceLimit and manorNumLimit; a missing value goes out
	 * as 0.
	 */
	private Integer manorNum;
	private Integer manorNumLimit;//庄园数量上限
	/**
	 * Sent as a 4-byte int right after manorNumLimit and before needRepute.
	 */
	private Integer cityNum;
	private Integer needRepute;//晋升国家声望需要
	private Short liegeRank;//诸侯等级
	private Integer countryId;//国家ID
	private String countryName;//国家名称
	private String singleName;//称号
	private Short corpsFlag;//是否有军团的标记，1为有，0为没有
	private Short liegeFaceId;//诸侯头像图片
	private Integer goldNum;//元宝
	private Integer silverNum;//银两
	private Integer spaceNum;//武将栏位总数量
	private Integer spaceUsedNum;//栏位已使用数量
	private Short guide;//引导状态
	private Short vipId;//VIP等级
	private Integer goldInput;//总充值元宝数量
	private Integer needGoldInput;//升级到下一个VIP等级所需的总充值元宝数量
	private Short firstInputFlag;//首次充值标记
	private Short worldFlag;//世界状态标识

	/**
	 * Fixes the header for this type: message id 80, sequence id 0, compress and encryption 0,
	 * version 1. Every message class in this package sets the same four defaults and differs only
	 * in the id.
	 */
	public LiegeMessageResp() {
		messageId = 80;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeName = readString(ib);
		repute = ib.readInt();
		topSort = readString(ib);
		coinNum = ib.readInt();
		foodNum = ib.readInt();
		populationNum = ib.readInt();
		populationLimit = ib.readInt();
		coinOutput = ib.readInt();
		foodOutput = ib.readInt();
		resourcePlaceNum = ib.readInt();
		resourcePlaceLimit = ib.readInt();
		manorNum = ib.readInt();
		manorNumLimit = ib.readInt();
		cityNum = ib.readInt();
		needRepute = ib.readInt();
		// liegeRank is the first 2-byte field, so the offset of everything after it depends on it
		// staying a short.
		liegeRank = ib.readShort();
		countryId = ib.readInt();
		countryName = readString(ib);
		singleName = readString(ib);
		// From here the layout is two shorts (corpsFlag, liegeFaceId), four ints, two shorts
		// (guide, vipId), two ints, then two trailing shorts.
		corpsFlag = ib.readShort();
		liegeFaceId =ib.readShort();
		goldNum=ib.readInt();
		silverNum=ib.readInt();
		spaceNum=ib.readInt();
		spaceUsedNum=ib.readInt();
		guide=ib.readShort();
		vipId=ib.readShort();
		goldInput=ib.readInt();
		needGoldInput=ib.readInt();
		firstInputFlag = ib.readShort();
		worldFlag = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		writeString(ob, liegeName);
		ob.writeInt(repute == null?0:repute);
		writeString(ob, topSort);
		ob.writeInt(coinNum == null?0:coinNum);
		ob.writeInt(foodNum == null?0:foodNum);
		ob.writeInt(populationNum == null?0:populationNum);
		ob.writeInt(populationLimit == null?0:populationLimit);
		ob.writeInt(coinOutput == null?0:coinOutput);
		ob.writeInt(foodOutput == null?0:foodOutput);
		ob.writeInt(resourcePlaceNum == null?0:resourcePlaceNum);
		ob.writeInt(resourcePlaceLimit == null?0:resourcePlaceLimit);
		ob.writeInt(manorNum == null?0:manorNum);
		ob.writeInt(manorNumLimit == null?0:manorNumLimit);
		ob.writeInt(cityNum == null?0:cityNum);
		ob.writeInt(needRepute == null?0:needRepute);
		// Short fields use writeShort, which takes an int and keeps its low 16 bits.
		ob.writeShort(liegeRank == null?0:liegeRank);
		ob.writeInt(countryId == null?0:countryId);
		writeString(ob, countryName);
		writeString(ob, singleName);
		ob.writeShort(corpsFlag==null?0:corpsFlag);
		ob.writeShort(liegeFaceId==null?0:liegeFaceId);
		ob.writeInt(goldNum==null?0:goldNum);
		ob.writeInt(silverNum==null?0:silverNum);
		ob.writeInt(spaceNum==null?0:spaceNum);
		ob.writeInt(spaceUsedNum==null?0:spaceUsedNum);
		ob.writeShort(guide==null?0:guide);
		ob.writeShort(vipId==null?0:vipId);
		ob.writeInt(goldInput==null?0:goldInput);
		ob.writeInt(needGoldInput==null?0:needGoldInput);
		ob.writeShort(firstInputFlag==null?0:firstInputFlag);
		// Last value in the frame. A new field has to be added at the same position in both decode
		// and encode, or the two sides fall out of step.
		ob.writeShort(worldFlag==null?0:worldFlag);
	}

	/**
	 * Getters return whatever was decoded or set; on a fresh object every field is null.
	 */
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

	public String getTopSort() {
		return topSort;
	}

	public void setTopSort(String topSort) {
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
	
	public Short getCorpsFlag() {
		return corpsFlag;
	}

	public void setCorpsFlag(Short corpsFlag) {
		this.corpsFlag = corpsFlag;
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
	
	public Short getLiegeFaceId() {
		return liegeFaceId;
	}

	public void setLiegeFaceId(Short liegeFaceId) {
		this.liegeFaceId = liegeFaceId;
	}

	public Integer getSpaceNum() {
		return spaceNum;
	}

	public void setSpaceNum(Integer spaceNum) {
		this.spaceNum = spaceNum;
	}

	public Integer getSpaceUsedNum() {
		return spaceUsedNum;
	}

	public void setSpaceUsedNum(Integer spaceUsedNum) {
		this.spaceUsedNum = spaceUsedNum;
	}

	public Short getGuide() {
		return guide;
	}

	public void setGuide(Short guide) {
		this.guide = guide;
	}

	public Short getVipId() {
		return vipId;
	}

	public void setVipId(Short vipId) {
		this.vipId = vipId;
	}

	public Integer getGoldInput() {
		return goldInput;
	}

	public void setGoldInput(Integer goldInput) {
		this.goldInput = goldInput;
	}

	public Integer getNeedGoldInput() {
		return needGoldInput;
	}

	public void setNeedGoldInput(Integer needGoldInput) {
		this.needGoldInput = needGoldInput;
	}

	public Short getFirstInputFlag() {
		return firstInputFlag;
	}

	public void setFirstInputFlag(Short firstInputFlag) {
		this.firstInputFlag = firstInputFlag;
	}

	public Short getWorldFlag() {
		return worldFlag;
	}

	public void setWorldFlag(Short worldFlag) {
		this.worldFlag = worldFlag;
	}
	
}
