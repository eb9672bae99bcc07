/*
 * Drives the legion screen: a left column of five tab buttons switches the right pane between
 * contribution info, event feed, member list, management shortcuts and technology grid. Each
 * loader sets mType, changes which views are visible and sends one request through sendAndWait.
 * onRemoteMessageReceive then fills the pane that matches the reply type. mType, mPage, mEventType
 * and totalPage are shared state that the paging buttons and the page-number dialog read to decide
 * which loader to call again and with which page. The legion id is copied into the static
 * LEGION_ID in onCreate and sent with every corps request, and the donate, technology and page
 * dialogs are built on demand and dismissed in onDestroy.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.CorpsTechnologyInfo;
import com.garvalix.common.country.vo.CorpsContributeMessageReq;
import com.garvalix.common.country.vo.CorpsContributeMessageResp;
import com.garvalix.common.country.vo.CorpsContributionQueryMessageReq;
import com.garvalix.common.country.vo.CorpsContributionQueryMessageResp;
import com.garvalix.common.country.vo.CorpsInfoMessageResp;
import com.garvalix.common.country.vo.CorpsLeaveMessageReq;
import com.garvalix.common.country.vo.CorpsLeaveMessageResp;
import com.garvalix.common.country.vo.CorpsManageMessageReq;
import com.garvalix.common.country.vo.CorpsManageMessageResp;
import com.garvalix.common.country.vo.CorpsMembersLimitMessageResp;
import com.garvalix.common.country.vo.CorpsMembersMessageReq;
import com.garvalix.common.country.vo.CorpsMembersMessageResp;
import com.garvalix.common.country.vo.CorpsRemoveMessageReq;
import com.garvalix.common.country.vo.CorpsRemoveMessageResp;
import com.garvalix.common.country.vo.CorpsTechnologyMessageReq;
import com.garvalix.common.country.vo.CorpsTechnologyMessageResp;
import com.garvalix.common.country.vo.IsJoinCorpsMessageReq;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsMembersInfo;
import com.garvalix.common.po.EventListInfo;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.vo.EventListMessageReq;
import com.garvalix.common.vo.EventListMessageResp;

import java.util.List;

import net.garvalix.activities.arguments.ArgumentLiege;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.CorpsTechnologyMessageAdapter;
import net.garvalix.adapter.LegionMemberListMessageAdapter;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.adapter.MixAdapter.ItemEventPair;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.RankListItemView;

public class MenuActivityJuntuan extends MenuActivityBase implements OnClickListener,
	OnItemClickListener {

    /**
     * Tab labels in order. tabsListener maps a clicked button back to its loader by comparing the
     * button text with these entries, so index i here matches mType i+1.
     */
    static final String[] tabsTexts = { "升级进度", "军团动态", "军团成员", "管理界面", "军团科技" };
    int mCoprsId = 1;
    /**
     * Left-column buttons built from tabsTexts in addContentView. loadCorpsMemberListInfo checks
     * index 2 on it so the highlight follows when the screen opens straight on the members view.
     */
    ButtonListView tabsButtons;

    /** 1-升级进度， 2-军团动态， 3-军团成员， 4-管理界面， 5-军团科技 */
    private int mType;
    /**
     * Event filter of the current feed, 0 or 1 as set by btn1 and btn2. It is kept so that page
     * changes request the same filter again.
     */
    private int mEventType;
    private LinearLayout tabLayout;
    private DelayButton mWarBtn;
    private DelayButton mThingBtn;
    private DelayButton mLeftBtn1;

    private GridView mTechnologyView;
    private MixAdapter mAdapter;
    private LinearLayout mListHeadView;
    ListView contentList;

    /**
     * Current 1-based page of whichever paged view is active (mType 2 or 3). The page buttons and
     * the page dialog move it, and the loaders send it as the requested page.
     */
    private int mPage = 1;

    private String mLegionName;

    private boolean isOwnLegion = false;

    /**
     * Static and public, so it is shared by every instance and readable from elsewhere. onCreate
     * overwrites it from MenuActivityCountry.LEGION_ID, and each corps request here sends it as
     * the corps or object id.
     */
    public static int LEGION_ID = 0;

    /** 总页数 */
    private int totalPage;

    /**
     * Member cap, replaced by each management reply and raised by 10 locally once a limit-increase
     * reply arrives.
     */
    private int mMemberLimit;

    private DelayButton upPageBtn;
    private TextView pageTextBtn;
    private DelayButton downPageBtn;
    /** 编辑页数的Dialog */
    private Dialog editPageDialog;

    /**
     * Built once on first use in openTechnology and then reused; only its use-button listener and
     * its texts are refreshed for each item.
     */
    private Dialog mTechnologyItemDialog;

    /**
     * Panel holding the four management shortcuts, each a RelativeLayout that opens another screen
     * from onClick.
     */
    private LinearLayout mManagementLayout;
    private RelativeLayout mManOne;
    private RelativeLayout mManTwo;
    private RelativeLayout mManThree;
    private RelativeLayout mManFour;

    /**
     * Contribution panel holding the rank, upgrade cost, progress bar and current and next level
     * effects that showCorpsContribution fills.
     */
    private LinearLayout mContribution;

    private TextView mCorpsRank;
    private TextView mCopsUpgradeNeedMoney;
    private ProgressBar mCorpsProgressBar;
    private TextView mCorpsCurrentLevel;
    private TextView mCorpsNextLevel;

    /** 左侧标签按钮点击事件 */
    private OnClickListener tabsListener = new OnClickListener() {

	@Override
	public void onClick(View v) {
	    // The clicked view is cast to TextView, so every tab button must be a TextView whose text
	    // equals one of tabsTexts exactly; a label outside the array does nothing.
	    String text = ((TextView) v).getText().toString();
	    if (text.equals(tabsTexts[0])) {
		loadCorpsInfo();
	    } else if (text.equals(tabsTexts[1])) {
		// Opening the feed from the tab always restarts it on event type 0 at page 1.
		loadCprpTrends(0, 1);
	    } else if (text.equals(tabsTexts[2])) {
		loadCorpsMemberListInfo();
	    } else if (text.equals(tabsTexts[3])) {
		loadManageInfo();
	    } else if (text.equals(tabsTexts[4])) {
		corpsTechnology();
	    }
	}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Copied before any request is sent, since every loader reads LEGION_ID.
	LEGION_ID = MenuActivityCountry.LEGION_ID;
	observeMessageType(CorpsInfoMessageResp.class);
	observeMessageType(CorpsMembersMessageResp.class);
	observeMessageType(CorpsManageMessageResp.class);
	observeMessageType(CorpsMembersLimitMessageResp.class);
	observeMessageType(CorpsRemoveMessageResp.class);
	observeMessageType(CorpsLeaveMessageResp.class);
	observeMessageType(EventListMessageResp.class);
	observeMessageType(CorpsContributionQueryMessageResp.class);
	observeMessageType(CorpsContributeMessageResp.class);
	observeMessageType(CorpsTechnologyMessageResp.class);
	observeMessageType(PropUseMessageResp.class);

	// mTechnologyView must already be assigned by addContentView at this point, or setAdapter
	// would throw. The shared adapter singleton gets this activity as its context before it is
	// attached.
	CorpsTechnologyMessageAdapter.getInstance().setContext(this);
	mTechnologyView.setAdapter(CorpsTechnologyMessageAdapter.getInstance());
	// The grid shares onItemClick with the list. It is only visible while mType is 5, where its
	// items are cast to CorpsTechnologyInfo.
	mTechnologyView.setOnItemClickListener(this);

	/** 判断由哪个入口进入 */
	mType = getIntent().getIntExtra("item", 1);
	// The extra defaults to 1 when absent. Any value other than 1 or 3 loads nothing until a tab
	// is clicked, though mType keeps that value.
	if (mType == 1) {
	    /** 加载军团介绍 */
	    loadCorpsInfo();
	} else if (mType == 3) {
	    /** 加载军团成员列表 */
	    loadCorpsMemberListInfo();
	}
    }

    /** 加载军团介绍 */
    void loadCorpsInfo() {
	tabLayout.setVisibility(View.GONE);
	mListHeadView.setVisibility(View.GONE);
	mTechnologyView.setVisibility(View.GONE);
	// Set before the request so that later item clicks are handled as the info view.
	mType = 1;
	CorpsContributionQueryMessageReq req = new CorpsContributionQueryMessageReq();
	req.setCorpsId(LEGION_ID);
	sendAndWait(req);

	// The paging wrappers are hidden because this view is not paged; the relabelled left button
	// only triggers a donation while mType is 1.
	dismissThreeBtn();
	mLeftBtn1.setText("捐献铜钱");
    }

    /** 加载军团动态 */
    private void loadCprpTrends(int type, int page) {
	tabLayout.setVisibility(View.VISIBLE);
	mListHeadView.setVisibility(View.GONE);
	mType = 2;
	// Stored so that the page buttons and the page dialog call this method again with the same
	// filter.
	mEventType = type;
	mPage = page;
	EventListMessageReq req = new EventListMessageReq();
	req.setEventClass((short) 1);
	req.setEventType((short) type);
	req.setObjectId(LEGION_ID);
	// The requested page goes in the page-size field; the reply reports the current and total
	// pages back.
	req.setCurPageSize(page);
	sendAndWait(req);

	mTechnologyView.setVisibility(View.GONE);
    }

    /** 加载军团成员列表 */
    private void loadCorpsMemberListInfo() {
	tabLayout.setVisibility(View.GONE);
	mTechnologyView.setVisibility(View.GONE);
	mListHeadView.setVisibility(View.VISIBLE);
	mManagementLayout.setVisibility(View.GONE);
	mType = 3;
	// Keeps the left highlight in step when this view is reached from onCreate rather than by a
	// tab click.
	tabsButtons.setItemChecked(2, true);
	contentList.setAdapter(LegionMemberListMessageAdapter.getInstance());

	// The adapter is a singleton, so the list and the context are attached again on every entry to
	// the members view.
	LegionMemberListMessageAdapter.getInstance().addReferenceListView(contentList);

	LegionMemberListMessageAdapter.getInstance().setContext(this);

	// Every entry to the members view starts again at page 1; the reply then sets totalPage.
	mPage = 1;
	loadMemberList(mPage);
    }

    private void loadMemberList(int page) {
	/** send message */
	CorpsMembersMessageReq req = new CorpsMembersMessageReq();
	req.setCorpsId(LEGION_ID);
	req.setCurPageSize(page);
	req.setLiegeId(RtUserData.getLiegeId());
	req.setQueryType((short) 0);
	sendAndWait(req);
    }

    /** 加载管理界面 */
    private void loadManageInfo() {
	tabLayout.setVisibility(View.GONE);
	mListHeadView.setVisibility(View.GONE);
	mType = 4;
	CorpsManageMessageReq req = new CorpsManageMessageReq();
	req.setCorpsId(LEGION_ID);
	sendAndWait(req);

	mTechnologyView.setVisibility(View.GONE);
	// dismissThreeBtn makes more_wrapper visible, so it is hidden again right after; INVISIBLE
	// keeps its space in the layout.
	dismissThreeBtn();
	RelativeLayout RightBtns = (RelativeLayout) findViewById(R.id.more_wrapper);
	RightBtns.setVisibility(View.INVISIBLE);
    }

    /** 军团科技 */
    private void corpsTechnology() {
	tabLayout.setVisibility(View.GONE);
	mListHeadView.setVisibility(View.GONE);
	mType = 5;
	// Each other pane is hidden explicitly because the technology grid shares the content area
	// with the list, the management panel and the contribution panel.
	contentList.setVisibility(View.GONE);
	mManagementLayout.setVisibility(View.GONE);
	mContribution.setVisibility(View.GONE);
	mTechnologyView.setVisibility(View.VISIBLE);
	CorpsTechnologyMessageReq req = new CorpsTechnologyMessageReq();
	req.setCorpsId(LEGION_ID);
	req.setLiegeId(RtUserData.getLiegeId());
	sendAndWait(req);

	dismissThreeBtn();
	RelativeLayout RightBtns = (RelativeLayout) findViewById(R.id.more_wrapper);
	RightBtns.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
	// Replies that fail responseOK are dropped here without any message to the user.
	if (responseOK(msg)) {
	    // Contribution info shows both the management panel and the contribution panel and hides
	    // the list.
	    if (msg instanceof CorpsContributionQueryMessageResp) {
		contentList.setVisibility(View.GONE);
		/**
		 * 显示军团信息界面
		 */
		mManagementLayout.setVisibility(View.VISIBLE);
		mContribution.setVisibility(View.VISIBLE);
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		CorpsContributionQueryMessageResp resp = (CorpsContributionQueryMessageResp) msg;
		showCorpsContribution(resp);
	    } else if (msg instanceof CorpsMembersMessageResp) {
		/** 军团成员 */
		if (mType == 3) {
		    // A member reply is only applied while the members view is still active, so a reply
		    // that arrives after switching tabs does not overwrite the pane. The page text reads
		    // current/total, so page 2 of 5 shows 2/5.
		    CorpsMembersMessageResp resp = (CorpsMembersMessageResp) msg;
		    /** 设置总页数 */
		    totalPage = resp.getTotalPageSize();
		    /** 显示当前页数/总页数 */
		    showThreeBtn(resp.getCurPageSize() + "/" + resp.getTotalPageSize());

		    // Shows the list and hides both panels.
		    showManagementView(false);
		}
	    } else if (msg instanceof CorpsManageMessageResp) {
		/** 管理界面 */
		mMemberLimit = ((CorpsManageMessageResp) msg).getMembersLimit();
		// The manage reply only changes visibility and the stored cap; the shortcut panel content
		// comes from the layout.
		showManagementView(true);
	    } else if (msg instanceof CorpsMembersLimitMessageResp) {
		/** 提升上限 */
		mMemberLimit += 10;
		// The cap rises by 10 locally without sending another manage request.
		Toast.makeText(this, "提升上限成功!", Toast.LENGTH_SHORT).show();
	    } else if (msg instanceof CorpsLeaveMessageResp) {
		/** 退出军团 */
		setResult(android.app.Activity.RESULT_OK);
		// The leave and remove replies both set RESULT_OK for the caller and then close this
		// screen.
		finish();
	    } else if (msg instanceof CorpsRemoveMessageResp) {
		/** 撤销军团 */
		setResult(android.app.Activity.RESULT_OK);
		finish();
	    } else if (msg instanceof EventListMessageResp) {
		/** 军团动态 */
		EventListMessageResp resp = (EventListMessageResp) msg;
		/** 设置总页数 */
		totalPage = resp.getTotalPageSize();
		/** 显示当前页数/总页数 */
		showThreeBtn(resp.getCurPageSize() + "/" + resp.getTotalPageSize());

		// Unlike member replies, event replies are applied whatever mType is current.
		showManagementView(false);
		updataCorpTrendsInfo(resp);
	    } else if (msg instanceof CorpsContributeMessageResp) {
		/** 捐献成功 */
		Toast.makeText(this, "捐献成功！", Toast.LENGTH_SHORT).show();
		// Querying the info again makes the rank and the progress bar reflect the donation.
		loadCorpsInfo();
	    } else if (msg instanceof CorpsTechnologyMessageResp) {

	    } else if (msg instanceof PropUseMessageResp) {
		// A successful item use reloads the technology grid.
		corpsTechnology();

	    }
	}
    }

    /**
     * 显示军团信息
     * 
     * @param resp
     */
    private void showCorpsContribution(CorpsContributionQueryMessageResp resp) {
	/** 军团等级 */
	mCorpsRank.setText(setAttributeTextColor("当前军团等级", resp.getCorpsRank() + "级"));
	// An upgrade cost of 10000 or more is shown in units of 10000 using whole-number division. For
	// example, 25000 gives 2W, while 9999 shows as 9999.
	String CoinNum = "";
	if (resp.getCoinNumLimit() >= 10000) {
	    CoinNum = resp.getCoinNumLimit() / 10000 + "W铜钱";
	} else {
	    CoinNum = resp.getCoinNumLimit() + "铜钱";
	}
	mCopsUpgradeNeedMoney.setText(setAttributeTextColor("升级花费", CoinNum));
	// The bar maximum is the upgrade cost and the progress is the current coin count, so a full
	// bar means the cost is reached.
	mCorpsProgressBar.setMax(resp.getCoinNumLimit());
	mCorpsProgressBar.setProgress(resp.getCoinNum());

	StringBuilder sbStringBuilder = new StringBuilder();
	sbStringBuilder.append("<br>");
	// Each effect line is added only when its value is positive. Rates are divided by 100 before
	// the percent sign is appended.
	if (resp.getMembersLimit() > 0) {
	    sbStringBuilder.append("军团成员数量" + resp.getMembersLimit() + "人" + "<br>");
	}
	if (resp.getSoldierMakeRate() > 0) {
	    sbStringBuilder.append("提升招兵速度" + resp.getSoldierMakeRate() / 100 + "%" + "<br>");
	}
	if (resp.getBuildingCreateRate() > 0) {
	    sbStringBuilder.append("提升建筑速度" + resp.getBuildingCreateRate() / 100 + "%" + "<br>");
	}
	if (resp.getMarchSpeedRate() > 0) {
	    sbStringBuilder.append("提升行军速度" + resp.getMarchSpeedRate() / 100 + "%" + "<br>");
	}
	mCorpsCurrentLevel.setText(setAttributeTextColor("本级效果", sbStringBuilder.toString()));

	StringBuilder nextsb = new StringBuilder();
	nextsb.append("<br>");
	// A next-level member limit of zero or less marks the top level, and in that case no
	// next-level effects are listed at all.
	if (resp.getNextMembersLimit() <= 0) {
	    mCorpsNextLevel.setText(setAttributeTextColor("当前军团已达到最高级", ""));
	} else {
	    if (resp.getNextMembersLimit() > 0) {
		nextsb.append("军团成员数量" + resp.getNextMembersLimit() + "人" + "<br>");
	    }
	    if (resp.getNextSoldierMakeRate() > 0) {
		nextsb.append("提升招兵速度" + resp.getNextSoldierMakeRate() / 100 + "%" + "<br>");
	    }
	    if (resp.getNextBuildingCreateRate() > 0) {
		nextsb.append("提升建筑速度" + resp.getNextBuildingCreateRate() / 100 + "%" + "<br>");
	    }
	    if (resp.getNextMarchSpeedRate() > 0) {
		nextsb.append("提升行军速度" + resp.getNextMarchSpeedRate() / 100 + "%" + "<br>");
	    }
	    mCorpsNextLevel.setText(setAttributeTextColor("下级效果", nextsb.toString()));
	}

    }

    private void updataCorpTrendsInfo(EventListMessageResp resp) {
	if (resp != null) {
	    List<EventListInfo> infos = resp.getEventListInfoList();
	    ItemEventPair[] items;
	    // An empty event list becomes a single placeholder row, so the list never shows blank.
	    if (infos.size() == 0) {
		items = new ItemEventPair[] { new ItemEventPair("没有动态信息") };
	    } else {
		items = new ItemEventPair[infos.size()];
		for (int i = 0; i < infos.size(); i++) {
		    if (mEventType == 0) {
			items[i] = new ItemEventPair(infos.get(i).getEventContent());
		    } else {
			items[i] = new ItemEventPair(infos.get(i).getEventContent());
		    }
		}
	    }
	    // A new adapter is built for every reply, replacing the previous page.
	    mAdapter = new MixAdapter(this, items);
	    contentList.setAdapter(mAdapter);
	}
    }

    /**
     * 显示页数按钮
     * 
     * @param page
     *            当前页数/总页数
     */
    private void showThreeBtn(String page) {
	// Shows the three paging wrappers and hides more_wrapper; dismissThreeBtn does the exact
	// reverse.
	pageTextBtn.setText(page);
	RelativeLayout leftw1 = (RelativeLayout) findViewById(R.id.btnLeft1_wrapper);
	leftw1.setVisibility(View.VISIBLE);
	RelativeLayout leftw2 = (RelativeLayout) findViewById(R.id.btnLeft2_wrapper);
	leftw2.setVisibility(View.VISIBLE);
	RelativeLayout leftw3 = (RelativeLayout) findViewById(R.id.btnLeft_wrapper);
	leftw3.setVisibility(View.VISIBLE);
	RelativeLayout RightBtns = (RelativeLayout) findViewById(R.id.more_wrapper);
	RightBtns.setVisibility(View.GONE);
    }

    /**
     * 取消显示页数按钮,显示右侧按钮
     */
    private void dismissThreeBtn() {
	RelativeLayout leftw1 = (RelativeLayout) findViewById(R.id.btnLeft1_wrapper);
	leftw1.setVisibility(View.GONE);
	RelativeLayout leftw2 = (RelativeLayout) findViewById(R.id.btnLeft2_wrapper);
	leftw2.setVisibility(View.GONE);
	RelativeLayout leftw3 = (RelativeLayout) findViewById(R.id.btnLeft_wrapper);
	leftw3.setVisibility(View.GONE);
	RelativeLayout RightBtns = (RelativeLayout) findViewById(R.id.more_wrapper);
	RightBtns.setVisibility(View.VISIBLE);
    }

    /**
     * Binds every view field and click listener that the loaders and the reply handler use, so it
     * must run before any of them.
     */
    @Override
    protected void addContentView() {
	/** 军团页面布局 */
	setContentView(R.layout.activity_menu_juntuan);
	tabsButtons = new ButtonListView(this);
	tabsButtons.addBtns(this, tabsTexts, tabsListener);
	getLeftPannel().addView(tabsButtons, MATCH_MATCH);

	/** 管理界面的布局 */
	mManagementLayout = (LinearLayout) findViewById(R.id.management_layout);
	mListHeadView = (LinearLayout) findViewById(R.id.listHeadView);
	mManOne = (RelativeLayout) findViewById(R.id.management_one);
	mManTwo = (RelativeLayout) findViewById(R.id.management_two);
	mManThree = (RelativeLayout) findViewById(R.id.management_three);
	mManFour = (RelativeLayout) findViewById(R.id.management_four);

	tabLayout = (LinearLayout) findViewById(R.id.tabControl);
	mWarBtn = (DelayButton) findViewById(R.id.btn1);
	mThingBtn = (DelayButton) findViewById(R.id.btn2);
	upPageBtn = (DelayButton) findViewById(R.id.pageup);
	pageTextBtn = (TextView) findViewById(R.id.pagenum);
	downPageBtn = (DelayButton) findViewById(R.id.pagedown);

	mLeftBtn1 = (DelayButton) findViewById(R.id.newbtn_withpage);

	mContribution = (LinearLayout) findViewById(R.id.contribution_view);
	mCorpsRank = (TextView) findViewById(R.id.corps_rank);
	mCopsUpgradeNeedMoney = (TextView) findViewById(R.id.corps_upgrade_need_money);
	mCorpsCurrentLevel = (TextView) findViewById(R.id.current_level);
	mCorpsNextLevel = (TextView) findViewById(R.id.next_level);
	mCorpsProgressBar = (ProgressBar) findViewById(R.id.corps_progress_view);

	mTechnologyView = (GridView) findViewById(R.id.technology_view);

	mWarBtn.setOnClickListener(this);
	mThingBtn.setOnClickListener(this);
	mManOne.setOnClickListener(this);
	mManTwo.setOnClickListener(this);
	mManThree.setOnClickListener(this);
	mManFour.setOnClickListener(this);

	upPageBtn.setOnClickListener(this);
	downPageBtn.setOnClickListener(this);
	pageTextBtn.setOnClickListener(this);

	mLeftBtn1.setOnClickListener(this);

	// The management panel starts hidden; later, each loader and reply decides which pane shows.
	mManagementLayout.setVisibility(View.GONE);
	/** 军团信息 成员列表 */
	contentList = (ListView) findViewById(R.id.list);
	// A zero cache colour hint keeps the list background transparent while scrolling.
	contentList.setCacheColorHint(0);
	contentList.setOnItemClickListener(this);
	// Fixed header row with five column titles for the member list. It shows only while
	// loadCorpsMemberListInfo makes mListHeadView visible.
	RankListItemView view = new RankListItemView(this, -1, new RankItem("成员列表", 1), new RankItem("等级",
		1), new RankItem("官职", 1), new RankItem("职位", 1), new RankItem("总贡献", 1));
	mListHeadView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
		LayoutParams.WRAP_CONTENT));
    }

    /** 管理界面显示 */
    private void showManagementView(boolean bool) {

	// true shows the management panel and false shows the list; the contribution panel is hidden
	// either way.
	if (bool) {
	    contentList.setVisibility(View.GONE);
	    mManagementLayout.setVisibility(View.VISIBLE);
	    mContribution.setVisibility(View.GONE);
	} else {
	    mContribution.setVisibility(View.GONE);
	    contentList.setVisibility(View.VISIBLE);
	    mManagementLayout.setVisibility(View.GONE);
	}
    }

    /** 监听军团列表ListView 点击事件 */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	// The item class depends on mType: event pairs for 1 and 2, member info or an Integer for 3,
	// and technology info for 5.
	Object obj = parent.getItemAtPosition(position);
	Intent intent;
	switch (mType) {
	    case 1:
		ItemEventPair pair = (ItemEventPair) parent.getItemAtPosition(position);
		if (pair.event == 2) {
		    intent = new Intent(this, DialogActivityCountryRankList.class);
		    intent.putExtra("type", 3);
		    startActivity(intent);
		} else if (pair.event == 3) {
		    intent = new Intent(this, DialogActivityCountryRankList.class);
		    intent.putExtra("type", 4);
		    startActivity(intent);
		}
		break;

	    case 2:
		ItemEventPair itemAtPosition = (ItemEventPair) parent.getItemAtPosition(position);
		break;
	    case 3:
		if (obj instanceof Integer) {
		} else {
		    CorpsMembersInfo info = (CorpsMembersInfo) obj;
		    intent = new Intent(this, DialogActivityOtherLiegeInfo.class);
		    /** 开始参数 */
		    ArgumentLiege arg = new ArgumentLiege();
		    arg.setLiegeId(info.getLiegeId());
		    arg.setLiegeName(info.getLiegeName());
		    // The rank is converted with shortValue, so a member entry needs a non-null rank to
		    // open the profile.
		    arg.setRank(info.getRank().shortValue());
		    arg.setSingleName(ModelLiege.getInstance().getSingleName());
		    intent.putExtra("start_arguments", arg);
		    startActivity(intent);
		}

		break;
	    case 4:

		break;
	    case 5:
		CorpsTechnologyInfo cInfo = (CorpsTechnologyInfo) obj;
		openTechnology(cInfo);
		break;

	    default:
		break;
	}
    }

    /** 监听点击事件 */
    @Override
    public void onClick(View v) {
	// The base class handles its own ids first; the switch below only matches this screen's ids.
	super.onClick(v);
	switch (v.getId()) {
	    case R.id.pageup: /** 向上翻页 按钮 */
		if (mType == 3) {
		    // Page up stops at page 1 and page down stops at totalPage, so no request is sent past
		    // either end.
		    if (mPage > 1) {
			mPage--;
			loadMemberList(mPage);
		    }
		} else if (mType == 2) {
		    if (mPage > 1) {
			mPage--;
			loadCprpTrends(mEventType, mPage);
		    }
		}
		break;
	    case R.id.pagenum: /** 页数 编辑框显示按钮 */
		// A fresh page dialog is built on each tap.
		setupEditDialog();
		break;
	    case R.id.pagedown: /** 向下翻页 按钮 */
		if (mType == 3) {
		    if (mPage < totalPage) {
			mPage++;
			loadMemberList(mPage);
		    }
		} else if (mType == 2) {
		    if (mPage < totalPage) {
			mPage++;
			loadCprpTrends(mEventType, mPage);
		    }
		}
		break;
	    case R.id.btn1:
		// btn1 and btn2 restart the feed at page 1, with event type 0 or 1 respectively.
		changeTabBg(1);
		loadCprpTrends(0, 1);
		break;
	    case R.id.btn2:
		changeTabBg(2);
		loadCprpTrends(1, 1);
		break;
	    case R.id.management_one:
		Intent intent = new Intent(this, DialogActivityCountryRankList.class);
		intent.putExtra("type", 5);
		startActivity(intent);
		break;
	    case R.id.management_two:
		Intent intent2 = new Intent(this, DialogActivityApplicationManagementForLegion.class);
		startActivity(intent2);
		break;
	    case R.id.management_three:
		Intent intent3 = new Intent(this, DialogActivityCountryRankList.class);
		intent3.putExtra("type", 7);
		// Request code 1 is matched in onActivityResult, which refreshes the join state on
		// RESULT_OK.
		startActivityForResult(intent3, 1);
		break;
	    case R.id.management_four:
		Intent intent4 = new Intent(this, DialogActivityCountryRankList.class);
		intent4.putExtra("type", 9);
		startActivity(intent4);
		break;
	    case R.id.newbtn_withpage:
		// The donate dialog only opens while the info view is active.
		if (mType == 1) {
		    donateCoins();
		}
		break;

	}
    }

    /**
     * 初始化编辑页数的Dialog
     */
    private void setupEditDialog() {
	editPageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	editPageDialog.setContentView(R.layout.common_input_pagenum);

	DelayButton btnCancel = (DelayButton) editPageDialog.findViewById(R.id.cancel);
	DelayButton sure = (DelayButton) editPageDialog.findViewById(R.id.ok);
	final EditText editText = (EditText) editPageDialog.findViewById(R.id.page_range);
	// The hint and the range check read totalPage from the last paged reply; with 5 pages the hint
	// reads 1 to 5.
	editText.setHint("请输入1～" + totalPage + "的数字");

	btnCancel.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View arg0) {
		editPageDialog.dismiss();
	    }
	});

	sure.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View arg0) {
		String value = editText.getText().toString();
		try {
		    // Empty or non-numeric text throws NumberFormatException and shows the format toast. A
		    // number outside 1..totalPage, such as 7 when totalPage is 5, keeps the dialog open
		    // and shows a range toast.
		    int num = Integer.parseInt(value);
		    if (num > 0 && num <= totalPage) {
			// When mType is neither 2 nor 3, a valid number just clears the field and closes the
			// dialog.
			if (mType == 3) {
			    mPage = num;
			    loadMemberList(mPage);
			} else if (mType == 2) {
			    mPage = num;
			    loadCprpTrends(mEventType, mPage);
			}
			editText.setText("");
			editPageDialog.dismiss();
		    } else {
			Toast.makeText(MenuActivityJuntuan.this, "请输入1～" + totalPage,
				Toast.LENGTH_SHORT).show();
		    }
		} catch (Exception e) {
		    Toast.makeText(MenuActivityJuntuan.this, "格式有误", Toast.LENGTH_SHORT).show();
		}
	    }
	});

	editPageDialog.show();
    }

    /**
     * 打开军团科技
     */
    private void openTechnology(final CorpsTechnologyInfo info) {
	// Only the cancel listener is set when the dialog is created.
	if (mTechnologyItemDialog == null) {

	    mTechnologyItemDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    mTechnologyItemDialog.setContentView(R.layout.dialog_open_technology);

	    DelayButton cancel = (DelayButton) mTechnologyItemDialog.findViewById(R.id.cancel);
	    cancel.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
		    mTechnologyItemDialog.dismiss();
		}
	    });

	}

	DelayButton use = (DelayButton) mTechnologyItemDialog.findViewById(R.id.btn);
	// The use listener is replaced on every call so that it captures the item now shown.
	use.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View v) {
		mTechnologyItemDialog.dismiss();
		PropUseMessageReq req = new PropUseMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		// The request names this item's prop id, the legion as the target and a count of one.
		req.setPropId(info.getProp_id().shortValue());
		req.setObjectId(LEGION_ID);
		req.setModuleType((short) 18);
		req.setUserNum(1);
		req.setType((short) 1);
		sendAndWait(req);
	    }
	});

	ImageView iv = (ImageView) mTechnologyItemDialog.findViewById(R.id.shoppropid);
	iv.setBackgroundResource(getIconDrawableByCode(info.getFace_id()));
	TextView openCondition = (TextView) mTechnologyItemDialog.findViewById(R.id.open_condition);
	openCondition.setText(info.getUse_remarks() + "   消耗" + info.getContribution() + "军团贡献值");
	TextView nameText = (TextView) mTechnologyItemDialog.findViewById(R.id.propname);
	nameText.setText(info.getProp_name());
	TextView descText = (TextView) mTechnologyItemDialog.findViewById(R.id.propdesc);
	descText.setText(info.getProp_meom());
	TextView contribution = (TextView) mTechnologyItemDialog.findViewById(R.id.condition_num);
	contribution
		.setText(setAttributeTextColor("我的贡献值", "" + info.getMy_contribution()));
	mTechnologyItemDialog.show();
    }

    @Override
    protected void onDestroy() {
	// Every open dialog is dismissed before destruction so that no window is leaked, and each
	// field is cleared.
	if (mDonateCoins != null) {
	    mDonateCoins.dismiss();
	    mDonateCoins = null;
	}
	if (mTechnologyItemDialog != null) {
	    mTechnologyItemDialog.dismiss();
	    mTechnologyItemDialog = null;
	}

	if (editPageDialog != null) {
	    editPageDialog.dismiss();
	    editPageDialog = null;
	}
	super.onDestroy();
    }

    /**
     * 捐献铜钱
     */
    Dialog mDonateCoins;

    private void donateCoins() {
	// A cancelled dialog is reused, but the ok handler nulls the field, so the next open after ok
	// builds a new dialog.
	if (mDonateCoins == null) {

	    mDonateCoins = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    mDonateCoins.setContentView(R.layout.dialog_donate_coins);

	    DelayButton cancel = (DelayButton) mDonateCoins.findViewById(R.id.cancel);
	    cancel.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
		    mDonateCoins.dismiss();
		}
	    });

	}

	final TextView num = (TextView) mDonateCoins.findViewById(R.id.num);
	final EditText editText = (EditText) mDonateCoins.findViewById(R.id.coin_num);
	// Live preview of the contribution for the typed amount. Amounts of 100000 or more are shown
	// in units of 10000, so 250000 shows 25W; empty or unparsable text leaves the value blank.
	editText.addTextChangedListener(new TextWatcher() {

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    }

	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	    }

	    @Override
	    public void afterTextChanged(Editable s) {
		try {
		    int count = Integer.parseInt(s.toString());
		    String coin;
		    if (count >= 100000) {
			coin = count / 10000 + "W";
		    } else {
			coin = count + "";
		    }
		    num.setText("可获取军团的贡献：" + coin);
		} catch (Exception e) {
		    num.setText("可获取军团的贡献：");
		}
	    }
	});

	DelayButton sure = (DelayButton) mDonateCoins.findViewById(R.id.ok);
	sure.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// The dialog is dismissed and discarded before the amount is validated, so an invalid
		// amount means opening a fresh dialog.
		mDonateCoins.dismiss();
		mDonateCoins = null;
		try {
		    int count = Integer.parseInt(editText.getText().toString());

		    // Zero or negative amounts are rejected locally; non-numeric or int-overflowing text
		    // falls through to the catch toast.
		    if (count <= 0) {
			Toast.makeText(MenuActivityJuntuan.this, "铜钱数值必须大于0!", Toast.LENGTH_SHORT)
				.show();
		    } else {
			CorpsContributeMessageReq req = new CorpsContributeMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCorpsId(LEGION_ID);
			req.setCoinNum(count);
			sendAndWait(req);
		    }

		} catch (Exception e) {
		    Toast.makeText(MenuActivityJuntuan.this, "铜钱数值错误!", Toast.LENGTH_SHORT).show();
		}
	    }
	});

	mDonateCoins.show();
    }

    /** 切换动态标签按钮背景 */
    private void changeTabBg(int type) {
	// type 1 marks the first event tab as pressed; any other value marks the second.
	if (type == 1) {
	    mWarBtn.setBackgroundResource(R.drawable.activity_wujiang_tab_down);
	    mThingBtn.setBackgroundResource(R.drawable.activity_wujiang_tab_up);
	} else {
	    mWarBtn.setBackgroundResource(R.drawable.activity_wujiang_tab_up);
	    mThingBtn.setBackgroundResource(R.drawable.activity_wujiang_tab_down);
	}
    }

    /** 处理返回结果 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	if (resultCode == android.app.Activity.RESULT_OK) {
	    switch (requestCode) {
		case 1:
		    // After the management screen reports RESULT_OK, membership is queried again for the
		    // player's country, starting from page 1.
		    IsJoinCorpsMessageReq req = new IsJoinCorpsMessageReq();
		    req.setLiegeId(RtUserData.getLiegeId());
		    req.setCountryId(ModelLiege.getInstance().getCountryId());
		    req.setCurPageSize(1);
		    sendAndWait(req);
		    break;

		default:
		    break;
	    }
	}
    }

    @Override
    protected void onConfirm(int request) {
	// Request 2 asks the server to remove the corps and request 3 to leave it; either reply sets
	// RESULT_OK and closes this screen.
	if (request == 1) {

	} else if (request == 2) {
	    CorpsRemoveMessageReq req = new CorpsRemoveMessageReq();
	    req.setCorpsId(LEGION_ID);
	    req.setLiegeId(RtUserData.getLiegeId());
	    sendAndWait(req);

	} else if (request == 3) {
	    CorpsLeaveMessageReq req = new CorpsLeaveMessageReq();
	    req.setCorpsId(LEGION_ID);
	    req.setLiegeId(RtUserData.getLiegeId());
	    sendAndWait(req);
	}
    }
}
