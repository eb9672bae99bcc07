/*
 * Shows general listings from a SaleGeneralListMessageResp in the general_list_item layout. Each
 * row holds a bold name, the level, the soldier type through ModelGeneral.getType and the growth,
 * with the face icon set as background. Unlike the sale adapters it sets no page value. The shared
 * instance starts with no activity or message, so setContext must come before data is loaded.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.transaction.po.SaleGeneralDetailInfo;
import com.garvalix.common.transaction.vo.SaleGeneralListMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;

public class SaleGeneralListMessageAdapter extends RemoteListAdapter {

	static SaleGeneralListMessageAdapter instance;
	TextView name;
	TextView growth;
	TextView force;
	TextView inteli;
	ImageView icon;
	
	public static SaleGeneralListMessageAdapter getInstance(){
		if(instance == null) instance = new SaleGeneralListMessageAdapter(null, null);
		return instance;
	}
	
	public SaleGeneralListMessageAdapter(AbstractActivity c, Message msg){
		setContext(c);
		setMessage(msg);
	}
	
	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		SaleGeneralListMessageResp msg = (SaleGeneralListMessageResp) message;
		if(msg != null){
			data = msg.getSaleGeneralDetailInfoList();
			changeEmptyStatus(data);
		}

	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean forceRecreateView) {

		View v;
		
		// Also rejects a TextView convertView here, so a placeholder row is never bound even if
		// one reaches this method.
		if(convertView != null && !(convertView instanceof TextView))
			v = convertView;
		else {

			v = View.inflate(getContext(),
					R.layout.general_list_item, null);
		}

		name = (TextView) v.findViewById(R.id.wj_name);
		growth = (TextView) v.findViewById(R.id.wj_grow);
		force = (TextView)v.findViewById(R.id.wj_force);
		inteli = (TextView)v.findViewById(R.id.wj_intel);
		icon = (ImageView) v.findViewById(R.id.icon);

		// The item at this position must be a SaleGeneralDetailInfo, and the numeric fields read
		// below must be non-null because they are unboxed or converted with toString.
		final SaleGeneralDetailInfo msg = (SaleGeneralDetailInfo) data.get(position);

		// The name is wrapped in <b> and parsed as HTML, so markup inside the name itself is
		// interpreted too.
		name.setText(Html.fromHtml("<b>" + msg.getName() + "</b>"));
		growth.setText(TextUtils.setAttributeTextColor("等级", msg.getRank().toString()));
		force.setText(TextUtils.setAttributeTextColor("职业", ModelGeneral.getType(msg.getSoldierType().shortValue())));
		inteli.setText(TextUtils.setAttributeTextColor("成长", msg.getGrow().toString()));
		icon.setBackgroundResource(getContext().getIconDrawableByCode(msg.getGeneralFace().shortValue()));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "没有将领";
	}
}
