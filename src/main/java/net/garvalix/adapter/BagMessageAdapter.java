/*
 * Lists the props in a bag response, one cell per prop showing its icon, name and count. The
 * constructor loads the response through reloadMessage right away. getNonEmptyView recycles the
 * passed-in view when there is one, sets the icon from the prop's face id and renders the name and
 * count as HTML.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.prop.po.PropInfo;
import com.garvalix.common.prop.vo.PropPackMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class BagMessageAdapter extends RemoteListAdapter {
	static BagMessageAdapter instance;

	public static BagMessageAdapter getInstance() {
		if (instance == null)
			instance = new BagMessageAdapter(null, null);
		return instance;
	}

	public BagMessageAdapter(AbstractActivity context, PropPackMessageResp resp) {
		setContext(context);
		// Data is loaded here at construction rather than through setMessage; a null response only
		// updates the loading state.
		reloadMessage(resp);
	}


	@Override
	public void reloadMessage(Message msg) {
		changeLoadingStatus(msg);
		// Casting null is allowed in Java, so the null check after the cast still covers a missing
		// message.
		PropPackMessageResp message = (PropPackMessageResp)msg;
		if(msg!=null){
			data = message.getPropInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {
		View v;
		
		// Reusing the recycled cell avoids inflating a new layout for each row while scrolling.
		if (view != null)
			v=view;
		else
			v=View.inflate(getContext(), R.layout.common_bag_cell,null);
		TextView tv = (TextView)v.findViewById(R.id.bagpropdesc);
		ImageView icon = (ImageView)v.findViewById(R.id.bagpropicon);
		PropInfo info = (PropInfo)data.get(position);

		icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getPropFaceId().shortValue()));
		// The br tag puts the count on a second line beneath the prop name.
		tv.setText(Html.fromHtml(info.getPropName()+"<br>"+
				TextUtils.setAttributeTextColorToString("数量",""+info.getPropNum())
				));
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "没有该类道具";
	}

}
