/*
 * Java-serializable record of one military situation entry: description text, remaining time, ids,
 * several Short status codes, the departure manor and the march type. It has only getters and
 * setters, and what each code value means is left to the code that fills or reads it.
 */
package com.garvalix.common.fight.po;

import java.io.Serializable;

public class MilitarySituationInfo implements Serializable
{
	/**
	 * Fixed at 1L, so deserialization accepts any stream written with the same UID; fields absent
	 * from that stream keep their defaults.
	 */
	private static final long	serialVersionUID	= 1L;

	private String				content;										//描述
	/**
	 * A primitive long, so it defaults to 0 rather than null, unlike every other field here.
	 */
	private long				leftTime;										//剩余时间
	private Integer				id;											//id
	private Short				status;
	private Short				marchWarn;										//军情警报
	private Short				actionStatus;									//军情状态
	private Integer				fromManorId;									//出发地id
	private Short				marchType;										//出征类型
	private Integer				liegeId;
	public String getContent()
	{
		return content;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public long getLeftTime()
	{
		return leftTime;
	}
	public void setLeftTime(long leftTime)
	{
		this.leftTime = leftTime;
	}
	public Integer getId()
	{
		return id;
	}
	public void setId(Integer id)
	{
		this.id = id;
	}
	public Short getStatus()
	{
		return status;
	}
	public void setStatus(Short status)
	{
		this.status = status;
	}
	public Short getMarchWarn()
	{
		return marchWarn;
	}
	public void setMarchWarn(Short marchWarn)
	{
		this.marchWarn = marchWarn;
	}
	public Short getActionStatus()
	{
		return actionStatus;
	}
	public void setActionStatus(Short actionStatus)
	{
		this.actionStatus = actionStatus;
	}
	public Integer getFromManorId()
	{
		return fromManorId;
	}
	public void setFromManorId(Integer fromManorId)
	{
		this.fromManorId = fromManorId;
	}
	public Short getMarchType()
	{
		return marchType;
	}
	public void setMarchType(Short marchType)
	{
		this.marchType = marchType;
	}
	public Integer getLiegeId()
	{
		return liegeId;
	}
	public void setLiegeId(Integer liegeId)
	{
		this.liegeId = liegeId;
	}

}
