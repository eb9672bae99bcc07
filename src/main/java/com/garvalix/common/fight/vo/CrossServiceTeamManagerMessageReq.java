package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议，携带的消息内容包括：<br/>
 * 1、申请跨服战斗的申请ID<br/>
 * 2、申请跨服战斗的军团ID<br/>
 * 3、申请跨服战斗的军团成员集合<br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getApplyId()}</li>
 * 		<li>{@link #setApplyId(Integer)}</li>
 * 		<li>{@link #getCorpsId()}</li>
 * 		<li>{@link #setCorpsId(Integer)}</li>
 * 		<li>{@link #getLiegeIdList()}</li>
 * 		<li>{@link #setLiegeIdList(List)}</li>
 * </ul>
 */
public class CrossServiceTeamManagerMessageReq extends AbstractMessage{
 	
	/** 申请战斗ID */
	private Integer applyId;
	
	/** 军团ID */
	private Integer corpsId;
	
	/** 跨服申请战斗的君主玩家集合 */
	private List<Integer> liegeIdList = new ArrayList<Integer>();
	
	/**
	 * Message id 661; its reply, id 662, has an empty body.
	 */
	public CrossServiceTeamManagerMessageReq(){
		messageId = 661;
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
		this.applyId = ib.readInt();
		this.corpsId = ib.readInt();
		// A count is followed by that many 4-byte liege ids. For example, 3 ids take 4 + 12 bytes.
		int sizeId = ib.readInt();
		for(int i=0;i<sizeId;i++){
			// The ids are appended, so decoding into a list that already holds ids keeps the old
			// ones.
			liegeIdList.add(ib.readInt());
		}
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// Both ids are unboxed, so they must be set before encode.
		ob.writeInt(this.applyId);
		ob.writeInt(this.corpsId);
		int sizeLiegeId = 0;
		if(liegeIdList != null){
			sizeLiegeId = liegeIdList.size();
		}
		ob.writeInt(sizeLiegeId);
		for(int i=0;i<sizeLiegeId;i++){
			// A null element in the list cannot be unboxed and stops encoding part way.
			ob.writeInt(liegeIdList.get(i));
		}
	}


	public Integer getApplyId() {
		return applyId;
	}

	public void setApplyId(Integer applyId) {
		this.applyId = applyId;
	}

	public Integer getCorpsId() {
		return corpsId;
	}

	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	public List<Integer> getLiegeIdList() {
		return liegeIdList;
	}

	public void setLiegeIdList(List<Integer> liegeIdList) {
		this.liegeIdList = liegeIdList;
	}
}
