/*
 * Lists daily activity tasks as three-column rank rows, and a type code given at construction
 * chooses what the columns hold. getView either relays out a recycled RankListItemView or builds a
 * new one, then gives the selected row a different background. setSelectItem moves that selection
 * and refreshes the list.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvalix.common.task.po.DayActiveTaskInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.dangle.R;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

public class MeirihuodongAdapter extends BaseAdapter {

	Context mContext;
	/**
	 * Holds the last row built or relaid out, and getView returns it after setting its background.
	 */
	RankListItemView view;
	List<DayActiveTaskInfo> mList = new ArrayList<DayActiveTaskInfo>();
	/**
	 * -1 means no row is selected, since positions start at 0.
	 */
	private int selectItem = -1;
	/**
	 * Type 7 shows name, date and a done or not-done status, while type 8 shows name, date and the
	 * task requirement.
	 */
	int mType;

	public MeirihuodongAdapter(Context context,int type,List<DayActiveTaskInfo> list) {
		mList = list;
		mContext = context;
		mType=type;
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

		DayActiveTaskInfo info = mList.get(position);
        
		
		// A recycled row is reused only if it is a RankListItemView; otherwise a new one is built
		// with the same three columns.
		if (convertView != null && convertView instanceof RankListItemView) {
			String exceptionPercentDesc = "完成";
			// Status 1 maps to 未完成, and any other status to 完成.
			if(mType==7){
				if (info.getTaskStatus().shortValue() == 1) {
	
					exceptionPercentDesc = "未完成";
				}
				view = (RankListItemView) convertView;
				view.reLayout(true, new RankItem(info.getTaskName(), 1),
						new RankItem(info.getDate(), 1),
						new RankItem(exceptionPercentDesc, 1));
			}else if(mType==8){
			
				view = (RankListItemView) convertView;
				view.reLayout(true, new RankItem(info.getTaskName(), 1),
						new RankItem(info.getDate(), 1),
						new RankItem(info.getTaskRequire(), 1));
			}
			
			

		} else {
			
			if(mType==7){
				String exceptionPercentDesc = "完成";
				if (info.getTaskStatus().shortValue() == 1) {
	
					exceptionPercentDesc = "未完成";
				}
				
				view = new RankListItemView(mContext, true, -1,
						new RankItem(info.getTaskName(), 1),
						new RankItem(info.getDate(), 1),
						new RankItem(exceptionPercentDesc, 1));
			}else if(mType==8){
				
				view = new RankListItemView(mContext, true, -1,
						new RankItem(info.getTaskName(), 1),
						new RankItem(info.getDate(), 1),
						new RankItem(info.getTaskRequire(), 1));
			}
			
		}
		// Every call sets a background, so a recycled row that was once selected loses its
		// selected look.
		if (position == selectItem) {
			view.setBackgroundResource(R.drawable.bag_down_bg);
		} else {
			view.setBackgroundResource(R.drawable.bag_bg);
		}
		return view;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
		notifyDataSetChanged();
	}
}
