/*
 * Shows a country screen with seven tabs, chosen from a button list on the left; each tab sends
 * one request through sendAndWait and redraws the content panel when the matching response reaches
 * onRemoteMessageReceive. mBtnOnClickType records the active tab, and the click handlers, the
 * countdown in onTick and several response branches read it to decide what a shared button or a
 * reply means. The paging fields mLegionInfoPage and mLegionTotalPage are shared by the legion
 * list and the trends list, which both use the same up, down and page-number buttons. Dialog
 * activities started with request codes report back through onActivityResult, which reloads the
 * affected tab or finishes the activity.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CorpsContributeMessageResp;
import com.garvalix.common.country.vo.CorpsInfoMessageResp;
import com.garvalix.common.country.vo.CorpsLeaveMessageReq;
import com.garvalix.common.country.vo.CorpsLeaveMessageResp;
import com.garvalix.common.country.vo.CorpsListMessageReq;
import com.garvalix.common.country.vo.CorpsListMessageResp;
import com.garvalix.common.country.vo.CorpsRemoveMessageReq;
import com.garvalix.common.country.vo.CorpsRemoveMessageResp;
import com.garvalix.common.country.vo.CountryMessageReq;
import com.garvalix.common.country.vo.CountryMessageResp;
import com.garvalix.common.country.vo.CountryPersonalInfoMessageReq;
import com.garvalix.common.country.vo.CountryPersonalInfoMessageResp;
import com.garvalix.common.country.vo.CountryScienceContributeMessageReq;
import com.garvalix.common.country.vo.CountryScienceContributeMessageResp;
import com.garvalix.common.country.vo.CountryScienceDetailMessageReq;
import com.garvalix.common.country.vo.CountryScienceDetailMessageResp;
import com.garvalix.common.country.vo.CountryScienceListMessageReq;
import com.garvalix.common.country.vo.CountryScienceListMessageResp;
import com.garvalix.common.country.vo.CountryTreasuryMessageReq;
import com.garvalix.common.country.vo.CountryTreasuryMessageResp;
import com.garvalix.common.country.vo.IsJoinCorpsMessageReq;
import com.garvalix.common.country.vo.WarScienceListMessageReq;
import com.garvalix.common.country.vo.WarScienceListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsListInfo;
import com.garvalix.common.po.EventListInfo;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.vo.EventListMessageReq;
import com.garvalix.common.vo.EventListMessageResp;
import com.garvalix.common.vo.LiegeSalaryMessageReq;
import com.garvalix.common.vo.LiegeSalaryMessageResp;

import java.util.List;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.LegionMessageAdapter;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.CountryTechnologyView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.LegionInfoView;
import net.garvalix.view.MenuCountryView;
import net.garvalix.view.WarMobilizationView;


public class MenuActivityCountry extends MenuActivityBase implements View.OnClickListener ,AdapterView.OnItemClickListener {

	/**
	 * Corps id of the legion the player belongs to, written when a CorpsInfoMessageResp with the
	 * join flag set arrives and read by onConfirm to disband or leave that legion; it is static,
	 * so it keeps its value after this activity is destroyed.
	 */
	public static int LEGION_ID;
	/**
	 * Request codes for startActivityForResult; together with the literal codes 11 and 12 used
	 * below, all must stay distinct so that onActivityResult can tell which dialog answered.
	 */
	public static final int CONTRIBULATION_RESOUSE = 111;
	private static final int APPLY_FOR_RESOURCE = 9;
	private static final int RE_SELECT_COUNTRY = 112 ;
	private static final int RE_FENGGUAN = 113 ;
	private ListView list;
	public static final int creat_legion_succeed = 10;
	CountryPersonalInfoMessageResp Resp;
	private MixAdapter mCountrySummarizeAdapter;
	/**
	 * Active tab, matching the left list positions: 0 summary, 1 personal info, 2 treasury, 3
	 * trends, 4 legion, 5 technology, 6 war mobilization.
	 */
	private int mBtnOnClickType;
	private MenuCountryView mMenuCountryView;
	private DelayButton upPageBtn, downPageBtn, mLeftBtn1, mLeftBtn2;
	private TextView pageTextBtn;
	private LegionInfoView mLegionInfoView;
	private ImageView mCountryIcon;
	private int mCountryID;
	private int mLiegeID;
	/**
	 * Event tags attached to list rows; onItemClick passes the same number as the "type" extra of
	 * the rank list dialog, so a tag and its extra must keep the same value.
	 */
	private final int TOP_SORT = 1;
	private final int LIEGE_NUM = 2;
	private final int COUN_SCIENCE_RANK = 3;
	private final int TRENDS = 4;
	private final int ACHIEVE = 8;
	private final int CONTRIBUTION = 6;
	private DelayButton mCreatLegion;
	private DelayButton mWarBtn, mThingBtn;
	private boolean mHaveLegion = false;
	/**
	 * Current page and total page count, shared by the legion list (tab 4) and the trends list
	 * (tab 3); both are overwritten from each list response.
	 */
	private int mLegionInfoPage = 1;
	private int mLegionTotalPage = 1;
	/**
	 * Trends filter sent as the event type; 0 for the first tab button and 1 for the second, kept
	 * so that paging requests reuse the same filter.
	 */
	private int mEventType = 0;
	private View mNationalTreasury;
	private TextView mNationalCoin, mNationalFood;
	private DelayButton mNationalAskForRe, mNationalDonateRe, mNationalGoldCon;
	private View mCountryTrendsView;
	private ListView mEventList;
	private CountryTechnologyView mCountryTechnology;
	private WarMobilizationView mWarMobilizationView;
	private TextView mNationalText;
	/**
	 * Remaining count until the next election, loaded from the personal info response and
	 * decreased by onTick.
	 */
	private long lLeftTime = 0;
	/**
	 * Labels for the left button list; the position of each label is the switch value in initView,
	 * so reordering them changes which request each button sends.
	 */
	private String[] leftItemBtns = { "国家概括", "个人信息", "国库", "国家动态", "国家科技", "战争动员", "军团信息" };
	/**
	 * Science and mobilization detail dialog; it is reused across calls until a confirmed
	 * contribution sets it back to null, and onDestroy dismisses it.
	 */
	Dialog tecAndWar ;
	private Dialog editPageDialog;

	/**
	 * Guards onTick so that, once the countdown reaches zero, only one refresh request goes out
	 * until a new positive countdown arrives.
	 */
	boolean isSend = false ;
	/**
	 * True when the player's name equals the legion head's name; it picks the disband confirmation
	 * over the leave confirmation.
	 */
	boolean isOwnLegion = false;
	public static final boolean enable_ticker = true;
	/**
	 * Acts only while the personal info tab is active. Resp is non-null whenever lLeftTime is
	 * positive, because lLeftTime is only ever set from Resp.
	 */
	@Override
	public void onTick() {
		if (mBtnOnClickType != 1) return ;
		// Count down to the next official election; refresh the personal info once it reaches zero
		if (lLeftTime > 0) {
			isSend = false ;
			lLeftTime--;
			String time = secToString((int) lLeftTime);
			// Rebuilds the same four rows as updataPersonInfo with the new remaining time; the two
			// row lists must stay in the same order and with the same tags.
			MixAdapter.ItemEventPair[] items = new MixAdapter.ItemEventPair[] {
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("官职",
							Resp.getOfficialName())),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("战功",
							Resp.getAchieve() + ""), ACHIEVE),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("贡献",
							Resp.getContribution() + ""), CONTRIBUTION),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString(
							"下一轮官员选举", time)) };
			LinearLayout pannel = getContentPannel();
			if (pannel != null) {
				pannel.removeAllViews();
				pannel.addView(list, MATCH_MATCH);
				mCountrySummarizeAdapter = new MixAdapter(this, items);
				list.setAdapter(mCountrySummarizeAdapter);
				list.setOnItemClickListener(this);
			}
		} else {
			// Trace: with lLeftTime at 1, one tick shows 0, the next tick sends getPersonInfo and
			// sets isSend; later ticks do nothing until a response brings lLeftTime back above 0.
			// If the response again carries 0, no further request is sent.
			if(!isSend){
				Log.e("SL", "刷新官职");
				getPersonInfo() ;
				isSend = true ;
			}
		}
	}

	/**
	 * Builds every view this screen keeps. It must run before getCountrySummarizeInfo in onCreate,
	 * because that method and the other tab loaders use mCreatLegion and the wrapper views created
	 * here.
	 */
	@Override
	protected void addContentView() {
		mMenuCountryView = new MenuCountryView(this);
		list = new ListView(this);
		mCreatLegion = mMenuCountryView.getCreatBtn();
		mCreatLegion.setOnClickListener(this);
		mLegionInfoView = new LegionInfoView(this);
		mLegionInfoView.showImageView();

		mCountryIcon = mMenuCountryView.getCountryIcon();
		mNationalTreasury = View.inflate(this, R.layout.national_treasury_view,
				null);

		mNationalCoin = (TextView) mNationalTreasury.findViewById(R.id.country_national_coin);
		mNationalFood = (TextView) mNationalTreasury.findViewById(R.id.country_national_food);
		mNationalAskForRe = (DelayButton) mNationalTreasury.findViewById(R.id.country_ask_for_re);
		mNationalDonateRe = (DelayButton) mNationalTreasury.findViewById(R.id.country_donate_re);
		mNationalGoldCon = (DelayButton) mNationalTreasury.findViewById(R.id.country_gold_con);

		mNationalAskForRe.setOnClickListener(this);
		mNationalDonateRe.setOnClickListener(this);
		mNationalGoldCon.setOnClickListener(this);
		
		// A cache color hint of 0 keeps the list background transparent while it scrolls.
		list.setCacheColorHint(0);

		// The country view becomes the content before findViewById is used; the wrapper lookups in
		// the tab methods depend on it.
		setContentView(mMenuCountryView);
		
		View view = View.inflate(this, R.layout.page_with_two_button_with_acturepage,null);
		upPageBtn = (DelayButton) view.findViewById(R.id.pageup);
		pageTextBtn = (TextView) view.findViewById(R.id.pagenum);
		downPageBtn = (DelayButton) view.findViewById(R.id.pagedown);
		mLeftBtn1 = (DelayButton) view.findViewById(R.id.newbtn_withpage);
		mLeftBtn2 = (DelayButton) view.findViewById(R.id.newbtn1_withpage);
		upPageBtn.setOnClickListener(this);
		downPageBtn.setOnClickListener(this);
		pageTextBtn.setOnClickListener(this);
		mLeftBtn1.setOnClickListener(this);
		mLeftBtn2.setOnClickListener(this);

		// Replaces the base button bar with the paging bar, whose up, down, page number and two
		// left buttons all route to onClick.
		getBtnPannel().removeAllViews();
		getBtnPannel().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// Adds the left tab list last and puts the shared ListView into the content panel so the
		// summary response has a place to render.
		initView() ;
	}

	/**
	 * Registers each response class that onRemoteMessageReceive handles, reads the player's
	 * country, liege and legion flag, then opens the summary tab.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(LiegeSalaryMessageResp.class);
		observeMessageType(CountryMessageResp.class);
		observeMessageType(CountryTreasuryMessageResp.class);
		observeMessageType(CountryPersonalInfoMessageResp.class);		
		observeMessageType(CorpsListMessageResp.class);
		observeMessageType(CorpsInfoMessageResp.class);
		observeMessageType(CorpsRemoveMessageResp.class);
		observeMessageType(CorpsLeaveMessageResp.class);
		observeMessageType(EventListMessageResp.class);
		observeMessageType(CountryScienceListMessageResp.class);
		observeMessageType(CountryScienceDetailMessageResp.class);
		observeMessageType(CountryScienceContributeMessageResp.class);
		observeMessageType(WarScienceListMessageResp.class);
		observeMessageType(PropUseMessageResp.class);
		observeMessageType(CorpsContributeMessageResp.class);


		// Country and liege ids are read once here; every later request uses these copies.
		mCountryID = ModelLiege.getInstance().getCountryId();
		mLiegeID = RtUserData.getLiegeId();
		// Any nonzero corps flag counts as having a legion; the legion responses and
		// onActivityResult update it afterwards.
		mHaveLegion = ModelLiege.getInstance().getCorpsFlag() != 0 ? true
				: false;

		getCountrySummarizeInfo();
		
	}

	/**
	 * Sets the title and wires the left list; each position calls the matching tab loader, which
	 * sets mBtnOnClickType before sending its request.
	 */
	private void initView(){
		getTitleView().setText("国家信息");

		ButtonListView leftView = new ButtonListView(this, leftItemBtns, this);
		leftView.setCacheColorHint(0);

		leftView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				switch (arg2) {
				case 0:
					getCountrySummarizeInfo();
					break;
				case 1:
					getPersonInfo();
					break;
				case 2:
					getExchequerInfo();
					break;
				case 3:
					getNationalDevelopmentsInfo(0, 1);
					break;
				case 4:
					getCountryTechnolohyInfo();
					break;
				case 5:
					getWarMobilizationInfo();
					break;
				case 6:
					getLegionInfo(1);
					break;
				default:
					break;
				}
			}
		});
		getLeftPannel().addView(leftView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		getContentPannel().addView(list, MATCH_MATCH);
	}
	
	/**
	 * Requests the country science list; the response handler builds CountryTechnologyView. The
	 * button bar is set up like the war tab, with the second extra button removed and the first
	 * hidden but still taking space.
	 */
	private void getCountryTechnolohyInfo() {
		mBtnOnClickType = 5;
		CountryScienceListMessageReq req = new CountryScienceListMessageReq();
		req.setCountryId(mCountryID);
		sendAndWait(req);

		// dismissLegionThreeBtn makes both extra button wrappers visible, so the next lines hide
		// them again; this order must be kept.
		dismissLegionThreeBtn();
		mCreatLegion.setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.more1_wrapper)).setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.more_wrapper)).setVisibility(View.INVISIBLE);
	}

	private void getWarMobilizationInfo() {
		mBtnOnClickType = 6;
		WarScienceListMessageReq req = new WarScienceListMessageReq();
		req.setCountryId(mCountryID);
		sendAndWait(req);

		dismissLegionThreeBtn();
		mCreatLegion.setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.more1_wrapper)).setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.more_wrapper)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Requests the country summary and turns the create button into the change-country action,
	 * which onClick picks while mBtnOnClickType is 0.
	 */
	private void getCountrySummarizeInfo() {
		mBtnOnClickType = 0;
		CountryMessageReq req = new CountryMessageReq();
		req.setCountryId(mCountryID);

		sendAndWait(req);
		mCreatLegion.setText("\u6362\u56fd");
		dismissLegionThreeBtn();
		((RelativeLayout) findViewById(R.id.more1_wrapper))
				.setVisibility(View.GONE);
	}

	/**
	 * Requests this liege's personal info; the response sets Resp and lLeftTime, which drive the
	 * onTick countdown.
	 */
	private void getPersonInfo() {
		mBtnOnClickType = 1;
		CountryPersonalInfoMessageReq req = new CountryPersonalInfoMessageReq();
		req.setCountryId(mCountryID);
		req.setLiegeId(mLiegeID);
		sendAndWait(req);
		mCreatLegion.setVisibility(View.GONE);
		dismissLegionThreeBtn();
		((RelativeLayout) findViewById(R.id.more1_wrapper)).setVisibility(View.GONE);
	}

	private void getExchequerInfo() {
		mBtnOnClickType = 2;
		CountryTreasuryMessageReq req = new CountryTreasuryMessageReq();
		req.setCountryId(mCountryID);
		sendAndWait(req);
		mCreatLegion.setVisibility(View.GONE);
		dismissLegionThreeBtn();
		((RelativeLayout) findViewById(R.id.more1_wrapper)).setVisibility(View.GONE);
	}

	/**
	 * Loads one page of country events. type selects the filter (0 or 1) and page is the one-based
	 * page number that the paging buttons change.
	 */
	private void getNationalDevelopmentsInfo(int type, int page) {
		mBtnOnClickType = 3;

		// The trends view is inflated once and kept; the EventListMessageResp branch ignores
		// replies until this view exists.
		if(mCountryTrendsView == null){
			mCountryTrendsView = View.inflate(this, R.layout.country_trends_view, null);
			mEventList = (ListView) mCountryTrendsView.findViewById(R.id.country_trends_list);
			mEventList.setOnItemClickListener(this);
			mWarBtn = (DelayButton) mCountryTrendsView.findViewById(R.id.country_trends_war_btn);
			mWarBtn.setOnClickListener(this);
			mThingBtn = (DelayButton) mCountryTrendsView.findViewById(R.id.country_trends_thing_btn);
			mThingBtn.setOnClickListener(this);
		}
		
		// Page and filter are stored before the reply arrives, so that paging clicks and the page
		// dialog reuse them.
		mLegionInfoPage = page;
		mEventType = type;
		
		EventListMessageReq req = new EventListMessageReq();
		req.setCurPageSize(page);
		// Event class is fixed at 2 for this screen, and the object id is the player's current
		// country from ModelLiege.
		req.setEventClass((short) 2);
		req.setEventType((short) type);
		req.setObjectId(ModelLiege.getInstance().getCountryId());
		sendAndWait(req);
		mCreatLegion.setVisibility(View.GONE);
		showLegionThreeBtn();

	}

	/**
	 * Asks whether the player is in a legion; the handler shows the corps list when a
	 * CorpsListMessageResp arrives and the legion details when a CorpsInfoMessageResp arrives.
	 */
	private void getLegionInfo(int page) {
		mBtnOnClickType = 4;
		mLegionInfoPage = page;

		// The shared legion adapter gets this activity as context before any list response is
		// bound to it.
		LegionMessageAdapter.getInstance().setContext(this);

		IsJoinCorpsMessageReq req = new IsJoinCorpsMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setCountryId(mCountryID);
		req.setCurPageSize(page);
		sendAndWait(req);
	}
	
	/**
	 * Requests a page of the corps list without the membership check; it is used only for paging
	 * inside the legion tab.
	 */
	private void loadPage(int page){
		CorpsListMessageReq req = new CorpsListMessageReq();
		req.setCountryId(mCountryID);
		req.setCurPageSize(page);
		sendAndWait(req);
	}

	/**
	 * Shows the three left buttons used by the paged tabs (trends and legion list) and hides the
	 * two extra wrappers.
	 */
	private void showLegionThreeBtn() {
		((RelativeLayout) findViewById(R.id.more_wrapper)).setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.more1_wrapper)).setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.btnLeft1_wrapper)).setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.btnLeft2_wrapper)).setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.btnLeft_wrapper)).setVisibility(View.VISIBLE);
	}
	
	/**
	 * The reverse of showLegionThreeBtn: hides the paging group and shows the two extra wrappers,
	 * which the caller may hide again.
	 */
	private void dismissLegionThreeBtn() {
		((RelativeLayout) findViewById(R.id.more_wrapper))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.more1_wrapper))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.btnLeft1_wrapper))
				.setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.btnLeft2_wrapper))
				.setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.btnLeft_wrapper))
				.setVisibility(View.GONE);
	}

	/**
	 * Dispatches on the response class; each branch redraws its own tab, and some branches check
	 * mBtnOnClickType so that a late reply does not reload a tab the user has left.
	 */
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are dropped here, so a failed request leaves the current
		// panel unchanged.
		if (responseOK(msg)) {
			if (msg instanceof CountryMessageResp) {
				CountryMessageResp resp = (CountryMessageResp) msg;		
				updataCountrySummarizeInfo(resp);
			} else if (msg instanceof CountryPersonalInfoMessageResp) {
				// Resp and lLeftTime are stored before redrawing because onTick rebuilds the rows
				// from them on every tick.
				Resp = (CountryPersonalInfoMessageResp) msg;	

				lLeftTime = Resp.getVoteLeftTimes();
				updataPersonInfo(Resp,Resp.getVoteLeftTimes());
			} else if (msg instanceof CountryTreasuryMessageResp) {
				updataNationalTreasury((CountryTreasuryMessageResp) msg);
			} else if (msg instanceof CorpsListMessageResp) {
				CorpsListMessageResp resp = (CorpsListMessageResp) msg;
				// A join flag of 1 on a corps list means the player is not in a legion; any other
				// value leaves the screen unchanged.
				if (resp.getIsJoinCorpsReq()== 1) {
					mHaveLegion = false;
					getContentPannel().removeAllViews();
					getContentPannel().addView(list, MATCH_MATCH);					
					list.setAdapter(LegionMessageAdapter.getInstance());
					// The list is registered with the shared adapter and gets its own item
					// listener, which replaces the summary listener set by other tabs.
					LegionMessageAdapter.getInstance().addReferenceListView(list);
					list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Object item = parent.getItemAtPosition(position);
							// Integer items are skipped; any other item is cast to CorpsListInfo
							// and its corps id is passed to the application dialog under request
							// code 12.
							if (item instanceof Integer) {
							} else {								
								Intent intent = new Intent(MenuActivityCountry.this, DialogActivityApplicationForLegion.class) ;	
								intent.putExtra("legionID", ((CorpsListInfo) item).getCorpsId()) ;

								startActivityForResult(intent, 12) ;
							}
						}
					});
					showLegionThreeBtn();
					mCreatLegion.setText("\u521b\u5efa\n\u519b\u56e2");
					mCreatLegion.setVisibility(View.VISIBLE);
					mCreatLegion.setOnClickListener(this);

					// Page text is shown as current/total, for example "2/5", and paging uses
					// these same two fields.
					mLegionTotalPage = resp.getTotalPageSize();
					mLegionInfoPage = resp.getCurPageSize();
					String text = ""
								+ Integer.toString(mLegionInfoPage) + "/"
								+ Integer.toString(mLegionTotalPage);
					pageTextBtn.setText(text);
					
				}						
			} else if (msg instanceof CorpsInfoMessageResp) {
				CorpsInfoMessageResp resp = (CorpsInfoMessageResp) msg;
				
				// The create button is hidden for every corps info reply; only a join flag of 1
				// switches to the joined-legion view.
				mCreatLegion.setVisibility(View.GONE);
				if (resp.getIsJoinCorpsReq() == 1) {
					mHaveLegion = true;
					dismissLegionThreeBtn();
					// Stored before drawing so that a later disband or leave confirmation targets
					// this corps.
					LEGION_ID = resp.getCorpsId();
					updataLegionInfoView(resp);
				}
			} else if (msg instanceof CorpsLeaveMessageResp) {
				Toast.makeText(this, "\u6210\u529f\u79bb\u5f00\u519b\u56e2", Toast.LENGTH_SHORT).show();
				// After disbanding or leaving, the flag is cleared and page 1 of the legion tab is
				// requested again, which brings up the corps list.
				mHaveLegion = false;
				getLegionInfo(1);
			} else if (msg instanceof CorpsRemoveMessageResp) {
				Toast.makeText(this, "\u6210\u529f\u89e3\u6563\u519b\u56e2", Toast.LENGTH_SHORT).show();
				mHaveLegion = false;
				getLegionInfo(1);
			} else if (msg instanceof EventListMessageResp){
				// Event replies are ignored until the trends view has been inflated by
				// getNationalDevelopmentsInfo.
				if(mCountryTrendsView != null){
					EventListMessageResp resp = (EventListMessageResp) msg ;
					mLegionTotalPage = resp.getTotalPageSize();
					mLegionInfoPage = resp.getCurPageSize();
					String text = ""
								+ Integer.toString(mLegionInfoPage) + "/"
								+ Integer.toString(mLegionTotalPage);
					pageTextBtn.setText(text);
					updataCountryTrendsInfo((EventListMessageResp) resp);
				}
			} else if (msg instanceof LiegeSalaryMessageResp){
				LiegeSalaryMessageResp resp = (LiegeSalaryMessageResp) msg ;
				alertMessage("\u60a8\u6210\u529f\u9886\u53d6" + resp.getCoinNum() + "\u94dc\u94b1\u548c" + resp.getFoodNum() + "\u7cae\u98df\u7684\u4ff8\u7984");
			} else if (msg instanceof CountryScienceListMessageResp){
				CountryScienceListMessageResp resp = (CountryScienceListMessageResp) msg ;
				// The technology view is created once and refilled from each list reply, then
				// placed as the only content.
				if(mCountryTechnology == null){
					mCountryTechnology = new CountryTechnologyView(this) ;
				}
				mCountryTechnology.initView(resp);
				getContentPannel().removeAllViews() ;
				getContentPannel().addView(mCountryTechnology, MATCH_MATCH) ;
			} else if (msg instanceof CountryScienceDetailMessageResp){
				showTecAndWar((CountryScienceDetailMessageResp)msg) ;
			} else if (msg instanceof CountryScienceContributeMessageResp) {
				Toast.makeText(this, "\u6350\u732e\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
				getCountryTechnolohyInfo();
			} else if (msg instanceof WarScienceListMessageResp){
				WarScienceListMessageResp resp = (WarScienceListMessageResp)msg ;
				if(mWarMobilizationView == null){
					mWarMobilizationView = new WarMobilizationView(this) ;
				}
				mWarMobilizationView.initView(resp);
				getContentPannel().removeAllViews() ;
				getContentPannel().addView(mWarMobilizationView, MATCH_MATCH) ;
			} else if (msg instanceof PropUseMessageResp){
				Toast.makeText(this, "\u64cd\u4f5c\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
				// After a prop use, the mobilization list is reloaded only if that tab is still
				// active.
				if(mBtnOnClickType == 6){
					getWarMobilizationInfo() ;
				}
			} else if (msg instanceof CorpsContributeMessageResp){
				// A legion contribution refreshes the legion tab only while it is the active tab.
				if(mBtnOnClickType == 4){
					getLegionInfo(1) ;
				}
			}
		}
	}

	/**
	 * Fills the coin and food totals, relabels the first left button for the requisition action
	 * that onClick runs on tab 2, and shows the treasury view.
	 */
	private void updataNationalTreasury(CountryTreasuryMessageResp resp){
		mNationalCoin.setText(setAttributeTextColor("\u94dc\u94b1", resp.getCoin() + ""));
		mNationalFood.setText(setAttributeTextColor("\u7cae\u98df", resp.getFood() + ""));
		mLeftBtn1.setText("\u5f81\u8c03\u5175\u9a6c");
		((RelativeLayout) findViewById(R.id.more_wrapper))
				.setVisibility(View.VISIBLE);
		getContentPannel().removeAllViews();
		getContentPannel().addView(mNationalTreasury, MATCH_MATCH);
	}
	
	/**
	 * Maps each event's content to an untagged row; an empty list becomes a single placeholder row
	 * so the list never shows blank.
	 */
	private void updataCountryTrendsInfo(EventListMessageResp resp){
		MixAdapter.ItemEventPair[] items = null;
		if(resp != null){
			List<EventListInfo> infos = resp.getEventListInfoList();
			
			if(infos.size() == 0){
				items = new MixAdapter.ItemEventPair[]{new MixAdapter.ItemEventPair("\u6ca1\u6709\u52a8\u6001\u4fe1\u606f")};
			}else{
				items = new MixAdapter.ItemEventPair[infos.size()];
				for (int i = 0; i < infos.size(); i++) {
					if(mEventType == 0){						 
						items[i] = new MixAdapter.ItemEventPair(
								infos.get(i).getEventContent());
					}else{
						items[i] = new MixAdapter.ItemEventPair(
								infos.get(i).getEventContent());
					}
				}
			}

			getContentPannel().removeAllViews();
			getContentPannel().addView(mCountryTrendsView, MATCH_MATCH);
			mCountrySummarizeAdapter = new MixAdapter(this, items);
			mEventList.setAdapter(mCountrySummarizeAdapter);
		}
	}
	
	/**
	 * Fills the header (name, scale, icon) and seven rows; the rank and member rows carry tags
	 * that open rank lists in onItemClick.
	 */
	private void updataCountrySummarizeInfo(CountryMessageResp resp) {
		MixAdapter.ItemEventPair[] items = null;
		if (resp != null) {
			mMenuCountryView.getmCountryName().setText(setTitle2TextStyle(resp.getCountryName()));
			mMenuCountryView.getmCountryScale().setText(setAttributeTextColor("\u56fd\u5bb6\u89c4\u6a21", resp.getSizeName()));
			
			 mCountryIcon.setImageResource((int)getIconDrawableByCode(resp.getCountryFaceId().shortValue()));
			 mCountryIcon.invalidate();
			
			mCreatLegion.setVisibility(View.VISIBLE);
			// Efficiency is divided by 10000.0 before the percent sign, so a raw value of 123456
			// is shown as 12.3456%.
			items = new MixAdapter.ItemEventPair[] {
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u56fd\u90fd",
							resp.getCityName())),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u56fd\u738b",
							resp.getKingName())),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u6548\u7387",
							resp.getEfficiency()/10000.0 + "%")),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u6392\u540d",
							resp.getTopSort() + ""), TOP_SORT),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u57ce\u6c60\u6570",
							resp.getCityNum() + "/" + resp.getTotalCityNum()
							)),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u6210\u5458",
							resp.getLiegeNum() + ""), LIEGE_NUM),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u79d1\u6280\u7b49\u7ea7",
							resp.getCounScienceRank() + "")),

			};
			// The first left button is shown only when the player's name equals the king's name,
			// and then opens the official appointment dialog through onClick on tab 0.
			String name = ModelLiege.getInstance().getLiegeName();
			if (name.equals(resp.getKingName())) {
				((RelativeLayout) findViewById(R.id.more_wrapper))
						.setVisibility(View.VISIBLE);
				mLeftBtn1.setText("\u5c01\u5b98");
			} else {
				((RelativeLayout) findViewById(R.id.more_wrapper))
						.setVisibility(View.INVISIBLE);
			}
			getContentPannel().removeAllViews();
			getContentPannel().addView(list, MATCH_MATCH);
			mCountrySummarizeAdapter = new MixAdapter(this, items);
			list.setAdapter(mCountrySummarizeAdapter);
			list.setOnItemClickListener(this);
		}
	}

	/**
	 * Shows official name, achievement, contribution and remaining election time, and relabels the
	 * first left button as the salary action used on tab 1.
	 */
	private void updataPersonInfo(CountryPersonalInfoMessageResp resp, long leftTime) {
		if (resp != null) {
			mLeftBtn1.setText("\u9886\u53d6\u4ff8\u7984");
			((RelativeLayout) findViewById(R.id.more_wrapper))
					.setVisibility(View.VISIBLE);
			MixAdapter.ItemEventPair[] items = {
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u5b98\u804c",
							resp.getOfficialName())),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u6218\u529f",
							resp.getAchieve() + ""), ACHIEVE),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString("\u8d21\u732e",
							resp.getContribution() + ""), CONTRIBUTION),
					new MixAdapter.ItemEventPair(setAttributeTextColorToString(
							"\u4e0b\u4e00\u8f6e\u5b98\u5458\u9009\u4e3e", secToString((int)leftTime))) };
			getContentPannel().removeAllViews();
			getContentPannel().addView(list, MATCH_MATCH);
			mCountrySummarizeAdapter = new MixAdapter(this, items);
			list.setAdapter(mCountrySummarizeAdapter);
			list.setOnItemClickListener(this);
		}
	}

	private void updataLegionInfoView(CorpsInfoMessageResp resp) {
		if (resp != null) {
			
			mLeftBtn1.setText("\u8fdb\u5165\u519b\u56e2");
			
			// The head name decides both the second button's label and isOwnLegion, so the label
			// and the confirmation chosen in onClick always agree.
			if(ModelLiege.getInstance().getLiegeName().equals(resp.getHeadLiegeName())){
				mLeftBtn2.setText("\u89e3\u6563\u519b\u56e2");
			}else{
				mLeftBtn2.setText("\u79bb\u5f00\u519b\u56e2");
			}
			
			if(ModelLiege.getInstance().getLiegeName().equals(resp.getHeadLiegeName())){
				isOwnLegion = true;
			}else{
				isOwnLegion = false;
			}
			getContentPannel().removeAllViews();
			getContentPannel().addView(mLegionInfoView, MATCH_MATCH);
			// Members and contribution are shown as value/limit; the contribution string also
			// carries a currency suffix.
			mLegionInfoView.setInfo(resp.getCorpsName(),
					resp.getHeadLiegeName(), Integer.toString(resp.getRank()),
					Integer.toString(resp.getMembersNum()) + "/"
							+ Integer.toString(resp.getMembersLimit()),
					Integer.toString(resp.getAchieve()),
					Integer.toString(resp.getContribution()) + "/"
							+ Integer.toString(resp.getContributionLimit())
							+ "\u94dc\u94b1", Integer.toString(resp.getWorldSort()),
							Integer.toString(resp.getCountrySort()));

		}
	}

	/**
	 * Called with the clicked science id and the list reply it came from; type 0 in the detail
	 * request means country science and type 1 means war science. Ids that are not Short are
	 * ignored.
	 */
	public void imageClick(Object type, Message msg) {
		if (msg instanceof CountryScienceListMessageResp){
			if (type instanceof Short){
				CountryScienceDetailMessageReq req = new CountryScienceDetailMessageReq() ;
				req.setCountryId(mCountryID);
				req.setScienceId((Short)type) ;
				req.setType((short)0) ;
				sendAndWait(req);
			}	
		} else if (msg instanceof WarScienceListMessageResp){
			if (type instanceof Short){
				CountryScienceDetailMessageReq req = new CountryScienceDetailMessageReq() ;
				req.setCountryId(mCountryID);
				req.setScienceId((Short)type) ;
				req.setType((short)1) ;
				sendAndWait(req);
			}
		}
	}

	public void showToast(){
		Toast.makeText(this, "\u72b6\u6001\u5df2\u5f00\u542f\uff01", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Fills the detail dialog from the reply; mBtnOnClickType chooses the title and description (5
	 * for technology, anything else for mobilization) and, on confirm, which request is sent.
	 */
	private void showTecAndWar(final CountryScienceDetailMessageResp resp){
		
		// Built once and reused; cancel only dismisses it, while a confirmed amount nulls it so
		// the next call builds a new one.
		if (tecAndWar == null) {
			tecAndWar = new Dialog(MenuActivityCountry.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			tecAndWar.setContentView(R.layout.dialog_country_technology_detial_layout);
		} 
		ImageView im = (ImageView)tecAndWar.findViewById(R.id.shoppropid);
		TextView t = (TextView)tecAndWar.findViewById(R.id.title);
		final EditText edit = (EditText)tecAndWar.findViewById(R.id.coin);
		final TextView gongxian = (TextView)tecAndWar.findViewById(R.id.gongxian);
		DelayButton cancle = (DelayButton)tecAndWar.findViewById(R.id.cancel);
		// Cancel clears the amount and the preview so a reused dialog opens empty.
		cancle.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if (tecAndWar != null) {
					edit.setText("");
					gongxian.setText("");
					tecAndWar.dismiss();
				}
			}
			
		});
		TextView name = (TextView)tecAndWar.findViewById(R.id.propname);
		TextView shuoming = (TextView)tecAndWar.findViewById(R.id.propdesc);
		TextView needCoin = (TextView)tecAndWar.findViewById(R.id.open_condition);
		ProgressBar bar = (ProgressBar)tecAndWar.findViewById(R.id.progress_id);
		DelayButton sure = (DelayButton)tecAndWar.findViewById(R.id.btn);
		
		im.setImageResource((int)getIconDrawableByCode(resp.getScienceFaceId()));
		name.setText(resp.getScienceName());
		if (mBtnOnClickType == 5){
			t.setText("\u5347\u7ea7\u79d1\u6280");
			shuoming.setText(setAttributeTextColor("\u7b49\u7ea7", resp.getScienceRank() + "<br>" + resp.getMemo())) ;
		} else {
			t.setText("\u5f00\u542f\u52a8\u5458");
			shuoming.setText(resp.getMemo()) ;
		}
		
		needCoin.setText(setAttributeTextColor("\u6240\u9700\u94dc\u94b1" , resp.getNextNeedCoin() + ""));
		// The bar's maximum is the coin limit and its progress is the current coin total.
		bar.setMax(resp.getCoinLimit());
		bar.setProgress(resp.getCurCoinNum());
		edit.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			// Shows the contribution gained for the entered coin amount (one point per 1000 coins)
			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				try {
					// Trace: "25000000" gives 25000, which is above 10000, so "2W" is shown with
					// the suffix because 25000 % 10000 is 5000; "5000" gives 5; exactly 10000
					// stays "10000". Text that does not parse leaves the preview unchanged.
					int num = Integer.valueOf(text) / 1000;
					String string = "";
					if (num > 10000) {
						string = new StringBuilder().append(num / 10000)
								.append("W").toString();
						if (num % 10000 != 0) {
							string = new StringBuilder().append(string)
									.append("\u591a").toString();
						}
					} else {
						string = new StringBuilder().append(num).toString();
					}
					gongxian.setText(string);
				} catch (Exception e) {

				}
			}
			
		});
		sure.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String text = edit.getText().toString();
				// Non-numeric or out-of-range input throws from Integer.valueOf and is shown as an
				// input-error toast; zero and negative amounts get their own toast.
				try {
					int num = Integer.valueOf(text);
					if (num <= 0) {
						Toast.makeText(MenuActivityCountry.this, "\u6350\u732e\u94dc\u94b1\u6570\u4e0d\u80fd\u5c0f\u4e8e0\uff01",
								Toast.LENGTH_SHORT).show();
					} else {
						edit.setText("");
						gongxian.setText("");
						tecAndWar.dismiss();
						// Nulling the dialog after dismiss makes the next detail reply build a new
						// dialog.
						tecAndWar = null;
						if (mBtnOnClickType == 5) {
							CountryScienceContributeMessageReq req = new CountryScienceContributeMessageReq() ;
							req.setLiegeId(RtUserData.getLiegeId());
							req.setScienceId(resp.getScienceId());
							req.setCoinNum(num);
							sendAndWait(req) ;
						} else if (mBtnOnClickType == 6) {
							PropUseMessageReq req = new PropUseMessageReq() ;
							req.setLiegeId(RtUserData.getLiegeId());
							req.setObjectId(mCountryID);
							req.setPropId(resp.getScienceId());
							req.setType((short) 1);
							req.setModuleType((short) 0x14);
							req.setUserNum(num);
							sendAndWait(req);
						}
					}
				} catch (Exception e) {
					Toast.makeText(MenuActivityCountry.this, "\u6350\u732e\u94dc\u94b1\u6570\u9519\u8bef\uff0c\u8bf7\u91cd\u8f93\uff01",
							Toast.LENGTH_SHORT).show();
				}
			}

		});

		tecAndWar.show();
	}
	
	/**
	 * Request 1 comes from the disband confirmation and 2 from the leave confirmation in onClick;
	 * both act on LEGION_ID for this liege.
	 */
	@Override
	protected void onConfirm(int request) {
		if(request == 1){
			CorpsRemoveMessageReq req = new CorpsRemoveMessageReq();
			req.setCorpsId(LEGION_ID);
			req.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(req);
		}else if(request == 2){
			CorpsLeaveMessageReq req = new CorpsLeaveMessageReq();
			req.setCorpsId(LEGION_ID);
			req.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(req);
		}
	}

	/**
	 * Handles every click routed to this activity; the shared buttons act according to
	 * mBtnOnClickType.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every view that calls this listener is read as a TextView to compare its label.
		TextView tView = (TextView) v;
		// This label is the one updataLegionInfoView gives mLeftBtn1, so it is checked before the
		// id switch, which would otherwise treat the same button as newbtn_withpage.
		if (tView.getText().toString().equals("\u8fdb\u5165\u519b\u56e2")) {
			Intent intent = new Intent(this, MenuActivityJuntuan.class);
			intent.putExtra("item", 1);
			startActivityForResult(intent, 11);
		} else {
			switch (v.getId()) {
			case R.id.pageup:
				// Paging acts only on tabs 4 and 3 and stays in range: page 1 cannot go up, and
				// page 3 of 3 cannot go down.
				if (mBtnOnClickType == 4) {
					if(mLegionInfoPage > 1){
						mLegionInfoPage--;
						loadPage(mLegionInfoPage);
					}
				}else if(mBtnOnClickType == 3){
					if(mLegionInfoPage>1){
						mLegionInfoPage--;
						getNationalDevelopmentsInfo(mEventType, mLegionInfoPage);
					}
				}
				break;
			case R.id.pagenum:
				setupEditDialog();
				break;
			case R.id.pagedown:
				if (mBtnOnClickType == 4) {
					if(mLegionInfoPage<mLegionTotalPage){
						mLegionInfoPage++;	
						loadPage(mLegionInfoPage);
					}
				}else if(mBtnOnClickType == 3){
					if(mLegionInfoPage<mLegionTotalPage){					
						mLegionInfoPage++;
						getNationalDevelopmentsInfo(mEventType, mLegionInfoPage);
					}
				}
				break;
			case R.id.newbtn_withpage:
			{
				// The first left button runs a different action on each tab: salary on 1, the
				// requisition dialog on 2, the appointment dialog on 0; other tabs do nothing.
				if(mBtnOnClickType == 1){
					LiegeSalaryMessageReq req = new LiegeSalaryMessageReq() ;
					req.setLiegeId(RtUserData.getLiegeId());
					sendAndWait(req);
				}else if(mBtnOnClickType == 2){
					Log.i("tan", "\u70b9\u51fb\u5230\u5f81\u8c03\u5175\u9a6c\u4e86");
					Intent intent = new Intent(this,
							DialogActivityCountryRequisitionHorses.class);
					startActivity(intent);
				}else if(mBtnOnClickType == 0){
					Intent intent = new Intent(this, DialogActivityFengGuan.class) ;
					startActivityForResult(intent, RE_FENGGUAN);
				}
			}
				break;
			case R.id.country_trends_war_btn:
				changeTabBg(1);
				getNationalDevelopmentsInfo(0, 1);
				break;
			case R.id.country_trends_thing_btn:
				changeTabBg(2);				
				getNationalDevelopmentsInfo(1, 1);
				break;
			case R.id.country_creat_legion:{
				// On the summary tab this button changes country; on any other tab it opens legion
				// creation.
				if(mBtnOnClickType == 0){
					Intent intent = new Intent(this, DialogActivityReSelectCountry.class) ;
					startActivityForResult(intent, RE_SELECT_COUNTRY);
				}else{
					Intent intent = new Intent(this,
							DialogActivityCreatLegion.class);
					startActivityForResult(intent, creat_legion_succeed);
				}
				break;}
			case R.id.country_ask_for_re:{
				Intent intent2 = new Intent(this,
						DialogActivityNationApplyForResource.class);
				intent2.putExtra("type", 1);
				startActivityForResult(intent2, APPLY_FOR_RESOURCE);
				break;
			}
			case R.id.country_donate_re:{
				Intent i = new Intent(this,
						DialogActivityCountribRes.class);
				startActivityForResult(i, CONTRIBULATION_RESOUSE);
				break;
			}
			case R.id.country_gold_con:{
				Intent intent3 = new Intent(this,
						DialogActivityNationApplyForResource.class);
				intent3.putExtra("type", 2);
				startActivityForResult(intent3, APPLY_FOR_RESOURCE);
				break;
			}	
			// Only a player in a legion gets a confirmation; isOwnLegion chooses disband (request
			// 1) or leave (request 2), which onConfirm receives.
			case R.id.newbtn1_withpage:
				if(mHaveLegion){
					if(isOwnLegion){
						confirmDialog("\u786e\u5b9a\u89e3\u6563\u519b\u56e2\uff1f", 1);
					}else{
						confirmDialog("\u786e\u5b9a\u79bb\u5f00\u519b\u56e2\uff1f", 2);
					}
				}
				break;	
				
			}
		}
	}
	  
	/**
	 * Type 1 marks the first trends button as pressed and the second as released; any other value
	 * does the reverse.
	 */
	private void changeTabBg(int type){
		if(type == 1){
			mWarBtn.setBackgroundResource(R.drawable.activity_wujiang_tab_down);
			mThingBtn.setBackgroundResource(R.drawable.activity_wujiang_tab_up);
		}else{
			mWarBtn.setBackgroundResource(R.drawable.activity_wujiang_tab_up);
			mThingBtn.setBackgroundResource(R.drawable.activity_wujiang_tab_down);
		}
	}
	
	/**
	 * Only RESULT_OK replies act; each code reloads the tab it affects, and the country change and
	 * appointment dialogs close this activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data) ;
		if (resultCode == RESULT_OK){
			switch(requestCode){
				case APPLY_FOR_RESOURCE:
					getExchequerInfo();
				break;
				case creat_legion_succeed:
					getLegionInfo(1);
				break;
				// Code 11 comes from the joined-legion screen; the flag is cleared before the
				// legion tab reloads and a new legion response sets it again.
				case 11:
					mHaveLegion = false ;
					getLegionInfo(1);
				break;
				case 12:
					getLegionInfo(1);
				break;
				case CONTRIBULATION_RESOUSE:
						getExchequerInfo();
				break;
				case RE_SELECT_COUNTRY:
						finish();
				break;
				case RE_FENGGUAN:
						finish();
				break;
				}
		}
	}
	
	/**
	 * Builds a new page-number dialog on each call; the hint shows the range 1 to
	 * mLegionTotalPage.
	 */
	private void setupEditDialog() {
		editPageDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		editPageDialog.setContentView(R.layout.common_input_pagenum);
		DelayButton btnCancel = (DelayButton) editPageDialog.findViewById(R.id.cancel);
		DelayButton sure = (DelayButton) editPageDialog.findViewById(R.id.ok);

		final EditText editText = ((EditText) editPageDialog
				.findViewById(R.id.page_range));

		editText.setHint("\u8bf7\u8f93\u51651\uff5e" + mLegionTotalPage + "\u7684\u6570\u5b57");
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				editPageDialog.dismiss();

			}
		});
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				String value = editText.getText().toString();
				try {
					int num = Integer.parseInt(value);
					// Trace with 5 pages: 7 or 0 shows the range toast and keeps the dialog open;
					// "abc" throws and shows the format toast.
					if (num <= 0 || num > mLegionTotalPage) {
						Toast.makeText(MenuActivityCountry.this,
								"\u8bf7\u8f93\u51651\uff5e" + mLegionTotalPage, Toast.LENGTH_SHORT)
								.show();
					} else {
						// A valid page is loaded only on tabs 4 and 3; on other tabs the dialog
						// still clears and closes.
						if(mBtnOnClickType == 4){
							mLegionInfoPage = num ;
							loadPage(mLegionInfoPage);
						}else if(mBtnOnClickType == 3){
							mLegionInfoPage = num;
							getNationalDevelopmentsInfo(mEventType, mLegionInfoPage);
						}
						editText.setText("");
						editPageDialog.dismiss();
					}
				} catch (Exception e) {
					Toast.makeText(MenuActivityCountry.this,
							"\u683c\u5f0f\u6709\u8bef", Toast.LENGTH_SHORT).show();
				}
			}
		});

		editPageDialog.show();
	}

	/**
	 * Rows built with a tag open the rank list with that tag as the "type" extra; untagged rows
	 * match no case and do nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		MixAdapter.ItemEventPair pair = (MixAdapter.ItemEventPair) arg0.getItemAtPosition(
				arg2);	
        Intent intent;
		switch (pair.event){
		case TOP_SORT:
        	intent = new Intent(this, DialogActivityCountryRankList.class) ;
        	intent.putExtra("type", 1) ;
        	startActivity(intent) ;			        	   			
			break;
		case ACHIEVE:
        	intent = new Intent(this, DialogActivityCountryRankList.class) ;
        	intent.putExtra("type", 8) ;
        	startActivity(intent) ;			        	   			
			break;
		case CONTRIBUTION:
        	intent = new Intent(this, DialogActivityCountryRankList.class) ;
        	intent.putExtra("type", 6) ;
        	startActivity(intent) ;			        	   			
			break;	
		case LIEGE_NUM:
        	intent = new Intent(this, DialogActivityCountryRankList.class) ;
        	intent.putExtra("type", 2) ;
        	startActivity(intent) ;			         		
			break;			
		}				
	}
	
	/**
	 * Both dialogs are dismissed before super.onDestroy so that neither stays attached to the
	 * destroyed activity's window.
	 */
	@Override
	protected void onDestroy() {
		if (tecAndWar != null) {
			tecAndWar.dismiss();
			tecAndWar = null;
		}
		if (editPageDialog != null) {
			editPageDialog.dismiss();
			editPageDialog = null;
		}
		super.onDestroy();
	}

}
