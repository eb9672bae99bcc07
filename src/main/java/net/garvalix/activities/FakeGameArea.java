package net.garvalix.activities;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.CityInfo;
import com.garvalix.common.country.vo.AreaCityListMessageReq;
import com.garvalix.common.country.vo.AreaCityListMessageResp;
import com.garvalix.common.country.vo.CityMapMessageReq;
import com.garvalix.common.country.vo.CityMapMessageResp;
import com.garvalix.common.country.vo.LiegeMessageReq;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.fight.po.FightProcessInfo;
import com.garvalix.common.fight.po.FightSnapshotInfo;
import com.garvalix.common.fight.vo.CityChangeNoticeMessageResp;
import com.garvalix.common.fight.vo.FightChangeMessageResp;
import com.garvalix.common.fight.vo.FightMessageReq;
import com.garvalix.common.fight.vo.FightMessageResp;
import com.garvalix.common.fight.vo.FightOutMessageReq;
import com.garvalix.common.fight.vo.FightOutMessageResp;
import com.garvalix.common.fight.vo.FightReplayMessageReq;
import com.garvalix.common.fight.vo.FightResetMessageReq;
import com.garvalix.common.fight.vo.FightResetMessageResp;
import com.garvalix.common.fight.vo.FightRtnMessageResp;
import com.garvalix.common.fight.vo.FightRtnSceneMessageResp;
import com.garvalix.common.fight.vo.FightStrategyMessageResp;
import com.garvalix.common.fight.vo.FightStrategyQueryMessageResp;
import com.garvalix.common.login.vo.EveryDaySignMessageReq;
import com.garvalix.common.login.vo.EveryDaySignMessageResp;
import com.garvalix.common.mail.vo.MailInitMessageReq;
import com.garvalix.common.mail.vo.MailInitMessageResp;
import com.garvalix.common.mail.vo.NoticeMessageResp;
import com.garvalix.common.mail.vo.WorldNewsMessageReq;
import com.garvalix.common.mail.vo.WorldNewsMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.BuildingInfo;
import com.garvalix.common.po.SoldierMakeResultInfo;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.GuideMessageReq;
import com.garvalix.common.task.vo.GuideMessageResp;
import com.garvalix.common.task.vo.NewGuideAllGiftReceiveMessageReq;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.task.vo.TaskListMessageReq;
import com.garvalix.common.task.vo.TaskListMessageResp;
import com.garvalix.common.vo.BuildingCancelMessageResp;
import com.garvalix.common.vo.BuildingInitMessageReq;
import com.garvalix.common.vo.BuildingInitMessageResp;
import com.garvalix.common.vo.BuildingRemoveCancelMessageResp;
import com.garvalix.common.vo.BuildingRemoveEndMessageReq;
import com.garvalix.common.vo.BuildingRemoveEndMessageResp;
import com.garvalix.common.vo.BuildingRemoveMessageResp;
import com.garvalix.common.vo.BuildingUpdateEndMessageReq;
import com.garvalix.common.vo.BuildingUpdateEndMessageResp;
import com.garvalix.common.vo.BuildingUpdateMessageResp;
import com.garvalix.common.vo.CheckSessionMessageResp;
import com.garvalix.common.vo.CityCoordinateMessageReq;
import com.garvalix.common.vo.CityCoordinateMessageResp;
import com.garvalix.common.vo.IsChangeMessageReq;
import com.garvalix.common.vo.IsChangeMessageResp;
import com.garvalix.common.vo.LiegeScienceCancelMessageResp;
import com.garvalix.common.vo.LiegeScienceEndMessageReq;
import com.garvalix.common.vo.LiegeScienceEndMessageResp;
import com.garvalix.common.vo.LoginMessageReq;
import com.garvalix.common.vo.LogoutMessageReq;
import com.garvalix.common.vo.LogoutMessageResp;
import com.garvalix.common.vo.ManorMessageReq;
import com.garvalix.common.vo.ManorMessageResp;
import com.garvalix.common.vo.SoldierMakeCancelMessageResp;
import com.garvalix.common.vo.SoldierMakeEndMessageReq;
import com.garvalix.common.vo.SoldierMakeEndMessageResp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimerTask;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.LevelUpAnimationDialog;
import net.garvalix.adapter.ManorMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.dialog.FightStrategyDialog;
import net.garvalix.operator.IOnResultListener;
import net.garvalix.operator.Operators;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.handler.FakeGameEventHandler;
import net.garvalix.sg.handler.FakeGameMenuClickListener;
import net.garvalix.sg.net.Conn;
import net.garvalix.sg.utils.ActivityStack;
import net.garvalix.sg.utils.Counter;
import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelCityMap;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.sg.world.ModelMap;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.sg.world.po.BuildingEvent;
import net.garvalix.task.once.OnceScheduler;
import net.garvalix.task.once.OnceTask;
import net.garvalix.task.to.TimeoutEvent;
import net.garvalix.task.to.TimeoutQueue;
import net.garvalix.view.AnimatedTextView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GameNoticeView;
import net.garvalix.view.GuideMaskView;
import net.garvalix.view.MiniMap;

import org.cocos2dx.lib.Cocos2dxActivity;

/****************
 * 假      主界面
 * Main Activity
 */
public class FakeGameArea extends Cocos2dxActivity {

    /**
     * Becomes 1 once a liege reply with first-input flag 1 starts the top-up ring animation; a
     * later reply with any other flag sees 1 here, resets it to 0 and clears that animation's
     * background.
     */
    private int firstInputFlag = 0;

    /**
     * Request code for the battle-over notice shown by ShowFightOver; onConfirm handles it by
     * returning to the manor.
     */
    public static final int FINISH_BATTLE = 5587;
    // 战斗消息缓冲区的大小（按 sequenceNum 取模）
    private static final int FightMessageBufferSize = 10;
    /**
     * Seconds per hour; onTick divides elapsed milliseconds by 1000 and then by this to turn
     * hourly coin and food output into an increment.
     */
    static final float HOUR = 3600.0F;
    private static final int SIZE_SCALE = 2;

    /**
     * 生成一个新手战斗的ID常量
     */
    public static final int NEWPLAYER_BATTLE1 = 1653;
    /**
     * Request codes for the three newcomer war-dialogue screens; onActivityResult matches on them
     * to advance the guide state.
     */
    public static final int NEWPLAYER_BATTLE2 = 1654;
    public static final int NEWPLAYER_BATTLE3 = 1655;
    /**
     * Request code used when loadingDone opens EverydayActivity; a RESULT_OK return with it stops
     * the sign-in ring animation.
     */
    public static final int TODAY_HASREWARD = 233;//setResult中判断是否有奖励

    static {
        // Loads the native library named game when the class is first initialised, before any
        // native method below can be called.
        System.loadLibrary("game");
    }

    /**
     * Static access to the most recently created instance, assigned at the start of onCreate; null
     * until then.
     */
    public static FakeGameArea getInstance() {
        return self;
    }

    public static FakeGameEventHandler getHandler() {
        return mGameHandler;
    }

    public static OnceScheduler getOnce() {
        return mOnceScheduler;
    }

    /**
     * Single entry point into the native map for numeric commands; it is private and reached only
     * through sendToNative. Every argument is a long, and callers fill unused slots with 0 or -1
     * depending on the command.
     */
    private native void sendMessageToMap(long target, long type, long what, long duration, long totalTime, long buildingType, long rank);

    /**
     * Pushes one city record to native code; called per city when a CityMapMessageResp arrives,
     * without the UI-thread hop that sendToNative adds.
     */
    public native void sendCityInfo(CityInfo city);

    public native void sendFightSnapshotInfo(FightSnapshotInfo snapshot);

    public native void sendFightProcessInfo(FightProcessInfo process);

    public native void sendMoveMap(float x, float y);

    public native void visableBuildTag();

    ImageButton mBtnchangeScene;// 切换游戏场景
    ImageButton mBtnFold, mBtnRank, mBtnSale;//折叠按钮
    ImageButton mBtnMail, mBtnSituation, mBtnTask, mBtnSocial;//左上按钮 黄字按钮
    DelayButton mEnterShop;//进入商店
    TextView mVIPText;
    ImageButton mBtnWorldChannel, mActivity, mEveryReward;//世界频道按钮
    ImageButton mBtnBoss, mBtnStrategy, mBtnPullback;
    ImageButton mBtnCountry, mBtnManor, mBtnSystem, mBtnGenerals, mBtnMilitary;//折叠菜单按钮
    ImageButton mBtnTarget, mBtnWorldBack;// 部队目标按钮 战场返回城市
    ImageButton mZoomMinimap;// 小地图的放大按钮
    LinearLayout mMenuGroupView;
    TextView mCoinsTV, mFoodTV, mPopulationTV, m_jiangzhuQuene, m_zhengbingQuene, mFakeName;
    List<ImageButton> mButtonList;
    TextView mMailCountTV, mSituationCountTV, mTaskDesc;
    TextView mAttackSoldierNumTV, mAttackInfoBriefTV;
    TextView mDefendSoldierNumTV, mDefendInfoBriefTV;
    ImageView mTaskStatue;
    MiniMap mMinimap;
    GameNoticeView mGameNoticeView;
    ImageView mBtn91, mLiegeIcon;
    AnimatedTextView mChatFloatTV;
    ProgressBar mLevelProgress;
    TextView mLevelTV, mLiegelName, mSingleNameTV, mLevelPere;

    /**
     * 新 英雄按钮
     */
    ImageButton mWujiang1;
    ImageButton mWujiang2;
    ImageButton mWujiang3;
    Dialog mDialogSearchCity;// 搜索名称时弹出的Dialog

    /**
     * Coordinates of the most recent ACTION_DOWN, recorded in dispatchTouchEvent before any child
     * sees the event.
     */
    private int mTouchX;
    private int mTouchY;

    public int getTouchX() {
        return mTouchX;
    }

    public int getTouchY() {
        return mTouchY;
    }

    /**
     * Shared event handler created in onCreate; onRemoteMessageReceive asks it for the current
     * building, the target building id and the pending event code, and it saves and restores state
     * through the instance Bundle.
     */
    private static FakeGameEventHandler mGameHandler;

    private MHandler mLoadingHandler;

    /**
     * Static scheduler of one-shot tasks keyed by building; scheduling, per-building cancelling
     * and cancelling everything all go through it, and refreshManor swaps in a new one.
     */
    private static OnceScheduler mOnceScheduler;

    private static FakeGameArea self = null;

    /**
     * Static so the loading overlay outlives an instance; waitLoading creates it only while it is
     * null, and loadingDone hides it rather than removing it.
     */
    static View mLoadingMask;

    static int mLoadingStep;

    /**
     * Process-wide flag so the loading overlay is raised only on the first onCreate in the
     * process.
     */
    static boolean loadingDone = false;

    /**
     * True until the first loadingDone; while true, handleMapInitMessage skips the newcomer
     * task-list request and handleMailInit does not move the guide to task.task.
     */
    static boolean mFirstStart = true;

    /**
     * Result of the last finished fight as reported by the server, -1 when none or null; static so
     * other screens can read it through getFightResult.
     */
    public static int fightResult = -1;

    /**
     * 1 when the player's snapshot carries fight flag 0, 2 for flag 1, left unchanged otherwise;
     * set while snapshots are forwarded to native code.
     */
    public static int attacker = 0;

    public static int getAttacker() {
        return attacker;
    }

    public static int getFightResult() {
        return fightResult;
    }

    /**
     * Reset each time a liege reply arrives, so its elapsed time measures how old the coin and
     * food figures are.
     */
    Counter mLiegeCounter = new Counter();

    View mManorMenuView = null;

    View mBattleFieldMenuView = null;

    /**
     * While true, each onTick advances the loading bar; loadingDone clears it.
     */
    boolean isloading = false;

    private int mBuildingInfoCount = 0;

    public static boolean enable_ticker = true;

    /**
     * Set false in onStop when the process is no longer in the foreground; onResume uses the false
     * value to call Operators pause and close activities stacked above this one.
     */
    private boolean isAppForeground = true;//程序退到后台

    AbstractActivity abstractActivity = this;

    /**
     * Time the current battle view started; getBattleTime counts seconds from here, and while it
     * is null askForNextSenceRightNow retries instead of asking.
     */
    private Date mMarkFightTime;
    /**
     * Ring of ten slots for out-of-order battle packets; a packet goes to slot sequenceNum % 10,
     * so packets 3 and 13 share slot 3 and the later one overwrites the earlier.
     */
    private FightMessageResp[] mFightMessageBuffer = new FightMessageResp[FightMessageBufferSize];
    private LinkedList<FightMessageResp> mFightMessageQueue = new LinkedList<FightMessageResp>();
    /**
     * Slot index of the next packet to hand to native code; flushFightMessage advances it modulo
     * the buffer size.
     */
    private int mFightSequence = 1;
    /**
     * Sequence number of the last packet sent to native code; flushFightMessage stops at a packet
     * numbered lower, so a stale packet left in a slot is not sent again.
     */
    private int mFightLastSequence = -1;
    private int mAttackRest = 0;
    private int mDefendRest = 0;
    private int mCityLefeRest = -1;
    /**
     * Delayed jobs keyed by small integer ids; finishBattle dequeues ids 0, 5, 6, 7, 8 and 12, and
     * the battle and replay code below enqueues them.
     */
    private TimeoutQueue mTimeoutQueue = new TimeoutQueue();
    private int targetSoldierNum = 0;
    private int mySoilderNum = 0;
    /**
     * True between a snapshot packet and the next packet without snapshots, which then enqueues
     * timeout events 6 and 7.
     */
    private boolean mJustInitializeBattleField = false;
    /**
     * Packets without snapshots are not flushed to native code until a snapshot packet sets this.
     */
    private boolean mBattleFieldInitialized = false;
    /**
     * While true, an end packet is routed as an ordinary packet instead of through
     * handleFightOver; the scripted newcomer battles set it true up front.
     */
    private boolean mBattleFinished = false;

    /**
     * Scene shown: 1 manor, 2 world map, 3 battlefield, as enterLastSence maps them. Only
     * switchSence writes it, on the UI thread, and being static it survives into a recreated
     * activity.
     */
    public static long CurrentScene = 1L;

    /**
     * Adds both overlay layers above the native view, battlefield layer hidden, and only then
     * binds their widgets, because the lookups search the activity's attached views.
     */
    @Override
    public void init() {
        super.init();
        mManorMenuView = View.inflate(this, R.layout.activity_fake_game_area, null);
        mBattleFieldMenuView = View.inflate(this, R.layout.activity_fake_game_battlefield, null);
        mBattleFieldMenuView.setVisibility(View.INVISIBLE);
        // Both layers stay attached for the life of the activity; scene switches only flip their
        // visibility in displayManorView and displayBattlefield.
        rootView.addView(mManorMenuView, MATCH_MATCH);
        rootView.addView(mBattleFieldMenuView, MATCH_MATCH);
        initManorViewButtons();
        initManorFoldButton();
        initLiegeValueViews();
        initBattleFieldButtons();
        initMapViews();
        MenuActivityWorldChannel.updateChannelAdapter(this);
    }

    /**
     * Looks up the manor menu widgets and attaches one FakeGameMenuClickListener instance to all
     * of its buttons, the liege icon and the VIP text.
     */
    private void initManorViewButtons() {

        mBtnchangeScene = (ImageButton) findViewById(R.id.fakeareatoworld);
        mBtnRank = (ImageButton) findViewById(R.id.paimin);
        mBtnManor = (ImageButton) findViewById(R.id.fengdi);
        mBtnGenerals = (ImageButton) findViewById(R.id.jiangling);
        mBtnMilitary = (ImageButton) findViewById(R.id.junshi);
        mBtnCountry = (ImageButton) findViewById(R.id.guojia);
        mBtnSystem = (ImageButton) findViewById(R.id.xitong);

        mBtnFold = (ImageButton) findViewById(R.id.fold);
        mMenuGroupView = (LinearLayout) findViewById(R.id.menu_group);
        mEveryReward = (ImageButton) findViewById(R.id.everyreward);
        mBtnSale = (ImageButton) findViewById(R.id.sale_icon);
        mBtnBoss = (ImageButton) findViewById(R.id.world_boss_icon);

        // 武将子菜单按钮
        mWujiang1 = (ImageButton) findViewById(R.id.wujiang1);
        mWujiang2 = (ImageButton) findViewById(R.id.wujiang2);
        mWujiang3 = (ImageButton) findViewById(R.id.wujiang3);
        mActivity = (ImageButton) findViewById(R.id.activity);// 活动按钮

        // The six fold-menu buttons; the fold button animates and shows or hides exactly these.
        mButtonList = new ArrayList<ImageButton>();
        mButtonList.add(mBtnRank);
        mButtonList.add(mBtnManor);
        mButtonList.add(mBtnGenerals);
        mButtonList.add(mBtnMilitary);
        mButtonList.add(mBtnCountry);
        mButtonList.add(mBtnSystem);

        View.OnClickListener clickListener = new FakeGameMenuClickListener(this);

        for (ImageButton btn : mButtonList) {
            btn.setOnClickListener(clickListener);
        }

        mBtnMail = (ImageButton) findViewById(R.id.global_mail);
        mBtnSituation = (ImageButton) findViewById(R.id.global_situation);
        mBtnTask = (ImageButton) findViewById(R.id.global_task);
        mBtnSocial = (ImageButton) findViewById(R.id.global_shejiao);
        mEnterShop = (DelayButton) findViewById(R.id.shopbtn);// 进入商店按钮
        mVIPText = (TextView) findViewById(R.id.viptext);// VIP等级标示
        mBtnWorldChannel = (ImageButton) findViewById(R.id.world_channel);
        mChatFloatTV = (AnimatedTextView) findViewById(R.id.world_channel_text);
        mGameNoticeView = (GameNoticeView) findViewById(R.id.game_notice_text);

        mActivity.setOnClickListener(clickListener);
        mEveryReward.setOnClickListener(clickListener);
        mBtnchangeScene.setOnClickListener(clickListener);
        mBtnMail.setOnClickListener(clickListener);
        mBtnSituation.setOnClickListener(clickListener);
        mBtnTask.setOnClickListener(clickListener);
        mBtnSocial.setOnClickListener(clickListener);
        mEnterShop.setOnClickListener(clickListener);
        mBtnSale.setOnClickListener(clickListener);
        mBtnBoss.setOnClickListener(clickListener);
        mVIPText.setOnClickListener(clickListener);
        mBtnWorldChannel.setOnClickListener(clickListener);
        mWujiang1.setOnClickListener(clickListener);
        mWujiang2.setOnClickListener(clickListener);
        mWujiang3.setOnClickListener(clickListener);

        mSingleNameTV = (TextView) findViewById(R.id.junzhucountry);
        mLiegelName = (TextView) findViewById(R.id.junzhuname);
        mLevelProgress = (ProgressBar) findViewById(R.id.junzhuLevelProgress);
        mLevelPere = (TextView) findViewById(R.id.exp_percentage);
        mLevelTV = (TextView) findViewById(R.id.junzhuLevel);
        mFakeName = (TextView) findViewById(R.id.statusText);

        m_jiangzhuQuene = (TextView) findViewById(R.id.jiangzhu_quene);
        m_zhengbingQuene = (TextView) findViewById(R.id.zhengbing_quene);

        mLiegeIcon = (ImageView) findViewById(R.id.junzhuICON);
        mLiegeIcon.setOnClickListener(clickListener);

        mMailCountTV = (TextView) findViewById(R.id.global_mail_count);
        mSituationCountTV = (TextView) findViewById(R.id.global_situation_count);
        mTaskDesc = (TextView) findViewById(R.id.task_desc);
        mTaskStatue = (ImageView) findViewById(R.id.task_statue);

    }

