package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.country.vo.CorpsSortMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsListInfo;

import net.garvalix.activities.MenuActivityJuntuan;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

/**
 * 世界地图，军团排行
 */
public class LegionSortForWorldMessageAdapter extends RemoteListAdapter {

	/**
	 * Shared instance handed out by getInstance; it is created once with no context and no
	 * message.
	 */
	static LegionSortForWorldMessageAdapter instance;
	
	int mLegionID = 0;

	
	public LegionSortForWorldMessageAdapter(AbstractActivity context,Message message) {
		super();
		setContext(context);
		setMessage(message);
		// The legion ID is copied once at construction, so a later change to
		// MenuActivityJuntuan.LEGION_ID does not reach the shared instance.
		mLegionID = MenuActivityJuntuan.LEGION_ID;
	}
	
	public static LegionSortForWorldMessageAdapter getInstance(){
		if(null == instance){
			instance = new LegionSortForWorldMessageAdapter(null,null);
		}
		return instance;
	}

	@Override
	public void reloadMessage(Message message) {
		// On a null message only the loading status changes, and the previous data stays in place.
		changeLoadingStatus(message);
		CorpsSortMessageResp m = (CorpsSortMessageResp) message;
		if(null != m){
			data = m.getCorpsListInfoList();
			changeEmptyStatus(data);
		}
	}


	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parentView, boolean biggerThanZero) {
		// A fresh view is inflated for every row, so the recycled convertView is never reused.
		convertView = (TextView) View.inflate(getContext(), R.layout.common_empty_text, null);
		CorpsListInfo corpsListInfo = (CorpsListInfo) data.get(position);
		StringBuffer text = new StringBuffer(); 
		// Ranks start at 1 and there is no page offset, so position 0 is shown as "1.".
		text.append(position+1);
		text.append(".");
		text.append(corpsListInfo.getCorpsName()+"("+corpsListInfo.getSingleName()+")");
		text.append(TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;&nbsp;军团长", corpsListInfo.getHeadLiegeName()));
		text.append(TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;&nbsp;&nbsp;战功", corpsListInfo.getAchieve().toString()));
		
		// The row whose corps ID matches the stored legion ID goes through demonstrateItself;
		// every other row is parsed as HTML.
		if(mLegionID==corpsListInfo.getCorpsId()){
			((TextView)convertView).setText(TextUtils.demonstrateItself(text.toString()));
		}else {
			((TextView)convertView).setText(Html.fromHtml(text.toString()));
		}
		return convertView;
	}

	
	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}

}
