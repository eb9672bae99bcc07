/*
 * Carries the reply with coin, food, propId and leftTime as int, int, short and int, 14 bytes,
 * read by decode and written by encode in that order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightReturnSpeedNeedMessageResp extends AbstractMessage {
    
	/**
	 * 	int  需要的金钱
	 *  int  需要的粮草
	 *  Short  道具ＩＤ
	 *  int  剩余的时间
	 */
	private Integer coin;//需要的金钱
	private Integer food;//需要的粮草
	private Short propId;//道具ＩＤ
	private Integer leftTime;//剩余的时间

	public FightReturnSpeedNeedMessageResp() {
		this.messageId = 592;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.coin = ib.readInt();

		 

		this.food = ib.readInt();

		 

		this.propId = ib.readShort();

		 

		this.leftTime = ib.readInt();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// Every field here has a null default, so no field needs to be set before encode: propId
		// becomes -1 and the three ints become 0. A decoded copy therefore cannot tell an unset
		// value from a sent 0 or -1.
		ob.writeInt(this.coin == null?0:this.coin.intValue());

		

		ob.writeInt(this.food == null?0:this.food.intValue());

		

		ob.writeShort(this.propId == null?-1:this.propId.shortValue());

		

		ob.writeInt(this.leftTime == null?0:this.leftTime.intValue());

		
	}

public Integer getCoin() {
		return coin;
	}

	public void setCoin(Integer coin) {
		this.coin = coin;
	}

public Integer getFood() {
		return food;
	}

	public void setFood(Integer food) {
		this.food = food;
	}

public Short getPropId() {
		return propId;
	}

	public void setPropId(Short propId) {
		this.propId = propId;
	}

public Integer getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(Integer leftTime) {
		this.leftTime = leftTime;
	}

}
