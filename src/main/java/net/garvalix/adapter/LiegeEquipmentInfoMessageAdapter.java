package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.LiegeEquipmentInfo;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

/**
 * Shows the lord's equipment, with a quality-ranked icon background and HTML text.
 */
public class LiegeEquipmentInfoMessageAdapter extends RemoteListAdapter {

	static LiegeEquipmentInfoMessageAdapter instance;

	public static LiegeEquipmentInfoMessageAdapter getInstance() {
		if (null == instance) {
			instance = new LiegeEquipmentInfoMessageAdapter(null, null);
		}
		return instance;
	}

	/**
	 * Unlike the sibling adapters, this constructor loads the message at once through
	 * reloadMessage.
	 */
	public LiegeEquipmentInfoMessageAdapter(AbstractActivity context,
			LiegeEquipmentInfoMessageResp message) {
		super();
		setContext(context);
		reloadMessage(message);
	}

	@Override
	public void reloadMessage(Message message) {
		// The loading status is updated even when the message is null; the data only changes for a
		// non-null response.
		changeLoadingStatus(message);
		LiegeEquipmentInfoMessageResp m = (LiegeEquipmentInfoMessageResp) message;

		if (m != null) {
			data = m.getLiegeEquipmentInfos();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parentView, boolean biggerThanZero) {
		View view = null;
		// Recycled rows are reused, so every field below must be set on each call to avoid stale
		// content.
		if (null != convertView) {
			view = convertView;
		} else {
			view = View.inflate(getContext(), R.layout.common_bag_cell, null);
		}
		TextView desc = (TextView) view.findViewById(R.id.bagpropdesc);
		ImageView icon = (ImageView) view.findViewById(R.id.bagpropicon);

		LiegeEquipmentInfo info = (LiegeEquipmentInfo) data.get(position);

		icon.setImageResource(getContext().getIconDrawableByCode(
				info.getEquipment_face()));
		icon.setBackgroundResource(getRankBg(info.getQuality_rank()));
		StringBuffer text = new StringBuffer();
		// The name and level are coloured by quality rank, then a line break follows.
		text.append(TextUtils.setEquipmentNameColorToString(info
				.getEquipment_name()
				+ "&nbsp;"
				+ info.getLiege_equipment_rank()
				+ "级", info.getQuality_rank())
				+ "<br>");
		text.append(info.getAdd_num() + "<br>");
		text.append(TextUtils.setAttributeTextColorToString("强化"
				+ info.getEquipment_rank() + "级", "+"
				+ info.getEquipment_rank_add()));
		desc.setText(Html.fromHtml(text.toString()));
		return view;
	}

	/**
	 * Quality 1 to 3 maps to bg_02 to bg_04; any other value, including 0 or a negative, falls
	 * back to bg_01.
	 */
	private int getRankBg(int qualityRank) {
		if (qualityRank == 1)
			return R.drawable.bg_02;
		else if (qualityRank == 2)
			return R.drawable.bg_03;
		else if (qualityRank == 3)
			return R.drawable.bg_04;
		else
			return R.drawable.bg_01;
	}

	@Override
	protected String getEmpytString() {
		return "没有装备列表信息";
	}

}
