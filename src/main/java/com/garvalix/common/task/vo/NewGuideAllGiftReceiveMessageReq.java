/*
 * Holds one int, liegeId, as message 675; decode reads it from the buffer and encode writes it
 * back as four bytes.
 */
package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class NewGuideAllGiftReceiveMessageReq extends AbstractMessage {
	
	private Integer liegeId;
	
	public NewGuideAllGiftReceiveMessageReq(){
		super();
		this.messageId = 675;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob){
		// Unboxes liegeId, so it must be set before encode or a NullPointerException is thrown.
		ob.writeInt(liegeId);
	}

	/**
	 * GET METHOD
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * SET METHOD
	 * @param liegeId the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
