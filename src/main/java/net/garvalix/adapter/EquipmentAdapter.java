/*
 * Shows the equipment list of a GeneralEquipmentResp as rows of activity_pick_equipment_item.
 * reloadMessage swaps in the answer's list and updates the loading and empty states. Each row
 * shows the face icon, the name, and two lines for wear rank and strengthen rank. getInstance
 * hands out one shared instance per class.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.equipment.vo.GeneralEquipmentResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

/**
 * The equipment a general can wear, as sent for the pick equipment screen.
 */
public class EquipmentAdapter extends RemoteListAdapter {
	static EquipmentAdapter instance;

	public static EquipmentAdapter getInstance() {
		if (instance == null)
			instance = new EquipmentAdapter(null, null);
		return instance;
	}

	public EquipmentAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		GeneralEquipmentResp resp = (GeneralEquipmentResp) message;
		if (resp != null) {
			data = resp.getEquipmentInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		View v;
		// A new row is inflated only when no view is recycled; a recycled one is refilled in
		// place.
		if (convertView == null)
			v = View.inflate(getContext(), R.layout.activity_pick_equipment_item, null);
		else
			v = convertView;
		ImageView icon = (ImageView) v.findViewById(R.id.icon);
		TextView name = (TextView) v.findViewById(R.id.equipment_name);
		TextView desc = (TextView) v.findViewById(R.id.equipment_desc);
		EquipmentInfo info = (EquipmentInfo) data.get(position);
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getEquipmentFace()));
		name.setText(info.getEquipmentName());
		// The two pairs are joined with <br> and parsed by Html.fromHtml into two lines.
		desc.setText(Html.fromHtml(TextUtils.itemPairRaw("佩戴等级", info.getEquipRank() + "级") + "<br>"
				+ TextUtils.itemPairRaw("强化等级", info.getEquipmentRank() + "级")));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "无可用装备";
	}
}
