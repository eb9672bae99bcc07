/*
 * Response message 550 uses the same body layout as message 256: two 4-byte ints, the coin amount
 * first and the food amount second. decode must read them in the order encode writes them.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityImposeTogetherMessageResp extends AbstractMessage {

	/**
	 * 一次可征收钱粮
	 */
	private Integer imposeCoin;
	
	/**
	 * 一次可征收粮草
	 */
	private Integer imposeFood;
	
	public CityImposeTogetherMessageResp() {
		this.messageId = 550;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (short) 1;
	}
	
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.imposeCoin = ib.readInt();
		this.imposeFood = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Unset amounts are written as 0, so a decoded message holds 0 wherever the sender's field
		// was null.
		ob.writeInt(this.imposeCoin == null ? 0 : this.imposeCoin);
		ob.writeInt(this.imposeFood == null ? 0 : this.imposeFood);
	}


	public Integer getImposeCoin() {
		return imposeCoin;
	}


	public void setImposeCoin(Integer imposeCoin) {
		this.imposeCoin = imposeCoin;
	}


	public Integer getImposeFood() {
		return imposeFood;
	}


	public void setImposeFood(Integer imposeFood) {
		this.imposeFood = imposeFood;
	}

}
