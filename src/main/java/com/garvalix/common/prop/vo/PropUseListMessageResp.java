/*
 * Reply with message id 260 that carries a list of items: a count, then for each item id, name,
 * count, gold price, memo, face id, batch flag, use remarks, silver old price and gold old price.
 * decode fills new PropInfo objects in that order and encode writes them back the same way.
 */
package com.garvalix.common.prop.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.prop.po.PropInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 道具使用列表返回对象
 *
 */
public class PropUseListMessageResp extends AbstractMessage{
	/*
	 * 道具信息列表
	 */
	private List<PropInfo> propInfoList = new ArrayList<PropInfo>();
	/**
	 * 构造方法，初始化基本属性
	 */
	public PropUseListMessageResp(){
		
		this.messageId = 260;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		
		int num = ib.readInt();
		
		// Entries are appended to the existing list, and a count of 0 or less adds none.
		while(num > 0) {
			
			PropInfo propInfo = new PropInfo();
			
			propInfo.setPropId(ib.readShort());
			
			propInfo.setPropName(readString(ib));
			
			propInfo.setPropNum(ib.readInt());
			
			propInfo.setGoldPrice(ib.readInt());
			
			propInfo.setPropMemo(readString(ib));
			
			propInfo.setPropFaceId(ib.readShort());
			
			propInfo.setBatchFlag(ib.readShort());
			
			propInfo.setUseRemarks(this.readString(ib));
			
			propInfo.setSilver_old_price(ib.readInt());
			propInfo.setGold_old_price(ib.readInt());
			
			propInfoList.add(propInfo);
			
			num --;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		
		int num  =  0;
		
		// A null list goes out as a count of 0.
		if(this.propInfoList != null){
			
			num = this.propInfoList.size();
		}
		
		ob.writeInt(num);
		
		int index = 0;
		
		while(index < num) {
			
			PropInfo propInfo = this.propInfoList.get(index);
			
			ob.writeShort(propInfo.getPropId());
			
			writeString(ob, propInfo.getPropName());
			
			ob.writeInt(propInfo.getPropNum()==null?0:propInfo.getPropNum());
			
			ob.writeInt(propInfo.getGoldPrice() == null ? 0 : propInfo.getGoldPrice());
			
			writeString(ob, propInfo.getPropMemo());
			
			// A missing face id is sent as -1, while the count, gold price and both old prices
			// fall back to 0.
			ob.writeShort(propInfo.getPropFaceId()==null?-1:propInfo.getPropFaceId());
			
			// batchFlag and propId have no null default, so each item needs them set before
			// encode.
			ob.writeShort(propInfo.getBatchFlag());
			
			writeString(ob, propInfo.getUseRemarks());
			
			ob.writeInt(propInfo.getSilver_old_price()==null?0:propInfo.getSilver_old_price());
			ob.writeInt(propInfo.getGold_old_price()==null?0:propInfo.getGold_old_price());
			
			index++;
		}
		
	}

	public List<PropInfo> getPropInfoList() {
		return propInfoList;
	}

	public void setPropInfoList(List<PropInfo> propInfoList) {
		this.propInfoList = propInfoList;
	}

}
