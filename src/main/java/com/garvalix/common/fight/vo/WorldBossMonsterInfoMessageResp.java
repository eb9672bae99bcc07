/*
 * Lists the bosses as a count-prefixed sequence. Each WorldBossFightInfo carries monster id, face
 * id and rank as ints, then name, begin time, end time and memo as strings, then an open flag as a
 * short. decode rebuilds one info object per entry and encode emits the same fields in the same
 * order, so the two must change together.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.WorldBossFightInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询世界BOSS信息响应MessageCode:666
 */
@SuppressWarnings("serial")
public class WorldBossMonsterInfoMessageResp extends AbstractMessage {

	private List<WorldBossFightInfo> infoList = new ArrayList<WorldBossFightInfo>();

	public WorldBossMonsterInfoMessageResp() {
		messageId = 666;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int total = ib.readInt();
		// The loop body runs once per announced entry; a count of 0 yields an empty list.
		while (total-- > 0) {
			WorldBossFightInfo info = new WorldBossFightInfo();
			info.setMonsterId(ib.readInt());
			info.setFaceId(ib.readInt());
			info.setRank(ib.readInt());
			info.setName(this.readString(ib));
			info.setBeginTime(this.readString(ib));
			info.setEndTime(this.readString(ib));
			info.setMemo(this.readString(ib));
			info.setOpenFlag(ib.readShort());
			infoList.add(info);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int total = 0;
		// A null infoList encodes as zero entries.
		if (this.infoList != null) {
			total = this.infoList.size();
		}
		ob.writeInt(total);

		for (int i = 0; i < total; i++) {
			WorldBossFightInfo info = this.infoList.get(i);
			ob.writeInt(info.getMonsterId());
			ob.writeInt(info.getFaceId());
			ob.writeInt(info.getRank());
			this.writeString(ob, info.getName());
			this.writeString(ob, info.getBeginTime());
			this.writeString(ob, info.getEndTime());
			this.writeString(ob, info.getMemo());
			ob.writeShort(info.getOpenFlag());
		}
	}

	public List<WorldBossFightInfo> getInfoList() {
		return infoList;
	}

	public void setInfoList(List<WorldBossFightInfo> infoList) {
		this.infoList = infoList;
	}

}
