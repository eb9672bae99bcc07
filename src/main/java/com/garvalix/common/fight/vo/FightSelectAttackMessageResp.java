/*
 * Carries the reply to an attack selection as two count-prefixed lists. The general entries come
 * first, each an int generalId, a string name, the shorts fightFlag, positionId and soldierId, and
 * then restNum and marchId. The strategy entries follow, each a short fromSolderId and an int
 * attackGeneralId. decode appends to the two lists the constructor creates, and encode writes them
 * in the same order. The order of the two loops, and of the fields inside each, is therefore the
 * wire format.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.FightSelectGeneralInfo;
import com.garvalix.common.fight.po.FightStrategyDetailInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightSelectAttackMessageResp extends AbstractMessage {
    
	/**
	 * 	FightSelectGeneralInfo[]  战将列表
	 *  int  generalId
	 *  String  此ＫＥＹ，各端须要在语言转换包里添加ＫＥＹ来显示相应的军团名称
	 *  short  fightFlag
	 *  short  positionId
	 *  short  soldierId
	 *  int  restNum
	 *  int  marchId
	 *  FightStrategyDetailInfo[]  敌方的情况，多少哪个区有兵，前端或ＡＩ维护
	 *  short  fromSolderId
	 *  int  -1标识攻击配置不合理，ＡＩ会重新给策略或者施加默认策略，例如：都会给优于敌方战将的战将
	 */
	private List<FightStrategyDetailInfo> strategyDetailInfoList;
	private List<FightSelectGeneralInfo> generalInfoList;
	
	public FightSelectAttackMessageResp() {
		strategyDetailInfoList = new ArrayList<FightStrategyDetailInfo>();
		generalInfoList = new ArrayList<FightSelectGeneralInfo>();
		this.messageId = 344;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	//解码
	public void decode(ChannelBuffer ib) {
		// The general list comes first on the wire, even though strategyDetailInfoList is declared
		// first; swapping the loops would misread every byte after the first count.
		int generalInfoListSize = ib.readInt();
		for(int i = 0;i<generalInfoListSize;i++){
			FightSelectGeneralInfo vo = new FightSelectGeneralInfo();
			vo.setGeneralId(ib.readInt());
			
			vo.setGeneralName(this.readString(ib));
			
			vo.setFightFlag(ib.readShort());
			
			vo.setPositionId(ib.readShort());
			
			vo.setSoldierId(ib.readShort());
			
			vo.setRestNum(ib.readInt());
			
			vo.setMarchId(ib.readInt());
			
			
			this.generalInfoList.add(vo);
		}

		int strategyDetailInfoListSize = ib.readInt();
		for(int i = 0;i<strategyDetailInfoListSize;i++){
			FightStrategyDetailInfo vo = new FightStrategyDetailInfo();
			vo.setFromSolderId(ib.readShort());
			
			vo.setAttackGeneralId(ib.readInt());
			
			
			this.strategyDetailInfoList.add(vo);
		}

		 
	}

	//编码
	public void encode(ChannelBuffer ob) {

		// A null list is written as count 0. Within each general entry, the three shorts are
		// unboxed with no null default, so each must be set.
		int generalInfoListSize = this.generalInfoList != null ? this.generalInfoList.size() : 0;
		
		ob.writeInt(generalInfoListSize);
		
		for(int i = 0;i<generalInfoListSize;i++){
			FightSelectGeneralInfo vo = this.generalInfoList.get(i);
			
			ob.writeInt(vo.getGeneralId());
	
			
			this.writeString(ob, vo.getGeneralName());
	
			
			ob.writeShort(vo.getFightFlag().shortValue());
	
			
			ob.writeShort(vo.getPositionId().shortValue());
	
			
			ob.writeShort(vo.getSoldierId().shortValue());
	
			
			ob.writeInt(vo.getRestNum());
	
			
			ob.writeInt(vo.getMarchId());
	
			
		}

		int strategyDetailInfoListSize = this.strategyDetailInfoList != null ? this.strategyDetailInfoList.size() : 0;
		
		ob.writeInt(strategyDetailInfoListSize);
		
		for(int i = 0;i<strategyDetailInfoListSize;i++){
			FightStrategyDetailInfo vo = this.strategyDetailInfoList.get(i);
			
			// fromSolderId has no null default and must be set, while a null attackGeneralId is
			// written as -1.
			ob.writeShort(vo.getFromSolderId().shortValue());
	
			
			ob.writeInt(vo.getAttackGeneralId() == null?-1:vo.getAttackGeneralId().intValue());
	
			
		}

		
	}

	public List<FightSelectGeneralInfo> getGeneralInfoList() {
		return generalInfoList;
	}

	public void setGeneralInfoList(List<FightSelectGeneralInfo> generalInfoList) {
		this.generalInfoList = generalInfoList;
	}
	
public List<FightStrategyDetailInfo> getStrategyDetailInfoList() {
		return strategyDetailInfoList;
	}

	public void setStrategyDetailInfoList(
			List<FightStrategyDetailInfo> strategyDetailInfoList) {
		this.strategyDetailInfoList = strategyDetailInfoList;
	}

}
