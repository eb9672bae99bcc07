/*
 * Represents one corps member: an id, name, rank, official title, position, contribution and two
 * further ids. They are kept in a serializable bean with pass-through accessors.
 */
package com.garvalix.common.po;

import java.io.Serializable;

/**
 * @Description: 军团成员信息
 */
public class CorpsMembersInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This class holds three separate Integer ids (id, memberDetailId and liegeId); each has its
     * own setter, and none is derived from another.
     */
    private Integer id; // ID
    private String liegeName; // 居民名字
    /**
     * A Short, so values above 32767 cannot be held; the setter takes a Short, so a caller with an
     * int must cast it.
     */
    private Short rank; // 居民等级
    private String official; // 官阶
    /**
     * A Short code stored without a range check.
     */
    private Short position; // 成员在军团的职位
    private Integer memberDetailId; // 成员详细信息Id
    private Integer liegeId;//居民Id
    private Integer contribution; // 贡献度
    public Integer getLiegeId() {
        return liegeId;
    }
    public void setLiegeId(Integer liegeId) {
        this.liegeId = liegeId;
    }
    public String getLiegeName() {
        return liegeName;
    }
    public void setLiegeName(String liegeName) {
        this.liegeName = liegeName;
    }
    public Short getRank() {
        return rank;
    }
    public void setRank(Short rank) {
        this.rank = rank;
    }
    public String getOfficial() {
        return official;
    }
    public void setOfficial(String official) {
        this.official = official;
    }
    public Short getPosition() {
        return position;
    }
    public void setPosition(Short position) {
        this.position = position;
    }
    public Integer getMemberDetailId() {
        return memberDetailId;
    }
    public void setMemberDetailId(Integer memberDetailId) {
        this.memberDetailId = memberDetailId;
    }
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public Integer getContribution() {
        return contribution;
    }
    public void setContribution(Integer contribution) {
        this.contribution = contribution;
    }
}
