/*
 * Carries a server list as message 391: decode reads an int count and then that many records, and
 * encode writes the same layout. Each record holds an int id, a string name handled by the
 * inherited string helpers, then memo, status and selection type as shorts, in that fixed order on
 * both sides.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.login.po.ServerListInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class ServerSeletorListMessageResp extends AbstractMessage {
	
	private List<ServerListInfo> serverListInfos=new ArrayList<ServerListInfo>();

	public ServerSeletorListMessageResp() {
		this.messageId = 391;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		
		int recordSize = ib.readInt();
		// A count of zero or a negative count reads no records, and decoded entries are appended
		// to the current list rather than replacing it.
		while (recordSize > 0) {
			ServerListInfo serverListInfo = new ServerListInfo();
			serverListInfo.setId(ib.readInt());
			serverListInfo.setServerName(readString(ib));
			serverListInfo.setServerMemo(ib.readShort());
			serverListInfo.setServerStatus(ib.readShort());
			serverListInfo.setSelType(ib.readShort());
			this.serverListInfos.add(serverListInfo);
			recordSize--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		int recordSize = 0;
		// A null list, which the setter allows, is written as a zero count.
		if (this.serverListInfos!= null) {
			recordSize = this.serverListInfos.size();
		}

		ob.writeInt(recordSize);
		for (int i = 0; i < recordSize; i++) {
			ServerListInfo serverListInfo = serverListInfos.get(i);
			ob.writeInt(serverListInfo.getId());
			writeString(ob, serverListInfo.getServerName());
			ob.writeShort(serverListInfo.getServerMemo());
			ob.writeShort(serverListInfo.getServerStatus());
			ob.writeShort(serverListInfo.getSelType());
		}
	}
	public List<ServerListInfo> getServerListInfos() {
		return serverListInfos;
	}

	public void setServerListInfos(List<ServerListInfo> serverListInfos) {
		this.serverListInfos = serverListInfos;
	}

}
