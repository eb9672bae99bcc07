/*
 * Holds one corps entry for a cross-server battlefield. It carries apply and corps ids, the corps
 * name, fight limits and counters, and two short face ids. The class has only field access and no
 * logic, so limits and counters are checked and kept in step by their callers.
 */
package com.garvalix.common.fight.po;

public class CrossServiceBattlefieldInfo {

    // 报名ID
    private Integer applyId;

    // 宗门ID
    private Integer corpsId;

    // 宗门名称
    private String corpsName;

    // 宗门出战限制
    private Integer isCorpsFight;

    // 少侠出战限制
    private Integer liegeFightNum;

    // 宗门出战累计上限
    private Integer fightNumToplimit;

    // 剩余出战次数
    private Integer remainderTime;

    // 国家头像ID
    private Short countryFaceId;

    // 宗门等级头像ID
    private Short headFlag;

    /**
     * corpsId and applyId are separate values, and this class does not link one to the other.
     */
    public Integer getCorpsId() {
        return corpsId;
    }

    public void setCorpsId(Integer corpsId) {
        this.corpsId = corpsId;
    }

    public Integer getApplyId() {
        return applyId;
    }

    public void setApplyId(Integer applyId) {
        this.applyId = applyId;
    }

    public String getCorpsName() {
        return corpsName;
    }

    public void setCorpsName(String corpsName) {
        this.corpsName = corpsName;
    }

    /**
     * Despite the is-prefix this is an Integer, not a boolean, so callers compare numbers. It is
     * null when unset.
     */
    public Integer getIsCorpsFight() {
        return isCorpsFight;
    }

    public void setIsCorpsFight(Integer isCorpsFight) {
        this.isCorpsFight = isCorpsFight;
    }

    public Integer getLiegeFightNum() {
        return liegeFightNum;
    }

    public void setLiegeFightNum(Integer liegeFightNum) {
        this.liegeFightNum = liegeFightNum;
    }

    public Integer getFightNumToplimit() {
        return fightNumToplimit;
    }

    public void setFightNumToplimit(Integer fightNumToplimit) {
        this.fightNumToplimit = fightNumToplimit;
    }

    /**
     * Stored as given. Nothing here compares it with fightNumToplimit or liegeFightNum, so a
     * remaining count above the limit is accepted.
     */
    public Integer getRemainderTime() {
        return remainderTime;
    }

    public void setRemainderTime(Integer remainderTime) {
        this.remainderTime = remainderTime;
    }

    /**
     * Both face fields are Short, while the ids above are Integer. Callers that widen or narrow
     * between them should allow for this.
     */
    public Short getCountryFaceId() {
        return countryFaceId;
    }

    public void setCountryFaceId(Short countryFaceId) {
        this.countryFaceId = countryFaceId;
    }

    /**
     * A plain Short holder with no range check.
     */
    public Short getHeadFlag() {
        return headFlag;
    }

    public void setHeadFlag(Short headFlag) {
        this.headFlag = headFlag;
    }

}
