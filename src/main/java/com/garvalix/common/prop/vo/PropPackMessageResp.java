/*
 * Reply with message id 258 that carries one page of items: curPageSize, totalPageSize, an item
 * count, then per item id, name, count, use flag, face id, use remarks, batch flag and memo.
 * decode builds PropInfo objects from that layout and encode writes the list back in the same
 * order, replacing null values with 0 or an empty string for every item field except the id and
 * name.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.prop.po.PropInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 道具包返回参数类
 */
public class PropPackMessageResp extends AbstractMessage{
	
	/*
	 * 道具信息列表
	 */
	private List<PropInfo> propInfoList = new ArrayList<PropInfo>();
	
	/**
	 * Sent on the wire after curPageSize even though declared first; both page values must be set
	 * before encode.
	 */
	private Integer totalPageSize;
	
	private Integer curPageSize;
	
	/**
	 * 构造方法，初始化基本属性
	 */
	public PropPackMessageResp(){
		
		this.messageId = 258;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The two page values come before the count, so decode must read them first to stay
		// aligned with encode.
		this.curPageSize = ib.readInt();
		this.totalPageSize = ib.readInt();
		
		int num = ib.readInt();
		// Items are appended to the current list, and a count of 0 or less leaves it unchanged.
		while (num > 0) {
			
			PropInfo propInfo = new PropInfo();
			
			propInfo.setPropId(ib.readShort());
			
			propInfo.setPropName(readString(ib));
			
			propInfo.setPropNum(ib.readInt());
			
			
			
			propInfo.setUseFlag(ib.readShort());
			propInfo.setPropFaceId(ib.readShort());
			propInfo.setUseRemarks(readString(ib));
			propInfo.setBatchFlag(ib.readShort());
			propInfo.setPropMemo(readString(ib));
			
			this.propInfoList.add(propInfo);
			
			num --;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);
		int num  =  0;
		if(this.propInfoList != null){
			
			num = this.propInfoList.size();
		}
		
		ob.writeInt(num);
		
		int index = 0;
		
		while (index < num) {
			
			PropInfo propInfo = this.propInfoList.get(index);
			
			// propId is unboxed without a default, so every item needs an id before encode.
			ob.writeShort(propInfo.getPropId());
			
			writeString(ob, propInfo.getPropName());
			
			ob.writeInt(propInfo.getPropNum()==null?0:propInfo.getPropNum());
			ob.writeShort(propInfo.getUseFlag()==null?0:propInfo.getUseFlag());
			ob.writeShort(propInfo.getPropFaceId()==null?0:propInfo.getPropFaceId());
			writeString(ob, (propInfo.getUseRemarks()==null)?"":propInfo.getUseRemarks());
			ob.writeShort(propInfo.getBatchFlag()==null?0:propInfo.getBatchFlag());
			writeString(ob, propInfo.getPropMemo()==null?"":propInfo.getPropMemo());
			index ++;
		}

	}

	public List<PropInfo> getPropInfoList() {
		return propInfoList;
	}

	public void setPropInfoList(List<PropInfo> propInfoList) {
		this.propInfoList = propInfoList;
	}

	public Integer getCurPageSize() {
		return curPageSize;
	}

	public void setCurPageSize(Integer curPageSize) {
		this.curPageSize = curPageSize;
	}

	public Integer getTotalPageSize() {
		return totalPageSize;
	}

	public void setTotalPageSize(Integer totalPageSize) {
		this.totalPageSize = totalPageSize;
	}

}
