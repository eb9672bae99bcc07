/*
 * Lists the soldier-making queue but leaves out its first entry. The count is one less than the
 * list size, and every position is shifted by one when an entry is read. Each row shows the queue
 * type, the soldier name and count, and an icon resolved from the soldier id.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvalix.common.po.QueueMakeSoldierInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelSoldier;

public class SoldierMakeQueueAdapter extends BaseAdapter {

	AbstractActivity mContext;
	List<QueueMakeSoldierInfo> data;

	public SoldierMakeQueueAdapter(AbstractActivity c, List<QueueMakeSoldierInfo> data) {
		mContext = c;
		// A null list becomes an empty list so that getCount and getData always have a list to
		// work with.
		if(data==null){
			this.data=new ArrayList<QueueMakeSoldierInfo>();
		}else{
			this.data=data;
		}
	}
	
	public List<QueueMakeSoldierInfo> getData(){
		return data;
	}

	// the first queue entry is not listed
	public int getCount() {
		// Sizes 0 and 1 both give 0 rows. A size of 4 gives 3 rows, with positions 0 to 2 mapped
		// to entries 1 to 3.
		if (data.size() == 0 || data.size() == 1) return 0;
		return data.size()-1;
	}

	public Object getItem(int position) {
		return data.get(position + 1);
	}

	public long getItemId(int position) {
		// The row id is the queue id of the shifted entry.
		return data.get(position + 1).getQueueId().intValue();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View item;
		if (convertView == null) {
			item = View.inflate(mContext,
					R.layout.common_text_item_with_arrow_and_icon, null);
		} else {
			item = convertView;
		}
		TextView tv = (TextView) item.findViewById(R.id.info_item_text);
		View icon = item.findViewById(R.id.icon);
		QueueMakeSoldierInfo event = (QueueMakeSoldierInfo) data
				.get(position + 1);
		// A queue type other than 0 or 1 leaves the type empty, so the text starts with the
		// soldier label.
		String type = "";
		if (event.getQueueType().shortValue() == 0) {// 招兵
			type = "招募";
		} else if (event.getQueueType().shortValue() == 1) {// 升级
			type = "升级";
		} 
		// Maps the soldier id to a face id, which the activity turns into an icon resource.
		int faceId=ModelSoldier.getSoldierFaceIdByType(event.getSoldierId());
	    icon.setBackgroundResource(mContext.getIconDrawableByCode(faceId));
		tv.setText(Html.fromHtml(type + TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;兵种", 
				ModelSoldier.getSoldierName(event.getSoldierId().intValue()))
				+ TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;数量", event.getMakeSoldierNum() + "")));
		return item;
	}

}
