/*
 * Base activity for the game's screens: it keeps the server request/response queues, blocking and
 * wait dialogs, shared alert and confirm dialogs, guide masks and small formatting helpers.
 * Outgoing messages get a sequence id in send, pass through mMessageBlocked to Conn and start a
 * timeout. Responses arrive in gotRemoteResponse and are parked in mMessageRecvQueue or in the
 * matching Pair of mSentIdSequence. Message 13 on the main-thread BlockHandler then drains both
 * queues into onRemoteMessageReceive. Static lists and sTopActivity tie the live activities
 * together, and the ModelSM activity state set in onResume decides whether responseOK shows an
 * error.
 */
package net.garvalix.activities.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnShowListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.garvalix.common.country.vo.EstablishCountryConditionJudgeMessageResp;
import com.garvalix.common.country.vo.GrantOfficialMessageResp;
import com.garvalix.common.fight.vo.CompeteGeneralCrusadeMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.task.po.PropGiftInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.garvalix.activities.DialogAcitivityPropUse;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.MenuActivityPayment;
import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.data.AdviceProps;
import net.garvalix.sg.data.RemoteDataObserver;
import net.garvalix.sg.net.Conn;
import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.sg.world.ModelProps;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.task.to.TimeoutEvent;
import net.garvalix.task.to.TimeoutQueue;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GuideMaskView;

/**
 * Subclasses supply destoryViews and may override onRemoteMessageReceive, onTick,
 * updateTaskStatus, onRequest and onActivityResult. onConfirm feeds dialog results through
 * onActivityResult to the registered ResultListeners.
 */
