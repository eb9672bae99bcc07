/*
 * Response message 566 whose body is one prepare string, read by decode and written by encode
 * through the inherited string helpers.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class RegisterOtherMessageResp extends AbstractMessage{

	/**准备字符串**/
	private String prepareString;
	
	public RegisterOtherMessageResp() {
		super();
		this.messageId = 566;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.prepareString = this.readString(ib);

	}

	public void encode(ChannelBuffer ob) {
		// Writing an empty string for a null field lets encode run even when the prepare string
		// was never set.
		this.writeString(ob, null==prepareString?"":prepareString);
	}

	public String getPrepareString() {
		return prepareString;
	}

	public void setPrepareString(String prepareString) {
		this.prepareString = prepareString;
	}

}
