/*
 * Carries a request to leave a fight as ints fightId, liegeId, marchId and fightGeneralId followed
 * by the short rtnFlag, 18 bytes, in the order both decode and encode use.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightRtnMessageReq extends AbstractMessage {
    
	/**
	 * 	int  战场ＩＤ，玩家自己退ＩＤ，由于行军结束系统强退ＩＤ由行军模块处理
	 *  int  liegeId
	 *  int  marchId
	 *  int  fightGeneralId
	 *  short  退出类型，０：被打败退出，１：玩家自己主动选择退出,２：由于被包围系统强退，３：连续１０回合被动防御，系统强退，４：由于行军结束系统强退由行军模块处理
	 */
	private Integer fightId;//战场ＩＤ，玩家自己退ＩＤ，由于行军结束系统强退ＩＤ由行军模块处理
	private Integer liegeId;
	private Integer marchId;
	private Integer fightGeneralId;
	private Short rtnFlag;//退出类型，０：被打败退出，１：玩家自己主动选择退出,２：由于被包围系统强退，３：连续１０回合被动防御，系统强退，４：由于行军结束系统强退由行军模块处理

	/**
	 * The constructor sets message id 341 with sequence 0, compress and encryption 0, and version
	 * 1.
	 */
	public FightRtnMessageReq() {
		this.messageId = 341;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.fightId = ib.readInt();

		 

		this.liegeId = ib.readInt();

		 

		this.marchId = ib.readInt();

		 

		this.fightGeneralId = ib.readInt();
		 

		this.rtnFlag = ib.readShort();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// fightId and rtnFlag have no null default and must be set before encode; liegeId, marchId
		// and fightGeneralId fall back to -1 when null.
		ob.writeInt(fightId);

		

		ob.writeInt(this.liegeId == null?-1:this.liegeId.intValue());

		

		ob.writeInt(this.marchId == null?-1:this.marchId.intValue());

		

		ob.writeInt(this.fightGeneralId == null?-1:this.fightGeneralId.intValue());

		

		// rtnFlag is unboxed directly, so a null throws NullPointerException here after the four
		// ints are already in the buffer.
		ob.writeShort(this.rtnFlag.shortValue());

		
	}

	public Integer getFightId() {
		return fightId;
	}

	public void setFightId(Integer fightId) {
		this.fightId = fightId;
	}

public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

public Integer getMarchId() {
		return marchId;
	}

	public void setMarchId(Integer marchId) {
		this.marchId = marchId;
	}

public Integer getFightGeneralId() {
		return fightGeneralId;
	}

	public void setFightGeneralId(Integer fightGeneralId) {
		this.fightGeneralId = fightGeneralId;
	}

public Short getRtnFlag() {
		return rtnFlag;
	}

	public void setRtnFlag(Short rtnFlag) {
		this.rtnFlag = rtnFlag;
	}

}
