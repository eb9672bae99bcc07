/*
 * Shows the details of one captive general as a list of labelled text lines. reloadMessage keeps
 * the response in mMsg. buildData flattens the response's fields into eleven strings in data, one
 * per row. getNonEmptyView places each string in a reused or newly inflated text row.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.CaptiveDetailMessageResp;

import java.util.ArrayList;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelGeneral;

public class CaptiveGeneralDetailAdapter extends IntouchableRemoteListAdapter {
	static CaptiveGeneralDetailAdapter instance;

	public static CaptiveGeneralDetailAdapter getInstance() {
		if (instance == null)
			instance = new CaptiveGeneralDetailAdapter(null, null);
		return instance;
	}

	public CaptiveGeneralDetailAdapter(AbstractActivity context,
			CaptiveDetailMessageResp resp) {

		setContext(context);
		reloadMessage(resp);
	}

	/**
	 * Clears the rows and the loading flag directly, without going through a message.
	 */
	public void empty() {
		mIsLoading = false;
		data.clear();
	}

	CaptiveDetailMessageResp mMsg;

	/**
	 * Replaces data with a new list rather than clearing the old one, so each reload starts from
	 * exactly these eleven lines in this fixed order. The soldier type code is turned into a name
	 * through ModelGeneral.getType.
	 */
	private void buildData(CaptiveDetailMessageResp mInfo) {
		data = new ArrayList<Object>();
		data.add("所属君主:" + mInfo.getLiegeName());
		data.add("兵种:" + ModelGeneral.getType(mInfo.getSoldierType().shortValue()));
		data.add("成长值:" + mInfo.getGrow());
		data.add("突围值:" + mInfo.getBreakout());
		data.add("武力值:" + mInfo.getPower());
		data.add("智力值:" + mInfo.getIntellect());
		data.add("统御值:" + mInfo.getCapacity());
		data.add("忠诚度:" + mInfo.getLoyalty());
		data.add("可分配点数:" + mInfo.getAssignableMark());
		data.add("攻击:" + mInfo.getAttack());
		data.add("防御:" + mInfo.getDefence());
	}

	@Override
	public void reloadMessage(Message msg) {
		changeLoadingStatus(msg);

		// mMsg keeps the last response passed in, including null.
		mMsg = (CaptiveDetailMessageResp) msg;
		if (msg != null) {
			buildData(mMsg);
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		View v;
		if (view == null)
			v = View.inflate(getContext(), R.layout.common_text_item, null);
		else
			v = view;
		TextView tv = (TextView) v.findViewById(R.id.info_item_text);
		// Every entry built by buildData is a String, so this cast holds for any position.
		tv.setText((String) data.get(position));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "无将领详情";
	}


}
