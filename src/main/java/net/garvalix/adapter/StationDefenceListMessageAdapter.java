/*
 * Binds a list of station defence entries from a server response to rows that show a general's
 * portrait and a two-line HTML summary. reloadMessage casts the incoming message, keeps its entry
 * list as the adapter's data and updates the empty status. getNonEmptyView then reads one entry
 * for each row. getInstance creates one shared adapter on first call with no context or message,
 * so a context must be set before any rows are built. The view and text fields hold only the row
 * bound most recently.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.country.po.StationDefenceInfo;
import com.garvalix.common.fight.vo.StationDefenceListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;

public class StationDefenceListMessageAdapter extends RemoteListAdapter {

	////////////////////////////单例设计模式//////////////////////////
	static StationDefenceListMessageAdapter instance = null;
	/**
	 * Entry of the row bound most recently; each getNonEmptyView call overwrites it.
	 */
	private StationDefenceInfo info ;
	private ImageView imageView;
	private TextView text ;
	private LinearLayout layout ;
	private String string ;


	public static  StationDefenceListMessageAdapter getInstance()
	{
		if(instance == null)
			instance = new StationDefenceListMessageAdapter(null,null);
		return instance;
	}

	///////////////////////////////////////////////////////////////

	public StationDefenceListMessageAdapter(AbstractActivity context,Message message){
		setContext(context);
		setMessage(message);
	}



	@Override
	public void reloadMessage(Message message) {
		// Loading status is updated from the raw message before the null check, so a null message
		// still reaches it while data stays unchanged.
		changeLoadingStatus(message);
		StationDefenceListMessageResp resp = (StationDefenceListMessageResp)message;
		if(resp != null){
			data = resp.getStationDefenceInfos();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean notrecreated) {
		// Reuses a recycled row when one is passed in; otherwise it inflates the shared info-box
		// layout, whose root must be a LinearLayout for the cast.
		if(convertView == null){
			layout = (LinearLayout)View.inflate(getContext(), R.layout.common_info_box, null);
		}else{
			layout = (LinearLayout)convertView;
		}
		info = (StationDefenceInfo)data.get(position);

		//////////找到控件设置参数/////////////
		imageView = (ImageView)layout.findViewById(R.id.icon);
		text = (TextView)layout.findViewById(R.id.desc);
		// First line is the name, level and soldier type, joined by an HTML non-breaking space,
		// for example "Name(5级&nbsp;Type)". Second line is soldier name and count. It is parsed as
		// HTML, so the "<br>" separates them.
		string = TextUtils.setTitieTextStyleToString(info.getGeneralName()+"("+info.getGeneralRank()+"级&nbsp;"+ModelGeneral.getType(info.getSoldierType())+")") + "<br>" + 
					TextUtils.setAttributeTextColorToString( info.getSoldierName(), info.getSoldierNum().toString());
		text.setText(Html.fromHtml(string));
		// The portrait drawable is looked up from the general's face id through the context
		// activity.
		imageView.setBackgroundResource(getContext().getIconDrawableByCode(info.getGeneralFaceId()));
		return layout;
	}
	@Override
	protected String getEmpytString() {
		return "没有武将";
	}
}
