/*
 * Pairs a fight id with a text description of how that fight went; SelectLiegeChallengeInfo holds
 * a list of these.
 */
package com.garvalix.common.fight.po;

public class ProcessDescInfo
	{
		private Integer	fightId;
		private String	processDesc;
		public Integer getFightId()
		{
			return fightId;
		}
		public void setFightId(Integer fightId)
		{
			this.fightId = fightId;
		}
		public String getProcessDesc()
		{
			return processDesc;
		}
		public void setProcessDesc(String processDesc)
		{
			this.processDesc = processDesc;
		}

	}
