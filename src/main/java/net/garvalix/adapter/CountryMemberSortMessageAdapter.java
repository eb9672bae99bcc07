/*
 * Shows one page of the country's member ranking, taking the members and the page number from a
 * CountryMemberSortMessageResp. Each row is a new RankListItemView holding the rank number, liege
 * name, rank, contribution, achievement and official title. Each row is tinted by its position and
 * by whether the member is the current liege.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.garvalix.common.country.po.MemberSortInfo;
import com.garvalix.common.country.vo.CountryMemberSortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

// 国家成员排行列表
public class CountryMemberSortMessageAdapter extends RemoteListAdapter {

	static CountryMemberSortMessageAdapter instance;
	
	public static CountryMemberSortMessageAdapter getInstance(){
		if(instance == null){
			instance = new CountryMemberSortMessageAdapter(null, null);
		}
		return instance;
	}
	
	public CountryMemberSortMessageAdapter(AbstractActivity context,
			Message message) {
		this.setContext(context);
		this.setMessage(message);
	}

	@Override
	public void reloadMessage(Message msg) {
		this.changeLoadingStatus(msg);
		CountryMemberSortMessageResp resp = (CountryMemberSortMessageResp) msg;
		if (resp != null) {
			this.data = resp.getMemberSortInfoList();
			// The page set here drives both the colors and the rank numbers in getNonEmptyView, so
			// it must match the list just loaded.
			this.setPage(resp.getCurPageSize());
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isForceRecreate) {
		MemberSortInfo info = (MemberSortInfo) this.data.get(position);
		// On page 1, the first three rows take rank_one, rank_two and rank_three even when one of
		// them is the current liege. Every other row is title2 for the current liege and white
		// otherwise.
		if(this.getPage()==1){
			
			if (position == 0) {
				mColor=this.getContext().getResources().getColor(R.color.rank_one);
		} else if (position == 1) {
			mColor=this.getContext().getResources().getColor(R.color.rank_two);
	
		} else if (position == 2) {
			mColor=this.getContext().getResources().getColor(R.color.rank_three);
		} else {
			if(info.getLiegeId()==RtUserData.getLiegeId()){
				
				mColor = this.getContext().getResources().getColor(R.color.title2);
			}else{
			mColor = this.getContext().getResources().getColor(R.color.white);
			
			}
	
		} }else{
			if(info.getLiegeId()==RtUserData.getLiegeId()){
				
				mColor = this.getContext().getResources().getColor(R.color.title2);
			}else{
			mColor = this.getContext().getResources().getColor(R.color.white);
			
			}
		}
		// Ten members a page: the rank goes on from the pages before this one.
		RankListItemView v = new RankListItemView(this.getContext(),
				mColor, new RankItem(Integer.toString((getPage()-1)*10+position+1), 1), new RankItem(info.getLiegeName(),
				2), new RankItem(info.getRank().toString(), 2),
				new RankItem(info.getContribution().toString(), 2), new RankItem(info.getAchieve().toString(), 2),
				new RankItem(info.getOfficialName().toString(), 2));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}

}
