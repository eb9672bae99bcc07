/*
 * Records scouting missions in a shared static list, each with a target city, the moment it was
 * recorded and the seconds then left. getRtLeftTime derives the remaining time from those two
 * values.
 */
package net.garvalix.sg.world;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 侦查记录,保存目标城池及完成侦查的剩余时间
 */
public class ModelDetect {
	/**
	 * 侦查列表
	 */
	static List<ModelDetect>list=new ArrayList<ModelDetect>();
	/**
	 * 目标城池
	 */
	int targetCityId;
	/**
	 * 记录时间
	 */
	Date markTime;
	/**
	 * 剩余多少秒后才能完成
	 */
	int leftTime;
	
	/**
	 * 侦查列表
	 */
	public static List<ModelDetect> getDetectList() {
		return list;
	}
	/**
	 * Entries are only appended here; nothing shown removes them.
	 */
	public static void addDect(int city,int leftTime)
	{
		ModelDetect det=new ModelDetect();
		det.setTargetCityId(city);
		det.setMarkTime(new Date());
		det.setLeftTime(leftTime);
		list.add(det);
	}
	
	public long getRtLeftTime()
	{
		Date now=new Date();
		long mark=markTime.getTime();
		long cha=now.getTime()-mark;
		// Returns milliseconds: 60 seconds left with 15000 ms elapsed gives 60000 - 15000 = 45000,
		// and the value turns negative once the time has passed.
		return leftTime*1000-cha;
	}
	public int getTargetCityId() {
		return targetCityId;
	}
	public void setTargetCityId(int targetCityId) {
		this.targetCityId = targetCityId;
	}
	public Date getMarkTime() {
		return markTime;
	}
	public void setMarkTime(Date markTime) {
		this.markTime = markTime;
	}
	public int getLeftTime() {
		return leftTime;
	}
	public void setLeftTime(int leftTime) {
		this.leftTime = leftTime;
	}
	
}
