/*
 * Response with id 516 that sends the bound flag as a short, the phone number as a string and
 * saleTime as an int, in that order on the wire.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleClickMessageResp extends AbstractMessage{
	private short isBound;	 //1 绑定手机, 0 未绑定手机或者绑定过期
	private String  tel;	 //手机号
	private Integer saleTime; //多少号可以交易的时间
	
	public SaleClickMessageResp(){

		this.messageId = 516;  
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		isBound = ib.readShort();
		tel = this.readString(ib);
		saleTime = ib.readInt();		
	}

	@Override
	public void encode(ChannelBuffer ob) {

		// isBound is primitive and defaults to 0, but saleTime is boxed and must be set before
		// encode, or writeInt's unboxing throws NullPointerException. tel is passed to writeString
		// unchanged.
		ob.writeShort(isBound);
		this.writeString(ob, tel);
		ob.writeInt(saleTime);
	}

	
	public short getIsBound() {
		return isBound;
	}

	public void setIsBound(short isBound) {
		this.isBound = isBound;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public Integer getSaleTime() {
		return saleTime;
	}

	public void setSaleTime(Integer saleTime) {
		this.saleTime = saleTime;
	}
	
}
