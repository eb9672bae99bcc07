/*
 * Holds the player's buildings as static state and turns building type and level into display
 * text. The static block fills buildings with twelve slots at locations 6 to 17 and keeps the hall
 * separately at location 1; getByLoc, getById and getCamps search these. Upgrade and detail text
 * come from per-level rows in string-array resources chosen by building type, split on '|' and
 * colored through TextUtils. buildDetailInfo also reads ModelManor, ModelLiege and the current
 * building from FakeGameArea's handler.
 */
package net.garvalix.sg.world;

import android.content.Context;
import android.content.res.Resources;

import com.garvalix.common.po.SoldierMakeInfo;
import com.garvalix.common.po.SoldierQueueInitInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.FakeGameArea;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.po.BuildingEvent;

/**
 * 本Model用于存放建筑的资料，
 * 并提供建筑的升级信息、详细信息等。
 */
public class ModelBuildings {
	public static final short BLANK = 0; //空地

	public static final short DATING = 1; //大厅

	/**
	 * These codes are indices into buildingStatus, so their order must match it.
	 */
	public static final short STAT_FREE=0,//空闲
							STAT_UPGRADING=1,//正在升级
							STAT_BUILDING=2,//正在建造
							STAT_DOWNGRADING=3,//正在降级
							STAT_RECRUIT=4,//招兵中
							STAT_TECH_UPGRADING=5,//科技升级中
							STAT_SOLDIER_UPGRADING=6;//兵种升级中
	public static final short NONGCHANG = 2;
	public static final short FANGWU = 3;
	public static final short SHUYUAN = 4;
	public static final short BUBINGYING = 5;
	public static final short QIBINGYING = 6;
	public static final short GONGBINGYING = 7;
	public static final short ZHANCHEYING = 8;
	public static final short JIUGUAN = 9;
	public static final short SHICHANG = 10;
	public static final short JIAOCHANG = 11;
	public static final short FULUYING = 12;

	public static final int COUNT=12;
	/**
	 * The index equals the type constant, from 0 (blank) to 12, so adding a type means adding a
	 * name at the matching position.
	 */
	static String[] buildingTypeNames="(空地):大厅:农场:房屋:书院:步兵营:骑兵营:弓兵营:战车营:酒馆:市场:校场:俘虏营".split(":");

	static String[] buildingStatus="空闲:正在升级:正在建造:正在降级:造兵中:科技升级:兵种升级".split(":");
	/**
	 * Slot i holds the building at location i+6; getByLoc relies on this mapping.
	 */
	static public ModelSingleBuilding[] buildings=new ModelSingleBuilding[COUNT];
	/**
	 * The hall lives outside the buildings array, so code scanning that array alone never sees it.
	 */
	public static ModelSingleBuilding dating;

	static List<SoldierQueueInitInfo> soldierQueueInitList;
	/**
	 * Indexed by building type; only types 1 to 8 have a resource, so types 9 to 12 fall outside
	 * this table and throw ArrayIndexOutOfBoundsException.
	 */
	static int[] UpGradeExpend = new int[] { 0, R.array.dating_info_array,
			R.array.nongchang_info_array, R.array.fangwu_info_array,
			R.array.shuyuan_info_array, R.array.bubingying_info_array,
			R.array.qinbingying_info_array, R.array.gongbingying_info_array,
			R.array.zhancheying_info_array };

	static
	{
		dating=new ModelSingleBuilding(DATING, 1, 0, 0);
		for(int i=0;i<COUNT;i++)
		{
			buildings[i]=new ModelSingleBuilding();
			// Locations 6 to 17 are assigned in order; locations 2 to 5 have no slot.
			buildings[i].setLocation(i+6);
		}
		dating.setLocation(1);
	}
	
	/**
	 * 通过建筑类型查表取得升级信息的资源id
	 * 
	 * @param buildType
	 * @return
	 */
	public static int getUpGradeExpend(int buildType) {
		return UpGradeExpend[buildType];
	}

	/**
	 * 根据建筑物类型取得名字。
	 * 
	 * @param id
	 * @return
	 */
	public static String getBuildingNameByType(int id) {
		// Ids outside 0 to 12 throw ArrayIndexOutOfBoundsException.
		return buildingTypeNames[id];
	}

