package net.garvalix.sg.world;

/**
 * 大将实体
 */
public class ModelGenerals {

	/**
	 * 大将Id
	 */
	private Integer id;

	/**
	 * 名字
	 */
	private String name;

	/**
	 * 头像
	 */
	private Short generalFaceId;

	/**
	 * The class has no accessors, so its fields cannot be read or written from outside.
	 */
	private Integer rank;

	private String soldier;

	/**
	 * 兵种类型
	 */
	private Short soldierType;

	/**
	 * 兵种头像
	 */
	private Short soldierFaceId;

	/**
	 * 容量
	 */
	private Integer capacity;

	/**
	 * 经验
	 */
	private Integer experience;

	/**
	 * 修炼经验
	 */
	private Integer practiseExperience;

	/**
	 * 经验上限
	 */
	private Integer experienceLimit;

	/**
	 * 成长率
	 */
	private Integer grow;

	/**
	 * 忠诚
	 */
	private Integer loyalty;

	/**
	 * 剩余时间
	 */
	private Long leftTime;

	/**
	 * 智力
	 */
	private Integer intellect;

	/**
	 * 攻击
	 */
	private Integer attack;

	/**
	 * 防御
	 */
	private Integer defence;

	/**
	 * 臂力
	 */
	private Integer power;

	/**
	 * 突围
	 */
	private Integer breakout;

	/**
	 * 兵量
	 */
	private Integer armyNum;

	/**
	 * 兵上限
	 */
	private Integer armyLimit;

	/**
	 * 体力
	 */
	private Integer thewNum;

	/**
	 * 体力上限
	 */
	private Integer thewLimit;

	/**
	 * 修炼所需元宝
	 */
	private Integer practiseNeedGold;

	/**
	 * 修炼所需银币
	 */
	private Integer practiseNeedCoin;

	/**
	 * 载重标记
	 */
	private Short capacityFlag;

	/**
	 * 月薪(俸禄)
	 */
	private Integer salary;

	/**
	 * All fields use wrapper types and default to null, not 0.
	 */
	private Short fgeneralFlag;

	/**
	 * 可否分配标记(无法分配,可以分配)
	 */
	private Integer assignableMark;

	/**
	 * 战斗状态
	 */
	private Short fightStatus;
}
