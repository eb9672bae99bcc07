/*
 * Holds request 521: liege id, a short type, object id, two prices and a password string, in that
 * wire order. decode and encode list the fields the same way, so a field that is added or moved
 * must change in both.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SaleProductMessageReq extends AbstractMessage {

	private Integer liegeId;

	private Short type;

	private Integer objectId;

	private Integer curPrice;

	private Integer price;

	private String password;

	public SaleProductMessageReq() {
		this.messageId = 521;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		// type takes only two bytes, so objectId starts 6 bytes into the body, after the 4-byte
		// liegeId and the 2-byte type.
		this.type = ib.readShort();
		this.objectId = ib.readInt();
		this.curPrice = ib.readInt();
		this.price = ib.readInt();
		// password is the only variable-length field and comes after all the fixed ones, so the
		// numeric fields sit at fixed offsets 0 to 17.
		this.password = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Each null numeric field is written as 0, so after decoding it cannot be told apart from
		// a real 0.
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
		ob.writeShort(this.type == null ? 0 : this.type);
		ob.writeInt(this.objectId == null ? 0 : this.objectId);
		ob.writeInt(this.curPrice == null ? 0 : this.curPrice);
		ob.writeInt(this.price == null ? 0 : this.price);
		this.writeString(ob, this.password);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Integer getObjectId() {
		return objectId;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public Integer getCurPrice() {
		return curPrice;
	}

	public void setCurPrice(Integer curPrice) {
		this.curPrice = curPrice;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
