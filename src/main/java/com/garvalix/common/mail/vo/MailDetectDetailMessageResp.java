/*
 * Carries a detection report. It holds two leading strings, the city name, its position and size,
 * a name, the wall and the general count, followed by a counted list of generals and a counted
 * list of soldiers. decode and encode walk the same order, and each list is preceded by a 4-byte
 * count, so the two methods must be changed together. The constructor sets messageId 324, the
 * 0x144 of the class comment. Each general or soldier entry is a holder object that is filled
 * field by field.
 */
package com.garvalix.common.mail.vo;

import com.garvalix.common.mail.po.DetectGeneralInfo;
import com.garvalix.common.mail.po.DetectSoldierInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 获取邮件侦查详情 ClientMessageId: 0x144 
 */
public class MailDetectDetailMessageResp extends AbstractMessage {
	private String cityName;
	private Integer coordinateX;
	private Integer coordinateY;
	private String citySize;
	private String singleName;
	private Integer wall;
	/**
	 * Written as its own int and never checked against generalInfoList, whose length is sent
	 * separately as that list's count prefix.
	 */
	private Integer generalNum;// 武将数量

	/**
	 * Starts empty so that decode can append at once and encode can size it. decode adds to
	 * whatever the list already holds and does not replace it.
	 */
	private List<DetectGeneralInfo> generalInfoList = new ArrayList<DetectGeneralInfo>();

	private List<DetectSoldierInfo> soldierInfoList = new ArrayList<DetectSoldierInfo>();

	private String sendTime;
	private String target;

	public MailDetectDetailMessageResp() {
		super();
		this.messageId = 324;

		this.sequenceId = 0;

		this.compress = 0;

		this.encryption = 0;

		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer buffer) {
		// sendTime and target come first on the wire even though they are declared last, so the
		// layout is set by this order and not by the order of the fields.
		this.sendTime=this.readString(buffer);
		this.target=this.readString(buffer);
		this.cityName = this.readString(buffer);
		this.coordinateX = buffer.readInt();
		this.coordinateY = buffer.readInt();
		this.citySize = this.readString(buffer);
		this.singleName = this.readString(buffer);
		this.wall = buffer.readInt();
		this.generalNum = buffer.readInt();

		// Each general is a string followed by a 2-byte rank. A count of zero or less reads no
		// entries and leaves the list unchanged.
		int total = buffer.readInt();
		while (total > 0) {
			DetectGeneralInfo info = new DetectGeneralInfo();

			info.setGeneralName(this.readString(buffer));
			info.setRank(buffer.readShort());

			this.generalInfoList.add(info);

			total--;
		}

		// Soldier entries use a different order from generals: a 2-byte id, the name string, then
		// a 4-byte number.
		total = buffer.readInt();
		while (total > 0) {
			DetectSoldierInfo info = new DetectSoldierInfo();

			info.setSoldierId(buffer.readShort());
			info.setSoldier(this.readString(buffer));
			info.setSoldierNum(buffer.readInt());

			this.soldierInfoList.add(info);

			total--;
		}
	}

	@Override
	public void encode(ChannelBuffer buffer) {
		this.writeString(buffer, this.sendTime);
		this.writeString(buffer, this.target);
		this.writeString(buffer, this.cityName);
		// A missing coordinate is sent as -1, while a missing wall or general count is sent as 0.
		buffer.writeInt(this.coordinateX == null ? -1 : this.coordinateX);
		buffer.writeInt(this.coordinateY == null ? -1 : this.coordinateY);
		this.writeString(buffer, this.citySize);
		this.writeString(buffer, this.singleName);
		buffer.writeInt(this.wall == null ? 0 : this.wall);
		buffer.writeInt(this.generalNum == null ? 0 : this.generalNum);

		// A null list is sent as count 0 with no entries after it. For example, two generals give
		// count 2 followed by two name/rank pairs.
		int total = this.generalInfoList != null ? this.generalInfoList.size() : 0;
		buffer.writeInt(total);

		for (int i = 0; i < total; i++) {
			DetectGeneralInfo info = this.generalInfoList.get(i);

			this.writeString(buffer, info.getGeneralName());
			buffer.writeShort(info.getRank());
		}

		// The soldier count is taken from its own list, independent of the general count written
		// above.
		int stotal = this.soldierInfoList != null ? this.soldierInfoList.size() : 0;
		buffer.writeInt(stotal);

		for (int i = 0; i < stotal; i++) {
			DetectSoldierInfo sinfo = this.soldierInfoList.get(i);

			buffer.writeShort(sinfo.getSoldierId());
			this.writeString(buffer, sinfo.getSoldier());
			buffer.writeInt(sinfo.getSoldierNum());
		}
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Integer getCoordinateX() {
		return coordinateX;
	}

	public void setCoordinateX(Integer coordinateX) {
		this.coordinateX = coordinateX;
	}

	public Integer getCoordinateY() {
		return coordinateY;
	}

	public void setCoordinateY(Integer coordinateY) {
		this.coordinateY = coordinateY;
	}

	public String getCitySize() {
		return citySize;
	}

	public void setCitySize(String citySize) {
		this.citySize = citySize;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public Integer getWall() {
		return wall;
	}

	public Integer getGeneralNum() {
		return generalNum;
	}

	public void setGeneralNum(Integer generalNum) {
		this.generalNum = generalNum;
	}

	public void setWall(Integer wall) {
		this.wall = wall;
	}

	public List<DetectGeneralInfo> getGeneralInfoList() {
		return generalInfoList;
	}

	public void setGeneralInfoList(List<DetectGeneralInfo> generalInfoList) {
		this.generalInfoList = generalInfoList;
	}

	public List<DetectSoldierInfo> getSoldierInfoList() {
		return soldierInfoList;
	}

	public void setSoldierInfoList(List<DetectSoldierInfo> soldierInfoList) {
		this.soldierInfoList = soldierInfoList;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
