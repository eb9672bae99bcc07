/*
 * Sends VipInfo data: a total gold input int first, then a 4-byte count and one 42-byte record per
 * VipInfo entry. Each record is one int, one short, then nine ints. decode and encode walk the
 * same field order. encode substitutes 0 for every null, so after a round trip no value is null.
 * The constructor sets message id 0x021C and the remaining inherited header fields.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.VipInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 *<br/>类描述：发放vip信息
 */
public class VipInfoMessageResp extends AbstractMessage{

		/**
		 * Starts empty so decode can append; if set to null, encode writes a count of 0.
		 */
		private List<VipInfo> vipInfoList = new ArrayList<VipInfo>();
		
		private Integer sumGoldInput;

		@Override
		public void decode(ChannelBuffer ib) {
			// The total comes before the count, so a reply with two entries takes 4 + 4 + 2 × 42 =
			// 92 bytes.
			this.sumGoldInput = ib.readInt();
			int num = ib.readInt();
			while (num > 0) {
				VipInfo vipInfo = new VipInfo();
				vipInfo.setNeedGoldNum(ib.readInt());
				// propId is the only short in the record, read between the first and second ints;
				// moving it in only one of the two methods would shift every later field by two
				// bytes.
				vipInfo.setPropId(ib.readShort());;
				vipInfo.setBuyLimit(ib.readInt());;
				vipInfo.setRingNum(ib.readInt());;
				vipInfo.setContributionLimit(ib.readInt());;
				vipInfo.setExperienceRate(ib.readInt());;
				vipInfo.setCaptiveRate(ib.readInt());;
				vipInfo.setSellCount(ib.readInt());;
				vipInfo.setPriseRate(ib.readInt());;
				vipInfo.setLoinsTimesLimit(ib.readInt());;
				vipInfo.setCaptiveNum(ib.readInt());
				this.vipInfoList.add(vipInfo);
				num--;
			}
		}

		@Override
		public void encode(ChannelBuffer ob) {
			// A null total is written as 0, as is each null record field below.
			ob.writeInt(this.sumGoldInput==null?0:this.sumGoldInput);//消费总额
			int num = 0;
			if(vipInfoList!=null){
				num = vipInfoList.size();
			}
			ob.writeInt(num);
			for (int i=0;i<num;i++) {
				VipInfo vipInfo = vipInfoList.get(i);
				// The record count is taken once from the list size, and each entry is written in
				// full before the next.
				ob.writeInt(vipInfo.getNeedGoldNum()==null?0:vipInfo.getNeedGoldNum());//所需要的元宝数
				ob.writeShort(vipInfo.getPropId()==null?0:vipInfo.getPropId());//奖励道具信息Id
				ob.writeInt(vipInfo.getBuyLimit()==null?0:vipInfo.getBuyLimit());//购买道具限制
				ob.writeInt(vipInfo.getRingNum()==null?0:vipInfo.getRingNum());//代银次数
				ob.writeInt(vipInfo.getContributionLimit()==null?0:vipInfo.getContributionLimit());//最大排名铜钱
				ob.writeInt(vipInfo.getExperienceRate()==null?0:vipInfo.getExperienceRate());//经验加成比率
				ob.writeInt(vipInfo.getCaptiveRate()==null?0:vipInfo.getCaptiveRate());//俘虏加成
				ob.writeInt(vipInfo.getSellCount()==null?0:vipInfo.getSellCount());//出售次数
				ob.writeInt(vipInfo.getPriseRate()==null?0:vipInfo.getPriseRate());//征收加成比率、采集加成
				ob.writeInt(vipInfo.getLoinsTimesLimit()==null?0:vipInfo.getLoinsTimesLimit());//祝贺次数
				ob.writeInt(vipInfo.getCaptiveNum()==null?0:vipInfo.getCaptiveNum());//俘虏容量
			}
			
		}
		
		
		public VipInfoMessageResp() {
			super.messageId = 0x021C;
			super.sequenceId = 0;
			super.compress = 0;
			super.encryption = 0;
			super.version = 1;
		}

		public List<VipInfo> getVipInfoList() {
			return vipInfoList;
		}

		public void setVipInfoList(List<VipInfo> vipInfoList) {
			this.vipInfoList = vipInfoList;
		}


		public Integer getSumGoldInput() {
			return sumGoldInput;
		}


		public void setSumGoldInput(Integer sumGoldInput) {
			this.sumGoldInput = sumGoldInput;
		}
	
}
