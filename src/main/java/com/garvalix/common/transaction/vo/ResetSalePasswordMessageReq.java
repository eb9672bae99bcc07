/*
 * Request with id 569 that carries a liege id, a password, a verification code and a phone number.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ResetSalePasswordMessageReq extends AbstractMessage {
	private Integer 	liegeId;		//属于哪个大臣
	private Integer 	verifCode;		//手机获取的验证码
	private String  	password;
	private String 		tel;
	
	public ResetSalePasswordMessageReq(){
		messageId = 569;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	/**
	 * The wire order is liegeId, password, verifCode, tel, which differs from the order the fields
	 * are declared in. decode and encode must both keep the wire order.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		password = readString(ib);
		verifCode = ib.readInt();
		tel = readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// There are no null fallbacks: liegeId and verifCode must be non-null, or unboxing throws
		// NullPointerException. password and tel go to writeString as they are.
		ob.writeInt(liegeId);
		writeString(ob, password);
		ob.writeInt(verifCode);
		writeString(ob, tel);
		
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getVerifCode() {
		return verifCode;
	}

	public void setVerifCode(Integer verifCode) {
		this.verifCode = verifCode;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
	
}