	/**
	 * 得到建筑物状态名字的类型
	 * 
	 * @return
	 */
	public static String getStatusType(int id) {
		return buildingStatus[id];
	}
	/**
	 * 生成升级提示的文本
	 * 
	 * @param type
	 *            建筑类型
	 * @param lv
	 *            建筑等级
	 * @param args
	 *            显示的属性名称
	 * @param dunit
	 *            单位
	 * @param fname
	 *            不为空时显示可招最高兵种
	 * @return
	 */
	private static String upgrateTitle(Context co, int type, int lv, String args,
			String dunit,String fname) {

		Resources res = co.getResources();
		if (dunit == null)dunit="";

		int id = getUpGradeExpend(type);
		// Field 5 of a level row holds the shown value for most types, while camps (types 5 to 8)
		// show field 6 and keep their soldier list in field 5.
		int bid=5;
		if (type == 5 || type == 6|| type == 7|| type == 8)
			bid=6;

		String content=TextUtils.setAttributeTextColorToString("等级", lv+"级->"+ (lv+1) + "级");
		// Row lv-1 describes the current level, so lv must be at least 1 and the array needs a row
		// at lv for the next level.
		String[] sp = res.getStringArray(id)[lv-1].split("\\|");
		if(fname !=null){
			String[] odd=sp[5].split("\\、");
			// Only whether fname is null matters, since its text is replaced here by the last name
			// in the '、'-separated soldier list.
			fname=TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;可招最高兵种", odd[odd.length-1]);
			content +="<br>"+TextUtils.setAttributeTextColorToString("当前"+args,sp[bid]+dunit+fname);
		}else {
			// For the academy the displayed value is the level itself rather than the resource
			// field.
			if(type==4)
				sp[bid]=""+(lv);
			content +="<br>"+TextUtils.setAttributeTextColorToString("当前"+args,sp[bid]+dunit);
		}
		// Row lv describes the level after the upgrade.
		sp = res.getStringArray(id)[lv].split("\\|");
		if(fname !=null){
			String[] odd=sp[5].split("\\、");
			fname=TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;可招最高兵种", odd[odd.length-1]);
			content +="<br>"+TextUtils.setAttributeTextColorToString("下级"+args,sp[bid]+dunit+fname);
		}else {
			if(type==4)
				sp[bid]=""+(lv+1);
			content +="<br>"+TextUtils.setAttributeTextColorToString("下级"+args,sp[bid]+dunit);
		}
		return content;
	}

	/**
	 * 生成建筑的升级提示
	 * 
	 * @param co
	 * @param buildType
	 *            建筑类型
	 * @param lv
	 *            建筑等级
	 * @return 提示消息
	 */
	public static String[] buildUpgradeInfo(Context co, int buildType, int lv) {
		String[] content = new String[2];
		content[0] = "";

		// content[1] is never set and stays null; types without a branch get an empty content[0].
		if (buildType == ModelBuildings.DATING)
			content[0] = upgrateTitle(co, buildType, lv, "铜钱产量", "/小时",null);
		else if (buildType == ModelBuildings.FANGWU)
			content[0] = upgrateTitle(co, buildType, lv, "人口上限", null,null);
		else if (buildType == ModelBuildings.NONGCHANG)
			content[0] = upgrateTitle(co, buildType, lv, "粮食产量", "/小时",null);
		else if (buildType == ModelBuildings.SHUYUAN)
			content[0] = upgrateTitle(co, buildType, lv, "科技等级上限", null,null);
		else if (buildType == ModelBuildings.BUBINGYING) {
			content[0] = upgrateTitle(co, buildType, lv, "征兵队列", null,"步兵营");
		} else if (buildType == ModelBuildings.QIBINGYING) {
			content[0] = upgrateTitle(co, buildType, lv, "征兵队列", null,"弓兵营");
		} else if (buildType == ModelBuildings.GONGBINGYING) {
			content[0] = upgrateTitle(co, buildType, lv, "征兵队列", null,"骑兵营");
		} else if (buildType == ModelBuildings.ZHANCHEYING) {
			content[0] = upgrateTitle(co, buildType, lv, "征兵队列", null,"战车营");
		} 
		return content;
	}
	
	private static String setFarmDetailMessageText(String pricesURL, String farmOutPut, String sectionURL){
		String strText = TextUtils.setAttributeTextColorToString("产粮", pricesURL + "/小时<br>");
		strText += TextUtils.setAttributeTextColorToString("封地产粮", farmOutPut + "/小时<br>");
		strText += TextUtils.setAttributeTextColorToString("总产粮", sectionURL + "/小时<br>");
		return strText;
	}
	
