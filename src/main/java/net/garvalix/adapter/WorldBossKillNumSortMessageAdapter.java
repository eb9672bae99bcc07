/*
 * Shows a world boss kill-count ranking from a server response. reloadMessage stores the
 * response's info list in data, and getNonEmptyView builds a fresh RankListItemView for each
 * position with the rank number, the entry's liege name, liege rank and kill count. Only the first
 * three rows of page 1 get a highlight colour.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.fight.po.WorldBossFightInfo;
import com.garvalix.common.fight.vo.WorldBossKillNumSortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

public class WorldBossKillNumSortMessageAdapter extends RemoteListAdapter {

	static WorldBossKillNumSortMessageAdapter instance = null;

	/**
	 * Created on first call with a null context and message; every later call returns that same
	 * object.
	 */
	public static WorldBossKillNumSortMessageAdapter getInstance() {
		if (instance == null) {
			instance = new WorldBossKillNumSortMessageAdapter(null, null);
		}
		return instance;
	}

	public WorldBossKillNumSortMessageAdapter(AbstractActivity context,
			Message message) {
		setContext(context);
		setMessage(message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		WorldBossKillNumSortMessageResp lr = (WorldBossKillNumSortMessageResp) message;
		if (lr != null) {
			data = lr.getInfoList();
			changeEmptyStatus(data);
		}
	}

	View itemView;

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isLoading) {
		// Stays -1 for every row except positions 0 to 2 on page 1, each of which gets its own
		// colour resource.
		int backgroundColor = -1;
		if (getPage() == 1) {
			if (position == 0) {
				backgroundColor = getContext().getResources().getColor(
						R.color.rank_one);
			} else if (position == 1) {
				backgroundColor = getContext().getResources().getColor(
						R.color.rank_two);
			} else if (position == 2) {
				backgroundColor = getContext().getResources().getColor(
						R.color.rank_three);
			}
		}
		// Counts from 1 by position in data; getPage is not added in.
		int rank = position + 1;
		WorldBossFightInfo info = (WorldBossFightInfo) data.get(position);
		// A new view is built on each call and convertView is not reused.
		itemView = new RankListItemView(getContext(), backgroundColor,
				new RankItem(Integer.toString(rank), 1), new RankItem(info
						.getLiegeName(), 2),
				new RankItem(info.getLiegeRank() + "", 2),
				new RankItem(info.getKillNum() + "", 2));
		return itemView;
	};

	@Override
	protected String getEmpytString() {
		return "当前列表没有信息";
	}

}
