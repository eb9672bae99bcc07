package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.country.po.PlayerChartsInfo;
import com.garvalix.common.country.vo.LiegeChartsMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

/**
 * Paged player ranking; row colours and rank numbers depend on the current page.
 */
public class LiegeChartsMessageAdapter extends RemoteListAdapter {

	static LiegeChartsMessageAdapter instance;
	
	/**
	 * Lazily created shared instance with no context; setContext must run before any rows are
	 * drawn.
	 */
	public static LiegeChartsMessageAdapter getInstance(){
		if(null == instance){
			instance = new LiegeChartsMessageAdapter(null,null);
		}
		return instance;
	}
	
	public LiegeChartsMessageAdapter(AbstractActivity context, Message message) {
		super();
		setContext(context);
		setMessage(message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		LiegeChartsMessageResp m = (LiegeChartsMessageResp) message;
		if(null != m){
			data = m.getPlayerChartsInfoList();
			// The page number comes from getCurPageSize and drives the rank offset in
			// getNonEmptyView.
			setPage(m.getCurPageSize());
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parentView, boolean biggerThanZero) {
		if(null == convertView){
			convertView = View.inflate(getContext(), R.layout.common_text_five_parts, null);
		}
		PlayerChartsInfo info = (PlayerChartsInfo) data.get(position);
		int color = -1;
		// Only the first three rows of page 1 get medal colours; every other row keeps -1.
		if(getPage() == 1 ){
			if(position == 0){
				color = getContext().getResources().getColor(R.color.rank_one);
			}else if(position == 1){
				color = getContext().getResources().getColor(R.color.rank_two);
			}else if(position == 2){
				color = getContext().getResources().getColor(R.color.rank_three);
			}
		}
		// Assumes 10 rows per page, so page 3, position 4 gives (3-1)*10+4+1 = 25.
		int sort = (getPage()-1)*10+position+1;
		info.setSort(sort);
		
		// A new RankListItemView replaces any inflated or recycled view, so the inflate above has
		// no effect on the result.
		convertView = new RankListItemView(getContext(),color,new RankItem(Integer.toString(sort), 1),new RankItem(info.getLiegeName(), 2) ,new RankItem(info.getRank()+"", 2),new RankItem(info.getCityNum()+"", 2), new RankItem(info.getCountryName(), 2));
		return convertView;
	}

	
	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}

}