	/**
	 * 提供建筑的详细信息，包括建筑物名称，等级和显示属性。
	 * @param mContext
	 * @param buildType 建筑类型
	 * @param lv 建筑等级
	 * @return 建筑物的详细信息
	 */
	public static String[] buildDetailInfo(Context mContext,int buildType,int lv)
	{
		String[] buildInfo = new String[2];
		Resources res = mContext.getResources();
		// Without manor data no resource is read and both entries carry the error text.
		if (ModelManor.getInstane() == null) { // 数据还没有取到
			buildInfo[0] = "网络异常，获取君主信息失败";
			buildInfo[1] = "网络异常，获取君主信息失败";
			return buildInfo;
		}
		// The displayed level comes from the current building and is raised to at least 1, while
		// the resource rows below are picked by the lv argument.
		ModelSingleBuilding mb=FakeGameArea.getHandler().getCurrentBuilding();
		int curLv=mb.getLevel();
		curLv=curLv<=0?1:curLv;
		
		// buidling_desc_array is indexed by building type.
		buildInfo[0] = TextUtils.setAttributeTextColorToString("等级", curLv
				+ "级<br>" + res.getStringArray(R.array.buidling_desc_array)[buildType]);
		
		// For the hall, and any type without a branch, buildInfo[1] stays null.
		if(buildType==ModelBuildings.DATING){
		}
		else if(buildType==ModelBuildings.FANGWU){
			// 取出房屋详细信息。
			int PopulationNum = ModelLiege.getInstance().getPopulationNum();
			int PopulationLimit = ModelLiege.getInstance().getPopulationLimit();
			
			// Row lv-1, field 5 gives the population this house provides; lv must be at least 1.
			String[] sp = mContext.getResources().getStringArray(getUpGradeExpend(buildType))[lv - 1].split("\\|");
			int bid = 5;
			String detailText = TextUtils.setAttributeTextColorToString("提供人口", sp[bid] + "<br>");
			detailText += TextUtils.setAttributeTextColorToString("人口占用", PopulationNum + "/" + PopulationLimit);
			buildInfo[1] = detailText;
		}
		else if(buildType==ModelBuildings.NONGCHANG){
			int ManorOutPut = ModelManor.getInstane().getFoodOutput();
			int totalFoodoutput = ModelLiege.getInstance().getFoodOutput();
			String[] sp = mContext.getResources().getStringArray(getUpGradeExpend(buildType))[lv - 1].split("\\|");
			int bid = 5;
			// Passes the field value, the manor's food output and the liege's total food output,
			// in that order.
			String detailText = setFarmDetailMessageText(sp[bid], ManorOutPut+"", totalFoodoutput+"");
			
			buildInfo[1] = detailText;
		}
		return buildInfo;
	}
	
	/**
	 * 获取当前synId的兵营以及给兵营招募士兵的数量
	 * @param synId
	 * @param soldierMakeNum
	 * @return
	 */
	public static List<SoldierMakeInfo> getCurrentCamp(int synId,int soldierMakeNum){
		List<SoldierMakeInfo> synInfos=new ArrayList<SoldierMakeInfo>();
		// synId is read as a location; outside 1 and 6 to 17 getByLoc returns null and the next
		// line throws NullPointerException.
		ModelSingleBuilding mb=getByLoc(synId);
		SoldierMakeInfo sm=new SoldierMakeInfo();
		sm.setBuildingInfoId(mb.getBuildingInfoId());
		sm.setMakeSoldierNum(soldierMakeNum);
		synInfos.add(sm);
		return synInfos;
	}
	
