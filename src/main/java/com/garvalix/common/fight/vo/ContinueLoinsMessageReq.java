/*
 * Starts a continuous sweep. The body is the liege id, map id, manor id and duration as ints, then
 * a count-prefixed int list of equipment qualities, an int lower bound, and a count-prefixed int
 * list of general ids. decode and encode share this order.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 连续扫荡开始
 * 
 * 
 */
public class ContinueLoinsMessageReq extends AbstractMessage {

	private Integer liegeId;
	private Integer manorId;
	private Integer randId;//地图id
	private Integer timeHour;//扫荡时间
	private List<Integer> equipCombQua = new ArrayList<Integer>(); //装备品质
	private Integer releaseRandDown;//释放副本下限
	private List<Integer> generalIdList = new ArrayList<Integer>();//武将id列表
	

	public ContinueLoinsMessageReq() {
		messageId = 501;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		liegeId = ib.readInt();
		// randId is read before manorId, unlike the field declaration order; the wire order used
		// here and in encode is the one that counts.
		randId = ib.readInt();
		manorId = ib.readInt();
		timeHour = ib.readInt();
		// Each list is a count int followed by that many ints; for example, qualities [3, 4]
		// encode as 2, 3, 4, twelve bytes.
		int equipCombQuaSize = ib.readInt();
		for(int i=0; i<equipCombQuaSize; i++)
		{
			// Values are appended to the lists built at construction, so decode expects a fresh
			// instance.
			equipCombQua.add(ib.readInt());
		}
		releaseRandDown = ib.readInt();
		int generalIdSize = ib.readInt();
		for(int i=0; i<generalIdSize; i++)
		{
			generalIdList.add(ib.readInt());
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// The four leading ints and releaseRandDown are unboxed, so they must be set before
		// encoding, and list elements must be non-null too.
		ob.writeInt(liegeId);
		ob.writeInt(randId);
		ob.writeInt(manorId);
		ob.writeInt(timeHour);
		int equipCombQuaSize = equipCombQua==null?0:equipCombQua.size();
		ob.writeInt(equipCombQuaSize);
		for(Integer i : equipCombQua)
		{
			ob.writeInt(i);
		}
		ob.writeInt(releaseRandDown);
		int generalIdSize = generalIdList!=null?generalIdList.size():0;
		ob.writeInt(generalIdSize);
		for(Integer g : generalIdList)
		{
			ob.writeInt(g);
		}
	}

	public Integer getRandId() {
		return randId;
	}

	public void setRandId(Integer randId) {
		this.randId = randId;
	}

	public Integer getTimeHour() {
		return timeHour;
	}

	public void setTimeHour(Integer timeHour) {
		this.timeHour = timeHour;
	}

	public List<Integer> getEquipCombQua() {
		return equipCombQua;
	}

	public void setEquipCombQua(List<Integer> equipCombQua) {
		this.equipCombQua = equipCombQua;
	}

	public Integer getReleaseRandDown() {
		return releaseRandDown;
	}

	public void setReleaseRandDown(Integer releaseRandDown) {
		this.releaseRandDown = releaseRandDown;
	}

	public List<Integer> getGeneralIdList() {
		return generalIdList;
	}

	public void setGeneralIdList(List<Integer> generalIdList) {
		this.generalIdList = generalIdList;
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

	
	
	
}
