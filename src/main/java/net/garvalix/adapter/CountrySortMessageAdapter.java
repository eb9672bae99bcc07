/*
 * Shows one page of the country ranking from a CountrySortMessageResp. Each row is a new
 * RankListItemView with the rank number, country name, liege count, city count and science rank.
 * Only the first three rows of page 1 get a rank color.
 */
package net.garvalix.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.country.vo.CountrySortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

// 国家排名列表的适配器
public class CountrySortMessageAdapter extends RemoteListAdapter {


	/**
	 * Read once from ModelLiege when the adapter is constructed.
	 */
	private int mCountryID;
	static CountrySortMessageAdapter instance;
	public static CountrySortMessageAdapter getInstance(){
		if(instance==null){
			instance=new CountrySortMessageAdapter(null, null);
		}
		return instance;
	}
	public CountrySortMessageAdapter(AbstractActivity context,
			Message message) {
		this.setContext(context);
		this.setMessage(message);
		this.mCountryID = ModelLiege.getInstance().getCountryId();
	}

	@Override
	public void reloadMessage(Message msg) {
		this.changeLoadingStatus(msg);
		CountrySortMessageResp resp=(CountrySortMessageResp) msg;
		if (resp != null) {
			this.data = resp.getCountryInfoList();
			// The page stored here feeds both the rank color choice and the rank number computed
			// for each row.
			this.setPage(resp.getCurPageSize());
			this.changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isForceRecreate) {
		CountryInfo info = (CountryInfo) this.data.get(position);
		// Stays -1 for every row outside the first three of page 1.
		int color = -1;
		if (this.getPage() == 1) {
			if (position == 0) {
				color = this.getContext().getResources().getColor(R.color.rank_one);
			} else if (position == 1) {
				color = this.getContext().getResources().getColor(R.color.rank_two);
			} else if (position == 2) {
				color = this.getContext().getResources().getColor(R.color.rank_three);
			}
		}
		Log.e("SL","page:"+this.getPage());
		// Ten countries a page, so page 2 at position 0 gives (2 - 1) * 10 + 0 + 1 = 11.
		int rank = (this.getPage() - 1) * 10 + position + 1;
		RankListItemView v = new RankListItemView(this.getContext(),
				color, new RankItem(Integer.toString(rank), 1), new RankItem(info.getCountryName(),
						2), new RankItem(info.getLiegeNum()+"", 2),
							new RankItem(info.getCityNum().toString(), 2), new RankItem(info.getCounScienceRank()+"", 2));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}

}
