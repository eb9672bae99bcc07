package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.country.po.LiegeStatusInfo;
import com.garvalix.common.country.vo.LiegeStatusMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.view.CountDownTimeView;

/**
 * Shows status effects as countdown rows.
 */
public class LiegeStatusMessageAdapter extends RemoteListAdapter {

	static LiegeStatusMessageAdapter instance;

	public static LiegeStatusMessageAdapter getInstance() {
		if (null == instance) {
			instance = new LiegeStatusMessageAdapter(null, null);
		}
		return instance;
	}

	public LiegeStatusMessageAdapter(AbstractActivity context, Message message) {
		super();
		setContext(context);
		setMessage(message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		LiegeStatusMessageResp m = (LiegeStatusMessageResp) message;
		if (m != null) {
			data = m.getLiegeStatusInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parentView, boolean biggerThanZero) {
		LiegeStatusInfo info = (LiegeStatusInfo) data.get(position);

		CountDownTimeView view = null;
		// A recycled CountDownTimeView is updated in place; any other view type is replaced with a
		// new instance.
		if (convertView instanceof CountDownTimeView) {
			view = (CountDownTimeView) convertView;
			view.updataData(info.getStatusItemName(), info.getEffectNum(),
					info.getEndTimeSecond());
		} else {
			view = new CountDownTimeView(getContext(),
					info.getStatusItemName(), info.getEffectNum(),
					info.getEndTimeSecond());
		}
		return view;
	}

	@Override
	protected String getEmpytString() {
		return "没有状态数据";
	}

}
