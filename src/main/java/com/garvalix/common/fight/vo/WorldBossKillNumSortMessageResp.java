/*
 * Returns kill counts as a count-prefixed list, each entry a liege name string, an int liege rank
 * and an int kill count. decode builds a WorldBossFightInfo for each entry holding only those
 * three fields, and encode writes them back in the same order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.WorldBossFightInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 当前玩家所在军团的击杀数量响应MessageCode:674
 */
@SuppressWarnings("serial")
public class WorldBossKillNumSortMessageResp extends AbstractMessage {

	private List<WorldBossFightInfo> infoList = new ArrayList<WorldBossFightInfo>();

	public WorldBossKillNumSortMessageResp() {
		messageId = 674;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int total = ib.readInt();
		// Reads exactly the announced number of entries and appends them to infoList.
		while (total-- > 0) {
			WorldBossFightInfo info = new WorldBossFightInfo();
			info.setLiegeName(this.readString(ib));
			info.setLiegeRank(ib.readInt());
			info.setKillNum(ib.readInt());
			this.infoList.add(info);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int total = 0;
		if (this.infoList != null) {
			total = this.infoList.size();
		}
		ob.writeInt(total);

		for (int i = 0; i < total; i++) {
			WorldBossFightInfo info = this.infoList.get(i);
			this.writeString(ob, info.getLiegeName());
			ob.writeInt(info.getLiegeRank());
			// A missing kill count goes out as 0, while liege rank has no fallback and must be
			// set.
			ob.writeInt(info.getKillNum()==null?0:info.getKillNum());
		}
	}

	public List<WorldBossFightInfo> getInfoList() {
		return infoList;
	}

	public void setInfoList(List<WorldBossFightInfo> infoList) {
		this.infoList = infoList;
	}

}
