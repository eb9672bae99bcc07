/*
 * Carries an exchange request: three ints for the liege, manor and station IDs, then an int count
 * and one int per general ID. decode and encode follow the same layout, and the held list is
 * exposed directly through its getter and setter.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class CutSourceMessageReq extends AbstractMessage{
 	
 	/** 君主ID */
	private Integer liegeId;
	
	/** 置换据点领地ID */
	private Integer manorId;
	
	/** 置换据点ID */
	private Integer stationId;
	
	/** 武将ID 的集合 */
	private List<GeneralIdInfo> generalIdInfoList = new ArrayList<GeneralIdInfo>();
	
	
	public CutSourceMessageReq(){
		messageId = 303;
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
		// decode reads the three IDs before the count and appends generals to the list already
		// held, so a fresh instance gets exactly the count that was sent.
		this.liegeId = ib.readInt();
		this.manorId = ib.readInt();
		this.stationId = ib.readInt();
		
		int sizeGeneral = ib.readInt();
		for(int i=0;i<sizeGeneral;i++){
			GeneralIdInfo o = new GeneralIdInfo();
			o.setGeneralId(ib.readInt());
			generalIdInfoList.add(o);
		}
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		// These three IDs are unboxed on write, so each must be set. Only the general list
		// tolerates null, and it is sent as count 0.
		ob.writeInt(this.liegeId);
		ob.writeInt(this.manorId);
		ob.writeInt(this.stationId);
		
		int sizeGeneral = 0;
		if(generalIdInfoList != null){
			sizeGeneral = generalIdInfoList.size();
		}

		
		ob.writeInt(sizeGeneral);
		for(int i=0;i<sizeGeneral;i++){
			GeneralIdInfo o = this.generalIdInfoList.get(i);
			// Each general ID is written as a plain int. With two generals the body is six ints,
			// 24 bytes; with none it is four ints, 16 bytes.
			ob.writeInt(o.getGeneralId());
		} 
				
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getManorId() {
		return manorId;
	}

	public void setManorId(Integer manorId) {
		this.manorId = manorId;
	}

	public Integer getStationId() {
		return stationId;
	}

	public void setStationId(Integer stationId) {
		this.stationId = stationId;
	}

	public List<GeneralIdInfo> getGeneralIdInfoList() {
		return generalIdInfoList;
	}

	public void setGeneralIdInfoList(List<GeneralIdInfo> generalIdInfoList) {
		this.generalIdInfoList = generalIdInfoList;
	}	
}