	/**
	 * 返回正在招募中的兵营制造出来的士兵数量
	 * @return
	 */
	public static int getMadeSoldierCount(){
		// Any fractional part of the sum is dropped by the int cast on return.
		float soldierCount = 0;
		List<ModelSingleBuilding> camps = getCamps();
		for(ModelSingleBuilding camp : camps){
			// Only camps currently recruiting contribute, and each must have a BuildingEvent.
			if (camp.getStatus() == ModelBuildings.STAT_RECRUIT) {
				BuildingEvent be = camp.getBuildingEvent();
				soldierCount += be.getMadeNumSinceLastUpdate();
			}
		}
		return (int) soldierCount;
	}
	
	
	/**
	 * 
	 * @param Type 建筑物类型
	 * @param lv 建筑物等级
	 * @return
	 */
	public static int GetFaceIdByLvAndType(int Type, int lv) {
		// Levels fall in bands 1–3, 4–6, 7–9 and 10+; for example level 5 infantry camp gives 52.
		// A level below 1 or an unlisted type returns 0.
		int FaceId = 0;
		switch (Type) {
		case ModelBuildings.BUBINGYING:
			if (lv >= 10)
				FaceId = 54;
			else if (lv >= 7)
				FaceId = 53;
			else if (lv >= 4)
				FaceId = 52;
			else if (lv >= 1)
				FaceId = 51;
			break;
		case ModelBuildings.QIBINGYING:
			if (lv >= 10)
				FaceId = 50;
			else if (lv >= 7)
				FaceId = 49;
			else if (lv >= 4)
				FaceId = 48;
			else if (lv >= 1)
				FaceId = 47;
			break;
		case ModelBuildings.GONGBINGYING:
			if (lv >= 10)
				FaceId = 58;
			else if (lv >= 7)
				FaceId = 57;
			else if (lv >= 4)
				FaceId = 56;
			else if (lv >= 1)
				FaceId = 55;
			break;
		case ModelBuildings.ZHANCHEYING:
			if (lv >= 10)
				FaceId = 62;
			else if (lv >= 7)
				FaceId = 61;
			else if (lv >= 4)
				FaceId = 60;
			else if (lv >= 1)
				FaceId = 59;
			break;
		case ModelBuildings.NONGCHANG:
			if (lv >= 10)
				FaceId = 38;
			else if (lv >= 7)
				FaceId = 37;
			else if (lv >= 4)
				FaceId = 36;
			else if (lv >= 1)
				FaceId = 35;
			break;
		case ModelBuildings.DATING:
			if (lv >= 10)
				FaceId = 34;
			else if (lv >= 7)
				FaceId = 33;
			else if (lv >= 4)
				FaceId = 32;
			else if (lv >= 1)
				FaceId = 31;
			break;
		case ModelBuildings.FANGWU:
			if (lv >= 10)
				FaceId = 42;
			else if (lv >= 7)
				FaceId = 41;
			else if (lv >= 4)
				FaceId = 40;
			else if (lv >= 1)
				FaceId = 39;
			break;
		case ModelBuildings.SHUYUAN:
			// Unlike the other types, the academy's ids fall as the level rises, from 46 down to
			// 43.
			if (lv >= 10)
				FaceId = 43;
			else if (lv >= 7)
				FaceId = 44;
			else if (lv >= 4)
				FaceId = 45;
			else if (lv >= 1)
				FaceId = 46;
			break;
		}
		return FaceId;
	}
	
	/**
	 * 返回所有兵营
	 * @return
	 */
	public static List<ModelSingleBuilding> getCamps(){
		List<ModelSingleBuilding> camps = new ArrayList<ModelSingleBuilding>();
		// Scans only the twelve located slots, not the hall, in location order.
		for(ModelSingleBuilding sb : buildings){
			if(sb.getType() == ModelBuildings.BUBINGYING || 
					sb.getType() == ModelBuildings.QIBINGYING || 
							sb.getType() == ModelBuildings.GONGBINGYING || 
									sb.getType() == ModelBuildings.ZHANCHEYING)
				camps.add(sb);
		}
		return camps;
	}
	/**
	 * 用建筑物id查建筑物。
	 * @param buildingInfoId
	 * @return
	 */
	public static ModelSingleBuilding getById(int buildingInfoId)
	{
		// The first match in location order wins; the hall is checked last, and null is returned
		// if nothing matches.
		for(ModelSingleBuilding mb:buildings)
		{
			if(mb.getBuildingInfoId()==buildingInfoId)
				return mb;
		}
		if(dating.getBuildingInfoId() ==buildingInfoId)
			return dating;
		return null;
	}
	public static ModelSingleBuilding getByLoc(int loc)
	{
		// Location 1 is the hall; 6 to 17 map to buildings[loc-6], so location 9 gives
		// buildings[3].
		if(loc==1)
			return dating;
		if(loc>5&&loc<18)
			return buildings[loc-6];
		return null;
	}
	 public static List<SoldierQueueInitInfo> getSoldierQueueInitList() {
		// Returns the shared static list itself.
		return soldierQueueInitList;
	}
	 public static String getCampBySoldierId(int heaviId)
	 {
		 // Soldier ids come in groups of four per camp: id 6 gives (6-1)/4 = 1, index 6, the
		 // cavalry camp; ids 1 to 16 cover indices 5 to 8.
		 int x= (heaviId-1)/4;
		 return buildingTypeNames[x+5];
	 }
}
