/*
 * Reply listing a page of the liege's consignment items, with a gold amount and current and total
 * page values. The header is four ints (gold, current page, total pages, item count), 16 bytes.
 * Each item follows with four strings and then 30 bytes of numbers in a fixed order. decode and
 * encode walk the ProductInfo fields in exactly the same sequence.
 */
package com.garvalix.common.transaction.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.transaction.po.ProductInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 我的寄售界面可以领取的内容
 */

public class MySaleMessageResp extends AbstractMessage {
	private Integer goldNum;

	private Integer curPageSize;
	
	private Integer totalPageSize;

	/**
	 * The list starts empty instead of null, so a fresh reply encodes a count of 0 and decode can
	 * append straight into it.
	 */
	private List<ProductInfo> productInfoList = new ArrayList<ProductInfo>();

	public MySaleMessageResp() {
		messageId = 514;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		goldNum = ib.readInt();

		curPageSize = ib.readInt();
		
		totalPageSize = ib.readInt();

		// The item count drives the loop; a count of 0 or a negative count gives an empty list.
		int num = ib.readInt();

		while (num > 0) {
			// Items are appended to the existing list, so decoding into an instance that already
			// holds items keeps the old ones in front of the new.
			ProductInfo productInfo = new ProductInfo();
			
			// Per item: name, show status, time left and seller name as strings, then curPrice and
			// price as ints (8 bytes), busyStatus, status and faceId as shorts (6), productId as
			// an int (4), peopleType, type and qualityRankId as shorts (6), processId as an int
			// (4), and jumpPage as a short (2), 30 bytes in all.
			productInfo.setProductName(readString(ib));
			
			productInfo.setShowStatus(readString(ib));
			
			productInfo.setLeftTime(readString(ib));
			
			productInfo.setSellerName(readString(ib));
			
			productInfo.setCurPrice(ib.readInt());
			
			productInfo.setPrice(ib.readInt());
			
			productInfo.setBusyStatus(ib.readShort());
			
			productInfo.setStatus(ib.readShort());
			
			productInfo.setFaceId(ib.readShort());
			
			productInfo.setProductId(ib.readInt());
			
			productInfo.setPeopleType(ib.readShort());
			
			productInfo.setType(ib.readShort());
			
			productInfo.setQualityRankId(ib.readShort());
			
			productInfo.setProcessId(ib.readInt());
			
			productInfo.setJumpPage(ib.readShort());

			productInfoList.add(productInfo);

			num--;
		}

	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Header numbers default to 0 when null, so a reply with nothing set encodes as 16 bytes
		// of header.
		ob.writeInt(goldNum == null ? 0 : goldNum);

		ob.writeInt(curPageSize == null ? 0 : curPageSize);

		ob.writeInt(totalPageSize == null ? 0 : totalPageSize);

		// A null list is treated as empty. With two items the body is 16 + 2 × (30 + the four
		// strings) bytes.
		int num = productInfoList != null ? productInfoList.size() : 0;
		ob.writeInt(num);

		for (int i = 0; i < num; i++) {
			ProductInfo productInfo = productInfoList.get(i);

			// The four strings are passed to writeString unchanged, with no null fallback, unlike
			// the numeric fields below.
			writeString(ob, productInfo.getProductName());
			writeString(ob, productInfo.getShowStatus());
			writeString(ob, productInfo.getLeftTime());
			writeString(ob, productInfo.getSellerName());
			// Every numeric item field falls back to 0 when null, matching the 0 that decode would
			// then read back.
			ob.writeInt(productInfo.getCurPrice() == null ? 0	: productInfo.getCurPrice());
			ob.writeInt(productInfo.getPrice() == null ? 0	: productInfo.getPrice());
			ob.writeShort(productInfo.getBusyStatus() == null ? 0 : productInfo.getBusyStatus());
			ob.writeShort(productInfo.getStatus() == null ? 0 : productInfo.getStatus());
			ob.writeShort(productInfo.getFaceId() == null ? 0 : productInfo.getFaceId());
			ob.writeInt(productInfo.getProductId() == null ? 0	: productInfo.getProductId());
			
			ob.writeShort(productInfo.getPeopleType() == null ? 0 : productInfo.getPeopleType());
			ob.writeShort(productInfo.getType() == null ? 0 : productInfo.getType());
			ob.writeShort(productInfo.getQualityRankId() == null ? 0 : productInfo.getQualityRankId());
			
			ob.writeInt(productInfo.getProcessId() == null ? 0	: productInfo.getProcessId());
			
			ob.writeShort(productInfo.getJumpPage() == null ? 0 : productInfo.getJumpPage());
		}
	}


	
	public List<ProductInfo> getProductInfoList() {
		return productInfoList;
	}

	
	public void setProductInfoList(List<ProductInfo> productInfoList) {
		this.productInfoList = productInfoList;
	}

	
	public Integer getGoldNum() {
		return goldNum;
	}

	
	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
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
