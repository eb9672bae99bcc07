/*
 * Request carrying accountId, userName, liegeName, countryId, sex and liegeFaceId. encode writes
 * them as int, string, string, int, short and short, passing both strings through the inherited
 * writeString. decode reads them back in the same order, using readString for the strings. Each
 * read takes the next bytes in the buffer, so any change in field order must be made in both
 * methods, or every later field would be decoded from the wrong bytes.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  登录之前，通知服务器做的初始化协议<br>
 */
public class LoginInitMessageReq extends AbstractMessage {
	private Integer accountId; //账号id
	private String userName; //用户名
	private String liegeName; //诸侯名
	private Integer countryId; //诸侯国家id
	private Short sex; //诸侯性别
	private Short liegeFaceId; //诸侯头像id
	
	public LoginInitMessageReq() {
		this.messageId = 175;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.accountId = ib.readInt();
		this.userName = this.readString(ib);
		this.liegeName = this.readString(ib);
		this.countryId = ib.readInt();
		this.sex = ib.readShort();
		this.liegeFaceId = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The two strings go straight to writeString; accountId, countryId, sex and liegeFaceId
		// are unboxed, so they must be set before encoding.
		ob.writeInt(this.accountId);
		this.writeString(ob, this.userName);
		this.writeString(ob, this.liegeName);
		ob.writeInt(this.countryId);
		ob.writeShort(this.sex);
		ob.writeShort(this.liegeFaceId);
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public Short getSex() {
		return sex;
	}

	public void setSex(Short sex) {
		this.sex = sex;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Short getLiegeFaceId() {
		return liegeFaceId;
	}

	public void setLiegeFaceId(Short liegeFaceId) {
		this.liegeFaceId = liegeFaceId;
	}

}
