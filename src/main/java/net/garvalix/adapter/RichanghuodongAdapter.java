/*
 * Plain list adapter over a TaskInfo list that shows each task's name and a completion label in a
 * RankListItemView and highlights one selected row. A recycled RankListItemView is reused through
 * reLayout; any other convertView leads to a fresh row.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvalix.common.task.po.TaskInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.dangle.R;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

public class RichanghuodongAdapter extends BaseAdapter {

	List<TaskInfo> mList = new ArrayList();
	Context mContext;
	int mType;
	private int selectItem = -1;
	/**
	 * Holds the row most recently returned by getView.
	 */
	RankListItemView view;
	public RichanghuodongAdapter(Context context, int type, 
			List<TaskInfo> list) {
		mList = list;
		mContext = context;
		mType = type;
	}
	

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskInfo ti = mList.get(position);
		// Status 1 yields the first label and any other status yields the second, so this initial
		// value is always overwritten.
		String story = "未完成";
		if(ti.getTaskStatus()==1)
			story = "未完成";
		else
			story = "完成";

		if (convertView != null && convertView instanceof RankListItemView ) {
			view = (RankListItemView) convertView;
			view.reLayout(true,
					 new RankItem(ti.getTaskName(), 1),
					 new RankItem("", 1),
					 new RankItem(story, 1));
		} else {
			view = new RankListItemView(mContext, true, -1,
					new RankItem(ti.getTaskName(), 1),
					new RankItem("", 1),
					new RankItem(story, 1));
		}
		// Every row gets a background here, so a recycled row that was highlighted earlier goes
		// back to the normal background.
		if (position == selectItem) {
			view.setBackgroundResource(R.drawable.bag_down_bg);
		}else {
			view.setBackgroundResource(R.drawable.bag_bg);
		}
		return view;
	}
	
	/**
	 * -1, the initial value, matches no position, so no row is highlighted; the notify redraws
	 * rows with the new selection.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
		notifyDataSetChanged();
	}

}
