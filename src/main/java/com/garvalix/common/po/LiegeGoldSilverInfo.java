/*
 * Pairs a resident's two currency counts as nullable Integers with plain accessors; like
 * LiegeEquipmentInfo, it is not Serializable.
 */
package com.garvalix.common.po;

/**
 * @Description:居民元宝银币信息
 */
public class LiegeGoldSilverInfo {
    private Integer gold_num;//元宝数
    private Integer sivler_num;//银币数
    
    public Integer getGold_num() {
        return gold_num;
    }
    public void setGold_num(Integer gold_num) {
        this.gold_num = gold_num;
    }
    public Integer getSivler_num() {
        return sivler_num;
    }
    public void setSivler_num(Integer sivler_num) {
        this.sivler_num = sivler_num;
    }
}
