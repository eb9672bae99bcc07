/*
 * Carries a sign-up request as a fixed binary layout: three ints for the liege, corps and apply
 * IDs, then an int count followed by one int per general ID. decode and encode walk that layout in
 * the same order, so any field added must go at the same position in both. The getters and setters
 * hand out the held list itself, not a copy.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议，携带的消息内容包括：<br/>
 * 1、君主ID；<br/>
 * 2、军团ID；<br/>
 * 3、申请ID；<br/>
 * 4、参与出征的武将信息；<br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getLiegeId()}</li>
 * 		<li>{@link #getApplyId()}</li>
 * 		<li>{@link #getCropsId()}</li>
 * 		<li>{@link #getGeneralIdInfoList()}</li>
 * 		<li>{@link #setCropsId(Integer)}</li>
 * 		<li>{@link #setApplyId(Integer)}</li>
 * 		<li>{@link #setGeneralIdInfoList(List)}</li>
 * 		<li>{@link #setLiegeId(Integer)}</li>
 * </ul>
 */
public class CropsMemberSignUpMessageReq extends AbstractMessage{
 	
	/**
	 * Liege ID; encode unboxes it, so it must be set before encode runs or the write throws
	 * NullPointerException.
	 */
	private Integer liegeId;
	
	/**
	 * 军团ID
	 */
	private Integer cropsId;
	
	/**
	 * 申请ID
	 */
	private Integer applyId;
	
	/** 武将ID 的集合 */
	private List<GeneralIdInfo> generalIdInfoList = new ArrayList<GeneralIdInfo>();
	
	/**
	 * The header fields inherited from AbstractMessage are fixed here, so a new instance is ready
	 * for encode once its body fields are set.
	 */
	public CropsMemberSignUpMessageReq(){
		messageId = 657;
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
		this.liegeId = ib.readInt();

		this.cropsId = ib.readInt();

		this.applyId = ib.readInt();
		
		// decode appends to the list already held; a fresh instance starts empty, so a count of 2
		// yields exactly two GeneralIdInfo entries.
		int sizeGeneralId = ib.readInt();
		for(int i=0;i<sizeGeneralId;i++){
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
		ob.writeInt(this.liegeId);

		ob.writeInt(this.cropsId);
		
		ob.writeInt(this.applyId);

       // A null list is sent as count 0. With two generals the body is six ints, 24 bytes; with
       // none it is four ints, 16 bytes.
       int sizeGeneralId = 0;
		if(this.generalIdInfoList != null){
			sizeGeneralId = this.generalIdInfoList.size();
		}
		
		ob.writeInt(sizeGeneralId);
		for(int i=0;i<sizeGeneralId;i++){
			GeneralIdInfo o = this.generalIdInfoList.get(i);
			ob.writeInt(o.getGeneralId());
		}
	}


	public List<GeneralIdInfo> getGeneralIdInfoList() {
		return generalIdInfoList;
	}

	public void setGeneralIdInfoList(List<GeneralIdInfo> generalIdInfoList) {
		this.generalIdInfoList = generalIdInfoList;
	}

	public Integer getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(Integer liegeId) {
		this.liegeId = liegeId;
	}

	public Integer getCropsId() {
		return cropsId;
	}

	public void setCropsId(Integer cropsId) {
		this.cropsId = cropsId;
	}

	public Integer getApplyId() {
		return applyId;
	}

	public void setApplyId(Integer applyId) {
		this.applyId = applyId;
	}
	
}
