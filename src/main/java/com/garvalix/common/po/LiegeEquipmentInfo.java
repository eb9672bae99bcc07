/*
 * Holds one piece of equipment's display and level data: face, name, the resident's equipment
 * rank, quality level, an added value, the equipment's own rank, its id and a rank increment.
 * Unlike most classes in this package, it does not implement Serializable, so Java serialization
 * of an object that holds it throws NotSerializableException.
 */
package com.garvalix.common.po;

/**
 * @Description:居民装备等级信息
 */
public class LiegeEquipmentInfo {
    /**
     * The fields use underscored names and the getters follow them, so bean tools see properties
     * such as equipment_face rather than camel-case names.
     */
    private Integer equipment_face;//装备图标
    private String equipment_name;//装备名字
    private Integer liege_equipment_rank;//居民装备的等级
    private Short quality_rank;//该装备属性当前级别
    /**
     * The only String among the figures; it is stored as passed, and callers must parse it if they
     * need a number.
     */
    private String add_num;//增加数值
    private Integer equipment_rank;//装备等级
    private Integer equipment_id;//装备id
    private Integer equipment_rank_add;//装备等级增加值
    
    public Integer getEquipment_face() {
        return equipment_face;
    }
    public void setEquipment_face(Integer equipment_face) {
        this.equipment_face = equipment_face;
    }
    public String getEquipment_name() {
        return equipment_name;
    }
    public void setEquipment_name(String equipment_name) {
        this.equipment_name = equipment_name;
    }
    public Integer getLiege_equipment_rank() {
        return liege_equipment_rank;
    }
    public void setLiege_equipment_rank(Integer liege_equipment_rank) {
        this.liege_equipment_rank = liege_equipment_rank;
    }
    public Short getQuality_rank() {
        return quality_rank;
    }
    public void setQuality_rank(Short quality_rank) {
        this.quality_rank = quality_rank;
    }
    public String getAdd_num() {
        return add_num;
    }
    public void setAdd_num(String add_num) {
        this.add_num = add_num;
    }
    public Integer getEquipment_rank() {
        return equipment_rank;
    }
    public void setEquipment_rank(Integer equipment_rank) {
        this.equipment_rank = equipment_rank;
    }
    public Integer getEquipment_rank_add() {
        return equipment_rank_add;
    }
    public void setEquipment_rank_add(Integer equipment_rank_add) {
        this.equipment_rank_add = equipment_rank_add;
    }
    public Integer getEquipment_id() {
        return equipment_id;
    }
    public void setEquipment_id(Integer equipment_id) {
        this.equipment_id = equipment_id;
    }
}
