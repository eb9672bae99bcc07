/*
 * Shows the lieges of a CrossServiceCorpsFightMessageResp. reloadMessage stores the answer's info
 * list and updates the loading and empty states. Each row is a FightCorpsLiegeItemView with the
 * liege face, the name styled as a title, and the soldier count. FightCorpsMessageSelLiegeAdapter
 * reuses this row and data handling, changing only the item ids and the empty text.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.fight.po.CrossServiceCorpsFightInfo;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.FightCorpsLiegeItemView;

/**
 * Lieges already sent to the cross-server corps battle, shown on the war screen.
 */
public class FightCorpsMessageLiegeAdapter extends RemoteListAdapter {
	static FightCorpsMessageLiegeAdapter instance;

	public static FightCorpsMessageLiegeAdapter getInstance() {
		if (instance == null)
			instance = new FightCorpsMessageLiegeAdapter(null, null);
		return instance;
	}

	public FightCorpsMessageLiegeAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		CrossServiceCorpsFightMessageResp resp = (CrossServiceCorpsFightMessageResp) message;
		if (resp != null) {
			data = resp.getInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		// Recycled views are cast back to FightCorpsLiegeItemView, so only rows made here may come
		// in as convertView.
		FightCorpsLiegeItemView item;
		if (convertView == null)
			item = new FightCorpsLiegeItemView(getContext());
		else
			item = (FightCorpsLiegeItemView) convertView;
		ImageView icon = (ImageView) item.findViewById(R.id.icon);
		TextView content = (TextView) item.findViewById(R.id.content);
		// position indexes the list last stored by reloadMessage.
		CrossServiceCorpsFightInfo info = (CrossServiceCorpsFightInfo) data.get(position);
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getLiegeFaceId()));
		content.setText(Html.fromHtml(TextUtils.setTitieTextStyleToString(info.getLiegeName()) + "<br>"
				+ TextUtils.setAttributeTextColorToString("士兵", "" + info.getSoldierNum())));
		// setUse(true) runs on every fill, recycled rows included.
		item.setUse(true);
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "无参战君主";
	}
}
