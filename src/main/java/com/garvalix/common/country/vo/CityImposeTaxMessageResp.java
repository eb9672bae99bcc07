/*
 * Response message 256 carries two amounts, coin first and food second, each as a 4-byte int.
 * decode reads them in exactly the order encode writes them.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CityImposeTaxMessageResp extends AbstractMessage {

	/**
	 * 一次可征收钱粮
	 */
	private Integer imposeCoin;
	
	/**
	 * 一次可征收粮草
	 */
	private Integer imposeFood;
	
	public CityImposeTaxMessageResp() {
		this.messageId = 256;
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
		// A null amount is sent as 0. After decoding, the receiver therefore sees a number for
		// both fields, and cannot tell a real 0 from an unset one.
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
