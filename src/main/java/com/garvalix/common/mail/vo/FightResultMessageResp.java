/*
 * Carries a fight result: a captive count, a fire soldier count, a short type, a list of captured
 * generals and a list of soldier name and number pairs. Both list counts are placed before either
 * list. So decode reads the three scalars and both counts first, then every captive entry, then
 * every soldier entry, and encode writes in the same order. Null scalars are sent as 0.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.po.SchoolSoldierInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class FightResultMessageResp extends AbstractMessage{
	private Integer captiveNum;
	private Integer fireSoldierNum;
	private Short type;
	
	private List<SchoolSoldierInfo> soldierInfoList=new ArrayList<SchoolSoldierInfo>();
	private List<GeneralInfo> captiveInfoList=new ArrayList<GeneralInfo>();

	public FightResultMessageResp(){
		this.messageId=0x146;
		this.sequenceId=0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	
	@Override
	public void decode(ChannelBuffer ib) {
		captiveNum=ib.readInt();
		fireSoldierNum=ib.readInt();
		this.type=ib.readShort();
		// Both counts come before any entry. Example: with 2 captives and 1 soldier entry, decode
		// reads int, int, short, 2, 1, then two rank/name/soldierType groups, then one
		// soldier/number pair.
		int captiveSize=ib.readInt();
		int soldierSize=ib.readInt();
		
		GeneralInfo captiveName;
		while(captiveSize>0){
			captiveName=new GeneralInfo();
			captiveName.setRank(ib.readInt());
			captiveName.setName(this.readString(ib));
			captiveName.setSoldierType(ib.readShort());
			captiveInfoList.add(captiveName);
			captiveSize--;
		}
		
		SchoolSoldierInfo schoolSoldierInfo;
		while(soldierSize>0){
			schoolSoldierInfo=new SchoolSoldierInfo();
			schoolSoldierInfo.setSoldier(this.readString(ib));
			schoolSoldierInfo.setSoldierNum(ib.readInt());
			soldierInfoList.add(schoolSoldierInfo);
			soldierSize--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		ob.writeInt(captiveNum == null ? 0 : captiveNum);
		ob.writeInt(fireSoldierNum == null ? 0 : fireSoldierNum);
		// A null type is written as 0. writeShort keeps the low 16 bits of the int it receives.
		ob.writeShort(type == null ? 0 : type);
		// Both lengths are taken before any entry is written, so a null list counts as 0 and each
		// loop stays in step with the count written for it.
		int captiveListLength=0;
		if(captiveInfoList!=null){
			captiveListLength=captiveInfoList.size();
		}
		int soldierListLength=0;
		if(soldierInfoList!=null){
			soldierListLength=soldierInfoList.size();
		}
		ob.writeInt(captiveListLength);
		ob.writeInt(soldierListLength);
		GeneralInfo captiveName;
		for(int i=0;i<captiveListLength;i++){
			captiveName=captiveInfoList.get(i);
			// Each captive is written as rank, name, soldier type, matching the read order in
			// decode. A null rank or soldier type becomes 0.
			ob.writeInt(captiveName.getRank() == null ? 0 : captiveName.getRank());
			this.writeString(ob, captiveName.getName());
			ob.writeShort(captiveName.getSoldierType() == null ? 0 : captiveName.getSoldierType());
		}
		
		SchoolSoldierInfo schoolSoldierInfo;
		// Soldier entries follow all captive entries, which is the order decode expects.
		for(int i=0;i<soldierListLength;i++){
			schoolSoldierInfo=soldierInfoList.get(i);
			this.writeString(ob, schoolSoldierInfo.getSoldier());
			ob.writeInt(schoolSoldierInfo.getSoldierNum() == null ? 0 : schoolSoldierInfo.getSoldierNum());
		}
	}

	public Integer getCaptiveNum() {
		return captiveNum;
	}

	public void setCaptiveNum(Integer captiveNum) {
		this.captiveNum = captiveNum;
	}

	public Integer getFireSoldierNum() {
		return fireSoldierNum;
	}

	public void setFireSoldierNum(Integer fireSoldierNum) {
		this.fireSoldierNum = fireSoldierNum;
	}

	public List<SchoolSoldierInfo> getSoldierInfoList() {
		return soldierInfoList;
	}

	public void setSoldierInfoList(List<SchoolSoldierInfo> soldierInfoList) {
		this.soldierInfoList = soldierInfoList;
	}

	public List<GeneralInfo> getCaptiveInfoList() {
		return captiveInfoList;
	}

	public void setCaptiveInfoList(List<GeneralInfo> captiveInfoList) {
		this.captiveInfoList = captiveInfoList;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
