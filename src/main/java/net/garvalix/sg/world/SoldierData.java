/*
 * Holds a fixed table of sixteen soldier stat records and looks them up by one combined index.
 * Four nested holder classes each fill a four-slot Item array in a static initializer. That
 * initializer runs the first time the class's TYPES is read, so the array is filled before any
 * lookup touches it. getSoldierData splits type_level into a table choice and a slot within that
 * table, and getSoldierLevel returns only the slot part. Every stat is kept as a String, and some
 * hold text rather than a bare number, so callers must parse them themselves.
 */
package net.garvalix.sg.world;

/**
 * 士兵数据
 */
public class SoldierData {

	/**
	 * 取得军队信息
	 */
	public static Item getSoldierData(int type_level) {
		// 初始化
		Item[] types = null;

		// 等级
		int level = (type_level - 1) % 4;
		// Subtracting 1 first makes the index one-based: 1 to 4 pick table 0, 5 to 8 table 1, and
		// so on. For example, type_level 6 gives 5 / 4 = 1 (QiBing) and 5 % 4 = 1, so
		// QiBing.TYPES[1] is returned.
		int type = (type_level - 1) / 4;
		// There is no default branch, so a type of 4 or more (type_level 17 and up) leaves types
		// null.
		switch (type) {
		case 0:
			types = BuBing.TYPES;
			break;

		case 1:
			types = QiBing.TYPES;
			break;

		case 2:
			types = GongBing.TYPES;
			break;

		case 3:
			types = ZhanChe.TYPES;
			break;
		}

		// 检查
		Item item = null;
		// This check turns an out-of-range table choice into a null result, but it does not check
		// level. Java's % keeps the sign, so type_level 0 gives type 0 and level -1, and types[-1]
		// throws ArrayIndexOutOfBoundsException.
		if (null != types) {
			item = types[level];
		}

		// The returned Item is the same instance held in the table. Any change a caller makes to
		// its fields is seen by every later lookup.
		return item;
	}

	/**
	 * 取得士兵等级
	 */
	public static int getSoldierLevel(int type_level) {
		// 等级
		int level = (type_level - 1) % 4;
		// Uses the same formula as getSoldierData, giving 0 to 3 for type_level 1 to 16; for
		// example, 8 gives 7 % 4 = 3. The range is not checked, so 0 gives -1.
		return level;
	}

	/**
	 * 步兵
	 */
	public static class BuBing {
		/**
		 * Slot order is level order: slot n is returned for type_level n + 1 (1 to 4). TYPES is
		 * public and not final, so reassigning it changes what getSoldierData returns.
		 */
		public static Item[] TYPES = new Item[4];
		static {
			// 民兵
			TYPES[0] = new Item();
			TYPES[0].soldierType = "民兵";
			TYPES[0].power = "8";
			TYPES[0].defence = "1";
			TYPES[0].movingSpeed = "7";
			TYPES[0].attactRate = "6";
			TYPES[0].life = "100";
			TYPES[0].takePopulation = "1";
			TYPES[0].takeCoin = "7";
			TYPES[0].takeFood = "45";
			// takeTime is text with three fields separated by full-width colons, not ASCII ':'.
			// Code that splits on ':' will not separate the fields.
			TYPES[0].takeTime = "0：00：05";
			TYPES[0].experience = "3";
			// prestige can hold a decimal such as "0.65", so parsing it as an integer fails for
			// this record.
			TYPES[0].prestige = "0.65";
			// The last four fields hold free text that is the same in every record. They are
			// descriptions, not numbers.
			TYPES[0].NPCResource = "按招兵的50%资源奖励";
			TYPES[0].upgradeConsume = "对士兵进行补差价行为";
			TYPES[0].healConsume = "造兵铜钱消耗的100%";
			TYPES[0].canelReturn = "造兵消耗资源的75%";

			// 轻步兵
			TYPES[1] = new Item();
			TYPES[1].soldierType = "轻步兵";
			TYPES[1].power = "20";
			TYPES[1].defence = "6";
			TYPES[1].movingSpeed = "7";
			TYPES[1].attactRate = "11";
			TYPES[1].life = "450";
			TYPES[1].takePopulation = "1";
			TYPES[1].takeCoin = "33";
			TYPES[1].takeFood = "96";
			TYPES[1].takeTime = "0：00：16";
			TYPES[1].experience = "6";
			TYPES[1].prestige = "3";
			TYPES[1].NPCResource = "按招兵的50%资源奖励";
			TYPES[1].upgradeConsume = "对士兵进行补差价行为";
			TYPES[1].healConsume = "造兵铜钱消耗的100%";
			TYPES[1].canelReturn = "造兵消耗资源的75%";

			// 重步兵
			TYPES[2] = new Item();
			TYPES[2].soldierType = "重步兵";
			TYPES[2].power = "45";
			TYPES[2].defence = "20";
			TYPES[2].movingSpeed = "4";
			TYPES[2].attactRate = "6";
			TYPES[2].life = "850";
			TYPES[2].takePopulation = "1";
			TYPES[2].takeCoin = "92";
			TYPES[2].takeFood = "158";
			TYPES[2].takeTime = "0：00：37";
			TYPES[2].experience = "15";
			TYPES[2].prestige = "9";
			TYPES[2].NPCResource = "按招兵的50%资源奖励";
			TYPES[2].upgradeConsume = "对士兵进行补差价行为";
			TYPES[2].healConsume = "造兵铜钱消耗的100%";
			TYPES[2].canelReturn = "造兵消耗资源的75%";

			// 近卫兵
			TYPES[3] = new Item();
			TYPES[3].soldierType = "近卫兵";
			TYPES[3].power = "50";
			TYPES[3].defence = "20";
			TYPES[3].movingSpeed = "6";
			TYPES[3].attactRate = "10";
			TYPES[3].life = "1400";
			TYPES[3].takePopulation = "1";
			TYPES[3].takeCoin = "138";
			TYPES[3].takeFood = "300";
			TYPES[3].takeTime = "0：01：28";
			TYPES[3].experience = "30";
			TYPES[3].prestige = "15";
			TYPES[3].NPCResource = "按招兵的50%资源奖励";
			TYPES[3].upgradeConsume = "对士兵进行补差价行为";
			TYPES[3].healConsume = "造兵铜钱消耗的100%";
			TYPES[3].canelReturn = "造兵消耗资源的75%";
		}
	}

