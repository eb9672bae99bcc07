/*
 * Runs the tavern recruiting screen, which lists recruitable generals in a normal or a famous
 * mode. It also lets the player use or buy the two recruiting props that refresh that list.
 * Requests go out from onCreate, the mode buttons, the prop dialog and the confirm-activity
 * result, and every reply comes back through onRemoteMessageReceive, which updates the views and
 * often sends follow-up requests. The shared state is the current mode in status, the general
 * picked in onItemClick, the last prop info for each prop id, and two countdown counters. onTick
 * reads those counters to show remaining time and to re-request the list when a countdown ends.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.LiegeDynamicMessageReq;
import com.garvalix.common.country.vo.LiegeDynamicMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralRecruitInfo;
import com.garvalix.common.prop.po.PropInfo;
import com.garvalix.common.prop.vo.PropUseListMessageReq;
import com.garvalix.common.prop.vo.PropUseListMessageResp;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.GeneralCreateMessageReq;
import com.garvalix.common.vo.GeneralCreateMessageResp;
import com.garvalix.common.vo.GeneralRecruitMessageReq;
import com.garvalix.common.vo.GeneralRecruitMessageResp;

import java.util.Date;
import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.ConfirmIntents;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.GeneralRecruitMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.Counter;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GuideMaskView;

/**
 * Also acts as the list's item-click listener, and through onClick it handles the mode buttons and
 * the two prop buttons.
 */
public class MenuActivityJiuGuan extends MenuActivityBase implements AdapterView.OnItemClickListener {

	/**
	 * Shows the current and maximum general count as "num/limit", filled from each
	 * LiegeDynamicMessageResp.
	 */
	private TextView genaralCountText;
	/**
	 * Shows the freshTiming countdown, and shows 00:00:00 once it reaches zero.
	 */
	private TextView leftTimeText;
	/**
	 * In famous mode, shows the cooldown countdown, or a text saying recruiting is available or
	 * that the liege does not yet qualify.
	 */
	TextView mNextTime;
	private TextView mRequestGeneralTv, mRequestGoodGeneralTv;
	/**
	 * Mode buttons; whichever is selected gets the famous-button background, swapped in onClick.
	 */
	ImageButton normal, famous;

	private DelayButton mRequestGeneralBtn, mRequestGoodGeneralBtn;
	/**
	 * Counts of owned prop 40 and prop 70, written by updataUseProp; useProps is passed the count
	 * from the PropInfo, not these fields.
	 */
	private int mRequestGeneralCount, mRequestGoodGeneralCount;
	/**
	 * mBtnLayout is shown in normal mode and mNextTimeLayout in famous mode; onClick keeps exactly
	 * one of them visible.
	 */
	LinearLayout mBtnLayout, mNextTimeLayout;

	int mColdNextTime = 0;// 距下次时间
	/**
	 * Restarted from the reply's left time on every successful GeneralRecruitMessageResp; when it
	 * reaches zero, onTick re-requests the list.
	 */
	Counter freshTiming;
	/**
	 * Only started in famous mode, when the reply carries a cold left time above zero.
	 */
	Counter nextTiming;

	/**
	 * Set in onItemClick, then read when the confirm activity returns and when the create reply
	 * shows its toast.
	 */
	GeneralRecruitInfo selectedGeneral;
	/**
	 * Request code for the confirm activity; the result listener acts only when it matches and the
	 * result is RESULT_OK.
	 */
	public static final int ACTION_ZHAOMU = 154;
	public static final int STAT_NOMRAL = 155;
	public static final int STAT_FAMOUS = 156;
	/**
	 * Starts in normal mode; only onClick changes it.
	 */
	int status = STAT_NOMRAL;
	/**
	 * Copied from the famous-mode reply; 1 selects the "can recruit" text, and any other value
	 * selects the not-qualified message.
	 */
	private int mFgeneralFlag = 0;// 1-可招募名将
	/**
	 * Built lazily once and then reused for both props, so its per-prop content and listeners are
	 * reset on every open.
	 */
	Dialog confirmPropUseDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The reply types handled in onRemoteMessageReceive are registered before the requests
		// below are sent.
		observeMessageType(GeneralRecruitMessageResp.class);
		observeMessageType(GeneralCreateMessageResp.class);
		observeMessageType(LiegeDynamicMessageResp.class);
		observeMessageType(PropUseListMessageResp.class);
		observeMessageType(PropUseMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
		// Three initial requests: liege info (general count), the general list for the starting
		// normal mode, and the prop list.
		updateLiegeDynamicMessage();

		updateGeneralList();

		/* 获取道具数量 */
		requestPropData();
	}

