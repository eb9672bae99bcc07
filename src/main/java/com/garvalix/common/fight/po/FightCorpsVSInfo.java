/*
 * Pairs two corps for one fight. It holds the fight id, both corps names, one server id and two
 * server names, through plain getters and setters.
 */
package com.garvalix.common.fight.po;

public class FightCorpsVSInfo {

    // 战斗ID
    private Integer fightId;

    // 宗门一
    private String fromCorpsName;

    // 服务器ID
    private Integer serverId;

    // 服务器
    private String serverName;

    // 宗门二
    private String toCorpsName;

    // 宗门二所在服务器
    private String toServerName;

    public Integer getFightId() {
        return fightId;
    }

    public void setFightId(Integer fightId) {
        this.fightId = fightId;
    }

    /**
     * Only one server id exists. The from side has no server-name field of its own, and serverName
     * and toServerName are separate values.
     */
    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getFromCorpsName() {
        return fromCorpsName;
    }

    public void setFromCorpsName(String fromCorpsName) {
        this.fromCorpsName = fromCorpsName;
    }

    /**
     * Set on its own, separately from serverName. The class does not copy either value into the
     * other.
     */
    public String getToServerName() {
        return toServerName;
    }

    public void setToServerName(String toServerName) {
        this.toServerName = toServerName;
    }

    public String getToCorpsName() {
        return toCorpsName;
    }

    public void setToCorpsName(String toCorpsName) {
        this.toCorpsName = toCorpsName;
    }

}
