/*
 * Lists corps members from a CorpsMembersMessageResp as five-column rows: name, rank, official
 * title, corps role and contribution. The player's own liege id is captured at construction and
 * compared with each row to change its colour.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.country.vo.CorpsMembersMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsMembersInfo;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

public class LegionMemberListMessageAdapter extends RemoteListAdapter {
	static LegionMemberListMessageAdapter instance;
	/**
	 * Read once in the constructor; the shared instance keeps the id seen when it was first
	 * created.
	 */
	int mLiegeID;
	
	public static LegionMemberListMessageAdapter getInstance() {
		if (instance == null)
			instance = new LegionMemberListMessageAdapter(null, null);
		return instance;
	}
	public LegionMemberListMessageAdapter(AbstractActivity c, Message msg) {
		setContext(c);
		setMessage(msg);
		mLiegeID = RtUserData.getLiegeId();
	}

	@Override
	public void reloadMessage(Message msg) {
		changeLoadingStatus(msg);
		CorpsMembersMessageResp resp = (CorpsMembersMessageResp) msg;
		if (resp != null) {
			data = resp.getCorpsMembersInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent, boolean forceRecreateView) {
		CorpsMembersInfo info = (CorpsMembersInfo) data.get(position);
		String po = "";
		// Codes 0, 1 and 2 map to leader, deputy and member; any other value leaves the role cell
		// empty.
		switch(info.getPosition()){
		case 0:
			po = "团长";
			break;
		case 1:
			po = "副团长";
			break;
		case 2:
			po = "成员";
			break;
		}
		int color = -1;
		// Highlight the current player's own row
		if(info.getLiegeId()==mLiegeID){
			color = -15092;
		}
		// A new view is built on every call; the recycled view is not reused.
		RankListItemView v = new RankListItemView(getContext(), true, color, new RankItem(info.getLiegeName(), 1), new RankItem(Integer.toString(info.getRank()), 1), new RankItem(info.getOfficial(), 1), new RankItem(po, 1), new RankItem(info.getContribution() + "", 1));
		
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}

}
