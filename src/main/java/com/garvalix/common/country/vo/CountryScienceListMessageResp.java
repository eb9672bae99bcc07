/*
 * Reply, message id 608, carrying a count-prefixed list of CountryScienceInfo entries. Each entry
 * is an id short, name string, rank int, icon short, current-coin int and coin-limit int, in that
 * order in both directions. decode appends to the list already held rather than replacing it, so
 * decoding into a fresh instance gives exactly the sent entries.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.CountryScienceInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CountryScienceListMessageResp extends AbstractMessage {
	/**
	 * The list starts empty, so encode on a fresh instance writes a count of 0, and decode can add
	 * entries without a null check.
	 */
	private List<CountryScienceInfo> countryScienceInfoList = new ArrayList<>();

	public CountryScienceListMessageResp() {
		messageId = 608;
		sequenceId = 0;
		compress = 0;
		encryption = (byte) 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// A count of zero or less skips the loop and leaves the list unchanged. A count larger
		// than the buffer can hold fails partway with IndexOutOfBoundsException, leaving the
		// entries read so far in the list.
		int countryScienceInfoNum = ib.readInt();
		while (countryScienceInfoNum > 0) {
			CountryScienceInfo countryScienceInfo = new CountryScienceInfo();
			countryScienceInfo.setScienceId(ib.readShort());
			countryScienceInfo.setScienceName(this.readString(ib));
			countryScienceInfo.setScienceRank(ib.readInt());
			countryScienceInfo.setScienceFaceId(ib.readShort());
			countryScienceInfo.setCurCoinNum(ib.readInt());
			countryScienceInfo.setCoinLimit(ib.readInt());

			countryScienceInfoList.add(countryScienceInfo);
			countryScienceInfoNum--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null list, which setCountryScienceInfoList accepts, is sent as count 0 with no
		// entries.
		int countryScienceInfoListNum = countryScienceInfoList == null ? 0
				: countryScienceInfoList.size();
		ob.writeInt(countryScienceInfoListNum);
		for (int i = 0; i < countryScienceInfoListNum; i++) {
			CountryScienceInfo countryScienceInfo = countryScienceInfoList
					.get(i);
			// The id and icon shorts are unboxed without a guard, while rank and the coin ints
			// fall back to 0. Each entry therefore needs scienceId and scienceFaceId set before
			// encoding.
			ob.writeShort(countryScienceInfo.getScienceId());
			this.writeString(ob, countryScienceInfo.getScienceName());
			ob.writeInt(countryScienceInfo.getScienceRank() == null ? 0
					: countryScienceInfo.getScienceRank());
			ob.writeShort(countryScienceInfo.getScienceFaceId());
			ob.writeInt(countryScienceInfo.getCurCoinNum() == null ? 0
					: countryScienceInfo.getCurCoinNum());
			ob.writeInt(countryScienceInfo.getCoinLimit() == null ? 0
					: countryScienceInfo.getCoinLimit());
		}
	}

	public List<CountryScienceInfo> getCountryScienceInfoList() {
		return countryScienceInfoList;
	}

	public void setCountryScienceInfoList(
			List<CountryScienceInfo> countryScienceInfoList) {
		this.countryScienceInfoList = countryScienceInfoList;
	}
}
