/*
 * Shows the list of corps applications as one-line text rows. reloadMessage copies the member list
 * from a check-list response into data. getNonEmptyView inflates a row for each position and
 * writes a numbered entry with the name, rank and official post.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvalix.common.country.vo.CorpsCheckListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsMembersInfo;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

/**
 * <p>Title: 申请管理ListAdapter</p>
 */
public class ApplyForManagementAdapter extends RemoteListAdapter{
	static ApplyForManagementAdapter instance;

	public static ApplyForManagementAdapter getInstance() {
		// Lazily creates one shared instance with a null activity and message; later calls return
		// the same object.
		if (instance == null)
			instance = new ApplyForManagementAdapter(null, null);
		return instance;
	}

	public ApplyForManagementAdapter(AbstractActivity c, Message msg) {
		setContext(c);
		setMessage(msg);
	}

	@Override
	public void reloadMessage(Message msg) {
		// This runs before the null check, so a null message still updates the loading state.
		changeLoadingStatus(msg);
		CorpsCheckListMessageResp resp = (CorpsCheckListMessageResp) msg;
		if (resp != null) {
			data = resp.getCorpsMembersInfoList();
			changeEmptyStatus(data);// 判断是否为空
		}
	}

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		RelativeLayout layout = (RelativeLayout) View.inflate(
				getContext(),
				R.layout.common_empty_text_with_view, null);
		// A new row is inflated on every call; the recycled view argument is not reused.
		RelativeLayout v = (RelativeLayout) View.inflate(
				getContext(),
				R.layout.common_empty_text_with_view, null);
		TextView textView = (TextView) v.findViewById(R.id.text);
		
		CorpsMembersInfo info = (CorpsMembersInfo) data.get(position);
		
		StringBuffer sb = new StringBuffer();	
	    // Numbering is one-based from the list position. Entry 0 shows as "1." followed by
	    // "name(rank级)", then the official post after spaces and a tab.
	    sb.append(position+1);
		sb.append(".");
		sb.append(info.getLiegeName()+"("+info.getRank()+"级)");
		sb.append("    \t国家官职:"+info.getOfficial());
		textView.setText(sb.toString());
		
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "列表为空";
	}
}
