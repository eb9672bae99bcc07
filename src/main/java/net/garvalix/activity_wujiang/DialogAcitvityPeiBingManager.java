/*
 * Shows an Android dialog for managing the soldiers assigned to one general, using the general
 * passed in the starting intent. Creation registers four response types, sets up the panel and
 * buttons, then requests the general's attributes. Each successful attribute response is stored in
 * generalInfo, fills the info area, requests the manor's soldier list and binds the shared list
 * adapter. Tapping a soldier row opens the allocation editor. The remove button asks for
 * confirmation first, then sends a remove request, and a successful reply triggers a fresh
 * attribute request, which repeats the whole build.
 */
package net.garvalix.activity_wujiang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.SchoolSoldierInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.vo.GeneralAttributeMessageReq;
import com.garvalix.common.vo.GeneralAttributeMessageResp;
import com.garvalix.common.vo.GeneralRemoveArmyMessageReq;
import com.garvalix.common.vo.GeneralRemoveArmyMessageResp;
import com.garvalix.common.vo.SchoolSoldierMessageReq;
import com.garvalix.common.vo.SchoolSoldierMessageResp;

import net.garvalix.activities.DialogActivityEditFenpei;
import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.arguments.ArgumentPeibing;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.SchoolSoldierMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

/**
 * 武将配兵管理 界面
 */
public class DialogAcitvityPeiBingManager extends DialogActivityBase {
	/**
	 * Stays -1 until onCreate copies it from the argument; it is sent in the attribute request and
	 * passed on to the allocation editor.
	 */
	int generalId = -1;
	/**
	 * Null until the first successful attribute response, then replaced by each later one; the
	 * button and list handlers read the general's soldier, army and fight status from it.
	 */
	GeneralAttributeMessageResp generalInfo;

	ArgumentGeneral mArgumentGeneral;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry this under "start_arguments", because the next line dereferences
		// it without a check.
		mArgumentGeneral = getIntent().getParcelableExtra("start_arguments");

		generalId = mArgumentGeneral.getGeneralId();
		setContentView(R.layout.zhuangbeiguanli);

		// These are the classes onRemoteMessageReceive tests for below.
		this.observeMessageType(SchoolSoldierMessageResp.class);
		this.observeMessageType(GeneralAttributeMessageResp.class);
		this.observeMessageType(GeneralRemoveArmyMessageResp.class);
		this.observeMessageType(GiftReceiveMessageResp.class);

		((TextView) this.findViewById(R.id.title)).setText("武将配兵");
		setUpContentPannel();

		setBtnView();

