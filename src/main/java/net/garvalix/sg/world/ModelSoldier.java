/*
 * Static lookups for soldier types 1 to 16, grouped four per category in the order the constants
 * show. Names, face ids, camps and upgrade targets are all derived from the type number by
 * arithmetic or array index. getCampInfos builds a fresh display list on each call.
 */
package net.garvalix.sg.world;

import java.util.ArrayList;
import java.util.List;

public class ModelSoldier {

	public static final int SOLDIER_B_MINGBING = 1;// 民兵
	public static final int SOLDIER_B_QINGBUBING = 2;// 轻步兵
	public static final int SOLDIER_B_ZHONGBUBING = 3;// 重步兵
	public static final int SOLDIER_B_JINWEIBING = 4;// 近卫兵
	
	public static final int SOLDIER_Q_QINGQIBING = 5;// 轻骑兵
	public static final int SOLDIER_Q_ZHONGQIBING = 6;// 重骑兵
	public static final int SOLDIER_Q_TIEQIBING = 7;// 铁骑兵
	public static final int SOLDIER_Q_XIAOQIBING = 8;// 骁骑兵
	
	public static final int SOLDIER_G_GONGBING = 9;// 弓兵
	public static final int SOLDIER_G_NUBING = 10;// 弩兵
	public static final int SOLDIER_G_QIANGNUBING = 11;// 强弩兵
	public static final int SOLDIER_G_NUQIBING = 12;// 弩骑兵
	
	public static final int SOLDIER_X_NUCHE = 13;// 弩车
	public static final int SOLDIER_X_ZHONGNUCHE = 14;// 重弩车
	public static final int SOLDIER_X_CHONGCHENGCHE = 15;// 冲城车
	public static final int SOLDIER_X_TOUSHICHE = 16;// 投石车
	
	public static final int STATUS_FREE = 0;// 闲兵
	public static final int STATUS_WOUL = 1;// 伤兵
	/**
	 * Index 0 is a placeholder, so names[type] reads directly for types 1 to 16.
	 */
	public static final String[]names = {"(查无此兵种)",
			"民兵","轻步兵","重步兵","近卫兵","轻骑兵",
			"重骑兵","铁骑兵","骁骑兵","弓兵","弩兵","重弩兵",
			"弩骑兵","弩车","重弩车","冲城车","投石车"};
	
	public static String getCategory(int fen)
	{
		// The split gives six entries with placeholders at 0 and 5, so categories 1 to 4 map to
		// their names and other values throw ArrayIndexOutOfBoundsException.
		String []CATEGORY_NAMES = 
			"(0):步兵:骑兵:弓兵:器械:(0)".split(":");
		return CATEGORY_NAMES[fen];
	}
	
	public static String getStatus(int fen)
	{
		// Any negative value selects the total label; 0 to 3 index the four status names.
		if(fen< 0)
			return "总数";
		String []STATUS_NAMES = 
			"闲兵:伤兵:已配兵:升级中".split(":");
		return STATUS_NAMES[fen];
	}
	
	public static String getSoldierName(int fen)
	{
		return names[fen];
	}
	
	/**
	 * 根据士兵的类型，类型应该是4的倍数+1，
	 * 返回单箭下一级的可升级列表
	 */
	public static String[] getUpgradableTypes(int type){
		// Only higher types in the same group of four are returned: type 5 gives remainder 0 and
		// names for 6, 7 and 8; type 7 gives 8 only; type 8 gives an empty array.
		int shengyu = (type - 1) % 4;
		int size = 3 - shengyu;
		String[] ret = new String[size];
		for(int i = 0; i < size; i++){
			ret[i]= getSoldierName(i + type + 1);
		}
		return ret;
	}
	
	public static int getSoldierFaceIdByType(int normalSoldierType){
		// Type 1 gives 551, matching the face ids listed in getCampInfos.
		return normalSoldierType + 550;	
	}
	
	/**
	 * 根据士兵的类型返回对应的兵营，5-8
	 */
	//步兵
	//1,民兵，2轻步兵，3重步兵，4近卫兵
	//骑兵
	//5轻骑兵，6重骑兵，7铁骑兵，8骁骑兵
	//弓兵
	//9弓，10弩兵，11强弩兵，12弩骑兵
	public static int getCamp(int soldierType)
	{
		// Four types per camp: types 1-4 give 5, 5-8 give 6, 9-12 give 7 and 13-16 give 8.
		int id = (soldierType-1)/4;
		return id+5;
	}
	
	/**
	 * 返回每个兵营中第N个兵种
	 * @param campIndices 兵营的编号 5-8
	 * @param soldierIndice 兵营中兵种的序号
	 */
	public static int getTypeByCampTypeAndIndex(int campIndices,int soldierIndice) {
		int index = 0;
		// The cavalry constants 5 to 8 double as camp numbers here, and any other camp value
		// leaves index 0. Camp 6 with position 2 gives 1*4+2+1 = 7, reversing getCamp.
		if(SOLDIER_Q_QINGQIBING == campIndices)
		{
			index = 0;
		}
		else if(SOLDIER_Q_ZHONGQIBING== campIndices)
		{
			index = 1;
		}
		else if(SOLDIER_Q_TIEQIBING == campIndices)
		{
			index = 2;
		}else if(SOLDIER_Q_XIAOQIBING == campIndices)
		{
			index = 3;
		}
		return index*4+soldierIndice+1;
	}
	
	//保存单个信息
	public static class CampInfo
	{
		public String name;
		public int faceId;
		public int one;
		public int two;
		public int three;
		
		public CampInfo(String name,int faceId,int one,int two,int three)
		{
			this.name = name;
			this.faceId = faceId;
			this.one = one;
			this.two = two;
			this.three = three;
		}
	}

	public static List<CampInfo> getCampInfos() {
		List<CampInfo> ret = new ArrayList<CampInfo>();
		// Entries run through types 1-4, then 9-12, then 5-8, then 13-16, unlike numeric order;
		// each faceId equals the type plus 550.
		ret.add(new CampInfo("民兵", 551, 184, 3692, 30769)); //数据格式：名称，图标
		ret.add(new CampInfo("轻步兵", 552, 60, 1203, 10030));
		ret.add(new CampInfo("重步兵", 553, 26, 531, 4432));
		ret.add(new CampInfo("近卫兵", 554, 12, 249, 2079));
		ret.add(new CampInfo("弓兵", 559, 79, 1595, 13297));
		ret.add(new CampInfo("弩兵", 560, 20, 411, 3432));
		ret.add(new CampInfo("重弩兵", 561, 6, 125, 1045));
		ret.add(new CampInfo("弩骑兵", 562, 3, 61, 509));
		ret.add(new CampInfo("轻骑兵", 555, 25, 507, 4228));
		ret.add(new CampInfo("重骑兵", 556, 12, 256, 2134));
		ret.add(new CampInfo("铁骑兵", 557, 4, 99, 825));
		ret.add(new CampInfo("骁骑兵", 558, 3, 75, 632));
		ret.add(new CampInfo("弩车", 563, 6, 130, 1084));
		ret.add(new CampInfo("重弩车", 564, 2, 43, 359));
		ret.add(new CampInfo("冲城车", 565, 0, 15, 130));
		ret.add(new CampInfo("投石车", 566, 0, 12, 103));
		return ret;
	}
}
