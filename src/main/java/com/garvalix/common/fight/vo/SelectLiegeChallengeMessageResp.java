/*
 * Message 644 that reports challenge standing: six int counters and ranks, a reward string, then
 * two count-prefixed lists. The first list holds march records, each with nine ints and two
 * strings interleaved in a fixed order; the second pairs an int fight id with a description
 * string. Decode reads and encode writes this exact order, so adding a field means changing both
 * in step. Decode appends to the lists already held in the fields rather than replacing them.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.LiegeMarchInfo;
import com.garvalix.common.fight.po.ProcessDescInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 选择盟国挑战返回消息 cmd:644
 * 
 */
public class SelectLiegeChallengeMessageResp extends AbstractMessage {
	/* 已经挑战的盟国信息 */
	private List<LiegeMarchInfo> challengedLiegeInfoList = new ArrayList<LiegeMarchInfo>();
	/** 剩余挑战次数 */
	private Integer remainderChallengeNum;
	/** 挑战次数 */
	private Integer challengeNum;
	/** 昨日排名 */
	private Integer yesterdaySort;
	/** 今日排名 */
	private Integer sort;
	/** 挑战成功次数 */
	private Integer successNum;
	/** 行军值 */
	private Integer marchValue;
	/** 奖励 */
	private String rewards;
	/** 过程描述列表 */
	private List<ProcessDescInfo> processDescList = new ArrayList<ProcessDescInfo>();

	/**
	 * 消息构造方法
	 */
	public SelectLiegeChallengeMessageResp() {
		messageId = 644;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	/**
	 * 解码
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		// The counters are read in the order remaining, total, yesterday's rank, today's rank,
		// successes, march value, matching encode.
		remainderChallengeNum = ib.readInt();
		challengeNum = ib.readInt();
		yesterdaySort = ib.readInt();
		sort = ib.readInt();
		successNum = ib.readInt();
		marchValue = ib.readInt();
		rewards = readString(ib);
		// A first-list count of zero or less skips the loop, leaving challengedLiegeInfoList as it
		// was.
		int total = 0;
		total = ib.readInt();
		while (total > 0) {
			LiegeMarchInfo vo = new LiegeMarchInfo();
			vo.setFightId(ib.readInt());
			vo.setSort(ib.readInt());
			vo.setGeneralsFaceId(ib.readInt());
			vo.setGeneralsId(ib.readInt());
			vo.setGeneralsName(readString(ib));
			vo.setSoldierNum(ib.readInt());
			vo.setMarchValue(ib.readInt());
			vo.setLiegeId(ib.readInt());
			vo.setLiegeFaceId(ib.readInt());
			vo.setLiegeName(readString(ib));
			vo.setSortId(ib.readInt());
			challengedLiegeInfoList.add(vo);
			total--;
		}

		// The same total variable is reused for the second list's count, which is read straight
		// after the last march record.
		total = ib.readInt();
		while (total > 0) {
			ProcessDescInfo svo = new ProcessDescInfo();
			svo.setFightId(ib.readInt());
			svo.setProcessDesc(readString(ib));
			processDescList.add(svo);
			total--;
		}
	}

	/**
	 * 编码
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// Null counters are sent as 0, so a partly filled response still encodes.
		ob.writeInt(remainderChallengeNum == null ? 0 : remainderChallengeNum);
		ob.writeInt(challengeNum == null ? 0 : challengeNum);
		ob.writeInt(yesterdaySort == null ? 0 : yesterdaySort);
		ob.writeInt(sort == null ? 0 : sort);
		ob.writeInt(successNum == null ? 0 : successNum);
		ob.writeInt(marchValue == null ? 0 : marchValue);
		writeString(ob, rewards);
		int total = 0;
		LiegeMarchInfo vo = null;
		// A null list is sent as count 0; within each entry, null int fields also become 0, while
		// the two strings are passed to writeString as they are.
		if (challengedLiegeInfoList != null) {
			total = challengedLiegeInfoList.size();
		}
		ob.writeInt(total);
		for (int i = 0; i < total; i++) {
			vo = challengedLiegeInfoList.get(i);
			ob.writeInt(vo.getFightId() == null ? 0 : vo.getFightId());
			ob.writeInt(vo.getSort() == null ? 0 : vo.getSort());
			ob.writeInt(vo.getGeneralsFaceId() == null ? 0 : vo
					.getGeneralsFaceId());
			ob.writeInt(vo.getGeneralsId() == null ? 0 : vo.getGeneralsId());
			writeString(ob, vo.getGeneralsName());
			ob.writeInt(vo.getSoldierNum() == null ? 0 : vo.getSoldierNum());
			ob.writeInt(vo.getMarchValue() == null ? 0 : vo.getMarchValue());
			ob.writeInt(vo.getLiegeId() == null ? 0 : vo.getLiegeId());
			ob.writeInt(vo.getLiegeFaceId() == null ? 0 : vo.getLiegeFaceId());
			writeString(ob, vo.getLiegeName());
			ob.writeInt(vo.getSortId() == null ? 0 : vo.getSortId());
		}

		// total is reset before the second list so that a null processDescList encodes as count 0
		// instead of reusing the first list's size.
		total = 0;
		ProcessDescInfo svo = null;
		if (processDescList != null) {
			total = processDescList.size();
		}
		ob.writeInt(total);
		for (int i = 0; i < total; i++) {
			svo = processDescList.get(i);
			// fightId has no null default here, unlike in the first list, so each description
			// entry needs it set.
			ob.writeInt(svo.getFightId());
			writeString(ob, svo.getProcessDesc());
		}
	}

	public List<LiegeMarchInfo> getChallengedLiegeInfoList() {
		return challengedLiegeInfoList;
	}

	public void setChallengedLiegeInfoList(
			List<LiegeMarchInfo> challengedLiegeInfoList) {
		this.challengedLiegeInfoList = challengedLiegeInfoList;
	}

	public Integer getRemainderChallengeNum() {
		return remainderChallengeNum;
	}

	public void setRemainderChallengeNum(Integer remainderChallengeNum) {
		this.remainderChallengeNum = remainderChallengeNum;
	}

	public Integer getChallengeNum() {
		return challengeNum;
	}

	public void setChallengeNum(Integer challengeNum) {
		this.challengeNum = challengeNum;
	}

	public Integer getYesterdaySort() {
		return yesterdaySort;
	}

	public void setYesterdaySort(Integer yesterdaySort) {
		this.yesterdaySort = yesterdaySort;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getSuccessNum() {
		return successNum;
	}

	public void setSuccessNum(Integer successNum) {
		this.successNum = successNum;
	}

	public Integer getMarchValue() {
		return marchValue;
	}

	public void setMarchValue(Integer marchValue) {
		this.marchValue = marchValue;
	}

	public String getRewards() {
		return rewards;
	}

	public void setRewards(String rewards) {
		this.rewards = rewards;
	}

	public List<ProcessDescInfo> getProcessDescList() {
		return processDescList;
	}

	public void setProcessDescList(List<ProcessDescInfo> processDescList) {
		this.processDescList = processDescList;
	}
}
