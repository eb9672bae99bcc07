/*
 * Holds one mall item: id, name, face id, description, and current and former prices in both
 * silver and gold. The accessor names keep the fields' underscore form, such as getSilver_price,
 * so any code that maps properties by accessor name sees those names.
 */
package com.garvalix.common.po;

public class ShoppingMallInfo {
    private Integer id;
	private String prop_name;//商品名字
	private Short  prop_face;//商品face
	/**
	 * Current and former prices are separate fields and nothing here derives a discount, so
	 * comparing silver_price with silver_old_price is left to callers.
	 */
	private Integer silver_price;//白银卖价
	private Integer gold_price;//黄金卖价
	private String prop_memo;//商品描述
	private Integer silver_old_price;//原白银价格
	private Integer gold_old_price;//原黄金价格
	
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getProp_name() {
		return prop_name;
	}
	public void setProp_name(String prop_name) {
		this.prop_name = prop_name;
	}
	public Short getProp_face() {
		return prop_face;
	}
	public void setProp_face(Short prop_face) {
		this.prop_face = prop_face;
	}
	public Integer getSilver_price() {
		return silver_price;
	}
	public void setSilver_price(Integer silver_price) {
		this.silver_price = silver_price;
	}
	public Integer getGold_price() {
		return gold_price;
	}
	public void setGold_price(Integer gold_price) {
		this.gold_price = gold_price;
	}
	public String getProp_memo() {
		return prop_memo;
	}
	public void setProp_memo(String prop_memo) {
		this.prop_memo = prop_memo;
	}
	public Integer getSilver_old_price() {
		return silver_old_price;
	}
	public void setSilver_old_price(Integer silver_old_price) {
		this.silver_old_price = silver_old_price;
	}
	public Integer getGold_old_price() {
		return gold_old_price;
	}
	public void setGold_old_price(Integer gold_old_price) {
		this.gold_old_price = gold_old_price;
	}
	
	
}
