/*
 * Response listing the rewards granted by a claim, with message id 190. The body is coin, food and
 * repute as three ints, then an int count and one name-and-count pair per prop. decode fills the
 * fields and appends PropGiftInfo entries, and encode writes the same layout.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.task.po.PropGiftInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 领取每日活跃任务完成奖励
 * 
 * 
 */
@SuppressWarnings("serial")
public class GiftReceiveMessageResp extends AbstractMessage {

	/**
     * 赠送的金币数目
     */
	private Integer coinNum;
	/**
     * 赠送的粮食数目
     */
	private Integer foodNum;
	/**
     * 赠送的声望数目
     */
	private Integer reputeNum;
	/**
     * 道具赠送信息(PropGiftInfo)
     */
	private List<PropGiftInfo> propInfoList;
	
	public GiftReceiveMessageResp(){
		this.propInfoList = new ArrayList<PropGiftInfo>();
		
		this.messageId = 190;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		PropGiftInfo propGiftInfo = null;
		// The three amounts are read in coin, food, repute order, the same order encode writes
		// them.
		coinNum = ib.readInt();
		foodNum = ib.readInt();
		reputeNum = ib.readInt();
		
		int propGiftLen = ib.readInt();
		for(; propGiftLen>0; propGiftLen--){
			propGiftInfo = new PropGiftInfo();
			propGiftInfo.setPropName(readString(ib));
			propGiftInfo.setPropNum(ib.readInt());	
			this.propInfoList.add(propGiftInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int propGiftLen = 0;
		PropGiftInfo propGiftInfo = null;
		// Null amounts are sent as 0. For example, coin 50, null food, repute 10 and a null prop
		// list encode as the ints 50, 0, 10, 0.
		ob.writeInt(coinNum==null?0:coinNum);
		ob.writeInt(foodNum==null?0:foodNum);
		ob.writeInt(reputeNum==null?0:reputeNum);
		
		if(this.propInfoList!=null){
			propGiftLen = this.propInfoList.size();
		}
		ob.writeInt(propGiftLen);
		for(int i=0;i<propGiftLen;i++){
			propGiftInfo = this.propInfoList.get(i);
			writeString(ob,propGiftInfo.getPropName());
			// A null prop count goes out as 0, and the name is passed to writeString as it is.
			ob.writeInt(propGiftInfo.getPropNum()==null?0:propGiftInfo.getPropNum());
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
