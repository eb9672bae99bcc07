/*
 * Message 382 body with ten fields: a type, two ids, the message and name strings, a vipId, a
 * business type and id, and two extra strings. decode and encode walk the same order, which puts
 * businessType before businessId even though the fields are declared the other way round.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class WorldNewsMessageResp extends AbstractMessage  {
	private Short messageType;
	private Integer objectId;
	private Integer liegeId;
	private String message;
	private String liegeName;
	private Short vipId;
	private Integer businessId;
	private Short businessType;
	private String message1;
	private String message2;

	public WorldNewsMessageResp() {
		messageId = 382;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	public void decode(ChannelBuffer ib) {
		// The cast boxes the short that was read into a Short; the field would be autoboxed
		// without it.
		messageType = (Short)ib.readShort();
		objectId = ib.readInt();
		liegeId = ib.readInt();
		message = readString(ib);
		liegeName = readString(ib);
		vipId = (Short)ib.readShort();
		// businessType is read before businessId, so reordering these two lines without doing the
		// same in encode would misread both values.
		businessType = (Short)ib.readShort();
		businessId = ib.readInt();
		message1 = readString(ib);
		message2 = readString(ib);
	}

	public void encode(ChannelBuffer ob) {
		ob.writeShort(messageType==null?0:messageType);
		// Null ids are sent as -1, while null short fields and a null businessId are sent as 0, so
		// a decoder sees -1 wherever no objectId or liegeId was set.
		ob.writeInt(objectId==null?-1:objectId);
		ob.writeInt(liegeId==null?-1:liegeId);
		writeString(ob, message);
		writeString(ob, liegeName);
		ob.writeShort(vipId==null?0:vipId);
		ob.writeShort(businessType==null?0:businessType);
		ob.writeInt(businessId==null?0:businessId);
		// Strings go through writeString unchanged, in the same slots that readString fills in
		// decode.
		writeString(ob, message1);
		writeString(ob, message2);
	}


	public Short getMessageType() {
		return messageType;
	}

	public void setMessageType(Short messageType) {
		this.messageType = messageType;
	}

	public Integer getObjectId() {
		return objectId;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public Short getVipId() {
		return vipId;
	}

	public void setVipId(Short vipId) {
		this.vipId = vipId;
	}

	public Short getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Short businessType) {
		this.businessType = businessType;
	}

	public String getMessage1() {
		return message1;
	}

	public void setMessage1(String message1) {
		this.message1 = message1;
	}

	public String getMessage2() {
		return message2;
	}

	public void setMessage2(String message2) {
		this.message2 = message2;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

}
