/*
 * Reply to a bid or fixed-price click that carries a short status code and a phone string. encode
 * writes the short first and then the string, and decode reads them back in that same order.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 单击竞买或一口价
 */

public class BidOrOneMouthClickMessageResp extends AbstractMessage {
	//0:未绑定     1 发送成功     2发送失败
	private Short isBound;
	
	private String tel;

	public BidOrOneMouthClickMessageResp() {
		messageId = 546;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		isBound = ib.readShort();
		
		tel = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Null defaults are applied here: a null status goes as 0 and a null tel as an empty
		// string, so a decoded reply never holds null.
		ob.writeShort(isBound == null ? 0 : isBound);
		
		this.writeString(ob, tel == null ? "" : tel);

	}

	
	public Short getIsBound() {
		return isBound;
	}

	
	public void setIsBound(Short isBound) {
		this.isBound = isBound;
	}

	
	public String getTel() {
		return tel;
	}

	
	public void setTel(String tel) {
		this.tel = tel;
	}


	
}