	/**
	 * 骑兵
	 */
	public static class QiBing {
		/**
		 * Reached for type_level 5 to 8; slot n serves type_level n + 5.
		 */
		public static Item[] TYPES = new Item[4];
		static {
			// 轻骑兵
			TYPES[0] = new Item();
			TYPES[0].soldierType = "轻骑兵";
			TYPES[0].power = "25";
			TYPES[0].defence = "5";
			TYPES[0].movingSpeed = "20";
			TYPES[0].attactRate = "8";
			TYPES[0].life = "500";
			TYPES[0].takePopulation = "1";
			TYPES[0].takeCoin = "41";
			TYPES[0].takeFood = "240";
			TYPES[0].takeTime = "0：00：42";
			TYPES[0].experience = "8";
			TYPES[0].prestige = "3";
			TYPES[0].NPCResource = "按招兵的50%资源奖励";
			TYPES[0].upgradeConsume = "对士兵进行补差价行为";
			TYPES[0].healConsume = "造兵铜钱消耗的100%";
			TYPES[0].canelReturn = "造兵消耗资源的75%";

			// 重骑兵
			TYPES[1] = new Item();
			TYPES[1].soldierType = "重骑兵";
			TYPES[1].power = "40";
			TYPES[1].defence = "16";
			TYPES[1].movingSpeed = "14";
			TYPES[1].attactRate = "6";
			TYPES[1].life = "900";
			TYPES[1].takePopulation = "1";
			TYPES[1].takeCoin = "113";
			TYPES[1].takeFood = "320";
			TYPES[1].takeTime = "0：01：27";
			TYPES[1].experience = "12";
			TYPES[1].prestige = "5";
			TYPES[1].NPCResource = "按招兵的50%资源奖励";
			TYPES[1].upgradeConsume = "对士兵进行补差价行为";
			TYPES[1].healConsume = "造兵铜钱消耗的100%";
			TYPES[1].canelReturn = "造兵消耗资源的75%";

			// 铁骑兵
			TYPES[2] = new Item();
			TYPES[2].soldierType = "铁骑兵";
			TYPES[2].power = "50";
			TYPES[2].defence = "22";
			TYPES[2].movingSpeed = "12";
			TYPES[2].attactRate = "5";
			TYPES[2].life = "1000";
			TYPES[2].takePopulation = "1";
			TYPES[2].takeCoin = "242";
			TYPES[2].takeFood = "570";
			TYPES[2].takeTime = "0：04：04";
			TYPES[2].experience = "25";
			TYPES[2].prestige = "10";
			TYPES[2].NPCResource = "按招兵的50%资源奖励";
			TYPES[2].upgradeConsume = "对士兵进行补差价行为";
			TYPES[2].healConsume = "造兵铜钱消耗的100%";
			TYPES[2].canelReturn = "造兵消耗资源的75%";

			// 骁骑兵
			TYPES[3] = new Item();
			TYPES[3].soldierType = "骁骑兵";
			TYPES[3].power = "60";
			TYPES[3].defence = "20";
			TYPES[3].movingSpeed = "20";
			TYPES[3].attactRate = "9";
			TYPES[3].life = "1300";
			TYPES[3].takePopulation = "1";
			TYPES[3].takeCoin = "242";
			TYPES[3].takeFood = "700";
			TYPES[3].takeTime = "0：05：30";
			TYPES[3].experience = "50";
			TYPES[3].prestige = "20";
			TYPES[3].NPCResource = "按招兵的50%资源奖励";
			TYPES[3].upgradeConsume = "对士兵进行补差价行为";
			TYPES[3].healConsume = "造兵铜钱消耗的100%";
			TYPES[3].canelReturn = "造兵消耗资源的75%";
		}
	}

