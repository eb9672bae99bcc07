package net.garvalix.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CorpsCheckMessageReq;
import com.garvalix.common.country.vo.CorpsCheckMessageResp;
import com.garvalix.common.country.vo.CorpsRefuseMessageReq;
import com.garvalix.common.country.vo.CorpsRefuseMessageResp;
import com.garvalix.common.mail.po.DetectGeneralInfo;
import com.garvalix.common.mail.po.DetectSoldierInfo;
import com.garvalix.common.mail.vo.ApplyResourceAgreeMessageReq;
import com.garvalix.common.mail.vo.ApplyResourceAgreeMessageResp;
import com.garvalix.common.mail.vo.ApplyResourceMailDetailMessageReq;
import com.garvalix.common.mail.vo.ApplyResourceMailDetailMessageResp;
import com.garvalix.common.mail.vo.ApplyResourceRefuseMessageReq;
import com.garvalix.common.mail.vo.ApplyResourceRefuseMessageResp;
import com.garvalix.common.mail.vo.ClassRequestCheckMessageReq;
import com.garvalix.common.mail.vo.ClassRequestCheckMessageResp;
import com.garvalix.common.mail.vo.ClassRequestRefuseMessageReq;
import com.garvalix.common.mail.vo.ClassRequestRefuseMessageResp;
import com.garvalix.common.mail.vo.DefenceDispatchDetailMessageReq;
import com.garvalix.common.mail.vo.DefenceDispatchDetailMessageResp;
import com.garvalix.common.mail.vo.JoinInNewCountryMessageReq;
import com.garvalix.common.mail.vo.JoinInNewCountryMessageResp;
import com.garvalix.common.mail.vo.MailContinueLoinsDetailMessageReq;
import com.garvalix.common.mail.vo.MailContinueLoinsDetailMessageResp;
import com.garvalix.common.mail.vo.MailDetailMessageReq;
import com.garvalix.common.mail.vo.MailDetailMessageResp;
import com.garvalix.common.mail.vo.MailDetectDetailMessageReq;
import com.garvalix.common.mail.vo.MailDetectDetailMessageResp;
import com.garvalix.common.mail.vo.OperateSingleMailMessageReq;
import com.garvalix.common.mail.vo.OperateSingleMailMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestCheckMessageReq;
import com.garvalix.common.mail.vo.TeacherRequestCheckMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestRefuseMessageReq;
import com.garvalix.common.mail.vo.TeacherRequestRefuseMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsLiegeInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentMail;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

public class DialogActivityDocument extends DialogActivityBase {

	TextView mSendAt;
	TextView mTitle;
	TextView mPublisher;
	TextView mContent;

	DelayButton mAgree;
	DelayButton mRefuse;
	ArgumentMail mArg;
	int mBusinessType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The argument has to be read before super.onCreate, because addContentView, which runs
		// inside it, already uses mBusinessType.
		mArg = getIntent().getParcelableExtra("start_arguments");
		mBusinessType = mArg.getBusinessType();
		super.onCreate(savedInstanceState);
		observeMessageType(OperateSingleMailMessageResp.class);
		observeMessageType(MailDetailMessageResp.class);

		observeMessageType(TeacherRequestCheckMessageResp.class);
		observeMessageType(TeacherRequestRefuseMessageResp.class);
		observeMessageType(ClassRequestCheckMessageResp.class);
		observeMessageType(ClassRequestRefuseMessageResp.class);
		observeMessageType(CorpsCheckMessageResp.class);
		observeMessageType(CorpsRefuseMessageResp.class);
		observeMessageType(DefenceDispatchDetailMessageResp.class);
		observeMessageType(MailDetectDetailMessageResp.class);
		observeMessageType(ApplyResourceMailDetailMessageResp.class);
		observeMessageType(ApplyResourceAgreeMessageResp.class);
		observeMessageType(ApplyResourceRefuseMessageResp.class);
		observeMessageType(MailContinueLoinsDetailMessageResp.class);
		observeMessageType(JoinInNewCountryMessageResp.class);

