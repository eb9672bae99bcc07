package net.garvalix.adapter;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.country.po.InfoManorList;
import com.garvalix.common.country.vo.ManorCaptureMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.ManorCheckableItem;

/**
 * Lists manors that can be captured, with their hall level, owner and state.
 */
public class ManorCaptureMessageAdapter extends RemoteListAdapter {

	public static ManorCaptureMessageAdapter instance;

	public static ManorCaptureMessageAdapter getInstance() {
		if (null == instance) {
			instance = new ManorCaptureMessageAdapter(null, null);
		}
		return instance;
	}

	public ManorCaptureMessageAdapter(AbstractActivity context, Message message) {
		super();
		setContext(context);
		setMessage(message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		ManorCaptureMessageResp m = (ManorCaptureMessageResp) message;
		if (m != null) {
			data = m.getInfoManorLists();
			// Dereferences the list with no null check, so a null list throws.
			Log.i("tan", "data的大小：" + data.size());
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parentView, boolean biggerThanZero) {
		ManorCheckableItem item = null;
		if (null == convertView) {
			item = new ManorCheckableItem(getContext());
		} else {
			// Assumes every recycled view is a ManorCheckableItem; any other view type fails the
			// cast.
			item = (ManorCheckableItem) convertView;
		}
		View icon = (View) item.findViewById(R.id.icon);
		TextView text = (TextView) item.findViewById(R.id.desc);

		InfoManorList info = (InfoManorList) data.get(position);
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TextUtils.setTitieTextStyleToString(info
				.getManorName()
				+ "(大厅"
				+ info.getBuildingRank()
				+ "级)<br>"));
		stringBuffer.append(info.getLiegeName() + "(" + info.getLiegeRankId()
				+ "级)<br>");
		// Flag 0 shows "免战" and any other value shows "正常".
		stringBuffer.append("状态:"
				+ (info.getNofightFlag() == 0 ? "免战" : "正常"));

		text.setText(Html.fromHtml(stringBuffer.toString()));
		icon.setBackgroundResource(getContext().getIconDrawableByCode(
				info.getFaceId()));
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "没有封地信息";
	}

}
