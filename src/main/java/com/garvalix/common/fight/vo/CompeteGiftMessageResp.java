/*
 * Reports the rewards granted: three ints for the coin, food and repute amounts, then a
 * count-prefixed list of items, each written as a string name and an int amount. decode mirrors
 * encode field for field.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.PropGiftInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 领取段位武将及奖励（军团竞技）
 * 
 * 
 */
public class CompeteGiftMessageResp extends AbstractMessage {

	private Integer coinNum;//铜钱数量
	private Integer foodNum;//军粮数量
	private Integer reputeNum;//声望数量
	private List<PropGiftInfo> propInfoList = new ArrayList<PropGiftInfo>();//道具信息

	public CompeteGiftMessageResp() {
		messageId = 690;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.coinNum = ib.readInt();
		this.foodNum = ib.readInt();
		this.reputeNum = ib.readInt();
		// Items are appended to the list built at construction; for example, two items read a
		// count of 2 and then a name and an amount twice.
		int num = ib.readInt();
		for(int i=0; i<num; i++)
		{
			PropGiftInfo propInfo = new PropGiftInfo();
			propInfo.setPropName(readString(ib));
			propInfo.setPropNum(ib.readInt());
			propInfoList.add(propInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Null amounts are written as 0, so a reply with only coinNum set still encodes.
		ob.writeInt(coinNum==null?0:coinNum);
		ob.writeInt(foodNum==null?0:foodNum);
		ob.writeInt(reputeNum==null?0:reputeNum);
		// A null item list is sent as count 0, and the loop then writes nothing.
		int size = (propInfoList!=null) ? propInfoList.size() : 0;
		ob.writeInt(size);
		for(int i=0; i<size; i++)
		{
			PropGiftInfo propInfo = propInfoList.get(i);
			writeString(ob, propInfo.getPropName());
			// A null item amount is also written as 0, matching the handling of the totals above.
			ob.writeInt(propInfo.getPropNum()==null?0:propInfo.getPropNum());
		}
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

	public Integer getReputeNum() {
		return reputeNum;
	}

	public void setReputeNum(Integer reputeNum) {
		this.reputeNum = reputeNum;
	}

	public List<PropGiftInfo> getPropInfoList() {
		return propInfoList;
	}

	public void setPropInfoList(List<PropGiftInfo> propInfoList) {
		this.propInfoList = propInfoList;
	}

	
	
	
}
