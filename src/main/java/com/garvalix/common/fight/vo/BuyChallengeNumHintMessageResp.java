/*
 * Reply with message id 688 whose body is three ints, gold number, challenge number and next gold
 * number, in that order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class BuyChallengeNumHintMessageResp extends AbstractMessage {

	private Integer goldNum;
	private Integer challegeNum;
	private Integer nextGoldNum;

	{
		messageId = 688;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		goldNum = ib.readInt();
		challegeNum = ib.readInt();
		nextGoldNum = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The three ints go out in the order decode reads them; since all share one type, swapping
		// two on one side would silently swap the values on the other.
		ob.writeInt(goldNum);
		ob.writeInt(challegeNum);
		ob.writeInt(nextGoldNum);
	}

	public Integer getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

	public Integer getChallegeNum() {
		return challegeNum;
	}

	public void setChallegeNum(Integer challegeNum) {
		this.challegeNum = challegeNum;
	}

	public Integer getNextGoldNum() {
		return nextGoldNum;
	}

	public void setNextGoldNum(Integer nextGoldNum) {
		this.nextGoldNum = nextGoldNum;
	}

}
