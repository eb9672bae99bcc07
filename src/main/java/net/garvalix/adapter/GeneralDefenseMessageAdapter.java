/*
 * Lists garrisoned generals from a GeneralDefenseMessageResp in common_info_box_smaller rows.
 * reloadMessage stores the ManorDefenseInfo list and updates the loading and empty states. Each
 * row shows the face icon, a title of name, rank and soldier type, and the soldier count. The rows
 * match GeneralMessageAdapter's layout but read a different answer and show soldiers instead of
 * army over limit.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorDefenseInfo;
import com.garvalix.common.vo.GeneralDefenseMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;

/**
 * The generals garrisoned in the current manor, on the manor info screen.
 */
public class GeneralDefenseMessageAdapter extends RemoteListAdapter {
	static GeneralDefenseMessageAdapter instance;

	public static GeneralDefenseMessageAdapter getInstance() {
		if (instance == null)
			instance = new GeneralDefenseMessageAdapter(null, null);
		return instance;
	}

	public GeneralDefenseMessageAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		GeneralDefenseMessageResp resp = (GeneralDefenseMessageResp) message;
		if (resp != null) {
			data = resp.getManorDefenseInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		View v;
		// Inflates a row only when nothing is recycled.
		if (convertView == null)
			v = View.inflate(getContext(), R.layout.common_info_box_smaller, null);
		else
			v = convertView;
		ImageView icon = (ImageView) v.findViewById(R.id.icon);
		TextView tv = (TextView) v.findViewById(R.id.desc);
		ManorDefenseInfo info = (ManorDefenseInfo) data.get(position);
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getGeneralFaceId()));
		// The two &nbsp; keep two visible spaces between name and rank, since Html.fromHtml folds
		// plain spaces into one. ModelGeneral.getType turns the soldier type into its text.
		tv.setText(Html.fromHtml(TextUtils.setTitieTextStyleToString(info.getName() + "&nbsp;&nbsp;" + info.getRank()
				+ "级 " + ModelGeneral.getType(info.getSoldierType())) + "<br>"
				+ TextUtils.setAttributeTextColorToString("士兵", "" + info.getSoldierNum())));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "无驻防将领";
	}
}
