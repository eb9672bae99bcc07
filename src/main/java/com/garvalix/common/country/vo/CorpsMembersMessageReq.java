/*
 * Request message with ID 121 and four fields, laid out as corps ID (int), page (int), query type
 * (short) and liege ID (int), fourteen bytes in all. Encode writes the fields in exactly the order
 * decode reads them, so a new field must go in at the same position in both methods.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 得到军团探访的信息
 *
 */
public class CorpsMembersMessageReq extends AbstractMessage {

	private Integer corpsId;   //军团Id
	private Integer curPageSize;//当前页面
	private Short queryType;//0代表 查看内政  1.它代表查看人员详细
	private Integer liegeId; //武将Id;
	
	public CorpsMembersMessageReq() {
		messageId = 121;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.corpsId = ib.readInt();
		this.curPageSize = ib.readInt();
		// The query type is the only two-byte field, and reading it as an int would shift the
		// liege ID by two bytes.
		this.queryType = ib.readShort();
		this.liegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.corpsId);
		ob.writeInt(this.curPageSize);
		ob.writeShort(this.queryType);
		ob.writeInt(this.liegeId);
	}

	public Integer getCorpsId() {
		return corpsId;
	}

	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}


	public Short getQueryType() {
		return queryType;
	}

	public void setQueryType(Short queryType) {
		this.queryType = queryType;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}
}
