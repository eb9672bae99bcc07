/*
 * Request to bind a phone number to a liege. It carries the liege id, phone text, a code id and
 * code, and a password. The field order in decode and encode must stay identical for the two sides
 * to agree.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 绑定手机号
 */

public class BoundMobileMessageReq extends AbstractMessage {
	private Integer liegeId;
	
	private String tel;
	
	private Integer codeId;
	
	private Integer code;
	
	private String password;

	public BoundMobileMessageReq() {
		messageId = 519;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	/**
	 * Read order is int liegeId, string tel, int codeId, int code, string password, alternating
	 * ints and strings.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		
		tel = this.readString(ib);
		
		codeId = ib.readInt();
		
		code = ib.readInt();
		
		password = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// None of the three Integers has a null default here, so liegeId, codeId and code must all
		// be set before encoding.
		ob.writeInt(liegeId);
		
		// tel and password are passed to writeString as they are, without the empty-string
		// substitution some replies use.
		this.writeString(ob, tel);
		
		ob.writeInt(codeId);
		
		ob.writeInt(code);
		
		this.writeString(ob, password);

	}

	
	public Integer getLiegeId() {
		return liegeId;
	}

	
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	
	public String getTel() {
		return tel;
	}

	
	public void setTel(String tel) {
		this.tel = tel;
	}

	
	public Integer getCodeId() {
		return codeId;
	}

	
	public void setCodeId(Integer codeId) {
		this.codeId = codeId;
	}

	
	public Integer getCode() {
		return code;
	}

	
	public void setCode(Integer code) {
		this.code = code;
	}


	
	public String getPassword() {
		return password;
	}


	
	public void setPassword(String password) {
		this.password = password;
	}
	
	
}
