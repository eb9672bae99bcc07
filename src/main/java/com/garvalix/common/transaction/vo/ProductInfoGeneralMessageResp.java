/*
 * Response with id 524 that carries one general's details (soldier type, rank, five int stats and
 * a face id) plus seller, time and price fields. decode and encode walk the same fixed sequence of
 * ints, shorts, one long and strings, and nothing on the wire marks field boundaries, so the two
 * methods must change together. encode turns null numbers into 0, but a null processId into -1,
 * and hands the strings to the inherited writeString unchanged. The getters and setters only hold
 * values after decoding or before encoding.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ProductInfoGeneralMessageResp extends AbstractMessage {

	private Integer generalId;
	private String name;
	private Short soldierType;
	private Short generalRank;
	private Integer grow;
	private Integer breakout;
	private Integer power;
	private Integer intellect;
	private Integer capacity;
	private Short faceId;
	private Long sellerLeftTime;
	private String buyerLeftTime;
	private Integer curPrice;
	private Integer price;
	private Integer processId;
	private String sellerName;
	
	public ProductInfoGeneralMessageResp(){
		messageId = 524;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	/**
	 * Reads in wire order: int, string, two shorts, five ints, short, long, string, three ints,
	 * string. A short buffer makes the failing read throw, leaving the earlier fields already
	 * overwritten.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		generalId = ib.readInt();
		name = readString(ib);
		soldierType = ib.readShort();
		generalRank = ib.readShort();
		grow = ib.readInt();
		breakout = ib.readInt();
		power = ib.readInt();
		intellect = ib.readInt();
		capacity = ib.readInt();
		faceId = ib.readShort();
		// Eight bytes for sellerLeftTime, whereas buyerLeftTime below is a string.
		sellerLeftTime = ib.readLong();
		buyerLeftTime = readString(ib);
		curPrice = ib.readInt();
		price = ib.readInt();
		processId = ib.readInt();
		sellerName = readString(ib);
	}

	/**
	 * Each write mirrors the read at the same position in decode. For example, a message with only
	 * generalId 7 set encodes 7, then the name, then zeros for every null number, then -1 for
	 * processId.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(generalId == null ? 0 : generalId);
		writeString(ob, name);
		ob.writeShort(soldierType == null ? 0 : soldierType);
		ob.writeShort(generalRank == null ? 0 : generalRank);
		ob.writeInt(grow == null ? 0 : grow);
		ob.writeInt(breakout == null ? 0 : breakout);
		ob.writeInt(power == null ? 0 : power);
		ob.writeInt(intellect == null ? 0 : intellect);
		ob.writeInt(capacity == null ? 0 : capacity);
		ob.writeShort(faceId == null ? 0 : faceId);
		// The 0 fallback widens to a long, so a null sellerLeftTime writes eight zero bytes.
		ob.writeLong(sellerLeftTime == null ? 0 : sellerLeftTime);
		writeString(ob, buyerLeftTime);
		ob.writeInt(curPrice == null ? 0 : curPrice);
		ob.writeInt(price == null ? 0 : price);
		// processId alone falls back to -1 rather than 0.
		ob.writeInt(processId == null ? -1 : processId);
		
		// sellerName comes last, after processId, in both methods.
		writeString(ob, sellerName);
	}

	public Integer getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Integer generalId) {
		this.generalId = generalId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Short getSoldierType() {
		return soldierType;
	}

	public void setSoldierType(Short soldierType) {
		this.soldierType = soldierType;
	}

	public Short getGeneralRank() {
		return generalRank;
	}

	public void setGeneralRank(Short generalRank) {
		this.generalRank = generalRank;
	}

	public Integer getGrow() {
		return grow;
	}

	public void setGrow(Integer grow) {
		this.grow = grow;
	}

	public Integer getBreakout() {
		return breakout;
	}

	public void setBreakout(Integer breakout) {
		this.breakout = breakout;
	}

	public Integer getPower() {
		return power;
	}

	public void setPower(Integer power) {
		this.power = power;
	}

	public Integer getIntellect() {
		return intellect;
	}

	public void setIntellect(Integer intellect) {
		this.intellect = intellect;
	}

	public Integer getCapacity() {
		return capacity;
	}

	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}

	public Short getFaceId() {
		return faceId;
	}

	public void setFaceId(Short faceId) {
		this.faceId = faceId;
	}

	public Long getSellerLeftTime() {
		return sellerLeftTime;
	}

	public void setSellerLeftTime(Long sellerLeftTime) {
		this.sellerLeftTime = sellerLeftTime;
	}

	public String getBuyerLeftTime() {
		return buyerLeftTime;
	}

	public void setBuyerLeftTime(String buyerLeftTime) {
		this.buyerLeftTime = buyerLeftTime;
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

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public Integer getProcessId() {
		return processId;
	}

	public void setProcessId(Integer processId) {
		this.processId = processId;
	}


}
