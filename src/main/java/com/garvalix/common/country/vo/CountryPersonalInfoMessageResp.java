/*
 * Reply, message id 88, holding two ints, a title string and a long countdown, written as int,
 * int, string, long. decode mirrors that order exactly. encode sends 0 for any null number.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryPersonalInfoMessageResp extends AbstractMessage {
	private Integer achieve; // 功勋
	private Integer contribution; // 捐献值
	private String officialName; // 爵位
	private Long voteLeftTimes; // 投票剩余时间, 0表示可以投票

	public CountryPersonalInfoMessageResp() {
		messageId = 88;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	/**
	 * The string sits between the ints and the long, so the 8-byte long is read only after
	 * readString has consumed the whole title.
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		achieve = ib.readInt();
		contribution = ib.readInt();
		officialName = this.readString(ib);
		voteLeftTimes = ib.readLong();
	}

	/**
	 * For voteLeftTimes, 0 is also the value the field comment treats as able to vote. An unset
	 * countdown is therefore sent as allowing a vote.
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(achieve == null ? 0 : achieve);
		ob.writeInt(contribution == null ? 0 : contribution);
		this.writeString(ob, officialName);
		// The conditional mixes the int literal 0 with a Long, so both sides are promoted to long
		// before writeLong.
		ob.writeLong(voteLeftTimes == null ? 0 : voteLeftTimes);
	}

	public Integer getAchieve() {
		return achieve;
	}

	public void setAchieve(Integer achieve) {
		this.achieve = achieve;
	}

	public Integer getContribution() {
		return contribution;
	}

	public void setContribution(Integer contribution) {
		this.contribution = contribution;
	}

	public String getOfficialName() {
		return officialName;
	}

	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	public Long getVoteLeftTimes() {
		return voteLeftTimes;
	}

	public void setVoteLeftTimes(Long voteLeftTimes) {
		this.voteLeftTimes = voteLeftTimes;
	}
}
