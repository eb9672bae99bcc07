/*
 * Reply with message id 686 carrying one int, the remaining challenge count.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class BuyChallengeNumMessageResp extends AbstractMessage {

	/** 剩余挑战次数 */
	private Integer remainderChallengeNum;

	{
		messageId = 686;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		remainderChallengeNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null count is written as 0, so encoding works before the value is set and the receiver
		// then reads 0.
		ob.writeInt(remainderChallengeNum == null ? 0 : remainderChallengeNum);
	}

	public Integer getRemainderChallengeNum() {
		return remainderChallengeNum;
	}

	public void setRemainderChallengeNum(Integer remainderChallengeNum) {
		this.remainderChallengeNum = remainderChallengeNum;
	}

}