	/**
	 * 弓兵
	 */
	public static class GongBing {
		/**
		 * Reached for type_level 9 to 12; slot n serves type_level n + 9.
		 */
		public static Item[] TYPES = new Item[4];
		static {
			// 弓兵
			TYPES[0] = new Item();
			TYPES[0].soldierType = "弓兵";
			TYPES[0].power = "25";
			TYPES[0].defence = "1";
			TYPES[0].movingSpeed = "7";
			TYPES[0].attactRate = "7";
			TYPES[0].life = "120";
			TYPES[0].takePopulation = "1";
			TYPES[0].takeCoin = "18";
			TYPES[0].takeFood = "71";
			TYPES[0].takeTime = "0：00：13";
			TYPES[0].experience = "3";
			TYPES[0].prestige = "0.5";
			TYPES[0].NPCResource = "按招兵的50%资源奖励";
			TYPES[0].upgradeConsume = "对士兵进行补差价行为";
			TYPES[0].healConsume = "造兵铜钱消耗的100%";
			TYPES[0].canelReturn = "造兵消耗资源的75%";

			// 弩兵
			TYPES[1] = new Item();
			TYPES[1].soldierType = "弩兵";
			TYPES[1].power = "30";
			TYPES[1].defence = "3";
			TYPES[1].movingSpeed = "6";
			TYPES[1].attactRate = "11";
			TYPES[1].life = "180";
			TYPES[1].takePopulation = "1";
			TYPES[1].takeCoin = "53";
			TYPES[1].takeFood = "144";
			TYPES[1].takeTime = "0：00：59";
			TYPES[1].experience = "8";
			TYPES[1].prestige = "5";
			TYPES[1].NPCResource = "按招兵的50%资源奖励";
			TYPES[1].upgradeConsume = "对士兵进行补差价行为";
			TYPES[1].healConsume = "造兵铜钱消耗的100%";
			TYPES[1].canelReturn = "造兵消耗资源的75%";

			// 重弩兵
			TYPES[2] = new Item();
			TYPES[2].soldierType = "重弩兵";
			TYPES[2].power = "60";
			TYPES[2].defence = "5";
			TYPES[2].movingSpeed = "5";
			TYPES[2].attactRate = "7";
			TYPES[2].life = "250";
			TYPES[2].takePopulation = "1";
			TYPES[2].takeCoin = "153";
			TYPES[2].takeFood = "260";
			TYPES[2].takeTime = "0：03：27";
			TYPES[2].experience = "20";
			TYPES[2].prestige = "13";
			TYPES[2].NPCResource = "按招兵的50%资源奖励";
			TYPES[2].upgradeConsume = "对士兵进行补差价行为";
			TYPES[2].healConsume = "造兵铜钱消耗的100%";
			TYPES[2].canelReturn = "造兵消耗资源的75%";

			// 弩骑兵
			TYPES[3] = new Item();
			TYPES[3].soldierType = "弩骑兵";
			TYPES[3].power = "60";
			TYPES[3].defence = "8";
			TYPES[3].movingSpeed = "14";
			TYPES[3].attactRate = "10";
			TYPES[3].life = "600";
			TYPES[3].takePopulation = "1";
			TYPES[3].takeCoin = "216";
			TYPES[3].takeFood = "650";
			TYPES[3].takeTime = "0：07：12";
			TYPES[3].experience = "45";
			TYPES[3].prestige = "18";
			TYPES[3].NPCResource = "按招兵的50%资源奖励";
			TYPES[3].upgradeConsume = "对士兵进行补差价行为";
			TYPES[3].healConsume = "造兵铜钱消耗的100%";
			TYPES[3].canelReturn = "造兵消耗资源的75%";
		}
	}

