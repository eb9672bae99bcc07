/*
 * Reply with message id 614 that carries a list of chapter entries, sent as an int count followed
 * by nine fields per entry. Each entry holds an int id, a string name, an int index, a string
 * status, a short status, a short face, an int situation id, a short flag and a string reward.
 * decode must read them in exactly the order encode writes them, because after one mismatch every
 * later field of mixed width is read wrong.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.ChapterInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 副本列表回复
 *
 */
public class ChapterListMessageResp extends AbstractMessage {
	/** 副本列表 */
	private List<ChapterInfo> chapterInfoList = new ArrayList<ChapterInfo>();
	{
		messageId = 614;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int size = ib.readInt();
		// A count of zero or less yields no entries.
		for (; size > 0; --size) {
			ChapterInfo chapterInfo = new ChapterInfo();
			chapterInfo.setChapterId(ib.readInt());
			chapterInfo.setChapterName(this.readString(ib));
			chapterInfo.setChapterIndex(ib.readInt());
			chapterInfo.setChapterStatus(this.readString(ib));
			chapterInfo.setStatus(ib.readShort());
			chapterInfo.setChapterFace(ib.readShort());
			chapterInfo.setSituationId(ib.readInt());
			chapterInfo.setFlag(ib.readShort());
			chapterInfo.setReward(this.readString(ib));

			chapterInfoList.add(chapterInfo);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int size = 0;
		if (chapterInfoList != null)
			size = chapterInfoList.size();
		ob.writeInt(size);
		for (int i = 0; i < size; ++i) {
			ChapterInfo chapterInfo = chapterInfoList.get(i);
			ob.writeInt(chapterInfo.getChapterId());
			this.writeString(ob, chapterInfo.getChapterName());
			// A null index, face, situation id or flag is written as 0, so an entry with only its
			// id, strings and status set still yields a full nine-field record.
			ob.writeInt(chapterInfo.getChapterIndex()==null?0:chapterInfo.getChapterIndex());
			this.writeString(ob, chapterInfo.getChapterStatus());
			ob.writeShort(chapterInfo.getStatus());
			ob.writeShort(chapterInfo.getChapterFace()==null?0:chapterInfo.getChapterFace());
			ob.writeInt(chapterInfo.getSituationId()==null?0:chapterInfo.getSituationId());
			ob.writeShort(chapterInfo.getFlag()==null?0:chapterInfo.getFlag());
			this.writeString(ob, chapterInfo.getReward());
		}
	}
	public List<ChapterInfo> getChapterInfoList() {
		return chapterInfoList;
	}
	public void setChapterInfoList(List<ChapterInfo> chapterInfoList) {
		this.chapterInfoList = chapterInfoList;
	}
}
