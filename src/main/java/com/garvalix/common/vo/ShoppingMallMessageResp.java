/*
 * Carries one page of shop items as message 446: two page counters, a gold and silver balance held
 * in a LiegeGoldSilverInfo, then a count-prefixed list of ShoppingMallInfo records. decode fills
 * the pre-created balance object and list in place, and encode writes the same fields in the same
 * order. Any added field must therefore go into both methods at the same position. Strings pass
 * through readString and writeString, which are inherited from AbstractMessage.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.LiegeGoldSilverInfo;
import com.garvalix.common.po.ShoppingMallInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class ShoppingMallMessageResp extends AbstractMessage {
	private Integer curPageSize;
	private Integer totalPageSize;
	/**
	 * Created eagerly so that decode can call its setters directly; if the setter replaces it with
	 * null, both decode and encode throw.
	 */
	private LiegeGoldSilverInfo liegeGoldSilverInfo =new LiegeGoldSilverInfo();
	/**
	 * Also created eagerly. decode appends to this list rather than replacing it, so decoding
	 * twice into one instance accumulates both pages.
	 */
	private List<ShoppingMallInfo> shoppingMallInfoList =new ArrayList<ShoppingMallInfo>();
	
	public ShoppingMallMessageResp(){
		super.messageId = 446;
        super.sequenceId = 0;		
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.curPageSize=ib.readInt();
		this.totalPageSize=ib.readInt();
		this.liegeGoldSilverInfo.setGold_num(ib.readInt());
		this.liegeGoldSilverInfo.setSivler_num(ib.readInt());
		// The record count comes first, and a count of 0 or below reads no records. For example, a
		// count of 2 reads two records, each made of id, face, name, silver and gold price, memo
		// and the two old prices.
		int tempLength =ib.readInt();
		for(;tempLength>0;tempLength--){
			ShoppingMallInfo tmpi =new ShoppingMallInfo();
			tmpi.setId(ib.readInt());
			tmpi.setProp_face(ib.readShort());
			tmpi.setProp_name(readString(ib));
			tmpi.setSilver_price(ib.readInt());
			tmpi.setGold_price(ib.readInt());
			tmpi.setProp_memo(readString(ib));
			tmpi.setSilver_old_price(ib.readInt());
			tmpi.setGold_old_price(ib.readInt());
			this.shoppingMallInfoList.add(tmpi);
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The two page counters and both balance values are written without null defaults, so they
		// must be set before encoding.
		ob.writeInt(this.curPageSize);
		ob.writeInt(this.totalPageSize);
		ob.writeInt(this.liegeGoldSilverInfo.getGold_num());
		ob.writeInt(this.liegeGoldSilverInfo.getSivler_num());
		// A null list is sent as count 0 with no records, which decodes back as an empty list.
		int tmpSize=this.shoppingMallInfoList!=null?this.shoppingMallInfoList.size():0;
		ob.writeInt(tmpSize);
		for(int i=0;i<tmpSize;i++){
			ShoppingMallInfo tmpi =this.shoppingMallInfoList.get(i);
			ob.writeInt(tmpi.getId());
			ob.writeShort(tmpi.getProp_face());
			writeString(ob,tmpi.getProp_name());
			ob.writeInt(tmpi.getSilver_price());
			ob.writeInt(tmpi.getGold_price());
			writeString(ob,tmpi.getProp_memo());
			// Only the two old prices default to 0 when null; every other record field must be
			// present.
			ob.writeInt(tmpi.getSilver_old_price()==null?0:tmpi.getSilver_old_price());
			ob.writeInt(tmpi.getGold_old_price()==null?0:tmpi.getGold_old_price());
		}
	}

	public List<ShoppingMallInfo> getShoppingMallInfoList() {
		return shoppingMallInfoList;
	}

	public void setShoppingMallInfoList(List<ShoppingMallInfo> shoppingMallInfoList) {
		this.shoppingMallInfoList = shoppingMallInfoList;
	}
	public LiegeGoldSilverInfo getLiegeGoldSilverInfo() {
		return liegeGoldSilverInfo;
	}

	public void setLiegeGoldSilverInfo(LiegeGoldSilverInfo liegeGoldSilverInfo) {
		this.liegeGoldSilverInfo = liegeGoldSilverInfo;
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
