/*
 * Request carrying liegeId, scienceId, scienceRank, manorId and type, laid out as int, short,
 * short, int and short for a 14-byte body. decode reads the fields in exactly the order encode
 * writes them, so adding or moving a field means changing both methods together.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *  研究科技消息<br>
 */
public class LiegeScienceMessageReq extends AbstractMessage {
	private Integer liegeId;
	private Short scienceId;
	private Short scienceRank;
	private Integer manorId;
	private Short type;
	
	public LiegeScienceMessageReq() {
		this.messageId = 53;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.scienceId = ib.readShort();
		this.scienceRank = ib.readShort();
		this.manorId = ib.readInt();
		this.type = ib.readShort();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Every null field is replaced by 0, so encode works on a partly filled instance; for
		// example, one with only scienceId = 3 set writes 0, 3, 0, 0, 0.
		ob.writeInt(this.liegeId == null ? 0 : this.liegeId);
		ob.writeShort(this.scienceId == null ? 0 : this.scienceId);
		ob.writeShort(this.scienceRank == null ? 0 : this.scienceRank);
		ob.writeInt(this.manorId == null ? 0 : this.manorId);
		ob.writeShort(type != null ? type : 0);
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Short getScienceId() {
		return scienceId;
	}

	public void setScienceId(Short scienceId) {
		this.scienceId = scienceId;
	}

	public Short getScienceRank() {
		return scienceRank;
	}

	public void setScienceRank(Short scienceRank) {
		this.scienceRank = scienceRank;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
