/*
 * Message 632 returns a list of roles: a count int, then for each role a rank id short, a face
 * short, a name string and an id int. decode appends one BInfoLiege per entry to the list created
 * in the constructor. encode writes the list in index order with the same field sequence.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.BInfoLiege;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class RoleSelectMessageResp extends AbstractMessage {
	
	private List<BInfoLiege> bInfoLiegeList;	//角色信息列表

	public RoleSelectMessageResp() {
		this.messageId = 632;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = (byte)1;
		this.bInfoLiegeList = new ArrayList<BInfoLiege>();
	}
	
	@Override
	public void decode(ChannelBuffer okb) {
		int size = okb.readInt();
		// A count of zero or less adds nothing, and entries already in the list stay.
		for (; size > 0; size--) {
			BInfoLiege info = new BInfoLiege();
			info.setRankId(okb.readShort());
			info.setLiegeFace(okb.readShort());
			info.setLiegeName(this.readString(okb));
			info.setId(okb.readInt());
			this.bInfoLiegeList.add(info);
		}
	}

	@Override
	public void encode(ChannelBuffer otb) {
		// A null list is sent as count 0.
		int size = this.bInfoLiegeList != null ? this.bInfoLiegeList.size() : 0;
		otb.writeInt(size);
		for (int i = 0; i < size; i++) {
			BInfoLiege info = this.bInfoLiegeList.get(i);
			// Only the list itself has a null fallback; each entry's fields are written exactly as
			// their getters return them.
			otb.writeShort(info.getRankId());
			otb.writeShort(info.getLiegeFace());
			this.writeString(otb, info.getLiegeName());
			otb.writeInt(info.getId());
		}
	}

	//GETTERS AND SETTERS
	public List<BInfoLiege> getbInfoLiegeList() {
		return bInfoLiegeList;
	}

	public void setbInfoLiegeList(List<BInfoLiege> bInfoLiegeList) {
		this.bInfoLiegeList = bInfoLiegeList;
	}
}