    /**
     * 按城市名称或按位置搜索
     **/
    private void searchCityDialog() {
        // The dialog is built once and reused; the cancel listener is attached only when it is
        // created, while both search listeners are attached again on every call.
        if (mDialogSearchCity == null) {
            mDialogSearchCity = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            mDialogSearchCity.setContentView(R.layout.dialog_sreach_map);
            DelayButton cancel = (DelayButton) mDialogSearchCity.findViewById(R.id.close_sreach);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogSearchCity.dismiss();
                }
            });
        }
        DelayButton searchByName = (DelayButton) mDialogSearchCity.findViewById(R.id.sreachbyname);
        searchByName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EditText cityName = (EditText) mDialogSearchCity.findViewById(R.id.edit_cityname);
                CityCoordinateMessageReq req = new CityCoordinateMessageReq();
                req.setCityName(cityName.getText().toString());
                // The name passes sqlSafe before the coordinate request goes out with sendAndWait;
                // a rejected name shows an alert and sends nothing.
                if (sqlSafe(cityName.getText().toString())) {
                    sendAndWait(req);
                } else {
                    alertMessage("文字中包含非法字符，请重新输入。");
                }
            }
        });
        DelayButton searchByPos = (DelayButton) mDialogSearchCity.findViewById(R.id.sreachbypos);
        searchByPos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EditText editX = (EditText) mDialogSearchCity.findViewById(R.id.sreach_x);
                EditText editY = (EditText) mDialogSearchCity.findViewById(R.id.sreach_y);
                // Both fields must be non-blank after trimming, otherwise a toast asks for
                // complete X and Y.
                if (editX.getText().toString().trim().length() > 0 && editY.getText().toString().trim().length() > 0) {
                    String x = editX.getText().toString();
                    String y = editY.getText().toString();
                    int iX = Integer.parseInt(x);
                    // Coordinates are clamped to 0..160 for X and 0..45 for Y: input 200 and -3
                    // becomes 160 and 0.
                    if (iX > 160) {
                        iX = 160;
                    }
                    if (iX < 0) {
                        iX = 0;
                    }
                    int iY = Integer.parseInt(y);
                    if (iY > 45) {
                        iY = 45;
                    }
                    if (iY < 0) {
                        iY = 0;
                    }
                    // Command 201 with the coordinates in the last two slots; a name search reply
                    // sends the same command with the server's coordinates.
                    sendToNative(0, 201, 0, 0, 0, iX, iY);
                } else {
                    Toast.makeText(FakeGameArea.this, "清X,Y输入完整", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDialogSearchCity.show();
    }

    /**
     * Sets up the two minimap toggles. The small size comes from dimension resources and the large
     * size is two thirds of the display, both read once here and captured by the listeners.
     */
    private void initMapViews() {

        mMinimap = (MiniMap) findViewById(R.id.minimap);
        mZoomMinimap = (ImageButton) findViewById(R.id.minimap_btn);

        final FrameLayout wrapper = (FrameLayout) findViewById(R.id.minimap_small);
        final int w = getResources().getDimensionPixelSize(R.dimen.minimap_width_out);
        final int h = getResources().getDimensionPixelSize(R.dimen.minimap_height_out);

        final int winWidth = getResources().getDisplayMetrics().widthPixels;
        final int winHeight = getResources().getDisplayMetrics().heightPixels;

        // One LayoutParams object is changed in place by both listeners and applied to the wrapper
        // again after each change.
        final ViewGroup.LayoutParams params = wrapper.getLayoutParams();

        /*
         * 放大小地图的监听器
         */
        mZoomMinimap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 第一次load完世界地图前无效
                if (FakeGameEventHandler.bIsFirstLoadWorldMap == true) {
                    // Both toggles do nothing until the handler reports the first world-map load.
                    // When the map is expanded this button shrinks it and halves its own size;
                    // when the map is already small it opens the city search dialog.
                    if (!mMinimap.getClip()) {
                        mMinimap.setClip(true);
                        params.width = w;
                        params.height = h;
                        mBtnTask.setVisibility(View.VISIBLE);
                        mZoomMinimap.setBackgroundResource(R.drawable.zoom_map);
                        FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) mZoomMinimap.getLayoutParams();
                        mParams.width /= 2;
                        mParams.height /= 2;
                        mZoomMinimap.setLayoutParams(mParams);
                        wrapper.setLayoutParams(params);
                    } else {
                        searchCityDialog();
                    }
                }
            }
        });

        mMinimap.setClickable(true);
        /*
         * 切换小地图的监听器
         */
        mMinimap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the small map expands it and doubles the zoom button, so the halving on
                // collapse restores the start size; the task button is hidden while expanded.
                if (mMinimap.getClip() && FakeGameEventHandler.bIsFirstLoadWorldMap == true) {
                    mMinimap.setClip(false);
                    // On a 1280x720 display the expanded map is 853x480, since 1280*2/3 truncates
                    // in integer division.
                    params.width = winWidth * 2 / 3;
                    params.height = winHeight * 2 / 3;
                    mBtnTask.setVisibility(View.INVISIBLE);
                    mZoomMinimap.setBackgroundResource(R.drawable.foldmap);
                    FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) mZoomMinimap.getLayoutParams();
                    mParams.width *= 2;
                    mParams.height *= 2;
                    mZoomMinimap.setLayoutParams(mParams);
                    wrapper.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Binds the battlefield layer's controls by searching that layer's view; one new
     * FakeGameMenuClickListener serves its four buttons.
     */
    private void initBattleFieldButtons() {
        mAttackSoldierNumTV = (TextView) mBattleFieldMenuView.findViewById(R.id.attack_soldiers);
        mDefendSoldierNumTV = (TextView) mBattleFieldMenuView.findViewById(R.id.defend_soldiers);
        mAttackInfoBriefTV = (TextView) mBattleFieldMenuView.findViewById(R.id.battle_info_left);
        mDefendInfoBriefTV = (TextView) mBattleFieldMenuView.findViewById(R.id.battle_info_right);

        mBtnStrategy = (ImageButton) mBattleFieldMenuView.findViewById(R.id.btn_strategy);
        mBtnPullback = (ImageButton) mBattleFieldMenuView.findViewById(R.id.btn_pullback);
        mBtnTarget = (ImageButton) mBattleFieldMenuView.findViewById(R.id.btn_target);
        mBtnWorldBack = (ImageButton) mBattleFieldMenuView.findViewById(R.id.btn_worldback);

        View.OnClickListener listener = new FakeGameMenuClickListener(this);

        mBtnStrategy.setOnClickListener(listener);
        mBtnPullback.setOnClickListener(listener);
        mBtnWorldBack.setOnClickListener(listener);
        mBtnTarget.setOnClickListener(listener);
    }

    /**
     * Toggles only the strategy and pullback buttons; GONE takes them out of layout and VISIBLE
     * brings them back.
     */
    private void hideBattleControl(boolean hide) {
        if (hide == false) {
            mBtnStrategy.setVisibility(View.VISIBLE);
            mBtnPullback.setVisibility(View.VISIBLE);
        } else {
            mBtnStrategy.setVisibility(View.GONE);
            mBtnPullback.setVisibility(View.GONE);
        }
    }

    private void initLiegeValueViews() {
        mCoinsTV = (TextView) findViewById(R.id.amount_coins);
        mFoodTV = (TextView) findViewById(R.id.amount_food);
        mPopulationTV = (TextView) findViewById(R.id.amount_population);
    }

    /**
     * Display density of the current instance's default display, or -1 when no instance exists
     * yet.
     */
    public static float getDisplayDpX() {
        float density;
        if (self != null) {
            DisplayMetrics dm = new DisplayMetrics();
            self.getWindowManager().getDefaultDisplay().getMetrics(dm);
            LogUtil.log("SL", "" + dm.density);
            return dm.density;
        } else {
            density = -1;
        }
        return density;
    }

    /**
     * Density dpi of the default display, or 160 when no instance exists.
     */
    public static float getScreenDpi() {
        float dpi;
        if (self != null) {
            DisplayMetrics dm = new DisplayMetrics();
            self.getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.densityDpi;
        } else {
            dpi = 160;
        }
        return dpi;
    }

    /**
     * Sets up static access, handlers and the scheduler, subscribes to response types, requests
     * chat, mail and sign-in data, starts the heartbeat and then checks the connection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static instance and both handlers are assigned before super.onCreate, so they
        // already exist for anything that runs during superclass creation.
        self = this;
        mGameHandler = new FakeGameEventHandler(this);
        mLoadingHandler = new MHandler(this);
        log("--------------------", "启动FameGameArea");
        ActivityStack.popAllActivitys();
        super.onCreate(savedInstanceState);
        log("done super");
        mOnceScheduler = new OnceScheduler();
        addResultListener(mGameHandler);

        // Subscribes to the response classes that onRemoteMessageReceive branches on.
        observeMessageType(BuildingInitMessageResp.class);
        observeMessageType(BuildingUpdateMessageResp.class);
        observeMessageType(BuildingUpdateEndMessageResp.class);
        observeMessageType(SoldierMakeEndMessageResp.class);
        observeMessageType(SoldierMakeCancelMessageResp.class);
        observeMessageType(LiegeMessageResp.class);
        observeMessageType(BuildingCancelMessageResp.class);
        observeMessageType(BuildingRemoveMessageResp.class);
        observeMessageType(BuildingRemoveEndMessageResp.class);
        observeMessageType(BuildingRemoveCancelMessageResp.class);
        observeMessageType(FightOutMessageResp.class);
        observeMessageType(LiegeScienceEndMessageResp.class);
        observeMessageType(LoginMessageReq.class);
        observeMessageType(ManorMessageResp.class);
        observeMessageType(AreaCityListMessageResp.class);
        observeMessageType(CityChangeNoticeMessageResp.class);
        observeMessageType(PropUseMessageResp.class);
        observeMessageType(CityMapMessageResp.class);
        observeMessageType(FightMessageResp.class);
        observeMessageType(FightResetMessageResp.class);
        observeMessageType(FightRtnMessageResp.class);
        observeMessageType(FightStrategyMessageResp.class);
        observeMessageType(FightStrategyQueryMessageResp.class);
        observeMessageType(FightChangeMessageResp.class);
        observeMessageType(FightRtnSceneMessageResp.class);
        observeMessageType(WorldNewsMessageResp.class);
        observeMessageType(CityCoordinateMessageResp.class);
        observeMessageType(MailInitMessageResp.class);
        observeMessageType(LiegeScienceCancelMessageResp.class);
        observeMessageType(CheckSessionMessageResp.class);
        observeMessageType(EveryDaySignMessageResp.class);
        observeMessageType(TaskListMessageResp.class);
        observeMessageType(GuideMessageResp.class);
        observeMessageType(GiftReceiveMessageResp.class);
        observeMessageType(LogoutMessageResp.class);
        observeMessageType(NoticeMessageResp.class);
        observeMessageType(IsChangeMessageResp.class);

        ManorMessageAdapter.getInstance().setContext(this);

        initChat();
        initMail();

        // Asks for today's sign-in state; the reply sets mIsQiandao, which loadingDone checks
        // before opening the daily screen.
        EveryDaySignMessageReq req = new EveryDaySignMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        send(req);

        // Only the first creation in the process raises the loading overlay.
        if (!loadingDone) {
            loadingDone = true;
            waitLoading();
        }

        // Conn.heartbeat runs on a timer task with 200000 ms passed as both the delay and the
        // period.
        schedule(new TimerTask() {
            @Override
            public void run() {
                Conn.heartbeat();
            }
        }, 200000, 200000);
        // Without a connection the user is told and creation stops here: with no network the
        // alert's button quits through request 200, with a network askQuitGame shows a reconnect
        // prompt.
        if (!Conn.isConnected()) {
            if (!isNetworkAvailable(this)) {
                alertMessage("网络不可用,退出游戏", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onConfirm(200);
                    }
                });

            } else {
                askQuitGame();
            }
            return;
        }

    }

    /**
     * The foreground check runs only on stop, so a stop while this app's process stays in the
     * foreground leaves the flag true.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 当应用程序退出到后台时，执行此段代码。
        if (!isAppOnForeground()) {
            isAppForeground = false;
        }
    }

    /**
     * Scans running processes for one named like the package with foreground importance; a null
     * list counts as background.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // No process list means background.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * Clears the floating chat text, then, after a background trip recorded in onStop, calls
     * Operators pause and closes activities above this one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mChatFloatTV.clear();
        if (!isAppForeground) {
            Operators.getInstance().pause(this, null);
            isAppForeground = true;
            removeTopActivities();
        }

    }

    /**
     * When the activity is reused with a new intent, a battle URI in it opens that battlefield.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        enterBattle(intent);
    }

    /**
     * Walks the shared activity stack from the top down, finishing each live activity above this
     * one and dropping null entries, and stops when it reaches this activity; entries below it are
     * untouched.
     */
    private void removeTopActivities() {
        for (int i = mStackActivitys.size() - 1; i >= 0; i--) {
            WeakReference<AbstractActivity> ref = mStackActivitys.get(i);
            if (ref == null) {
                mStackActivitys.remove(i);
            } else if (ref.get() == this) {
                break;
            } else {
                if (ref.get() != null) {
                    ref.get().finish();
                }
            }
        }
    }

    /**
     * Reconnect prompt under request code 201; the supplied listener quits through onConfirm(200).
     */
    private void askQuitGame() {
        confirmDialog("游戏已经断开连接，是否重连", 201, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onConfirm(200);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveInstance(outState);
    }

    /**
     * Game handler state is the only thing this class adds to the saved Bundle.
     */
    private void saveInstance(Bundle outState) {
        mGameHandler.toBundle(outState);
    }

    /**
     * A null bundle means no saved state, so the handler keeps its fresh state.
     */
    @Override
    protected void restoreInstance(Bundle outState) {
        super.restoreInstance(outState);
        if (outState != null) {
            mGameHandler.fromBundle(outState);
        }
    }

    /**
     * Every start re-requests building, liege and manor data and the city map, then re-enters the
     * scene held in CurrentScene.
     */
    @Override
    protected void onStart() {
        super.onStart();

        updateBuildingInfo();
        updateLiegeInfo();
        updateManorInfo();

        updateCityMapInfo();
        enterLastSence();

        // A beginner whose guide sits in one of these battle-related states is pulled back from
        // the battlefield to the manor on restart.
        if (isBeginner() && (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchang")
                || ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchangDone") || ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuan")
                || ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuanDone1") || ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuanDone2")
                || ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.done") || ModelSM.getTaskSM().getActiveStatePath().equals("task.battlefield.view")
                || ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loserDone")) && CurrentScene == 3L) {

            switchToManor();

        }
    }

    /**
     * Dispatches on CurrentScene; values other than 1, 2 and 3 change nothing.
     */
    public void enterLastSence() {
        if (CurrentScene == 1L) {

            switchToManor();

        } else if (CurrentScene == 2L) {

            switchToMap();

        } else if (CurrentScene == 3L) {

            switchToBattlefield();

        }

    }

    /**
     * Initial world-news request with init type 0, message type 0 and an empty message.
     */
    private void initChat() {
        WorldNewsMessageReq req = new WorldNewsMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        req.setInitType((short) 0);

        req.setMessageType((short) 0);

        req.setMessage("");
        send(req);
    }

    /**
     * Task list request of type 3; its reply goes to newcomerMailInit.
     */
    private void initNewcomerMail() {
        TaskListMessageReq req = new TaskListMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        req.setTaskType((short) 3);// newcomer
        send(req);
    }

    private void initMail() {
        MailInitMessageReq req = new MailInitMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        send(req);
    }

    /**
     * Adds the loading overlay once. The tip index is Math.random times the array length,
     * truncated and clamped: with 5 tips a draw of 0.93 picks index 4.
     */
    public void waitLoading() {
        log("由于地图在加载。。 所以弹出MASK");
        if (mLoadingMask == null) {
            mLoadingStep = 0;
            isloading = true;
            mLoadingMask = View.inflate(this, R.layout.activity_dialog_loading, null);
            // Consumes every touch so nothing underneath reacts while loading.
            mLoadingMask.setOnTouchListener(new View.OnTouchListener() {

                //拦截touch事件。
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    return true;
                }
            });
            // 设定小贴士。。
            TextView loadContext = (TextView) mLoadingMask.findViewById(R.id.tv_xiaotieshi);
            String[] loadtext = getResources().getStringArray(R.array.loadmsg_array);
            int length = loadtext.length;
            int step = (int) (Math.random() * length);
            if (step < 0) {
                step = 0;
            } else if (step >= length) {
                step = length - 1;
            }
            loadContext.setText(loadtext[step]);
            addContentView(mLoadingMask, MATCH_MATCH);
        }
    }

    /**
     * The reply rebuilds the minimap and pushes every city to native code.
     */
    public void updateCityMapInfo() {
        CityMapMessageReq req = new CityMapMessageReq();
        send(req);// 请求地图的信息
    }

    /**
     * The ManorMessageResp reply stores the manor model that onTick reads for the queue counts and
     * manor name.
     */
    private void updateManorInfo() {
        ManorMessageReq req = new ManorMessageReq();
        req.setId(RtUserData.getManorId());
        sendInSequence(req);
    }

    public void updateBuildingInfo() {
        BuildingInitMessageReq req = new BuildingInitMessageReq();
        req.setManorId(RtUserData.getManorId());
        req.setLiegeId(RtUserData.getLiegeId());
        sendInSequence(req);
    }

    public void updateLiegeInfo() {
        LiegeMessageReq req = new LiegeMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        sendInSequence(req);
    }

    /**
     * Drops view references under the root, requests a collection and cancels the search dialog if
     * it was ever built.
     */
    @Override
    protected void destoryViews() {
        unbindViewGroupReferences(rootView);
        System.gc();

        if (mDialogSearchCity != null) {
            mDialogSearchCity.cancel();
        }
    }

    /**
     * Cancels every pending building task and every battle timeout; both live beyond a single
     * callback, and the scheduler is static, so it would otherwise keep its tasks after this
     * instance is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOnceScheduler.cancel();
        mTimeoutQueue.cancel();
        if (evildoer != null) {
            evildoer.dismiss();
        }
        LogUtil.log("destory", "FakeGameArea");
    }

    /**
     * The GuideMessageResp reply goes to beginnerTask, which maps the server task id to a guide
     * state.
     */
    public void initBeginner() {
        // 请求新手Task数据
        GuideMessageReq req = new GuideMessageReq();
        send(req);
        Log.d("test", "send GuideMessageReq");
    }

    /**
     * Claims all newcomer gifts at once, clears the beginner flag and parks the task machine in
     * task.nothing before removing the mask.
     */
    public void quitGuide() {
        // 按了退出引导按钮后的事件
        Log.e("test", "onClick Quit View");
        // 向服务器发送新手领奖请求
        NewGuideAllGiftReceiveMessageReq req = new NewGuideAllGiftReceiveMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        send(req);
        // 新手引导置位
        setBeginner(false);
        ModelSM.getTaskSM().setState("task.nothing");
        delMask();

    }

    /**
     * Builds a fresh confirm dialog on each call; OK runs quitGuide and dismisses, cancel only
     * dismisses.
     */
    public void quitGuideDialog() {
        final Dialog guideDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        guideDialog.setContentView(R.layout.common_confirm_dialog);

        DelayButton cancel = (DelayButton) guideDialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideDialog.dismiss();
            }
        });
        DelayButton sure = (DelayButton) guideDialog.findViewById(R.id.ok);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitGuide();
                guideDialog.dismiss();
            }
        });
        String str = "您是否关闭新手引导，开始新手任务？";
        TextView tv = (TextView) guideDialog.findViewById(R.id.text);
        tv.setText(Html.fromHtml(str));
        guideDialog.show();
    }

    /**
     * 在任务状态更新时，提示用户完成对应的步骤 状态有遮照时在这里处理遮照
     */
    @Override
    protected void updateTaskStatus() {
        // Clears the old mask, then shows the prompt and highlight for the active guide state;
        // states with no branch hide the mask and send command 120, while the empty branches below
        // do nothing.
        delMask();
        Log.d("test", "FakeGameArea --- 执行update --- ");

        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.junqing")) {

            String text = "主公大事不好了，匈奴大军攻打我国主城。将军已带兵前往支援，请您点击军情查看战斗情况。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            // The first-time flag on GuideMaskView is set only for this step.
            View view = mBtnSituation;
            if (view != null) {
                maskView(view, 2, "抵御匈奴");
                GuideMaskView.setFirstTime(true);
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchang")) {
            // Entering the first scripted battle also claims newcomer gift 223 before the war
            // dialogue starts.
            NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
            req.setTaskId((short) 223);
            req.setLiegeId(RtUserData.getLiegeId());
            send(req);
            Intent tent = new Intent(FakeGameArea.this, DialogWarDialogue.class);
            //传给对话框的 type为1 说明是第一次新手的对话框
            tent.putExtra("type", 1);
            // The dialogue's RESULT_OK comes back to onActivityResult under NEWPLAYER_BATTLE1,
            // which moves the state to task.first.zhanchangDone.
            startActivityForResult(tent, FakeGameArea.NEWPLAYER_BATTLE1);

            hideMask();// 开始新手动画时，隐藏Mask

            mReplayBattle = false;
            hideBattleControl(true);
            Log.d("test", "开始新手动画1");
            mBattleFieldInitialized = false;
            mBattleFinished = true;
            mMarkFightTime = new Date();
            mJustInitializeBattleField = false;
            // The scripted battle resets battle state the way enterBattleFieldFromCity does, but
            // marks the battle finished so server end packets are not routed to handleFightOver.
            for (int i = 0; i < mFightMessageBuffer.length; i++) {
                mFightMessageBuffer[i] = null;
            }
            // Shows the battlefield scene through the UI-thread switch.
            switchSence(3L, true);

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchangDone")) {

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuan")) {
            if (notifyDialog != null)
                notifyDialog.hide();
            Intent tent = new Intent(FakeGameArea.this, DialogWarDialogue.class);
            tent.putExtra("type", 2);
            startActivityForResult(tent, FakeGameArea.NEWPLAYER_BATTLE2);

            hideMask();// 开始新手动画时，隐藏Mask

            mReplayBattle = false;
            hideBattleControl(true);
            Log.d("test", "开始新手动画2");
            mBattleFieldInitialized = false;
            mBattleFinished = true;
            mMarkFightTime = new Date();
            mJustInitializeBattleField = false;
            for (int i = 0; i < mFightMessageBuffer.length; i++) {
                mFightMessageBuffer[i] = null;
            }
            switchSence(3L, true);

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuanDone1")) {

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuanDone2")) {

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.jundui")) {

            String text = "主公，已有500轻骑在封地中整装待发，请在将领界面点击配兵对武将进行配兵。配置好士兵才可以出征战斗。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            View view = mBtnGenerals;
            if (view != null) {
                maskView(view, 0, "点击将领");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.wujiang")) {
            // The generals sub-menu is made visible before masking one of its buttons, since the
            // highlighted button sits inside it.
            if (findViewById(R.id.wjnewbtn_layout).getVisibility() != View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.VISIBLE);
            }
            View view = mWujiang2;
            if (view != null) {
                maskView(view, 0, "点击配兵");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.equip.weapon")) {

            String text = "主公，百姓发现一把金闪闪的王者剑，装备等级为1级。请主公将此剑赐予将军，进行装备吧！";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            if (findViewById(R.id.wjnewbtn_layout).getVisibility() != View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.VISIBLE);
            }
            View view = mWujiang3;
            if (view != null) {
                maskView(view, 0, "点击装备");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")) {
            if (findViewById(R.id.wjnewbtn_layout).getVisibility() != View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.VISIBLE);
            }
            View view = mWujiang3;
            if (view != null) {
                maskView(view, 0, "点击装备");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.bandit")) {

            String text = "溃军已被初步剿灭，山贼忽起四处作乱，请主公前往讨伐1至3级山贼。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            View view = mBtnMilitary;
            if (view != null) {
                maskView(view, 0, "点击军事");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.battlefield.view") && CurrentScene == 1L) {

            String text = "山贼的战斗过程可以在军情中查看，战斗结果可以在邮件中查看战报。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            View view = mBtnMail;
            if (view != null) {
                maskView(view, 2, "点击邮件");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.task.explain")) {

            View view = mBtnTask;
            if (view != null) {
                maskView(view, 1, "点击任务");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded")) {

            String text = "对山贼进行讨伐会产生伤兵。我们可以在校场对伤兵进行治愈。现在请主公治愈战斗中受伤的士兵。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            // 点校场
            sendToNative(5, 116, -1, -1, -1, -1, -1);

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.property.up")) {

            String text = "打败山贼，主公的将领等级提升了，请不要忘记给武将加强属性。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();
            // 设置遮罩
            propertUpUpdate = 0;
            // If the sub-menu is hidden it is only shown here and no mask is drawn;
            // propertUpUpdate was just reset, so onTick calls updateGuideMask up to three more
            // times and the mask appears once the menu is visible.
            if (findViewById(R.id.wjnewbtn_layout).getVisibility() != View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.VISIBLE);
            } else {
                View view = mWujiang1;
                if (view != null) {
                    maskView(view, 0, "点击属性");
                }
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")) {

            if (findViewById(R.id.wjnewbtn_layout).getVisibility() == View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.INVISIBLE);
            }

            String text = "虽然我们现在实力不凡，但是双拳难敌四手。请主公前往酒馆招募英雄豪杰协助战斗。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            // 点酒馆
            sendToNative(4, 116, -1, -1, -1, -1, -1);

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")) {

            String text = "恭喜主公得到职业弓将的将领，现在可以在弓兵营中招募一些弓兵！";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            sendToNative(11, 116, -1, -1, -1, -1, -1);

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.house.build")) {

            String text = "主公，建造房屋可以增加人口。同时也可以研究人口相关的科技来增加人口。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            sendToNative(12, 116, -1, -1, -1, -1, -1);

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.archer.lvup")) {

            String text = "弓兵已闲置在校场，请主公前往校场将空闲的弓兵升级为弩兵。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            // 点校场
            sendToNative(5, 116, -1, -1, -1, -1, -1);

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")) {

            String text = "主公，使用书院研究科技可增强军队实力且减少建造损耗。请主公研究建筑学加快建设日程。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            sendToNative(10, 116, -1, -1, -1, -1, -1);

        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loser")) {

            String text = "主公，请将军带领士兵前往副本清剿溃军的第一关消灭匈奴溃军。";
            evildoer = new DialogEvildoer(this, text);
            evildoer.show();

            View view = mBtnMilitary;
            if (view != null) {
                maskView(view, 0, "点击军事");
            }
        } else {
            hideMask();
            // Hides the mask and sends command 120 for any state without a branch above.
            sendToNative(1, 120, 0, 0, 0, 0, 0);
        }
    }

    /**
     * Runs the native call inside runOnUiThread, so callers on any thread reach native code on the
     * UI thread; the arguments are final so the Runnable can capture them.
     */
    public void sendToNative(final long target, final long type, final long what, final long duration, final long totalTime, final long buildingType, final long rank) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FakeGameArea.this.sendMessageToMap(target, type, what, duration, totalTime, buildingType, rank);
            }
        });
    }

    /**
     * 新手教程 控制领兵按钮消失
     */
    public void contronWujiangEvent(final int viewStatsu) {
        // Advances four guide states when the generals sub-menu is toggled. If the sub-menu is
        // visible, a click on the root layout hides it, restores the generals icon and removes
        // that one-shot listener; otherwise any leftover root listener is cleared.
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.jundui")) {
            ModelSM.getTaskSM().setState("task.first.wujiang");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.two.lvup")) {
            ModelSM.getTaskSM().setState("task.two.state");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.use.equip")) {
            ModelSM.getTaskSM().setState("task.use.jiangling");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")) {
            ModelSM.getTaskSM().setState("task.grow.jiangling");
        }
        final View layout = findViewById(R.id.wjnewbtn_layout);
        final RelativeLayout r = (RelativeLayout) findViewById(R.id.fakerootid);
        if (layout.getVisibility() == View.VISIBLE) {
            r.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    findViewById(R.id.wjnewbtn_layout).setVisibility(View.INVISIBLE);
                    mBtnGenerals.setBackgroundResource(R.drawable.activity_garea_jiangling_up);
                    r.setOnClickListener(null);
                    r.setClickable(false);
                }
            });
        } else {
            r.setOnClickListener(null);
            r.setClickable(false);
        }
    }

    /**
     * The fold button slides the six menu buttons along offsets taken from the menu group's size
     * and then toggles their visibility together.
     */
    private void initManorFoldButton() {
        mBtnFold.setOnClickListener(new View.OnClickListener() {

            // Direction follows mReversed before the toggle: false slides from the resting place
            // out to the offset, true slides from the offset back. Fill-after is off, so the view
            // returns to its layout position when the 200 ms animation ends.
            private Animation getAnimation(int dx, int dy) {
                Animation ani;
                if (mReversed) {
                    ani = new TranslateAnimation(dx, 0, dy, 0);
                } else {
                    ani = new TranslateAnimation(0, dx, 0, dy);
                }
                ani.setFillAfter(false);
                ani.setDuration(200);

                return ani;
            }

            @Override
            public void onClick(View v) {
                // Offsets are measured at click time: a 600x150 group gives width 100 and height
                // 50, so Manor slides 500 px right, System 100 px, and Rank 50 px down.
                int width = mMenuGroupView.getWidth() / 6;
                int height = mMenuGroupView.getHeight() / 3;

                mBtnRank.startAnimation(getAnimation(0, height * 1));
                mBtnManor.startAnimation(getAnimation(width * 5, 0));
                mBtnGenerals.startAnimation(getAnimation(width * 4, 0));
                mBtnMilitary.startAnimation(getAnimation(width * 3, 0));
                mBtnCountry.startAnimation(getAnimation(width * 2, 0));
                mBtnSystem.startAnimation(getAnimation(width * 1, 0));
                // Toggled after the animations are built, so the next click runs them the other
                // way.
                mReversed = !mReversed;
                final View layout = findViewById(R.id.wjnewbtn_layout);
                int visible = 0;
                // Folding hides the buttons and also closes the generals sub-menu if it was open,
                // so contronWujiangEvent sees its new visibility.
                if (mReversed) {

                    visible = View.INVISIBLE;
                    if (layout.getVisibility() == View.VISIBLE) {
                        layout.setVisibility(View.INVISIBLE);
                        mBtnGenerals.setBackgroundResource(R.drawable.activity_garea_jiangling_up);
                    }
                    contronWujiangEvent(layout.getVisibility());
                } else {
                    contronWujiangEvent(layout.getVisibility());
                    visible = View.VISIBLE;
                }
                for (ImageButton bt : mButtonList) {
                    bt.setVisibility(visible);
                }
            }
        });
    }

    /**
     * Dispatches one server response. Status -94 and responses that fail responseOK are dropped
     * first; the rest is an ordered if-chain, so the event-548 PropUse branch must stay before the
     * general PropUse branch.
     */
    @Override
    public void onRemoteMessageReceive(Message msg) {
        if (msg.getRespStatus() == -94) {
            return;
        }
        if (!responseOK(msg)) {
            return;
        }

        // Current building from the handler, taken before dispatch; the event-548 branch below
        // writes to it.
        ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();

        if (msg instanceof LogoutMessageResp) {// 退出
            quit();
        } else if (msg instanceof GuideMessageResp) { // 处理新手指引流程
            final GuideMessageResp resp = (GuideMessageResp) msg;
            beginnerTask(resp);
        } else if (msg instanceof GiftReceiveMessageResp) {// 新手任务（切记 请勿与普通任务 弄混淆）
            // Gift packages are shown only to beginners, but the state steps below run for anyone.
            if (isBeginner()) {
                GiftReceiveMessageResp resp = (GiftReceiveMessageResp) msg;
                showPackage(resp, this);
            }

            // Each listed done state advances one step on a gift reply: zhanchangDone to laiyuan,
            // laiyuanDone2 to jundui, fight.done to battlefield.view, house.buildDone to
            // archer.lvup.
            if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchangDone")) {// 新手任务1奖励完成后
                ModelSM.getTaskSM().setState("task.first.laiyuan");
            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuanDone2")) {// 新手任务2完成后
                ModelSM.getTaskSM().setState("task.first.jundui");
            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.done")) {// 新手任务3 完成后
                ModelSM.getTaskSM().setState("task.battlefield.view");
            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.house.buildDone")) {
                ModelSM.getTaskSM().setState("task.archer.lvup");
            }

        } else if (msg instanceof BuildingUpdateMessageResp) {// 建筑升级
            BuildingUpdateMessageResp upgradeMsg = (BuildingUpdateMessageResp) msg;
            handleUpgradeMessage(upgradeMsg);
        } else if (msg instanceof BuildingUpdateEndMessageResp) {// 建筑升级完成
            // Finished upgrades change the liege's resources, so liege data is requested again; in
            // task.hall.levelupDone newcomer gift 244 is also claimed.
            updateLiegeInfo();// 请求领主信息

            if (ModelSM.getTaskSM().getActiveStatePath().equals("task.hall.levelupDone")) {
                NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
                req.setTaskId((short) 244);
                req.setLiegeId(RtUserData.getLiegeId());
                send(req);
            }
        } else if (msg instanceof LiegeScienceCancelMessageResp) {// 科技取消研发
            // Cancelled research drops the building's pending task, tells native code with command
            // 113 and marks the building idle.
            mOnceScheduler.cancel(mGameHandler.getCurrentBuilding());

            self.sendToNative(mGameHandler.getTargetBuildingId(), 113, 0, 0, 0, 0, 0);
            sb = mGameHandler.getCurrentBuilding();
            sb.setStatus(0);
            Toast.makeText(this, "科技取消研发成功", Toast.LENGTH_SHORT).show();
        } else if (msg instanceof BuildingCancelMessageResp) {// 建筑取消升级

            BuildingCancelMessageResp cancleUpgradeMsg = (BuildingCancelMessageResp) msg;
            handleBuildingCancelMessage(cancleUpgradeMsg);

        } else if (msg instanceof BuildingRemoveMessageResp) {// 建筑降级
            BuildingRemoveMessageResp message = (BuildingRemoveMessageResp) msg;
            handleDowngradeMessage(message);
        } else if (msg instanceof BuildingRemoveEndMessageResp) {// 建筑降级完成
            updateLiegeInfo();// 请求领主信息
        } else if (msg instanceof BuildingRemoveCancelMessageResp) {
            handleDowngradeCancelMessage((BuildingRemoveCancelMessageResp) msg);

        } else if (msg instanceof BuildingInitMessageResp) {
            BuildingInitMessageResp mapInitMessage = (BuildingInitMessageResp) msg;
            handleMapInitMessage(mapInitMessage);

        } else if (msg instanceof LiegeMessageResp) {// 领主信息
            final LiegeMessageResp resp = (LiegeMessageResp) msg;
            // Resetting the counter restarts the coin and food projection in onTick from these
            // fresh totals.
            mLiegeCounter.reset();
            ModelLiege.setInstance(resp);

            mLevelTV.setText("" + resp.getLiegeRank());
            mSingleNameTV.setText(resp.getSingleName());
            mLiegelName.setText(resp.getLiegeName());
            mVIPText.setText("VIP" + resp.getVipId()); // VIP 等级显示

            // Percent of repute toward the next rank, truncated: 300 of 1200 shows 25 and 25%.
            mLevelProgress.setProgress((int) (100.0 * resp.getRepute() / resp.getNeedRepute()));
            mLevelPere.setText("" + (int) (100.0 * resp.getRepute() / resp.getNeedRepute()) + "%");

            mLiegeIcon.setImageResource(getIconDrawableByCode(resp.getLiegeFaceId()));
            Log.i("tan", "头像ID:" + resp.getLiegeFaceId());
            // The scene-switch button appears only when the world flag is 1.
            if (resp.getWorldFlag() == 1) {
                mBtnchangeScene.setVisibility(View.VISIBLE);
            } else {
                mBtnchangeScene.setVisibility(View.INVISIBLE);
            }

            // First-input flag 1 starts three looping frame animations; the top-up ring is
            // remembered in firstInputFlag so a later reply can clear it.
            if (resp.getFirstInputFlag() == 1) {

                ImageView iv = (ImageView) findViewById(R.id.animation_chongzhi);
                if (iv != null)
                {
                    iv.setBackgroundResource(R.drawable.chongzhi_circle);
                    AnimationDrawable ad = (AnimationDrawable) iv.getBackground();
                    ad.start();
                    firstInputFlag = 1;
                }

                if (mBtnTask != null) {
                    mBtnTask.setBackgroundResource(R.drawable.xinshoulibao_btn);
                    AnimationDrawable ad = (AnimationDrawable) mBtnTask.getBackground();
                    ad.start();
                }
                ImageView iView = (ImageView) findViewById(R.id.ndim);
                if (iView != null)
                {
                    iView.setBackgroundResource(R.drawable.shop_circle);
                    AnimationDrawable ad = (AnimationDrawable) iView.getBackground();
                    ad.start();
                }
            }
            else if (firstInputFlag == 1) {
                // Flag no longer 1 after being 1: the top-up ring's background is cleared.
                firstInputFlag = 0;
                ImageView iv = (ImageView) findViewById(R.id.animation_chongzhi);
                if (iv != null) {
                    iv.setBackgroundResource(0);
                }
            }
        } else if (msg instanceof SoldierMakeEndMessageResp) {
            final SoldierMakeEndMessageResp resp = (SoldierMakeEndMessageResp) msg;
            List<SoldierMakeResultInfo> list = resp.getSoldierMakeResultInfoList();
            // Each result updates its own building, found by building info id, and camp timers are
            // rebuilt afterwards.
            for (SoldierMakeResultInfo info : list) {
                ModelSingleBuilding building = ModelBuildings.getById(info.getBuildingInfoId());
                log("######building_tag", "建筑ID为:" + building.getLocation() + " 状态" + (building.getStatus() == 0 ? "空闲" : "忙碌") + " 剩余时间:" + info.getLeftTimes()
                        + "秒");
                building.loadSoldierMakeResultInfo(info);
            }
            // updateCampStatus reschedules finish tasks from the freshly loaded left times.
            updateCampStatus();
        } else if (msg instanceof SoldierMakeCancelMessageResp) {
            cancelMakeEvent((SoldierMakeCancelMessageResp) msg);
            updateCampStatus();
        } else if (msg instanceof LiegeScienceEndMessageResp) {

        } else if (mGameHandler.getEvent() == 548 && msg instanceof PropUseMessageResp) {
            // Event 548 with a PropUse reply empties the current slot at once: type, level and
            // status become 0 and native code gets command 102.
            Toast.makeText(this, "拆除完成", Toast.LENGTH_LONG).show();
            sb.setType(0);
            sb.setLevel(0);
            sb.setStatus(0);
            sendToNative(sb.getLocation(), 102, 0, 0, 0, 0, 0);
        } else if (msg instanceof PropUseMessageResp) {// 使用道具 建筑升级加速 建筑降级加速
            PropUseMessageResp resp = (PropUseMessageResp) msg;
            // Only module types 0, 1, 2 and 9 are handled; the handler's pending event then
            // chooses which speed-up applies.
            int type = resp.getModuleType();
            // 建筑加速升级降级
            if (type == 0 || type == 9 || type == 1 || type == 2) {
                // 建筑升级加速成功

                if (mGameHandler.getEvent() == 549) {
                    // Event 549 goes to the upgrade speed-up, 550 to the downgrade speed-up, 551
                    // to research, 552 to a camp queue.
                    handleBuildingSpeedupUpgradeMessage((PropUseMessageResp) msg);
                }// 建筑降级加速成功
                else if (mGameHandler.getEvent() == 550) {
                    handleBuildingSpeedupDowngradeMessage((PropUseMessageResp) msg);
                } else if (mGameHandler.getEvent() == 551) {// 科技升级加速
                    handleOutSpeedUpTechGrade((PropUseMessageResp) msg);
                } else if (mGameHandler.getEvent() == 552) {
                    PropUseMessageResp resp1 = (PropUseMessageResp) msg;
                    final ModelSingleBuilding building = mGameHandler.getCurrentBuilding();
                    // For a camp, the new left time replaces the stored one; zero or less frees
                    // the building, and updateCampStatus then notifies native code and
                    // reschedules.
                    building.getBuildingEvent().setLeftTime(resp1.getLeftTime());
                    if (resp1.getLeftTime() <= 0) {
                        building.setStatus(0);
                    }
                    updateCampStatus();
                }

                // A speed-up that finished outright changes resources, so liege data is refreshed.
                if (resp.getLeftTime() <= 0) {
                    updateLiegeInfo();// 更新领主信息.
                }
            }

        } else if (msg instanceof LoginMessageReq) {// 登陆成功

        } else if (msg instanceof ManorMessageResp) {// 领地信息
            // Stores the manor model; in task.fengdi.ok it also sends an IsChange request, and
            // that reply moves the guide to task.task.
            ModelManor.setInstance((ManorMessageResp) msg);
            if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.ok")) {
                IsChangeMessageReq req = new IsChangeMessageReq();
                req.setLiegeId(RtUserData.getLiegeId());
                send(req);
            }
        } else if (msg instanceof IsChangeMessageResp) {
            if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.ok")) {
                ModelSM.getTaskSM().setState("task.task");
            }
        } else if (msg instanceof CityChangeNoticeMessageResp) {
            final CityChangeNoticeMessageResp cresp = (CityChangeNoticeMessageResp) msg;

            // A change notice carries one city, wrapped in a one-item list so ModelMap.loadCities
            // merges it the same way as an area list.
            List<CityInfo> cities = new ArrayList<CityInfo>();
            CityInfo info = new CityInfo();
            info.setCountryId(cresp.getCountryId());
            info.setId(cresp.getCityId());
            info.setSizeId(cresp.getSizeId());
            cities.add(info);
            ModelMap.loadCities(cities);
            // Command 2049 carries city id, fight status, country and size, with -1 in the two
            // time slots; the city map is then requested again when a minimap exists.
            sendToNative(cresp.getCityId(), 2049, cresp.getFightStatus(), -1, -1, cresp.getCountryId(), cresp.getSizeId());
            if (mMinimap != null) {
                updateCityMapInfo();// 发出请求
            }
        } else if (msg instanceof AreaCityListMessageResp) {// 请求城市地图
            AreaCityListMessageResp resp = (AreaCityListMessageResp) msg;
            List<CityInfo> list = resp.getCityInfoList();
            ModelMap.loadCities(list);
            for (CityInfo info : list) {
                int fightstatue = info.getFightStatus();
                // Fight status 0 is sent as -1 for area lists, while the change notice above
                // passes its status unchanged.
                if (fightstatue == 0) {
                    fightstatue = -1;
                }
                sendToNative(info.getId(), 2049, fightstatue, -1, -1, info.getCountryId(), info.getSizeId());
            }
        } else if (msg instanceof CityMapMessageResp) {
            // Stores the map data, redraws the minimap and forwards each city; an exception while
            // forwarding is logged and stops the rest of the list.
            ModelCityMap.setValue((CityMapMessageResp) msg);
            if (mMinimap != null) {
                mMinimap.destroyMinimap();
                mMinimap.drawMiniMap();
                mMinimap.postInvalidate();
            }

            try

            {
                for (final CityInfo info : ((CityMapMessageResp) msg).getCityInfoList()) {
                    sendCityInfo(info);
                }
            } catch (Exception e) {
                Log.e("test", "******" + e.toString());
            }

        } else if (msg instanceof FightMessageResp) {// 战斗响应

            // Replay flag 1 starts a replay of that fight id instead of treating the packet as
            // live data.
            FightMessageResp resp = (FightMessageResp) msg;
            if (resp.getReplayFlag() == 1) {
                // 重放战报
                LogUtil.log("战斗结束", "--重播--");
                replayBattle(resp.getFightId());
                return;
            }
            // 普通数据刷新
            LogUtil.log("FightMessage", "seqNum " + resp.getSequenceNum());
            // Null result and fight id default to 0 so the checks here do not unbox null.
            short result = (resp.getResult() == null ? 0 : resp.getResult());
            int fightId = (resp.getFightId() == null ? 0 : resp.getFightId());
            // Uses the result defaulted on the line above, so a message with a null result counts
            // as 0 here.
            if (result == 1) {
                // Any result-1 packet requests the newcomer task list, even when it is not handled
                // as the end of the tracked fight below.
                initNewcomerMail();
            }
            // 战斗结束
            if (result == 1 && !mBattleFinished && (mFightId == fightId)) {
                // 获取战斗结果
                if (resp.getResult().equals((short) 1)) {
                    // A null fight result is stored as -1.
                    fightResult = (resp.getFightResult() == null ? -1 : resp.getFightResult());
                    Log.d("test", "战斗结束进行判定，fightResult=" + fightResult);

                }
                // A replay ends by removing its 30-second request loop under event 12.
                if (mReplayBattle) {
                    LogUtil.log("战斗结束", "--播放--");
                    mTimeoutQueue.dequeueTimeoutEvent(12);
                }

                // First end packet for the tracked fight: stored, flushed and the battle closed.
                handleFightOver(resp);

            } else {
                // Everything else, including repeated end packets, goes through the replay or live
                // reorder path.
                if (mReplayBattle) {
                    LogUtil.log("战斗结束", "--重播--");
                    handleReplayBattleMessage(resp);
                } else {
                    handleFightMessage(resp);
                }
            }

        } else if (msg instanceof FightChangeMessageResp) {// 战斗变动 立刻拉取一次数据
            // A change notice drops any pending event 0 and asks for the current battle time
            // immediately.
            mTimeoutQueue.dequeueTimeoutEvent(0);
            LogUtil.log("battlefield", "xxxx收到战斗改动的消息提示xxxxxx");
            askForNextSenceRightNow();

        } else if (msg instanceof FightRtnMessageResp) {// 部队撤回

            handleFightRtnMessage((FightRtnMessageResp) msg);

        } else if (msg instanceof FightStrategyMessageResp) {// 战术调节

            handleFightStrategyMessage((FightStrategyMessageResp) msg);

        } else if (msg instanceof FightStrategyQueryMessageResp) {

            // Opens the strategy dialog with the queried strategy; in task.fightThr.selectedDone
            // an explanation prompt follows.
            FightStrategyDialog dialog = new FightStrategyDialog(this, mFightId, ((FightStrategyQueryMessageResp) msg).getStrategy());
            dialog.show();

            if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fightThr.selectedDone")) {
                String text = "战略中最优攻击为部队选择克制敌军攻击，造成最优伤害。\n战略中最强攻击为部队选择伤害最高的敌军武将，集火攻击。\n战略中剿灭攻击为部队选择敌军最多敌军的一排剿灭攻击。";
                evildoer = new DialogEvildoer(this, text, false);
                evildoer.show();
            }

        } else if (msg instanceof WorldNewsMessageResp) {// 世界区域(右上)

            final WorldNewsMessageResp resp = (WorldNewsMessageResp) msg;

            Log.i("tan", "收到消息：" + resp.getBusinessType());
            // Business type 1 starts the boss ring animation and 2 clears it; other nonzero types
            // leave it as it is.
            if (resp.getBusinessType() != 0)
            {
                if (resp.getBusinessType() == 1) {
                    ImageView iv = (ImageView) findViewById(R.id.animation_boss);
                    if (iv != null) {
                        iv.setBackgroundResource(R.drawable.everyday_circle);
                        AnimationDrawable ad = (AnimationDrawable) iv.getBackground();
                        ad.start();
                    }
                } else if (resp.getBusinessType() == 2) {
                    ImageView iv = (ImageView) findViewById(R.id.animation_boss);
                    iv.setBackgroundResource(0);
                }
            }
            // Blank messages are neither added to the chat ticker nor stored for the world
            // channel.
            if (resp.getMessage().trim().length() != 0) {
                mChatFloatTV.appendText(MenuActivityWorldChannel.chatColoredMessage(resp.getBusinessId(), resp.getBusinessType(), resp.getMessageType(), resp.getObjectId(), resp.getLiegeId(),
                        resp.getVersion(), resp.getMessage1(), resp.getMessage2(), resp.getMessage(), resp.getVipId()));
                MenuActivityWorldChannel.loadNews(resp);
            }

        } else if (msg instanceof CityCoordinateMessageResp) {// 搜索城市

            CityCoordinateMessageResp resp = (CityCoordinateMessageResp) msg;
            // Search reply: the returned coordinates go to native code with command 201, the same
            // as a manual coordinate search.
            final int x = resp.getX_coordinate();
            final int y = resp.getY_coordinate();
            sendToNative(0, 201, 0, 0, 0, x, y);

        } else if (msg instanceof MailInitMessageResp) {// 邮件
            MailInitMessageResp resp = (MailInitMessageResp) msg;
            handleMailInit(resp);
        } else if (msg instanceof CheckSessionMessageResp) {
            CheckSessionMessageResp resp = (CheckSessionMessageResp) msg;
            // Session results 1, 3 and 4 show a top alert whose button quits through request 200;
            // result 2 clears buffered sends and stores the new session id.
            if (resp.getResult() == 1) {
                // 您的帐号在别处上线，已被迫下线
                topAlertMessage("您的帐号在别处上线，已被迫下线", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onConfirm(200);
                    }
                });

            } else if (resp.getResult() == 2) {
                // 更新session
                log("更新session");
                clearSendBuffer();
                RtUserData.setSessionId(resp.getSessionId());
            } else if (resp.getResult() == 3) {
                topAlertMessage("您的登录超时，已被迫下线", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onConfirm(200);
                    }
                });
            } else if (resp.getResult() == 4) {
                topAlertMessage("您的国家已经被灭国,请重新进入游戏", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onConfirm(200);
                    }
                });
            }
        } else if (msg instanceof EveryDaySignMessageResp) {// 每日签到
            final EveryDaySignMessageResp resp = (EveryDaySignMessageResp) msg;

            ImageView iv = (ImageView) findViewById(R.id.animation_every);
            if (iv != null)
            {
                iv.setBackgroundResource(R.drawable.everyday_circle);
                AnimationDrawable ad = (AnimationDrawable) iv.getBackground();
                // Sign-in status 0 starts the ring and sets mIsQiandao, 1 stops it and clears the
                // flag, other values change neither.
                if (resp.getEveryDaySignInfo().getSignStatus() == 0)
                {
                    ad.start();
                    mIsQiandao = true;
                } else if (resp.getEveryDaySignInfo().getSignStatus() == 1) {
                    ad.stop();
                    mIsQiandao = false;
                }
            }
        } else if (msg instanceof TaskListMessageResp) {// 任务列表（可在此加入新手指引）
            TaskListMessageResp resp = (TaskListMessageResp) msg;
            newcomerMailInit(resp);
        } else if (msg instanceof NoticeMessageResp) {// 推送的滚一滚消息
            NoticeMessageResp resp = (NoticeMessageResp) msg;
            mGameNoticeView.startScroll(resp.getMessage());
        }
    }

    /**
     * Stores the end packet in its slot and flushes from the cursor, so packets contiguous from
     * the cursor reach native code before finishBattle tears the battle down.
     */
    private void handleFightOver(FightMessageResp resp) {
        log("##############>fight Over<##############");
        mBattleFinished = true;
        LogUtil.log("battlefield", "收到战斗结束的包");
        mFightId = resp.getFightId();
        // Sequence 27 lands in slot 7.
        int index = resp.getSequenceNum() % FightMessageBufferSize;
        mFightMessageBuffer[index] = resp;
        flushFightMessage();
        finishBattle();
    }

    /**
     * Removes every battle timeout id, tells native code the fight is over with command 16385 and,
     * with a known fight id, asks the server to leave it; switchToManor calls this on every manor
     * switch.
     */
    private void finishBattle() {
        LogUtil.log("battlefield", "处理战斗结束的包");
        mTimeoutQueue.dequeueTimeoutEvent(8);
        mTimeoutQueue.dequeueTimeoutEvent(12);
        mTimeoutQueue.dequeueTimeoutEvent(5);
        mTimeoutQueue.dequeueTimeoutEvent(0);
        mTimeoutQueue.dequeueTimeoutEvent(6);
        mTimeoutQueue.dequeueTimeoutEvent(7);
        log("java -> c++------------>fight Over<-----------------------");
        sendToNative(0, 16385, 0, 0, 0, 0, 0);
        // 请求退出战场。
        FightOutMessageReq req = new FightOutMessageReq();
        // With fight id 0 or less no leave request is sent.
        if (mFightId > 0) {
            req.setLiegeId(RtUserData.getLiegeId());
            req.setFightId(mFightId);
            send(req);
        }
    }

    /**
     * Posted to the UI thread; the notice appears only while the battlefield scene is current.
     */
    public void ShowFightOver() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CurrentScene == 3L)//防止在主城弹出
                {
                    notifyDialog("战斗结束", FINISH_BATTLE);
                }
            }
        });

    }

    // 处理任务列表（修改此处以添加新手指引）
    private void newcomerMailInit(TaskListMessageResp resp) {
        // Task list replies end here and are only logged.
        Log.e("test", "当前newcomer为空");
    }

    /**
     * Beginners only: stores the sort index, resets to task.nothing and then sets the state mapped
     * from task ids 223 to 240; any other id leaves task.nothing.
     */
    private void beginnerTask(GuideMessageResp resp) {
        Log.d("test", "In Beginner Task ");
        if (isBeginner()) {
            int taskId = resp.getTaskId();
            int sortIndex = resp.getSortIndex();
            setBeginnerTask(sortIndex);
            Log.d("test", "Beginner TaskID :" + taskId);
            ModelSM.getTaskSM().setState("task.nothing");
            switch (taskId) {
                case 223: {
                    ModelSM.getTaskSM().setState("task.first.junqing");
                }
                    break;
                case 224: {
                    ModelSM.getTaskSM().setState("task.first.zhanchang");
                }
                    break;
                case 225: {
                    ModelSM.getTaskSM().setState("task.first.laiyuan");
                }
                    break;
                case 226: {
                    ModelSM.getTaskSM().setState("task.first.jundui");
                }
                    break;
                case 227: {
                    ModelSM.getTaskSM().setState("task.equip.weapon");
                }
                    break;
                case 228: {
                    ModelSM.getTaskSM().setState("task.grow.equip");
                }
                    break;
                case 229: {
                    ModelSM.getTaskSM().setState("task.fight.bandit");
                }
                    break;
                case 230: {
                    ModelSM.getTaskSM().setState("task.battlefield.view");
                }
                    break;
                case 231: {
                    ModelSM.getTaskSM().setState("task.cure.wounded");
                }
                    break;
                case 232: {
                    ModelSM.getTaskSM().setState("task.property.up");
                }
                    break;
                case 233: {
                    ModelSM.getTaskSM().setState("task.bar.recruit");
                }
                    break;
                case 234: {
                    ModelSM.getTaskSM().setState("task.recruit.archer");
                }
                    break;
                case 235: {
                    ModelSM.getTaskSM().setState("task.house.build");
                }
                    break;
                case 236: {
                    ModelSM.getTaskSM().setState("task.archer.lvup");
                }
                    break;
                case 237: {
                    // Task 237 claims its own gift and then enters the same science step as 238.
                    NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
                    req.setTaskId((short) 237);
                    req.setLiegeId(RtUserData.getLiegeId());
                    send(req);
                    ModelSM.getTaskSM().setState("task.science.lvup");
                }
                    break;
                case 238: {
                    ModelSM.getTaskSM().setState("task.science.lvup");
                }
                    break;
                case 239: {
                    ModelSM.getTaskSM().setState("task.beat.loser");
                }
                    break;
                case 240: {
                    ModelSM.getTaskSM().setState("task.task.explain");
                }
                    break;

            }
        }
    }

    // 处理邮件、消息的计数
    private void handleMailInit(MailInitMessageResp resp) {
        // Task type 4 is a level-up notice that reuses the mail number as the level, so 5 shows
        // the level-5 text; it returns before any counter is touched.
        if (resp.getTaskType() == 4) {
            int lv = resp.getMailNum();
            LevelUpAnimationDialog.showAnimation(sTopActivity, "恭喜升级到" + lv + "级\n可开启" + lv + "新手礼包");
            return;
        }
        int count = resp.getMailNum();

        int type = resp.getType();
        // Type 0 updates the mail badge and type 1 the situation badge; a count of 0 hides the
        // badge.
        if (type == 0 || type == 1) {
            TextView tv = (type == 0 ? mMailCountTV : mSituationCountTV);
            if (count == 0) {
                tv.setVisibility(View.INVISIBLE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText("" + count);
            }
        } else if (type == 2) {
            // Task types 0 and 3 show the task name, with the status marker visible while status
            // is 0.
            if (resp.getTaskType() == 0 || resp.getTaskType() == 3) {
                mTaskDesc.setText(resp.getTaskName());
                if (resp.getTaskStatus() == 0) {
                    mTaskStatue.setVisibility(View.VISIBLE);
                } else {
                    mTaskStatue.setVisibility(View.INVISIBLE);
                }
            }
            // Task type 1 drives the activity ring: status 0 starts it if it is not running, other
            // statuses stop a running one and set a static frame.
            if (resp.getTaskType() == 1) {
                ImageView iv = (ImageView) findViewById(R.id.animation_activity);
                iv.setBackgroundResource(R.drawable.everyday_circle);
                AnimationDrawable ad = (AnimationDrawable) iv.getBackground();
                if (resp.getTaskStatus() == 0)
                {
                    if (!ad.isRunning()) {
                        ad.start();
                    }
                } else {
                    iv.setBackgroundResource(R.drawable.everyday_circle);
                    if (ad.isRunning()) {
                        ad.stop();
                        iv.setBackgroundResource(R.drawable.q0);
                    }
                }
            } else if (resp.getTaskType() == 3) {
                // Task type 3 with status 0: after first start and in the manor the guide goes to
                // task.task; otherwise an active task.task is cleared to task.nothing.
                if (resp.getTaskStatus() == 0) {
                    if (CurrentScene == 1L && !mFirstStart) {
                        ModelSM.getTaskSM().setState("task.task");
                    } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.task")) {
                        ModelSM.getTaskSM().setState("task.nothing");
                    }
                }
            }
        }
    }

    private void handleFightStrategyMessage(final FightStrategyMessageResp msg) {
        Toast.makeText(this, "调整战略", Toast.LENGTH_SHORT).show();
    }

    private void handleFightRtnMessage(final FightRtnMessageResp msg) {
        Toast.makeText(this, "撤军成功", Toast.LENGTH_SHORT).show();

    }

    /**
     * Battle bookkeeping: the opposing liege from the last snapshot, the replayed march, the fight
     * id taken from each packet, the next replay sequence to request, and the player's side flag.
     */
    private int mTargetLiege = 0;
    private int mMarchId = 0;
    private int mFightId = 0;
    private int mSequenceNum = 1;
    private short mFightFlag = 0;

    /**
     * Fight id of the latest packet or end notice, for the strategy dialog and other callers.
     */
    public int getFightId() {
        return mFightId;
    }

    public short getFightFlag() {
        return mFightFlag;
    }

    /**
     * Replay type sent to the server; -1 unless the two-argument replayBattle supplies one.
     */
    private int battleType = -1;

    /**
     * Replay path: stores the packet by sequence, logs the ring map, and forwards packets only
     * once a snapshot packet has initialised the field.
     */
    private void handleReplayBattleMessage(final FightMessageResp msg) {
        String detail;
        mFightId = msg.getFightId();
        detail = String.format("【%d】接收到消息『sequenceNum:[%d]  快照长度:[%d] 过程长度[%d]』", mFightId, msg.getSequenceNum(), msg.getFightSnapshotInfoList().size(), msg.getFightProcessInfoList().size());
        LogUtil.log("battlefield", detail);

        int index = msg.getSequenceNum() % FightMessageBufferSize;
        mFightMessageBuffer[index] = msg;

        // Ring map for the log: ^ marks the cursor slot, - an empty slot, # a filled one; cursor 2
        // with slots 0 and 5 filled logs #, -, ^, -, -, #, then four dashes.
        String out = "[ ";
        for (int i = 0; i < FightMessageBufferSize; i++) {
            if (i == mFightSequence) {
                out += " ^,";
            } else if (mFightMessageBuffer[i] == null) {
                out += " -,";
            } else {
                out += " #,";
            }
        }
        out += "]";

        LogUtil.log("battlefield", out);
        LogUtil.log("battlefield", "消息的索引是[" + index + "],sequenceNum的游标是:[" + mFightSequence + "],  有重新计算过程？" + (msg.getChangeFlag() == 1 ? "有" : "没有"));
        // A snapshot packet initialises the field and flushes from the reset cursor; later packets
        // flush only when they fill the cursor slot.
        if (msg.getFightSnapshotInfoList().size() != 0) {
            LogUtil.log("battlefield", "===开始初始化过程===");
            mJustInitializeBattleField = true;
            mBattleFieldInitialized = true;
            // In replay the cursor is the slot of the last delivered sequence, which replayBattle
            // sets to 1, so the first replay slot is 1.
            mFightSequence = mFightLastSequence % FightMessageBufferSize;
            LogUtil.log("battlefield", "根据初始化要求，第一个sequenceNum应该是[" + mFightSequence + "]");
            initBattleField(msg);
            flushFightMessage();
        } else {
            if (!mBattleFieldInitialized) {
                LogUtil.log("battlefield", "未收到初始化消息，不通知地图");
            } else {
                if (index == mFightSequence) {
                    flushFightMessage();
                }
            }
        }
    }

    /**
     * Battle time in seconds at mMarkFightTime: the player's snapshot time in live fights, 1 plus
     * 30 per request in replay.
     */
    private int mFightTime = 0;

    /**
     * Live battle path, synchronized so two callers cannot change the ring and cursor at once.
     * Sequence -1 only schedules event 4, -2 is a reset whose packet is not stored in the ring,
     * and any other number is stored at sequence % 10.
     */
    private synchronized void handleFightMessage(final FightMessageResp msg) {
        int index = -1;
        mFightId = msg.getFightId();

        String detail;
        detail = String.format("【%d】接收到消息『sequenceNum:[%d]  快照长度:[%d] 过程长度[%d]』", mFightId, msg.getSequenceNum(), msg.getFightSnapshotInfoList().size(), msg.getFightProcessInfoList().size());
        LogUtil.log("battlefield", detail);

        // 如果是-1，那么说明要延时后再请求数据。
        if (msg.getSequenceNum() == -1) {
            LogUtil.log("battlefield", "收到消息sequenceNum为-1,自动延时3秒后请求");
            mTimeoutQueue.enqueueTimeoutEvent(4, 3000, new TimeoutEvent() {
                @Override
                public void run() {
                }
            });
        } else {
            // 如果消息序列号是-2，说明整个快照都要重置，那么立即更新过程数据
            if (msg.getSequenceNum() != -2) {
                // Sequence 34 goes to slot 4; index stays -1 for sequence -2.
                index = msg.getSequenceNum() % FightMessageBufferSize;
                mFightMessageBuffer[index] = msg;
                String out = "[ ";
                for (int i = 0; i < FightMessageBufferSize; i++) {
                    if (i == mFightSequence) {
                        out += " ^,";
                    } else if (mFightMessageBuffer[i] == null) {
                        out += " -,";
                    } else {
                        out += " #,";
                    }
                }
                out += "]";

                LogUtil.log("battlefield", out);
                LogUtil.log("battlefield", "消息的索引是[" + index + "],sequenceNum的游标是:[" + mFightSequence + "],  有重新计算过程？" + (msg.getChangeFlag() == 1 ? "有" : "没有"));

            } else {
                LogUtil.log("battlefield", "收到消息快照[-2], 快照长度为" + msg.getFightSnapshotInfoList().size());
            }
            // Snapshot packet: sets control visibility, resets the cursor to the first sequence
            // the server names, records the start time and forwards the snapshot straight away
            // instead of waiting for the cursor.
            if (msg.getFightSnapshotInfoList().size() != 0) {
                LogUtil.log("battlefield", "===开始初始化过程===");
                boolean inTheBatttle = false;
                // Controls show when the player is among the snapshot lieges, but the operate-flag
                // check right after overrides that: 1 hides them and anything else shows them.
                for (FightSnapshotInfo info : msg.getFightSnapshotInfoList()) {
                    if (info.getLiegeId() == RtUserData.getLiegeId()) {
                        inTheBatttle = true;
                        break;
                    }
                }

                if (inTheBatttle) {
                    hideBattleControl(false);
                } else {
                    hideBattleControl(true);
                }

                if (msg.getOperateFlag() == 1) {
                    hideBattleControl(true);
                } else {
                    hideBattleControl(false);
                }
                mJustInitializeBattleField = true;
                mBattleFieldInitialized = true;
                // First number 23 puts the cursor at slot 3; the last sequence is seeded with the
                // slot value 3, so packets numbered 3 or more pass the staleness check.
                mFightSequence = msg.getFirstNum() % FightMessageBufferSize;

                mFightLastSequence = mFightSequence;
                LogUtil.log("battlefield", "根据初始化要求，第一个sequenceNum应该是[" + mFightSequence + "]");
                mMarkFightTime = new Date();
                initBattleField(msg);
                sendSnapinfoOrFightProcess(msg);
                return;
            } else {
                if (mJustInitializeBattleField) {
                    LogUtil.log("battlefield", "首次初始化设置");
                    // The first non-snapshot packet after a snapshot derives a delay from the
                    // battle time: 8 minus t % 10, plus 9 if negative. t = 23 gives 5, t = 29
                    // gives -1 + 9 = 8, so the result ranges from 0 to 8.
                    int t = getBattleTime();
                    int timeout = 8 - t % 10;
                    if (timeout < 0) {
                        timeout += 9;
                    }
                    mTimeoutQueue.enqueueTimeoutEvent(7, timeout, new TimeoutEvent() {
                        @Override
                        public void run() {
                        }
                    });
                    mTimeoutQueue.enqueueTimeoutEvent(6, timeout, new TimeoutEvent() {
                        @Override
                        public void run() {
                        }
                    });
                    mJustInitializeBattleField = false;
                }
            }

            if (!mBattleFieldInitialized) {
                LogUtil.log("battlefield", "未收到初始化消息，不通知地图");
            } else {
                // Change flag 1 empties the slots from the cursor up to this packet's slot and
                // moves the cursor there, discarding the packets between: cursor 2 and slot 5
                // clears slots 2, 3 and 4. With index -1 (sequence -2) the cursor stays.
                if (msg.getChangeFlag() == 1) {
                    LogUtil.log("battlefield", "处理变化");
                    while (mFightSequence != index && index != -1) {
                        mFightMessageBuffer[mFightSequence] = null;
                        mFightSequence++;
                        mFightSequence %= FightMessageBufferSize;
                    }
                    LogUtil.log("battlefield", "处理变化完成");
                    flushFightMessage();
                } else {
                    // Without a change only the packet that fills the cursor slot triggers a
                    // flush; later packets that arrived early wait in their slots.
                    if (index == mFightSequence) {
                        flushFightMessage();
                    }
                }
            }
        }
    }

    /**
     * Sends packets in ring order from the cursor until an empty slot or a packet older than the
     * last one sent. With cursor 3, slots 3 and 4 holding 13 and 14 and slot 5 empty, it sends 13
     * then 14 and leaves cursor 5 and last sequence 14.
     */
    private void flushFightMessage() {
        FightMessageResp msg = mFightMessageBuffer[mFightSequence];
        if (msg != null) {
            LogUtil.log("battlefield", "清理剩余的系消息，当前位置的消息[" + (msg == null ? "是空" : "非空") + "]，快照长度为[" + (msg.getFightSnapshotInfoList() == null ? -1 : msg.getFightSnapshotInfoList().size()) + "],上次处理的sequenceNum为[" + mFightLastSequence + "]");
            if (msg != null) {
                LogUtil.log("battlefield", "消息是否太旧了[" + ((msg.getSequenceNum() >= mFightLastSequence) ? "否" : "是") + "]");
            }
        }
        // Each slot is emptied after sending and before the cursor moves, so a full lap round the
        // ring cannot send the same packet twice.
        while (msg != null && msg.getSequenceNum() >= mFightLastSequence) {
            msg = mFightMessageBuffer[mFightSequence];
            sendSnapinfoOrFightProcess(msg);
            mFightMessageBuffer[mFightSequence] = null;
            mFightSequence++;
            mFightSequence %= FightMessageBufferSize;
            // A null sequence is recorded as 0.
            mFightLastSequence = (msg.getSequenceNum() == null) ? 0 : msg.getSequenceNum();
            msg = mFightMessageBuffer[mFightSequence];
        }
    }

    /**
     * Forwards one packet: an end packet (result 1) closes the battle; otherwise snapshots go
     * first, then the side counts are read, then each process entry goes to native code.
     */
    private void sendSnapinfoOrFightProcess(FightMessageResp msg) {
        if (msg == null) {
            return;
        }
        if (msg.getResult() == 1) {
            finishBattle();
        } else {
            if (msg.getFightSnapshotInfoList() != null && msg.getFightSnapshotInfoList().size() != 0) {
                LogUtil.log("battlefield", "处理战斗初始化信息---------sequenceNum:[" + msg.getSequenceNum() + "],sequenceId[" + msg.getSequenceId() + "]");
                // Command 234 in the third slot precedes the snapshots of an initialisation
                // packet.
                sendToNative(0, 0, 234, 0, 0, 0, 0);
                for (FightSnapshotInfo info : msg.getFightSnapshotInfoList()) {
                    if (info.getLiegeId() == RtUserData.getLiegeId()) {
                        // 确定是否是攻击方，还是防守方。
                        Log.d("test", "快照初始化战场中，fightflag=" + info.getFightFlag());
                        // Only the player's own snapshot sets attacker; other lieges' snapshots
                        // are only logged before being forwarded.
                        if (info.getFightFlag().equals((short) 0)) {
                            attacker = 1;
                            Log.d("test", "君主为攻击方");
                        } else if (info.getFightFlag().equals((short) 1)) {
                            attacker = 2;
                            Log.d("test", "君主为防守方");
                        }
                    } else {
                        Log.d("test", "君主为旁观者");
                    }
                    sendFightSnapshotInfo(info);
                }
            }

            LogUtil.log("battlefield", "处理战斗过程控制信息---------sequenceNum:[" + msg.getSequenceNum() + "],sequenceId[" + msg.getSequenceId() + "]");
            updateBattleField(msg);

            if (msg.getFightProcessInfoList() != null) {
                for (FightProcessInfo info : msg.getFightProcessInfoList()) {
                    sendFightProcessInfo(info);
                }
            }
        }

    }

    /**
     * Reads attack and defence numbers from the first process entry only; a null or empty list
     * keeps the previous values.
     */
    private void updateBattleField(FightMessageResp msg) {
        if (msg.getFightProcessInfoList() != null) {
            for (FightProcessInfo info : msg.getFightProcessInfoList()) {
                mAttackRest = info.getAttackNum();
                mDefendRest = info.getDefenceNum();
                break;
            }
        }

    }

    /**
     * Takes the player's side flag and, outside replay, its battle time from the player's
     * snapshot; every other liege is written to mTargetLiege, so with several the last one wins.
     */
    private void initBattleField(FightMessageResp msg) {
        if (msg.getFightSnapshotInfoList() != null) {

            for (FightSnapshotInfo info : msg.getFightSnapshotInfoList()) {
                if (info.getLiegeId() == RtUserData.getLiegeId()) {
                    mFightFlag = info.getFightFlag();
                    if (!mReplayBattle) {
                        mFightTime = info.getTimes();
                    }
                } else {
                    mTargetLiege = info.getLiegeId();
                }
            }
        }
    }

    /**
     * Seconds since mMarkFightTime plus mFightTime: marked 12 s ago with mFightTime 40 gives 52.
     * mMarkFightTime must be set before this is called.
     */
    private int getBattleTime() {
        return (int) (((new Date()).getTime() - mMarkFightTime.getTime()) / 1000 + mFightTime);
    }

    /**
     * A countdown below 1 sends nothing; otherwise a reset request asks for the battle state at
     * time when, tagged with identify.
     */
    private void askForNextSenceByTime(int when, int identify, int countdown) {
        if (countdown < 1) {
            return;
        }
        FightResetMessageReq req = new FightResetMessageReq();
        req.setSequenceId(identify);
        req.setFightId(mFightId);
        req.setTimes(when);
        LogUtil.log("battlefield", "请求的战场时间为:" + when);
        send(req);
    }

    /**
     * Without a start time there is no battle time, so it retries after 3000 under event 8;
     * otherwise it asks at once with identifier 0.
     */
    private void askForNextSenceRightNow() {
        if (mMarkFightTime == null) {
            LogUtil.log("battlefield", "由于没有收到初始化消息，自动设置重发");
            mTimeoutQueue.enqueueTimeoutEvent(8, 3000, new TimeoutEvent() {
                @Override
                public void run() {
                    askForNextSenceRightNow();
                }
            });
        } else {
            askForNextSenceByTime(getBattleTime(), 0, 3);
        }
    }

    /**
     * Repeats after 10000 under event 5: each run asks for the state and queues itself again,
     * until finishBattle dequeues event 5.
     */
    private void askForNextRecursively() {
        mTimeoutQueue.enqueueTimeoutEvent(5, 1000 * 10, new TimeoutEvent() {
            @Override
            public void run() {
                FakeGameArea.this.askForNextSenceRightNow();
                FakeGameArea.this.askForNextRecursively();
            }
        });
    }

    public void displayManorView() {
        mManorMenuView.setVisibility(View.VISIBLE);
        mBattleFieldMenuView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the battlefield layer; in the two listed post-battle guide states the strategy,
     * pullback and return buttons are all hidden.
     */
    public void displayBattlefield() {
        mManorMenuView.setVisibility(View.INVISIBLE);
        mBattleFieldMenuView.setVisibility(View.VISIBLE);

        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loserDone")) {
            mBtnPullback.setVisibility(View.INVISIBLE);
            mBtnStrategy.setVisibility(View.INVISIBLE);
            mBtnWorldBack.setVisibility(View.INVISIBLE);
            hideBattleControl(true);
            Log.d("test", "隐藏战略和撤军");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.done")) {
            mBtnPullback.setVisibility(View.INVISIBLE);
            mBtnStrategy.setVisibility(View.INVISIBLE);
            mBtnWorldBack.setVisibility(View.INVISIBLE);
            hideBattleControl(true);
            Log.d("test", "隐藏战略和撤军");
        }
    }

    /**
     * Moves parked guide states back to their active form, ends battle bookkeeping and shows the
     * manor. The task.pack.nothing check at the top runs first, turning that state into
     * task.one.junqing before the chain below is tested.
     */
    public void switchToManor() {
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.pack.nothing")) {
            ModelSM.getTaskSM().setState("task.one.junqing");
        }
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.nothing")) {
            ModelSM.getTaskSM().setState("task.task");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.nothing")) {
            ModelSM.getTaskSM().setState("task.WithBing.general");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.nothing")) {
            ModelSM.getTaskSM().setState("task.WithEquipment.general");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.nothing")) {
            ModelSM.getTaskSM().setState("task.StrengtheningEquipment.general");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.manor.nothing")) {
            ModelSM.getTaskSM().setState("task.manor.icon");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.pack.nothing")) {
            ModelSM.getTaskSM().setState("task.pack.icon");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.nothing")) {
            ModelSM.getTaskSM().setState("task.fengdi.icon");
        }
        // Runs even with no battle active: it clears battle timeouts and, with a known fight id,
        // sends a leave request.
        finishBattle();
        switchSence(1L, true);
    }

    /**
     * Parks active guide states in their nothing form, shows the world map and requests mail and
     * chat again.
     */
    public void switchToMap() {
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.one.junqing")) {
            ModelSM.getTaskSM().setState("task.pack.nothing");
        }
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.task")) {
            ModelSM.getTaskSM().setState("task.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.general")) {
            ModelSM.getTaskSM().setState("task.WithBing.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.general")) {
            ModelSM.getTaskSM().setState("task.WithEquipment.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.general")) {
            ModelSM.getTaskSM().setState("task.StrengtheningEquipment.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.manor.icon")) {
            ModelSM.getTaskSM().setState("task.manor.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.pack.icon")) {
            ModelSM.getTaskSM().setState("task.pack.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.icon")) {
            ModelSM.getTaskSM().setState("task.fengdi.nothing");
        }
        switchSence(2L, true);
        initMail();
        initChat();
    }

    /**
     * Parks guide states as switchToMap does and shows the battlefield without requesting mail or
     * chat.
     */
    public void switchToBattlefield() {
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.one.junqing")) {
            ModelSM.getTaskSM().setState("task.pack.nothing");
        }
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.task")) {
            ModelSM.getTaskSM().setState("task.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.general")) {
            ModelSM.getTaskSM().setState("task.WithBing.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.general")) {
            ModelSM.getTaskSM().setState("task.WithEquipment.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.general")) {
            ModelSM.getTaskSM().setState("task.StrengtheningEquipment.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.manor.icon")) {
            ModelSM.getTaskSM().setState("task.manor.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.pack.icon")) {
            ModelSM.getTaskSM().setState("task.pack.nothing");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.icon")) {
            ModelSM.getTaskSM().setState("task.fengdi.nothing");
        }
        switchSence(3L, true);
    }

    /**
     * Applies a scene change on the UI thread: scene-specific visibility and guide steps, an
     * optional native refresh at the manor coordinates, and then the minimap reset to its small
     * form.
     */
    public void switchSence(final long id, final boolean refresh) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Written here before any layout change so code reading CurrentScene during this
                // run sees the new scene.
                CurrentScene = id;
                if (id == 1L) {
                    FakeGameArea.this.displayManorView();
                    FakeGameArea.this.findViewById(R.id.make_queue).setVisibility(View.VISIBLE);
                    FakeGameArea.this.findViewById(R.id.minimap_small).setVisibility(View.INVISIBLE);
                    mMinimap.setClip(true);
                    FakeGameArea.this.findViewById(R.id.make_queue).requestLayout();

                    mBtnTask.setVisibility(View.VISIBLE);
                    mBtnchangeScene.setBackgroundResource(R.drawable.activity_garea_btn_worldback);
                    // Back in the manor, the battlefield-view step redraws its prompt,
                    // zhanchangDone claims gift 224, laiyuanDone1 opens the third war dialogue and
                    // loserDone moves to task.task.explain.
                    if (ModelSM.getTaskSM().getActiveStatePath().equals("task.battlefield.view")) {
                        updateTaskStatus();
                    }
                    if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchangDone")) {
                        NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
                        req.setTaskId((short) 224);
                        req.setLiegeId(RtUserData.getLiegeId());
                        send(req);
                    } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuanDone1")) {
                        Intent tent = new Intent(FakeGameArea.this, DialogWarDialogue.class);
                        tent.putExtra("type", 3);
                        startActivityForResult(tent, FakeGameArea.NEWPLAYER_BATTLE3);
                    } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loserDone")) {
                        ModelSM.getTaskSM().setState("task.task.explain");
                    }
                } else if (id == 2L) {
                    // The world map reuses the manor layer but hides the build queue and shows the
                    // minimap.
                    FakeGameArea.this.displayManorView();

                    FakeGameArea.this.mBtnTask.setVisibility(View.INVISIBLE);
                    FakeGameArea.this.findViewById(R.id.make_queue).setVisibility(View.INVISIBLE);
                    FakeGameArea.this.findViewById(R.id.minimap_small).setVisibility(View.VISIBLE);
                    mBtnTask.setVisibility(View.VISIBLE);
                    mMinimap.setClip(true);
                    FakeGameArea.this.findViewById(R.id.minimap_small).requestLayout();
                    mBtnchangeScene.setBackgroundResource(R.drawable.activity_garea_btn_backfake);
                } else if (id == 3L) {
                    // The return button is shown first and hidden again by the guide checks below
                    // during scripted battles.
                    mBtnWorldBack.setVisibility(View.VISIBLE);
                    //设置战争结束后隐藏战略和撤军
                    if (ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loserDone")) {
                        mBtnPullback.setVisibility(View.INVISIBLE);
                        mBtnStrategy.setVisibility(View.INVISIBLE);
                        mBtnWorldBack.setVisibility(View.INVISIBLE);
                        hideBattleControl(true);
                        Log.d("test", "隐藏战略和撤军");
                    } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.done")) {
                        mBtnPullback.setVisibility(View.INVISIBLE);
                        mBtnStrategy.setVisibility(View.INVISIBLE);
                        mBtnWorldBack.setVisibility(View.INVISIBLE);
                        hideBattleControl(true);
                        Log.d("test", "隐藏战略和撤军");
                    }

                    // During the scripted first battles the mask and the return button are both
                    // hidden.
                    if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchang") ||
                            ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchangDone") ||
                            ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuan") ||
                            ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuanDone1") ||
                            ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loserDone")) {
                        FakeGameArea.this.hideMask();
                        mBtnWorldBack.setVisibility(View.INVISIBLE);
                    }
                    FakeGameArea.this.displayBattlefield();

                }
                // With a manor loaded, command 98 carries the scene id and the manor coordinates.
                if (refresh) {
                    if (ModelManor.getInstane() != null) {
                        sendToNative(0, 98, id, 0, 0, ModelManor.getInstane().getCoordinateX(), ModelManor.getInstane().getCoordinateY());
                    }
                }

                // The minimap returns to its small size on every scene switch, whatever its state
                // before.
                if (mMinimap != null) {
                    FrameLayout wrapper = (FrameLayout) FakeGameArea.this.findViewById(R.id.minimap_small);
                    int w = getResources().getDimensionPixelSize(R.dimen.minimap_width_out);
                    int h = getResources().getDimensionPixelSize(R.dimen.minimap_height_out);

                    ViewGroup.LayoutParams params = wrapper.getLayoutParams();
                    mMinimap.setClip(true);
                    params.width = w;
                    params.height = h;
                    mBtnTask.setVisibility(View.VISIBLE);
                    mZoomMinimap.setBackgroundResource(R.drawable.zoom_map);
                    FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) mZoomMinimap.getLayoutParams();
                    // The zoom button is set to 30 by 30 pixels, undoing any doubling from an
                    // expanded map.
                    mParams.width = 30;
                    mParams.height = 30;
                    mZoomMinimap.setLayoutParams(mParams);
                    wrapper.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * A data URI whose host is enterBattle and whose first path segment is 42 opens battlefield
     * 42; other intents are ignored.
     */
    public void enterBattle(Intent i) {
        Uri data = i.getData();

        // The host is compared only when data is present.
        if (data != null && data.getHost().equals("enterBattle")) {
            int id = Integer.parseInt(data.getPathSegments().get(0));
            enterBattleField(id);
        }
    }

    /**
     * Selects the replay path for incoming battle packets and keeps the player's battle time out
     * of initBattleField.
     */
    private boolean mReplayBattle = false;

    /**
     * Starts a replay with type -1: resets counters and the ring, hides controls, sends the first
     * request and shows the battlefield.
     */
    public void replayBattle(int marchId) {
        Log.i("tan", "播放战斗");
        mReplayBattle = true;
        mMarchId = marchId;
        mSequenceNum = 1;
        mFightTime = 1;
        battleType = -1;
        mJustInitializeBattleField = false;
        mBattleFieldInitialized = false;
        mBattleFinished = false;
        // The last-sequence value 1 lets packets numbered 1 and up pass the staleness check in
        // flushFightMessage.
        mFightLastSequence = 1;
        for (int i = 0; i < mFightMessageBuffer.length; i++) {
            mFightMessageBuffer[i] = null;
        }
        hideBattleControl(true);
        askForReplaySence();
        switchSence(3L, true);
    }

    /**
     * Same as replayBattle(int) but sends the given replay type to the server.
     */
    public void replayBattle(int marchId, int type) {
        Log.i("tan", "播放战斗");
        mReplayBattle = true;
        mMarchId = marchId;
        mSequenceNum = 1;
        mFightTime = 1;
        battleType = type;
        mJustInitializeBattleField = false;
        mBattleFieldInitialized = false;
        mBattleFinished = false;
        mFightLastSequence = 1;
        for (int i = 0; i < mFightMessageBuffer.length; i++) {
            mFightMessageBuffer[i] = null;
        }
        hideBattleControl(true);
        askForReplaySence();
        switchSence(3L, true);
    }

    /**
     * Seconds between replay requests; used as the battle-time step and, times 1000, as the
     * timeout delay.
     */
    private final int REPLAY_DELAY = 30;

    /**
     * Asks for the next replay chunk and queues itself under event 12: the first call sends
     * sequence 1 at time 1, the next sequence 2 at time 31, and so on until event 12 is dequeued.
     */
    private void askForReplaySence() {
        FightReplayMessageReq rq = new FightReplayMessageReq();
        rq.setMarchId(mMarchId);
        rq.setSequenceNum(mSequenceNum);
        rq.setTime(mFightTime);
        rq.setType((short) battleType);
        send(rq);
        LogUtil.log("askForReplaySence", "seqNum " + mSequenceNum);
        mSequenceNum++;
        mFightTime += REPLAY_DELAY;
        mTimeoutQueue.enqueueTimeoutEvent(12, REPLAY_DELAY * 1000, new TimeoutEvent() {

            @Override
            public void run() {
                askForReplaySence();
            }
        });

    }

    /**
     * Enters a battle by situation id with fight id 0 and begin flag 0.
     */
    public void enterBattleField(int objectId) {
        enterBattleFieldFromCity(objectId, 0, 0);
    }

    private int mSituationId = 0;

    /**
     * Resets battle state, records the start time, empties the ring and asks for the fight; the
     * reply's snapshot packet then initialises the field.
     */
    public void enterBattleFieldFromCity(int situationId, int fightId, int beginFlag) {
        mReplayBattle = false;
        hideBattleControl(false);
        LogUtil.log("battlefield", "开战了！！boommmmmmmmmmmm booooooooooooooooooooooo[[[[" + situationId + "]]]]]oooooooooooooooooooooooooooooooooooooom");
        mBattleFieldInitialized = false;
        mBattleFinished = false;
        mMarkFightTime = new Date();
        mJustInitializeBattleField = false;
        for (int i = 0; i < mFightMessageBuffer.length; i++) {
            mFightMessageBuffer[i] = null;
        }

        mSituationId = situationId;
        FightMessageReq req = new FightMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        req.setSituationId(situationId);
        req.setFightId(fightId);
        req.setBeginFlag((short) beginFlag);
        send(req);

        switchSence(3L, true);
    }

    /**
     * Minimap cursor moves are posted to the UI thread, and are skipped while no minimap exists.
     */
    public void updateMiniMap(final float x, final float y) {
        if (mMinimap != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    mMinimap.cursorOn(x, y);
                }

            });
        }

    }

    /**
     * Writes the soldier labels in the exact form that FightOverListener compares against.
     */
    public void updateSoilderMsg(final int x, final int y, int cityleft) {
        runOnUiThread(new Runnable() {
            public void run() {
                mAttackSoldierNumTV.setText("兵力:" + x);
                mDefendSoldierNumTV.setText("兵力:" + y);
            }
        });
    }

    /**
     * Frees the handler's current building, then reloads each listed camp from its result.
     */
    private void cancelMakeEvent(SoldierMakeCancelMessageResp msg) {
        List<SoldierMakeResultInfo> list = msg.getSoldierMakeResultInfoList();

        ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();
        sb.setStatus(0);
        for (SoldierMakeResultInfo info : list) {
            ModelSingleBuilding building = ModelBuildings.getById(info.getBuildingInfoId());
            log("######building_tag", "建筑ID为:" + building.getLocation() + " 状态" + (building.getStatus() == 0 ? "空闲" : "忙碌") + " 剩余时间:" + info.getLeftTimes() + "秒");
            building.loadSoldierMakeResultInfo(info);
        }
        Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the remaining research time with command 114 and schedules the science-end request
     * after that many seconds.
     */
    private void handleOutSpeedUpTechGrade(final PropUseMessageResp msg) {
        final PropUseMessageResp resp = msg;
        self.sendToNative(mGameHandler.getTargetBuildingId(), 114, 0, resp.getLeftTime(), 0, 0, 0);
        final ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();

        mOnceScheduler.schedule(sb, new OnceTask() {

            @Override
            public void onRun() {
                log("tech upgrade done");
                mGameHandler.getCurrentBuilding().setStatus(0);
                //科技升级完毕请求数据
                LiegeScienceEndMessageReq req = new LiegeScienceEndMessageReq();
                req.setLiegeId(RtUserData.getLiegeId());
                req.setManorId(RtUserData.getManorId());
                send(req);
            }
        }, resp.getLeftTime() * 1000);
    }

    /**
     * Shows the shortened downgrade with command 112, drops the old finish task and either
     * schedules a new one or, with no time left, applies the downgrade now.
     */
    private void handleBuildingSpeedupDowngradeMessage(final PropUseMessageResp msg) {
        final ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();
        log("加速降级建筑");
        sendToNative(mGameHandler.getTargetBuildingId(), 112, 1, msg.getLeftTime(), sb.getBuildingEvent()
                .getTotalTime(), sb.getType(), sb.getLevel());
        mOnceScheduler.cancel(sb);

        // A level-1 building that goes down becomes level 0 and type 0; level 3 becomes level 2
        // with the face for level 2.
        if (msg.getLeftTime() != 0) {
            mOnceScheduler.schedule(sb, new OnceTask() {

                @Override
                public void onRun() {
                    sb.setStatus(0);
                    sb.setLevel(sb.getLevel() - 1);
                    if (sb.getLevel() == 0) {
                        sb.setType(0);
                    } else {
                        sb.setFaceId(ModelBuildings.GetFaceIdByLvAndType(sb.getType(), sb.getLevel()));
                    }
                    BuildingUpdateEndMessageReq req = new BuildingUpdateEndMessageReq();
                    req.setBuildingInfoId(sb.getBuildingInfoId());
                    send(req);
                }
            }, msg.getLeftTime() * 1000);
        } else {
            sb.setStatus(0);
            sb.setLevel(sb.getLevel() - 1);
            if (sb.getLevel() == 0) {
                sb.setType(0);
            } else {
                sb.setFaceId(ModelBuildings.GetFaceIdByLvAndType(sb.getType(), sb.getLevel()));
            }
        }

    }

    /**
     * Upgrade speed-up: command 104, the old task dropped, then a new finish task or, with no time
     * left, the level rise applied at once.
     */
    private void handleBuildingSpeedupUpgradeMessage(final PropUseMessageResp msg) {
        final ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();
        sendToNative(mGameHandler.getTargetBuildingId(), 104, 1, msg.getLeftTime(), sb.getBuildingEvent()
                .getTotalTime(), sb.getType(), sb.getLevel());
        mOnceScheduler.cancel(sb);

        if (msg.getLeftTime() != 0) {
            mOnceScheduler.schedule(sb, new OnceTask() {

                @Override
                public void onRun() {
                    sb.setStatus(0);
                    sb.setLevel(sb.getLevel() + 1);
                    sb.setFaceId(ModelBuildings.GetFaceIdByLvAndType(sb.getType(), sb.getLevel()));
                    BuildingUpdateEndMessageReq req = new BuildingUpdateEndMessageReq();
                    req.setBuildingInfoId(sb.getBuildingInfoId());
                    send(req);
                }
            }, msg.getLeftTime() * 1000);
        } else {
            sb.setStatus(0);
            sb.setLevel(sb.getLevel() + 1);
            sb.setFaceId(ModelBuildings.GetFaceIdByLvAndType(sb.getType(), sb.getLevel()));
        }
    }

    // 建筑取消升级
    private void handleBuildingCancelMessage(BuildingCancelMessageResp msg) {
        // Upgrade cancel: command 107 with the response code, task dropped, building idle; a
        // building at level 0 reverts to type 0.
        final BuildingCancelMessageResp cancleUpgradeMsg = msg;
        ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();
        sendToNative(mGameHandler.getTargetBuildingId(), 107, cancleUpgradeMsg.getRespCode(), 0, 0, sb.getType(), sb.getLevel());
        mOnceScheduler.cancel(sb);
        sb.setStatus(0);

        if (sb.getLevel() == 0) {
            sb.setType(0);
        }

    }

    // 建筑降级
    private void handleDowngradeMessage(BuildingRemoveMessageResp msg) {
        // Starts a downgrade timer: total time from the reply, command 101 sent with the status
        // from before the change, then status 3 and a task that lowers the level and reports the
        // end.
        final BuildingRemoveMessageResp message = msg;
        final ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();
        sb.getBuildingEvent().setTotalTime(message.getLeftTimes());
        sendToNative(mGameHandler.getTargetBuildingId(), 101, sb.getStatus(), message.getLeftTimes(), message.getLeftTimes(), sb.getType(),
                sb.getLevel());
        sb.setStatus(3);
        mOnceScheduler.schedule(sb, new OnceTask() {

            @Override
            public void onRun() {
                LogUtil.log("downGrade time", "upgrade done");
                // The face is looked up for the lower level both before and after the level drops;
                // both lookups use the same level and type.
                sb.setFaceId(ModelBuildings.GetFaceIdByLvAndType(sb.getType(), sb.getLevel() - 1));
                sb.setLevel(sb.getLevel() - 1);
                sb.setFaceId(ModelBuildings.GetFaceIdByLvAndType(sb.getType(), sb.getLevel()));
                if (sb.getLevel() == 0) {
                    sb.setType(0);
                }
                sb.setStatus(0);
                BuildingRemoveEndMessageReq req = new BuildingRemoveEndMessageReq();
                req.setBuildingInfoId(sb.getBuildingInfoId());
                send(req);
            }
        }, message.getLeftTimes() * 1000);
    }

    // 取消降级
    private void handleDowngradeCancelMessage(BuildingRemoveCancelMessageResp msg) {
        // Downgrade cancel: command 108 with the response code, building idle, task dropped.
        final ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();
        BuildingRemoveCancelMessageResp message = msg;
        sendToNative(mGameHandler.getTargetBuildingId(), 108, message.getRespCode(), 0, 0, sb.getType(), sb.getLevel());
        sb.setStatus(0);
        mOnceScheduler.cancel(sb);
    }

    // 建筑升级
    private void handleUpgradeMessage(BuildingUpdateMessageResp msg) {
        // Starts an upgrade timer: status 1, total time, command 100, then a task after the left
        // seconds that raises the level and sends the upgrade-end request.
        final BuildingUpdateMessageResp upgradeMsg = msg;
        final ModelSingleBuilding sb = mGameHandler.getCurrentBuilding();
        sb.setStatus(1);
        sb.getBuildingEvent().setTotalTime(msg.getLeftTimes());
        sendToNative(mGameHandler.getTargetBuildingId(), 100, 1, upgradeMsg.getLeftTimes(), upgradeMsg.getLeftTimes(), sb.getType(), sb.getLevel());
        mOnceScheduler.schedule(sb, new OnceTask() {

            @Override
            public void onRun() {
                sb.setFaceId(ModelBuildings.GetFaceIdByLvAndType(sb.getType(), sb.getLevel() + 1));
                sb.setLevel(sb.getLevel() + 1);
                sb.setStatus(0);
                BuildingUpdateEndMessageReq req = new BuildingUpdateEndMessageReq();
                req.setBuildingInfoId(sb.getBuildingInfoId());
                send(req);
            }
        }, upgradeMsg.getLeftTimes() * 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode Activity.RESULT_OK=-1
        if (resultCode == -1) {
            // Closing the daily screen with OK stops a running sign-in ring and sets a static
            // frame.
            if (requestCode == TODAY_HASREWARD) {
                ImageView iv = (ImageView) findViewById(R.id.animation_every);
                AnimationDrawable ad = (AnimationDrawable) iv.getBackground();
                if (ad.isRunning()) {
                    ad.stop();
                    iv.setBackgroundResource(R.drawable.q0);
                }
            }
            // 新手任务战斗结束记录状态
            if (requestCode == FakeGameArea.NEWPLAYER_BATTLE1) {
                // Each war dialogue tells native code with command 16386 which scripted battle
                // ended, then advances the guide state.
                sendToNative(0, 16386, 1, 0, 0, 0, 0);
                ModelSM.getTaskSM().setState("task.first.zhanchangDone");
            } else if (requestCode == FakeGameArea.NEWPLAYER_BATTLE2) {
                sendToNative(0, 16386, 2, 0, 0, 0, 0);
                ModelSM.getTaskSM().setState("task.first.laiyuanDone1");
            } else if (requestCode == FakeGameArea.NEWPLAYER_BATTLE3) {
                // The third dialogue claims gift 225 with sendAndWait; its reply then moves
                // laiyuanDone2 to task.first.jundui.
                NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
                req.setTaskId((short) 225);
                req.setLiegeId(RtUserData.getLiegeId());
                sendAndWait(req);
                ModelSM.getTaskSM().setState("task.first.laiyuanDone2");
            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.house.buildDone")) {
                // Any other OK result while in task.house.buildDone claims gift 235.
                NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
                req.setTaskId((short) 235);
                req.setLiegeId(RtUserData.getLiegeId());
                send(req);
                Log.d("test", "SEND新手奖励235");
            }
        }
    }

    /**
     * Rebuilds every building slot from a full list: all slots are zeroed and cleared in native
     * code first, then each listed building is loaded and given a finish task for its busy status.
     */
    private void handleMapInitMessage(BuildingInitMessageResp msg) {
        for (int i = 0; i < ModelBuildings.buildings.length; i++) {
            final ModelSingleBuilding eachBuilding = ModelBuildings.buildings[i];
            eachBuilding.setLevel(0);
            eachBuilding.setType(0);
            eachBuilding.setStatus(0);
            // Native slot numbers for the reset are the array index plus 6.
            sendToNative(i + 6, 105, 0, 0, 0, 0, 0);
            eachBuilding.resetBuildingEvent();
        }

        List<BuildingInfo> list = msg.getBuildingInfoList();
        // Stores how many buildings the reply listed.
        mBuildingInfoCount = list.size();
        for (final BuildingInfo info : list) {
            sendToNative(info.getManorNo(), 105, info.getBusyType(), info.getLeftTimes(), info.getTotalTimes(), info.getBuildingId(), info.getBuildingRank());
            log("初始化地图数据", info.getBuildName() + " loc:" + info.getManorNo() + " rank:" + info.getBuildingRank() + " time:" + info.getLeftTimes() + "totaltime:" + info.getTotalTimes()
                    + "id:" + info.getId());
            int loc = info.getManorNo();
            final ModelSingleBuilding sb = ModelBuildings.getByLoc(loc);
            sb.setFaceId(info.getBuildingFaceId());
            sb.setLevel(info.getBuildingRank());
            sb.setStatus(info.getBusyType());
            sb.setBuildingInfoId(info.getId());
            sb.setType(info.getBuildingId());
            BuildingEvent be = sb.getBuildingEvent();
            be.setTotalTime(info.getTotalTimes());
            be.setLeftTime(info.getLeftTimes());
            be.setStartTime(new Date());
            be.setQueueId(info.getQueueId() == null ? 0 : info.getQueueId());
            be.setQueueType(info.getQueueType() == null ? 0 : info.getQueueType());
            mOnceScheduler.cancel(sb);// 每次重新初始化都要记得清空事件。

            // Status 2 finishes at level 1, 1 raises the level, 3 lowers it, 4 and 6 end a soldier
            // queue, 5 ends research; status 0 and other values get no task.
            if (2 == sb.getStatus()) {
                mOnceScheduler.schedule(sb, new OnceTask() {
                    @Override
                    public void onRun() {
                        sb.setLevel(1);
                        sb.setStatus(0);

                        BuildingUpdateEndMessageReq req = new BuildingUpdateEndMessageReq();
                        req.setBuildingInfoId(sb.getBuildingInfoId());
                        send(req);
                    }
                }, info.getLeftTimes() * 1000);
            } else if (1 == sb.getStatus()) {
                mOnceScheduler.schedule(sb, new OnceTask() {
                    @Override
                    public void onRun() {
                        sb.setLevel(sb.getLevel() + 1);
                        sb.setStatus(0);

                        BuildingUpdateEndMessageReq req = new BuildingUpdateEndMessageReq();
                        req.setBuildingInfoId(sb.getBuildingInfoId());
                        send(req);
                    }
                }, info.getLeftTimes() * 1000);
            } else if (3 == sb.getStatus()) {
                mOnceScheduler.schedule(sb, new OnceTask() {
                    @Override
                    public void onRun() {
                        sb.setLevel(sb.getLevel() - 1);
                        sb.setStatus(0);
                        BuildingRemoveEndMessageReq req = new BuildingRemoveEndMessageReq();
                        req.setBuildingInfoId(sb.getBuildingInfoId());
                        send(req);
                    }
                }, info.getLeftTimes() * 1000);
            } else if (4 == sb.getStatus() || 6 == sb.getStatus()) {
                // Soldier-queue ends use sendOneAfterOne, as the other camp finish tasks in this
                // class do.
                mOnceScheduler.schedule(sb, new OnceTask() {
                    @Override
                    public void onRun() {
                        sb.setStatus(0);
                        SoldierMakeEndMessageReq req = new SoldierMakeEndMessageReq();
                        req.setType((short) sb.getBuildingEvent().getQueueType());
                        req.setLiegeId(RtUserData.getLiegeId());
                        req.setManorId(RtUserData.getManorId());
                        req.setQueueSoldierMakeId(sb.getBuildingEvent().getQueueId());
                        sendOneAfterOne(req);
                    }
                }, info.getLeftTimes() * 1000);
            } else if (5 == sb.getStatus()) {// 科技研究
                mOnceScheduler.schedule(sb, new OnceTask() {
                    @Override
                    public void onRun() {
                        sb.setStatus(0);
                        LiegeScienceEndMessageReq req = new LiegeScienceEndMessageReq();
                        req.setLiegeId(RtUserData.getLiegeId());
                        req.setManorId(RtUserData.getManorId());
                        send(req);
                    }
                }, info.getLeftTimes() * 1000);
            }

        }
        // After first start, a rebuild also asks for the newcomer task list.
        if (!mFirstStart) {
            initNewcomerMail();
        }

    }

    // 如果任一方兵力为0 则退出战场
    public void FightOverListener() {
        // Checks the labels written by updateSoilderMsg; either side at 0 sends command 16385, the
        // same command finishBattle sends.
        if (mAttackSoldierNumTV.getText().equals("兵力:0") || mDefendSoldierNumTV.getText().equals("兵力:0")) {
            sendToNative(0, 16385, 0, 0, 0, 0, 0);
            Log.d("test", "发送退出请求");
        }
        Log.d("test", "正在监听");
    }

    /**
     * Redraws the highlight for the active guide state without the prompt dialogs; the building
     * commands are sent only while needUpdateGuideMask is true.
     */
    public void updateGuideMask() {

        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.junqing")) {
            View view = mBtnSituation;
            if (view != null) {
                maskView(view, 2, "抵御匈奴");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.jundui")) {
            View view = mBtnGenerals;
            if (view != null) {
                //将领遮罩
                maskView(view, 0, "点击将领");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.wujiang")) {
            if (findViewById(R.id.wjnewbtn_layout).getVisibility() != View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.VISIBLE);
            }
            View view = mWujiang2;
            if (view != null) {
                maskView(view, 0, "点击配兵");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.equip.weapon")) {
            if (findViewById(R.id.wjnewbtn_layout).getVisibility() != View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.VISIBLE);
            }
            View view = mWujiang3;
            if (view != null) {
                maskView(view, 0, "点击装备");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.grow.equip")) {
            if (findViewById(R.id.wjnewbtn_layout).getVisibility() != View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.VISIBLE);
            }
            View view = mWujiang3;
            if (view != null) {
                maskView(view, 0, "点击装备");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.bandit")) {
            View view = mBtnMilitary;
            if (view != null) {
                maskView(view, 0, "点击军事");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.battlefield.view") && CurrentScene == 1L) {
            View view = mBtnMail;
            if (view != null) {
                maskView(view, 2, "点击邮件");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.property.up")) {
            if (findViewById(R.id.wjnewbtn_layout).getVisibility() != View.VISIBLE) {
                findViewById(R.id.wjnewbtn_layout).setVisibility(View.VISIBLE);
            } else {
                View view = mWujiang1;
                if (view != null) {
                    maskView(view, 0, "点击属性");
                }
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.task.explain")) {
            View view = mBtnTask;
            if (view != null) {
                maskView(view, 1, "点击任务");
            }
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loser")) {
            View view = mBtnMilitary;
            if (view != null) {
                maskView(view, 0, "点击军事");
            }
        }
        // Building-highlight commands for the states that point at a building instead of a button.
        if (needUpdateGuideMask) {
            if (ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded")) {
                // 点校场
                sendToNative(5, 116, -1, -1, -1, -1, -1);
            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")) {

                if (findViewById(R.id.wjnewbtn_layout).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.wjnewbtn_layout).setVisibility(View.INVISIBLE);
                }

                // 点酒馆
                sendToNative(4, 116, -1, -1, -1, -1, -1);


            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")) {

                sendToNative(11, 116, -1, -1, -1, -1, -1);


            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.house.build")) {

                sendToNative(12, 116, -1, -1, -1, -1, -1);


            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.archer.lvup")) {

                // 点校场
                sendToNative(5, 116, -1, -1, -1, -1, -1);


            } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.science.lvup")) {

                sendToNative(10, 116, -1, -1, -1, -1, -1);
            }
        }
    }

    /**
     * Gate for the building commands in updateGuideMask.
     */
    public boolean needUpdateGuideMask = true;
    /**
     * Set while a beginner's screen is in portrait; with it set, up to three landscape ticks
     * redraw the guide mask.
     */
    public boolean screenLock = false;
    public int updateGuideMaskNum = 0;
    /**
     * Counts the extra redraws for task.property.up; updateTaskStatus resets it to 0.
     */
    public int propertUpUpdate = 0;
    /**
     * True after camps were held at the population limit; the first tick below the limit uses it
     * to schedule their finish tasks again.
     */
    private boolean mCampsHeld = false;

    /**
     * Periodic update: battle-end checks in some guide states, beginner mask refreshes, the
     * loading bar, projected resources, camp holds at the population limit, manor queues and
     * held-back messages.
     */
    @Override
    public void onTick() {
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.first.zhanchangDone") ||
                ModelSM.getTaskSM().getActiveStatePath().equals("task.first.laiyuanDone1") ||
                ModelSM.getTaskSM().getActiveStatePath().equals("task.battlefield.view") ||
                ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loserDone") ||
                ModelSM.getTaskSM().getActiveStatePath().equals("task.task.explain")) {

            // In these post-battle guide states every tick checks the soldier labels.
            FightOverListener();
        }
        // 进行屏幕方向的控制，每次修改后如果是横屏，那么刷新引导遮罩
        if (isBeginner()) {
            // Rotating to portrait resets the counter, so each return to landscape redraws the
            // mask up to three times.
            if (AbstractActivity.sTopActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                screenLock = true;
                updateGuideMaskNum = 0;
            }
            if (AbstractActivity.sTopActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && screenLock && updateGuideMaskNum < 3) {
                updateGuideMask();
                updateGuideMaskNum++;
            }

            // task.property.up gets up to three extra redraws, counted by propertUpUpdate.
            if (ModelSM.getTaskSM().getActiveStatePath().equals("task.property.up") && propertUpUpdate < 3) {
                updateGuideMask();
                propertUpUpdate++;
            }

        }

        // The loading bar moves only while the overlay is up.
        if (isloading) {
            loadingUpdate();
        }

        LiegeMessageResp liege = ModelLiege.getInstance();
        if (liege != null) {

            // Projected coins: 1000 stored, output 360 per hour and 30 minutes since the last
            // liege reply give 1000 + 0.5*360 = 1180, which shortNum then formats.
            mCoinsTV.setText("" + (shortNum((int) (liege.getCoinNum() + (1.0f * mLiegeCounter.getPast() / 1000.0f / HOUR) * liege.getCoinOutput()))));
            mFoodTV.setText("" + (shortNum((int) (liege.getFoodNum() + (1.0f * mLiegeCounter.getPast() / 1000.0f / HOUR) * liege.getFoodOutput()))));
            // Population adds soldiers already made to the liege's number, and that sum is
            // compared with the limit.
            int predictPopulationNum = liege.getPopulationNum() + ModelBuildings.getMadeSoldierCount();
            List<ModelSingleBuilding> camps = ModelBuildings.getCamps();
            // At or above the limit, every camp that is making soldiers has its finish task
            // cancelled and the map shows state 7; below the limit the bar is redrawn with state 0
            // and camps held at the limit have their tasks scheduled again.
            if (predictPopulationNum >= liege.getPopulationLimit()) {//人口数达到上限
                for (int i = 0; i < camps.size(); i++) {
                    ModelSingleBuilding sb = camps.get(i);
                    if (sb.getStatus() == 4 || sb.getStatus() == 6) {
                        mOnceScheduler.cancel(sb);
                        mCampsHeld = true;
                        sendToNative(sb.getLocation(), 115, 7, sb.getBuildingEvent().getLeftTime(), sb
                                .getBuildingEvent().getTotalTime(), 0, 0);
                    }
                }
            } else {
                boolean resume = mCampsHeld;
                mCampsHeld = false;
                for (int i = 0; i < camps.size(); i++) {
                    final ModelSingleBuilding sb = camps.get(i);
                    if (sb.getStatus() == 4 || sb.getStatus() == 6) {
                        if (resume) {
                            // A camp held at the limit ends at its real remaining time, not the
                            // left time stored when it was last loaded.
                            final BuildingEvent be = sb.getBuildingEvent();
                            // The delay is clamped at 0, so a camp whose remaining time is already
                            // past finishes on the scheduler's next run.
                            mOnceScheduler.schedule(sb, new OnceTask() {
                                @Override
                                public void onRun() {
                                    sb.setStatus(0);
                                    SoldierMakeEndMessageReq req = new SoldierMakeEndMessageReq();
                                    req.setManorId(RtUserData.getManorId());
                                    req.setLiegeId(RtUserData.getLiegeId());
                                    req.setType((short) be.getQueueType());
                                    req.setQueueSoldierMakeId(be.getQueueId());
                                    sendOneAfterOne(req);
                                }
                            }, Math.max(0L, (long) be.getRTLeftTimeMS()));
                        }
                        // Every busy camp is sent state 0 with its stored times on each tick below
                        // the limit.
                        sendToNative(sb.getLocation(), 115, 0, sb.getBuildingEvent().getLeftTime(), sb.getBuildingEvent().getTotalTime(), 0, 0);
                    }
                }
            }

            ManorMessageResp manor = ModelManor.getInstane();
            if (manor != null) {
                m_zhengbingQuene.setText("征兵：" + manor.getSoldierQueue() + "/" + manor.getSoldierQueueLimit());
                m_jiangzhuQuene.setText("建筑：" + manor.getBuildNum() + "/" + manor.getBuildLimit());
                mFakeName.setText(manor.getManorName());
            }

            // Shows the projected population against the limit, both shortened.
            mPopulationTV.setText(shortNum(predictPopulationNum) + "/" + shortNum(liege.getPopulationLimit()));
        }

        flushBlockedMessages();
    }

    /**
     * Numbers above 50000 become whole ten-thousands plus W: 123456 shows 12W, while 50000 stays
     * 50000.
     */
    public String shortNum(int num) {
        if (num > 50000) {
            return num / 10000 + "W";
        } else {
            return num + "";
        }
    }

    /**
     * Re-syncs camps (types 5 to 8) with native code and the scheduler. Their tasks are cancelled
     * except at statuses 1 and 3, so upgrade and downgrade timers survive; busy camps get a new
     * finish task from their stored left time.
     */
    public synchronized void updateCampStatus() {
        for (int i = 0; i < ModelBuildings.buildings.length; i++) {
            final ModelSingleBuilding sb = ModelBuildings.buildings[i];
            if (sb.getType() == 5 || sb.getType() == 6 || sb.getType() == 7 || sb.getType() == 8) {
                if (sb.getStatus() != 1 && sb.getStatus() != 3) {
                    mOnceScheduler.cancel(sb);
                }
                final BuildingEvent be = sb.getBuildingEvent();
                log("building_tag", "建筑ID为:" + sb.getLocation() + " 状态" + (sb.getStatus() == 0 ? "空闲" : "忙碌") + " 剩余时间:" + be.getLeftTime() + "秒");

                switch (sb.getStatus()) {
                    case 0: // 空闲状态
                        sendToNative(sb.getLocation(), 105, 0, 0, 0, sb.getType(), sb.getLevel());
                        break;
                    case 4:
                    case 6:
                        if (sb.getStatus() == 4) {
                            sendToNative(sb.getLocation(), 105, 4, be.getLeftTime(), be.getTotalTime(), sb.getType(),
                                    sb.getLevel());
                        } else {
                            sendToNative(sb.getLocation(), 105, 6, be.getLeftTime(), be.getTotalTime(), sb.getType(),
                                    sb.getLevel());
                        }

                        // The delay uses 1000L, so the multiplication is done in long.
                        mOnceScheduler.schedule(sb, new OnceTask() {
                            @Override
                            public void onRun() {
                                sb.setStatus(0);
                                SoldierMakeEndMessageReq req = new SoldierMakeEndMessageReq();
                                req.setManorId((RtUserData.getManorId()));
                                req.setLiegeId((RtUserData.getLiegeId()));
                                req.setType((short) be.getQueueType());
                                req.setQueueSoldierMakeId(be.getQueueId());
                                sendOneAfterOne(req);
                            }
                        }, be.getLeftTime() * 1000L);
                        break;
                }
            }
        }
    }

    /**
     * Back-key release asks Operators to confirm exit; the event still goes on to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        new AlertDialog.Builder(this);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmQuit();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Any result from the confirm callback quits; an exception is logged and the game stays open.
     */
    private void confirmQuit() {
        try {
            Operators.getInstance().confirmExit(this, new IOnResultListener() {

                @Override
                public boolean onResult(int code, Object data) {
                    quit();
                    return false;
                }
            });
        } catch (Exception e) {
            Log.i("quit game error", "operator quit!!");
            e.printStackTrace();
        }


    }

    /**
     * Exit confirmation under request 199, which logs out before quitting.
     */
    public void confirmQuitDialog() {
        confirmDialog("退出游戏？", 199);
    }

    /**
     * Records down coordinates without consuming the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchX = (int) ev.getX();
            mTouchY = (int) ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fold state: false while the six menu buttons are showing.
     */
    boolean mReversed = false;

    /**
     * True when the sign-in reply reports status 0; loadingDone then opens the daily screen.
     */
    boolean mIsQiandao = false;

    /**
     * Handles confirmations by request code; unknown codes are forwarded to the game handler as
     * RESULT_OK.
     */
    @Override
    public void onConfirm(int request) {
        switch (request) {
            case 199:
                LogoutMessageReq req = new LogoutMessageReq();
                req.setId(RtUserData.getLoginId());
                sendAndWait(req);
                // Quits 800 ms after the logout request is handed to sendAndWait, instead of
                // tearing down the connection immediately.
                mLoadingHandler.postDelayed(new Runnable() {
                    public void run() {
                        quit();
                    }
                }, 800);
                break;
            case 200:
                quit();
                break;
            case 201:
                // Request 201 re-requests liege data and waits for it.
                LiegeMessageReq liegeReq = new LiegeMessageReq();
                liegeReq.setLiegeId(RtUserData.getLiegeId());
                sendAndWait(liegeReq);
                break;
            // Leaving the battle-over notice returns to the manor and, in task.Bandit.sure, moves
            // the guide to task.task.
            case FINISH_BATTLE:
                switchToManor();
                if (ModelSM.getTaskSM().getActiveStatePath().equals("task.Bandit.sure")) {
                    ModelSM.getTaskSM().setState("task.task");
                }
                break;
            default:
                mGameHandler.onResult(request, RESULT_OK, null);
                break;

        }
    }

    /**
     * Finishes this and all tracked activities, closes the connection, tells Operators to exit and
     * then kills the process.
     */
    public void quit() {
        finish();
        Conn.quit();
        Operators.getInstance().exit(this, null);
        finishAllActivitys();
        android.os.Process.killProcess(android.os.Process.myPid());
        LogUtil.log("SL", "USENAME" + RtUserData.getUserName());
        System.gc();

    }

    /**
     * Discards every pending building task by replacing the scheduler, then requests building,
     * liege and manor data; the building reply schedules fresh tasks.
     */
    public void refreshManor() {
        mOnceScheduler.cancel();
        mOnceScheduler = new OnceScheduler();
        updateBuildingInfo();
        updateLiegeInfo();
        updateManorInfo();
    }

    /**
     * An empty id list sends nothing.
     */
    public void requestMapArea(List<Short> requestCityArea) {
        if (requestCityArea.size() != 0) {
            AreaCityListMessageReq req = new AreaCityListMessageReq();
            req.setIdList(requestCityArea);
            send(req);
        }
    }

    /**
     * Each call moves the step up by 4 to a cap of 16; progress is step*5+10, so successive calls
     * show 30, 50, 70 and then 90, where it stays.
     */
    public void loadingUpdate() {
        if (mLoadingMask != null) {
            mLoadingStep += 4;
            if (mLoadingStep > 16) {
                mLoadingStep = 16;
            }
            Log.e("SL", "LoadStep" + mLoadingStep);
            SeekBar loadingBar = (SeekBar) mLoadingMask.findViewById(R.id.seekbar_loading);
            loadingBar.setEnabled(false);
            loadingBar.setProgress(mLoadingStep * 5 + 10);
        }

    }

    /**
     * Hides the overlay; on the first load only, a liege with guide 0 becomes a beginner and
     * requests guide data, and a pending sign-in opens the daily screen.
     */
    public void loadingDone() {
        isloading = false;
        mLoadingMask.setVisibility(View.GONE);
        if (mFirstStart) {
            mFirstStart = false;

            // Guide 0 marks a newcomer; a missing liege model skips the check.
            if (ModelLiege.getInstance() != null) {
                if (ModelLiege.getInstance().getGuide() == 0) {
                    // 说明是新手。。。
                    setBeginner(true);
                    Log.d("test", "This isBeginner :" + isBeginner());
                    this.initBeginner();
                }
            }
            if (mIsQiandao) {
                Intent intent = new Intent(this, EverydayActivity.class);
                startActivityForResult(intent, TODAY_HASREWARD);
            }
        }
    }

    /**
     * Loading-message handler that holds the activity weakly: what 200 ends loading, 202 advances
     * the bar, and nothing happens once the activity has been collected.
     */
    public static class MHandler extends Handler {

        WeakReference<FakeGameArea> ref;

        public MHandler(FakeGameArea game) {
            ref = new WeakReference<FakeGameArea>(game);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 200) {
                if (ref.get() != null) {
                    ref.get().loadingDone();
                }
            } else if (msg.what == 202) {
                if (ref.get() != null) {
                    ref.get().loadingUpdate();
                }
            }

        }
    }

    /**
     * Exposes the loading handler so other code can post the 200 and 202 messages.
     */
    public MHandler getLoadingHandler() {
        return mLoadingHandler;
    }
}
