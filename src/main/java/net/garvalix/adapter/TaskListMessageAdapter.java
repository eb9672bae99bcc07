/*
 * Shows tasks from a task list response as text rows: the task name with a status tag, then its
 * requirement. The constructor sets the context and immediately runs reloadMessage on the given
 * response, so data is filled before the first row is drawn. If a row's text cannot be built, the
 * row shows a loading message instead of failing.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.task.po.TaskInfo;
import com.garvalix.common.task.vo.TaskListMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class TaskListMessageAdapter extends RemoteListAdapter {
	static TaskListMessageAdapter instance;

	public static TaskListMessageAdapter getInstance(){
		if(instance == null)
			instance = new TaskListMessageAdapter(null,null);
		return instance;
	}

	public TaskListMessageAdapter(AbstractActivity activity,TaskListMessageResp rep) {
		setContext(activity);
		reloadMessage(rep);
	}
	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		TaskListMessageResp msg = (TaskListMessageResp) message;
		if(null != msg)
		{
			data = msg.getTaskInfoList();
			changeEmptyStatus(data);
		}
	}
	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean notrecreated) {
		View last_y;
		if(convertView == null){
			last_y = View.inflate(getContext(), R.layout.common_text_item, null);
		}else
			last_y = convertView;
		TextView tv=(TextView) last_y.findViewById(R.id.info_item_text);
		TaskInfo info = (TaskInfo) data.get(position);
		StringBuffer sb = new StringBuffer();
		try {
			String status = "";
			// Status 0 appends the completed tag and 1 the not-completed tag; any other value
			// leaves the name without a tag.
			if(info.getTaskStatus()==0){
				status = "（已完成）";
			}
			else if(info.getTaskStatus()==1){
				status = "（未完成）";
			}
			sb.append(info.getTaskName()+status+ "<br>");
			sb.append(TextUtils.setAttributeTextColorToString("任务目标",info.getTaskRequire()));
			tv=(TextView) last_y.findViewById(R.id.info_item_text);
			tv.setText(Html.fromHtml(sb.toString()));

		} catch (Exception e) {
			// Any exception while reading the task or formatting its text, such as a null field,
			// leaves the row showing the loading text.
			tv.setText("加载中...");
			e.printStackTrace();
		}

		TextView tv2=(TextView) last_y.findViewById(R.id.info_item_text);
		// Padding is set again on every bind, so recycled rows keep the same spacing.
		tv2.setPadding(5, 10, 10, 5);
		 
		return last_y;
	}
	@Override
	protected String getEmpytString() {
		return "当前无可接的任务";
	}

}
