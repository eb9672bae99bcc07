/*
 * Holds the counts and times of one queued timed job and estimates its live progress from the time
 * elapsed since startTime. The setters for left time, total time and finished count reset validity
 * flags, so the next call to getRTFinishedNum or getRTLeftTimeMS recomputes. After that, the
 * cached values are reused only while ModelLiege.popuFull() and cachable are both true; otherwise
 * every call recomputes. Both estimates rely on getMakeRate, which returns items per second,
 * either from makeRate or from the remaining count over the remaining seconds.
 */
package net.garvalix.sg.world.po;

import java.util.Date;

import net.garvalix.sg.world.ModelLiege;

public class BuildingEvent {

    int queueType;
    // 建立节点请求顺序中的 id
    int queueId;
    // 剩余时间(秒)
    long leftTime;
    // 总共时间(秒)
    long totalTime;
    // 等待的任务总数
    int totalNum;
    //已经完成的任务数
    long finishedNum = 0;
    Date startTime;
    int faceId;
    
    // 建造升级拆除事件属性,(0:建造,1:升级,2:拆除)
    long eventType;
    int buildingInfoId;
    
    int fromSoldierType;
    int toSoldierType;
    
    /**
     * At -1, getMakeRate derives the rate from the remaining count and leftTime. A larger value is
     * read as seconds per item, and 0 falls back to 0.01 items per second.
     */
    float makeRate = -1;
    
    public int getFromSoldierType() {
		return fromSoldierType;
	}

	public void setFromSoldierType(int fromSoldierType) {
		this.fromSoldierType = fromSoldierType;
	}
	/**
	 * While false, the next getRTFinishedNum recomputes and then sets it true. setLeftTime,
	 * setTotalTime and setFinishedNum set it back to false.
	 */
	boolean cacheExpire = false;
    /**
     * When false, the real-time getters recompute on every call after the first, even if
     * ModelLiege.popuFull() is true.
     */
    boolean cachable = true;
	
	public void setCachable(boolean cachable) {
		this.cachable = cachable;
	}
	public void setMakeRate(float makeRate) {
		this.makeRate = makeRate;
	}

	public int getToSoldierType() {
		return toSoldierType;
	}

	public void setToSoldierType(int toSoldierType) {
		this.toSoldierType = toSoldierType;
	}

    public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QueueId:"+queueId+"\n");
		sb.append("leftTime:"+leftTime+"\n");
		sb.append("totalTime:"+totalTime+"\n");
		sb.append("totalNum:"+totalNum+"\n");
		sb.append("finishedNum:"+finishedNum+"\n");
		sb.append("startTime:"+startTime+"\n");
		return sb.toString();
	}

    public int getQueueType() {
        return queueType;
    }

    public void setQueueType(int queueType) {
        this.queueType = queueType;
    }

    public int getQueueId() {
        return queueId;
    }

    public void setQueueId(int queueId) {
        this.queueId = queueId;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
    	 // Both flags are reset, so the count and the remaining-time estimate are rebuilt from the
    	 // new seconds value.
    	 cacheExpire = false;//物理时间不一样了缓存剩余时间就变为过期,强迫重建缓存
    	 timeCacheExpire = false;
        this.leftTime = leftTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
    	 cacheExpire = false;//物理时间不一样了缓存剩余时间就变为过期,强迫重建缓存
        this.totalTime = totalTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int tatalNum) {
        this.totalNum = tatalNum;
    }

    public long getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
    	cacheExpire = false;
        this.finishedNum = finishedNum;
        // cachedNum takes the new base count as well.
        this.cachedNum = finishedNum;
    }

    public long getEventType() {
        return eventType;
    }

    public void setEventType(long eventType) {
        this.eventType = eventType;
    }

    public int getBuildingInfoId() {
        return buildingInfoId;
    }

    public void setBuildingInfoId(int buildingInfoId) {
        this.buildingInfoId = buildingInfoId;
    }

    public Date getStartTime() {
    	// A missing start time becomes the moment of this first read, so elapsed time counts from
    	// there.
    	if (startTime == null) {
    		startTime = new Date();
		}
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    /**
     * Last result of getRTFinishedNum, truncated to whole items.
     */
    long cachedNum;
    
    /**
     * Get real time finished number  
     * 获得实时完成的事件个数
     * @return
     */
    public long getRTFinishedNum() {
    	if(!cacheExpire)
    		//第一次,没有缓存呢兄弟
    	{
    		// Example: 15000 ms past at 0.2 items per second with 4 finished gives 15 * 0.2 + 4 =
    		// 7.
    		cachedNum = ((int)((getPastTime()/1000.0f) * getMakeRate() + getFinishedNum()));
    		cacheExpire = true;
    		return cachedNum;
    	}else if(ModelLiege.popuFull() && cachable==true){
    	//人口已满且允许缓存时沿用缓存值
    		return cachedNum;
    	}else{
    		cachedNum = ((int)((getPastTime()/1000.0f) * getMakeRate() + getFinishedNum()));
    		return cachedNum;
    	}
    }
    
    
    /**
     * 返回从开始时间到现在花的时间(毫秒)
     * @return
     */
    public float getPastTime(){
    	Date now = new Date();
    	return (now.getTime() - getStartTime().getTime());
    }
    
    /**
     * 从上一次用户触发一直到现在又生产了多少个生产对象
     * @return
     */
    public float getMadeNumSinceLastUpdate(){
    	// Returns 0 once the remaining time has run out; otherwise it returns elapsed seconds
    	// times the rate, keeping fractions.
    	if(getRTLeftTimeMS()<=0){
    		return 0;
    	}else{
    		return (getPastTime()/1000.0f)*getMakeRate();
    	}
    }
    
    /**
     * 获得以毫秒(ms)为单位的实时剩余时间
     * @return
     */
    public double getRTLeftTimeMS()
    {
    	   if(!timeCacheExpire)
    	    //第一次,没有缓存呢兄弟
    	    {
    	    	// Example: a leftTime of 30 s with 15000 ms past gives 30000 - 15000 = 15000 ms.
    	    	// The result goes negative once the job overruns.
    	    	cacheTime = getLeftTime() * 1000.0f - getPastTime();
    			timeCacheExpire = true;
    			return cacheTime;
    		}else if(ModelLiege.popuFull() && cachable==true){
    			return cacheTime;
    		}else{
    			cacheTime = getLeftTime() * 1000 - getPastTime();
    			return cacheTime;
    		}
    }
    
    /**
     * Cached remaining milliseconds. timeCacheExpire does for it what cacheExpire does for
     * cachedNum, but only setLeftTime resets it.
     */
    double cacheTime;
    boolean timeCacheExpire = false;
    
    /**
     * 每秒产生几个
     * @return
     */
    private float getMakeRate()
    {
    	// Zero is tested before the reciprocal, so the division below never sees it.
    	if (makeRate == 0) {
    		return 0.01f;
		}else if( makeRate > -1){
    		// Here makeRate is seconds per item, so 4 gives 0.25 items per second.
    		return 1.0f / makeRate;
    	}else{
    	    if(getLeftTime() == 0){
    	    	return 0.0f;
    	    }
    	    // Example: totalNum 10, finishedNum 4 and leftTime 30 give 6 / 30 = 0.2 items per
    	    // second. A leftTime of 0 returns 0 above instead of dividing.
    	    return (getTotalNum() - getFinishedNum())*1.0f/getLeftTime();
    	}
    }
}
