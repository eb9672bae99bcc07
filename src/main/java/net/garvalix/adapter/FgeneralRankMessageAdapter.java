/*
 * Ranks famous generals from an FgeneralSortMessageResp. reloadMessage stores the list and its
 * page number. getNonEmptyView builds each row from five RankItem columns, using the page to
 * number the rows and to colour the top three rows of the first page.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.country.po.FgeneralInfo;
import com.garvalix.common.country.vo.FgeneralSortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

/**
 * Paged famous general ranking: rank, general, growth, liege, country.
 */
public class FgeneralRankMessageAdapter extends RemoteListAdapter {
	static FgeneralRankMessageAdapter instance;

	public static FgeneralRankMessageAdapter getInstance() {
		if (instance == null)
			instance = new FgeneralRankMessageAdapter(null, null);
		return instance;
	}

	public FgeneralRankMessageAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		FgeneralSortMessageResp m = (FgeneralSortMessageResp) message;
		if (m != null) {
			data = m.getFgeneralInfoList();
			// The page must be set before rows are drawn, because both the rank number and the
			// colours depend on it.
			setPage(m.getCurPageSize());
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		FgeneralInfo info = (FgeneralInfo) data.get(position);
		// -1 is the colour passed for every row except the first three of page 1.
		int color = -1;
		if (getPage() == 1) {
			if (position == 0)
				color = getContext().getResources().getColor(R.color.rank_one);
			else if (position == 1)
				color = getContext().getResources().getColor(R.color.rank_two);
			else if (position == 2)
				color = getContext().getResources().getColor(R.color.rank_three);
		}
		// 10 rows per page.
		int sort = (getPage() - 1) * 10 + position + 1;
		// A new RankListItemView is built on every call; convertView is not reused.
		return new RankListItemView(getContext(), color, new RankItem(Integer.toString(sort), 1),
				new RankItem(info.getGeneralName(), 2), new RankItem(info.getGrow() + "", 2),
				new RankItem(info.getLiegeName(), 2), new RankItem(info.getCountryName(), 2));
	}

	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}
}
