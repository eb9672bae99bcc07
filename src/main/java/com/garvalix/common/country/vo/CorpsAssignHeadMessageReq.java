package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 元帅禅让团长请求
 */
public class CorpsAssignHeadMessageReq extends AbstractMessage {
	private Integer liegeId;// 元帅ID

	private Integer assignLiegeId;// 任命为团长的侯爵

	private Integer corpsId;// 军团ID

	/**
	 * Message id 253 is paired with response 254. The field order differs from 225: assignLiegeId
	 * comes before corpsId here.
	 */
	public CorpsAssignHeadMessageReq() {
		this.messageId = 253;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The wire order is liegeId, assignLiegeId, corpsId. Swapping corpsId and assignLiegeId to
		// match 225 would silently mix up the two ids.
		this.liegeId = ib.readInt();
		this.assignLiegeId = ib.readInt();
		this.corpsId = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// None of the three ids has a null default, so an unset field throws NullPointerException
		// when it is unboxed.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.assignLiegeId);
		ob.writeInt(this.corpsId);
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
