/*
 * Carries one two-byte result code in both directions; decode reads it with readShort and encode
 * writes it with writeShort.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Response 417, sent by the server unasked. The body is one short result: 1 logged in elsewhere, 2
 * new session (in the header), 3 timed out, 4 country gone.
 */
public class CheckSessionMessageResp extends AbstractMessage {

	private Short result;

	public CheckSessionMessageResp() {
		super();
		messageId = 417;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		result = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null result goes out as 0, which matches none of the listed codes.
		ob.writeShort(result == null ? 0 : result);
	}

	public Short getResult() {
		return result;
	}

	public void setResult(Short result) {
		this.result = result;
	}

}
