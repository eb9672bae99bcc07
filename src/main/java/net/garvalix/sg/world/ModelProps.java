/*
 * Plain holder for one prop's type, module and name, with two nested constant groups: Types
 * numbers prop kinds from 1 to 24 and Modules numbers modules from 0 to 14.
 */
package net.garvalix.sg.world;

public class ModelProps {
	String name;
	int  type;
	int module;
	/**
	 * Arguments come in the order type, module, name, which differs from the field order above.
	 */
	public ModelProps(int type, int module, String name) {
		super();
		this.type = type;
		this.module = module;
		this.name = name;
	}
	String message;
	public int getType() {
		return type;
	}
	/**
	 * Setters store values without checks, so type and module may hold numbers outside the Types
	 * and Modules ranges.
	 */
	public void setType(int type) {
		this.type = type;
	}
	public int getModule() {
		return module;
	}
	public void setModule(int module) {
		this.module = module;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Each constant's numeric suffix repeats its value, and the values run from 1 to 24 without
	 * gaps; a new entry should keep suffix and value equal.
	 */
	public static interface Types {
		public static final int BuildingQueue_1 			= 1;
		public static final int CoinIncome_2 				= 2;
		public static final int FoodIncome_3 				= 3;
		public static final int SecondCurrency_4 			= 4;
		public static final int ManorMigrate_5 			= 5;
		public static final int BuidingAndTechSpeedup_6 	= 6;
		public static final int MakeSoilderSpeedup_7 		= 7;
		public static final int MarchSpeedup_8 			= 8;
		public static final int GeneralExpAddition_9 		= 9;
		public static final int RefreshTavern_10 			= 10;
		public static final int FightGetAddition_11 		= 11;
		public static final int FightDefenceAddition_12 	= 12;
		public static final int CatchGeneralAddition_13 	= 13;
		public static final int ImproveGeneralExp_14 		= 14;
		public static final int GeneralStrength_15 		= 15;
		public static final int GeneralRename_16 			= 16;
		public static final int BuildingBreakSpeedup_17 	= 17;
		public static final int PacksToReward_18 			= 18;
		public static final int WorldChatChannel_19 		= 19;
		public static final int StopFighting_20 			= 20;
		public static final int CreateCountry_21 			= 21;
		public static final int BoxKey_22 				= 22;
		public static final int FightAddition_23 			= 23;
		public static final int GeneralReassign_24 		= 24;
	}
	
	/**
	 * These are short rather than int; they widen to int when stored in module, and their suffixes
	 * likewise match their values from 0 to 14.
	 */
	public static interface Modules {
		public static final short BuildingSpeedup_0 		= 0;
		public static final short TechSppedup_1 			= 1;
		public static final short SoldierMake_2 			= 2;
		public static final short IncreaseCoinInput_3 		= 3;
		public static final short IncreaseFoodInput_4 		= 4;
		public static final short GeneralReassign_5 		= 5;
		public static final short RefreshTavern_6 			= 6;
		public static final short GeneralStrength_7 		= 7;
		public static final short GeneralExp_8 				= 8;
		public static final short BuildingBreakdown_9 		= 9;
		public static final short RenameManor_10 			= 10;
		public static final short SpeedupSituation_11 		= 11;
		public static final short Yaoyiling_12 				= 12;
		public static final short LiegeStatus_13 			= 13;
		public static final short ApplySodier_14			= 14;
	}
}
