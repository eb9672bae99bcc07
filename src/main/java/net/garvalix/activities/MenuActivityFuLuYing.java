/*
 * Shows the player's captive generals in a list, with the selected captive's stats and surrender
 * cooldown, and lets the player release one or try to enlist it. On create it registers the
 * response types it handles and requests the captive list for the current manor. The singleton
 * adapter holds the list data that the left list view and this activity share. Selecting an entry
 * fills the info box and requests details, whose reply stores the stats and the cooldown that
 * onTick counts down. Button clicks open confirmations that send release or enlist requests, and
 * onRemoteMessageReceive routes each reply to refresh the list, the details or the guide task.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.CaptiveGeneralInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.CaptiveDetailMessageReq;
import com.garvalix.common.vo.CaptiveDetailMessageResp;
import com.garvalix.common.vo.CaptiveGeneralMessageReq;
import com.garvalix.common.vo.CaptiveGeneralMessageResp;
import com.garvalix.common.vo.CaptiveListCreateMessageReq;
import com.garvalix.common.vo.CaptiveListCreateMessageResp;
import com.garvalix.common.vo.ReleaseGeneralMessageReq;
import com.garvalix.common.vo.ReleaseGeneralMessageResp;

import java.util.Date;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.CaptiveGeneralMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.CaptiveListView;
import net.garvalix.view.DelayButton;

public class MenuActivityFuLuYing extends MenuActivityBase implements
		AdapterView.OnItemClickListener {
	/**
	 * Request codes compared in onActivityResult; of the four, only CAPTIVE_FREE triggers any
	 * action there.
	 */
	public static final int CAPTIVE_ENLIST = 198;
	public static final int CAPTIVE_FREE = 199;
	public static final int CIONS_ENLIST = 200;
	public static final int GOLD_ENLIST = 201;
	/**
	 * startDate marks when leftTime (seconds of surrender cooldown) was received; the live
	 * remainder is derived from both in getRtLeftTime.
	 */
	private Date startDate;
	private int leftTime;
	private CaptiveGeneralInfo currentCaptive;
	int currentCaptiveId;
	public static boolean enable_ticker = true;
	/**
	 * Stays -1 until a captive has been selected.
	 */
	int currentCaptiveIndex = -1;

	@Override
	protected void updateTaskStatus() {
		// While the guide task is at the prisoner camp step, the enlist button is masked with a
		// hint; at any other step the mask is removed.
		if (ModelSM.getTaskSM().getActiveStatePath()
				.equals("task.prisoner.camp")) {
			View view = getBtnHiddenLeft2();
			if (view != null)
				maskView(view, 0, "点击招降");
		} else
			hideMask();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These are the reply types onRemoteMessageReceive handles; they are registered before
		// loadGenaralList sends its first request.
		observeMessageType(CaptiveDetailMessageResp.class);
		observeMessageType(CaptiveListCreateMessageResp.class);
		observeMessageType(CaptiveGeneralMessageResp.class);
		observeMessageType(ReleaseGeneralMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
		loadGenaralList();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog exists only after an enlist has been attempted, so it may still be null here.
		if(confirm!=null)
		confirm.cancel();
	}
	@Override
	protected void onPause() {
		super.onPause();
		captiveList.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		captiveList.onResume();
	}

	/**
	 * The CaptiveGeneralMessageResp reply either selects the first captive or shows the empty-camp
	 * text.
	 */
	private void loadGenaralList() {
		CaptiveGeneralMessageReq req = new CaptiveGeneralMessageReq();
		req.setManorId(RtUserData.getManorId());
		sendAndWait(req);
	}

	@Override
	protected void addContentView() {
		// initLeftList runs first so captiveList exists, and the cooldown area starts hidden until
		// a detail reply reports a nonzero time.
		setContentView(R.layout.menu_common_frame);
		initLeftList();
		setupInfoArea();
		setupContentArea();
		setupTitleView();
		initRightList();
		setupLeftBtn();
		findViewById(R.id.leftTimeWrapper).setVisibility(View.INVISIBLE);

	}

	private void setupLeftBtn() {
		getBtnLeft().setText("释放");
		getBtnLeft().setOnClickListener(this);
	}

	private void setupTitleView() {
		getTitleView().setText("俘虏营");
	}
	
	private void initRightList() {
		// The second hidden button is reused as the enlist button; onClick tells it apart from the
		// release button by view id.
		getBtnHiddenLeftWrapper2().setVisibility(View.VISIBLE);
		getBtnHiddenLeft2().setOnClickListener(this);
		getBtnHiddenLeft2().setText("招降");

	}

	private View contentView;

	private void setupContentArea() {
		contentView = View.inflate(this, R.layout.activity_fuluyin_content,
				null);
		// contentView is kept because buildItem looks up the stat fields inside it.
		getContentPannel().addView(contentView, MATCH_MATCH);
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
	}

	private void setupInfoArea() {
		View v = View.inflate(this, R.layout.common_info_box, null);
		getInfoPannel().addView(v, MATCH_WRAP);
		((TextView) v.findViewById(R.id.desc)).setText("无将领信息");
	}

	CaptiveListView captiveList;

	private void initLeftList() {

		// The adapter is a singleton, so it is pointed at this activity and given this list as a
		// reference view before use.
		CaptiveGeneralMessageAdapter.getInstance().setContext(this);
		makeLeftWrapperWider();
		captiveList = new CaptiveListView(this);
		captiveList.setCacheColorHint(0);
		getLeftPannel().addView(captiveList, MATCH_MATCH);
		captiveList.setAdapter(CaptiveGeneralMessageAdapter.getInstance());
		CaptiveGeneralMessageAdapter.getInstance().addReferenceListView(
				captiveList);
		captiveList.setOnItemClickListener(this);

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks are ignored while the adapter has no entries.
		if (CaptiveGeneralMessageAdapter.getInstance().data.size() > 0) {
			loadCaptiveDetail(position);
			waitForRemoteResponse();
		}
	}

	private int mPosition;

	private void loadCaptiveDetail(int position) {
		CaptiveGeneralMessageAdapter adapter = CaptiveGeneralMessageAdapter
				.getInstance();
		if (adapter.data.size() == 0) {
			getInfoText().setText("无俘虏");
			return;
		}
		captiveList.setItemChecked(0, true);

		// mPosition remembers the selection so that a release reply removes exactly that entry.
		mPosition = position;
		CaptiveGeneralInfo info = (CaptiveGeneralInfo) adapter.getItem(position);
		log("CaptiveGeneralInfo id:%d name:%s\n", info.getCaptiveId(),
				info.getName());
		currentCaptive = info;
		currentCaptiveId = info.getCaptiveId();
		currentCaptiveIndex = position;
		getInfoPannel()
				.findViewById(R.id.icon)
				.setBackgroundResource(
						getIconDrawableByCode(info.getGeneralFaceId()
								.shortValue()));
		// The info text shows the name in bold, a line break, then the rank with a level suffix
		// and the soldier type name.
		getInfoText()
				.setText(
						Html.fromHtml("<b>"
								+ info.getName()
								+ "</b><br>"
								+ info.getRank()
								+ "级 "
								+ ModelGeneral.getType(info.getSoldierType()
										.shortValue())));

		// Details are requested by general id, not captive id; the reply fills the stats and sets
		// detailResp, which the enlist dialog reads.
		CaptiveDetailMessageReq req = new CaptiveDetailMessageReq();
		req.setGeneralId(currentCaptive.getGeneralId());
		sendAndWait(req);

	}

	@Override
	public void onClick(View v) {
		// Both buttons do nothing while the list is empty.
		if (CaptiveGeneralMessageAdapter.getInstance().data.size() == 0)
			return;
		if (v.getId() == R.id.btnLeft) {
			// Only the dialog is shown here; the release request goes out from onActivityResult
			// when CAPTIVE_FREE returns with a non-cancelled result.
			confirmDialog("您确定要释放俘虏" + currentCaptive.getName() + "吗?释放后你将无法招募该将领",
					CAPTIVE_FREE);
		} else {
			// The cooldown check applies to every button except release.
			if (leftTime > 0) {
				alertMessage("您已招降过该将领，招降时间尚未冷却！");
				return;
			}
			if (v.getId() == R.id.btnLeft2) {

				// The coin cost is salary times 24, so a salary of 50 costs 1200 coins; the gold
				// cost comes from getGoldOfDetail using the growth value.
				String message = " 您对武将" + currentCaptive.getName() + "招降有以下方式："
						+ "\n" + "1.花费" + detailResp.getSalary().intValue() * 24
						+ "铜钱招降。" + "\n" + "2.花费"+getGoldOfDetail(detailResp.getGrow())+"黄金进行黄金招降"
						+ "，黄金招降可以提高招降几率。";
				createConfirmZm(message);

			}
		}
	}
	private Dialog confirm;
	private CaptiveDetailMessageResp detailResp;

	// Gold cost of a gold enlistment, by the captive's growth value
	private int getGoldOfDetail(int grow){
		int gold=0;
		// Bands: up to 70 costs 5, 71–75 costs 10, 76–85 costs 15, 86–89 costs 20, 90 and up costs
		// 25; for example, grow 80 gives 15.
		if (grow <= 70) {
			gold = 5;
		}
		else if (grow >= 71 && grow <= 75) {
			gold = 10;
		}
		else if (grow >= 76 && grow <= 85) {
			gold = 15;
		}
		else if (grow >= 86 && grow <= 89) {
			gold = 20;
		}
		else if (grow >= 90) {
			gold = 25;
		}
		return gold;
	}
	
	private void createConfirmZm(String message) {
		// The dialog is kept in a field so that its buttons and onDestroy can close it.
		confirm = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		confirm.setContentView(R.layout.activity_jiaochang_heal_but_disband_confirm_dialog);
		DelayButton cancel = (DelayButton) confirm.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				confirm.dismiss();
			}
		});
		TextView tv = (TextView) confirm.findViewById(R.id.text);
		tv.setText(message);

		DelayButton coin = (DelayButton) confirm.findViewById(R.id.coin);
		coin.setText("铜钱招降");
		coin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CaptiveListCreateMessageReq req = new CaptiveListCreateMessageReq();
				req.setCaptiveId(currentCaptiveId);
				req.setLiegeId(RtUserData.getLiegeId());
				// Type 0 marks a coin enlistment, sent with sendAndWait.
				req.setType((short) 0);
				sendAndWait(req);
				confirm.dismiss();
			}
		});

		DelayButton gold = (DelayButton) confirm.findViewById(R.id.gold);
		gold.setText("黄金招降");
		gold.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CaptiveListCreateMessageReq req = new CaptiveListCreateMessageReq();
				req.setCaptiveId(currentCaptiveId);
				req.setLiegeId(RtUserData.getLiegeId());
				// Type 1 marks a gold enlistment, sent with sendInSequence.
				req.setType((short) 1);
				sendInSequence(req);
				confirm.dismiss();
			}
		});
		
		// During the guide step the coin button inside the dialog is masked once the dialog is
		// visible.
		confirm.setOnShowListener(new DialogInterface.OnShowListener() {
			
			public void onShow(DialogInterface dialog) {
				if (ModelSM.getTaskSM().getActiveStatePath()
						.equals("task.prisoner.camp")) {
					View view = (View) confirm.findViewById(R.id.coin);
					if (view != null)
						maskViewDialog(confirm, view, 0, "点击招降");
				} else
					hideMask();
				
			}
		});
		confirm.show();
	}

	public TextView getInfoText() {
		return (TextView) findViewById(R.id.desc);

	}
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Cancelled results never act, whatever the request code.
		if(resultCode==RESULT_CANCELED)
			return;
		switch (requestCode) {
		case CAPTIVE_ENLIST:
			break;
		case GOLD_ENLIST:
			break;
		case CIONS_ENLIST:
			break;
		case CAPTIVE_FREE:// 释放
			ReleaseGeneralMessageReq req = new ReleaseGeneralMessageReq();
			req.setGeneralId(currentCaptive.getGeneralId());
			sendAndWait(req);
			break;
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Enlist replies are handled before the responseOK check because their status codes carry
		// the reasons for refusal.
		if (msg instanceof CaptiveListCreateMessageResp) {
			CaptiveListCreateMessageResp resp = (CaptiveListCreateMessageResp) msg;
			int respStatus = resp.getRespStatus();
			// Status 1 means success, so the list is reloaded to drop the enlisted captive.
			if (respStatus == 1) {
				Toast.makeText(this, "招降成功", Toast.LENGTH_LONG).show();
				loadGenaralList();
				if (captiveList.getItemAtPosition(0) != null)
					captiveList.setItemChecked(0, true);
			} else if (respStatus == -71) {
				Toast.makeText(this, "您的诚意不足，武将拒绝投降!", Toast.LENGTH_LONG)
						.show();
				// On refusal the details are fetched again, which refreshes the cooldown shown.
				CaptiveDetailMessageReq detailReq = new CaptiveDetailMessageReq();
				detailReq.setGeneralId(currentCaptive.getGeneralId());
				sendInSequence(detailReq);
			} else if (respStatus == -72) {
				alertMessage("铜钱不足！");
			} else if (respStatus == -73) {
				alertMessage("将领数量已经达到上限！");
			} 
			else if (respStatus == -67) {
				alertMessage("黄金不足！");
			} 
			else if (respStatus == -68) {
				alertMessage("当前劝降时间还没到！");
			} 
			else if (respStatus == -137) {
				// The captive escaped, so the list is reloaded just as it is after a success.
				alertMessage("招降失败，将领脱逃!！");
				loadGenaralList();
				if (captiveList.getItemAtPosition(0) != null)
					captiveList.setItemChecked(0, true);

			}
			
			// At the guide step, any enlist reply, success or failure, requests the guide gift for
			// task 236.
			if(ModelSM.getTaskSM().getActiveStatePath().equals("task.prisoner.camp")){
				NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
				req.setTaskId((short) 236);
				req.setLiegeId(RtUserData.getLiegeId());
				send(req);
			}
		} else if (responseOK(msg)) {
			if (msg instanceof CaptiveGeneralMessageResp) {
				CaptiveGeneralMessageResp resp = (CaptiveGeneralMessageResp) msg;
				// A non-empty list selects and loads entry 0; an empty one shows the empty-camp
				// text.
				if (resp.getCaptiveGeneralInfoList().size() > 0)
					loadCaptiveDetail(0);
				else {
					((TextView) getInfoPannel().findViewById(R.id.desc))
							.setText("无将领信息");
					inVisablemessage();
				}

			} else if (msg instanceof GiftReceiveMessageResp) {
				// The gift reply is acted on only at the guide step, where it shows the reward and
				// advances the task.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.prisoner.camp")){
					GiftReceiveMessageResp resp = (GiftReceiveMessageResp) msg;
					// 领取奖品
					showPackage(resp, this);
					// 发送任务信号
					ModelSM.getTaskSM().setState("task.equip.second");
				}
			} else if (msg instanceof CaptiveDetailMessageResp) {
				// The detail view is rebuilt first, and the reply is then kept for the enlist cost
				// text.
				buildDetailView((CaptiveDetailMessageResp) msg);
				detailResp = (CaptiveDetailMessageResp) msg;

			} else if (msg instanceof ReleaseGeneralMessageResp) {
				Toast.makeText(this, "释放成功!", Toast.LENGTH_SHORT).show();
				CaptiveGeneralMessageAdapter adapter = CaptiveGeneralMessageAdapter
						.getInstance();
				// The released entry is removed locally instead of reloading the list.
				adapter.data.remove(mPosition);
				adapter.notifyDataSetChanged();
				if (adapter.data.size() > 0) {
					int size = adapter.data.size();
					int posi = 0;
					// The size is checked after removal, and if the removed entry was the last one
					// the previous entry is selected. For example, with 3 entries, removing index
					// 2 leaves size 2 and selects 1, while removing index 0 selects the new index
					// 0.
					if (size == 1)
						posi = 0;
					else if (mPosition == size) {// 最后一个被删
						posi = mPosition - 1;
					} else {
						posi = mPosition;
					}
					captiveList.setItemChecked(posi, true);
					loadCaptiveDetail(posi);
					waitForRemoteResponse();
				} else {
					// With no captives left, the screen closes.
					finish();
				}

			}
		}

	}

	private void inVisablemessage() {
		String emptyText = getResources().getString(
				R.string.empty_fuluyin_message);
		View nullview = View.inflate(this, R.layout.common_textview_scoll, null);
		// The stats layout is replaced by scrolling empty text and the icon is reset to the
		// default background.
		getContentPannel().removeAllViews();
		getContentPannel().addView(nullview, MATCH_MATCH);
		TextView tv = ((TextView) nullview.findViewById(R.id.text_scoll));
		
		tv.setText(emptyText);
		getInfoPannel().findViewById(R.id.icon)
				.setBackgroundResource(R.drawable.common_icon_background);
	}

	private void buildDetailView(CaptiveDetailMessageResp msg) {
		buildItem(R.id.text1, "突围值", msg.getBreakout());
		buildItem(R.id.text2, "成长值", msg.getGrow());
		buildItem(R.id.text3, "忠诚度", msg.getLoyalty());
		buildItem(R.id.text4, "武力值", msg.getPower());
		buildItem(R.id.text5, "智力值", msg.getIntellect());
		buildItem(R.id.text6, "统御值", msg.getCapacity());
		buildItem(R.id.text7, "攻击力", msg.getAttack());
		buildItem(R.id.text8, "防御力", msg.getDefence());
		buildItem(R.id.text9, "可分配点数", msg.getAssignableMark());
		// The surrender time is in seconds; initLeftTime stamps startDate so onTick can count down
		// from it.
		leftTime = msg.getSurrenderTime();
		initLeftTime(leftTime);
		if (leftTime == 0)
			findViewById(R.id.leftTimeWrapper).setVisibility(View.INVISIBLE);
		else
			findViewById(R.id.leftTimeWrapper).setVisibility(View.VISIBLE);
	}

	private void initLeftTime(int lefttime) {
		log("获取的剩余时间是" + lefttime + "s");
		startDate = new Date();
		this.leftTime = lefttime;
		leftView = (TextView) findViewById(R.id.leftTime);

	}

	TextView leftView;

	/**
	 * The result is the received seconds minus whole elapsed seconds; with leftTime 120 and 45.8 s
	 * elapsed, 45800/1000 truncates to 45, giving 75.
	 */
	private int getRtLeftTime() {
		long past = (new Date()).getTime() - startDate.getTime();
		return (int) (leftTime - past / 1000);
	}

	@Override
	protected void onTick() {
		// Once the cooldown has expired, leftTime is zeroed so onClick stops blocking enlistment.
		if ((leftTime <= 0 || getRtLeftTime() <= 0)) {
			leftTime = 0;
			if (findViewById(R.id.leftTimeWrapper) != null)
				findViewById(R.id.leftTimeWrapper).setVisibility(View.INVISIBLE);
			return;
		}
		leftView.setText(secToString(getRtLeftTime()));

	}

	private String pairText(String text, Object obj) {
		// Puts the label in a fixed color, followed by a colon and the value.
		String tpl = "<font color=\"#845f4c\">%1$s</font>:%2$s";
		return String.format(tpl, text, obj.toString());
	}

	private void buildItem(int resid, String key, Object value) {
		TextView tv = (TextView) contentView.findViewById(resid);
		// A null value leaves the field's previous text in place.
		if (value != null) {
			tv.setText(Html.fromHtml(setAttributeTextColorToString(key, ""
					+ value)));
		}
	}
}
