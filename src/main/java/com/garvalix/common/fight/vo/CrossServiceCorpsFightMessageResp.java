/*
 * Carries the list of entries open to a fight application: an int count, then per entry the liege
 * face ID, liege name, soldier count and liege ID. decode appends each entry to the held list and
 * encode writes the list back in the same order, so the two loops must stay aligned field for
 * field.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.CrossServiceCorpsFightInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议的回复，携带的消息内容包括：<br/>
 * 1、申请战斗的数据集合<br/>
 * @see com.garvalix.common.fight.po.CrossServiceCorpsFightInfo <br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getInfoList()}</li>
 * 		<li>{@link #setInfoList(List)}</li>		
 * </ul>
 */
public class CrossServiceCorpsFightMessageResp extends AbstractMessage{
 	
	// 所有的可以申请战斗的数据集合
	private List<CrossServiceCorpsFightInfo> infoList = new ArrayList<CrossServiceCorpsFightInfo>();
	
	public CrossServiceCorpsFightMessageResp(){
		messageId = 656;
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
		// Each entry reads int, string, int, int. The string sits between the face ID and the
		// soldier count, so its length decides where the next int starts.
		int sizeInfo = ib.readInt();
		for(int i=0;i<sizeInfo;i++){
			CrossServiceCorpsFightInfo info = new CrossServiceCorpsFightInfo();
			info.setLiegeFaceId(ib.readInt());
			info.setLiegeName(this.readString(ib));
			info.setSoldierNum(ib.readInt());
			info.setLiegeId(ib.readInt());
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
		// A null list is sent as count 0. Only liegeId falls back to 0 when null; the face ID,
		// name and soldier count are written as returned.
		int  sizeInfo = 0;
		if(infoList != null){
			sizeInfo = infoList.size();
		}
		ob.writeInt(sizeInfo);
		for(int i=0;i<sizeInfo;i++){
			CrossServiceCorpsFightInfo info = infoList.get(i);
			ob.writeInt(info.getLiegeFaceId());
			this.writeString(ob, info.getLiegeName());
			ob.writeInt(info.getSoldierNum());
			ob.writeInt(info.getLiegeId()==null?0:info.getLiegeId());
		}
	}

	public List<CrossServiceCorpsFightInfo> getInfoList() {
		return infoList;
	}

	public void setInfoList(List<CrossServiceCorpsFightInfo> infoList) {
		this.infoList = infoList;
	}
}
