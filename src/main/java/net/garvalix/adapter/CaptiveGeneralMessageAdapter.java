/*
 * Lists captive generals, each row showing a name, a level, and growth and loyalty values.
 * reloadMessage takes the captive list from the response into data. getNonEmptyView reuses the
 * passed-in CaptiveListItemView or creates one, then fills its three text views from the entry at
 * that position.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.CaptiveGeneralInfo;
import com.garvalix.common.vo.CaptiveGeneralMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.CaptiveListItemView;

public class CaptiveGeneralMessageAdapter extends RemoteListAdapter {
	static CaptiveGeneralMessageAdapter singleton;

	public CaptiveGeneralMessageAdapter(AbstractActivity context,
			CaptiveGeneralMessageResp resp) {
		setContext(context);
		reloadMessage(resp);
	}

	/**
	 * Lazily builds one shared instance. Its constructor calls reloadMessage with null, so only
	 * the loading state is set.
	 */
	public static CaptiveGeneralMessageAdapter getInstance() {
		if (singleton == null) {
			singleton = new CaptiveGeneralMessageAdapter(null, null);
		}
		return singleton;
	}

	@Override
	public void reloadMessage(final Message msg) {
		changeLoadingStatus(msg);

		CaptiveGeneralMessageResp resp = (CaptiveGeneralMessageResp) msg;

		if (resp != null) {
			data = resp.getCaptiveGeneralInfoList();
			changeEmptyStatus(data);// 判断是否为空
		}
	}

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		CaptiveListItemView v;
		if (view == null)
			v = new CaptiveListItemView(getContext());
		else
			v = (CaptiveListItemView) view;
		TextView text1 = (TextView) v.findViewById(R.id.text1);
		TextView text2 = (TextView) v.findViewById(R.id.text2);
		TextView text3 = (TextView) v.findViewById(R.id.text3);
		CaptiveGeneralInfo info = (CaptiveGeneralInfo) data.get(position);
		// Concatenating with "" turns a null name into the text "null" rather than throwing.
		text1.setText("" + info.getName());
		text2.setText(info.getRank() + "级");
		// The two values share one line as HTML, and the &nbsp; entities put two non-breaking
		// spaces before the loyalty label.
		text3.setText(Html.fromHtml(
				TextUtils.setAttributeTextColorToString("成长",
				info.getGrow().toString())
				+ TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;忠诚",
				info.getLoyalty().toString())));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "无俘虏";
	}


}
