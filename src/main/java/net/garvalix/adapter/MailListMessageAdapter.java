package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.mail.po.MailInfo;
import com.garvalix.common.mail.vo.MailListMessageResp;
import com.garvalix.common.message.Message;

import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

/**
 * Mail list with read/unread icons; the list can also be replaced directly through setData.
 */
public class MailListMessageAdapter extends RemoteListAdapter {

	static MailListMessageAdapter singleton;
	
	public static MailListMessageAdapter getInstance(){
		if(null == singleton){
			singleton = new MailListMessageAdapter(null,null);
		}
		return singleton;
	}
	
	public MailListMessageAdapter(AbstractActivity context, MailListMessageResp resp) {
		setContext(context);
		// Loads the response immediately; the getInstance path passes null, so only the loading
		// status changes.
		reloadMessage(resp);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		MailListMessageResp m = (MailListMessageResp) message;
		if(null != m){
			data = m.getMailInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parentView, boolean biggerThanZero) {
		View view = null;
		if(null != convertView){
			view = convertView;
		}else{
			view = View.inflate(getContext(), R.layout.activity_mail_item, null);
		}
		View status = (View) view.findViewById(R.id.mail_status_icon);
		TextView sendTime = (TextView) view.findViewById(R.id.mail_sendtime);
		TextView title = (TextView) view.findViewById(R.id.mail_title);
		MailInfo mailInfo = (MailInfo) data.get(position);
		// Read flags other than 0 or 1 leave the background unchanged, which can keep a stale icon
		// on a recycled row.
		if(mailInfo.getReadFlag() == 0){
			//未读邮件
			status.setBackgroundResource(R.drawable.mail_unread);
		}else if(mailInfo.getReadFlag() == 1){
			//已读邮件
			status.setBackgroundResource(R.drawable.mail_read);
		}
		sendTime.setText(mailInfo.getSendTime());
		title.setText(mailInfo.getMailTitle()+((MailInfo)data.get(position)).getNotReadString());
		return view;
	}

	@Override
	protected String getEmpytString() {
		return "无邮件";
	}
	/**
	 * Replaces the data without calling changeEmptyStatus or notifying the list.
	 */
	public void setData(List<MailInfo> data){
		this.data = data;
	}

}
