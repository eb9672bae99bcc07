/*
 * Asks for map data for a set of ids, sent as an int count followed by one 2-byte short per id.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 查询所有地图消息请求
 * 
 *
 */
public class AreaCityListMessageReq extends AbstractMessage {

	/**
	 * ID列表
	 */
	private List<Short> idList = new ArrayList<Short>();
	 
	public AreaCityListMessageReq() {
		this.messageId = 191;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	public void decode(ChannelBuffer ib) {

		// For example, ids [3, 7] arrive as a 4-byte count of 2 then two shorts, 8 bytes in all,
		// and are appended to idList in that order.
		int len = ib.readInt();
		for (int i = len; i > 0; i--) {
			Short localId = ib.readShort();
			this.idList.add(localId);
		}
	}

	public void encode(ChannelBuffer ob) {

		int len = 0;
		if (this.idList != null)
			len = this.idList.size();
		ob.writeInt(len);
		for (int i = 0; i < len; i++) {
			Short localId = this.idList.get(i);
			ob.writeShort(localId);
		}
	}

	public List<Short> getIdList() {
		return idList;
	}

	public void setIdList(List<Short> idList) {
		this.idList = idList;
	}

}