public abstract class AbstractActivity extends Activity implements
		AbstractActivityInterface, OnClickListener {

	/**
	 * Interface fields are implicitly public static final, so these four monitors are shared by
	 * every activity instance, while the queues they guard belong to each instance. Each guards
	 * the queue of the same name, and onRemote makes onRemoteMessageReceive calls run one at a
	 * time across all activities.
	 */
	public interface ALock {
		public Object messageBlocked = new Object();
		public Object messageRecvQueue = new Object();
		public Object sentIdSequence = new Object();
		public Object onRemote = new Object();
	}

	/**
	 * Starts true, so waitForRemoteResponse shows nothing before onCreate has run. onCreate sets
	 * it false and the end of onDestroy sets it true again.
	 */
	private boolean mIsFinished = true;

	public static boolean enable_ticker = false;
	public static boolean enable_debug = true;

	// 结束所有服务器连接生成activity
	public static void finishAllActivitys() {
		// Entries whose activity has already been collected are skipped, so only live activities
		// are finished.
		for (WeakReference<AbstractActivity> i : mStackActivitys) {
			if (i.get() != null) {
				i.get().finish();
			}
		}
	}

	public static boolean beginner = false;
	public static int beginnerTask = 1;

	/**
	 * Weak references, so the list does not keep a destroyed activity reachable. Entries are added
	 * in onCreate and read by finishAllActivitys.
	 */
	protected static List<WeakReference<AbstractActivity>> mStackActivitys = new LinkedList<WeakReference<AbstractActivity>>();

	/**
	 * Responses that match no waiting Pair, either sequence id 0 or an unknown id.
	 * handleBlockMessage(13) delivers these first, in arrival order.
	 */
	private Queue<com.garvalix.common.message.Message> mMessageRecvQueue = new LinkedList<com.garvalix.common.message.Message>();
	/**
	 * One Pair per sendInSequence call, in send order. A Pair's message stays null until its
	 * response arrives, and only a filled head can be delivered.
	 */
	private Queue<Pair> mSentIdSequence = new LinkedList<Pair>();
	/**
	 * Outgoing messages between send and flushBlockedMessages. send flushes right away, so this is
	 * normally empty when send returns.
	 */
	private Queue<com.garvalix.common.message.Message> mMessageBlocked = new LinkedList<com.garvalix.common.message.Message>();
	/**
	 * Types registered through observeMessageType, kept so that onDestroy unregisters exactly
	 * these from RemoteDataObserver.
	 */
	private List<Class<? extends com.garvalix.common.message.Message>> mObservedMessageTypes = new ArrayList<Class<? extends com.garvalix.common.message.Message>>();

	/**
	 * Links a sequenced send to its response: the sequence id stamped on the request, the response
	 * once matched, and the send time used for the 10-second stale check.
	 */
	static class Pair {
		int sequenceId;
		Message message;
		Date date;
	}

	/**
	 * Static and shared by all activities. timeoutCountDown enqueues under id 10 and
	 * gotRemoteResponse dequeues that same id.
	 */
	static TimeoutQueue mTimoutQueue = new TimeoutQueue();

	private int mstatus_code = 0;

	private Dialog waitDialog;

	private boolean lockscreen = false;

	/**
	 * Each is called from onActivityResult, which also receives the synthetic RESULT_OK calls made
	 * by onConfirm.
	 */
	private List<ResultListener> mResultListener = new ArrayList<ResultListener>();

	/**
	 * Static counter shared by all activities, starting at 888. send and sendOneAfterOne stamp it
	 * and then increment. sendInSequence stamps without incrementing and leaves the increment to
	 * send, so its Pair and the message carry the same id.
	 */
	public static int mSequenceCounter = 888;

	/**
	 * Written by adjustMainFrameSize with the capped, landscape-oriented frame size in pixels.
	 */
	public static float mWidth;
	public static float mHeight;

	/**
	 * 13 seconds before timeoutCountDown's event fires. It is longer than the 10-second window
	 * after which sendInSequence drops stale Pairs.
	 */
	public final static long MESSAGE_TIMEOUT = 13 * 1000;

	public DialogEvildoer evildoer;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		// Runs before super.onCreate, so RtUserData and ModelLiege are refilled from a saved
		// bundle before the rest of creation. On a fresh start the bundle is null and nothing
		// changes.
		restoreInstance(savedInstanceState);
		mStackActivitys.add(new WeakReference<AbstractActivity>(this));
		super.onCreate(savedInstanceState);
		// setFullScreen calls requestWindowFeature, which Android only accepts before any content
		// view is set.
		setFullScreen();
		// Must precede initTimer, because the timer task posts through mBlockHandler, which
		// initHandler creates.
		initHandler();

		// 第一步，注册ticker
		if (isTickerEnable())
			initTimer();
		mIsFinished = false;
		// Registers a sub-state named after this class's canonical name. onResume makes it the
		// active state and responseOK compares against it.
		ModelSM.getActivtySM().addSubState(getClass().getCanonicalName());

		// sAllActivities is the set updateAllTaskStatus walks. onDestroy removes this activity
		// from it again.
		sAllActivities.add(new WeakReference<AbstractActivity>(this));
	};

	@Override
	protected void onSaveInstanceState(android.os.Bundle outState) {
		super.onSaveInstanceState(outState);
		RtUserData.toBundle(outState);
		ModelLiege.toBundle(outState);
	}

	/**
	 * Shared by the ticker from initTimer and by tasks added through schedule. onDestroy cancels
	 * it, which stops both.
	 */
	Timer mTimer = new Timer();
	BlockHandler mBlockHandler;

	/**
	 * Built in onCreate on the main thread, so its no-argument Handler runs handleMessage there.
	 * The weak reference lets a finished activity be collected; pending messages for it are then
	 * dropped.
	 */
	public static class BlockHandler extends Handler {
		WeakReference<AbstractActivity> mActivity;

		public BlockHandler(AbstractActivity activity) {
			super();
			mActivity = new WeakReference<AbstractActivity>(activity);
		}

		@Override
		public void handleMessage(android.os.Message msg) {
			if (mActivity.get() != null)
				mActivity.get().handleBlockMessage(msg.what);
		}
	}

	private void setFullScreen() {
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
	}

	protected void updateTaskStatus() {

	}

	@Override
	public void startActivity(Intent intent) {
		// Blocks touches through dispatchTouchEvent until the next onResume clears the flag, so
		// taps are not handled while the next screen opens.
		lockscreen = true;
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		lockscreen = true;
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides any guide mask. With mIsActive false, a firing network timeout shows no alert
		// while this activity is paused.
		hideMask();
		mIsActive = false;
	}

	/**
	 * Receives the bundle given to onCreate. It is null on a fresh start, so the static models are
	 * only overwritten when a saved state exists.
	 */
	protected void restoreInstance(android.os.Bundle outState) {
		log("------restore--instance----");
		if (outState != null) {
			RtUserData.fromBundle(outState);
			ModelLiege.fromBundle(outState);
		}
	}

	@Override
	protected void onResume() {
		// Clears the touch lock set by startActivity and makes this the activity that
		// topAlertMessage and alertMessage use.
		lockscreen = false;
		mIsActive = true;
		sTopActivity = this;
		super.onResume();
		log("current state " + ModelSM.getActivtySM().getActiveStatePath());
		log("current class canoicalname " + getClass().getCanonicalName());
		// Makes this class the active ModelSM state. responseOK only shows errors while that is
		// true.
		ModelSM.getActivtySM().setState(getClass().getCanonicalName());
		if (evildoer != null) {
			evildoer.hide();
		}
		updateTaskStatus();
	}

	/**
	 * Shows the alert on whichever activity last resumed, not necessarily this one. It does
	 * nothing if none has resumed yet.
	 */
	protected void topAlertMessage(String message, View.OnClickListener listener) {
		if (sTopActivity != null) {
			sTopActivity.alertMessage(message, listener);
		}
	}

	// 跳转到其他界面期间屏蔽触摸
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning true marks the event consumed, so no view sees touches while lockscreen is
		// set.
		return lockscreen ? true : super.dispatchTouchEvent(ev);
	}

	/**
	 * 
	 * 检查是否有响应錯誤，如果有，根據情況弹出窗口，或只是简单的log，表现给玩家看
	 */
	public boolean responseOK(Message msg) {
		String prompt;
		boolean needRecharge = false;
		// Default text for any status not listed below: simple class name plus the code. For
		// example, status -7 on a class named X gives "X出错,错误代码:-7".
		prompt = msg.getClass().getSimpleName() + "出错,错误代码:" + msg.getRespStatus();
		// Only status 1 returns true here. Every other value, including 0 and unlisted codes, goes
		// on to the display steps below and the method returns false. Gold-shortage codes set
		// needRecharge so that the recharge dialog is offered instead of a plain alert.
		switch (msg.getRespStatus()) {

		case 1:
			return true;
		case -1:// 系统出错
			prompt = "系统出错";
			break;
		case -2:
			prompt = "粮食不足";
			break;
		case -3:
			prompt = "铜钱不足";
			break;
		case -4:
			prompt = "人口不足";
			break;
		case -5:
			prompt = "将领数量达到上限";
			break;
		case -6:
			// Stores the current manor id as the target object, which advicePropsDialog passes to
			// the prop-use screen if a prop is suggested for this code.
			AdviceProps.setObjectId(ModelManor.getInstane().getId());
			prompt = "建筑队列超出";
			break;
		case -8:
			prompt = "当前传过来的数量已经达到将领上限";
			break;
		case -9:
			prompt = "当前征兵队列已满";
			break;
		case -10:
			prompt = "该军团拒绝加入！";
			break;
		case -11:
			prompt = "该军团成员达到上限！";
			break;
		case -12:
			prompt = "已经加入该军团了！";
			break;
		case -13:
			prompt = "当前闲兵不足";
			break;
		case -15:
			prompt = "一个封地只能建筑一个书院";
			break;
		case -16:
			prompt = "当前书院等级不够";
			break;
		case -17:
			prompt = "当前已经是最高等级";
			break;
		case -18:
			prompt = "不能超过当前大厅的等级";
			break;
		case -19:
			prompt = "当前建筑等级小于招募的兵种等级！";
			break;
		case -20:
			prompt = "当前书院 已有正在升级的科技";
			break;
		case -22:
			prompt = "当前书院正在升级、降级、建造中";
			break;
		case -23:
			prompt = "当前科技已是最高等级";
			break;
		case -24:
			prompt = "目前无空闲兵营，无法招募！";
			break;
		case -26:
			prompt = "对方已经是你的好友";
			break;
		case -27:
			prompt = "用户名已经存在";
			break;
		case -28:
			prompt = "用户名或者密码不存在";
			break;
		case -30:
			prompt = "背包已忙，道具将要丢弃"; // 表示当前背包已经忙碌，指空间不够
			break;
		case -31:
			prompt = "包裹已达到上限！";// 包裹容量不够，不能放入新的物品
			break;
		case -32:
			prompt = "将领已达到上限，不能开启！";// 将领容量已满，不能放入新的将领
			break;
		case -33:
			prompt = "道具不足";// 道具数量不足
			break;
		case -34:
			prompt = "您为非团长或者副团长，不能修改";
			break;
		case -35:
			prompt = "您为非团长，不能修改";
			break;
		case -36:
			prompt = "铜钱不够，不能修改";
			break;
		case -37:
			prompt = "职位不够高，不能查看";
			break;
		case -38:
			prompt = "您不是军团长，不能任命";
			break;
		case -39:
			prompt = "当前副团长人数已经超出上限，不能任命";
			break;
		case -40:
			prompt = "当前已经是副团长或者团长，不能任命";
			break;
		case -41:
			prompt = "职位不够高，不能解除副团长";
			break;
		case -42:
			prompt = "当前不是副团长，不能解除";
			break;
		case -43:
			prompt = "当前登录的用户不是君主";
			break;
		case -44:
			prompt = "离上次提升的时候还没有一天，不能提升";
			break;
		case -45:
			prompt = "铜钱不够，不能提升";
			break;
		case -46:
			prompt = "黄金不够，不能提升";
			needRecharge = true;
			break;
		case -47:
			prompt = "已经超出100%";
			break;
		case -48:
			prompt = "粮食不够";
			break;
		case -49:
			prompt = "已经超出路的上限，不能再修";
			break;
		case -50:
			prompt = "粮食不够";
			break;
		case -51:
			prompt = "已经超出城墙的上限，不能再修";
			break;
		case -52:
			prompt = " 该军团名称已经存在";
			break;
		case -53:
			prompt = " 当前铜钱不够";
			break;
		case -54:
			prompt = "当前等级不够";
			break;
		case -55:
			prompt = "您不是军团长，不能进行此操作";
			break;
		case -57:
			prompt = "您不是城主，不能对该城进行征收";
			break;
		case -56:
			prompt = "当天城池已经征收过，不能再征收";
			break;
		case -58:
			prompt = "黄金不足";
			needRecharge = true;
			break;
		case -59:
			prompt = "黄金不足";
			needRecharge = true;
			break;
		case -60:
			prompt = "铜钱不足";
			break;
		case -61:
			prompt = "黄金不足";
			needRecharge = true;
			break;
		case -62:
			prompt = "黄金不足";
			needRecharge = true;
			break;
		case -63:
			prompt = "铜钱不足";
			break;
		case -64:
			prompt = "黄金不足";
			needRecharge = true;
			break;
		case -65:
			prompt = "忠诚度已高于上限";
			break;
		case -66:
			prompt = "黄金不足";
			needRecharge = true;
			break;
		case -67:
			prompt = "君主黄金不足！";
			needRecharge = true;
			break;
		case -68:
			prompt = "劝降时间还未到！";
			break;
		case -69:
			prompt = "黄金不足";
			needRecharge = true;
			break;
		case -70:
			prompt = "黄金不足";
			needRecharge = true;
			break;
		case -71:
			prompt = "招降失败！";
			break;
		case -72:
			prompt = "君主铜钱不足！";
			break;
		case -73:
			prompt = "将领数量以达到上限！";
			break;
		case -75:
			prompt = "当前没有道具，不能修改";
			break;
		case -74:
			prompt = "当前要修改的封地是基地，不能修改";
			break;
		case -77:
			prompt = "当前为同一个国家并且不是仇人的关系，不能掠夺！";
			break;
		case -76:
			prompt = "转让对象的等级低于35级，不能进行转让";
			break;
		case -78:
			prompt = "行军类型不符合";
			break;

		case -79:
			prompt = "铜钱不足无法进行侦查";
			break;
		case -80:
			prompt = "已经发送申请，请耐心等待";
			break;
		case -137:
			prompt = "招降失败，将领逃脱!";
			break;
		case -136:
			prompt = "君主等级未满60级，无法迁封到该城池";
			break;
		case -138:
			prompt = "将领营救时间还未到";
			break;
		case -83:
			prompt = "等级不足，不能佩戴装备";
			break;
		case -84:
			prompt = "装备已经被自己占用";
			break;
		case -81:
			prompt = "装备已经被他人占用";
			break;
		case -85:
			prompt = "路径不通，无法到达！";
			break;
		case -86:
			prompt = "装备已经满级，不能升级";
			break;
		case -87:
			prompt = "黄金不足，不能强化装备";
			needRecharge = true;
			break;
		case -88:
			prompt = "解救失败";
			break;
		case -89:
			prompt = "君主等级未满60，不能开辟此封地";
			break;
		case -91:
			prompt = "被让贤对象不是同国君主！";
			break;
		case -90:
			prompt = "当前用户不是城主！";
			break;
		case -92:
			prompt = "解救铜钱不足";
			break;
		case -93:
			prompt = "输入的城池不存在或不是本国的";
			break;
		case -95:
			prompt = "要释放的将领不存在";
			break;
		case -96:
			prompt = "账号不存在或密码错误";
			break;
		case -97:
			prompt = "该账号已存在";
			break;
		case -100:
			prompt = "当前君主资源点已经达到上限";
			break;
		case -101:
			prompt = "剩余的时间少于60秒，不能进行阻击";
			break;
		case -102:
			prompt = "建筑不存在";
			break;
		case -103:
			prompt = "封地数已达上限，无法开辟更多封地";
			break;
		case -104:
			prompt = "招募将领失败！";
			break;
		case -105:
			prompt = "被让贤对象君主不存在！";
			break;
		case -106:
			prompt = "被让贤城主必须达到30级！";
			break;
		case -107:
			prompt = "该道具无法重复使用！";
			break;
		case -108:
			prompt = "该加速事件不存在或者已经完成";
			break;
		case -110:
			prompt = "名将不许改名";
			break;
		case -109:
			prompt = "城池不存在";
			break;
		case -111:
			prompt = "当前兵营正忙，不能招募！";
			break;
		case -112:
			prompt = "当前书院正忙，不能升级！";
			break;
		case -113:
			prompt = "君主与该城池为同一个国家，不能攻占！";
			break;
		case -114:
			prompt = "该敌将已经死亡，请刷新";
			break;
		case -115:
			prompt = "君主名已经存在";
			break;
		case -116:
			prompt = "当前城池的封地数量已经达到上限,无法开辟！";
			break;
		case -117:
			prompt = "目标君主处于保护状态，不能掠夺";
			break;
		case -118:
			prompt = "请至少选择一个将领补兵";
			break;
		case -119:
			prompt = "该服暂未开放，请耐心等候";
			break;
		case -120:
			prompt = "该好友不存在";
			break;
		case -121:
			prompt = "准确到达时间不能在行军到达时间之前！";
			break;
		case -122:
			prompt = "白银不足";
			break;
		case -123:
			prompt = "该区服正在维护，请耐心等候。。。";
			break;
		case -124:
			prompt = "无点数可洗！";
			break;
		case -125:
			prompt = "只能开启一个同类道具";
			break;
		case -126:
			prompt = "对方君主处于免战状态，无法掠夺";
			break;
		case -129:
			prompt = "君主等级不足，无法开启礼包";
			break;
		case -130:
			prompt = "无权限剔除！";
			break;
		case -131:
			prompt = "不能踢出自己！";
			break;
		case -127:
			prompt = "您正处于休战状态，无法出征";
			break;
		case -128:
			prompt = "您的君主等级不足30级，正处于新手保护状态，无法掠夺";
			break;
		case -132:
			prompt = "每日购买量已达到上限，购买失败！";
			break;
		case -133:
			prompt = "每日购买量已达到上限，购买失败  ";
			break;
		case -134:
			prompt = "您尚未获得官职，无法领取!";
			break;
		case -135:
			prompt = "您今日已领取俸禄！";
			break;
		case -139:
			prompt = "该名将已被其他君主招募";
			break;
		case -94:
			prompt = "当前君主没有加入军团";
			break;
		case -142:
			prompt = "该内政公文已被处理，请重新查看";
			break;
		case -143:
			prompt = "君主所申请的资源超过当日可申请数量";
			break;
		case -144:
			prompt = "国库资源不足";
			break;
		case -145:
			prompt = "人口不足，无法征调！";
			break;
		case -146:
			prompt = "只有大将军或丞相才能批资";
			break;
		case -147:
			prompt = "未满30级无法捐献";
			break;
		case -148:
			prompt = "君主没有官职，不能进行国家征收！";
			break;
		case -149:
			prompt = "君主国家征收次数超过当日上限！";
			break;
		case -150:
			prompt = "城池资源已被征收！";
			break;
		case -151:
			prompt = "当日捐献资源超过上限！";
			break;
		case -153:
			prompt = "批资的资源超过当日可获取数量！";
			break;
		case -152:
			prompt = "都城不能进行国家征收！";
			break;
		case -154:
			prompt = "该激活码无效！";
			break;
		case -155:
			prompt = "该激活码已被使用！";
			break;
		case -156:
			prompt = "该活动尚未开始，请于活动时间内使用激活码！";
			break;
		case -157:
			prompt = "激活码的使用期限已过期！";
			break;
		case -158:
			prompt = "该活动激活码无法重复兑换领取！";
			break;
		case -159:
			prompt = "对不起，您的账号因为违反用户协议而被封停，无法登陆服务器。";
			break;
		case -160:
			prompt = "您VIP等级不足1级，无法进行2小时以上的连续讨伐！";
			break;
		case -161:
			prompt = "文字中包含非法字符，请重新输入!";
			break;
		case -162:
			prompt = "此功能暂未开放";
			break;
		case -163:
			prompt = "都城不能进行城主征收";
			break;
		case -164:
			prompt = "该宝箱不能批量开启！";
			break;
		case -165:
			prompt = "验证码输入错误！";
			break;
		case -166:
			prompt = "该验证码过期！";
			break;
		case -167:
			prompt = "该验证码已使用过！";
			break;
		case -170:
			prompt = "拍卖已结束";
			break;
		case -171:
			prompt = "您的竞价为当前最高，无法继续竞价";
			break;
		case -180:
			prompt = "今日拍卖次数已经用完";
			break;
		case -181:
			prompt = "改物品已经被买断";
			break;
		case -183:
			prompt = "物品已经领取";
			break;
		case -184:
			prompt = "君主没有进行休战，无需取消！";
			break;
		case -185:
			prompt = "您还未占领城池，无法一键征收!";
			break;
		case -186:
			prompt = "未搜索到对应的物品";
			break;
		case -187:
			prompt = "密码错误，请重新输入！";
			break;
		case -190:
			prompt = "您的等级要达到30级才能收徒哟";
			break;
		case -191:
			prompt = "对方君主等级不足30级不能收徒哟";
			break;
		case -192:
			prompt = "您的徒弟个数已达到上限";
			break;
		case -193:
			prompt = "您只能有一位师傅哟";
			break;
		case -194:
			prompt = "您已经是他人的师傅了,不能再拜师哟";
			break;
		case -197:
			prompt = "该君主已经是您的师傅了";
			break;
		case -198:
			prompt = "您已加入师门了";
			break;
		case -195:
			prompt = "您已经是他人的徒弟了，不能收徒哟";
			break;
		case -196:
			prompt = "该君主已经是您的徒弟了";
			break;
		case -200:
			prompt = "交易码输入错误，请重新输入！";
			break;
		case -201:
			prompt = "无法加入原本国家";
			break;
		case -202:
			prompt = "所选择的国家已经灭亡";
			break;
		case -203:
			prompt = "军团名称不能超过8个字!";
			break;
		case -205:
			prompt = "军团等级不足，无法开启";
			break;
		case -206:
			prompt = "军团贡献不足，无法开启";
			break;
		case -207:
			prompt = "该科技已经开启，时间尚未结束";
			break;
		case -208:
			prompt = "行军时间小于10分钟以内时无法加速";
			break;
		case -212:
			prompt = "当前帐号的所有角色必须为同一个国家！";
			break;
		case -213:
			prompt = "该服为高难度挑战服，合服玩家才可进入!";
			break;
		case -221:
			prompt = "君主条件不足，不能参与合服挑战";
			break;
		case -222:
			prompt = "该君主不存在";
			break;
		case -223:
			prompt = "该君主在该服中已经导过数据";
			break;
		case -225:
			prompt = "君主等级不满30级";
			break;

		case -227:
			// The text depends on the response's type field. Any type other than 0 or 1 leaves the
			// generic prompt built above.
			if (((CompeteGeneralCrusadeMessageResp) msg).getType() == 0)
				prompt = "只能出征1个将领";
			else if (((CompeteGeneralCrusadeMessageResp) msg).getType() == 1)
				prompt = "应选5个出征将领";
			break;

		case -231:
			prompt = "当前君主信息不存在";
			break;
		case -232:
			prompt = "君主等级不满30级";
			break;
		case -233:
			prompt = "该君主封地已被掠夺3次，不能再进行掠夺！";
			break;
		case -234:
			prompt = "当前BOSS战暂未开始！";
			break;
		case -235:
			prompt = "君主等级不够，不能参数BOSS战！";
			break;
		case -236:
			prompt = "挑战次数超出";
			break;
		case -237:
			prompt = "昨日排名奖励已领取，请明日再来";
			break;
		case -238:
			prompt = "您尚未开始挑战，排名奖励无法获得";
			break;
		case -239:
			prompt = "您的排名低于1000名，未达到领取奖励条件";
			break;
		case -240:
			prompt = "国家已满， 不能创建新国家";
			break;
		case -241:
			prompt = "不能在国都上创建新国家";
			break;
		case -242:
			prompt = "不能在将州或州城上创建新国家";
			break;
		case -243:
			prompt = "没有玉玺无法创建新国家";
			break;
		case -244:
			prompt = "虎符数量不足不能创建新国家";
			break;
		case -245:
			prompt = "神将,名将不允许修改！";
			break;
		case -246:
			prompt = "当前已经有队伍出发，不能再出征";
			break;
		case -247:
			prompt = "您已经被踢出军团，无法进行操作。";
			break;
		case -248:
			prompt = "兵数必须达到三千以上才能阻击！";
			break;
		case -249:
			prompt = "国家名称已经存在， 请重新输入";
			break;
		case -250:
			prompt = "库存数量不够!";
			break;
		case -251:
			prompt = "国旗已被使用，请重新选择!";
			break;
		case -252:
			prompt = "已加入该国家";
			break;
		case -253:
			prompt = "不能对一个君主同时封多个官衔";
			break;
		// Codes -256 and -254 share one message.
		case -256:
		case -254:
			prompt = "当前关卡已经开启";
			break;
		case -255:
			prompt = "排名奖励已领取，请下一次继续参战";
			break;
		case -257:
			prompt = "君主不属于当前的国家";
			break;
		case -258:
			prompt = "君主不属于任何国家";
			break;
		case -259:
			prompt = "您已经是该国的国君了";
			break;
		case -260:
			prompt = "您目前已是丞相";
			break;
		case -261:
			prompt = "您目前已是大将军";
			break;
		case -262:
			// The same code has different meanings by response class. Any other class keeps the
			// generic prompt.
			if (msg instanceof GrantOfficialMessageResp)
				prompt = "您目前是国君， 不能给自己授予其他职位";
			else if (msg instanceof EstablishCountryConditionJudgeMessageResp) {
				prompt = "您是国王，不能再次创建国家";
			}
			break;
		case -263:
			prompt = "该名字的君主不存在， 请重新输入";
			break;
		case -264:
			prompt = "国家已经不存在";
			break;
		case -265:
			prompt = "参战武将不属于君主，无法参战";
			break;
		case -266:
			prompt = "你已经购买过该道具了";
			break;
		case -267:
			prompt = "购买数量无效";
			break;
		case -268:
			prompt = "该道具购买数量不能超过 1 个";
			break;
		case -269:
			prompt = "合服中所有服务器的角色必须选择同一个国家";
			break;
		case -98:
			prompt = "招募时间还未到";
			break;
		case -99:
			prompt = "当前君主的黄金不够";
			needRecharge = true;
			break;
		}

		// Errors are shown only when this activity is the active state set in onResume. Otherwise
		// the method returns false without any dialog.
		boolean matched = ModelSM.getActivtySM().getActiveStatePath()
				.equals(getClass().getCanonicalName());
		if (!matched) {
			return false;
		}

		// A suggested prop takes precedence over recharge and plain alerts. For example, -2 with
		// an advice prop named P shows "粮食不足，是否使用<font color="#ffff00">P</font>?". Without one,
		// -58 has needRecharge and opens goldRecharge("黄金不足").
		ModelProps p = AdviceProps.getProps((msg.getRespStatus()));
		if (p != null) {
			advicePropsDialog(prompt + "，是否使用<font color=\"#ffff00\">" + p.getName()
					+ "</font>?", p);
			return false;
		}
		if (needRecharge)
			goldRecharge(prompt);
		else
			alertMessage(prompt);
		return false;

	}

	
	/**
	 * Created on first use and reused. Its listeners and text are set again on every call.
	 */
	Dialog goldRecharge;
	
	public void goldRecharge(String message) {
		if (goldRecharge == null) {
			goldRecharge = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			goldRecharge.setContentView(R.layout.gold_recharge_dialog);

		}

		DelayButton cancel = (DelayButton) goldRecharge.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				goldRecharge.dismiss();
			}
		});

		DelayButton sure = (DelayButton) goldRecharge.findViewById(R.id.ok);
		sure.setText("充值");
		sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goldRecharge.dismiss();
				// launchActivity goes through the startActivity override, so touches stay locked
				// until the next onResume.
				launchActivity(MenuActivityPayment.class);
			}
		});
		TextView tv = (TextView) goldRecharge.findViewById(R.id.text);
		tv.setText(Html.fromHtml(message));

		goldRecharge.show();
	};

	/**
	 * The type is remembered here so that onDestroy can unregister it. Registering the same class
	 * twice adds two list entries.
	 */
	public void observeMessageType(Class<? extends com.garvalix.common.message.Message> class1) {
		mObservedMessageTypes.add(class1);
		RemoteDataObserver.regitster(class1, this);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticker and any tasks added through schedule.
		mTimer.cancel();
		Iterator<Class<? extends com.garvalix.common.message.Message>> iter = mObservedMessageTypes
				.iterator();
		while (iter.hasNext()) {
			RemoteDataObserver.unregitster(iter.next(), this);
		}

		// Removes this activity and any cleared references, so updateAllTaskStatus only walks live
		// ones.
		Iterator<WeakReference<AbstractActivity>> refs = sAllActivities.iterator();
		while (refs.hasNext()) {
			AbstractActivity act = refs.next().get();
			if (act == null || act == this)
				refs.remove();
		}
		// Dialogs are cancelled before destoryViews and delMask, so none stays attached to the
		// dying window.
		cancelAllDialogs();

		destoryViews();

		LogUtil.log("结束Activity", this.getClass().getSimpleName());

		delMask();
		// Marks the activity finished last. updateAllTaskStatus and waitForRemoteResponse check
		// this before touching the UI.
		mIsFinished = true;

	}

	protected abstract void destoryViews();

	public boolean isActivityFinished() {
		return mIsFinished;
	}

	private void tryCancelDialog(Dialog dialog) {
		if (dialog != null) {
			dialog.cancel();
		}
	}

	/**
	 * Cancels each listed dialog that has been created. Dialogs never built are null and skipped.
	 */
	private void cancelAllDialogs() {
		tryCancelDialog(confirmDialog);
		tryCancelDialog(confirmAdviceProps);
		tryCancelDialog(confirmDialogChangeBtnText);
		tryCancelDialog(alertDialog);
		tryCancelDialog(mCountDownDialog);
		tryCancelDialog(notifyDialog);
		tryCancelDialog(waitDialog);
	}

	/**
	 * Class.getField searches public fields including inherited ones. A subclass that declares its
	 * own public static enable_ticker therefore decides for itself; otherwise the base class field
	 * is read. Any reflection failure logs and keeps the base default.
	 */
	private boolean isTickerEnable() {
		boolean enable = enable_ticker;

		try {
			Field f;

			f = getClass().getField("enable_ticker");
			// For a static field, getBoolean ignores its object argument, so passing the Class is
			// harmless.
			enable = f.getBoolean(getClass());

		} catch (Exception e) {
			Log.v(getClass().getName(), "计时器没有启用,使用默认值");
			e.printStackTrace();
		}

		return enable;
	}

	private void initTimer() {

		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				mBlockHandler.sendEmptyMessage(15);
			}
		};

		// First run after 1000 ms, then every 1000 ms. The task runs on the Timer's own thread, so
		// it only posts code 15 and onTick runs on the main thread.
		mTimer.schedule(task, 1000, 1000);
	}

	private void initHandler() {

		// Built once per activity. The full-screen touch listener returns true, so taps behind the
		// spinner are consumed while it shows.
		waitDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		waitDialog.setContentView(R.layout.common_block_wait);
		waitDialog.findViewById(R.id.all).setOnTouchListener(
				new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});

		LinearLayout layout = (LinearLayout) waitDialog.findViewById(R.id.wrapper);

		ProgressBar pb = new ProgressBar(this);
		pb.setIndeterminateDrawable(getResources().getDrawable(
				R.drawable.wait_circle_bg));
		layout.addView(pb, WRAP_WRAP);

		// Created after waitDialog, since handleBlockMessage uses that dialog.
		mBlockHandler = new BlockHandler(this);
	}

	public void postBlockRunner(Runnable task) {
		// The Runnable runs on the main thread through the same handler that processes the block
		// codes.
		mBlockHandler.post(task);
	}

	public void handleBlockMessage(int what) {
		// Codes: 12 shows the wait dialog, 17 dismisses it if showing, 13 delivers queued
		// responses and 15 is the one-second tick.
		switch (what) {
		case 12:
			waitDialog.show();

			break;
		case 17:
			if (waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			break;
		case 13: {
			waitDialog.dismiss();
			List<com.garvalix.common.message.Message> tempList = new ArrayList<com.garvalix.common.message.Message>();
			// Messages are copied out under each lock and processed afterwards, so
			// onRemoteMessageReceive runs without holding either queue lock and can send again.
			synchronized (ALock.messageRecvQueue) {
				while (mMessageRecvQueue.size() > 0) {
					tempList.add(mMessageRecvQueue.poll());
				}
			}

			synchronized (ALock.sentIdSequence) {
				// Delivers sequenced responses strictly in send order. Say ids 888 and 889 were
				// sent and 889 answered first: the head 888 still has a null message, so nothing
				// leaves. When 888's answer arrives, both leave in order 888, 889.
				while (mSentIdSequence.peek() != null
						&& mSentIdSequence.peek().message != null) {
					tempList.add(mSentIdSequence.poll().message);
				}
			}

			while (tempList.size() > 0) {
				beforeProcessMesssage(tempList.remove(0));
			}
			break;

		}
		case 15:

			beforeOnTick();

			break;
		}

	}

	public static int getBeginnerTask() {
		return beginnerTask;
	}

	public static void setBeginnerTask(int beginnerTask) {
		AbstractActivity.beginnerTask = beginnerTask;
		Log.d("test", "Now setBeginnerTask is :" + beginnerTask);
	}

	public static boolean isBeginner() {
		return beginner;
	}

	public static void setBeginner(boolean beginner) {
		AbstractActivity.beginner = beginner;
	}

	public void showPackage(GiftReceiveMessageResp mesg) {
		showPackage(mesg, this);
	}

	/**
	 * Shows what the gift holds in the scrolling text over ac, as the contest gift is listed:
	 * copper, food and repute (zero amounts left out), then each prop as name*count, one a line,
	 * the last ending with a full stop.
	 */
	public void showPackage(GiftReceiveMessageResp mesg, Activity ac) {
		StringBuffer sb = new StringBuffer();
		if (mesg.getCoinNum().intValue() != 0) {
			sb.append("铜钱:" + mesg.getCoinNum() + "\n");
		}
		if (mesg.getFoodNum().intValue() != 0) {
			sb.append("粮食:" + mesg.getFoodNum() + "\n");
		}
		if (mesg.getReputeNum().intValue() != 0) {
			sb.append("声望:" + mesg.getReputeNum() + "\n");
		}
		List<PropGiftInfo> infos = mesg.getPropInfoList();
		// For example, coin 100, food 0, repute 5 and props A×2, B×1 give
		// "铜钱:100\n声望:5\nA*2\nB*1。". With no props, the text ends at the last resource line with
		// no full stop.
		for (int i = 0; i < infos.size(); i++) {
			sb.append(infos.get(i).getPropName() + "*" + infos.get(i).getPropNum());
			sb.append(i == infos.size() - 1 ? "。" : "\n");
		}
		TextViewVerticalScollDialog.CreatVerticalTextView(ac, sb.toString());
	}

	public void maskViewDialog(Dialog d, View v, int arw, String str) {
		Log.d("test", "MaskViewDialog ,string :" + str);
		// delMask clears mMaskView first, so a non-null dialog always gets a newly built mask
		// added to its content. A null dialog only removes the current mask.
		delMask();
		if (d != null)
			if (mMaskView == null) {
				mMaskView = new GuideMaskView(this, arw, v, str);
				d.addContentView(mMaskView, new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			} else {
				mMaskView.setTarget(v, arw, str);
				mMaskView.setRect(new Rect(0, 0, 0, 0));
				mMaskView.setVisibility(View.VISIBLE);
				mMaskView.postInvalidate();
			}
	}

	/**
	 * Builds the mask once and adds it over the content. Later calls retarget the same view and
	 * make it visible again.
	 */
	public void maskView(View v, int arw, String str) {
		Log.d("test", "Here is maskView ,string :" + str);
		if (mMaskView == null) {
			mMaskView = new GuideMaskView(this, arw, v, str);
			addContentView(mMaskView, new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
		} else {
			mMaskView.setTarget(v, arw, str);
			mMaskView.setVisibility(View.VISIBLE);
			mMaskView.postInvalidate();
		}
	}

	/**
	 * Same as the three-argument form, with arrow 5, no target view and no text.
	 */
	public void maskView() {
		if (mMaskView == null) {
			mMaskView = new GuideMaskView(this, 5, null, null);
			addContentView(mMaskView, new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
		} else {
			mMaskView.setTarget(null, 5, null);
			mMaskView.setVisibility(View.VISIBLE);
			mMaskView.postInvalidate();
		}
	}

	/**
	 * The rectangle and text apply only when the mask is first built. With an existing mask, this
	 * just redraws it and the new coordinates are ignored.
	 */
	public void maskView(Activity c, int left, int top, int right, int bottom,
			int arrow, String str) {
		if (mMaskView == null) {
			mMaskView = new GuideMaskView(c, arrow, left, top, right, bottom, str);
			addContentView(mMaskView, new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
			Log.d("test", "New MaskView , the string is :" + str);
		} else {
			mMaskView.postInvalidate();
		}
	}

	/**
	 * Same create-once rule as the six-argument form, with arrow 0 and the fixed prompt "请点击".
	 */
	public void maskView(Activity c, int left, int top, int right, int bottom) {
		if (mMaskView == null) {
			mMaskView = new GuideMaskView(c, 0, left, top, right, bottom,
					"请点击");
			addContentView(mMaskView, new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
			Log.d("test", "New MaskView , Testing no Arrow");
		} else {
			mMaskView.postInvalidate();
		}
	}

	/**
	 * Only an INVISIBLE mask, as left by hideMask, is shown again. A GONE mask from maskGo stays
	 * hidden.
	 */
	public void showMask() {
		if (mMaskView != null) {
			if (mMaskView.getVisibility() == View.INVISIBLE)
				mMaskView.setVisibility(View.VISIBLE);
		}
	}

	public void hideMask() {
		if (mMaskView != null) {
			mMaskView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Drops the reference after hiding, so the next maskView call builds and adds a new
	 * GuideMaskView.
	 */
	public void delMask() {

		if (mMaskView != null) {
			mMaskView.setVisibility(View.GONE);
			mMaskView = null;
		}
	}

	/**
	 * Hides the mask as GONE but keeps the reference, unlike delMask, so later maskView calls
	 * reuse this view.
	 */
	public void maskGo() {
		if (mMaskView != null && mMaskView.getVisibility() != View.GONE)
			mMaskView.setVisibility(View.GONE);
	}

	private GuideMaskView mMaskView;

	public static void log(String info) {
		if (enable_debug)

			LogUtil.log2("--sg--", info);
	}

	public static void log(String where, String info) {
		if (enable_debug)
			LogUtil.log2(where, info);
	}

	/**
	 * String.format runs even when debugging is off. A call with exactly two String arguments
	 * resolves to the two-String overload above and is not formatted.
	 */
	public static void log(String fmt, Object... objs) {
		String ret = String.format(fmt, objs);
		if (enable_debug)
			LogUtil.log2("--sg--", ret);
	}

	/**
	 * Stamps the current counter without incrementing it. send stamps the same value again and
	 * then increments, so the Pair and the message share one id. For example, with the counter at
	 * 888 both get 888 and the counter becomes 889.
	 */
	public void sendInSequence(com.garvalix.common.message.Message msg) {
		msg.setSequenceId(mSequenceCounter);

		synchronized (ALock.sentIdSequence) {
		if (mSentIdSequence.size() > 0) {

			Pair pair = mSentIdSequence.peek();

			Date d = new Date();

			// When the oldest waiting Pair is over 10 s old, the whole sequence is discarded
			// before the new Pair is added. Without this, one lost response would hold back every
			// later sequenced response.
			if (d.getTime() - pair.date.getTime() > 10000) {
				mSentIdSequence.clear();
			}

		}
		}
		Pair p = new Pair();

		p.sequenceId = mSequenceCounter;
		p.message = null;
		p.date = new Date();
		synchronized (ALock.sentIdSequence) {
			mSentIdSequence.add(p);
		}

		StringBuffer sb = new StringBuffer();
		sb.append("[");

		// Builds a debug listing of waiting ids, such as "[888, 889, ]".
		for (Pair t : mSentIdSequence) {
			sb.append("" + t.sequenceId + ", ");
		}
		sb.append("]");

		log("    sendInSequence " + sb.toString());

		send(msg);
	}

	/**
	 * Empties all three local queues and then Conn's send buffer, so pending sequenced sends and
	 * parked responses are dropped without being delivered.
	 */
	protected void clearSendBuffer() {
		synchronized (ALock.messageBlocked) {
			mMessageBlocked.clear();
		}

		synchronized (ALock.sentIdSequence) {
			mSentIdSequence.clear();
		}

		synchronized (ALock.messageRecvQueue) {
			mMessageRecvQueue.clear();
		}

		Conn.clearSendBuffer();
	};

	/**
	 * Goes straight to Conn.sendOneAfterOne and bypasses mMessageBlocked, mSentIdSequence and the
	 * timeout countdown. Only the sequence id is shared with send.
	 */
	public void sendOneAfterOne(com.garvalix.common.message.Message msg) {
		msg.setSequenceId(mSequenceCounter);
		mSequenceCounter++;
		Conn.sendOneAfterOne(msg);
	}

	/**
	 * Shows the blocking wait dialog after sending. It is closed by handleBlockMessage(13) when a
	 * response or the timeout arrives.
	 */
	public void sendAndWait(com.garvalix.common.message.Message msg) {
		send(msg);
		waitForRemoteResponse();
	}

	public void sendAndWait(com.garvalix.common.message.Message msg, int waitCode) {
		send(msg);
		waitForRemoteResponse(waitCode);
	}

	public void send(com.garvalix.common.message.Message msg) {

		msg.setSequenceId(mSequenceCounter);

		mSequenceCounter++;

		synchronized (ALock.messageBlocked) {
			mMessageBlocked.add(msg);
		}

		// Flushed at once, so mMessageBlocked only holds messages for the duration of this call.
		flushBlockedMessages();

		// Posted to the UI thread because send may be called from other threads, and
		// timeoutCountDown builds a Dialog.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				timeoutCountDown();
			}
		});

	}

	private Dialog mCountDownDialog = null;

	private void timeoutCountDown() {
		// The countdown dialog is built once. gotRemoteResponse hides it when it is showing.
		if (mCountDownDialog == null) {
			mCountDownDialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			mCountDownDialog.setContentView(R.layout.common_block_timeout);
			mCountDownDialog.findViewById(R.id.all).setOnTouchListener(
					new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return true;
						}
					});

			LinearLayout layout = (LinearLayout) mCountDownDialog
					.findViewById(R.id.wrapper);

			ProgressBar pb = new ProgressBar(this);
			pb.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.wait_circle_bg));
			layout.addView(pb, WRAP_WRAP);
		}

		final AbstractActivity activity = this;

		// Enqueued under id 10 with MESSAGE_TIMEOUT. gotRemoteResponse dequeues that same id when
		// any response arrives.
		mTimoutQueue.enqueueTimeoutEvent(10, MESSAGE_TIMEOUT,
				new TimeoutEvent() {

					@Override
					public void run() {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Only an active (resumed) activity reacts to the timeout. Code 13
								// closes the wait dialog and delivers whatever has arrived before
								// the network alert is shown.
								if (mIsActive) {
									mBlockHandler.sendEmptyMessage(13);
									alertMessage("君主，网络不给力哦！");
								}
							}
						});
					}
				});

	}

	/**
	 * Sends each queued message through Conn.sendDirectly in FIFO order while holding the lock, so
	 * concurrent send calls cannot interleave here.
	 */
	public void flushBlockedMessages() {
		synchronized (ALock.messageBlocked) {
			while (mMessageBlocked.peek() != null) {
				Conn.sendDirectly(mMessageBlocked.poll());
			}
		}

	}

	/**
	 * Reads the asset in 256-byte chunks into memory. Any IOException, including a missing file,
	 * returns null, so callers must check for null.
	 */
	public byte[] readAssetFile(String fileName) {
		try {

			AssetManager am = getAssets();

			InputStream is = am.open(fileName);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte slice[] = new byte[256];

			while (true) {
				int count = is.read(slice);
				if (count == -1) {
					break;
				}
				bos.write(slice, 0, count);
			}
			return bos.toByteArray();

		} catch (IOException e) {

		}

		return null;

	}

	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// No active network gives null info and false. Otherwise only the CONNECTED state counts
		// as available.
		NetworkInfo info = cm.getActiveNetworkInfo();

		if (info != null) {
			return info.getState() == NetworkInfo.State.CONNECTED;
		} else {
			return false;
		}

	}

	/**
	 * Static, so the icon map is loaded once per process and shared by all activities.
	 */
	private static SparseIntArray mIconCache = new SparseIntArray();

	public int getIconDrawableByCode(int code) {
		try {
			// SparseIntArray returns 0 for a missing key, so a code that is absent, or mapped to
			// 0, goes down the loading path.
			if (mIconCache.get(code) == 0) {

				// Loading is allowed only while the cache is empty. Once loaded, an unknown code
				// throws here and the catch returns the default icon.
				if (mIconCache.size() > 0) {
					throw new RuntimeException("重复初始化！！！");
				}

				InputStream is = getAssets().open("icon_map.txt");

				BufferedReader br = new BufferedReader(
						new InputStreamReader(is));

				while (true) {
					String line = br.readLine();

					if (line == null)
						break;

					// Each line must be "code<TAB>drawableName". The name is looked up by
					// reflection on R.drawable. A bad line throws and ends loading at that point,
					// keeping the entries read so far.
					String[] tokens = line.split("\t");

					int c = Integer.parseInt(tokens[0]);
					String fileName = tokens[1];

					if (fileName != null) {
						Field field = R.drawable.class.getField(fileName);
						mIconCache.put(c, field.getInt(R.drawable.class));
					}
				}

			}

		} catch (Exception e) {
			Log.e("图片没有找到", "id -> " + code);

			// Fallback icon for any failure: unreadable file, bad line, unknown drawable name or
			// unknown code.
			return R.drawable.activity_garea_junzhu_icon;
		}
		return mIconCache.get(code);
	}

	public void adjustMainFrameSize() {

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getMyGameContext().getSystemService(
				Context.WINDOW_SERVICE);

		Display disp = wm.getDefaultDisplay();

		disp.getMetrics(metrics);
		// Caps the frame at 4 × 3 inches in pixels. For example, at densityDpi 240 on a 1920×1080
		// screen the limits are 960×720, so the frame becomes 960×720.
		float maxWidth = metrics.densityDpi * 4;
		float maxHeight = metrics.densityDpi * 3;

		float winWidth = metrics.widthPixels;
		float winHeight = metrics.heightPixels;

		// Swapped so that width is always the longer side, giving a landscape frame even if
		// metrics are read in portrait.
		if (winWidth < winHeight) {
			float t = winWidth;
			winWidth = winHeight;
			winHeight = t;
		}

		float width, height;

		if (winWidth > maxWidth)
			width = maxWidth;
		else
			width = winWidth;

		if (winHeight > maxHeight)
			height = maxHeight;
		else
			height = winHeight;

		mWidth = width;
		mHeight = height;
		// Uses RelativeLayout params with CENTER_IN_PARENT, so mainFrame must sit directly inside
		// a RelativeLayout.
		LayoutParams params = new RelativeLayout.LayoutParams((int) width,
				(int) height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		getMainFrame().setLayoutParams(params);
	}

	protected LinearLayout getMainFrame() {
		// The layout must contain a LinearLayout with id mainFrame. Otherwise adjustMainFrameSize
		// fails on the null or the cast.
		return (LinearLayout) findViewById(R.id.mainFrame);
	}

	// 状态码
	public int getActivityStatusCode() {

		return mstatus_code;
	}

	public void setActivityStatusCode(int m) {
		this.mstatus_code = m;
	}

	// 設定标题字跟颜色
	public Spanned setTitieTextStyle(String string) {
		// Wraps the text in bold white HTML and parses it. The string is inserted as is, so any
		// markup in it is interpreted.
		Spanned text = Html.fromHtml("<b><font color=\"#ffffff\" >" + string
				+ "</font></b>");
		return text;
	}

	public String setTitieTextStyleToString(String string) {
		String text = "<b><font color=\"#ffffff\" >" + string + "</font></b>";
		return text;
	}

	// 设定TextView要显示的字跟颜色,颜色值是字串不需要加#号,例如:ffffff
	public String setTextViewAndColor(String c, String color) {
		// For example, ("HP", "ff0000") gives <b><font color="#ff0000" >HP</font></b>.
		String textColor = "<b><font color=\"#" + color + "\" >" + c
				+ "</font></b>";
		return textColor;
	}

	// 设定一般字串颜色
	public Spanned setAttributeTextColor(String s1, String s2) {
		// Only the label and the " : " separator are coloured. For example, ("攻击", "100") shows a
		// yellow "攻击 : " followed by plain "100".
		Spanned text = Html.fromHtml("<font color=\"#ffc50c\">" + s1
				+ " : </font>" + s2);
		return text;
	}

	public String setAttributeTextColorToString(String s1, String s2) {
		String text = "<font color=\"#ffc50c\">" + s1 + " : </font>" + s2;
		return text;
	}

	public static Spanned setTitle2TextStyle(String string) {
		// Same as setTitieTextStyle but with green (#98cb00). It is static, so it can be used
		// without an activity.
		Spanned text = Html.fromHtml("<b><font color=\"#98cb00\" >" + string
				+ "</font></b>");
		return text;
	}

	public static String setTitieText2StyleToString(String string) {
		String text = "<b><font color=\"#98cb00\" >" + string + "</font></b>";
		return text;
	}

	public float dpToPx(float dp) {

		// Returns unrounded pixels from the display metrics. dip2px instead rounds to an int.
		float w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());

		return w;
	}

	public int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel. For example, at density 1.5,
		// 11 dp gives 16.5 + 0.5 = 17.
		return (int) (dpValue * scale + 0.5f);
	}

	public void alertMessage(String s, final View.OnClickListener l) {

		// This exact text switches the top activity to the FakeGameArea instance before the dialog
		// is used.
		if (s.equals("网络不可用,退出游戏")) {
			sTopActivity = FakeGameArea.getInstance();
			Log.e("test", "退出alertDialog用FakeGameArea初始化");
		}
		// The dialog is built once, with the current top activity as its context, or this if there
		// is none. Later calls reuse that dialog even after the top activity changes.
		if (alertDialog == null) {
			if (sTopActivity == null)
				sTopActivity = this;

			alertDialog = new Dialog(sTopActivity,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

			alertDialog.setContentView(R.layout.common_alert_dialog);
		}

		// Only for this exact text is a cancel listener installed that finishes the top activity.
		// Any other alert removes it from the reused dialog.
		if (s.equals("此功能暂未开放")) {

			DelayButton sure = (DelayButton) alertDialog.findViewById(R.id.ok);

			// The caller's listener runs before the dialog is cancelled, and cancelling then
			// triggers the finishing listener set below.
			sure.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (l != null) {
						l.onClick(v);
					}

					alertDialog.cancel();

				}
			});

			alertDialog.setOnCancelListener(new OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {

					sTopActivity.finish();
				}
			});

			TextView tv = (TextView) alertDialog.findViewById(R.id.text);
			tv.setText(Html.fromHtml(s));

			alertDialog.show();
		} else {

			DelayButton sure = (DelayButton) alertDialog.findViewById(R.id.ok);

			// The caller's listener runs first, then the dialog is cancelled.
			sure.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (l != null) {
						l.onClick(v);
					}

					(alertDialog).cancel();

				}
			});
			alertDialog.setOnCancelListener(null);

			TextView tv = (TextView) alertDialog.findViewById(R.id.text);
			tv.setText(Html.fromHtml(s));

			alertDialog.show();
		}
	}

	public void alertMessage(String s) {
		alertMessage(s, null);
	}

	Dialog confirmAdviceProps = null;

	public void advicePropsDialog(String text, final ModelProps prop) {
		// The dialog and its "否" button are set up once. The "是" button is rebound on each call so
		// that it uses the prop passed in this time.
		if (confirmAdviceProps == null) {

			confirmAdviceProps = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			confirmAdviceProps
					.setContentView(R.layout.common_advice_props_dialog);

			DelayButton cancel = (DelayButton) confirmAdviceProps
					.findViewById(R.id.cancel);
			cancel.setText("否");

			cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					confirmAdviceProps.dismiss();
				}
			});
		}

		DelayButton useProps = (DelayButton) confirmAdviceProps
				.findViewById(R.id.use_props);
		
		useProps.setText("是");

		useProps.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmAdviceProps.dismiss();
				// The prop-use screen gets the object id last stored in AdviceProps (the manor for
				// status -6) and the prop's module and type, under the key "start_arguments".
				ArgumentUseableProp arg = new ArgumentUseableProp();

				arg.setObjectId(AdviceProps.getObjectId());

				arg.setModuleType(prop.getModule());
				arg.setType(prop.getType());

				Intent i = new Intent(getMyGameContext(),
						DialogAcitivityPropUse.class);

				i.putExtra("start_arguments", arg);

				startActivity(i);
			}
		});

		TextView tv = (TextView) confirmAdviceProps.findViewById(R.id.text);
		tv.setText(Html.fromHtml(text));

		confirmAdviceProps.show();

	}

	/**
	 * Context used for intents and system services. Subclasses can return a different one.
	 */
	protected Context getMyGameContext() {
		return this;
	}

	Dialog confirmDialog;

	protected void onConfirm(int request) {
		// Turns a confirm click into onActivityResult(request, RESULT_OK, null), so subclasses and
		// ResultListeners handle dialog answers like activity results, with null data.
		onActivityResult(request, Activity.RESULT_OK, null);
	}

	protected void onRequest(int request, int id) {

	}

	public Dialog notifyDialog;

	public void notifyDialog(String message, final int requestCode) {
		// The button listener is attached again on every call, so it reports the requestCode of
		// the current call.
		if (notifyDialog == null) {
			notifyDialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			notifyDialog.setContentView(R.layout.common_confirm_dialog);
		}

		DelayButton cancel = (DelayButton) notifyDialog.findViewById(R.id.cancel);
		cancel.setText("确定");
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onConfirm(requestCode);
				notifyDialog.dismiss();
			}
		});
		// The plain message is shown unless the text is exactly "战斗结束", an attacker is set and the
		// fight result is not -1. In that case a win or loss picture replaces the message.
		if (!message.equals("战斗结束") || FakeGameArea.getAttacker() == 0
				|| FakeGameArea.getFightResult() == -1) {
			FrameLayout frameLayout = (FrameLayout) notifyDialog
					.findViewById(R.id.fight_result_view);
			frameLayout.setVisibility(View.INVISIBLE);

			TextView tv = (TextView) notifyDialog.findViewById(R.id.text);
			tv.setText(Html.fromHtml(message));

			// The OK row is hidden, so the only button is the cancel button relabelled "确定", which
			// confirms with requestCode.
			notifyDialog.findViewById(R.id.ok_wrapper).setVisibility(View.GONE);
		} else {
			FrameLayout frameLayout = (FrameLayout) notifyDialog
					.findViewById(R.id.fight_result_view);
			String text;
			// A win is result 0 with attacker 1, or result 1 with attacker 2. Every other pair
			// shows the loss picture and text.
			if ((FakeGameArea.getFightResult() == 0 && FakeGameArea
					.getAttacker() == 1)
					|| (FakeGameArea.getFightResult() == 1 && FakeGameArea
							.getAttacker() == 2)) {
				text = "恭喜主公获得胜利！请在邮件中查看战报！";
				frameLayout
						.setBackgroundResource(R.drawable.fight_winner_view);
				frameLayout.setVisibility(View.VISIBLE);
			} else {
				text = "请主公强化装备，升级武将后，再来战斗！";
				frameLayout.setBackgroundResource(R.drawable.fight_loser_view);
				frameLayout.setVisibility(View.VISIBLE);
			}
			TextView tv = (TextView) notifyDialog.findViewById(R.id.text);
			tv.setText(Html.fromHtml(text));

			notifyDialog.findViewById(R.id.ok_wrapper).setVisibility(View.GONE);
		}
		notifyDialog.show();
	}

	public void confirmDialog(String message, final int requestCode) {
		confirmDialog(message, "确定", requestCode);
	}

	public void confirmDialog(String message, final int requestCode,
			final OnClickListener onCancel) {
		// Builds and shows the usual confirm dialog, then replaces its cancel handler so that
		// onCancel runs before the dismiss.
		confirmDialog(message, "确定", requestCode);

		confirmDialog.findViewById(R.id.cancel).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (onCancel != null)
							onCancel.onClick(v);
						confirmDialog.dismiss();
					}
				});

	}

	public void confirmDialog(String message, String yesBtn,
			final int requestCode) {
		// Created on first use and shared with requestDialog. Both buttons and the text are set
		// again on every call.
		if (confirmDialog == null) {
			confirmDialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			confirmDialog.setContentView(R.layout.common_confirm_dialog);
		}

		DelayButton cancel = (DelayButton) confirmDialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});

		DelayButton sure = (DelayButton) confirmDialog.findViewById(R.id.ok);
		sure.setText(yesBtn);
		sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onConfirm(requestCode);
				confirmDialog.dismiss();
			}
		});

		TextView tv = (TextView) confirmDialog.findViewById(R.id.text);
		tv.setText(Html.fromHtml(message));

		confirmDialog.setOnShowListener(new OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {

			}
		});
		confirmDialog.show();
	}

	public void requestDialog(String message, String okBtn, String cancelBtn,
			final int requestCode) {
		// Shares confirmDialog with confirmDialog(). The cancel button's text and its
		// onRequest(-1) handler are set only when this call creates the dialog; otherwise the
		// existing cancel button is kept as it is.
		if (confirmDialog == null) {
			confirmDialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			confirmDialog.setContentView(R.layout.common_confirm_dialog);

			DelayButton cancel = (DelayButton) confirmDialog
					.findViewById(R.id.cancel);

			cancel.setText(cancelBtn);

			cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onRequest(requestCode, -1);
					confirmDialog.dismiss();
				}
			});

		}

		DelayButton sure = (DelayButton) confirmDialog.findViewById(R.id.ok);

		sure.setText(okBtn);
		sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onRequest(requestCode, 1);
				confirmDialog.dismiss();
			}
		});

		TextView tv = (TextView) confirmDialog.findViewById(R.id.text);

		tv.setText(Html.fromHtml(message));

		confirmDialog.show();
	}

	public void ConfirmDialogForThreeBtn(String o1, String o2, final int reCoin,
			final int reGold, int coin, int gold, String str) {
		// A new dialog is built on each call. The coin and gold buttons confirm with reCoin and
		// reGold respectively.
		final Dialog confirm = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		confirm.setContentView(R.layout.activity_jiaochang_heal_but_disband_confirm_dialog);
		DelayButton cancel = (DelayButton) confirm.findViewById(R.id.cancel);

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				confirm.dismiss();
			}
		});

		DelayButton coin2 = (DelayButton) confirm.findViewById(R.id.coin);
		coin2.setText(o1);
		coin2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onConfirm(reCoin);
				confirm.dismiss();
			}
		});

		DelayButton gold2 = (DelayButton) confirm.findViewById(R.id.gold);
		gold2.setText(o2);
		gold2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onConfirm(reGold);
				confirm.dismiss();
			}
		});

		TextView tv = (TextView) confirm.findViewById(R.id.text);
		// For example, coin 500, gold 5 and str "治疗" show "确认花费500铜钱(5黄金)治疗".
		tv.setText("确认花费" + coin + "铜钱(" + gold + "黄金)" + str);

		confirm.show();

	}

	public void waitForRemoteResponse() {
		// Posted to the UI thread so that it can be called from network threads. It is skipped
		// once the activity is finished.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (isActivityFinished() == false) {
					waitDialog.show();
				}
			}
		});
	}

	public void waitForRemoteResponse(int code) {
		// Only stored. The wait dialog is shown exactly as in the no-argument form.
		mWaitCode = code;

		waitForRemoteResponse();
	}

	public void dismissWaitDialog() {
		// Goes through code 17, so the dialog is only dismissed if it is showing, on the main
		// thread.
		mBlockHandler.sendEmptyMessage(17);
	}

	protected int mWaitCode = 0;

	private void beforeOnTick() {
		onTick();
	}

	/**
	 * Called on the main thread about once a second, only when the ticker is enabled for this
	 * class.
	 */
	protected void onTick() {

	}

	/**
	 * Keeps the first occurrence of each element by equals/hashCode and preserves order. For
	 * example, [a, b, a, c] gives [a, b, c].
	 */
	public List removeDuplicateWithOrder(List list) {
		Set set = new HashSet();
		List newList = new ArrayList();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (set.add(element)) {
				newList.add(element);
			}
		}
		return newList;
	}

	/**
	 * Synchronized on this activity, so responses are filed one at a time. The wait and countdown
	 * UI is updated separately on the UI thread.
	 */
	public synchronized void gotRemoteResponse(
			com.garvalix.common.message.Message msg) {

		log("接收到类型为%s，顺序号为%d的消息",
				msg.getClass().getSimpleName(), msg.getSequenceId());

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mCountDownDialog != null && mCountDownDialog.isShowing()) {
					mCountDownDialog.hide();
				}
				// Clears the pending timeout, so a response within MESSAGE_TIMEOUT prevents the
				// network alert.
				mTimoutQueue.dequeueTimeoutEvent(10);
			}
		});

		// Id 0 marks a message that is not tied to a sequenced send, so it is delivered at the
		// next drain without ordering.
		if (msg.getSequenceId() == 0) {
			synchronized (ALock.messageRecvQueue) {
				mMessageRecvQueue.add(msg);
			}
		} else {
			boolean foundMsgInSeq = false;
			log("等待队列的序列号为");
			synchronized (ALock.sentIdSequence) {
				// Every Pair with this id gets the message. The Pair stays in the queue until it
				// reaches the head with a response.
				for (Pair i : mSentIdSequence) {

					if (i.sequenceId == msg.getSequenceId()) {
						i.message = msg;
						foundMsgInSeq = true;
						log("  %d", i.sequenceId);
					}
				}
			}
			// An id with no waiting Pair, for example from plain send or after the stale clear, is
			// delivered without ordering.
			if (foundMsgInSeq == false) {
				synchronized (ALock.messageRecvQueue) {
					mMessageRecvQueue.add(msg);
				}
			}
		}

		// Code 13 makes the main thread dismiss the wait dialog and deliver whatever is now
		// deliverable.
		mBlockHandler.sendEmptyMessage(13);
	}

	protected void beforeProcessMesssage(com.garvalix.common.message.Message msg) {
		// Holds the shared onRemote lock, so no two activities run onRemoteMessageReceive at once.
		synchronized (ALock.onRemote) {

			onRemoteMessageReceive(msg);
		}
	}

	public void onRemoteMessageReceive(com.garvalix.common.message.Message msg) {

		log("---on-remote-data-recieve---", "recieve-remotedata -- and unblock");
	};

	public void launchActivity(Class kls) {
		// Goes through the startActivity override, so touches are locked until this activity
		// resumes.
		Intent intent = new Intent(this, kls);

		startActivity(intent);

	}

	public interface ResultListener {
		public void onResult(int requestCode, int resultCode, Intent data);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Listeners run in the order they were added. Null entries are skipped.
		for (ResultListener lis : mResultListener) {
			if (lis != null)
				lis.onResult(requestCode, resultCode, data);
		}
	}

	/**
	 * @param id
	 *            按钮id
	 */
	protected void setButtonsOnClickListenerToThis(int[] id) {
		// Each id must name a DelayButton in the current layout. A missing view or another type
		// throws.
		for (int i = 0; i < id.length; i++) {
			DelayButton btn = (DelayButton) findViewById(id[i]);
			btn.setOnClickListener(this);
		}
	}

	protected void addResultListener(ResultListener listener) {
		// Duplicates are not checked, so adding a listener twice makes it run twice per result.
		mResultListener.add(listener);
	}

	protected void clearResultListener() {
		mResultListener.clear();
	}

	protected int toInt(String i) {

		// Throws NumberFormatException on text that is not an integer, including an empty string.
		return Integer.parseInt(i);

	}

	private boolean mIsActive = false;
	Dialog alertDialog = null;
	Dialog confirmDialogChangeBtnText;

	/**
	 * Set in onResume. alertMessage may replace it with FakeGameArea's instance and uses it as the
	 * dialog context.
	 */
	public static AbstractActivity sTopActivity = null;// 用来获取最顶层的activity的句柄，供alertdialog跳转时使用

	public SharedPreferences sp() {
		// The "sharedpreference" file holds the liege and manor ids. getSP uses a separate "sg_sp"
		// file.
		return this.getSharedPreferences("sharedpreference", 0);
	}

	/**
	 * Weak references to every created activity. Entries are added in onCreate and removed in
	 * onDestroy.
	 */
	private static Set<WeakReference<AbstractActivity>> sAllActivities = new HashSet<WeakReference<AbstractActivity>>();

	public static void updateAllTaskStatus() {
		// Each refresh is posted to that activity's own UI thread and skipped there if it has
		// finished by then.
		for (final WeakReference<AbstractActivity> act : sAllActivities) {
			if (act.get() != null) {

				final AbstractActivity activity = act.get();

				act.get().runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (activity.isActivityFinished() == false) {
							act.get().updateTaskStatus();
							if (ModelSM.getTaskSM().getActiveStatePath()
									.equals("task.first.junqing"))
								Log.d("test", "在updateAllTaskStatus调用update");
						}
					}
				});
			}
		}
	}

	public int getLiegeId() {

		// Returns -1 when no id has been stored.
		return sp().getInt("key_liege_id", -1);

	}

	public int getManorId() {
		return sp().getInt("key_manor_id", -1);
	}

	public boolean setLiegeId(int id) {

		SharedPreferences sp = sp();

		// commit writes synchronously and returns whether the write succeeded.
		return sp.edit().putInt("key_liege_id", id).commit();

	}

	public boolean setManorId(int id) {
		SharedPreferences sp = sp();

		return sp.edit().putInt("key_manor_id", id).commit();
	}

	protected SharedPreferences getSP() {
		return getSharedPreferences("sg_sp", 0);
	}

	protected void storeUserName(String username) {
		SharedPreferences sp = getSP();

		SharedPreferences.Editor ed = sp.edit();

		ed.putString("username", username);

		ed.commit();
	}

	protected String fetchUserName() {
		// Returns an empty string when no user name has been stored.
		return getSP().getString("username", "");
	}

	public String secToString(int seconds) {

		int t = seconds;

		// For example, 90061 s gives 1 day with 3661 s left, which is 01:01:01, so the result is
		// "1天 01:01:01". Under one day, only "HH:MM:SS" is shown.
		int days = t / (3600 * 24);
		int remain = t % (3600 * 24);

		int hours = remain / 3600;

		remain = remain % 3600;

		int mins = remain / 60;
		remain = remain % 60;
		int secs = remain;

		StringBuffer rt = new StringBuffer();

		if (days > 0)
			rt.append("" + days + "天 ");

		rt.append(String.format("%02d:%02d:%02d", hours, mins, secs));

		return rt.toString();

	}

	protected int timeStrToSec(String s) {
		// Splits on ':', the full-width '：' or a space, and weights fields from the right as
		// seconds, minutes, hours and days. For example, "05:30" is 330 and "1 01:01:01" is 90061.
		// The "天" suffix written by secToString would break parsing, and more than four fields
		// overrun the weight table.
		String[] arr = s.split(":|：| ");

		int[] times = new int[] { 24 * 3600, 3600, 60, 1 };

		int secs = 0;

		for (int i = arr.length - 1, j = times.length - 1; i > -1; i--, j--) {
			secs += Integer.parseInt(arr[i]) * times[j];
		}

		return secs;

	}

	/**
	 * Created with the activity, so it posts to the main thread.
	 */
	private Handler postHandler = new Handler();

	protected void postRunnable(Runnable runnable) {
		postHandler.post(runnable);
	}

	protected void schedule(TimerTask task, int delay, int period) {
		// Runs on mTimer's thread, not the main thread, and stops when onDestroy cancels the
		// timer.
		mTimer.schedule(task, delay, period);
	}

	public static void unbindReferences(Activity activity, int viewID) {
		// Detaches listeners and drawables from the view tree under viewID, then requests garbage
		// collection. Every Throwable is swallowed, so a failure leaves the tree partly unbound
		// without reporting.
		try {
			View view = activity.findViewById(viewID);
			if (view != null) {
				unbindViewReferences(view);
				if (view instanceof ViewGroup)
					unbindViewGroupReferences((ViewGroup) view);
			}
			System.gc();
		} catch (Throwable e) {
		}
	}

	protected static void unbindViewGroupReferences(ViewGroup viewGroup) {
		int nrOfChildren = viewGroup.getChildCount();
		// Depth first: each child is unbound and recursed into before the group removes its
		// children.
		for (int i = 0; i < nrOfChildren; i++) {
			View view = viewGroup.getChildAt(i);
			unbindViewReferences(view);
			if (view instanceof ViewGroup)
				unbindViewGroupReferences((ViewGroup) view);
		}
		try {
			viewGroup.removeAllViews();
		} catch (Throwable e) {
			// AdapterViews, ListViews and potentially other ViewGroups don’t
			// support the removeAllViews operation
		}
	}

	private static void unbindViewReferences(View view) {
		try {
			// Each reset sits in its own try, so a view that rejects one listener still has the
			// others cleared.
			view.setOnClickListener(null);
		} catch (Throwable t) {
		}
		try {
			view.setOnCreateContextMenuListener(null);
		} catch (Throwable t) {
		}
		try {
			view.setOnFocusChangeListener(null);
		} catch (Throwable t) {
		}
		try {
			view.setOnKeyListener(null);
		} catch (Throwable t) {
		}
		try {
			view.setOnLongClickListener(null);
		} catch (Throwable t) {
		}

		try {
			view.setOnClickListener(null);
		} catch (Throwable t) {
		}
		// Clears drawable callbacks, so background and image drawables no longer refer to the
		// view.
		Drawable d = view.getBackground();
		if (d != null) {
			d.setCallback(null);
		}
		if (view instanceof ImageView) {
			ImageView imageView = (ImageView) view;
			d = imageView.getDrawable();
			if (d != null) {
				d.setCallback(null);
			}
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
		} else {
			try {
				view.setBackgroundDrawable(null);
			} catch (Throwable t) {
			}
		}
		boolean isWebView = view instanceof WebView;
	}

	public boolean sqlSafe(String content) {

		Pattern pattern = Pattern
				.compile("([\\u4e00-\\u9fa5]|[0-9A-Za-z]|[\\uFE30-\\uFFA0])+");

		Matcher matcher = pattern.matcher(content);

		return matcher.matches();
	}

}
