/*
 * Request message 485 whose body is two ints, the business id and then the liege id. decode and
 * encode must keep that order, since the buffer carries no field tags.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ApplyResourceRefuseMessageReq extends AbstractMessage {

	private Integer businessId;
	
	private Integer liegeId;
	
	public ApplyResourceRefuseMessageReq() {
		this.messageId = 485;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		businessId = ib.readInt();
		liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Both fields must be set. A null businessId fails unboxing before anything is written,
		// while a null liegeId fails only after the first int is already in the buffer.
		ob.writeInt(businessId);
		ob.writeInt(liegeId);
	}

	/**
	 * @return the businessId
	 */
	public Integer getBusinessId() {
		return businessId;
	}

	/**
	 * @param businessId the businessId to set
	 */
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	/**
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * @param liegeId the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

}
