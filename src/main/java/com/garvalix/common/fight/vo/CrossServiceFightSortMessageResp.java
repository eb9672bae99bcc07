/*
 * Carries matchups between corps: an int count, then per entry a fight ID and four strings, our
 * server and corps names followed by the opposing server and corps names. decode builds
 * FightCorpsVSInfo objects in that order into the held list, and encode writes the list back the
 * same way.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.FightCorpsVSInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议的回复，携带的消息内容包括：<br/>
 * 1、战斗ID<br/>
 * 2、我方服务器名字<br/>
 * 3、我方军团名字<br/>
 * 4、敌方服务器名字<br/>
 * 5、敌方军团名字<br/>
 * @see FightCorpsVSInfo
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getInfoList()}</li>
 * 		<li>{@link #setInfoList(List)}</li>
 * </ul>
 */
public class CrossServiceFightSortMessageResp extends AbstractMessage{
 	
	/** 对战信息的集合 */
	private List<FightCorpsVSInfo> infoList = new ArrayList<FightCorpsVSInfo>();
	
	
	public CrossServiceFightSortMessageResp(){
		messageId = 664;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	/**
	 * 读取消息字节
	 * @param ib  数据流byte[向量]
	 * @see ChannelBuffer 
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		// The count is held as an Integer and unboxed on each loop comparison; a count of 0 reads
		// nothing further.
		Integer sizeInfoList = ib.readInt();
		for(int i = 0;i<sizeInfoList;i++){
			FightCorpsVSInfo info = new FightCorpsVSInfo();
			info.setFightId(ib.readInt());
			info.setServerName(this.readString(ib));
			info.setFromCorpsName(this.readString(ib));
			info.setToServerName(this.readString(ib));
			info.setToCorpsName(this.readString(ib));
			infoList.add(info);
		}
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// A null list is sent as count 0. Each entry costs 4 bytes for the fight ID plus four
		// strings. The fight ID and names are written without null fallbacks.
		Integer sizeInfoList = 0 ;
		if(infoList != null){
			sizeInfoList = infoList.size();
		}
		ob.writeInt(sizeInfoList);
		for(int i = 0;i<sizeInfoList;i++){
			FightCorpsVSInfo info = infoList.get(i);
			ob.writeInt(info.getFightId());
			this.writeString(ob, info.getServerName());
			this.writeString(ob, info.getFromCorpsName());
			this.writeString(ob, info.getToServerName());
			this.writeString(ob, info.getToCorpsName());
		}
	}

	public List<FightCorpsVSInfo> getInfoList() {
		return infoList;
	}

	public void setInfoList(List<FightCorpsVSInfo> infoList) {
		this.infoList = infoList;
	}

}
