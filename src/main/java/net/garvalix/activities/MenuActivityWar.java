/*
 * Builds a military menu screen with eight tabs that share one list, one info panel and one row of
 * bottom buttons. Each tab handler sets mType, binds a singleton adapter to the list and calls
 * loadPage, which sends the request for that type. onRemoteMessageReceive then lays out the info
 * text and buttons for the response, mostly only if mType still matches. Button clicks and list
 * item clicks open dialog activities under request codes. onActivityResult then reloads the
 * current type, refreshes mManorInfo, or finishes the screen. mType, the paging counters,
 * mManorInfo and applyId/corpsId are the state these paths share.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.ChapterInfo;
import com.garvalix.common.fight.po.CrossServiceBattlefieldInfo;
import com.garvalix.common.fight.po.SourceInfo;
import com.garvalix.common.fight.po.StationInfo;
import com.garvalix.common.fight.vo.ChapterListMessageReq;
import com.garvalix.common.fight.vo.ChapterListMessageResp;
import com.garvalix.common.fight.vo.CompeteGeneralListMessageReq;
import com.garvalix.common.fight.vo.CompeteGeneralListMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDispMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsDispMessageResp;
import com.garvalix.common.fight.vo.CrossServiceBattlefieldMessageReq;
import com.garvalix.common.fight.vo.CrossServiceBattlefieldMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightApplyMessageReq;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightApplyMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageReq;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageResp;
import com.garvalix.common.fight.vo.DispatchManorListMessageReq;
import com.garvalix.common.fight.vo.DispatchManorListMessageResp;
import com.garvalix.common.fight.vo.SourceListMessageReq;
import com.garvalix.common.fight.vo.SourceListMessageResp;
import com.garvalix.common.fight.vo.StationListMessageReq;
import com.garvalix.common.fight.vo.StationListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.vo.ManorListMessageReq;
import com.garvalix.common.vo.ManorListMessageResp;

import java.util.List;

import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.CrusadeBanditAdapter;
import net.garvalix.adapter.DispatchManorListMessageAdapter;
import net.garvalix.adapter.FightCorpsMessageLiegeAdapter;
import net.garvalix.adapter.FightCorpsMessageSelLiegeAdapter;
import net.garvalix.adapter.FirstBzzsAdapter;
import net.garvalix.adapter.FirstTxwsAdapter;
import net.garvalix.adapter.FuBenMessageAdater;
import net.garvalix.adapter.ManorListMessageAdapterOtherLiege;
import net.garvalix.adapter.SourceListMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.dialog.VerificationDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.data.MemCache;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.MenuWarView;

public class MenuActivityWar extends MenuActivityBase implements OnItemClickListener {
	public static final boolean enable_ticker = true;
	
	/**
	 * Created only in the gift-reward branch of onRemoteMessageReceive; kept in a field so
	 * onDestroy can dismiss it.
	 */
	DialogEvildoer evildoer;

	private ButtonListView tabsButtons;
	private TextView infoTextView;
	private ListView list;
	private DelayButton moreBtn;
	private DelayButton moreBtn1;
	private DelayButton upBtn;
	private DelayButton dowmBtn;

	private TextView pageNum;

	private DelayButton upInfoBtn;

	/**
	 * Set from the size of the last CompeteGeneralListMessageResp list; the challenge buttons for
	 * types 7 and 8 refuse to open while it is false.
	 */
	boolean haveList = false;
	
	private RelativeLayout moreLayout;
	private RelativeLayout moreLayout1;
	private RelativeLayout upLayout;
	private RelativeLayout downLayout;
	private RelativeLayout pageLayout;

	/**
	 * -2 means no battlefield response has set it yet; onTick leaves the time text alone in that
	 * case. Otherwise it holds the remaining seconds from info.getRemainderTime().
	 */
	private int mFightTime = -2;
	/**
	 * Values used below: 1 bandits, 2 resources, 3 dispatch, 4 garrison, 5 chapter list, 6
	 * cross-server corps, 7 and 8 the two compete lists. Late responses are matched against it.
	 */
	private int mType;   // 当前页面类型
	/**
	 * Taken from each paged response; the page dialog and the page-down button use it as the upper
	 * bound.
	 */
	private int mTotalPage = 0;
	/**
	 * 1-based. loadPage sets it before the request goes out, so it tracks the requested page, not
	 * the confirmed one.
	 */
	private int mCurPage = 0;
	/**
	 * Both come from the last CrossServiceBattlefieldInfo. A non-zero applyId makes the main corps
	 * button pick generals instead of sending a new apply request.
	 */
	private int applyId = 0;
	private int corpsId = 0;
	private String titleString;
	private Dialog editPageDialog;
	
	private VerificationDialog veriDialog;

	/**
	 * The origin manor passed to every pick-general and detail dialog. It starts from ModelManor
	 * in onCreate and is replaced when a dialog returns a non-zero manorId and a non-null
	 * manorName.
	 */
	private ManorInfo mManorInfo;

	private LinearLayout kuafu_layout;// 跨服战（天下无双、百战之师）面板
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private DelayButton chakanBtn;

	private List loginsGenerals;

	// 军团战面板
	private RelativeLayout upFightCorpsView;
	private TextView fightCorpsFlag;
	private TextView corpsName;
	private TextView pensonNum;
	private DelayButton mFightCorpsManage;
	private TextView fightTime;

	/**
	 * Inflated once and swapped into the content panel when the player's corps is not yet in the
	 * fight.
	 */
	private View mFightCorpsView;

	private ImageView mIcon;

	private ImageView mCountryIcon;
	/**
	 * Request codes for the rank and rival dialogs; a RESULT_OK from either finishes this screen.
	 */
	public static final int CHAKAN_ZHANGDOU = 1113;
	public static final int CHAKAN_PAIHANG = 1114;
	/**
	 * These constants serve both as mType values and as request codes. For example, FINISH_THIS is
	 * type 6 in loadPage and also the code whose OK result calls finish().
	 */
	private static final int FINISH_THIS = 6;
	private static final int CHANGE_MANOR = 3;
	private static final int TAOFA_SHANZEI = 5;
	private static final int CORPS_SEL_LIEGE = 7;
	private static final int CORPS_COMBAT_TEAM = 8;
	private static final int CORPS_SHENQING = 12;

	MenuWarView m_locRootView;
	/**
	 * True only between updateFightCorps and the next changeGridContentPanel; it tells that method
	 * the content panel holds the corps view and must be rebuilt with the list.
	 */
	private boolean corpsPageFlag;

	/**
	 * The tab listener matches a clicked button's text against these entries by index, so
	 * reordering or renaming them changes which handler runs.
	 */
	private static final String[] tabsTexts = { "讨伐山贼", "抢资源点", "武将派遣",
			"封地驻防", "无损副本", "跨服战场", "天下无双", "百战之师" };

	@Override
	protected void addContentView() {
		// Runs before the rest of onCreate, because onCreate uses the buttons found here.
		m_locRootView = new MenuWarView(this);
		setContentView(m_locRootView);
		tabsButtons = new ButtonListView(this);
		tabsButtons.addBtns(this, tabsTexts, tabsListener);
		getTitleView().setText("军事");
		getLeftPannel().addView(tabsButtons, MATCH_MATCH);

		upInfoBtn = (DelayButton) findViewById(R.id.menu_btn);
		infoTextView = (TextView) findViewById(R.id.announcement);
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(this);
		moreBtn = (DelayButton) findViewById(R.id.newbtn_withpage);
		moreBtn1 = (DelayButton) findViewById(R.id.newbtn1_withpage);
		upBtn = (DelayButton) findViewById(R.id.pageup);
		dowmBtn = (DelayButton) findViewById(R.id.pagedown);
		pageNum = (TextView) findViewById(R.id.pagenum);
		// Tapping the page label opens the jump-to-page dialog through onClick.
		pageNum.setOnClickListener(this);

		// Kept detached here; the compete-list responses attach it to the info panel, and
		// changeGridContentPanel removes it again.
		kuafu_layout = (LinearLayout) View.inflate(this,
				R.layout.act_challenge_main_pannel, null);
		text1 = (TextView) kuafu_layout.findViewById(R.id.GenernalName4);
		text2 = (TextView) kuafu_layout.findViewById(R.id.kuafu_Introduction);
		text3 = (TextView) kuafu_layout.findViewById(R.id.pleaseselect);
		chakanBtn = (DelayButton) kuafu_layout.findViewById(R.id.chakanpaihan);

		chakanBtn.setOnClickListener(this);

		moreLayout = (RelativeLayout) findViewById(R.id.more_wrapper);
		moreLayout1 = (RelativeLayout) findViewById(R.id.more1_wrapper);
		upLayout = (RelativeLayout) findViewById(R.id.btnLeft1_wrapper);
		downLayout = (RelativeLayout) findViewById(R.id.btnLeft_wrapper);
		pageLayout = (RelativeLayout) findViewById(R.id.btnLeft2_wrapper);

		// 跨服战创建面板
		mFightCorpsView = (View) View.inflate(this,
				R.layout.fight_corps_apply_init_view, null);
		// 创建跨服上部信息面板
		setFightCorpsUpInfoPannel();
		// Must follow setFightCorpsUpInfoPannel, which both assigns this field and adds the view
		// to the info panel.
		upFightCorpsView.setVisibility(View.GONE);

		// Kept hidden until the first list response makes it visible.
		getInfoPannel().setVisibility(View.GONE);

	}

	private android.view.View.OnClickListener tabsListener = new View.OnClickListener() {

		public void onClick(View v) {
			// Every tab is a TextView, so its label decides the branch.
			String str = ((TextView) v).getText().toString();
		
			// 切换标签时隐藏跨服战上部面板
			hideFightCorpsView();
			
			// Tab 0 runs updateTaskStatus, which may close the screen in the "task.fight.done"
			// task state. Most other tabs just clear the guide mask. Tabs 4, 6 and 7 leave it for
			// the response handler.
			if (str.equals(tabsTexts[0])) {
				crusadeBandit();
				updateTaskStatus();
			} else if (str.equals(tabsTexts[1])) {
				grabResources();
				hideMask();
			} else if (str.equals(tabsTexts[2])) {
				generalsDispatch();
				hideMask();
			} else if (str.equals(tabsTexts[3])) {
				fiefGarrison();
				hideMask();
			} else if (str.equals(tabsTexts[4])) {
				// No hideMask here: onTick may draw a guide mask on the chapter list while the
				// task state asks for it.
				FuBenHandle();

			} else if (str.equals(tabsTexts[5])) {
				updateFightCorps();
				hideMask();
			} else if (str.equals(tabsTexts[6])) {// 天下无双
				Tianxiawushuang();
			} else if (str.equals(tabsTexts[7])) {// 百战之师
				Baizhanzhishi();
			}
		}
	};

	/**
	 * Registers the response types first, so the request sent by crusadeBandit below is answered
	 * through onRemoteMessageReceive.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(StationListMessageResp.class);
		observeMessageType(ManorListMessageResp.class);
		observeMessageType(SourceListMessageResp.class);
		observeMessageType(DispatchManorListMessageResp.class);
		observeMessageType(ContinueLoinsDispMessageResp.class);
		observeMessageType(ChapterListMessageResp.class);
		observeMessageType(CrossServiceBattlefieldMessageResp.class);
		observeMessageType(CrossServiceCorpsFightApplyMessageResp.class);
		observeMessageType(CrossServiceCorpsFightMessageResp.class);
		observeMessageType(CompeteGeneralListMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
		// These views are assigned in addContentView, which has to have run before this point.
		upBtn.setOnClickListener(this);
		dowmBtn.setOnClickListener(this);
		moreBtn.setOnClickListener(this);
		moreBtn1.setOnClickListener(this);
		upInfoBtn.setOnClickListener(this);
		// Opens on the bandit tab by default.
		crusadeBandit();
		// Seeds the origin manor from the current ModelManor; later dialog results can overwrite
		// it.
		mManorInfo = new ManorInfo();
		mManorInfo.setManorId(ModelManor.getInstane().getId());
		mManorInfo.setManorName(ModelManor.getInstane().getManorName());

		// Built once. Its hint shows mTotalPage as it stands now (still 0), so the pagenum click
		// rewrites the hint before each show.
		setupEditDialog();
	}

	/**
	 * The countdown runs only while mType is 6. For example, with mFightTime at 3, a tick sets it
	 * to 2 and shows secToString(2). At 0 nothing changes, and any negative value other than -2
	 * shows that registration has ended.
	 */
	protected void onTick() {
		if (mType == FINISH_THIS) {
			if (mFightTime < 0 && mFightTime != -2) {
				fightTime.setText("报名已结束");
			} else if (mFightTime > 0) {
				mFightTime--;
				fightTime.setText("剩余时间：" + secToString(mFightTime));
			}
		}
		//提示
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loser")  ){
			// Once the chapter tab has been opened, the mask targets the first chapter row; before
			// that it targets tab button 4. No code here sets inFuBen back to false.
			if(inFuBen){
				View v=list.getChildAt(0);
				if(v!=null){
					maskView(v, 3,"点击第一章" );
				}
			}else{
				View v=tabsButtons.getChildAt(4);
				if(v!=null){
					maskView(v, 2,"点击副本" );
				}
			}
		}else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.bandit")) {
			// The bandit guide masks the whole list view.
			final View v = findViewById(R.id.list);
			if (v != null) {
				maskView(v, 1,"讨伐山贼");
			}
		}
	}
	
	/**
	 * Uses type 5 (the TAOFA_SHANZEI constant), which loadPage maps to a chapter list request. It
	 * always starts at page 1.
	 */
	private void FuBenHandle() {
		inFuBen = true;
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(FuBenMessageAdater.getInstance());
		FuBenMessageAdater.getInstance().addReferenceListView(list);
		FuBenMessageAdater.getInstance().setContext(this);
		mType = TAOFA_SHANZEI;
		loadPage(mType, 1);
	}

	/**
	 * Reopens at the page the adapter last stored through loadPage, or page 1 if that value is not
	 * positive. So returning to this tab keeps the previous page.
	 */
	private void crusadeBandit() {
		mType = 1;
		list.setAdapter(CrusadeBanditAdapter.getInstance());
		CrusadeBanditAdapter.getInstance().addReferenceListView(list);
		CrusadeBanditAdapter.getInstance().setContext(this);
		loadPage(mType, (CrusadeBanditAdapter.getInstance().getPage()>0)?CrusadeBanditAdapter.getInstance().getPage():1);
	}

	private void grabResources() {
		mType = 2;
		list.setAdapter(SourceListMessageAdapter.getInstance());
		SourceListMessageAdapter.getInstance().addReferenceListView(list);
		SourceListMessageAdapter.getInstance().setContext(this);
		loadPage(mType, (SourceListMessageAdapter.getInstance().getPage()>0)?SourceListMessageAdapter.getInstance().getPage():1);
	}

	/**
	 * Single choice mode lets the main button read the checked manor through
	 * getCheckedItemPosition.
	 */
	private void generalsDispatch() {
		mType = CHANGE_MANOR;
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(DispatchManorListMessageAdapter.getInstance());
		DispatchManorListMessageAdapter.getInstance()
				.addReferenceListView(list);
		DispatchManorListMessageAdapter.getInstance().setContext(this);
		loadPage(mType, 1);
	}

	private void fiefGarrison() {
		mType = 4;
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(ManorListMessageAdapterOtherLiege.getInstance());
		ManorListMessageAdapterOtherLiege.getInstance().addReferenceListView(
				list);
		ManorListMessageAdapterOtherLiege.getInstance().setContext(this);
		loadPage(mType, 1);
	}

	private void fightCorpsLiege() {// 选择军团城池
		mType = FINISH_THIS;
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(FightCorpsMessageSelLiegeAdapter.getInstance());
		FightCorpsMessageSelLiegeAdapter.getInstance().addReferenceListView(
				list);
		FightCorpsMessageSelLiegeAdapter.getInstance().setContext(this);
	}

	/**
	 * Sets the adapter before mType so the list is bound when the response arrives. Type 7 sends a
	 * compete request with type 0.
	 */
	private void Tianxiawushuang() {// 天下无双
		list.setAdapter(FirstTxwsAdapter.getInstance());
		FirstTxwsAdapter.getInstance().addReferenceListView(list);
		FirstTxwsAdapter.getInstance().setContext(this);
		mType = 7;
		loadPage(mType, 1);
	}

	private void Baizhanzhishi() {// 百战之师
		list.setAdapter(FirstBzzsAdapter.getInstance());
		FirstBzzsAdapter.getInstance().addReferenceListView(list);
		FirstBzzsAdapter.getInstance().setContext(this);
		mType = 8;
		loadPage(mType, 1);
	}

	/**
	 * Dispatches on type, not on mType, though every caller passes mType or a literal that matches
	 * it. Types without a branch send nothing but still reset mCurPage.
	 */
	private void loadPage(int type, int page) {
		// Hides the second main button for every load; only the type 7/8 layout and the corps head
		// case show it again.
		moreLayout1.setVisibility(View.GONE);
		mCurPage = page;
		if (type == 1) {
			CrusadeBanditAdapter.getInstance().setPage(page);
			StationListMessageReq req = new StationListMessageReq();
			Integer manorId = ModelManor.getInstane().getId();
			req.setManorId(manorId);
			// The query fields get fixed values here, and the page number goes into the
			// curPageSize field.
			req.setRankQuery((short) 99);
			req.setCurPageSize(page);
			sendAndWait(req);
		} else if (type == 2) {
			SourceListMessageAdapter.getInstance().setPage(page);
			SourceListMessageReq req = new SourceListMessageReq();
			req.setManorId(ModelManor.getInstane().getId());
			req.setTypeQuery((short) 99);
			req.setRankQuery((short) 99);
			req.setCurPageSize(page);
			sendAndWait(req);
		} else if (type == 3) {
			DispatchManorListMessageReq req = new DispatchManorListMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setManorId(ModelManor.getInstane().getId());
			sendAndWait(req);
		} else if (type == 4) {// 城池列表
			ManorListMessageReq req = new ManorListMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(req);
		} else if (type == 5) {
			ChapterListMessageReq chapterReq = new ChapterListMessageReq();
			chapterReq.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(chapterReq);
		} else if (type == 6) {
			CrossServiceBattlefieldMessageReq req = new CrossServiceBattlefieldMessageReq();
			sendAndWait(req);
		} else if (type == 7) {
			CompeteGeneralListMessageReq req = new CompeteGeneralListMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			// Types 7 and 8 send the same request class and differ only in this type field, 0 or
			// 1.
			req.setType((short) 0);
			sendAndWait(req);
		} else if (type == 8) {
			CompeteGeneralListMessageReq req = new CompeteGeneralListMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setType((short) 1);
			sendAndWait(req);
		}
	}

	/**
	 * Called after every accepted response and when tab 0 is clicked. In the "task.fight.done"
	 * state it closes the screen, otherwise it clears the guide mask.
	 */
	@Override
	protected void updateTaskStatus() {// 任务系统的逻辑
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.done")) {
			finish();
		} else {
			hideMask();
		}
	}

	/**
	 * Dismisses the reward dialog first, so it is not left attached to a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		if(evildoer!=null){
			evildoer.dismiss();
		}
		super.onDestroy();

	}

	/**
	 * Each branch checks mType where it matters, so a slow response for a tab the player has
	 * already left does not redraw the panels.
	 */
	@Override
	public void onRemoteMessageReceive(Message msg) {
		
		// Failed responses are dropped before any panel changes and before the task check at the
		// end.
		if(!responseOK(msg)){
			return;
		}
		
		if (msg instanceof StationListMessageResp) {// 讨伐山贼
			// Bandit page response. The label reads current/total, for example "2/7", and the
			// paging buttons replace the main button.
			if (mType == 1) {
				changeGridContentPanel();
				StationListMessageResp resp = (StationListMessageResp) msg;
				mTotalPage = resp.getTotalPageSize();
				infoTextView
						.setText(setAttributeTextColor("注","讨伐山贼可以获取资源和道具奖励，并且有一定几率俘虏山贼将领，提升自身实力。"));
				String page = resp.getCurPageSize().toString() + "/"
						+ Integer.toString(mTotalPage);
				upInfoBtn.setText(R.string.continue_taofa);

				getInfoPannel().setVisibility(View.VISIBLE);
				upInfoBtn.setVisibility(View.VISIBLE);
				showThreeBtn(page);
			}
		} else if (msg instanceof GiftReceiveMessageResp) {
			// The reward dialog and the state change happen only in the "task.fight.done" state.
			// setState runs before the updateTaskStatus call at the end of this method.
			if (ModelSM.getTaskSM().getActiveStatePath()
					.equals("task.fight.done")) {
				String text="山贼的战斗信息可以在军情中查看，战斗结果可以查看战报。";
				evildoer = new DialogEvildoer(this, text);
				evildoer.show();
				GiftReceiveMessageResp resp = (GiftReceiveMessageResp) msg;
				showPackage(resp, this);
				ModelSM.getTaskSM().setState("task.battlefield.view");
			}
		} else if (msg instanceof SourceListMessageResp) {// 抢资源点
			// Resource page response, handled like the bandit page but with the info button
			// hidden.
			if (mType == 2) {
				changeGridContentPanel();
				getInfoPannel().setVisibility(View.VISIBLE);
				SourceListMessageResp resp = (SourceListMessageResp) msg;
				mTotalPage = resp.getTotalPageSize();
				infoTextView
						.setText(setAttributeTextColor("抢占资源", "攻占资源点可按时获取资源储量。"));
				String page = resp.getCurPageSize().toString() + "/"
						+ Integer.toString(mTotalPage);
				upInfoBtn.setVisibility(View.INVISIBLE);
				showThreeBtn(page);
			}
		} else if (msg instanceof ManorListMessageResp) {// 武将封地驻防
			if (mType == 4) {
				changeGridContentPanel();
				ManorListMessageResp resp = (ManorListMessageResp) msg;
				// Pre-checks the first manor so the garrison button has a target without a tap; an
				// empty list leaves nothing checked.
				if (resp.getManorInfoList().size() > 0) {
					list.setItemChecked(0, true);
				}
				getInfoPannel().setVisibility(View.VISIBLE);
				showTwoBtn("驻防");
				upInfoBtn.setVisibility(View.GONE);
				infoTextView.setText(setAttributeTextColor("出征封地", mManorInfo.getManorName()
						+ "(将武将驻防到其他自有的封地，驻防城池点击城池界面驻防按钮)"));
			}
		} else if (msg instanceof DispatchManorListMessageResp && mType == CHANGE_MANOR) {// 武将派遣
			// Dispatch list response, gated on mType in the else-if condition. It also checks the
			// first row when the list is not empty.
			changeGridContentPanel();
			getInfoPannel().setVisibility(View.VISIBLE);
			DispatchManorListMessageResp resp = (DispatchManorListMessageResp) msg;
			if (resp.getManorInfoList().size() > 0) {
				list.setItemChecked(0, true);
			}
			showTwoBtn("派遣");
			infoTextView.setText(setAttributeTextColor("出征封地", mManorInfo.getManorName()
					+ "\n" + "(将武将派遣到其他自有的封地)"));

			upInfoBtn.setVisibility(View.GONE);
		} else if (msg instanceof ContinueLoinsDispMessageResp) {
			ContinueLoinsDispMessageResp resp = (ContinueLoinsDispMessageResp) msg;
			Log.i("tan", "收到了IsConutie" + resp.getIsConutie());
			// 0 opens the continuous-crusade setup under FINISH_THIS, so an OK result closes this
			// screen. Any other value opens the cancel screen with the remaining time and the
			// general list.
			if (resp.getIsConutie() == 0) {// 没有进行连续攻打
				Intent intent = new Intent(this,
						DialogActivityContinuousCrusade.class);
				this.startActivityForResult(intent, FINISH_THIS);
			} else {
				Intent intent = new Intent(this, MenuActivityCrusadeCancle.class);
				intent.putExtra("lefttime", resp.getTimeSec());
				loginsGenerals = (List) resp.getLoginsGeneralsInfoList();
				intent.putExtra("countryid", resp.getContinueId());
				// The general list travels through MemCache instead of the intent extras.
				MemCache.put("generalList", resp.getLoginsGeneralsInfoList());
				this.startActivity(intent);
			}
		} else if (msg instanceof ChapterListMessageResp && mType == TAOFA_SHANZEI) {
			// Chapter response: one page, no paging buttons and no main button; chapters are
			// opened by tapping rows.
			changeGridContentPanel();
			infoTextView.setVisibility(View.GONE);
			ChapterListMessageResp resp = (ChapterListMessageResp) msg;
			getInfoPannel().setVisibility(View.VISIBLE);
			mTotalPage = 1;
			String Text = "";
			infoTextView.setText(Html.fromHtml(Text));
			upInfoBtn.setVisibility(View.GONE);
			
			moreLayout.setVisibility(View.INVISIBLE);//更多按钮不可见
			upLayout.setVisibility(View.GONE);
			downLayout.setVisibility(View.GONE);
			pageLayout.setVisibility(View.GONE);
		} else if (msg instanceof CrossServiceBattlefieldMessageResp && mType == FINISH_THIS) {
			CrossServiceBattlefieldMessageResp fightCorpsMsg = (CrossServiceBattlefieldMessageResp) msg;
			CrossServiceBattlefieldInfo info = fightCorpsMsg.getInfo();
			// This branch does not always call changeGridContentPanel, so the compete panel is
			// removed here directly.
			getInfoPannel().removeView(kuafu_layout);

			// With no info, nothing below runs and the panels stay as they were.
			if (info != null) {
				String flag = "";
				String btnText = "";
				
				mCountryIcon.setImageResource(getIconDrawableByCode(info
						.getCountryFaceId()));
				corpsName.setText("军团名称：" + info.getCorpsName());
				applyId = info.getApplyId();
				corpsId = info.getCorpsId();
				// Drives the countdown in onTick.
				mFightTime = info.getRemainderTime();
				// Corps not in the fight: show the apply-init view. An empty corps name shows
				// "none" with no button. A head flag shows the corps-join button unless time has
				// run out. Everyone else gets no button.
				if (info.getIsCorpsFight() == 0) {
					flag = "否";
					updateFightCorpsApplyInitView();

					if(info.getCorpsName().length()<1){//没有加入军团
						flag="无";
						corpsName.setText("军团名称：无");
						showTwoBtn(btnText);
						moreLayout.setVisibility(View.INVISIBLE);
					}else if(info.getHeadFlag()!=0){//已加入军团，主公
						btnText = "军团参战";
						showTwoBtn(btnText);
						if(info.getRemainderTime()<=0){
							moreLayout.setVisibility(View.INVISIBLE);
						}
					}else{//已加入军团，非主公
						// Ordinary members see only the status lines here; the button text stays
						// empty and the button is hidden.
						showTwoBtn(btnText);
						moreLayout.setVisibility(View.INVISIBLE);
					}
					fightCorpsFlag.setText("军团参战：" + flag);
					pensonNum.setText("参战人数：" + info.getLiegeFightNum());
				}
				else { //此处进入 军团参战面板 军团参战为是
					// Corps already in the fight: switch to the liege list. Heads get the second
					// button labelled for corps management, and the apply button hides once the
					// remaining time is zero or less.
					updateFightCorpsLiegeSelView();
					flag = "是";
					
					if(info.getHeadFlag()!=0){
						moreLayout1.setVisibility(View.VISIBLE);
						moreBtn1.setText(getResources().getString(R.string.fight_corps_manage));
					}

					btnText = "申请参战";
					showTwoBtn(btnText);
					if(info.getRemainderTime()<=0){
						moreLayout.setVisibility(View.INVISIBLE);
					}

					// Requests the corps fight details for this applyId. This handler does nothing
					// with the CrossServiceCorpsFightMessageResp yet.
					CrossServiceCorpsFightMessageReq req = new CrossServiceCorpsFightMessageReq();
					req.setApplyId(applyId);
					sendAndWait(req);
					fightCorpsFlag.setText("军团参战：" + flag);
					pensonNum.setText("参战人数：" + info.getLiegeFightNum());
				}
			}
		} else if (msg instanceof CrossServiceCorpsFightMessageResp) {
			CrossServiceCorpsFightMessageResp resp = (CrossServiceCorpsFightMessageResp) msg;

		} else if (msg instanceof CrossServiceCorpsFightApplyMessageResp) {// 军团申请
			// After a successful apply, type 6 reloads so the panel moves to the "in fight"
			// layout.
			Toast.makeText(MenuActivityWar.this, "军团申请成功！",
					Toast.LENGTH_SHORT).show();
			if (mType == 6) {
				loadPage(6, 1);
			}
		} else if (msg instanceof CompeteGeneralListMessageResp) {
			CompeteGeneralListMessageResp generalResp = (CompeteGeneralListMessageResp) msg;
			// Recorded for every compete response, before the mType check.
			if(generalResp.getGeneralInfoList().size()>0){
				haveList=true;
			}else{
				haveList=false;
			}
			
			if (mType == 7) {
				changeGridContentPanel();
				// addView is safe here because changeGridContentPanel has just removed
				// kuafu_layout; adding a view that already has a parent would throw.
				getInfoPannel().addView(kuafu_layout, MATCH_MATCH);
				infoTextView.setVisibility(View.GONE);
				titleString = TextUtils.setTitieTextStyleToString("天下无双");
				text1.setText(Html.fromHtml(setTextViewAndColor(titleString, "ffff00")));

				titleString = TextUtils
						.setTitieTextStyleToString("君主30级可挑战<br>选择你最强的武将来取得“天下无双”的排名吧！君主选择武将部队挑战其它武将部队获得更高的排名，达到要求可以获得奖励。<br>");
				text2.setText(Html.fromHtml(titleString));

				titleString = TextUtils.setTitieTextStyleToString("请选择一名武将进行竞技");
				text3.setText(Html.fromHtml(setTextViewAndColor(titleString,"990000")));

				showThreeBtnWithoutPages("选择武将", "挑战");				
				
				upInfoBtn.setVisibility(View.GONE);
			} else if (mType == 8) {
				changeGridContentPanel();
				getInfoPannel().addView(kuafu_layout, MATCH_MATCH);
				infoTextView.setVisibility(View.GONE);
				titleString = TextUtils.setTitieTextStyleToString("百战之师");
				text1.setText(Html.fromHtml(setTextViewAndColor(titleString, "ffff00")));

				titleString = TextUtils
						.setTitieTextStyleToString("君主30级可挑战<br>“精锐之师，百战之士”用符合条件的5个武将组成军队，参加战斗。每周一和周四变化参战条件和统计积分，按积分排名获得奖励，军队重新参战。<br>");
				text2.setText(Html.fromHtml(titleString));

				// The participation condition comes from the server and is shown under the intro
				// text.
				final String generalCondi = generalResp.getGeneralCond();

				titleString = TextUtils.setTitieTextStyleToString("参战条件:"
						+ generalCondi);
				text3.setText(Html.fromHtml(setTextViewAndColor(titleString,"990000")));
				
				showThreeBtnWithoutPages("选择武将", "挑战");

				upInfoBtn.setVisibility(View.GONE);
			}

		}
		// Runs for every accepted response, including ones the branches above ignored.
		updateTaskStatus();
	}

	/**
	 * Shows both main buttons with the given labels and hides the paging controls; used by the
	 * compete tabs.
	 */
	private void showThreeBtnWithoutPages(String more, String less) {
		moreBtn.setText(more);
		moreBtn1.setText(less);
		
		moreLayout.setVisibility(View.VISIBLE);
		moreLayout1.setVisibility(View.VISIBLE);
		
		upLayout.setVisibility(View.GONE);
		downLayout.setVisibility(View.GONE);
		pageLayout.setVisibility(View.GONE);
	}

	/**
	 * Paging layout: hides the main button and shows the up, down and page-label buttons.
	 */
	private void showThreeBtn(String page) {
		pageNum.setText(page);
		moreLayout.setVisibility(View.GONE);
		upLayout.setVisibility(View.VISIBLE);
		downLayout.setVisibility(View.VISIBLE);
		pageLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Single main button with the given label, paging hidden; an empty label still shows the
	 * button unless the caller hides it afterwards.
	 */
	private void showTwoBtn(String text) {
		moreBtn.setText(text);
		moreLayout.setVisibility(View.VISIBLE);
		upLayout.setVisibility(View.GONE);
		downLayout.setVisibility(View.GONE);
		pageLayout.setVisibility(View.GONE);
	}

	/**
	 * The page input accepts only 1..mTotalPage. With 5 pages, "3" loads page 3, "0" or "6" shows
	 * the range toast and keeps the dialog open, and "abc" fails parsing and shows the format
	 * toast.
	 */
	private void setupEditDialog() {
		editPageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		editPageDialog.setContentView(R.layout.common_input_pagenum);
		DelayButton btnCancel = (DelayButton) editPageDialog.findViewById(R.id.cancel);
		DelayButton sure = (DelayButton) editPageDialog.findViewById(R.id.ok);
		final EditText editText = (EditText) editPageDialog.findViewById(R.id.page_range);
		editText.setHint("请输入1～" + mTotalPage + "的数字");
		// 取消
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				editPageDialog.dismiss();
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String value = editText.getText().toString();
				try {
					int num = Integer.parseInt(value);
					if (num > 0 && num <= mTotalPage) {
						mCurPage = num;
						loadPage(mType, mCurPage);
						editPageDialog.dismiss();
					} else {
						Toast.makeText(MenuActivityWar.this,
								"请输入1～" + mTotalPage, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(MenuActivityWar.this, "格式有误",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Shared handler for the paging, main, info, rank and corps-manage buttons, selected by view
	 * id.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chakanpaihan: {// 查看排行按钮
			Intent intent = new Intent(this, DialogActivityTxwsRankList.class);
			Bundle bundle = new Bundle();
			// Types 7 and 8 map to rank types 3 and 4; any other type opens the rank dialog with
			// no type extra.
			if (mType == 7) {
				bundle.putInt("type", 3);
			} else if (mType == 8) {
				bundle.putInt("type", 4);
			}
			intent.putExtras(bundle);
			startActivityForResult(intent, CHAKAN_PAIHANG);
			break;
		}
		case R.id.pageup: {
			// Moves back only above page 1, so page 1 never asks for page 0.
			if (mCurPage > 1) {
				mCurPage--;
				loadPage(mType, mCurPage);
			}
			break;
		}
		case R.id.pagenum: {
			// With one page or none, there is nothing to jump to and the dialog stays closed.
			if (mTotalPage > 1) {
				EditText editText = (EditText) editPageDialog
						.findViewById(R.id.page_range);
				editText.setHint("请输入1～" + mTotalPage + "的数字");
				editPageDialog.show();
			}
			break;
		}
		case R.id.pagedown: {
			// Stops at mTotalPage; before any paged response, mTotalPage is 0, so this does
			// nothing.
			if (mCurPage < mTotalPage) {
				mCurPage++;
				loadPage(mType, mCurPage);
			}
			break;
		}
		case R.id.newbtn_withpage: {
			if (mType == CHANGE_MANOR) {
				// With nothing checked the position is -1, and getItemAtPosition returns null for
				// it, so the null check below skips the dialog.
				Object obj = list.getItemAtPosition(list.getCheckedItemPosition());
				// Skips rows whose item is an Integer rather than a ManorInfo.
				if (!(obj instanceof Integer)) {
					ManorInfo info = (ManorInfo) list
							.getItemAtPosition(list.getCheckedItemPosition());
					if (info != null) {
						Intent i = new Intent(this,
								DialogActivityPickGeneral.class);
						ArgumentPickGeneral arg = new ArgumentPickGeneral();
						arg.setTargetCityId(info.getManorId());
						arg.setAction(2);
						i.putExtra("start_arguments", arg);
						Bundle bundle = new Bundle();
						bundle.putInt("manorId", mManorInfo.getManorId());
						bundle.putString("manorName", mManorInfo.getManorName());
						i.putExtras(bundle);
						// Request code 2 shares its result case with the resource detail: on OK it
						// re-checks the first row and reloads if a manor came back.
						this.startActivityForResult(i, 2);
					}
				}
			} else if (mType == 4) {
				// Garrison uses action 1 and also sends the city face, name, coordinates and liege
				// name for the dialog header.
				ManorInfo info = (ManorInfo) list
						.getItemAtPosition(list.getCheckedItemPosition());
				if (info != null) {
					Intent i = new Intent(this,
							DialogActivityPickGeneral.class);
					ArgumentPickGeneral arg = new ArgumentPickGeneral();
					arg.setTargetCityId(info.getManorId());
					arg.setAction(1);
					i.putExtra("start_arguments", arg);
					ArgumentCity city = new ArgumentCity();
					city.setCityFaceId(info.getFaceId());
					city.setCityName(info.getManorName());
					city.setCityInfo1("(大厅" + info.getCoordinateX() + ","
							+ info.getCoordinateY() + ")");
					city.setCityInfo2(ModelLiege.getInstance().getLiegeName());
					i.putExtra("cityInfo", city);
					Bundle bundle = new Bundle();
					bundle.putInt("manorId", mManorInfo.getManorId());
					bundle.putString("manorName", mManorInfo.getManorName());
					i.putExtras(bundle);
					this.startActivityForResult(i, 2);
				}
			} else if (mType == 6) {// 军团添加按钮
				// Once an application exists, the button picks generals under action 7 for this
				// corps and application. The break leaves the switch, so no new apply request is
				// sent.
				if(applyId != 0){
					Intent i = new Intent(this, DialogActivityPickGeneral.class);
					ArgumentPickGeneral arg = new ArgumentPickGeneral();
					arg.setAction(7);
					i.putExtra("start_arguments", arg);
					Bundle bundle = new Bundle();
					bundle.putInt("manorId", mManorInfo.getManorId());
					bundle.putString("manorName", mManorInfo.getManorName());
					bundle.putInt("corpsId", corpsId);
					bundle.putInt("applyId", applyId);					
					i.putExtras(bundle);
					this
							.startActivityForResult(i, CORPS_SHENQING);
					break;
				}
				// Without an application yet, the player's corps applies; the reply toasts and
				// reloads type 6.
				CrossServiceCorpsFightApplyMessageReq req = new CrossServiceCorpsFightApplyMessageReq();
				req.setCorpsId(corpsId);
				sendAndWait(req);
			} else if (mType == 7) {
				// Types 7 and 8 pick generals with actions 9 and 10 under the same request codes.
				// On OK the tab reloads so haveList is refreshed.
				Intent i = new Intent(this, DialogActivityPickGeneral.class);
				ArgumentPickGeneral arg = new ArgumentPickGeneral();
				arg.setAction(9);
				i.putExtra("start_arguments", arg);
				this.startActivityForResult(i, 9);
			} else if (mType == 8) {
				Intent i = new Intent(this, DialogActivityPickGeneral.class);
				ArgumentPickGeneral arg = new ArgumentPickGeneral();
				arg.setAction(10);
				i.putExtra("start_arguments", arg);
				this.startActivityForResult(i, 10);
			}
			break;
		}
		case  R.id.menu_btn:{
			// Asks the server whether a continuous crusade is running; the reply decides which
			// screen opens.
			if (mType == 1) {// 讨伐山贼，继续讨伐
				ContinueLoinsDispMessageReq req = new ContinueLoinsDispMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);
			} else if (mType == 2) {//抢资源点
				Intent intent = new Intent(this, DialogActivityAboutWar.class);
				intent.putExtra("type", 2);
				this.startActivity(intent);
			} else if (mType == 3 || mType==4) {//武将派遣，封地驻防
				// The manor picker returns under CHANGE_MANOR and replaces the origin manor.
				Intent i = new Intent(this, DialogActivityLiegeManorList.class);
				startActivityForResult(i, 3);
			}
			break;
		}
		case R.id.fightCorpsManage: {// 军团管理按钮
			Intent fight = new Intent(MenuActivityWar.this, DialogActivityCombatTeam.class);
			startActivityForResult(fight, CORPS_COMBAT_TEAM);
			break;
		}
		case R.id.newbtn1_withpage: {
			// The challenge needs a general list from the last compete response; without one, a
			// toast asks for a general first.
			if (mType == 7) {
				if(!haveList){
					Toast.makeText(MenuActivityWar.this, "请选择出战武将",Toast.LENGTH_SHORT).show();
					break;
				}
				
				// 天下无双的挑战
				Intent intent = new Intent(this,
						DialogActivityTxwsSelectRival.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				intent.putExtras(bundle);
				startActivityForResult(intent, CHAKAN_ZHANGDOU);
			} else if (mType == 8) {
				if(!haveList){
					Toast.makeText(MenuActivityWar.this, "请选择出战武将",Toast.LENGTH_SHORT).show();
					break;
				}
				// 百战之师的挑战
				Intent intent = new Intent(this,
						DialogActivityTxwsSelectRival.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", 2);
				intent.putExtras(bundle);
				startActivityForResult(intent, CHAKAN_ZHANGDOU);
			} else {
				// Every other type opens corps liege selection with the stored applyId and
				// corpsId. The button is visible here only in the corps head layout.
				Intent CorpsSelLiege = new Intent(this,
						DialogActivityFightCorpsSelLiege.class);
				Bundle bundle = new Bundle();
				bundle.putInt("applyId", applyId);
				bundle.putInt("corpsId", corpsId);
				CorpsSelLiege.putExtras(bundle);
				startActivityForResult(CorpsSelLiege, CORPS_SEL_LIEGE);
			}
			break;
		}
		}
	}

	/**
	 * Only RESULT_OK is handled. Cancelled dialogs leave the screen unchanged, and codes with no
	 * case here, such as 5 from the bandit detail, change nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Bundle bundle;
			switch (requestCode) {
			case FINISH_THIS:
				finish();
				break;
			case CHANGE_MANOR: {// 切换封地
				Log.i("tan", "切换封地返回");				
				// The branches for codes 3 and 2 read extras without a null check, so those
				// dialogs must return data with OK.
				bundle = data.getExtras();
				// A zero manorId or a missing name keeps the previous origin manor, but the text
				// below is still rewritten.
				if (bundle.getInt("manorId") != 0
						&& bundle.getString("manorName") != null) {
					mManorInfo.setManorId(bundle.getInt("manorId"));
					mManorInfo.setManorName(bundle.getString("manorName"));
				}

				if (mType == 3) {
					infoTextView.setText("出征封地：" + mManorInfo.getManorName()
							+ "\n(将武将派遣到其他自有的封地)");
				} else if (mType == 4) {
					infoTextView.setText("出征封地：" + mManorInfo.getManorName()
							+ "(将武将驻防到其他自有的封地，驻防城池点击城池界面驻防按钮)");
				}
				break;
			}
			case 2:
				// Re-checks the first visible row so a selection exists after the list changed.
				if (list!= null && list.getChildCount() >0) {
					list.setItemChecked(0, true);
				}
				bundle = data.getExtras();
				if ((bundle.getInt("manorId") != 0)
						&& bundle.getString("manorName") != null) {
					mManorInfo.setManorId(bundle.getInt("manorId"));
					mManorInfo.setManorName(bundle.getString("manorName"));
					// Reloads the current type at the current page only when the origin manor
					// actually changed.
					loadPage(mType, mCurPage);
				}

				break;
			// A changed liege selection reloads the corps panel, but only if the corps tab is
			// still open.
			case CORPS_SEL_LIEGE:
				if (mType == 6) {
					loadPage(6, 1);
				}
				break;
			// Returning from corps management closes this screen rather than refreshing it.
			case CORPS_COMBAT_TEAM:
				finish();
				break;
			/** 天下无双完成 */
			case 9:
				// Reloads the compete list so haveList and the panel reflect the newly picked
				// generals.
				Tianxiawushuang();
				break;
			/** 百战之师完成 */
			case 10:
				Baizhanzhishi();
				break;
			/** 军团申请 */
			case CORPS_SHENQING:
				if (mType == 6) {
					loadPage(6, 1);
				}
				break;
			// Both the rival and the rank dialogs close this screen on OK.
			case CHAKAN_ZHANGDOU: 
				finish();
				break;
			case CHAKAN_PAIHANG:
				finish();
				break;

			}
		}
	}

	/**
	 * Opens the bandit detail with action 0 and target city 0, plus the origin manor and station
	 * data. The bundle extras and the "type" extra of 0 travel together.
	 */
	private void taofaShangze(AdapterView<?> parent, int position) {
		StationInfo info = (StationInfo) parent.getAdapter().getItem(
				position);
		Log.i("tan", "资源点的ID:" + info.getStationId());
		Intent intent = new Intent(this,
				DialogActivityGarrisonParticularInfo.class);// 山贼信息
		ArgumentPickGeneral arg = new ArgumentPickGeneral();
		arg.setTargetCityId(0);
		arg.setAction(0);
		intent.putExtra("start_arguments", arg);
		Bundle bundle = new Bundle();
		bundle.putInt("manorId", mManorInfo.getManorId());
		bundle.putString("manorName", mManorInfo.getManorName());
		bundle.putInt("stationId", info.getStationId());
		bundle.putString("stationName", info.getStationName());
		bundle.putInt("stationFaceId", info.getStationFaceId());
		bundle.putInt("coordinateX", info.getCoordinateX());
		bundle.putInt("coordinateY", info.getCoordinateY());
		bundle.putString("rewards", info.getRewards());	
		intent.putExtras(bundle);
		intent.putExtra("type", 0);//讨伐山贼
		// Request code 5 has no case in onActivityResult.
		startActivityForResult(intent, TAOFA_SHANZEI);
	}
	
	/**
	 * Same detail screen as the bandit one with "type" 1, plus output counts and the owner name.
	 * It returns under code 2, so an OK with a manor reloads the list.
	 */
	private void lvduoZiyuandian(AdapterView<?> parent, int position) {
		SourceInfo info = (SourceInfo) parent.getAdapter()
				.getItem(position);
		Log.i("tan", "资源点的ID:" + info.getStationId());
		Intent intent = new Intent(this,
				DialogActivityGarrisonParticularInfo.class);// 资源点信息
		ArgumentPickGeneral arg = new ArgumentPickGeneral();
		arg.setTargetCityId(0);
		arg.setAction(0);
		intent.putExtra("start_arguments", arg);
		Bundle bundle = new Bundle();
		bundle.putInt("manorId", mManorInfo.getManorId());
		bundle.putString("manorName", mManorInfo.getManorName());
		bundle.putInt("stationId", info.getStationId());
		bundle.putString("stationName", info.getStationName());
		bundle.putInt("stationFaceId", info.getStationFaceId());
		bundle.putInt("coordinateX", info.getCoordinateX());
		bundle.putInt("coordinateY", info.getCoordinateY());
		bundle.putInt("outputNum", info.getOutputNum());// 已产出
		bundle.putInt("output", info.getOutput());// 总量
		bundle.putString("liegeName", info.getLiegeName());
		intent.putExtras(bundle);
		intent.putExtra("type", 1);//占领资源点
		// Shares request code 2 with the manor picks.
		startActivityForResult(intent, 2);
	}
	
	/**
	 * Read by onTick to choose where to place the guide mask.
	 */
	public boolean inFuBen=false;
	/**
	 * Row taps matter only for types 1, 2 and 5; other tabs act on the checked row through the
	 * main button instead.
	 */
	public void onItemClick(final AdapterView<?> parent, View view,
			final int position, long id) {
		if (mType == 1) {// 讨伐山贼
			// Below 50 the detail opens directly; at 50 or more a verification dialog must pass
			// first. On success the count is reset through resetCutCount.
			if (DialogActivityPickGeneral.sCutTimes < 50) {
				taofaShangze(parent,position);
			}else{
				// Created lazily and reused; its listener is replaced on each tap, so it always
				// acts on the latest row.
				if(veriDialog==null){
					veriDialog=new VerificationDialog(this);
				}
				veriDialog.setOnResultListener(new VerificationDialog.OnResultListener() {
					@Override
					public void onResult(int code) {
						if(code==1){
							//验证通过后继续讨伐
							taofaShangze(parent,position);
							DialogActivityPickGeneral.resetCutCount();
						}
					}
				});
				veriDialog.show();
			}
		} else if (mType == 2) {// 占领资源点
			lvduoZiyuandian(parent,position);
		} else if (mType == TAOFA_SHANZEI) {// 无损副本。
			// The adapter for type 5 serves ChapterInfo items. Rows whose status is 0 do not
			// react.
			ChapterInfo info = (ChapterInfo)(parent.getAdapter().getItem(position));
			if(info.getStatus()!=0){
				Intent intent = new Intent(this, MenuActivityFuBenSelect.class);
				intent.putExtra("curPass", info.getChapterIndex());
				intent.putExtra("curID", info.getChapterId());
				startActivityForResult(intent, FINISH_THIS);
			}
		}
	}

	/**
	 * Inflates the corps header, wires its manage button to onClick and adds it to the info panel
	 * once. Callers then only toggle its visibility.
	 */
	protected void setFightCorpsUpInfoPannel() {
		upFightCorpsView = (RelativeLayout) View.inflate(this,
				R.layout.fight_corps_up_info_view, null);
		fightCorpsFlag = (TextView) upFightCorpsView
				.findViewById(R.id.fightCorpsFlag);
		corpsName = (TextView) upFightCorpsView.findViewById(R.id.corpsName);
		pensonNum = (TextView) upFightCorpsView.findViewById(R.id.pensonNum);
		fightTime = (TextView) upFightCorpsView.findViewById(R.id.time);
		mFightCorpsManage = (DelayButton) upFightCorpsView
				.findViewById(R.id.fightCorpsManage);
		mFightCorpsManage.setOnClickListener(this);
		corpsName.setText(R.string.country_legion_name);
		fightCorpsFlag.setText(R.string.fight_corps_flag);
		pensonNum.setText(R.string.penson_num);

		mIcon = (ImageView) upFightCorpsView.findViewById(R.id.icon);
		// Must come after mIcon is found, since getCountryIcon returns mIcon.
		mCountryIcon = getCountryIcon();

		getInfoPannel().addView(upFightCorpsView, MATCH_WRAP);

	}

	/**
	 * Marks the content panel as holding corps views, so the next changeGridContentPanel restores
	 * the list; the response then picks which corps view to show.
	 */
	private void updateFightCorps() {
		mType = FINISH_THIS;
		corpsPageFlag = true;
		loadPage(mType, 1);
	}

	/**
	 * Replaces the content panel with the apply-init view and shows the corps header. The list
	 * returns only through changeGridContentPanel while corpsPageFlag is true.
	 */
	private void updateFightCorpsApplyInitView() {
		// 隐藏上部面板和下部显示 军团申请初始化面板
		getContentPannel().removeAllViews();
		getContentPannel().addView(mFightCorpsView, MATCH_MATCH);
		upFightCorpsView.setVisibility(View.VISIBLE);
		
		upInfoBtn.setVisibility(View.GONE);
		infoTextView.setVisibility( View.GONE);
	}
	
	/**
	 * Called on every tab switch so the corps header does not stay above other tabs.
	 */
	private void hideFightCorpsView(){
		upFightCorpsView.setVisibility(View.GONE);
	}

	/**
	 * changeGridContentPanel restores the list and hides the header, which is shown again below;
	 * the order matters.
	 */
	private void updateFightCorpsLiegeSelView() {
		// 显示 选择军团面板
		// 更改军团参战适配器
		mType = FINISH_THIS;
		changeGridContentPanel();
		
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);	
		list.setAdapter(FightCorpsMessageLiegeAdapter.getInstance());
		FightCorpsMessageLiegeAdapter.getInstance().addReferenceListView(list);
		FightCorpsMessageLiegeAdapter.getInstance().setContext(this);

		upFightCorpsView.setVisibility(View.VISIBLE);
		mFightCorpsManage.setVisibility(View.VISIBLE);
		
		upInfoBtn.setVisibility(View.GONE);
		infoTextView.setVisibility( View.GONE);
	}

	public void hideFightCorpsApplyInitView() {
		mFightCorpsView.setVisibility(View.GONE);
	}

	/**
	 * Puts the content panel back to the shared list only once after a corps load, then resets the
	 * flag. Each call also removes the compete panel and shows the info text, so callers add their
	 * own views afterwards.
	 */
	public void changeGridContentPanel() {
		if (corpsPageFlag) {
			getContentPannel().removeAllViews();
			getContentPannel().addView(list, MATCH_MATCH);// 显示ListView公用面板
			corpsPageFlag = false;
			upFightCorpsView.setVisibility( View.GONE);
		}
		infoTextView.setVisibility(View.VISIBLE);
		moreLayout1.setVisibility(View.GONE);
		// Removing here lets the type 7/8 handlers add kuafu_layout again without it already
		// having a parent.
		getInfoPannel().removeView(kuafu_layout);// 清空跨服战页面
		getInfoPannel().setVisibility(View.VISIBLE);
	}

	public ImageView getCountryIcon() {
		return mIcon;
	}

}
