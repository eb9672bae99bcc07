/*
 * Holds one liege's entry in a ranking: name, rank, server name, success count, march value and
 * fight id. It has only getters and setters.
 */
package com.garvalix.common.fight.po;

public class LiegeSortInfo {

    private String liegeName;

    /**
     * Rank is stored as given. Nothing here derives it from successNum or marchValue.
     */
    private Integer liegeRank;

    private String serverName;

    private Integer successNum;

    private Integer marchValue;

    // 战斗ID
    private Integer fightId;

    public String getLiegeName() {
        return liegeName;
    }

    public void setLiegeName(String liegeName) {
        this.liegeName = liegeName;
    }

    public Integer getLiegeRank() {
        return liegeRank;
    }

    public void setLiegeRank(Integer liegeRank) {
        this.liegeRank = liegeRank;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Boxed and null until set. A caller summing or unboxing it needs a value first.
     */
    public Integer getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    public Integer getMarchValue() {
        return marchValue;
    }

    public void setMarchValue(Integer marchValue) {
        this.marchValue = marchValue;
    }

    public Integer getFightId() {
        return fightId;
    }

    public void setFightId(Integer fightId) {
        this.fightId = fightId;
    }

}
