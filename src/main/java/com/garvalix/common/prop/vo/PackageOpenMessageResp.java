/*
 * Reply with message id 274 that carries a list of items as an int count followed, for each item,
 * by a short id, a string name and an int count. decode rebuilds PropInfo objects from that layout
 * and encode writes them back in the same order.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.prop.po.PropInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class PackageOpenMessageResp extends AbstractMessage{
	
	/*
	 * 道具信息列表
	 */
	private List<PropInfo> propInfoList = new ArrayList<PropInfo>();
	
	/**
	 * 构造方法，初始化基本属性
	 */
	public PackageOpenMessageResp(){
		
		this.messageId = 274;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		
		int num = ib.readInt();
		// A zero or negative count yields no entries, and decoded items are appended to the
		// existing list rather than replacing it.
		while (num > 0) {
			
			PropInfo propInfo = new PropInfo();
			
			propInfo.setPropId(ib.readShort());
			
			propInfo.setPropName(readString(ib));
			
			propInfo.setPropNum(ib.readInt());
			
			this.propInfoList.add(propInfo);
			
			num --;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		int num  =  0;
		// A null list is sent as a count of 0, and a null item count inside it is sent as 0.
		if(this.propInfoList != null){
			
			num = this.propInfoList.size();
		}
		
		ob.writeInt(num);
		
		int index = 0;
		
		while (index < num) {
			
			PropInfo propInfo = this.propInfoList.get(index);
			
			ob.writeShort(propInfo.getPropId());
			
			writeString(ob, propInfo.getPropName());
			
			ob.writeInt(propInfo.getPropNum()==null?0:propInfo.getPropNum());
			
			index ++;
		}

	}

	public List<PropInfo> getPropInfoList() {
		return propInfoList;
	}

	public void setPropInfoList(List<PropInfo> propInfoList) {
		this.propInfoList = propInfoList;
	}


}
