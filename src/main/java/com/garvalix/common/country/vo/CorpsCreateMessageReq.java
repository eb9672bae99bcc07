package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 创建军团请求
 */
public class CorpsCreateMessageReq extends AbstractMessage {
	private Integer liegeId;// 创建者ID

	private String corpsName;// 构建的军团名称

	/**
	 * Request id 249 is paired with response 250. The body is an int liegeId followed by the corps
	 * name, written with the base class string encoding.
	 */
	public CorpsCreateMessageReq() {
		this.messageId = 249;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.corpsName = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Neither liegeId nor corpsName has a default here, so both must be set before encode is
		// called.
		ob.writeInt(this.liegeId);
		this.writeString(ob, this.corpsName);
	}

	/**
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * @param liegeId
	 *            the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	/**
	 * @return the corpsName
	 */
	public String getCorpsName() {
		return corpsName;
	}

	/**
	 * @param corpsName
	 *            the corpsName to set
	 */
	public void setCorpsName(String corpsName) {
		this.corpsName = corpsName;
	}
}
