/*
 * Lists chapters from a ChapterListMessageResp. reloadMessage stores the chapter list and updates
 * the loading and empty states. Each FuBenCheckAbleItem row shows the chapter face, the name
 * styled as a title, and an HTML text with status and reward on two lines. getInstance shares one
 * adapter per class.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.fight.po.ChapterInfo;
import com.garvalix.common.fight.vo.ChapterListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.FuBenCheckAbleItem;

/**
 * The dungeon chapters on the war screen; a chapter with status 0 is not open yet.
 */
public class FuBenMessageAdater extends RemoteListAdapter {
	static FuBenMessageAdater instance;

	public static FuBenMessageAdater getInstance() {
		if (instance == null)
			instance = new FuBenMessageAdater(null, null);
		return instance;
	}

	public FuBenMessageAdater(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		ChapterListMessageResp resp = (ChapterListMessageResp) message;
		if (resp != null) {
			data = resp.getChapterInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		FuBenCheckAbleItem item;
		// A recycled view is cast back to FuBenCheckAbleItem, so only rows made here may be
		// recycled into it.
		if (convertView == null)
			item = new FuBenCheckAbleItem(getContext());
		else
			item = (FuBenCheckAbleItem) convertView;
		ImageView icon = (ImageView) item.findViewById(R.id.icon);
		TextView name = (TextView) item.findViewById(R.id.name);
		TextView desc = (TextView) item.findViewById(R.id.desc);
		ChapterInfo info = (ChapterInfo) data.get(position);
		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getChapterFace()));
		// The name is wrapped in the title style and then parsed into styled text.
		name.setText(Html.fromHtml(TextUtils.setTitieTextStyleToString(info.getChapterName())));
		// Status and reward are shown as the answer gives them; no status is turned into other
		// text here.
		desc.setText(Html.fromHtml(TextUtils.setAttributeTextColorToString("状态", info.getChapterStatus()) + "<br>"
				+ TextUtils.setAttributeTextColorToString("奖励", info.getReward())));
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "无副本";
	}
}
