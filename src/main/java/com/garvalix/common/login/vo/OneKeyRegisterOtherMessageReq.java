/*
 * Request message 567 made of a channel id int followed by one string; decode reads the int first
 * and then the string, matching encode's order.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class OneKeyRegisterOtherMessageReq extends AbstractMessage {

	/**渠道编号**/
	private Integer channelId;
	
	/**准备字符串**/
	private String prepareString;
	
	public OneKeyRegisterOtherMessageReq() {
		super();
		this.messageId = 567;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.channelId=ib.readInt();
		this.prepareString=this.readString(ib);

	}

	@Override
	public void encode(ChannelBuffer ob) {
		// channelId has no default and is unboxed, so it must be set before encoding.
		ob.writeInt(channelId);
		// The empty-string fallback lets encode go ahead when no prepare string was set.
		this.writeString(ob, null==prepareString?"":prepareString);
	}
	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}
	public String getPrepareString() {
		return prepareString;
	}

	public void setPrepareString(String prepareString) {
		this.prepareString = prepareString;
	}


}