		// Types 6 and 7 both request the dispatch detail; the response handler tells them apart
		// only by their labels.
		if (mBusinessType == 6) {
			DefenceDispatchDetailMessageReq req = new DefenceDispatchDetailMessageReq();
			req.setId(mArg.getMailId());
			sendAndWait(req);
		} else if (mBusinessType == 7) {
			DefenceDispatchDetailMessageReq req = new DefenceDispatchDetailMessageReq();
			req.setId(mArg.getMailId());
			sendAndWait(req);
		} else if (mBusinessType == 3) {
			MailDetectDetailMessageReq req = new MailDetectDetailMessageReq();
			req.setId(mArg.getMailId());
			sendAndWait(req);
		} else if (mBusinessType == 8) {
			ApplyResourceMailDetailMessageReq req = new ApplyResourceMailDetailMessageReq();
			req.setId(mArg.getMailId());
			sendAndWait(req);
		} else if (mBusinessType == 9) {
			MailContinueLoinsDetailMessageReq req = new MailContinueLoinsDetailMessageReq();
			req.setId(mArg.getMailId());
			sendAndWait(req);
		} else if (mBusinessType == 10) {
			// Type 10 shows the agree button at once; its refuse button only gets a listener
			// through updateButtons.
			findViewById(R.id.btnLeft_wrapper).setVisibility(View.VISIBLE);
			mAgree.setOnClickListener(this);
			MailDetailMessageReq req = new MailDetailMessageReq();
			req.setId(mArg.getMailId());
			sendAndWait(req);
		} else {
			MailDetailMessageReq req = new MailDetailMessageReq();
			req.setId(mArg.getMailId());
			sendAndWait(req);
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof OperateSingleMailMessageResp) {
				// 删除
				OperateSingleMailMessageResp resp = (OperateSingleMailMessageResp) msg;
				// Only a delete result (type 1) closes the dialog; other operate types are
				// ignored.
				if (resp.getOperateSingleType() == 1) {
					Toast.makeText(this, "删除邮件成功", 0).show();
					setResult(RESULT_OK);
					finish();
				}
			} else if (msg instanceof MailDetectDetailMessageResp) {
				MailDetectDetailMessageResp resp = (MailDetectDetailMessageResp) msg;

				mSendAt.setText(resp.getSendTime());
				mTitle.setText(resp.getTarget());
				List<DetectGeneralInfo> generalinfos = resp.getGeneralInfoList();
				StringBuffer generals = new StringBuffer();
				int i = 0;
				// The loop index is declared outside the loop so that the soldier loop below can
				// reuse it.
				for (i = 0; i < generalinfos.size(); i++) {
					generals.append("&nbsp;&nbsp;&nbsp;&nbsp;");
					generals.append(generalinfos.get(i).getGeneralName());
					generals.append("(" + generalinfos.get(i).getRank() + "级)<br>");
				}
				List<DetectSoldierInfo> soldierInfos = resp.getSoldierInfoList();
				StringBuffer soldiers = new StringBuffer();
				for (i = 0; i < soldierInfos.size(); i++) {
					DetectSoldierInfo info = soldierInfos.get(i);
					soldiers.append("&nbsp;&nbsp;&nbsp;&nbsp;");
					soldiers.append(setAttributeTextColorToString(info.getSoldier(), info.getSoldierNum() + ""));
					soldiers.append("<br>");
				}
				StringBuffer content = new StringBuffer();
				content.append(setAttributeTextColorToString("城池信息", ""));
				content.append("<br>");
				content.append("&nbsp;&nbsp;");
				content.append(setAttributeTextColorToString("城池名称", resp.getCityName() + "(" + resp.getCoordinateX() + "," + resp.getCoordinateY() + ")"));
				content.append("<br>&nbsp;&nbsp;");
				content.append(setAttributeTextColorToString("规模", resp.getCitySize() + "(" + resp.getSingleName() + ")"));
				content.append("<br>");
				content.append(setAttributeTextColorToString("驻防信息", ""));
				content.append("<br>&nbsp;&nbsp;");
				content.append(setAttributeTextColorToString("驻防将领", resp.getGeneralNum() + "") + "<br>");
				content.append(generals.toString());
				content.append("&nbsp;&nbsp;");

				// The garrison soldier count label stays blank unless the list is empty; per-type
				// counts follow on their own lines.
				String soldierNum = "";
				if (soldierInfos.size() == 0) {
					soldierNum = "0";
				}
				content.append(setAttributeTextColorToString("驻防兵数", soldierNum) + "<br>");
				content.append(soldiers.toString());

				content.append(setAttributeTextColorToString("城防", "") + "<br>");
				content.append("&nbsp;&nbsp;");
				content.append(setAttributeTextColorToString("城墙值", resp.getWall() + ""));
				mContent.setText(Html.fromHtml(content.toString()));

				// Detect reports have nothing to approve, so they are marked as handled, which
				// shows only the delete button.
				mArg.setAgreeFlag((short) 1);
				updateButtons();
			} else if (msg instanceof MailDetailMessageResp) {
				MailDetailMessageResp resp = (MailDetailMessageResp) msg;

				mSendAt.setText(resp.getSendTime());
				mTitle.setText(resp.getMailTitle());
				mPublisher.setText(resp.getFromLiegeName());
				String content = String.format("<font color=\"#ffc50c\">%s</font>", resp.getMailContent());

				mContent.setText(Html.fromHtml(content));
				// For type 10 the business type set at launch is kept, so the agree click still
				// sends JoinInNewCountryMessageReq rather than whatever type the server returns.
				if (mBusinessType != 10) {
					mArg.setBusinessId(resp.getBusinessId());
					mArg.setBusinessType(resp.getBusinessType());
				}
				mArg.setAgreeFlag(resp.getAgreeFlag());
				updateButtons();

			} else if (msg instanceof ApplyResourceMailDetailMessageResp) {

				ApplyResourceMailDetailMessageResp resp = (ApplyResourceMailDetailMessageResp) msg;

				mSendAt.setText(resp.getSendTime());
				mTitle.setText(resp.getMailTitle());
				mPublisher.setText(resp.getFromLiegeName());
				String content = String.format("<font color=\"#ffc50c\">%s</font>", resp.getMailContent());

				mContent.setText(Html.fromHtml(content));
				mArg.setBusinessId(resp.getBusinessId());
				mArg.setBusinessType(resp.getBusinessType());
				mArg.setAgreeFlag(resp.getAgreeFlag());

				updateButtons();
			} else if (msg instanceof ApplyResourceAgreeMessageResp) {
				// After any agree or refuse reply, both button wrappers are hidden so the same
				// request cannot be sent twice.
				toastAndDisableButtons("同意批资");
			} else if (msg instanceof ApplyResourceRefuseMessageResp) {
				toastAndDisableButtons("拒绝批资");
			} else if (msg instanceof TeacherRequestCheckMessageResp) {
				toastAndDisableButtons("接收拜师成功");
			} else if (msg instanceof TeacherRequestRefuseMessageResp) {
				toastAndDisableButtons("拒绝接收成功");

			} else if (msg instanceof ClassRequestCheckMessageResp) {
				toastAndDisableButtons("接收收徒成功");

			} else if (msg instanceof ClassRequestRefuseMessageResp) {
				toastAndDisableButtons("拒绝收徒成功");

			} else if (msg instanceof CorpsCheckMessageResp) {
				toastAndDisableButtons("加入军团审核通过");

			} else if (msg instanceof CorpsRefuseMessageResp) {
				toastAndDisableButtons("军团拒绝加入");

			} else if (msg instanceof JoinInNewCountryMessageResp) {
				toastAndDisableButtons("加入新国成功");
			} else if (msg instanceof DefenceDispatchDetailMessageResp) {
				DefenceDispatchDetailMessageResp resp = (DefenceDispatchDetailMessageResp) msg;
				mSendAt.setText(resp.getSendTime());
				mTitle.setText(resp.getMailTitle());
				mPublisher.setText(resp.getFromLiegeName());
				List<DetectGeneralInfo> infos = resp.getGeneralInfoList();
				StringBuffer generals = new StringBuffer();
				for (int i = 0; i < infos.size(); i++) {
					generals.append(infos.get(i).getGeneralName());
					generals.append("&nbsp;&nbsp;");

				}
				String content;
				// The status is nested inside the generals value of the outer call, so it is
				// wrapped by that call's formatting too.
				if (mBusinessType == 6) {
					content = setAttributeTextColorToString("派遣目标", resp.getTarget()) + "<br>" + setAttributeTextColorToString("出征将领", generals.toString() + "<br>" + setAttributeTextColorToString("状况", resp.getStatus()));
				} else {
					content = setAttributeTextColorToString("驻守目标", resp.getTarget()) + "<br>" + setAttributeTextColorToString("驻防将领", generals.toString() + "<br>" + setAttributeTextColorToString("状况", resp.getStatus()));
				}
				mContent.setText(Html.fromHtml(content));
				mArg.setAgreeFlag((short) 1);
				updateButtons();

			} else if (msg instanceof MailContinueLoinsDetailMessageResp) {
				MailContinueLoinsDetailMessageResp resp = (MailContinueLoinsDetailMessageResp) msg;
				mSendAt.setText(resp.getSendTime());
				mTitle.setText(resp.getMailTitle());
				mPublisher.setText("");
				// Each "<br>" sits inside the value argument, so the line break becomes part of
				// the colored value.
				String content = setAttributeTextColorToString("目标", resp.getTarget() + "<br>") + setAttributeTextColorToString("持续时间", resp.getLastTime() + "<br>") + setAttributeTextColorToString("获得资源", resp.getGainResource() + "<br>")
						+ setAttributeTextColorToString("获得道具", resp.getGainProp() + "<br>") + setAttributeTextColorToString("获得宝箱", resp.getGainBox() + "<br>") + setAttributeTextColorToString("获得装备", resp.getGainEquipment());
				mContent.setText((Html.fromHtml(content)));

				mArg.setAgreeFlag((short) 1);
				updateButtons();
			}

		}

	}

	/**
	 * INVISIBLE keeps the space the buttons took up, so the layout does not shift after a reply.
	 */
	private void toastAndDisableButtons(String textToast) {
		findViewById(R.id.btnLeft_wrapper2).setVisibility(View.INVISIBLE);
		findViewById(R.id.btnLeft_wrapper).setVisibility(View.INVISIBLE);
		Toast.makeText(this, textToast, 0).show();
	}

	/**
	 * Business type 99, or any flag other than 0, turns the refuse button into a delete button;
	 * only flag 0 shows agree and refuse.
	 */
	private void updateButtons() {
		if (mArg.getBusinessType() == 99) { // 一般消息
			findViewById(R.id.btnLeft_wrapper2).setVisibility(View.VISIBLE);
			getEnterBtn().setText("删除");
			setupButtons();
		} else if (mArg.getAgreeFlag() == 0) { // 未处理
			findViewById(R.id.btnLeft_wrapper2).setVisibility(View.VISIBLE);
			findViewById(R.id.btnLeft_wrapper).setVisibility(View.VISIBLE);
			// The buttons are routed to this activity's onClick, which picks the request from the
			// business type.
			mAgree.setOnClickListener(this);
			mRefuse.setOnClickListener(this);

		} else { // 已处理
			findViewById(R.id.btnLeft_wrapper2).setVisibility(View.VISIBLE);
			getEnterBtn().setText("删除");
			setupButtons();
		}
	}

	/**
	 * This constant is never read in this class.
	 */
	static final int ACTION_LOGIN_INIT = 764;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.agree) {
			// Agree branches cover types 0, 1, 2, 8 and 10; any other type does nothing.
			if (mArg.getBusinessType() == 0) {
				TeacherRequestCheckMessageReq req = new TeacherRequestCheckMessageReq();
				req.setBusinessId(mArg.getBusinessId());
				sendAndWait(req);
			} else if (mArg.getBusinessType() == 1) {
				ClassRequestCheckMessageReq req = new ClassRequestCheckMessageReq();
				req.setBusinessId(mArg.getBusinessId());
				sendAndWait(req);
			} else if (mArg.getBusinessType() == 2) {
				CorpsCheckMessageReq req = new CorpsCheckMessageReq();

				List<CorpsLiegeInfo> list = new ArrayList<CorpsLiegeInfo>();
				CorpsLiegeInfo info = new CorpsLiegeInfo();
				// The legion review sends a one-item list with the business id as the member
				// detail id, together with the current user's liege id.
				info.setMemberDetailId(mArg.getBusinessId());
				list.add(info);
				req.setCorpsLiegeInfoList(list);
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);
			} else if (mArg.getBusinessType() == 8) {
				ApplyResourceAgreeMessageReq req = new ApplyResourceAgreeMessageReq();
				req.setBusinessId(mArg.getBusinessId());
				sendAndWait(req);
			} else if (mArg.getBusinessType() == 10) {
				JoinInNewCountryMessageReq req = new JoinInNewCountryMessageReq();
				// For type 10 the business id is sent as the country id.
				req.setCountryId(mArg.getBusinessId());
				sendAndWait(req);
			}

		} else if (v.getId() == R.id.refuse) {
			// The refuse branches have no case for type 10, although type 10 shows the agree
			// button.
			if (mArg.getBusinessType() == 0) {
				TeacherRequestRefuseMessageReq req = new TeacherRequestRefuseMessageReq();
				req.setBusinessId(mArg.getBusinessId());
				sendAndWait(req);
			} else if (mArg.getBusinessType() == 1) {
				ClassRequestRefuseMessageReq req = new ClassRequestRefuseMessageReq();
				req.setBusinessId(mArg.getBusinessId());
				sendAndWait(req);
			} else if (mArg.getBusinessType() == 2) {
				CorpsRefuseMessageReq req = new CorpsRefuseMessageReq();

				List<CorpsLiegeInfo> list = new ArrayList<CorpsLiegeInfo>();
				CorpsLiegeInfo info = new CorpsLiegeInfo();
				info.setMemberDetailId(mArg.getBusinessId());
				list.add(info);
				req.setCorpsLiegeInfoList(list);
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);
			} else if (mArg.getBusinessType() == 8) {
				ApplyResourceRefuseMessageReq req = new ApplyResourceRefuseMessageReq();
				req.setBusinessId(mArg.getBusinessId());
				req.setLiegeId(RtUserData.getLiegeId());
				sendAndWait(req);
			}
		}
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_mail_document;
	}

	@Override
	protected void addContentView() {
		// Types 6 and 7 show a mail-detail title; every other type shows the official-document
		// title.
		if (mBusinessType == 6) {
			getTitleView().setText("邮件详情");
		} else if (mBusinessType == 7) {
			getTitleView().setText("邮件详情");
		} else {
			getTitleView().setText("国家公文");
		}
		mSendAt = (TextView) findViewById(R.id.mail_sendtime);
		mTitle = (TextView) findViewById(R.id.mail_title);
		mPublisher = (TextView) findViewById(R.id.mail_publisher);
		mContent = (TextView) findViewById(R.id.text);
		getCancelBtn().setText("返回");
		getCancelBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The fields are filled from the launch arguments and show a loading text until the detail
		// response arrives.
		setupContents();
		mAgree = (DelayButton) findViewById(R.id.agree);
		mRefuse = (DelayButton) findViewById(R.id.refuse);
	}

	@Override
	protected DelayButton getEnterBtn() {
		// The enter button is the refuse button, so setupButtons replaces its listener with the
		// delete action.
		return (DelayButton) findViewById(R.id.refuse);
	}

	private void setupButtons() {
		getEnterBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OperateSingleMailMessageReq req = new OperateSingleMailMessageReq();
				req.setId(mArg.getMailId());
				req.setOperateSingleType((short) 1);
				// Both the operate type and the mail type are 1, which matches the delete check in
				// onRemoteMessageReceive.
				req.setMailType((short) 1);
				sendAndWait(req);

			}
		});
	}

	private void setupContents() {
		mSendAt.setText(mArg.getSendAt());
		mTitle.setText(mArg.getTitle());
		mPublisher.setText(mArg.getSendFrom());
		mContent.setText("加载中...");
	}

}
