/*
 * Shows corps ranked for the country, each row a freshly inflated TextView holding one HTML line
 * of one-based position, corps name, head and achievement value. The row whose corps id equals
 * MenuActivityJuntuan.LEGION_ID, read at construction, is styled through
 * TextUtils.demonstrateItself instead of plain Html.fromHtml.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.country.vo.CorpsSortMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsListInfo;

import net.garvalix.activities.MenuActivityJuntuan;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class LegionSortForCountryMessageAdapter extends RemoteListAdapter {
	static LegionSortForCountryMessageAdapter instance;

	public static LegionSortForCountryMessageAdapter getInstance() {
		if (instance == null)
			instance = new LegionSortForCountryMessageAdapter(null, null);
		return instance;
	}

	public LegionSortForCountryMessageAdapter(AbstractActivity c, Message msg) {
		setContext(c);
		setMessage(msg);
		// Captured once; the shared instance keeps the id read when it was first built.
		mLegionID = MenuActivityJuntuan.LEGION_ID;
	}

	@Override
	public void reloadMessage(Message msg) {
		changeLoadingStatus(msg);
		CorpsSortMessageResp resp = (CorpsSortMessageResp) msg;
		if (resp != null) {
			data = resp.getCorpsListInfoList();
			changeEmptyStatus(data);
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so the value set in the constructor is
	 * not reset by this 0.
	 */
	int mLegionID = 0;

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent, boolean forceRecreateView) {

		CorpsListInfo info = (CorpsListInfo) data.get(position);

		TextView  v=  (TextView) View.inflate(getContext(), R.layout.common_empty_text,null);
		StringBuffer sb = new StringBuffer();
		// Positions are shown one-based: position 0 starts with "1.".
		sb.append(position+1);
		sb.append(".");
		sb.append(info.getCorpsName());
		sb.append(TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;&nbsp;军团长",info.getHeadLiegeName()));
        sb.append(TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;&nbsp;战功", info.getAchieve()
						.toString()));
		if(mLegionID==info.getCorpsId()){
			v.setText(TextUtils.demonstrateItself(sb.toString()));
		}else{
			v.setText(Html.fromHtml(sb.toString()));
		}
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}

}
