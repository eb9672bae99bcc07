/*
 * Lists buildings, each with an icon and a status text. reloadMessage copies the building list out
 * of the response. getNonEmptyView reuses or inflates a small info box, sets the icon from the
 * building's face id and appends a busy-state suffix to the building name. The BUSY_ constants
 * give names to the busy-type codes compared there.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.BuildingInfo;
import com.garvalix.common.vo.BuildingMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

public class BuildingMessageAdapter extends RemoteListAdapter{
	static final int BUSY_IDEL = 0;
	static final int BUSY_UPGRADING_BUILDING = 1;
	static final int BUSY_BUILDING = 2;
	static final int BUSY_DOWNGRADING = 3;
	static final int BUSY_TRAINNING = 4;
	static final int BUSY_UPGRADING_TECH = 5;
	static final int BUSY_UPGRADING_SOLDIER = 6;

	static BuildingMessageAdapter singleton;
	public static BuildingMessageAdapter getInstance(){
		if(singleton == null)
			singleton = new BuildingMessageAdapter(null,null);
		return singleton;
	}
	public BuildingMessageAdapter(AbstractActivity context,BuildingMessageResp resp) {
		setContext(context);
		// The response is loaded during construction. getInstance passes null, so for that
		// instance only the loading state is touched here.
		reloadMessage(resp);
	}
	@Override
	public void reloadMessage(final Message msg) {
		changeLoadingStatus(msg);
		BuildingMessageResp buildMsg = (BuildingMessageResp)msg;
		if(msg != null){
			data = buildMsg.getBuildingInfoList();
			changeEmptyStatus(data);
		}
	}
	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		View v;
		if(view == null)
			v = View.inflate(getContext(), R.layout.common_info_box_smaller, null);
		else
			v = view;
		ImageView icon = (ImageView)v.findViewById(R.id.icon);
		TextView tv = (TextView)v.findViewById(R.id.desc);
		BuildingInfo info = (BuildingInfo)data.get(position);
		String txt = info.getBuildName();
		icon.setBackgroundResource(getContext().getIconDrawableByCode((info.getBuildingFaceId().shortValue())));
		// A busy type of -1 shows the bare name; any other type adds a bracketed suffix. Code 1
		// gives "升级中" and code 3 gives "降级中". Any other code, BUSY_IDEL included, shows the level,
		// as in "name(5级)".
		if(info.getBusyType().shortValue() != -1){
			txt += "(";
			if(info.getBusyType().shortValue() == BUSY_UPGRADING_BUILDING){
				txt += "升级中";
			}else if(info.getBusyType().shortValue() == BUSY_DOWNGRADING){
				txt += "降级中";
			}else
				txt += info.getBuildingRank() + "级";
			txt += ")";
		}
		tv.setText(txt);
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "无建筑数据";
	}

}
