/*
 * Lists generals from a GeneralMessageResp in common_info_box_smaller rows. reloadMessage stores
 * the GeneralInfo list and updates the loading and empty states. Each row shows the face, a title
 * of name, rank and soldier type, and an army line from army. FirstBzzsAdapter, and through it
 * FirstTxwsAdapter, extend this class and override army and the answer type.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.vo.GeneralMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;

/**
 * The generals of the current manor, on the manor info screen.
 */
public class GeneralMessageAdapter extends RemoteListAdapter {
	/**
	 * Shared through getInstance; subclasses declare their own field so they get their own
	 * instance.
	 */
	static GeneralMessageAdapter instance;

	public static GeneralMessageAdapter getInstance() {
		if (instance == null)
			instance = new GeneralMessageAdapter(null, null);
		return instance;
	}

	public GeneralMessageAdapter(AbstractActivity context, Message message) {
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
				+ TextUtils.setAttributeTextColorToString("兵力", army(gen))));
		return v;
	}

	/**
	 * Army now over army limit; for example, 300 and 500 give "300/500".
	 */
	protected String army(GeneralInfo gen) {
		return gen.getArmyNum() + "/" + gen.getArmyLimit();
	}

	@Override
	protected String getEmpytString() {
		return "无将领";
	}
}
