/*
 * Lists corps from a CorpsListMessageResp, filling a LegionInfoListItemView per entry with corps
 * name, head, member count over limit, country ranking and rank. reloadMessage swaps in the
 * response list and updates the empty state. getNonEmptyView reuses or creates the row and writes
 * its five text fields.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.country.vo.CorpsListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsListInfo;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.view.LegionInfoListItemView;

public class LegionMessageAdapter extends RemoteListAdapter{
	static LegionMessageAdapter instance;
	
	public static LegionMessageAdapter getInstance(){
		if(instance==null)
			instance = new LegionMessageAdapter(null, null);
		return instance;
	}

	public LegionMessageAdapter(AbstractActivity c, Message msg) {
		setContext(c);
		setMessage(msg);
	}

	@Override
	public void reloadMessage(Message msg) {
		changeLoadingStatus(msg);
		CorpsListMessageResp resp = (CorpsListMessageResp)msg;
		if(resp!=null){
			data = resp.getCorpsListInfoList();
			changeEmptyStatus(data);
		}
	}

	/**
	 * These fields only point at the views of the row bound most recently; each getNonEmptyView
	 * call overwrites them.
	 */
	private TextView name;
	private TextView army_chief;
	private TextView member_number;
	private TextView ranking;
	private TextView lv;

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent, boolean forceRecreateView) {
		
		LegionInfoListItemView v;
		// A recycled view is cast straight to LegionInfoListItemView, so only such views may be
		// passed back here.
		if(view==null)
			v = new LegionInfoListItemView(getContext());
		else
			v =(LegionInfoListItemView)view;
		CorpsListInfo info = (CorpsListInfo)data.get(position);

		name = (TextView)v.findViewById(R.id.country_legion_name);
		army_chief = (TextView)v.findViewById(R.id.country_legion_army_chief);
		member_number = (TextView)v.findViewById(R.id.country_legion_member_number);
		ranking = (TextView)v.findViewById(R.id.country_legion_ranking);
		
		name.setText(info.getCorpsName());
		army_chief.setText(info.getHeadLiegeName());
		// Shows current and maximum members, for example 12 of 30 as "12/30".
		member_number.setText(info.getMembersNum()+"/"+info.getMembersLimit());
		ranking.setText(Integer.toString(info.getCountrySort()));
		lv = (TextView)v.findViewById(R.id.country_legion_lv);
		lv.setText(Integer.toString(info.getRank()));

		return v;
	}

	@Override
	protected String getEmpytString() {
		return "军团列表为空";
	}

}
