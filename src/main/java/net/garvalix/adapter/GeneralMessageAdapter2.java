/*
 * Lists generals from a GeneralMessageResp as GeneralListItemView rows. reloadMessage stores the
 * GeneralInfo list and updates the loading and empty states. Each row fills in the name, rank,
 * soldier line and a one-character fight status. It reads the same answer type as
 * GeneralMessageAdapter but draws a different row.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.vo.GeneralMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.GeneralListItemView;

/**
 * The general list on the left of the generals screen (single choice).
 */
public class GeneralMessageAdapter2 extends RemoteListAdapter {
	static GeneralMessageAdapter2 instance;

	public static GeneralMessageAdapter2 getInstance() {
		if (instance == null)
			instance = new GeneralMessageAdapter2(null, null);
		return instance;
	}

	public GeneralMessageAdapter2(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		GeneralMessageResp resp = (GeneralMessageResp) message;
		if (resp != null) {
			data = resp.getGeneralInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		View view = convertView;
		// Any recycled view is reused as it is, without a cast, and its parts are looked up by id.
		if (view == null)
			view = new GeneralListItemView(getContext());
		TextView name = (TextView) view.findViewById(R.id.general_name);
		TextView info = (TextView) view.findViewById(R.id.general_info);
		TextView rank = (TextView) view.findViewById(R.id.general_rank);
		TextView status = (TextView) view.findViewById(R.id.general_status);
		GeneralInfo gen = (GeneralInfo) data.get(position);
		name.setText(gen.getName());
		rank.setText(gen.getRank() + "级");
		// A missing soldier or the marker text (无配兵) both show 无配兵 with no army count. Otherwise
		// the soldier name is paired with army over limit, such as 300/500.
		if (gen.getSoldier() == null || gen.getSoldier().equals("(无配兵)")) {
			info.setText(Html.fromHtml("无配兵"));
		} else {
			info.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString(gen.getSoldier(),
					gen.getArmyNum() + "/" + gen.getArmyLimit())));
		}
		// Status labels indexed by fight status 0 to 6.
		String[] texts = "闲|征|战|驻|炼|俘|售".split("\\|");
		// shortValue turns the boxed status into the index; status 2, for example, shows 战.
		status.setText(texts[gen.getFightStatus().shortValue()]);
		return view;
	}

	@Override
	protected String getEmpytString() {
		return "无将领";
	}
}
