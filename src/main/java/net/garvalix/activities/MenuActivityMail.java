/*
 * Runs the mailbox screen: a left button list picks one of four mail categories, and each choice
 * asks the server for that category's mail list and unread counts. Replies come back through
 * onRemoteMessageReceive, which updates the unread labels, the cached mail list and single mail
 * read flags. Tapping a mail marks it read and opens a detail or chat activity chosen by category;
 * returning from it reloads the list. Bulk read and delete go through a confirm dialog and
 * onConfirm, and two tutorial task states add a hint dialog, a gift request and a mask over the
 * right button.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.country.vo.LiegeByNameMessageReq;
import com.garvalix.common.country.vo.LiegeByNameMessageResp;
import com.garvalix.common.mail.po.MailInfo;
import com.garvalix.common.mail.vo.ListNotReadCountMessageReq;
import com.garvalix.common.mail.vo.ListNotReadCountMessageResp;
import com.garvalix.common.mail.vo.MailListMessageReq;
import com.garvalix.common.mail.vo.MailListMessageResp;
import com.garvalix.common.mail.vo.OperateListMailMessageReq;
import com.garvalix.common.mail.vo.OperateListMailMessageResp;
import com.garvalix.common.mail.vo.OperateSingleMailMessageReq;
import com.garvalix.common.mail.vo.OperateSingleMailMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentMail;
import net.garvalix.activities.base.ConfirmDialogBase;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.ButtonListAdapter;
import net.garvalix.adapter.MailListMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.MenuOnlyList;

public class MenuActivityMail extends MenuActivityBase implements AdapterView.OnItemClickListener
{
	/**
	 * Only ACTION_DOCUMENT and ACTION_FRIENDS are used as activity request codes; ACTION_READ_ALL
	 * and ACTION_DEL_ALL are the confirm request codes passed back to onConfirm.
	 */
	static final int ACTION_SITUACTION	= 589;
	static final int ACTION_DOCUMENT	= 590;
	static final int ACTION_FRIENDS		= 591;
	static final int ACTION_SERVICE		= 592;
	static final int ACTION_READ_ALL	= 599;
	static final int ACTION_DEL_ALL		= 600;
	
	/**
	 * These values are sent to the server as the mail type and index mailTypesS, so the two must
	 * keep the same order.
	 */
	static final int MAIL_SITUATION = 0;
	static final int MAIL_DOCUMENT = 1;
	static final int MAIL_SERVICE = 2;
	static final int MAIL_FRIENDS = 3;
	
	static final String[] mailTypesS = {"军队情报", "内政公文", "客服邮件", "好友邮件"};
	/**
	 * Filled in addContentView with friends before service, so its order differs from the MAIL_
	 * constants; button positions follow this array, not the constants.
	 */
	static String[] mailTypes = new String[4];

	ListView contentList;
	ButtonListView leftList;
	private Dialog	mWriteMailDialog;
	public static final boolean enable_ticker=true;
	
	/**
	 * Replaced whole by each MailListMessageResp; the single-read reply indexes it with mPosition.
	 */
	private List<MailInfo> mCurrentMailInfoList = new ArrayList<MailInfo>();
	/**
	 * Adapter position of the last tapped mail, which the single-read reply later uses to find the
	 * item to update.
	 */
	private int mPosition = 0;
	String curPlayerName = "";
	/**
	 * Starts at 0, which matches the MAIL_SITUATION list that onCreate loads first.
	 */
	int currentMailType;//当前邮件类型
	
	@Override
	protected void updateTaskStatus()
	{
		// In the battlefield-view tutorial step, shows the hint and claims the task 230 gift; the
		// GiftReceiveMessageResp branch then moves the task to "task.cure.wounded".
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.battlefield.view"))
		{
			String mText = "邮件信息中保护了军队情报，内政公文，好友邮件和客服邮件。战斗报告可以在军队情报中查看，主公成长相关信息可以在内政公文中查看。<br>主公可点击君主信息界面的邮件按钮与好友邮件聊天。";
			DialogEvildoer	mDialogEvildoer = new DialogEvildoer(this, mText);
			mDialogEvildoer.show();

			NewGuideGiftReceiveMessageReq	req = new NewGuideGiftReceiveMessageReq();
			req.setTaskId((short)230);
			req.setLiegeId(RtUserData.getLiegeId());
			
			send(req);
			
			Log.d("test", "SEND新手奖励230");
			return;
		}
		// In the cure-wounded step the right button is masked so the player is led back; any other
		// state clears the mask.
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded"))
		{
			View mView = getBtnRight();
			if(mView != null)
			{
				maskView(mView, 0, "点击返回");
			}
			return;
		}
		hideMask();
	}

	/**
	 * Reapplies the right-button mask on every tick while in the cure-wounded step, so the mask
	 * comes back if something else hides it.
	 */
	@Override
	protected void onTick()
	{
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.cure.wounded"))
		{
			View mView = getBtnRight();
			if(mView != null)
			{
				maskView(mView, 0, "点击返回");
			}
			return;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Registers every reply type that onRemoteMessageReceive handles.
		observeMessageType(MailListMessageResp.class);
		observeMessageType(OperateListMailMessageResp.class);
		observeMessageType(OperateSingleMailMessageResp.class);
		observeMessageType(ListNotReadCountMessageResp.class);
		observeMessageType(LiegeByNameMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
		// The adapter is a shared singleton, so it is pointed at this activity before any list
		// data arrives.
		MailListMessageAdapter.getInstance().setContext(this);
		
		// Asks for the unread counts and the situation list at once, matching the default
		// currentMailType of 0.
		getNotReadCountMessage();
		loadMail(MAIL_SITUATION);
	}
	
	
	@Override
	protected void addContentView() {
			
		setContentView(new MenuOnlyList(this));
		leftList = (ButtonListView)getLeftPannel().findViewById(R.id.button_list);
		contentList = (ListView)getContentPannel().findViewById(R.id.list);
		// Button order here is situation, document, friends, service, so the button at index 2 is
		// friends even though MAIL_SERVICE is 2.
		mailTypes = new String[]{"军队情报", "内政公文", "好友邮件", "客服邮件"};

		leftList.addBtns(this, mailTypes, new View.OnClickListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v)
			{
				// Matches the label with contains, not by position, because the label order
				// differs from the constants and the label later gets an unread suffix; for
				// example, "好友邮件<br>…未读：3" still matches mailTypesS[MAIL_FRIENDS] and gives type
				// 3.
				String btn =((TextView)v).getText().toString();
				
				// If no label matches, the situation list is loaded.
				int mail_type = MAIL_SITUATION;
				
				if(btn.contains(mailTypesS[MAIL_FRIENDS]))
				{
					// Only the friends and service categories show the write-mail button.
					showWriteMailBtn();
					mail_type = MAIL_FRIENDS;
				}
				else if(btn.contains(mailTypesS[MAIL_SITUATION]))
				{
					dismissWriteMailBtn();
					mail_type = MAIL_SITUATION;
				}
				
				else if(btn.contains(mailTypesS[MAIL_DOCUMENT]))
				{
					dismissWriteMailBtn();
					mail_type = MAIL_DOCUMENT;
				}
				else if(btn.contains(mailTypesS[MAIL_SERVICE]))
				{
					showWriteMailBtn();
					mail_type = MAIL_SERVICE;
				}
				currentMailType = mail_type;
				loadMail(mail_type);
				
				waitForRemoteResponse();
			}
		});
		
		getTitleView().setText("邮箱");
		
		contentList.setAdapter(MailListMessageAdapter.getInstance());
		
		MailListMessageAdapter.getInstance().addReferenceListView(contentList);
		
		contentList.setOnItemClickListener(this);
		
		// The second hidden button becomes "mark all read" and the left button "delete all"; both
		// are handled in onClick through this activity.
		getBtnHiddenLeftWrapper2().setVisibility(View.VISIBLE);
		getBtnHiddenLeft2().setOnClickListener(this);
		
		getBtnLeft().setOnClickListener(this);
		getBtnHiddenLeft2().setText("全部已读");
		getBtnLeft().setText("全部删除");
	}
	
	/**
	 * The reply is handled in the ListNotReadCountMessageResp branch, which rewrites the four
	 * button labels.
	 */
	private void getNotReadCountMessage()
	{
		ListNotReadCountMessageReq req = new ListNotReadCountMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		sendAndWait(req);
	}
	
	private void showWriteMailBtn()
	{
		// Re-sets the click listener and text each time it is shown; onClick then chooses a name
		// dialog or a service chat by currentMailType.
		getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
		getBtnHiddenLeft1().setOnClickListener(this);
		getBtnHiddenLeft1().setText("写邮件");
	}
	
	private void dismissWriteMailBtn()
	{
		getBtnHiddenLeftWrapper1().setVisibility(View.GONE);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		leftList.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		leftList.onResume();
	}

	@Override
	protected void onDestroy() {
		// Dismisses the write dialog before the activity is destroyed so its window does not
		// outlive the activity.
		if(mWriteMailDialog != null){
			mWriteMailDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnLeft) {
			// The confirm text names the current category through mailTypesS, and the confirm
			// request code comes back in onConfirm.
			confirmDialog("您确定要删除所有"+mailTypesS[currentMailType]+"吗?", ACTION_DEL_ALL);
		}
		else if(v.getId() == R.id.btnLeft2)
		{
			confirmDialog("您确定要设置所有"+mailTypesS[currentMailType]+"为已读吗?", ACTION_READ_ALL);
		}
		else if(v.getId() == R.id.btnLeft1)
		{			
			if(MAIL_FRIENDS == currentMailType)
			{
				// The input dialog reports its OK button to this activity, and the R.id.ok branch
				// reads the typed name.
				mWriteMailDialog = ConfirmDialogBase.confirmDialogWithInput(this, this);
				((DelayButton) mWriteMailDialog.findViewById(R.id.ok)).setText("确定");
				mWriteMailDialog.show();
			}
			else if(MAIL_SERVICE == currentMailType)
			{
				// The service chat always opens with mail id 0 and sender liege id 7, and uses
				// ACTION_FRIENDS so returning from it reloads the list.
				ArgumentMail arg = new ArgumentMail();
				arg.setTitle("客服");
				arg.setMailId(0);
				arg.setMailFromLiegeId(7);
				arg.setMailType(currentMailType);
				Intent i = new Intent(this, DialogActivityChatKefu.class);
				i.putExtra("start_arguments", arg);
				startActivityForResult(i, ACTION_FRIENDS);
			}
		} 
		else if(v.getId() == R.id.ok){
			// Sends the trimmed name to the server for a liege lookup; the LiegeByNameMessageResp
			// branch opens the chat with the returned id.
			EditText et = (EditText) mWriteMailDialog.findViewById(R.id.legion_name_edt);
			String name = et.getText().toString().trim();
			LiegeByNameMessageReq req = new LiegeByNameMessageReq();
			req.setLiegeName(name);
			sendAndWait(req);
			curPlayerName = name;
			mWriteMailDialog.dismiss();
		}
	}

	@Override
	protected void onConfirm(int request)
	{
		// One request covers both bulk actions for the current category: operate type 1 deletes
		// and 0 marks as read; any other request code sends nothing.
		OperateListMailMessageReq req = new OperateListMailMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setMailType((short)currentMailType);
		
		if(request == ACTION_DEL_ALL)
		{
			req.setOperateType((short)1);
			sendAndWait(req);
		}
		else if(request == ACTION_READ_ALL)
		{
			req.setOperateType((short)0);
			sendAndWait(req);
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are ignored here.
		if(responseOK(msg))
		{
			if(msg instanceof OperateListMailMessageResp)
			{//全部已读或者全部删除的回复
				// The count request here and the one inside reloadMails both run, so the counts
				// are requested twice.
				getNotReadCountMessage();
				reloadMails();
			}
			else if(msg instanceof GiftReceiveMessageResp){
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.battlefield.view")){
					GiftReceiveMessageResp resp = (GiftReceiveMessageResp)msg;
					showPackage(resp, this);
					ModelSM.getTaskSM().setState("task.cure.wounded");
				}
			}
			else if(msg instanceof ListNotReadCountMessageResp)
			{
				((ButtonListAdapter)leftList.getAdapter()).initData();
				// Button positions follow mailTypes order, so position 2 shows the friends label
				// with the friend count and position 3 the service label with the guest count.
				ListNotReadCountMessageResp resp = (ListNotReadCountMessageResp)msg;
				((ButtonListAdapter)leftList.getAdapter()).setItemText(MAIL_SITUATION, mailTypes[MAIL_SITUATION] + "<br><small><font>未读："+resp.getWarNotReadCount()+"</small>");
				((ButtonListAdapter)leftList.getAdapter()).setItemText(MAIL_DOCUMENT, mailTypes[MAIL_DOCUMENT] + "<br><small><font>未读："+resp.getOfficialNotReadCount()+"</small>");
				((ButtonListAdapter)leftList.getAdapter()).setItemText(MAIL_SERVICE, mailTypes[MAIL_SERVICE] + "<br><small><font>未读："+resp.getFriendNotReadCount()+"</small>");
				((ButtonListAdapter)leftList.getAdapter()).setItemText(MAIL_FRIENDS, mailTypes[MAIL_FRIENDS] + "<br><small><font>未读："+resp.getGuestNotReadCount()+"</small>");
			}
			else if(msg instanceof OperateSingleMailMessageResp)
			{
				getNotReadCountMessage();
				OperateSingleMailMessageResp resp = (OperateSingleMailMessageResp)msg;
				// Only operate type 0, a single mark-read, changes local state; other single-mail
				// replies just refresh the counts.
				if(resp.getOperateSingleType().shortValue() == 0)
				{//单封已读邮件的回复
					// Updates the cached item at the tapped position so the row shows as read
					// without reloading the list.
					MailInfo info = mCurrentMailInfoList.get(mPosition);
					if(info != null)
					{
						info.setReadFlag((short)1);
						// Friends and service rows also show an unread-message suffix, which is
						// reset to zero here.
						if(currentMailType == MAIL_FRIENDS || currentMailType == MAIL_SERVICE)
							info.setNotReadString("(未读留言：0)");
						MailListMessageAdapter.getInstance().notifyChangeDataItem(mPosition);
						MailListMessageAdapter.getInstance().notifyDataSetChanged();
					}
				}
			}
			else if(msg instanceof LiegeByNameMessageResp)
			{
				LiegeByNameMessageResp resp = (LiegeByNameMessageResp)msg;
				int otherLiegeId = resp.getLiegeId();
				ArgumentMail arg = new ArgumentMail();
				arg.setMailFromLiegeId(otherLiegeId);
				Intent i = new Intent(this, DialogActivityChat.class);
				i.putExtra("start_arguments", arg);
				startActivity(i);
			}
			else if(msg instanceof MailListMessageResp)
			{
				MailListMessageResp resp =  (MailListMessageResp) msg;
				// Only the cache changes here; showing the rows is left to the shared adapter.
				mCurrentMailInfoList = resp.getMailInfoList();
			}
		}
	}
	
	void loadMail(int mailType)
	{
		MailListMessageReq req = new MailListMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setMailType((short)mailType);
		// Waits for the reply, which the MailListMessageResp branch stores in
		// mCurrentMailInfoList.
		sendAndWait(req);
	}
	
	/**
	 * Refreshes both the unread labels and the list of the current category, after a bulk action
	 * or a return from a detail screen.
	 */
	void reloadMails()
	{
		getNotReadCountMessage();
		loadMail(currentMailType);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 0 is Activity.RESULT_CANCELED, so a cancelled screen causes no reload.
		if(resultCode == 0)return;
		
		// 从战报界面返回时回放对应战斗
		if (requestCode == ACTION_DOCUMENT) {
			// Result code 8426 carries a "marchId" extra; the battle is replayed and the mailbox
			// closes. Other results just reload the list.
			if(resultCode == 8426)
			{
				int marchId = data.getIntExtra("marchId",0);
				FakeGameArea.getInstance().replayBattle(marchId);
				finish();
			}
			else
			{
				reloadMails();
			}
		} else if (requestCode == ACTION_FRIENDS) {
			reloadMails();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Object obj = parent.getItemAtPosition(position);
		if(obj instanceof Integer)
		{//当前点击的是加载更多既不是邮件
			
		}
		else
		{//不是“加载更多”点击的
			if(obj instanceof MailInfo)
			{
				// Saved before readMail so the single-read reply can find this row.
				mPosition = position;
				MailInfo info = (MailInfo) parent.getItemAtPosition(position);
				// The mark-read request is sent whatever the category, before the detail screen
				// opens.
				readMail(info.getId());
				// Document and situation mails open with ACTION_DOCUMENT, friends and service
				// chats with ACTION_FRIENDS; this decides how onActivityResult handles the return.
				if(currentMailType == MAIL_DOCUMENT)
				{
					ArgumentMail arg = new ArgumentMail();
					arg.setTitle(info.getMailTitle());
					arg.setSendAt(info.getSendTime());
					arg.setSendFrom(info.getFromLiegeName());
					arg.setContent(info.getMailContent());
					arg.setMailId(info.getId());
					arg.setMailFromLiegeId(info.getFromLiegeId());
					arg.setBusinessType(info.getBusinessType().shortValue());
					arg.setBusinessId(info.getBusinessId());
					Intent i = new Intent(this, DialogActivityDocument.class);
					i.putExtra("start_arguments", arg);
					startActivityForResult(i, ACTION_DOCUMENT);
				}
				else if(currentMailType == MAIL_FRIENDS)
				{
					ArgumentMail arg = new ArgumentMail();
					arg.setTitle(info.getMailTitle());
					arg.setSendAt(info.getSendTime());
					arg.setSendFrom(info.getFromLiegeName());
					arg.setContent(info.getMailContent());
					arg.setMailId(info.getId());
					arg.setMailFromLiegeId(info.getFromLiegeId());
					arg.setMailType(currentMailType);
					Intent i = new Intent(this, DialogActivityChat.class);
					i.putExtra("start_arguments", arg);
					startActivityForResult(i, ACTION_FRIENDS);
				}
				else if(currentMailType == MAIL_SERVICE)
				{
					ArgumentMail arg = new ArgumentMail();
					arg.setTitle(info.getMailTitle());
					arg.setSendAt(info.getSendTime());
					arg.setSendFrom(info.getFromLiegeName());
					arg.setContent(info.getMailContent());
					arg.setMailId(info.getId());
					arg.setMailFromLiegeId(info.getFromLiegeId());
					arg.setMailType(currentMailType);
					Intent i = new Intent(this, DialogActivityChatKefu.class);
					i.putExtra("start_arguments", arg);
					startActivityForResult(i, ACTION_FRIENDS);
				}
				else if(currentMailType == MAIL_SITUATION)
				{
					ArgumentMail arg = new ArgumentMail();
					arg.setTitle(info.getMailTitle());
					arg.setSendAt(info.getSendTime());
					arg.setSendFrom(info.getFromLiegeName());
					arg.setContent(info.getMailContent());
					arg.setMailId(info.getId());
					arg.setMailFromLiegeId(info.getFromLiegeId());
					arg.setBusinessType(info.getBusinessType().shortValue());
					// Situation mails of business type 5 open the situation screen; all other
					// business types use the document screen.
					if(info.getBusinessType().shortValue() == 5)
					{
						Intent i = new Intent(this, DialogActivitySituation.class);
						i.putExtra("start_arguments", arg);
						startActivityForResult(i, ACTION_DOCUMENT);
					}
					else
					{
						Intent i = new Intent(this, DialogActivityDocument.class);
						i.putExtra("start_arguments", arg);
						startActivityForResult(i, ACTION_DOCUMENT);
					}
				}
			}
		}
	}
	
	/**
	 * Sends operate type 0 (mark read) for one mail in the current category; the reply is handled
	 * in the OperateSingleMailMessageResp branch.
	 */
	public void readMail(int id)
	{
		OperateSingleMailMessageReq req = new OperateSingleMailMessageReq();
		req.setId(id);
		req.setOperateSingleType((short)0);
		req.setMailType((short)currentMailType);
		sendAndWait(req);
	}
}
