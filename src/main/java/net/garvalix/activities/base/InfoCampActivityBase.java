/*
 * Base screen for a camp building. onCreate reads the building location, then the parent onCreate
 * calls addContentView, which builds the view, lets the subclass fill the soldier list, turns that
 * list into left-hand buttons and renders the stats of the selected entry. The fields data and
 * currentTab are shared by every step, and currentTab indexes both data and the TYPES arrays. A
 * button click moves currentTab, redraws the stats and sends a free-soldier request;
 * setupInfoPannel renders a response to it.
 */
package net.garvalix.activities.base;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvalix.common.vo.SingleSoldierMessageReq;
import com.garvalix.common.vo.SingleSoldierMessageResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.sg.world.SoldierData;
import net.garvalix.sg.world.po.BuildingEvent;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.MenuCampView;

/**
 * 各种兵营的基类
 */
public abstract  class InfoCampActivityBase
		extends MenuActivityBase  {
	
	protected int buildingLoc;
	private ButtonListView buttonList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The location must be set before super.onCreate, because the parent onCreate calls
		// addContentView and setupContent looks the building up by this location; a missing extra
		// (default -1) aborts startup.
		buildingLoc = getIntent().getIntExtra("building_id_from", -1);
		if(-1 == buildingLoc) {
			throw new RuntimeException("启动兵营要传入 建筑位置");
		}
		super.onCreate(savedInstanceState);
	}
	
	protected RelativeLayout contentView;
	protected View buildContentView(){
		if(contentView == null)
			contentView = new MenuCampView(getApplicationContext());
		return contentView;
	}
	
	@Override
	protected void addContentView() {
		setContentView(buildContentView());
		// data must be filled before setupLeftPannel, which makes one button per item, and before
		// setupContent, which reads the item at currentTab (0 at start).
		data = new ArrayList<SoldierData.Item>();
		buildData(data);
		setupLeftPannel();
		 
		setupInfoIcon();
		
		displayOneMoreButton();
		setupContent();
	}
	
	protected abstract void buildData(List<SoldierData.Item> data);

	private void displayOneMoreButton() {
		findViewById(R.id.btnLeft2_wrapper).setVisibility(View. VISIBLE);
	}
	protected DelayButton getBtn1() {
		return (DelayButton) findViewById(R.id.btnLeft2);
	}

	protected int currentTab;
	
	List<SoldierData.Item> data;

	AdapterView.OnItemClickListener btnsListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {

			SoldierData.Item item = data.get(position);
			boolean modified = false;
			// A click on the already selected button skips the redraw but still reaches
			// onTabChecked.
			if (position != currentTab) {
				modified = true;
				// 用户点击了其它的Icon
				currentTab = position;
			}
			if (modified) {
				setupInfoIcon();
				setupContent();
			}
			onTabChecked(currentTab);
		}
	};


	protected abstract  int getBuildingType();
	
	private SoldierData.Item tabData() {
		return data.get(currentTab);
	}

	protected  int getCurrentIndex(){
		return currentTab;
	}
	
	 
	private void setupContent() {
		      
		// Each stat row is a text view found by the name text1 to text10 through getTextView.
		SoldierData.Item item = getSoldierItem(currentTab);

		getTextView(1).setText(buildPair("攻击力", item.power));
		getTextView(2).setText(buildPair("防御力", item.defence));
		getTextView(3).setText(buildPair("生命力", item.life));
		getTextView(4).setText(buildPair("移动速度", item.movingSpeed));
		getTextView(5).setText(buildPair("攻击速度", item.attactRate));


		getTextView(6).setText(buildPair("占用人口", item.takePopulation));
		getTextView(7).setText(buildPair("铜钱", item.takeCoin));
		getTextView(8).setText(buildPair("粮食", item.takeFood));
		// Row 10 shows the required camp and a level equal to the soldier level times 3 plus 1, so
		// level 2 shows 7.
		getTextView(9).setText(buildPair("时间", item.takeTime));
		// 所需兵营及其等级
		getTextView(10).setText(buildPair( ModelBuildings.getCampBySoldierId(getSoldierType()), 
				SoldierData.getSoldierLevel(getSoldierType())*3+1+"级"));
		// The free count appears only when a response reaches setupInfoPannel.
		updateFreeSoldierCount();
		ModelSingleBuilding sb = ModelBuildings.getByLoc(buildingLoc);
		// The progress row is visible only when the event at the head of this building's queue
		// targets the selected soldier type; type 110 labels it as recruiting, 109 as upgrading,
		// and any other type leaves the label unchanged.
		BuildingEvent be =(BuildingEvent) sb.getEventQueue().peek();
		TextView tv = (TextView) this.findViewById(R.id.timeIndc);
		if(be != null) {
			if(be.getToSoldierType() == this.getSoldierType()) {
				this.getProgressView().setVisibility(View.VISIBLE);
				if(be.getEventType() == 110) {
					tv.setText("正在招募:");
				}
				else
					if(be.getEventType() == 109) {
						tv.setText("正在升级:");
					}
			}
			else {
				//set not visible
				this.getProgressView().setVisibility(View.INVISIBLE);
			}
		}
		else {
			//set not visible
			this.getProgressView().setVisibility(View.INVISIBLE);
		}
		
	}

	/**
	 * v must not be null, since toString is called on it before the HTML is parsed.
	 */
	private Spanned buildPair(String key,Object  v){
		return Html.fromHtml( setAttributeTextColorToString(key,v.toString()) );
	}
	 
	
	private void setupInfoIcon (){
	}

	/**
	 * Shows the soldier name with the response's free count in brackets, then the entry at
	 * getSoldierType() in soldier_desc_array, so that array must be ordered by soldier type.
	 */
	protected void setupInfoPannel(SingleSoldierMessageResp resp) {
		int id = getSoldierType();
		TextView desc = (TextView) findViewById(R.id.desc);
		  desc.setText(   Html.fromHtml( setTitieText2StyleToString(tabData().soldierType) +"("+resp.getFreeSoldierNum()+")<br>"+
			 getResources().getStringArray(R.array.soldier_desc_array)[id]
				 ));
	}
	
	 
 
	private void setupLeftPannel() {
		buttonList = (ButtonListView) getLeftPannel()
				.findViewById(R.id.button_list);

		String[] names = new String[data.size()];
		
		for(int index=0; index < data.size() ; index ++){
			names[index]= data.get(index).soldierType;
		}
		
		buttonList.addBtns(getApplicationContext(), names, null);
		buttonList.setOnItemClickListener(btnsListener);
	}

	public ButtonListView getButtonListView() {
		return buttonList;
	}

	protected int getSoldierType() {
		return ModelSoldier.getTypeByCampTypeAndIndex(getBuildingType(), currentTab);
	}
	
	private void updateFreeSoldierCount(){
		SingleSoldierMessageReq req = new SingleSoldierMessageReq();
		req.setManorId(RtUserData.getManorId());
		req.setSoldierId(getSoldierType());
		sendAndWait(req);
	}
	protected void onTabChecked(int currentTab2) {
		updateFreeSoldierCount();
	}

	protected TextView getTextView(int i) {
		Class clazz = R.id.class;
		int id = 0;
		try {
			// The field is read reflectively from R.id; if it is missing, the stack trace is
			// printed and id stays 0 for findViewById.
			Field f = clazz.getField("text" + i);
			id = f.getInt(clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (TextView) this.findViewById(id);
	}

	protected LinearLayout getProgressView(){
		return (LinearLayout) findViewById(R.id.progressView);
	}
	protected SoldierData.Item getSoldierItem(int currentTab) {
		// Types 6, 7 and 8 pick their own TYPES array per the inline comments; any other type, 5
		// included, uses BuBing.
		int t = getBuildingType();
		if(5 == t) {
			return  SoldierData.BuBing.TYPES[currentTab];
		 }
		else
		if(6 == t) {//骑兵营
			return SoldierData.QiBing.TYPES[currentTab];
		}
		else if(7 == t) {//弓兵营
			return  SoldierData.GongBing.TYPES[currentTab];
		}
		else if(8 == t){//战车营
			return SoldierData.ZhanChe.TYPES[currentTab];
		}
		else
			return SoldierData.BuBing.TYPES[currentTab];
	}

}
