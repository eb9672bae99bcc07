/*
 * Message with id 4 that describes one manor: its id, two names, a run of counts, outputs and
 * limits, two shorts and a pair of coordinates. encode writes every field in a fixed order and
 * decode reads them back in that same order, so the two methods must change together. Apart from
 * id and the two strings, a null numeric field is written as 0, which decode then returns as 0
 * rather than null.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ManorMessageResp extends AbstractMessage {

	/**
	 * Written and read through the inherited writeString and readString helpers, directly after id
	 * and before cityName.
	 */
	private String manorName;
	
	private String cityName;
	
	/**
	 * Kept separate from buildNum and buildLimit; all four are separate ints on the wire, so
	 * setting one does not fill another.
	 */
	private Integer buildingNum;
	
	private Integer buildindLimit;
	
	private Integer generalNum;
	
	private Integer soldierNum;
	
	private Integer defenceGeneralNum;
	
	// 金币产出  
	private Integer coinOutput;
	
	// 粮草产出 
	private Integer foodOutput;
	
	// 正在建造的建筑数量 
	private Integer buildNum;
	
	// 可同时建造的建筑数量  
	private Integer buildLimit;
	
	// 正在造的兵数量
	private Integer soldierQueue;
	
	/**
	 * Encoded between soldierQueue and soldierQueueLimit, not next to defenceGeneralNum, because
	 * the wire order follows the encode body and not the order of the field declarations.
	 */
	private Integer defenceGeneralLimit;
	
	// 可同时造兵的最大数量   
	private Integer soldierQueueLimit;
	
	/**
	 * Although declared late, id is the first value on the wire, a 4-byte int with no null
	 * default.
	 */
	private Integer id;
 
	// General number  limit 
	private Integer generalLimit;
	
	/**
	 * mainRank and type are the only 2-byte fields; they come after generalLimit and before the
	 * coordinates.
	 */
	private Short mainRank;

	private Short type;
	
	private Integer coordinateX;
	
	private Integer coordinateY;
	
	public ManorMessageResp() {
		this.messageId = 4;
        this.sequenceId = 0;
        this.compress = 0x0;
        this.encryption = 0x0;
        this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
	    // Reads 68 fixed bytes (16 ints and 2 shorts) plus the two strings; if fewer bytes remain,
	    // Netty's readInt or readShort throws IndexOutOfBoundsException.
	    this.id = ib.readInt();
	 	this.manorName = readString(ib);
	 	this.cityName = readString(ib);
	 	this.buildingNum = ib.readInt();
	 	this.buildindLimit = ib.readInt();
	 	this.generalNum = ib.readInt();
	 	this.soldierNum = ib.readInt();
	 	this.defenceGeneralNum = ib.readInt();
	 	this.coinOutput = ib.readInt();
	 	this.foodOutput = ib.readInt();
	 	this.buildNum = ib.readInt();
	 	this.buildLimit = ib.readInt();
	 	this.soldierQueue = ib.readInt();
	 	this.defenceGeneralLimit = ib.readInt();
	 	this.soldierQueueLimit = ib.readInt();
	 	this.generalLimit = ib.readInt();
	 	this.mainRank = ib.readShort();
	 	this.type = ib.readShort();
	 	// The coordinates close the body, and any bytes after them in the buffer are left unread.
	 	this.coordinateX = ib.readInt();
	 	this.coordinateY = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// id is unboxed with no default, so it must be set before encode or a NullPointerException
		// is thrown.
		ob.writeInt(this.id);
		writeString(ob, this.manorName);
		writeString(ob, this.cityName);
		// From here on a null field is written as 0, so an instance with only id and the two names
		// set still produces all 68 fixed bytes, and every byte after the first four is zero.
		ob.writeInt(this.buildingNum == null ? 0 : this.buildingNum);
		ob.writeInt(this.buildindLimit == null ? 0 : this.buildindLimit);
		ob.writeInt(this.generalNum == null ? 0 : this.generalNum);
		ob.writeInt(this.soldierNum == null ? 0 : this.soldierNum);
		ob.writeInt(this.defenceGeneralNum == null ? 0 : this.defenceGeneralNum);
		ob.writeInt(this.coinOutput == null ? 0 : this.coinOutput);
		ob.writeInt(this.foodOutput == null ? 0 : this.foodOutput);
		ob.writeInt(this.buildNum == null ? 0 : this.buildNum);
		ob.writeInt(this.buildLimit == null ? 0 : this.buildLimit);
		ob.writeInt(this.soldierQueue == null ? 0 : this.soldierQueue);
		ob.writeInt(this.defenceGeneralLimit == null ? 0 : this.defenceGeneralLimit);
		ob.writeInt(this.soldierQueueLimit == null ? 0 : this.soldierQueueLimit);
		ob.writeInt(this.generalLimit == null ? 0 : this.generalLimit);
		// writeShort takes an int and keeps its low 16 bits, which matches the 2-byte readShort in
		// decode.
		ob.writeShort(this.mainRank == null ? 0 : this.mainRank);
		ob.writeShort(this.type == null ? 0 : this.type);
		ob.writeInt(this.coordinateX == null ? 0 : this.coordinateX);
		ob.writeInt(this.coordinateY == null ? 0 : this.coordinateY);
	}

	public String getManorName() {
		return manorName;
	}

	public void setManorName(String manorName) {
		this.manorName = manorName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Integer getBuildingNum() {
		return buildingNum;
	}

	public void setBuildingNum(Integer buildingNum) {
		this.buildingNum = buildingNum;
	}

	public Integer getBuildindLimit() {
		return buildindLimit;
	}

	public void setBuildindLimit(Integer buildindLimit) {
		this.buildindLimit = buildindLimit;
	}

	public Integer getGeneralNum() {
		return generalNum;
	}

	public void setGeneralNum(Integer generalNum) {
		this.generalNum = generalNum;
	}

	public Integer getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(Integer soldierNum) {
		this.soldierNum = soldierNum;
	}

	public Integer getDefenceGeneralNum() {
		return defenceGeneralNum;
	}

	public void setDefenceGeneralNum(Integer defenceGeneralNum) {
		this.defenceGeneralNum = defenceGeneralNum;
	}

	public Integer getCoinOutput() {
		return coinOutput;
	}

	public void setCoinOutput(Integer coinOutput) {
		this.coinOutput = coinOutput;
	}

	public Integer getFoodOutput() {
		return foodOutput;
	}

	public void setFoodOutput(Integer foodOutput) {
		this.foodOutput = foodOutput;
	}

	public Integer getBuildNum() {
		return buildNum;
	}

	public void setBuildNum(Integer buildNum) {
		this.buildNum = buildNum;
	}

	public Integer getBuildLimit() {
		return buildLimit;
	}

	public void setBuildLimit(Integer buildLimit) {
		this.buildLimit = buildLimit;
	}

	public Integer getSoldierQueue() {
		return soldierQueue;
	}

	public void setSoldierQueue(Integer soldierQueue) {
		this.soldierQueue = soldierQueue;
	}

	public Integer getDefenceGeneralLimit() {
		return defenceGeneralLimit;
	}

	public void setDefenceGeneralLimit(Integer defenceGeneralLimit) {
		this.defenceGeneralLimit = defenceGeneralLimit;
	}

	public Integer getSoldierQueueLimit() {
		return soldierQueueLimit;
	}

	public void setSoldierQueueLimit(Integer soldierQueueLimit) {
		this.soldierQueueLimit = soldierQueueLimit;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getGeneralLimit() {
		return generalLimit;
	}

	public void setGeneralLimit(Integer generalLimit) {
		this.generalLimit = generalLimit;
	}

	public Short getMainRank() {
		return mainRank;
	}

	public void setMainRank(Short mainRank) {
		this.mainRank = mainRank;
	}

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Integer getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(Integer coordinateX) {
        this.coordinateX = coordinateX;
    }

    public Integer getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(Integer coordinateY) {
        this.coordinateY = coordinateY;
    }
}
