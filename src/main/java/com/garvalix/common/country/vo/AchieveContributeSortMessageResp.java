/*
 * Carries one page of ranking results: current page and total page count, then a count-prefixed
 * list of entries, each a name string, a player id and a value. Decode appends entries to the list
 * the object already holds, so decoding into a reused instance keeps earlier rows.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.PlayerChartsInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 封功排行榜（分页）
 * 
 *
 */
public class AchieveContributeSortMessageResp extends AbstractMessage {

	/**
	 * 当前页码
	 */
	private Integer curPageSize;

	/**
	 * 总页数
	 */
	private Integer totalPageSize;

	/**
	 * 封功排行信息
	 */
	private List<PlayerChartsInfo> playerChartsInfoList = new ArrayList<PlayerChartsInfo>();
	
	public AchieveContributeSortMessageResp() {
		this.messageId = 432;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {
		this.curPageSize = ib.readInt();
		this.totalPageSize = ib.readInt();

		// The loop counts down from len only to repeat len times; a count of zero or below reads
		// no entries.
		int len = ib.readInt();
		for (int i = len; i > 0; i--) {
			PlayerChartsInfo playerChartsInfo = new PlayerChartsInfo();
			// Per-entry order is name, id, value, matching encode; the name's byte format is set
			// by the inherited readString.
			playerChartsInfo.setLiegeName(this.readString(ib));
			playerChartsInfo.setLiegeId(ib.readInt());
			playerChartsInfo.setValue(ib.readInt());
			this.playerChartsInfoList.add(playerChartsInfo);
		}
	}

	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);

		int len = 0;
		// A null list is sent as count 0, so the count is always present for decode to read.
		if (this.playerChartsInfoList != null)
			len = this.playerChartsInfoList.size();
		ob.writeInt(len);
		for (int i = 0; i < len; i++) {
			PlayerChartsInfo playerChartsInfo = this.playerChartsInfoList.get(i);
			this.writeString(ob, playerChartsInfo.getLiegeName());
			ob.writeInt(playerChartsInfo.getLiegeId());
			// A missing value is written as 0, so after a round trip a null value comes back as 0.
			ob.writeInt(playerChartsInfo.getValue() == null ? 0 : playerChartsInfo.getValue());
		}
	}

	
	public List<PlayerChartsInfo> getPlayerChartsInfoList() {
		return playerChartsInfoList;
	}

	public void setPlayerChartsInfoList(
			List<PlayerChartsInfo> playerChartsInfoList) {
		this.playerChartsInfoList = playerChartsInfoList;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getTotalPageSize() {
		return totalPageSize;
	}

	public void setTotalPageSize(Integer totalPageSize) {
		this.totalPageSize = totalPageSize;
	}
	
}
