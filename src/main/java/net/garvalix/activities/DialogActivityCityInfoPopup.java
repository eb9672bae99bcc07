/*
 * Shows a popup for one map city, choosing an own-city or foreign-city layout, and fills it from
 * the server's city reply. onCreate sends the city request, and onRemoteMessageReceive handles
 * that reply and every later one. It caches ids, counts and resources in fields that onClick,
 * onItemClick, onConfirm and enterManor read afterwards. Several actions take two steps: a button
 * sends a query, its reply opens a confirm dialog, and onConfirm sends the real request, whose
 * reply shows the result.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CityImposeTaxMessageReq;
import com.garvalix.common.country.vo.CityImposeTaxMessageResp;
import com.garvalix.common.country.vo.CityMessageReq;
import com.garvalix.common.country.vo.CityMessageResp;
import com.garvalix.common.country.vo.CountryImposeTaxMessageReq;
import com.garvalix.common.country.vo.CountryImposeTaxMessageResp;
import com.garvalix.common.country.vo.ManorNewMessageReq;
import com.garvalix.common.country.vo.ManorNewMessageResp;
import com.garvalix.common.country.vo.ManorNewNeedMessageReq;
import com.garvalix.common.country.vo.ManorNewNeedMessageResp;
import com.garvalix.common.country.vo.QueryCountryImposeTaxMessageReq;
import com.garvalix.common.country.vo.QueryCountryImposeTaxMessageResp;
import com.garvalix.common.fight.vo.DetectMessageReq;
import com.garvalix.common.fight.vo.DetectMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelCity;
import net.garvalix.sg.world.ModelDetect;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelMap;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

/**
 * Listens both for button clicks and for taps on the info rows, where each row's event code
 * decides what opens.
 */
