package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 指挥官任命军团副团长请求
 */
public class CorpsAssignDeputyMessageReq extends AbstractMessage {
	private Integer liegeId;// 推荐者ID

	private Integer corpsId;// 军团ID

	private Integer assignLiegeId;// 被任命者ID

	/**
	 * Message id 225 is paired with response id 226. Sequence, compression and encryption all
	 * start at 0, and the version starts at 1.
	 */
	public CorpsAssignDeputyMessageReq() {
		this.messageId = 225;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The wire order is liegeId, corpsId, assignLiegeId, with each one a 4-byte int. The
		// fields are read in the same order that encode writes them.
		this.liegeId = ib.readInt();
		this.corpsId = ib.readInt();
		this.assignLiegeId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// encode has no null defaults, so unboxing throws NullPointerException if any of the three
		// ids is unset.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.corpsId);
		ob.writeInt(this.assignLiegeId);
	}

	/**
	 * @return the liegeId
	 */
	public Integer getLiegeId() {
		return liegeId;
	}

	/**
	 * @param liegeId
	 *            the liegeId to set
	 */
	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	/**
	 * @return the corpsId
	 */
	public Integer getCorpsId() {
		return corpsId;
	}

	/**
	 * @param corpsId
	 *            the corpsId to set
	 */
	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	/**
	 * @return the assignLiegeId
	 */
	public Integer getAssignLiegeId() {
		return assignLiegeId;
	}

	/**
	 * @param assignLiegeId
	 *            the assignLiegeId to set
	 */
	public void setAssignLiegeId(Integer assignLiegeId) {
		this.assignLiegeId = assignLiegeId;
	}
}
