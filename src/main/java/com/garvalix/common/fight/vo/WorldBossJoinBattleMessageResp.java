/*
 * Replies to a boss battle entry with a single WorldBossFightInfo, sent as monster id, rank, name,
 * memo, remaining time, row number, kill count and rewards. decode fills the existing info object
 * field by field in that order, and encode writes the fields in the same order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.WorldBossFightInfo;
import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 进入世界BOSS战斗响应MessageCode:668
 */
@SuppressWarnings("serial")
public class WorldBossJoinBattleMessageResp extends AbstractMessage {

	/**
	 * Created up front because decode writes into this object rather than building a new one.
	 */
	private WorldBossFightInfo info=new WorldBossFightInfo();
	
	public WorldBossJoinBattleMessageResp() {
		messageId = 668;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		info.setMonsterId(ib.readInt());
		info.setRank(ib.readInt());
		info.setName(this.readString(ib));
		info.setMemo(this.readString(ib));
		info.setRemainderTime(ib.readInt());
		info.setRowNum(ib.readInt());
		info.setKillNum(ib.readInt());
		info.setRewards(this.readString(ib));
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// When info is null the body is left empty.
		if(info!=null){
			ob.writeInt(info.getMonsterId());
			ob.writeInt(info.getRank());
			this.writeString(ob, info.getName());
			this.writeString(ob, info.getMemo());
			ob.writeInt(info.getRemainderTime());
			ob.writeInt(info.getRowNum());
			ob.writeInt(info.getKillNum());
			this.writeString(ob, info.getRewards());
		}
	}

	public WorldBossFightInfo getInfo() {
		return info;
	}

	public void setInfo(WorldBossFightInfo info) {
		this.info = info;
	}


}
