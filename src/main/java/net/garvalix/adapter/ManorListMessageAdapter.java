/*
 * Shows a manor list reply as a list of button rows, each holding the manor name above its hall
 * rank. reloadMessage stores the reply's ManorInfo list in the inherited data field, and
 * getNonEmptyView reads that field by position.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.vo.ManorListMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.view.ButtonListItemView;

public class ManorListMessageAdapter extends RemoteListAdapter{

	public static ManorListMessageAdapter instance=null;
	
	/**
	 * Lazily creates one shared adapter with no context or message, and later calls return that
	 * same object.
	 */
	public static ManorListMessageAdapter getInstance(){
		if(instance==null){
			instance= new ManorListMessageAdapter(null,null);
		}
		return instance;
	}
	public ManorListMessageAdapter(AbstractActivity context, Message msg) {
		super(context,msg);
	}
	@Override
	public void reloadMessage(Message message) {

		this.changeLoadingStatus(message);
		ManorListMessageResp msg  = (ManorListMessageResp)message;
		// A null message skips the data swap, so the previous list stays in place.
		if(msg != null){
			data = msg.getManorInfoList();
			this.changeEmptyStatus(data);
		}
	}
	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		// A recycled row is reused as it is, and only the button text is rewritten.
		if (view == null) {
			view = new ButtonListItemView(getContext());
		}

		TextView btn = (TextView) view.findViewById(R.id.button);
		
		ManorInfo info = (ManorInfo)data.get(position);
		
		// Name and rank are joined as HTML: a manor named X at rank 3 gives X, a line break, then
		// (3级大厅) struck through and colored.
		btn.setText(Html.fromHtml(String.valueOf(info.getManorName())+"<br><s><font color=\"#ffffff\" >("+ info.getRank()+"级大厅)</font></s>"));
		
		return view;
	}
	@Override
	protected String getEmpytString() {
		return "无封地数据";
	}
	
}
