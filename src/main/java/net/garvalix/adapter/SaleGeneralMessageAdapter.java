/*
 * Shows generals offered for sale from a SaleGeneralMessageResp. Rows use the same
 * common_info_sale layout as the equipment listing, with face icon, name, growth, remaining time,
 * seller and two prices. reloadMessage stores the info list and page value, and the base getView
 * draws rows through getNonEmptyView. One shared instance is created lazily with no activity or
 * message.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.transaction.po.SaleGeneralInfo;
import com.garvalix.common.transaction.vo.SaleGeneralMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class SaleGeneralMessageAdapter extends RemoteListAdapter {

	static SaleGeneralMessageAdapter instance;
	TextView name;

    TextView stauts;
    TextView time;
    TextView seller;
    TextView jinjia;
	TextView yikoujia;
	ImageView icon;
	
	public static SaleGeneralMessageAdapter getInstance(){
		if(instance == null) instance = new SaleGeneralMessageAdapter(null, null);
		return instance;
	}

	public SaleGeneralMessageAdapter(AbstractActivity c, Message msg){
		setContext(c);
		setMessage(msg);
	}
	
	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		SaleGeneralMessageResp msg = (SaleGeneralMessageResp) message;
		if(msg != null){
			data = msg.getSaleGeneralInfoList();
			// setPage notifies observers right away, before changeEmptyStatus has run on the new
			// list.
			setPage(msg.getCurPageSize());
			changeEmptyStatus(data);
		}

		
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean forceRecreateView) {

		View v;
		
		// Any non-null convertView is reused; the base passes null for placeholders and in
		// cachable mode.
		if(convertView != null )
			v = convertView;
		else {

			v = View.inflate(getContext(),
					R.layout.common_info_sale, null);
		}

		name = (TextView) v.findViewById(R.id.name);
		stauts = (TextView) v.findViewById(R.id.propstatus);
		time = (TextView)v.findViewById(R.id.time);
		seller = (TextView)v.findViewById(R.id.seller);
		jinjia = (TextView)v.findViewById(R.id.jinjia);
		yikoujia = (TextView)v.findViewById(R.id.yikoujia);
		icon = (ImageView) v.findViewById(R.id.icon);

		// The cast fails if the list holds another type; each numeric field read below is
		// converted with toString, so it must be non-null.
		final SaleGeneralInfo msg = (SaleGeneralInfo) data.get(position);
				
		icon.setImageResource(getContext().getIconDrawableByCode(msg.getObjectFace()));
		name.setText(msg.getName());
		// The propstatus view shows growth here, where the equipment listing shows level.
		stauts.setText(TextUtils.setAttributeTextColor("成长", msg.getGrow().toString()));
		time.setText(msg.getLeftTime());
		seller.setText(msg.getLiegeName());
		jinjia.setText(msg.getCurPrice().toString());
		yikoujia.setText(msg.getPrice().toString());
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "没有武将";
	}

}
