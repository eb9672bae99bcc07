/*
 * Request message with id 265 carrying a liege id, a general id, a loyalty value and a type,
 * written as three ints and a short (14 bytes) in the same order by decode and encode.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class GeneralLoyaltyMessageReq extends AbstractMessage {
	
	private Integer liegeId;    //主公id
	private Integer generalId;  //武将id
	private Integer loyalty;    //忠心度
	/**
	 * type is the only 2-byte field and comes last in the layout.
	 */
	private Short type;
	
	public GeneralLoyaltyMessageReq() {
		super();
		this.messageId = 265;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.generalId = ib.readInt();
		this.loyalty = ib.readInt();
		this.type = ib.readShort();
	}

	/**
	 * Any null field is sent as 0, so an encoded request always has the full 14 bytes even when
	 * only some setters were called.
	 */
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
		ob.writeInt(this.generalId == null ? 0 : this.generalId);
		ob.writeInt(this.loyalty == null ? 0 : this.loyalty);
		ob.writeShort(this.type == null ? 0 : this.type);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

	public Integer getLoyalty() {
		return loyalty;
	}

	public void setLoyalty(Integer loyalty) {
		this.loyalty = loyalty;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	
}
