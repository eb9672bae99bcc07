/*
 * Carries fightId and liegeId as two ints, 8 bytes, that decode reads and encode writes in that
 * order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightRtnSceneMessageReq extends AbstractMessage {
    
	/**
	 * 	int  被包围军团的战斗ＩＤ
	 *  int  被包围军团ＩＤ,０表示全部退
	 */
	private Integer fightId;//被包围军团的战斗ＩＤ
	private Integer liegeId;//被包围军团ＩＤ,０表示全部退

	/**
	 * The constructor sets message id 295 with sequence 0, compress and encryption 0, and version
	 * 1.
	 */
	public FightRtnSceneMessageReq() {
		this.messageId = 295;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {


		this.fightId = ib.readInt();

		 

		this.liegeId = ib.readInt();

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// Neither int has a null default, so both must be set before encode, or unboxing throws
		// NullPointerException.
		ob.writeInt(fightId);

		

		ob.writeInt(liegeId);

		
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

}
