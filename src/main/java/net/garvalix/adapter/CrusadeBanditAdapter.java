/*
 * Lists bandit stations from a StationListMessageResp. Each row is an icon box whose HTML text
 * gives the station name, the troop count with its description, and the rewards. The row being
 * filled, its views, its station and its text are kept in instance fields. Each getNonEmptyView
 * call overwrites them, so they describe only the last row drawn.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.fight.po.StationInfo;
import com.garvalix.common.fight.vo.StationListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class CrusadeBanditAdapter extends RemoteListAdapter {
	static CrusadeBanditAdapter instance;
	private StationInfo info;
	private LinearLayout layout;
	private ImageView imageView;
	private TextView text;
	private String string;

	public static CrusadeBanditAdapter getInstance() {
		if (instance == null) {
			instance = new CrusadeBanditAdapter(null, null);
		}
		return instance;
	}

	public CrusadeBanditAdapter(AbstractActivity c, Message msg) {
		this.setContext(c);
		this.setMessage(msg);
	}

	@Override
	public void reloadMessage(Message msg) {

		this.changeLoadingStatus(msg);
		StationListMessageResp resp = (StationListMessageResp) msg;
		if (resp != null) {
			this.data = resp.getStationInfoList();
			this.changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isForceRecreate) {
		// A recycled row is reused whenever present; isForceRecreate does not force a new
		// inflation here.
		if (convertView == null) {
			this.layout = (LinearLayout) View.inflate(this.getContext(),
					R.layout.common_info_box, null);
		} else {
			this.layout = (LinearLayout) convertView;
		}
		this.info = (StationInfo) this.data.get(position);
		imageView = (ImageView) layout.findViewById(R.id.icon);
		text = (TextView) layout.findViewById(R.id.desc);
		// The troop count and description end with a line break inside the attribute text, so the
		// rewards start on a new line.
		this.string = TextUtils.setTitieText2StyleToString(info.getStationName())
				+ "<br>"
				+ TextUtils.setAttributeTextColorToString("兵力", (info
						.getSoldierNum()
						+ info.getSoldierDesc() + "<br>"))
				+ TextUtils.setAttributeTextColorToString("奖励", info
						.getRewards());
		text.setText(Html.fromHtml(string));
		// The face id is narrowed to short before the icon drawable is looked up.
		this.imageView.setBackgroundResource(this.getContext()
				.getIconDrawableByCode(info.getStationFaceId().shortValue()));
		return layout;
	}

	@Override
	protected String getEmpytString() {
		return "没有山贼";
	}

}
