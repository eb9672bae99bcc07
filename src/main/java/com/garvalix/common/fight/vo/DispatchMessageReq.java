/*
 * Request with message id 285 that moves a set of generals. It carries liege id, source manor id
 * and destination manor id as 4-byte ints, then an int count and one int general id per entry.
 * decode and encode share this layout, and the list holds only the general ids.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class DispatchMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Integer fromManorId;
    private Integer toManorId;
	/**
	 * Non-null from construction so decode can append to it. decode adds entries without clearing
	 * the list first.
	 */
	private List<GeneralIdInfo> generalIdInfoList = new ArrayList<GeneralIdInfo>();

	public DispatchMessageReq() {
		this.messageId = 285;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.liegeId = ib.readInt();
		this.fromManorId = ib.readInt();
		this.toManorId = ib.readInt();
	
		// Reads exactly len4 ids. A zero or negative count reads nothing and leaves the list as it
		// was.
		int len4 = ib.readInt();
		for (; len4 > 0; len4--) {
			GeneralIdInfo generalIdInfo = new GeneralIdInfo();
			generalIdInfo.setGeneralId(ib.readInt());
			this.generalIdInfoList.add(generalIdInfo);
		}
	}

	public void encode(ChannelBuffer ob) {
		// The three ids have no null fallback and must all be set before encoding.
		ob.writeInt(this.liegeId.intValue());
		ob.writeInt(this.fromManorId.intValue());
		ob.writeInt(this.toManorId.intValue());
		
		// A null list goes out as count 0. Two generals write 2 and then two ints, which is 12
		// bytes of list data.
		int len8 = this.generalIdInfoList != null ? generalIdInfoList.size() : 0;
		ob.writeInt(len8);
		for (int i = 0; i < len8; i++) {
			GeneralIdInfo generalIdInfo = generalIdInfoList.get(i);
			ob.writeInt(generalIdInfo.getGeneralId());
		}
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getFromManorId() {
		return fromManorId;
	}

	public void setFromManorId(Integer fromManorId) {
		this.fromManorId = fromManorId;
	}

	public Integer getToManorId() {
		return toManorId;
	}

	public void setToManorId(Integer toManorId) {
		this.toManorId = toManorId;
	}

	public List<GeneralIdInfo> getGeneralIdInfoList() {
		return generalIdInfoList;
	}

	public void setGeneralIdInfoList(List<GeneralIdInfo> generalIdInfoList) {
		this.generalIdInfoList = generalIdInfoList;
	}

}
