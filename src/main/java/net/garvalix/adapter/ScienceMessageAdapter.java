/*
 * Turns a science-list response into list rows, each showing an entry's name, icon and either its
 * rank or an upgrading marker. reloadMessage stores the response's list as data and updates the
 * inherited loading and empty states. getNonEmptyView then reads that data by position.
 * getInstance lazily creates one shared adapter with no activity and no message.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ScienceInfo;
import com.garvalix.common.vo.ScienceMessageResp;

import java.util.Comparator;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.view.CheckableListItemBase;

public class ScienceMessageAdapter extends RemoteListAdapter {
	/**
	 * Shared adapter that getInstance creates on first use by passing null for both the activity
	 * and the message.
	 */
	static ScienceMessageAdapter instance;
	private Comparator<ScienceInfo> comparator;
	public static ScienceMessageAdapter getInstance(){
		if(instance==null){
			instance=new ScienceMessageAdapter(null, null);
		}
		return instance;
	}
	public ScienceMessageAdapter(AbstractActivity c, ScienceMessageResp message) {
		setContext(c);
		reloadMessage(message);
		// Ordering by left time. When both values are above zero, the larger one sorts first:
		// compare(5,3) gives -1. Otherwise the smaller one sorts first: compare(0,3) gives -1.
		comparator=new Comparator<ScienceInfo>() {

			@Override
			public int compare(ScienceInfo lhs, ScienceInfo rhs) {
				if(lhs.getLeftTime().intValue()>0&&rhs.getLeftTime().intValue()>0){
					return lhs.getLeftTime().intValue()<=rhs.getLeftTime().intValue()?1:-1;
				}else{
					return lhs.getLeftTime().intValue()<=rhs.getLeftTime().intValue()?-1:1;
				}
			}
		};
	}

	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		// Casting a null message is legal in Java, so a null response reaches the check below and
		// leaves data as it was.
		ScienceMessageResp res = (ScienceMessageResp)message;
		if(message != null){
			this.data = res.getScienceInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean random) {
		CheckableListItemBase item;
		// A recycled convertView is assumed to be a CheckableListItemBase built by this method.
		if (convertView == null)
			item = new CheckableListItemBase(getContext(),
					R.layout.shuyuan_button);
		else
			item = (CheckableListItemBase) convertView;
		StringBuffer sb=new StringBuffer();
		ScienceInfo info = (ScienceInfo) data.get(position);
		// A busy type of 0 shows the rank plus the level suffix, so rank 3 gives "3级". Any other
		// value shows only the upgrading marker, with no rank.
		if(info.getBusyType().shortValue()==0){
		sb.append(info.getScienceRank());
		sb.append("级");}else{
			sb.append("(正在升级)");
			
		}
		((TextView) item.findViewById(R.id.info_item_text_shuyuan)).setText(
				info.getScience());
		((TextView) item.findViewById(R.id.info_item_text1_shuyuan)).setText(sb.toString()
				);
		((ImageView) item.findViewById(R.id.icon)).setBackgroundResource(getContext().getIconDrawableByCode(info.getScienceFaceId().shortValue()));
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "加载中...";
	}

}
