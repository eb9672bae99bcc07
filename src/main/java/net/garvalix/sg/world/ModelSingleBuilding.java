/*
 * Per-building state: location, status, level, type and face id, plus one current BuildingEvent.
 * loadSoldierMakeResultInfo turns a soldier-making result into that event and moves the status to
 * match. Names come from ModelBuildings by type. A deprecated event queue, with lookup by queue
 * id, remains alongside.
 */
package net.garvalix.sg.world;

import com.garvalix.common.po.SoldierMakeResultInfo;

import java.util.Date;
import java.util.LinkedList;

import net.garvalix.sg.world.po.BuildingEvent;

public class ModelSingleBuilding {
	BuildingEvent buildingEvent = new BuildingEvent();
	@Deprecated
	LinkedList<BuildingEvent> eventQueue = new LinkedList<BuildingEvent>();
	int buildingInfoId;
	/**
	 * 建筑的位置id
	 */
	int location;
	/** 
	 * 建筑状态
	 */
	int status;
	/**
	 * 建筑等级
	 */
	int level;
	/**
	 * 建筑类型
	 */
	int type;
	int faceId;
	
	public ModelSingleBuilding()
	{
		// location and faceId are not set here and keep Java's default of zero.
		this.setType(0);
		this.setLevel(0);
		this.setStatus(0);
		this.setBuildingInfoId(0);
	}
	@Deprecated
	public ModelSingleBuilding(int type,int level,int status,int id){
		this.setType(type);
		this.setLevel(level);
		this.setStatus(status);	
		this.setBuildingInfoId(id);
	}
	
	/**
	 * 重置建筑的事件
	 */
	public void resetBuildingEvent(){
		// Replaces rather than clears the event, so a reference obtained earlier keeps the old
		// data.
		buildingEvent = new BuildingEvent();
	}
	
	public BuildingEvent getBuildingEvent() {
		return buildingEvent;
	}
	public void setBuildingEvent(BuildingEvent buildingEvent) {
		this.buildingEvent = buildingEvent;
	}
	
	@Deprecated
	public LinkedList<BuildingEvent> getEventQueue() {
		return eventQueue;
	}
	@Deprecated
	public void setEventQueue(LinkedList<BuildingEvent> eventQueue) {
		this.eventQueue = eventQueue;
	}
	public int getBuildingInfoId() {
		return buildingInfoId;
	}
	public void setBuildingInfoId(int buildingInfoId) {
		this.buildingInfoId = buildingInfoId;
	}
	public int getLocation() {
		return location;
	}
	public void setLocation(int location) {
		this.location = location;
	}
	public int getStatus() {
		return status;
	}
	/**
	 * 更新建筑的状态
	 */
	public void setStatus(int status) {	
		this.status = status;
	}
	
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Uses only the argument, not this building's own type; getName passes the field.
	 */
	public String getNameByteType(int type)
	{
		return ModelBuildings.getBuildingNameByType(type);
	}
	public String getName()
	{
		return getNameByteType(type);
	}
	
	/**
	 * 按队列id移除事件，找不到时返回null
	 */
	@Deprecated
	public BuildingEvent removeEventByQueueId(int queueId){
		// Linear scan for the first matching queue id; -1 marks not found.
		int target = -1;
		for(int i = 0; i < eventQueue.size(); i++){
			if (eventQueue.get(i).getQueueId() == queueId){
				target = i;
				break;
			}
		}
		if (target == -1)
			return null;
		return eventQueue.remove(target);
	}
	
	/**
	 * 将返回的征兵结果转换为事件
	 * @param info
	 */
	public void loadSoldierMakeResultInfo(SoldierMakeResultInfo info) {
		//加入事件			
		if (info.getQueueType().shortValue() == 0){
			//征兵
			setStatus(4);
		}else if (info.getQueueType().shortValue() == 1){
			//升级兵
			setStatus(6);
		}
		// Writes into the current event in place, so fields not set below keep whatever it held
		// before.
		BuildingEvent be = getBuildingEvent();
		be.setQueueType(info.getQueueType());
		be.setBuildingInfoId(getBuildingInfoId());
		be.setFromSoldierType(unboxOrZero(info.getFromSoldierId()));
     
		be.setToSoldierType(unboxOrZero(info.getToSoldierId()));
		
		be.setQueueId(info.getQueueId());
		be.setLeftTime(info.getLeftTimes() == null ? 0 : info.getLeftTimes());
		be.setTotalNum(info.getMakeSoldierNum() == null ? 0 : info.getMakeSoldierNum());
		//总共的时间暂时设置成剩余时间
		be.setTotalTime(unboxOrZero(info.getLeftTimes()));
		be.setStartTime(new Date());
		// A finished queue overrides the status chosen above: queue type 0 with no left time goes
		// to 4, then to 0.
		if (be.getLeftTime() == 0){
			setStatus(0);
		}
	}
	
	/**
	 * Maps a missing value to 0 so absent server fields never fail unboxing.
	 */
	private int unboxOrZero(Integer val) {      
		return val == null ? 0 : val;
	}
	public int getFaceId() {
		return faceId;
	}
	public void setFaceId(int faceId) {
		this.faceId = faceId;
	}
	
	
	
}
