package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.fight.vo.CompeteGeneralListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;

/**
 * The general chosen for the 天下无双 contest (type 0 of the contest general list).
 */
public class FirstTxwsAdapter extends RemoteListAdapter {
	static FirstTxwsAdapter instance;

	public static FirstTxwsAdapter getInstance() {
		if (instance == null)
			instance = new FirstTxwsAdapter(null, null);
		return instance;
	}

	public FirstTxwsAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		CompeteGeneralListMessageResp resp = (CompeteGeneralListMessageResp) message;
		if (resp != null) {
			data = resp.getGeneralInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		View v;
		if (convertView == null)
			v = View.inflate(getContext(), R.layout.common_info_box_smaller, null);
		else
			v = convertView;
		ImageView icon = (ImageView) v.findViewById(R.id.icon);
		TextView tv = (TextView) v.findViewById(R.id.desc);
		GeneralInfo gen = (GeneralInfo) data.get(position);
		icon.setBackgroundResource(getContext().getIconDrawableByCode(gen.getGeneralFaceId()));
		tv.setText(Html.fromHtml(TextUtils.setTitieTextStyleToString(gen.getName() + "&nbsp;&nbsp;" + gen.getRank()
				+ "级 " + ModelGeneral.getType(gen.getSoldierType())) + "<br>"
				+ TextUtils.setAttributeTextColorToString("兵力", gen.getArmyNum() + "/" + gen.getArmyLimit())));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "未选择出战武将";
	}
}
