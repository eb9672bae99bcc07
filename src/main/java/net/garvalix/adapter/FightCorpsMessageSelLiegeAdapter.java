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
 * Lieges of the corps to choose from for the cross-server corps battle (multiple choice). Item ids are
 * liege ids; the placeholder row has id 0, which the screen ignores.
 */
public class FightCorpsMessageSelLiegeAdapter extends RemoteListAdapter {
	static FightCorpsMessageSelLiegeAdapter instance;

	public static FightCorpsMessageSelLiegeAdapter getInstance() {
		if (instance == null)
			instance = new FightCorpsMessageSelLiegeAdapter(null, null);
		return instance;
	}

	public FightCorpsMessageSelLiegeAdapter(AbstractActivity context, Message message) {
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
	public long getItemId(int position) {
		if (!mIsLoading && data.size() != 0)
			return ((CrossServiceCorpsFightInfo) data.get(position)).getLiegeId();
		return 0;
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		FightCorpsLiegeItemView item;
		if (convertView == null)
			item = new FightCorpsLiegeItemView(getContext());
		else
			item = (FightCorpsLiegeItemView) convertView;
		ImageView icon = (ImageView) item.findViewById(R.id.icon);
		TextView content = (TextView) item.findViewById(R.id.content);
		CrossServiceCorpsFightInfo info = (CrossServiceCorpsFightInfo) data.get(position);
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getLiegeFaceId()));
		content.setText(Html.fromHtml(TextUtils.setTitieTextStyleToString(info.getLiegeName()) + "<br>"
				+ TextUtils.setAttributeTextColorToString("士兵", "" + info.getSoldierNum())));
		item.setUse(true);
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "无可出征君主";
	}
}