public class DialogActivityCityInfoPopup extends DialogActivityBase implements
		AdapterView.OnItemClickListener {
	/**
	 * Request code for the build-country screen; a RESULT_OK reply to it closes this popup too.
	 */
	public final static int CLOSE_BUILDCOUNTRY_DIALOG=1116;
	final static int OWN = 1;
	final static int OTHERS = 2;
	/**
	 * Row event codes for the garrison and manor rows; only an own city gets them, and foreign
	 * rows carry 0, which onItemClick ignores.
	 */
	final static int Action_defence = 13;
	final static int Action_manor_list = 14;
	/**
	 * ENTRY_CITY is an activity request code, while NEW_MANOR, QueryCountryImposeTax and
	 * ACTION_DETECT are confirm-dialog codes that onConfirm dispatches on.
	 */
	final static int ENTRY_CITY = 10;
	final static int NEW_MANOR = 11;
	final static int QueryCountryImposeTax = 12;
	final static int ACTION_DETECT = 789;
	/**
	 * Picks the layout and which buttons exist; set in onCreate from the country id, then
	 * corrected from the country name in the city reply.
	 */
	int status = OWN;
	/**
	 * 1 when the city reply says the liege has no manor here, so the manor button asks to open
	 * one; 0 means it enters the existing manor.
	 */
	int createManorFlag = 0;
	/**
	 * Fight id from the latest city reply, used by the battle button when the build-country option
	 * is not active.
	 */
	int mFightingID = 0;
	/**
	 * True only for an own city with no running fight whose lord name equals the liege's name; it
	 * makes the battle button open the build-country screen.
	 */
	private boolean bulidcountry = false;
	/**
	 * Holds the city id from the city reply, which the build-country screen receives under the
	 * "countryid" key.
	 */
	private int countryid = -1;

	@Override
	protected int overrideContentView() {

		return status == OWN ? R.layout.activity_own_city_info
				: R.layout.activity_other_city_info;
	}

	ArgumentCity mArg;
	ImageView mCityIcon;
	TextView mInfoView;
	ListView mListView;
	DelayButton mPlunder;
	DelayButton mOccupy;
	DelayButton mDetect;
	DelayButton mBattle;
	DelayButton mSantoLevy;
	DelayButton mCountryLevy;
	DelayButton mEnterCity;
	DelayButton mCreateManor;
	DialogEvildoer evildoer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The "start_arguments" extra is required; without it the next line throws a
		// NullPointerException.
		mArg = (ArgumentCity) getIntent().getParcelableExtra("start_arguments");
		if (mArg.getCountryId() == ModelLiege.getInstance().getCountryId()) {
			status = OWN;
		} else {
			status = OTHERS;
		}
		// super.onCreate runs only once status is known, because overrideContentView picks the
		// layout from it.
		super.onCreate(savedInstanceState);
		// Registers the seven reply types that onRemoteMessageReceive branches on.
		observeMessageType(CityMessageResp.class);
		observeMessageType(CityImposeTaxMessageResp.class);
		observeMessageType(DetectMessageResp.class);
		observeMessageType(ManorNewMessageResp.class);
		observeMessageType(ManorNewNeedMessageResp.class);
		observeMessageType(QueryCountryImposeTaxMessageResp.class);
		observeMessageType(CountryImposeTaxMessageResp.class);
		loadCityInfo();
	}

	/**
	 * Asks for this city's details on behalf of the current liege; the CityMessageResp branch
	 * handles the reply.
	 */
	void loadCityInfo() {
		CityMessageReq req = new CityMessageReq();
		req.setCityId(mArg.getCityId());
		req.setLiegeId(RtUserData.getLiegeId());
		sendAndWait(req);
	}

	@Override
	protected void addContentView() {
		mInfoView = (TextView) findViewById(R.id.desc);
		mListView = (ListView) findViewById(R.id.list);
		mListView.setOnItemClickListener(this);
		mCityIcon = (ImageView) findViewById(R.id.icon);
		mBattle = (DelayButton) findViewById(R.id.battle);
		mBattle.setOnClickListener(this);
		// Only the current layout's buttons are looked up, so the other group's fields stay null.
		if (status == OWN) {
			mSantoLevy = (DelayButton) findViewById(R.id.santo_levy);
			mCountryLevy = (DelayButton) findViewById(R.id.country_levy);
			mEnterCity = (DelayButton) findViewById(R.id.enter_city);
			mCreateManor = (DelayButton) findViewById(R.id.create_manor);

			mSantoLevy.setOnClickListener(this);
			mCountryLevy.setOnClickListener(this);
			mEnterCity.setOnClickListener(this);
			mCreateManor.setOnClickListener(this);
		} else {
			mPlunder = (DelayButton) findViewById(R.id.plunder);
			mOccupy = (DelayButton) findViewById(R.id.occupy);
			mDetect = (DelayButton) findViewById(R.id.detect);
			mPlunder.setOnClickListener(this);
			mOccupy.setOnClickListener(this);
			mDetect.setOnClickListener(this);
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are ignored, leaving the popup unchanged.
		if (responseOK(msg)) {
			if (msg instanceof CityMessageResp) {
				CityMessageResp resp = (CityMessageResp) msg;
				// The shared map city record is updated in place with the owner country and scale
				// from the reply.
				ModelCity city = ModelMap.getCityById(mArg.getCityId());
				city.setCountryId(resp.getCountryId());
				city.setScale(resp.getSizeId());

				// Ownership is rechecked by country name; if it disagrees with the id-based guess
				// from onCreate, status flips and relayout is called before the views are filled.
				if (resp.getCountryName().equals(
						ModelLiege.getInstance().getCountryName())) {
					if (status != OWN) {
						status = OWN;
						relayout();
					}
				} else {
					if (status != OTHERS) {
						status = OTHERS;
						relayout();
					}
				}
				// A flag of 1 means a fight is running, so its id is kept and the battle button is
				// shown. In both cases the native side gets the city id, country and size, with
				// the third value 1 or 0 matching the flag.
				if (1 == resp.getIsExistFight()) {
					mFightingID = resp.getFightId();
					mBattle.setVisibility(View.VISIBLE);
					mBattle.setText("查看战斗");
					FakeGameArea.getInstance().sendToNative(
							resp.getCityId().intValue(), 0x801,
							1l,
							-1l, -1l,
							resp.getCountryId(), resp.getSizeId());
				} else {
					FakeGameArea.getInstance().sendToNative(
							resp.getCityId().intValue(), 0x801,
							0l, -1l,
							-1l, resp.getCountryId(), resp.getSizeId());
					mBattle.setVisibility(View.INVISIBLE);
				}

				// The header is HTML: a styled title with the city and culture country, then a
				// break and the coordinates, rendered by Html.fromHtml.
				StringBuilder sb = new StringBuilder();
				sb.append(setTitieText2StyleToString(resp.getCityName()
						+ "（所属:" + resp.getCultureCountryName() + ")"));
				sb.append("<br>");
				sb.append(TextUtils.itemPairRaw("城池坐标",
						"(" + resp.getxCoordinate() + ","
								+ resp.getyCoordinate() + ")"));
				mInfoView.setText(Html.fromHtml(sb.toString()));
				mCityIcon
						.setBackgroundResource(getIconDrawableByCode(resp
								.getCityFaceId().shortValue()));

				// The split yields three labels, so the gift type must be 0, 1 or 2. Type 1, for
				// example, picks the second label, and the row shows it plus "+", the increment
				// and "%".
				String[] alloccation = "产粮-产钱-征兵速度".split("-");
				String outType = alloccation[resp.getGiftType().shortValue()];

				// These fields cache the reply for the garrison picker opened from onItemClick.
				countryid = resp.getCityId();
				cityFaceId = resp.getCityFaceId().intValue();
				cityName = resp.getCityName();
				cityInfo1 = "(" + resp.getxCoordinate() + ","
						+ resp.getyCoordinate() + ")";
				cityInfo2 = setAttributeTextColorToString("规模",
						resp.getSizeName());
				int defenceAction;
				int maonrAction;
				if (status == OWN) {
					defenceAction = Action_defence;
					maonrAction = Action_manor_list;
				} else {
					maonrAction = defenceAction = 0;
				}
				
				// Kept for the plunder button, which checks it before opening the manor list.
				curManorNum=resp.getManorNum();
				MixAdapter.ItemEventPair[] data = new MixAdapter.ItemEventPair[] {
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw(
								"规模", resp.getSizeName())),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw(
								"归属", resp.getCountryName())),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw(
								"城主", resp.getLiegeName())),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw(
								"天赋", outType + "+" + resp.getIncreGiftAdd()
										+ "%")),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw(
								"驻防", resp.getDefenceNum() + "/"
										+ resp.getDefenceLimit()),
								defenceAction),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw(
								"封地", resp.getManorNum()
										+ "/" + resp.getManorNumLimit()),
								maonrAction) };
				mListView.setAdapter(new MixAdapter(this, data));
				// A manor flag of 1 stores the manor id and makes the button enter it. Otherwise
				// the button offers to open one, and while the task is "task.manor.city" a guide
				// dialog appears and the button is masked.
				if (status == OWN) {
					if (resp.getHasManorFlag().shortValue() == 1) {
						mCreateManor.setText("进入封地");
						createManorFlag = 0;
						this.manorId = resp.getManorId();
					} else {
						mCreateManor.setText("开辟封地");
						createManorFlag = 1;
						if (ModelSM.getTaskSM().getActiveStatePath()
								.equals("task.manor.city")) {
							if (mCreateManor != null) {
								String msg1 = "君主等级提高后可以在所攻占的城池中开辟新的封地，建造建筑获得更多的收益。";
								evildoer = new DialogEvildoer(this, msg1);
								evildoer.show();
								maskView(
										mCreateManor,
										0,
										"开辟封地");
							}
						}
					}
					
					// With no fight running and the liege's name equal to the city lord's, the
					// otherwise hidden battle button becomes a visible build-country button.
					String mCountryLiege=ModelLiege.getInstance().getLiegeName();
					if (1!=resp.getIsExistFight() && mCountryLiege.equals(resp.getLiegeName())) {
						mBattle.setText("建国");
						mBattle.setVisibility(View.VISIBLE);
						bulidcountry = true;
					}
				}
				else if(status == OTHERS){
					bulidcountry =false;
					}
			} else if (msg instanceof CityImposeTaxMessageResp) {
				CityImposeTaxMessageResp resp = (CityImposeTaxMessageResp) msg;
				alertMessage("您本次城主征收获得了 " + resp.getImposeCoin() + " 铜钱，"
						+ resp.getImposeFood() + "粮食。");

			} else if (msg instanceof DetectMessageResp) {
				Toast.makeText(this, "开始侦查", Toast.LENGTH_SHORT).show();
				DetectMessageResp resp = (DetectMessageResp) msg;
				// Records a detection for this city with the remaining count from the reply.
				ModelDetect.addDect(mArg.getCityId(), resp.getLeftTimes());
			} else if (msg instanceof ManorNewMessageResp) {
				// While the manor tutorial is active, a successful opening advances it to
				// "task.manor.OK" and notifies the native side.
				if (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.manor.city")) {

					ModelSM.getTaskSM().setState("task.manor.OK");

					FakeGameArea.getInstance().sendToNative(0L,
							0x77l, -1l, -1l, -1l, 0l, -1l);
				}

				Toast.makeText(this, "开辟封地成功", Toast.LENGTH_SHORT).show();

				// The new manor id replaces the cached one, so enterManor switches to the new
				// manor and closes the popup.
				manorId = ((ManorNewMessageResp) msg).getManorId();
				enterManor();
			} else if (msg instanceof ManorNewNeedMessageResp) {
				// Second step of opening a manor: shows the coin cost, and confirming sends the
				// actual request from onConfirm.
				ManorNewNeedMessageResp resp = (ManorNewNeedMessageResp) msg;
				confirmDialog("开辟当前封地需要消耗" + resp.getNeedCoin() + "铜钱，是否开辟？",
						NEW_MANOR);
			} else if (msg instanceof QueryCountryImposeTaxMessageResp) {
				QueryCountryImposeTaxMessageResp resp = (QueryCountryImposeTaxMessageResp) msg;
				// The offered amounts are cached because onConfirm sends them back in the levy
				// request.
				foodNum = resp.getFoodNum();
				coinNum = resp.getCoinNum();
				StringBuilder sb = new StringBuilder();
				sb.append(setTitieTextStyleToString(
						"本城池可征收的资源"));
				sb.append("<br>");

				sb.append(setAttributeTextColorToString("铜钱",
						resp.getCoinNum() + "/" + resp.getCoinLimit() + "<br>"
								+ setAttributeTextColorToString("粮食",
										resp.getFoodNum() + "/" + resp.getFoodLimit())
								+ "<br>您可征收的次数为" + resp.getImposeNum() + "次"));
				confirmDialog(sb.toString(), QueryCountryImposeTax);
			} else if (msg instanceof CountryImposeTaxMessageResp) {
				CountryImposeTaxMessageResp resp = (CountryImposeTaxMessageResp) msg;

				// Reports how the national levy splits between treasury and liege, using
				// non-breaking spaces to separate coin from food on one line.
				StringBuilder sb = new StringBuilder();
				sb.append(setTitieTextStyleToString("您成功进行了国家征收"));
				sb.append("<br>");

				sb.append(setAttributeTextColorToString("国库获得了铜钱",
						resp.getTreasuryCoinNum() + "&nbsp;&nbsp;&nbsp;"));
				sb.append(setAttributeTextColorToString("粮食",
						resp.getTreasuryFoodNum() + "<br>"));

				sb.append(setAttributeTextColorToString("您获得了铜钱",
						resp.getLiegeCoinNum() + "&nbsp;&nbsp;&nbsp;"));
				sb.append(setAttributeTextColorToString("粮食",
						resp.getLiegeFoodNum() + ""));

				alertMessage(sb.toString());

			}
		}
	}

	@Override
	protected void updateTaskStatus() {
		// Reapplies the manor-button mask for an own city with no manor while the tutorial sits at
		// "task.manor.city".
		if (status == OWN
				&& ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.manor.city") && createManorFlag == 1) {
			if (mCreateManor != null) {
				maskView(mCreateManor, 0, "开辟封地");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plunder:
			// curManorNum starts at -1 before the city reply and is 0 when the city has no manors;
			// both cases show a toast instead of opening the list.
			if(curManorNum<=0){
				Toast.makeText(this, "该地无封地", Toast.LENGTH_SHORT).show();
			}else{
			
			Intent intent = new Intent(this,
					DialogActivityOtherLiegeFengdiliebiao.class);
			intent.putExtra("onlyThisCity", true);
			intent.putExtra("start_arguments", mArg);
			startActivity(intent);
			}
			break;
		case R.id.occupy:
			Intent intent = new Intent(this,
					DialogActivityAttackCity.class);
			intent.putExtra("start_arguments", mArg);
			startActivity(intent);

			break;
		case R.id.battle:
			// With the build-country flag set, the button opens that screen for a result;
			// otherwise it enters the battlefield for mFightingID and closes the popup.
			if (bulidcountry) {
				 Intent intentbc=new Intent(this,
					 	DialogActivityBuildCountry.class);
				 Bundle bundle=new Bundle(); 
				 bundle.putInt("countryid", countryid);
				 intentbc.putExtras(bundle);
				 startActivityForResult(intentbc,CLOSE_BUILDCOUNTRY_DIALOG);
			} 
			else{FakeGameArea.getInstance().enterBattleFieldFromCity(0, mFightingID, 1);
			finish();}

			break;
		case R.id.santo_levy:
			CityImposeTaxMessageReq req = new CityImposeTaxMessageReq();
			// The cast to short keeps only the low 16 bits of the city id.
			req.setCityId((short) mArg.getCityId());
			req.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(req);
			break;
		// National levy starts with a query; its reply opens the confirm dialog that leads to the
		// real levy in onConfirm.
		case R.id.country_levy:
			QueryCountryImposeTaxMessageReq country_levy_req = new QueryCountryImposeTaxMessageReq();
			country_levy_req.setLiegeId(RtUserData.getLiegeId());
			country_levy_req.setCityId((short) mArg.getCityId());

			sendAndWait(country_levy_req);
			break;
		case R.id.detect:
			confirmDialog("您确定要花费 50000 铜币对本城池进行侦查吗?", "侦查", ACTION_DETECT);
			break;
		case R.id.enter_city:
			// Started for a result so the city screen can close this popup by returning RESULT_OK.
			Intent intent1 = new Intent(this, MenuActivityCityInfo.class);
			intent1.putExtra("start_arguments", mArg);
			startActivityForResult(intent1, ENTRY_CITY);

			break;

		case R.id.create_manor:
			// Flag 1 first asks the server for the opening cost; flag 0 goes straight into the
			// existing manor.
			if (createManorFlag == 1) {
				ManorNewNeedMessageReq nmsReq = new ManorNewNeedMessageReq();
				nmsReq.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(nmsReq);
			} else {
				enterManor();
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Either child screen closes this popup only on RESULT_OK; other result codes leave it
		// open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case ENTRY_CITY:
				finish();
				break;
			case CLOSE_BUILDCOUNTRY_DIALOG:
				finish();
				break;
		}
		}
	}

	/**
	 * manorId must already have been set by the city reply or the manor-creation reply; it becomes
	 * the current manor, which is refreshed before the scene switch and finish.
	 */
	public void enterManor() {

		RtUserData.setManorId(manorId);

		FakeGameArea.getInstance().refreshManor();
		FakeGameArea.getInstance().switchSence(1l,
				true);
		finish();
	}

	int cityFaceId;
	String cityName;
	String cityInfo1;
	String cityInfo2;

	int manorId;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof MixAdapter.ItemEventPair) {

			MixAdapter.ItemEventPair item = (MixAdapter.ItemEventPair) obj;

			// The garrison row opens the general picker with action 1 for this city, passing the
			// cached face, name, coordinates and scale text as display info.
			if (item.event == Action_defence) {
				Intent i = new Intent(this, DialogActivityPickGeneral.class);
				ArgumentCity city = new ArgumentCity();
				city.setCityFaceId(cityFaceId);
				city.setCityName(cityName);
				city.setCityInfo1(cityInfo1);
				city.setCityInfo2(cityInfo2);
				ArgumentPickGeneral pickArgs = new ArgumentPickGeneral();
				pickArgs.setTargetCityId(mArg.getCityId());
				pickArgs.setAction(1);
				i.putExtra("defenceType", 1);
				i.putExtra("start_arguments", pickArgs);
				i.putExtra("cityInfo", city);
				startActivity(i);

			} else if (item.event == Action_manor_list) {
				Intent intent = new Intent(this,
						DialogActivityOtherLiegeFengdiliebiao.class);
				intent.putExtra("onlyThisCity", true);
				// The manor row opens the same list as plunder, with type 3 added.
				intent.putExtra("type", 3);//只显示当前城池的所有封地
				intent.putExtra("start_arguments", mArg);
				startActivity(intent);

			}
		}
	}

	private int curManorNum = -1;

	@Override
	protected void onConfirm(int request) {
		// Each code matches a confirm dialog opened earlier; any other code does nothing.
		if (request == ACTION_DETECT) {
			DetectMessageReq req = new DetectMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCityId(mArg.getCityId());
			sendAndWait(req);
		} else if (request == NEW_MANOR) {
			ManorNewMessageReq req = new ManorNewMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCityId(mArg.getCityId());
			sendAndWait(req);
		} else if (request == QueryCountryImposeTax) {
			CountryImposeTaxMessageReq req = new CountryImposeTaxMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCityId((short) mArg.getCityId());
			// Sends back the amounts cached from the query reply.
			req.setCoinNum(coinNum);
			req.setFoodNum(foodNum);
			sendAndWait(req);
		}
	}

	int foodNum;
	int coinNum;

	@Override
	protected void onDestroy() {
		// The guide dialog exists only if the manor task showed it, so it may be null; it is
		// dismissed before the activity goes away.
		if (evildoer != null)
			evildoer.dismiss();
		super.onDestroy();
	}

}
