/*
 * Shows a list of military situation entries from a server response and keeps their timers
 * current. reloadMessage stores the response list in data and records mStartMark, the moment the
 * data arrived; getNonEmptyView and the tick listener both take the whole seconds elapsed since
 * that mark and adjust each entry's leftTime by them. Each onTick call refreshes the list and
 * sends an end request for any entry with action status 2 whose remaining time has reached zero.
 * Both paths read mStartMark, so reloadMessage has to have run with a non-null response before
 * rows are built or ticks arrive.
 */
package net.garvalix.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.fight.po.MilitarySituationInfo;
import com.garvalix.common.fight.vo.MilitarySituationEndMessageReq;
import com.garvalix.common.fight.vo.MilitarySituationListMessageResp;
import com.garvalix.common.message.Message;

import java.util.Date;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

/**
 * 军情表
 *
 */

public class WarSituationListAdapter extends RemoteListAdapter {
	// 战斗持续的时间或者是倒计时
	private int time = 0;
	/**
	 * Created in the constructor; setOnTickListener can replace it, and getOnTickListener hands
	 * out whichever is current.
	 */
	private OnTickListener mOnTickListener = null;
	// 返回数据的时间
	private Date mStartMark;
	
	public WarSituationListAdapter(AbstractActivity context, Message msg) {
		setContext(context);
		setMessage(msg);
		
		// The check runs for every entry on every tick, so an expired entry qualifies again on
		// each tick until a reload replaces data.
		mOnTickListener = new OnTickListener() {
			@Override
			public void onTick(AbstractActivity activity) {
				//通知数据修改
				notifyDataSetChanged();
				
				for(Object obj : data){
					MilitarySituationInfo info = (MilitarySituationInfo)obj;
					
					// The cast applies to the millisecond difference, then integer division drops
					// the remainder: 2999 ms gives 2 s. Example: leftTime 30 with 45 s elapsed
					// gives time = -15, so the end request is sent.
					int diffsec = (int) (new Date().getTime() - mStartMark.getTime()) / 1000;
					//如果action_status =2 ，则显示剩余时间，现在剩余时间=返回的时间（left_time）- 当前时间 
					time = (int) (info.getLeftTime() - diffsec);
					//战斗结束发送协议
					if(info.getActionStatus().shortValue() == 2
							&& time <= 0 ){				
						Log.i("tan", "军情结束请求发送");
						MilitarySituationEndMessageReq request = new MilitarySituationEndMessageReq();
						request.setSituationId(info.getId());
						// Uses the activity passed into onTick, not the adapter's context.
						activity.sendAndWait(request);
					}
				}
			}
		};
	}
	
	public OnTickListener getOnTickListener() {
		return mOnTickListener;
	}

	public void setOnTickListener(OnTickListener mOnTickListener) {
		this.mOnTickListener = mOnTickListener;
	}
	

	
	public interface OnTickListener {
		/**
		 * 实时处理计时功能.
		 * @param act  活动对象
		 */
        public void onTick(AbstractActivity act);
    }
	
	static WarSituationListAdapter instance = null;
	
	/**
	 * Created on first call with a null context and message; every later call returns that same
	 * object.
	 */
	public static WarSituationListAdapter getInstance(){
		if (instance == null){
			instance = new WarSituationListAdapter(null, null);
		}
		return instance;
	}
	
	/**
	 * These view fields are reassigned on every getNonEmptyView call and only refer to the row
	 * bound last.
	 */
	TextView title;
	TextView content;
	TextView contentOther;
	LinearLayout itemView;
		
	@Override
	public void reloadMessage(Message message) {
		// Loading status is updated before the cast; a null message leaves data and mStartMark
		// unchanged.
		changeLoadingStatus(message);
		MilitarySituationListMessageResp m = (MilitarySituationListMessageResp) message;
		if (m != null) {
			// 将军情列表保存(data)
			data = m.getMilitarySituationInfoList();
			changeEmptyStatus(data);
			
			// Taken after the list is stored, so elapsed time for every entry is counted from when
			// this response was applied.
			mStartMark = new Date();
		}
	}
	
	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isLoading) {
		// Reuses the recycled row when one is given, otherwise inflates a new one.
		if (convertView == null) {
			   itemView = (LinearLayout) View.inflate(this.getContext(),
					R.layout.activity_war_situation_view_item, null);
		} else {
			itemView = (LinearLayout) convertView;
		}
		title = (TextView) itemView.findViewById(R.id.war_situation_title);
		content = (TextView) itemView.findViewById(R.id.war_situation_content);
		contentOther = (TextView) itemView
				.findViewById(R.id.war_situation_content_other);
		MilitarySituationInfo info = (MilitarySituationInfo) data.get(position);
		title.setText(info.getContent());
		//如果状态为5，显示为军队等待中
		if(info.getStatus().shortValue() == 5){
			contentOther.setText("军队等待中");
		//如果状态为action_status =0(没有战斗事件)，显示“点击进入战斗”
		}else if(info.getActionStatus().shortValue() == 0){	
			contentOther.setText("点击进入战斗");
		//如果action_status =1，则显示为持续时间，现在持续时间=返回的时间（left_time）+ 当前时间 
		}else if(info.getActionStatus().shortValue() == 1){
			// Action status 1 counts up: leftTime 100 with 20 s elapsed shows a duration of 120 s.
			int diffsec = (int) (new Date().getTime() - mStartMark.getTime()) / 1000;
			time = (int) (info.getLeftTime() + diffsec);
			contentOther.setText("持续时间："+TextUtils.secToString(time));
		}
		//如果action_status =2 ，则显示剩余时间，现在剩余时间=返回的时间（left_time）- 当前时间 
		else if(info.getActionStatus().shortValue() == 2){
			// Action status 2 counts down: leftTime 100 with 20 s elapsed shows 80 s remaining.
			int diffsec = (int) (new Date().getTime() - mStartMark.getTime()) / 1000;
			time = (int) (info.getLeftTime() - diffsec);
			contentOther.setText("剩余时间："+TextUtils.secToString(time));			
		}
		return itemView;
	}

	@Override
	protected String getEmpytString() {
		// 没有军情时显示的文字
		return "暂时没有军情";
	}

	
}
