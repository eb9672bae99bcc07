/*
 * Carries four unread counts (war, official, friend and guest) as four consecutive ints in that
 * order. encode and decode walk the same sequence.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ListNotReadCountMessageResp extends AbstractMessage {
	private Integer warNotReadCount;
	private Integer officialNotReadCount;
	private Integer friendNotReadCount;
	private Integer guestNotReadCount; //门客邮件数

	public ListNotReadCountMessageResp() {
		this.messageId = 0xc6;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null count goes out as 0, so a partly filled instance still yields the full four-int
		// payload. After decode, every field is non-null.
		ob.writeInt(warNotReadCount == null ? 0 : warNotReadCount);
		ob.writeInt(officialNotReadCount == null ? 0 : officialNotReadCount);
		ob.writeInt(friendNotReadCount == null ? 0 : friendNotReadCount);
		ob.writeInt(guestNotReadCount == null ? 0 : guestNotReadCount);
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The read order must match encode exactly. Reading one count out of place would shift
		// every later count.
		warNotReadCount = ib.readInt();
		officialNotReadCount = ib.readInt();
		friendNotReadCount = ib.readInt();
		guestNotReadCount = ib.readInt();
	}

	public Integer getWarNotReadCount() {
		return warNotReadCount;
	}

	public void setWarNotReadCount(Integer warNotReadCount) {
		this.warNotReadCount = warNotReadCount;
	}

	public Integer getOfficialNotReadCount() {
		return officialNotReadCount;
	}

	public void setOfficialNotReadCount(Integer officialNotReadCount) {
		this.officialNotReadCount = officialNotReadCount;
	}

	public Integer getFriendNotReadCount() {
		return friendNotReadCount;
	}

	public void setFriendNotReadCount(Integer friendNotReadCount) {
		this.friendNotReadCount = friendNotReadCount;
	}

	public Integer getGuestNotReadCount() {
		return guestNotReadCount;
	}

	public void setGuestNotReadCount(Integer guestNotReadCount) {
		this.guestNotReadCount = guestNotReadCount;
	}
	
}
