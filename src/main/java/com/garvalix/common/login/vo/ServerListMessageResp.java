/*
 * Response message 626 carrying a list of server entries: a count int, then for each entry an int
 * id, a name string and six shorts. decode appends entries to the held list, and encode writes the
 * list size followed by each entry in the same field order.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.login.po.ServerInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class ServerListMessageResp extends AbstractMessage{

	/**
	 * Created up front so decode can append without a setter call; decode does not clear it, so
	 * decoding twice into one instance piles up entries.
	 */
	private List<ServerInfo> serverListInfo = new ArrayList<ServerInfo>();
	
	public ServerListMessageResp() {
		super();
		this.messageId = 626;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}


	public void decode(ChannelBuffer ib) {
		Integer totals = ib.readInt();
		// A count of zero or below adds no entries, since the loop stops once totals reaches zero.
		while (totals > 0) {
			ServerInfo obj = new ServerInfo();
			obj.setId(ib.readInt());//区ID
			obj.setServerName(this.readString(ib));//区名称
			obj.setServerMemo(ib.readShort());//区描述
			obj.setServerStatus(ib.readShort());//区在线人数状态
			obj.setFlag(ib.readShort());//开区标记
			obj.setUniteFlag(ib.readShort());//本区是否合过区
			obj.setRiseFlag(ib.readShort());
			obj.setHotFlag(ib.readShort());//热门标志
			totals--;
			serverListInfo.add(obj);
		}

	}

	public void encode(ChannelBuffer ob) {
		// A null list is sent as a count of 0 with no entries after it.
		int nums = (null != serverListInfo ? serverListInfo.size() : 0);
		ob.writeInt(nums);
		for(int i=0;i<nums;i++){
			ServerInfo obj = (ServerInfo)serverListInfo.get(i);
			ob.writeInt(obj.getId());//区ID
			this.writeString(ob, obj.getServerName());//区名称
			ob.writeShort(obj.getServerMemo());//区描述
			ob.writeShort(obj.getServerStatus());//区状态
			ob.writeShort(obj.getFlag());//开区标记
			ob.writeShort(obj.getUniteFlag());//是否之前合区
			ob.writeShort(obj.getRiseFlag());
			ob.writeShort(obj.getHotFlag());//热门标志
		}
	}


	public List<ServerInfo> getServerListInfo() {
		return serverListInfo;
	}

	public void setServerListInfo(List<ServerInfo> serverListInfo) {
		this.serverListInfo = serverListInfo;
	}

}
