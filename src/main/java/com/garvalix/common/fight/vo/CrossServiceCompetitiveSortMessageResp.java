/*
 * Carries a ranking list of LiegeSortInfo records: an int count, then per entry four ints (fight
 * ID, rank, march value, success count) followed by the liege name and server name strings. decode
 * rebuilds the list in wire order and encode mirrors it, so wire order is list order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.LiegeSortInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议的回复，携带的消息内容包括：<br/>
 * 1、战斗ID<br/>
 * 2、君主排名<br/>
 * 3、战斗力<br/>
 * 4、成功次数<br/>
 * 5、君主名称<br/>
 * 6、服务器名称<br/>
 * @see LiegeSortInfo <br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getLiegeSortInfoList()}</li>
 * 		<li>{@link #setLiegeSortInfoList(List)}</li>
 * </ul>
 */
public class CrossServiceCompetitiveSortMessageResp extends AbstractMessage{
 	
	/** 君主排名的集合 */
	private List<LiegeSortInfo> liegeSortInfoList = new ArrayList<LiegeSortInfo>();

	public CrossServiceCompetitiveSortMessageResp(){
		messageId = 681;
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
		// The count is used as sent; each entry adds a new LiegeSortInfo to the held list, so
		// decoding into a fresh instance yields exactly that many entries.
		int  sizeLiegeSort = ib.readInt();
		for(int i= 0;i<sizeLiegeSort;i++){
			LiegeSortInfo liegeSortInfo = new LiegeSortInfo();
			liegeSortInfo.setFightId(ib.readInt());
			liegeSortInfo.setLiegeRank(ib.readInt());
			liegeSortInfo.setMarchValue(ib.readInt());
			liegeSortInfo.setSuccessNum(ib.readInt());
			liegeSortInfo.setLiegeName(this.readString(ib));
			liegeSortInfo.setServerName(this.readString(ib));
			liegeSortInfoList.add(liegeSortInfo);
		}
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// A null list is sent as count 0. With three entries the fixed-width part is 4 + 3 × 16 =
		// 52 bytes, plus six strings.
		int sizeLiegeSort = 0;
		if(liegeSortInfoList != null){
			sizeLiegeSort = liegeSortInfoList.size();
		}
		ob.writeInt(sizeLiegeSort);
		for(int i = 0;i<sizeLiegeSort;i++){
			LiegeSortInfo liegeSortInfo = liegeSortInfoList.get(i);
			// Null ints become 0 and null names become empty strings, so none of these fields
			// reaches writeInt or writeString as null.
			ob.writeInt(liegeSortInfo.getFightId()==null?0:liegeSortInfo.getFightId());
			ob.writeInt(liegeSortInfo.getLiegeRank()==null?0:liegeSortInfo.getLiegeRank());
			ob.writeInt(liegeSortInfo.getMarchValue()==null?0:liegeSortInfo.getMarchValue());
			ob.writeInt(liegeSortInfo.getSuccessNum()==null?0:liegeSortInfo.getSuccessNum());
			this.writeString(ob, liegeSortInfo.getLiegeName()==null?"":liegeSortInfo.getLiegeName());
			this.writeString(ob, liegeSortInfo.getServerName()==null?"":liegeSortInfo.getServerName());
		}
	}

	public List<LiegeSortInfo> getLiegeSortInfoList() {
		return liegeSortInfoList;
	}

	public void setLiegeSortInfoList(List<LiegeSortInfo> liegeSortInfoList) {
		this.liegeSortInfoList = liegeSortInfoList;
	}

}
