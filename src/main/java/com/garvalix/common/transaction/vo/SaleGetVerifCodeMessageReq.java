/*
 * Holds request 517: a liege id, a tel string and a short type, read and written in that order
 * against a ChannelBuffer.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleGetVerifCodeMessageReq extends AbstractMessage {

	private Integer liegeId;

	private String tel;

	private Short type;

	public SaleGetVerifCodeMessageReq() {
		this.messageId = 517;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		// tel sits between two fixed-width fields, so it must be read with the inherited
		// readString, the mirror of writeString, for type to start on the right byte.
		this.tel = this.readString(ib);
		this.type = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
		this.writeString(ob, this.tel);
		// type takes two bytes on the wire, and a null type is sent as 0.
		ob.writeShort(this.type == null ? 0 : this.type);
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

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