	/**
	 * Asks for the liege's dynamic info; the reply only updates genaralCountText. Also sent after
	 * each general is created.
	 */
	private void updateLiegeDynamicMessage() {
		LiegeDynamicMessageReq req = new LiegeDynamicMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		sendInSequence(req);
	}

	@Override
	protected void addContentView() {
		// The order matters: the left panel is inflated before setLeftBtn looks up its buttons,
		// and the info panel exists before onClick uses its layouts. The list is inflated into the
		// content panel before setListData finds it by R.id.list, and the adapter gets its context
		// before it is attached.
		setContentView(R.layout.menu_common_frame);
		initList();
		setTitleView();
		setLeftPannel();
		setInfoPannel();
		setLeftBtn();
		setContentPannel();
		hideEnterBtn();
		setListData();
		// Runs when the confirm activity returns. In the recruitDone guide state it sends a gift
		// request with task id 233, answered by the GiftReceiveMessageResp branch. Otherwise it
		// asks to create selectedGeneral.
		addResultListener(new AbstractActivity.ResultListener() {
			@Override
			public void onResult(int requestCode, int resultCode, Intent data) {
				if (resultCode == RESULT_OK && requestCode == ACTION_ZHAOMU) {
					if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruitDone")) {
						NewGuideGiftReceiveMessageReq req1 = new NewGuideGiftReceiveMessageReq();
						req1.setTaskId((short) 233);
						req1.setLiegeId(RtUserData.getLiegeId());
						send(req1);
					} else {
						GeneralCreateMessageReq req = new GeneralCreateMessageReq();
						req.setManorId(RtUserData.getManorId());
						req.setListId(selectedGeneral.getListId());
						// Famous mode sends general flag 1; normal mode and any other status send
						// 0.
						if (STAT_FAMOUS == status) {
							req.setGeneralFlag((short) 1);
						} else if (STAT_NOMRAL == status) {
							req.setGeneralFlag((short) 0);
						} else {
							req.setGeneralFlag((short) 0);
						}
						sendAndWait(req);
					}
				}
			}
		});
	}

	@Override
	protected void updateTaskStatus() {
		// Picks the guide overlay from the active guide state path.
		Log.d("test", "In JiuGuan , the State is:" + ModelSM.getTaskSM().getActiveStatePath());
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")) {
			String text = "发布招贤榜和招贤金榜将会吸引实力强大的武将出现在酒馆。";
			DialogEvildoer evildoer = new DialogEvildoer(this, text);
			evildoer.show();
		} else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")) {
			// getChildAt(0) is the first visible row; it is hidden and the right button is masked
			// with the "tap to go back" hint.
			View remo = getList().getChildAt(0);
			if (remo != null) {
				remo.setVisibility(View.INVISIBLE);
			}
			View view = getBtnRight();
			if (view != null) {
				maskView(view, 0, "点击返回");
			}
		} else {
			// Any other guide state removes the mask.
			hideMask();
		}
	}

	/**
	 * 
	 * @param resp
	 *            获取道具列表并处理刷新武将道具列表
	 */
	private void updataUseProp(PropUseListMessageResp resp) {
		// Scans the prop list. For prop id 40 it stores the count, label and info, and for prop id
		// 70 it stores count, label and info2; other ids are ignored. Example: id 40 with count 3
		// sets the label to "3个". If an id is missing, its info field keeps its old value, which
		// is null before the first reply, so its dialog will not open.
		List<PropInfo> infos = resp.getPropInfoList();

		for (int i = 0; i < infos.size(); i++) {

			if (infos.get(i).getPropId().shortValue() == 40) {
				mRequestGeneralCount = infos.get(i).getPropNum();
				mRequestGeneralTv.setText(new StringBuilder(String.valueOf(mRequestGeneralCount)).append("个").toString());
				info = infos.get(i);
			} else if (infos.get(i).getPropId().shortValue() == 70) {
				mRequestGoodGeneralCount = infos.get(i).getPropNum();
				mRequestGoodGeneralTv.setText(new StringBuilder(String.valueOf(mRequestGoodGeneralCount)).append("个").toString());
				info2 = infos.get(i);
			}
		}
	}

	/**
	 * 获取道具列表
	 */
	private void requestPropData() {
		// Lists props of type 10; the reply is handled by updataUseProp. Sent at create and again
		// after each prop use, so the counts stay current.
		PropUseListMessageReq req = new PropUseListMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setTypeId((short) 10);
		sendAndWait(req);
	}

	/**
	 * 获取招募武将信息
	 */
	private void updateGeneralList() {
		// Sets the shared adapter's famous flag before sending, so the rows render for the mode
		// that was requested. Called from create, from mode switches, after prop use, and when
		// either countdown ends.
		GeneralRecruitMessageReq msg = new GeneralRecruitMessageReq();
		msg.setLiegeId(RtUserData.getLiegeId());
		msg.setManorId(RtUserData.getManorId());
		if (status == STAT_FAMOUS) {
			GeneralRecruitMessageAdapter.getInstance().isFamous(true);
			msg.setFgeneralFlag((short) 1);
		} else {
			GeneralRecruitMessageAdapter.getInstance().isFamous(false);
			msg.setFgeneralFlag((short) 0);
		}

		sendInSequence(msg);
	}

	private void hideEnterBtn() {
		getBtnLeft().setVisibility(View.INVISIBLE);
	}

	private void initList() {
		// The adapter is a shared singleton, so it is pointed at this activity before the list
		// uses it.
		GeneralRecruitMessageAdapter.getInstance().setContext(this);
	}

	private void setContentPannel() {
		// The inflated list must carry the id R.id.list, because getList finds it by that id.
		ListView list = (ListView) View.inflate(this, R.layout.common_empty_list, null);
		getContentPannel().addView(list, MATCH_MATCH);
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
	}

	private void setListData() {
		getList().setAdapter(GeneralRecruitMessageAdapter.getInstance());
		// Row clicks go to onItemClick.
		GeneralRecruitMessageAdapter.getInstance().addReferenceListView(getList());
		getList().setOnItemClickListener(this);
	}

	private ListView getList() {
		return (ListView) findViewById(R.id.list);
	}

	private void setLeftBtn() {
		normal = (ImageButton) findViewById(R.id.normal);
		famous = (ImageButton) findViewById(R.id.famous);
		// Both buttons route to this activity's onClick.
		normal.setOnClickListener(this);
		famous.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();

		if (viewID == R.id.normal) {
			// Normal mode swaps the backgrounds, shows the prop buttons, hides the cooldown row,
			// and re-requests the list for the new mode.
			status = STAT_NOMRAL;
			normal.setBackgroundResource(R.drawable.activity_jiuguan_zhaomu_famous_button_background);
			famous.setBackgroundResource(R.drawable.activity_jiuguan_zhaomu_button_background);
			mBtnLayout.setVisibility(View.VISIBLE);
			mNextTimeLayout.setVisibility(View.GONE);
			updateGeneralList();

			waitForRemoteResponse();
		} else if (viewID == R.id.famous) {
			// Famous mode first clears any guide mask, then does the same steps with the layouts
			// reversed.
			hideMask();
			status = STAT_FAMOUS;
			famous.setBackgroundResource(R.drawable.activity_jiuguan_zhaomu_famous_button_background);
			normal.setBackgroundResource(R.drawable.activity_jiuguan_zhaomu_button_background);
			mBtnLayout.setVisibility(View.GONE);
			mNextTimeLayout.setVisibility(View.VISIBLE);
			updateGeneralList();
			waitForRemoteResponse();
		} else if (viewID == R.id.request_general_btn) {
			// info or info2 can be null until the prop list reply includes that prop; the dialog
			// then does nothing.
			confirmUsePropsDialog(info);
		} else if (viewID == R.id.request_good_general_btn) {
			confirmUsePropsDialog(info2);
		}
	}

	/**
	 * Last PropInfo seen for prop 40 (info) and prop 70 (info2).
	 */
	PropInfo info;
	PropInfo info2;

	/**
	 * Does nothing for a null prop. The cancel listener is set only once, when the dialog is
	 * created. The sure and buy listeners are reassigned on every call because they capture this
	 * call's prop, so a reused dialog always acts on the prop last opened.
	 */
	private void confirmUsePropsDialog(final PropInfo info) {
		if (info!=null) {
		if (confirmPropUseDialog == null) {
			confirmPropUseDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			confirmPropUseDialog.setContentView(R.layout.comfire_prop_use);
			DelayButton cancel = (DelayButton) confirmPropUseDialog.findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					confirmPropUseDialog.dismiss();
				}
			});

		}

		/** 确认使用 */
		final DelayButton sure = (DelayButton) confirmPropUseDialog.findViewById(R.id.sure);
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 1 uses an owned prop, and passes the current count so useProps can refuse
				// when it is zero.
				useProps(1, info.getPropId(), info.getPropNum());
				confirmPropUseDialog.dismiss();
			}
		});

		/** 购买并使用 */
		final DelayButton buy = (DelayButton) confirmPropUseDialog.findViewById(R.id.buy_and_sure);
		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 2 buys and uses the prop, with no count check.
				useProps(2, info.getPropId(), info.getPropNum());
				confirmPropUseDialog.dismiss();

			}
		});

		/** 道具名称 */
		TextView propname = (TextView) confirmPropUseDialog.findViewById(R.id.propname);
		// The prop name and memo are parsed as HTML.
		propname.setText(Html.fromHtml(info.getPropName()));

		/** 道具相关信息 描述 */
		TextView propdesc = (TextView) confirmPropUseDialog.findViewById(R.id.propdesc);
		propdesc.setText(Html.fromHtml(info.getPropMemo()));

		/** 道具原价 */
		TextView yuanjiaTextView = (TextView) confirmPropUseDialog.findViewById(R.id.yuanjia);

		/** 道具原价 元宝数据 */
		TextView yuanjia_price = (TextView) confirmPropUseDialog.findViewById(R.id.yuanjia_price);
		yuanjia_price.setText(Html.fromHtml(info.getGold_old_price() + ""));

		/** 道具现价 */
		TextView propricetextTextView = (TextView) confirmPropUseDialog.findViewById(R.id.price);

		/** 道具现价 元宝数据 */
		TextView prorprice = (TextView) confirmPropUseDialog.findViewById(R.id.propprice);
		prorprice.setText(Html.fromHtml(info.getGoldPrice() + ""));

		/* 判断是否是打折道具 */
		if (info.getGold_old_price().intValue() == info.getGoldPrice().intValue()) {
			yuanjiaTextView.setVisibility(View.GONE);
			yuanjia_price.setVisibility(View.GONE);
			propricetextTextView.setText("价格：");

			// The strike-through is cleared explicitly because the reused dialog may still carry
			// it from an earlier discounted prop.
			yuanjiaTextView.setPaintFlags(yuanjiaTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			yuanjia_price.setPaintFlags(yuanjia_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);// 去除中划线

		} else {
			yuanjiaTextView.setVisibility(View.VISIBLE);
			yuanjia_price.setVisibility(View.VISIBLE);
			propricetextTextView.setText("现价：");

			yuanjiaTextView.setPaintFlags(yuanjiaTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			yuanjia_price.setPaintFlags(yuanjia_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 加中划线
		}

		// When the guide state is task.general.jiuguan, the confirm button is masked with the
		// "recruit general" hint; in any other state the dialog mask is hidden.
		confirmPropUseDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.general.jiuguan")) {
					maskViewDialog(confirmPropUseDialog, sure, 0, "武将招募");
				} else {
					hideMaskDialog();
				}
			}
		});

		ImageView icon = (ImageView) confirmPropUseDialog.findViewById(R.id.propid);
		icon.setBackgroundResource(getIconDrawableByCode(info.getPropFaceId()));
		confirmPropUseDialog.show();
		}
	}

	/**
	 * One mask view for dialogs; it is added to a dialog on first use and retargeted on later
	 * uses.
	 */
	private GuideMaskView mMaskViewdialog;

	@Override
	public void maskViewDialog(Dialog d, View targetView, int direction, String string) {

		if (mMaskViewdialog == null) {// 没初始化
			mMaskViewdialog = new GuideMaskView(this, direction, targetView, string);
			// The first call creates the mask full size inside the dialog. Later calls retarget
			// it, reset its rect to an empty one, make it visible, and postInvalidate to redraw.
			d.addContentView(mMaskViewdialog, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		} else {// 初始化后
			mMaskViewdialog.setTarget(targetView, direction, string);
			mMaskViewdialog.setRect(new Rect(0, 0, 0, 0));
			mMaskViewdialog.setVisibility(View.VISIBLE);
			mMaskViewdialog.postInvalidate();
		}
	}

	public void hideMaskDialog() {
		// Nothing to hide if no dialog mask was ever created.
		if (mMaskViewdialog != null) {
			mMaskViewdialog.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 
	 * @param type
	 *            使用道具方式
	 * @param propId
	 *            道具ID
	 * @param count
	 *            道具剩余数量
	 */
	private void useProps(int type, int propId, int count) {
		// Type 1 with count 0 only shows a "buy it in the shop" toast and sends nothing. Any other
		// type sends a type 2 request without checking the count. Both requests use one unit, with
		// module type 6. Example: useProps(1, 40, 0) sends nothing, while useProps(2, 40, 0) sends
		// a request.
		if (type == 1) {
			if (count == 0) {
				Toast.makeText(this, "当前无该道具，请到商城购买！", Toast.LENGTH_SHORT).show();
			} else {
				PropUseMessageReq req = new PropUseMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				// propId is narrowed to short here.
				req.setPropId((short) propId);// 40招贤榜，70招贤金榜
				req.setModuleType((short) 6);
				req.setType((short) 1);
				req.setUserNum(1);
				sendAndWait(req);
			}

		} else {
			PropUseMessageReq req = new PropUseMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setPropId((short) propId);// 40招贤榜，70招贤金榜
			req.setModuleType((short) 6);
			req.setType((short) 2);
			req.setUserNum(1);
			sendAndWait(req);
		}
	}

	private void setInfoPannel() {
		// Builds the info box holding the count, the countdowns and the prop buttons; both buttons
		// route to onClick.
		View v = View.inflate(this, R.layout.activity_zhaomu_info_box, null);
		getInfoPannel().addView(v, MATCH_MATCH);
		genaralCountText = (TextView) v.findViewById(R.id.general_count);
		leftTimeText = (TextView) v.findViewById(R.id.left_time);

		mBtnLayout = (LinearLayout) v.findViewById(R.id.btn_layout);
		mNextTimeLayout = (LinearLayout) v.findViewById(R.id.next_time_layout);
		mNextTime = (TextView) v.findViewById(R.id.next_time);
		// Starts the cooldown label with an empty value; onTick fills it in.
		mNextTime.setText(setAttributeTextColor("下次招募时间", ""));
		mRequestGeneralBtn = (DelayButton) v.findViewById(R.id.request_general_btn);
		mRequestGoodGeneralBtn = (DelayButton) v.findViewById(R.id.request_good_general_btn);
		mRequestGeneralTv = (TextView) v.findViewById(R.id.request_general_tv);
		mRequestGoodGeneralTv = (TextView) v.findViewById(R.id.request_good_general_tv);
		mRequestGeneralBtn.setOnClickListener(this);
		mRequestGoodGeneralBtn.setOnClickListener(this);
	}

	private void setLeftPannel() {
		View v = View.inflate(this, R.layout.activity_jiuguan_left_btns, null);
		// The wrapper is cleared first so that only the tavern mode buttons remain.
		getLeftPannelWrapper().removeAllViews();
		getLeftPannelWrapper().addView(v, MATCH_MATCH);
	}

	private void setTitleView() {
		getTitleView().setText(R.string.jiuguan);

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		Object item = arg0.getItemAtPosition(pos);
		// Rows whose item equals Integer -1 are skipped. Any other item is cast to
		// GeneralRecruitInfo and becomes selectedGeneral before the confirm activity opens with
		// ACTION_ZHAOMU.
		if (!item.equals(-1)) {
			GeneralRecruitMessageAdapter adapter = (GeneralRecruitMessageAdapter) arg0.getAdapter();
			TextView view = (TextView) arg1.findViewById(R.id.desc);
			selectedGeneral = (GeneralRecruitInfo) item;
			Intent i = ConfirmIntents.confirmSmall(this, "招募武将", getIconDrawableByCode(selectedGeneral.getGeneralFaceId()), adapter.itemTitle(pos),
					adapter.itemText(pos));
			startActivityForResult(i, ACTION_ZHAOMU);
		}

	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Failed replies are ignored entirely.
		if (responseOK(msg)) {
			if (msg instanceof GeneralRecruitMessageResp) {
				GeneralRecruitMessageResp resp = (GeneralRecruitMessageResp) msg;
				// The refresh countdown restarts from now on every list reply, whatever the mode.
				freshTiming = new Counter();
				freshTiming.setStartTime(new Date());
				freshTiming.setLeftTime(resp.getLeftTime());

				// 名将
				if (status == STAT_FAMOUS) {

					// Only the famous-mode reply sets the flag and the cooldown.
					mFgeneralFlag = resp.getFgeneralFlag();

					if (resp.getGeneralRecruitInfoList().size() <= 0) {
						Toast.makeText(this, "当前没有名将", Toast.LENGTH_SHORT).show();
					}

					Log.i("tan", "冷却时间：" + resp.getColdLeftTime());
					// The null check comes before unboxing. A positive cold time starts
					// nextTiming; otherwise the label is set from mFgeneralFlag.
					if (resp.getColdLeftTime() != null && resp.getColdLeftTime() > 0) {
						Log.i("tan", "冷却时间：" + resp.getColdLeftTime());
						nextTiming = new Counter();
						nextTiming.setStartTime(new Date());
						nextTiming.setLeftTime(resp.getColdLeftTime());
					} else {
						if (mFgeneralFlag == 1) {
							mNextTime.setText("可招募");
						} else {
							mNextTime.setText("君主未达到招募名将条件，赶紧加油升官吧。。。");
						}
					}

				}
			} else if (msg instanceof GiftReceiveMessageResp) {
				// The gift reply is acted on only in the recruitDone state; it shows the package
				// and moves the guide to task.recruit.archer.
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruitDone")) {
					GiftReceiveMessageResp resp = (GiftReceiveMessageResp) msg;
					showPackage(resp, this);
					ModelSM.getTaskSM().setState("task.recruit.archer");
				}
			} else if (msg instanceof GeneralCreateMessageResp) {
				// After a creation reply, the list is re-requested for the current mode and the
				// liege info is refreshed. Normal mode always reports success, while famous mode
				// checks getIsSuccess() == 1.
				GeneralCreateMessageResp resp = (GeneralCreateMessageResp) msg;
				GeneralRecruitMessageReq updateListReq = new GeneralRecruitMessageReq();
				updateListReq.setLiegeId(RtUserData.getLiegeId());
				updateListReq.setManorId(RtUserData.getManorId());
				if (STAT_NOMRAL == status) {
					Toast.makeText(this, "成功招募:" + selectedGeneral.getGeneralName(), Toast.LENGTH_LONG).show();
					updateListReq.setFgeneralFlag((short) 0);
				} else if (STAT_FAMOUS == status) {

					if (resp.getIsSuccess() == 1) {
						Toast.makeText(this, "成功招募:" + selectedGeneral.getGeneralName(), Toast.LENGTH_LONG).show();

					} else {
						Toast.makeText(this, "招募失败！", Toast.LENGTH_LONG).show();

					}
					updateListReq.setFgeneralFlag((short) 1);
				}
				// waitForRemoteResponse is called before the list request is queued.
				waitForRemoteResponse();
				sendInSequence(updateListReq);
				updateLiegeDynamicMessage();// 更新君主动态消息，主要是当前武将数据
			} else if (msg instanceof LiegeDynamicMessageResp) {
				LiegeDynamicMessageResp liegeInfo = (LiegeDynamicMessageResp) msg;
				// Example: 5 generals with a limit of 10 show "5/10".
				genaralCountText.setText(liegeInfo.getGeneralNum() + "/" + liegeInfo.getGeneralLimit());
			} else if (msg instanceof PropUseListMessageResp) {
				PropUseListMessageResp resp = (PropUseListMessageResp) msg;
				updataUseProp(resp);
			} else if (msg instanceof PropUseMessageResp) {
				// A prop use during task.general.jiuguan advances the guide to task.general.prop;
				// then the prop counts and the list are refreshed.
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.general.jiuguan")) {
					ModelSM.getTaskSM().setState("task.general.prop");
				}
				requestPropData();
				updateGeneralList();// 更新武将列表
				Toast.makeText(this, "道具使用成功", Toast.LENGTH_SHORT).show();
			}

		}
	}

	public static boolean enable_ticker = true;

	@Override
	protected void onTick() {
		// The guide masks are re-applied on every tick, so they appear once the first row or the
		// right button exists.
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")) {
			View view = getList().getChildAt(0);
			if (view != null) {
				maskView(view, 1, "武将招募");
			}
		}
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.recruit.archer")) {
			View view = getBtnRight();
			if (view != null) {
				maskView(view, 0, "点击返回");
			}
		}
		if (freshTiming != null) {
			// Exactly zero clears the counter, shows 00:00:00, refreshes the list, and returns
			// early, which skips the cooldown update on this tick. Example: 3725000 ms left
			// becomes 3725 seconds for secToString.
			if (freshTiming.getRTLeftTimeMS() == 0) {
				freshTiming = null;
				leftTimeText.setText("00:00:00");
				log("计时结束-刷新武将列表");
				updateGeneralList();
				return;
			}
			leftTimeText.setText(secToString((int) (freshTiming.getRTLeftTimeMS() / 1000)));
		}
		if (nextTiming != null) {
			// When the cooldown ends, the counter is cleared, the label is chosen from
			// mFgeneralFlag, and the list is re-requested; the reply may start a new nextTiming.
			if (nextTiming.getRTLeftTimeMS() <= 0) {
				nextTiming = null;
				if (mFgeneralFlag == 1) {
					mNextTime.setText("可招募");
				} else {
					mNextTime.setText("君主未达到招募名将条件，赶紧加油升官吧。。。");
				}
				log("计时结束-刷新武将列表");
				updateGeneralList();

			} else {
				// Remaining milliseconds are divided by 1000 to get seconds for the label.
				String string = secToString((int) (nextTiming.getRTLeftTimeMS() / 1000));

				mNextTime.setText(setAttributeTextColor("下次招募时间", string));

			}

		}
	}

}
