/*
 * Feeds a paged ranking of players and their contribution values into list rows. reloadMessage
 * takes the player list from a contribution-sort response into the inherited data list.
 * getNonEmptyView turns one entry into a RankListItemView that carries its overall rank, liege
 * name and value. The row's colour depends on the page and on whether the row belongs to the
 * current player.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.country.po.PlayerChartsInfo;
import com.garvalix.common.country.vo.AchieveContributeSortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

/**
 * <p>Title: 功勋排行榜Adapter</p>
 */
public class AchieveContributeSortMessageAdapter extends RemoteListAdapter {
	static AchieveContributeSortMessageAdapter instance;
	/**
	 * Lazily builds one shared instance with no activity and no message; later calls return that
	 * same object.
	 */
	public static AchieveContributeSortMessageAdapter getInstance(){
		 if (instance == null)
	            instance = new AchieveContributeSortMessageAdapter(null, null);
		 return instance;
	}

	public AchieveContributeSortMessageAdapter(AbstractActivity c, Message msg) {
		setContext(c);
		setMessage(msg);
	}
	
	@Override
	public void reloadMessage(Message msg) {
		// This runs before the null check, so the loading state is updated even when no response
		// arrived.
		changeLoadingStatus(msg);
		//本页面的返回字段
		AchieveContributeSortMessageResp resp = (AchieveContributeSortMessageResp) msg;

		// A null message leaves the previous data untouched.
		if (resp != null) {
			data = resp.getPlayerChartsInfoList();
			
			changeEmptyStatus(data);// 判断是否为空
		}
		
	}
	
	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		PlayerChartsInfo info = (PlayerChartsInfo) data.get(position);
		Context mContext = getContext();
		

		/*向RankListItemView(子类)传送现实信息color */
		if(getPage() == 1){
			if(position == 0){
				mColor = mContext.getResources().getColor(R.color.rank_one);				
			}
			else if(position == 1){
				mColor =  mContext.getResources().getColor(R.color.rank_two);
			}
			else if(position == 2){
				mColor =  mContext.getResources().getColor(R.color.rank_three);
			}
			else if(info.getLiegeId().intValue()==RtUserData.getLiegeId())
				mColor = mContext.getResources().getColor(R.color.title2);					
			else
				mColor = mContext.getResources().getColor(R.color.white);
		}
		else{
			if (info.getLiegeId().intValue()==RtUserData.getLiegeId()) {
				mColor = mContext.getResources().getColor(R.color.title2);
			}else {
				mColor = mContext.getResources().getColor(R.color.white);
			}
		}
		// Rank counts across pages and assumes ten rows per page: page 2, position 3 gives
		// (2-1)*10+3+1 = 14.
		int rank=(getPage()-1) * 10 + position + 1;
		RankListItemView v = new RankListItemView(mContext, mColor,
				new RankItem(Integer.toString(rank), 1),
				new RankItem(info.getLiegeName(), 2),
				new RankItem(info.getValue().toString(), 2)
				);

		return v;
	}
	
	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}
}