	/**
	 * 战车
	 */
	public static class ZhanChe {
		/**
		 * Reached for type_level 13 to 16; slot n serves type_level n + 13. These are the last
		 * slots any valid index reaches.
		 */
		public static Item[] TYPES = new Item[4];
		static {
			// 弩车
			TYPES[0] = new Item();
			TYPES[0].soldierType = "弩车";
			TYPES[0].power = "120";
			TYPES[0].defence = "1";
			TYPES[0].movingSpeed = "3";
			TYPES[0].attactRate = "5";
			TYPES[0].life = "200";
			TYPES[0].takePopulation = "1";
			TYPES[0].takeCoin = "216";
			TYPES[0].takeFood = "175";
			TYPES[0].takeTime = "0：03：15";
			TYPES[0].experience = "6";
			TYPES[0].prestige = "20";
			TYPES[0].NPCResource = "按招兵的50%资源奖励";
			TYPES[0].upgradeConsume = "对士兵进行补差价行为";
			TYPES[0].healConsume = "造兵铜钱消耗的100%";
			TYPES[0].canelReturn = "造兵消耗资源的75%";

			// 重弩车
			TYPES[1] = new Item();
			TYPES[1].soldierType = "重弩车";
			TYPES[1].power = "200";
			TYPES[1].defence = "1";
			TYPES[1].movingSpeed = "2";
			TYPES[1].attactRate = "4";
			TYPES[1].life = "350";
			// takePopulation is "1" in every record before this one. Here it becomes "2", and the
			// last two records use "3".
			TYPES[1].takePopulation = "2";
			TYPES[1].takeCoin = "716";
			TYPES[1].takeFood = "450";
			TYPES[1].takeTime = "0：09：43";
			TYPES[1].experience = "13";
			TYPES[1].prestige = "40";
			TYPES[1].NPCResource = "按招兵的50%资源奖励";
			TYPES[1].upgradeConsume = "对士兵进行补差价行为";
			TYPES[1].healConsume = "造兵铜钱消耗的100%";
			TYPES[1].canelReturn = "造兵消耗资源的75%";

			// 冲城车
			TYPES[2] = new Item();
			TYPES[2].soldierType = "冲城车";
			// power here is a number followed by a bracketed note, so a plain numeric parse fails
			// unless the note is removed first.
			TYPES[2].power = "3000（只能攻击城墙）";
			TYPES[2].defence = "10";
			TYPES[2].movingSpeed = "2";
			TYPES[2].attactRate = "6";
			TYPES[2].life = "800";
			TYPES[2].takePopulation = "3";
			TYPES[2].takeCoin = "1862";
			TYPES[2].takeFood = "1380";
			TYPES[2].takeTime = "0：27：01";
			TYPES[2].experience = "45";
			TYPES[2].prestige = "90";
			TYPES[2].NPCResource = "按招兵的50%资源奖励";
			TYPES[2].upgradeConsume = "对士兵进行补差价行为";
			TYPES[2].healConsume = "造兵铜钱消耗的100%";
			TYPES[2].canelReturn = "造兵消耗资源的75%";

			// 投石车
			TYPES[3] = new Item();
			TYPES[3].soldierType = "投石车";
			TYPES[3].power = "500";
			TYPES[3].defence = "1";
			TYPES[3].movingSpeed = "3";
			TYPES[3].attactRate = "3";
			TYPES[3].life = "250";
			TYPES[3].takePopulation = "3";
			TYPES[3].takeCoin = "3171";
			TYPES[3].takeFood = "800";
			TYPES[3].takeTime = "0：33：06";
			TYPES[3].experience = "71";
			TYPES[3].prestige = "180";
			TYPES[3].NPCResource = "按招兵的50%资源奖励";
			TYPES[3].upgradeConsume = "对士兵进行补差价行为";
			TYPES[3].healConsume = "造兵铜钱消耗的100%";
			TYPES[3].canelReturn = "造兵消耗资源的75%";
		}
	}

	/**
	 * 基本数据，表结构
	 */
	public static class Item {
		/**
		 * Item is a plain holder with public, mutable String fields and no constructor logic. Each
		 * field stays null until a static block assigns it. Every one of the sixteen records sets
		 * all sixteen fields.
		 */
		public String soldierType;
		public String power;
		public String defence;
		public String movingSpeed;
		public String attactRate;
		public String life;
		public String takePopulation;
		public String takeCoin;
		public String takeFood;
		public String takeTime;
		public String experience;
		public String prestige;
		public String NPCResource;
		public String upgradeConsume;
		public String healConsume;
		public String canelReturn;
	};
}
