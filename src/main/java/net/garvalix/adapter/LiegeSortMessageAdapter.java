package net.garvalix.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.country.po.LiegeSortInfo;
import com.garvalix.common.country.vo.LiegeSortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

/**
 * Paged lord ranking; it follows the same 10-per-page numbering as LiegeChartsMessageAdapter.
 */
public class LiegeSortMessageAdapter extends RemoteListAdapter {

	static LiegeSortMessageAdapter instance;
	
	public static LiegeSortMessageAdapter getInstance(){
		if(null == instance){
			instance = new LiegeSortMessageAdapter(null,null);
		}
		return instance;
	}
	
	public LiegeSortMessageAdapter(AbstractActivity context, Message message) {
		super();
		setContext(context);
		setMessage(message);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		LiegeSortMessageResp m = (LiegeSortMessageResp) message;
		if(null != m){
			data = m.getLiegeSortInfoList();
			// Sets the page number used for both the rank offset and the top-three colouring.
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
		int color = -1;
		// Colours are applied only on page 1, positions 0 to 2; other rows pass -1.
		if(getPage() == 1 ){
			if(position == 0){
				color = getContext().getResources().getColor(R.color.rank_one);
			}else if(position == 1){
				color = getContext().getResources().getColor(R.color.rank_two);
			}else if(position == 2){
				color = getContext().getResources().getColor(R.color.rank_three);
			}
		}
		// With 10 rows per page, page 2, position 0 gives rank 11.
		int sort = (getPage()-1)*10 + position + 1;
		// Writes to the error log for every row that is drawn.
		Log.e("SL", "page:"+getPage()+"排名"+sort+"position:"+position);
		LiegeSortInfo liegeSortInfo = (LiegeSortInfo) data.get(position);
		// Always builds a new RankListItemView, so the view inflated above is discarded.
		convertView = new RankListItemView(getContext(),color,new RankItem(Integer.toString(sort), 1) ,new RankItem(liegeSortInfo.getLiegeName(), 2),new RankItem(liegeSortInfo.getRank()+"", 2) , new RankItem(liegeSortInfo.getOfficialName() + "", 2), new RankItem(liegeSortInfo.getCountryName(), 2));
		return convertView;
	}

	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}
}
