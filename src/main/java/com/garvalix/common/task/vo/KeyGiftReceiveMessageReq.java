package com.garvalix.common.task.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Message 499 body: an int liege id followed by a string read and written through the base class
 * string helpers.
 */
public class KeyGiftReceiveMessageReq extends AbstractMessage {
	
	private Integer liegeId;
	private String key;
	
	public KeyGiftReceiveMessageReq(){
		super();
		this.messageId = 499;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib){
		this.liegeId = ib.readInt();
		this.key = readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob){
		// Unboxing a null liegeId throws here, so it must be set before encoding; a null key goes
		// out as an empty string.
		ob.writeInt(liegeId);
		 writeString( ob, key==null?"":key);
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

	/**
	 * GET METHOD
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * SET METHOD
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}


}