		loadGeneralDetialMessage();
	}

	private void setBtnView() {
		// The layout is shared with another screen, so the fire button is hidden here and the
		// confirm button is relabeled as the remove action.
		findViewById(R.id.fireGeneralBtn).setVisibility(View.GONE);
		final Button btn = (Button) findViewById(R.id.sure);
		btn.setText("解除");
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String msgOK = "您确定为<font color=\"#ffff00\">"
						+ mArgumentGeneral.getGeneralName() + "</font>解除配兵吗？";
				final String msgNotOK = "<font color=\"#ffff00\">"
						+ mArgumentGeneral.getGeneralName() + "</font>未配兵，不能解除配兵。";
				// Taps are ignored until the first GeneralAttributeMessageResp arrives, because
				// generalInfo stays null until onRemoteMessageReceive sets it. Only a null soldier or
				// the exact text "(无配兵)" counts as having no army; any other value, including an
				// empty string, goes on to the confirm dialog.
				if (generalInfo == null) {
					return;
				}
				if (generalInfo.getSoldier() == null || generalInfo.getSoldier().equals("(无配兵)")) {
					alertMessage(msgNotOK);
				} else {
					// The id 816 ties this confirmation to the remove request sent in onConfirm.
					confirmDialog(msgOK, 816);
				}
			}
		});
		DelayButton delayBtn = (DelayButton) findViewById(R.id.cancel);
		delayBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// RESULT_OK is returned even though the dialog is only being closed, so the caller
				// cannot tell a cancel apart from other exits this way.
				setResult(Activity.RESULT_OK);
				DialogAcitvityPeiBingManager.this.finish();
			}
		});
	}

	@Override
	protected void onConfirm(int id) {
		super.onConfirm(id);
		// 816 sends the remove request for the general and 825 closes the dialog; any other id
		// does nothing here.
		switch (id) {
			case 816:
				GeneralRemoveArmyMessageReq disposeReq = new GeneralRemoveArmyMessageReq();
				disposeReq.setGeneralId(mArgumentGeneral.getGeneralId());
				this.sendAndWait(disposeReq);
				break;
			case 825:
				DialogAcitvityPeiBingManager.this.finish();
				break;
		}
	}

	private void setupInfoArea(GeneralAttributeMessageResp resp) {
		TextView wjName = (TextView) findViewById(R.id.junzhu_name);
		TextView wjLevel = (TextView) findViewById(R.id.progressTitle);
		// buildList assigns the same response to generalInfo just before calling this, so the
		// soldier name and the counts come from one message.
		if (generalInfo != null && mArgumentGeneral != null) {
			wjName.setText(Html.fromHtml(setTitieText2StyleToString(mArgumentGeneral.getGeneralName())
					+ setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;职业" , mArgumentGeneral.getProfession())));
			// With no soldier name or an army count of 0, the label shows "无"; for example armyNum
			// 0, armyLimit 200, thewNum 30, thewLimit 100 gives "无" with "0/200 体力值：30/100".
			if (null == generalInfo.getSoldier() || resp.getArmyNum() == 0) {
				wjLevel.setText(Html.fromHtml(setAttributeTextColorToString("无", resp.getArmyNum() + "/"
						+ resp.getArmyLimit() + "&nbsp;&nbsp;&nbsp;&nbsp;体力值：" + resp.getThewNum() + "/"
						+ resp.getThewLimit())));
			} else {
				wjLevel.setText(Html.fromHtml(setAttributeTextColorToString(generalInfo.getSoldier(),
						resp.getArmyNum() + "/" + resp.getArmyLimit()
								+ "&nbsp;&nbsp;&nbsp;&nbsp;体力值：" + resp.getThewNum() + "/"
								+ resp.getThewLimit())));
			}
			findViewById(R.id.icon).setBackgroundResource(getIconDrawableByCode(mArgumentGeneral.getFaceId()));
		} else {
			wjName.setText("没有武将");
			wjLevel.setText("");
			findViewById(R.id.icon).setBackgroundResource(0);
		}
	}

	/**
	 * Called from onCreate and again after a successful removal; the reply is handled in
	 * onRemoteMessageReceive.
	 */
	void loadGeneralDetialMessage() {
		GeneralAttributeMessageReq req = new GeneralAttributeMessageReq();
		req.setId(generalId);
		send(req);
	}

	@Override
	protected void addContentView() {
	}

	/**
	 * 设置内容面板
	 */
	private void setUpContentPannel() {
		// The adapter is a single shared instance, so its context is pointed at this activity
		// before any list is bound.
		SchoolSoldierMessageAdapter.getInstance().setContext(this);
		View view = View.inflate(this, R.layout.common_empty_list, null);
		getContentPannel().setPadding(5, 5, 5, 5);
		getContentPannel().addView(view, MATCH_MATCH);
		
	}

	private LinearLayout getContentPannel() {
		return (LinearLayout) findViewById(R.id.contentview);
	}

	/**
	 * 生成List Adapter
	 * 
	 * @param msg
	 */
	private void buildList(GeneralAttributeMessageResp msg) {
		if (msg == null) {
			Log.e("SL", "-GeneralAttributeMessageResp->null fuck fuck");
			return;
		}
		setupInfoArea(msg);

		// The soldier list for the current manor, with type 0, is requested again on every
		// attribute response, so each reload also refreshes the soldier rows.
		SchoolSoldierMessageReq req = new SchoolSoldierMessageReq();
		req.setManorId(RtUserData.getManorId());
		req.setType((short) 0);
		send(req);

		((ListView) findViewById(R.id.list)).setAdapter(SchoolSoldierMessageAdapter.getInstance());
		// 绑定ListView引用
		SchoolSoldierMessageAdapter.getInstance().addReferenceListView(
				(ListView) findViewById(R.id.list));
		SchoolSoldierMessageAdapter.getInstance().setEmptyString("无闲兵");
		((ListView) findViewById(R.id.list))
				.setOnItemClickListener(generalAssignArmyClickListener);
	}

	/**
	 * 列表点击监听器
	 */
	private AdapterView.OnItemClickListener generalAssignArmyClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object obj = parent.getAdapter().getItem(position);
			// Integer items are not soldier rows; only SchoolSoldierInfo items reach the cast in
			// the else branch.
			if (obj instanceof Integer) {
				return;
			}
			// 0: 空闲, 5: 被俘
			if (generalInfo.getFightStatus() != 0) {
				if (generalInfo.getFightStatus() == 5) {
					showBeCapturedToast();
				} else {
					showToast();
				}
			} else {
				SchoolSoldierInfo info = (SchoolSoldierInfo) obj;

				ArgumentPeibing arg = new ArgumentPeibing();
				// When the general has no soldier, equals compares against null and returns false,
				// so sameSoldier is 1, just as for a different soldier type.
				if (info.getSoldier().equals(generalInfo.getSoldier())) {
					arg.setSameSoldier(0);
				} else {
					arg.setSameSoldier(1);
				}
				arg.setSoldierId(info.getSoldierId());
				arg.setGeneralId(generalId);
				// The row's soldier count is the upper limit the editor can take, while the
				// general's own current and maximum army are passed separately.
				arg.setUplimit(info.getSoldierNum());
				arg.setSoldierFaceId(info.getSoldierFaceId().shortValue());
				arg.setSoldierNum(generalInfo.getArmyNum());
				arg.setSoldierUplimit(generalInfo.getArmyLimit());

				Intent intent = new Intent(DialogAcitvityPeiBingManager.this,
						DialogActivityEditFenpei.class);
				intent.putExtra("start_arguments", arg);
				startActivityForResult(intent, 824);
			}
		}
	};

	public void showToast() {
		Toast.makeText(this, "当前将领不是空闲状态，无法进行当前操作！", Toast.LENGTH_SHORT).show();
	}

	public void showBeCapturedToast() {
		Toast.makeText(this, "当前将领被俘，无法进行当前操作！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are dropped without any message to the user.
		if (responseOK(msg)) {
			if (msg instanceof GeneralAttributeMessageResp) { // 发送申请 拿到申请的回执
				GeneralAttributeMessageResp resp = (GeneralAttributeMessageResp) msg;
				// Stored before buildList, because setupInfoArea and the click handlers read
				// generalInfo rather than the parameter.
				generalInfo = resp;
				buildList(resp);
			}
			else if (msg instanceof GeneralRemoveArmyMessageResp) {
				// Removing the army changes the general's counts, so the attributes are fetched
				// again to rebuild the info area and the list.
				loadGeneralDetialMessage();
			}
			else if (msg instanceof GiftReceiveMessageResp) {

			}
		}
	}
}
