/*
 * Renders relationship entries as rows of name, sex, single name and rank. The layout depends on
 * the static MenuActivityShejiao.SECSION_STATUS. Status 4 adds a bold red hatred value. Status 2
 * replaces the message line with the rank alone and fills the extra line with the begin rank.
 * reloadMessage stores the response's list and updates the inherited loading and empty states.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.mail.po.LiegeInfo;
import com.garvalix.common.mail.vo.RelationshipListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.MenuActivityShejiao;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

public class ShejiaoMessageAdapter extends RemoteListAdapter {

	static ShejiaoMessageAdapter instance;
	public static ShejiaoMessageAdapter getInstance(){
		if(instance==null){
			instance=new ShejiaoMessageAdapter(null, null);
		}
		return instance;
	}

	public ShejiaoMessageAdapter(AbstractActivity c,
			RelationshipListMessageResp data) {
		setContext(c);
		reloadMessage(data);
	}

	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		RelationshipListMessageResp res = (RelationshipListMessageResp)message;
		if(message != null){
			this.data = res.getLiegeInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean isCheckedDisplay) {
		View item;
		if (convertView == null)
			item = View.inflate(getContext(), R.layout.shejiao_text_item, null);
		else
			item = convertView;
		LiegeInfo info = (LiegeInfo) data.get(position);
		
		
		TextView player_name = (TextView) item.findViewById(R.id.player_name);
		StringBuffer sb_name = new StringBuffer();
		
		
		TextView player_message = (TextView) item
				.findViewById(R.id.playname_message);
		StringBuffer sb_nameMessage = new StringBuffer();
		
		TextView sub = (TextView) item.findViewById(R.id.player_extrainfo);
		
		TextView nameExtra =(TextView)item.findViewById(R.id.name_extra);
		// Status 4 shows the hatred text, and every other status sets it to GONE so that a
		// recycled row hides it.
		if(MenuActivityShejiao.SECSION_STATUS==4){
			nameExtra.setVisibility(View.VISIBLE);
			nameExtra.setText(Html.fromHtml("<b><font color=\"#ff0000\" >仇恨值:" +
					info.getHatredNum() + "</font></b>"));
		}else{
			nameExtra.setVisibility(View.GONE);
		}
		// Any exception while filling the name and rank is printed, and the partly filled row is
		// still returned.
		try{
			getContext();
			sb_name.append(AbstractActivity
					.setTitieText2StyleToString(info.getLiegeName()));
			
			
			player_name.setText(Html.fromHtml(sb_name.toString()));
			// Sex 0 and 1 map to the two labels, and other values add nothing. For example, sex 1,
			// single name X and rank 12 give "男(X  12级)".
			if (info.getSex().shortValue() == 0) {
				sb_nameMessage.append("女");
			} else if (info.getSex().shortValue() == 1) {
				sb_nameMessage.append("男");
			}
			sb_nameMessage.append("(" + info.getSingleName() +"  "+ info.getRankId() + "级)");
			
			player_message.setText(sb_nameMessage.toString());
			// In status 2 the message text just set is replaced by the rank alone. The extra-info
			// line is written only here.
			if(MenuActivityShejiao.SECSION_STATUS==2){
				sub.setText(""+info.getBeginLiegeRank());
				player_message.setText(info.getRankId()+"级");
			}
			
	
		
	}catch(Exception e){
		e.printStackTrace();
	}
		return item;
	}

	@Override
	protected String getEmpytString() {
			return "无";
	}

}
