/*
 * Chat dialog between the current liege and the sender of the mail in ArgumentMail. On create it
 * registers three response types, requests the first history page and sends an empty chat message
 * to open the channel. All replies come through onRemoteMessageReceive. History pages are put in
 * front of mData, chat replies are appended, and a delete reply closes the dialog. mCurrentPage,
 * mTotalPage and isRefresh are shared between onRefresh and that handler, and subclasses pick the
 * history mail type through getMailType.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.garvalix.common.mail.po.MailInfo;
import com.garvalix.common.mail.vo.ChatInfoListMessageReq;
import com.garvalix.common.mail.vo.ChatInfoListMessageResp;
import com.garvalix.common.mail.vo.MailChatMessageReq;
import com.garvalix.common.mail.vo.MailChatMessageResp;
import com.garvalix.common.mail.vo.OperateSingleMailMessageReq;
import com.garvalix.common.mail.vo.OperateSingleMailMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentMail;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.ChatAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.po.ChatItem;
import net.garvalix.view.DelayButton;
import net.garvalix.view.PullDownView;

public class DialogActivityChat extends DialogActivityBase implements ChatAdapter.OnSendListener, PullDownView.OnPullDownListener {

	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int WHAT_DID_REFRESH = 1;
	private static final int WHAT_DID_MORE = 2;

	private PullDownView mPullDownView;

	/**
	 * Both page counters are overwritten from each history response.
	 */
	private int mCurrentPage = 1;

	private int mTotalPage = 1;

	/**
	 * Set by onRefresh so the next history response ends the pull-down rather than scrolling to
	 * the bottom.
	 */
	private boolean isRefresh = false;

	private DelayButton mDeleteBtn;

	ListView mListView;
	EditText mInput;
	ImageButton mSendBtn;
	List<ChatItem> mData;
	ArgumentMail mArg;
	ChatAdapter mAdapter;
	/**
	 * Last text sent. The user's own echoed message is shown with this text, not with the response
	 * content, and only the latest send is kept.
	 */
	String mText;

	private Handler mHandler = new Handler() {
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mArg = (ArgumentMail) getIntent().getParcelableExtra("start_arguments");
		super.onCreate(savedInstanceState);
		this.observeMessageType(ChatInfoListMessageResp.class);
		this.observeMessageType(MailChatMessageResp.class);
		this.observeMessageType(OperateSingleMailMessageResp.class);
		loadChatMessage(mCurrentPage);
		initChatChannel();
	}

	// 和对方进入聊天模式
	void initChatChannel() {
		MailChatMessageReq req = new MailChatMessageReq();
		req.setFromLiegeId(RtUserData.getLiegeId());
		req.setToLiegeId(mArg.getMailFromLiegeId());
		req.setContext("");
		this.sendAndWait(req);
	}

	/**
	 * Mail type for history requests; the customer-service subclass returns 2 instead.
	 */
	protected short getMailType() {
		return 3;
	}

	void loadChatMessage(int page) {
		ChatInfoListMessageReq req = new ChatInfoListMessageReq();
		req.setCurPageSize(page);
		// History is requested with the current user as receiver and the mail sender as sender,
		// the reverse of a sent chat message.
		req.setToLiegeId(RtUserData.getLiegeId());
		req.setFromLiegeId(mArg.getMailFromLiegeId());
		req.setMailType(getMailType());
		this.sendAndWait(req);

	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_chat;
	}

	@Override
	protected void addContentView() {
		mPullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();

		mData = new ArrayList<ChatItem>();

		// The adapter holds mData itself, so every change to mData is followed by
		// notifyDataSetChanged.
		mAdapter = new ChatAdapter(this, mData, this);
		mListView.setAdapter(mAdapter);
		mListView.setDivider(null);
		mDeleteBtn = (DelayButton) findViewById(R.id.enter);
		mDeleteBtn.setOnClickListener(this);

		setupTextInput();
		this.getTitleView().setText("聊天邮件");
		this.getCancelBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		// 隐藏头部
		mPullDownView.setHideHeader();
		// 显示头部
		mPullDownView.setShowHeader();

		// 长按菜单
		this.mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

			@Override
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				menu.add(0, 0, 0, "拨打电话给对方");
				menu.add(0, 1, 0, "删除");
				menu.add(0, 2, 0, "转发");
			}

		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击了确定
			case R.id.enter:
				// A mail id of 0 means there is no mail to delete, so the dialog just closes with
				// RESULT_OK.
				if (mArg.getMailId() == 0) {
					setResult(RESULT_OK);
					finish();
					break;
				}
				OperateSingleMailMessageReq req = new OperateSingleMailMessageReq();
				req.setId(mArg.getMailId());
				// Operation type 1 is the one the response branch treats as a successful delete.
				req.setOperateSingleType((short) 1);
				req.setMailType((short) mArg.getMailType());
				this.sendAndWait(req);
				break;
		}

	}

	private void setupTextInput() {
		mInput = (EditText) findViewById(R.id.input);
		mSendBtn = (ImageButton) findViewById(R.id.sendBtn);
		mSendBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String text = mInput.getText().toString().trim();
				// Input that is empty after trimming is not sent.
				if (text.length() > 0) {
					say(text);
					mInput.setText("");
				}
			}
		});
	}

	void say(String text) {
		mText = text;
		MailChatMessageReq req = new MailChatMessageReq();
		req.setFromLiegeId(RtUserData.getLiegeId());
		req.setToLiegeId(mArg.getMailFromLiegeId());
		req.setContext(text);
		this.sendAndWait(req);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail the base check are dropped without any message.
		if (!this.responseOK(msg)) return;
		if (msg instanceof ChatInfoListMessageResp) {
			ChatInfoListMessageResp resp = (ChatInfoListMessageResp) msg;
			mCurrentPage = resp.getCurPageSize();
			mTotalPage = resp.getTotalPageSize();
			List<MailInfo> list = resp.getMailInfoList();
			List<ChatItem> items = new ArrayList<ChatItem>();
			// The received list is reversed in place before being put in front of the items
			// already shown.
			Collections.reverse(list);
			for (MailInfo info : list) {
				String name;
				if (info.getFromLiegeId() == RtUserData.getLiegeId()) {
					name = "我";

				} else {
					name = info.getFromLiegeName();
				}
				ChatItem item = new ChatItem(info.getFromLiegeId(),

				info.getMailContent(), info.getSendTime(), name);
				items.add(item);
			}
			mData.addAll(0, items);
			if (items.size() > 0) {
				// Only the first item of each batch shows its date.
				items.get(0).setDisplayDate(true);
			}
			mAdapter.notifyDataSetChanged();
			if (isRefresh) {
				isRefresh = false;
				mPullDownView.RefreshComplete();
			} else {
				// On the first load the list jumps to the newest item; after a pull-down refresh
				// the position is left to the pull-down view.
				mListView.setSelectionFromTop(mData.size() - 1, 0);
			}

		} else if (msg instanceof MailChatMessageResp) {
			MailChatMessageResp resp = (MailChatMessageResp) msg;
			// A date is shown when the last item is at least 60000 ms old. Example: 65000 ms gives
			// true, 30000 ms gives false, and an empty list always gives false.
			boolean disp = false;
			if (mData.size() > 0) {
				ChatItem item = mData.get(mData.size() - 1);
				Date last = item.getSendAtDate();
				Date now = new Date();
				if (now.getTime() - last.getTime() >= 60 * 1000) {
					disp = true;
				}
			}
			if (resp.getLiegeId() == RtUserData.getLiegeId()) {
				// Flag 1 is the reply to initChatChannel's empty message, which must not appear as
				// a chat line.
				if (resp.getInitFlag() != 1) {
					String date = resp.getDatetime();
					ChatItem item = new ChatItem(RtUserData.getLiegeId(), mText, date, "我");
					item.setDisplayDate(disp);
					mData.add(item);
					mAdapter.notifyDataSetChanged();
					// Posting the scroll lets the list update its count with the new item before
					// selecting the last row.
					mListView.post(new Runnable() {
						@Override
						public void run() {
							mListView.setSelection(mListView.getCount() - 1);
						}
					});
				}

			} else {
				// A message from the other side is shown with its own name and content.
				String date = resp.getDatetime();
				ChatItem item = new ChatItem(resp.getLiegeId(), resp.getContext(), date, resp.getLiegeName());
				item.setDisplayDate(disp);
				mData.add(item);
				mAdapter.notifyDataSetChanged();
				mListView.post(new Runnable() {
					@Override
					public void run() {
						mListView.setSelection(mListView.getCount() - 1);
					}
				});
			}

		} else if (msg instanceof OperateSingleMailMessageResp) {
			OperateSingleMailMessageResp resp = (OperateSingleMailMessageResp) msg;
			if (resp.getOperateSingleType() == 1) {
				Toast.makeText(this, "删除成功!", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
			}
		}

	}

	@Override
	public void onSend(String msg) {

	}

	@Override
	public void onRefresh() {
		// Loads the next older page while one remains. Example: on page 1 of 3 it requests page 2;
		// on page 3 of 3 it only ends the refresh.
		if (mCurrentPage < mTotalPage) {
			mCurrentPage++;
			isRefresh = true;
			loadChatMessage(mCurrentPage);
		} else {
			mPullDownView.RefreshComplete();
		}
	}

}
