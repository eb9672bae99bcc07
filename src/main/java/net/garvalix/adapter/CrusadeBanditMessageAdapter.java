/*
 * Adapter whose rows are plain common_info_box layouts. reloadMessage ignores its message, and
 * getNonEmptyView sets no row content. getInstance shares one instance built with a null context
 * and a null message.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

public class CrusadeBanditMessageAdapter extends RemoteListAdapter {
	
	static CrusadeBanditMessageAdapter instance;

	public static CrusadeBanditMessageAdapter getInstance(){
		if(instance == null){
			instance = new CrusadeBanditMessageAdapter(null, null);
		}
		return instance;
	}

	public CrusadeBanditMessageAdapter(AbstractActivity c, Message msg) {
		this.setContext(c);
		this.setMessage(msg);
	}

	/**
	 * Empty: neither the loading status nor the data changes, so whatever data the base class
	 * holds stays in place.
	 */
	@Override
	public void reloadMessage(Message msg) {

	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isForceRecreate) {
		// A new box is inflated on every call, and the icon and text views found below are left as
		// the layout defines them.
		LinearLayout v = (LinearLayout) View.inflate(this.getContext(), R.layout.common_info_box, null);
		ImageView view1=(ImageView) v.findViewById(R.id.icon);
		TextView view2=(TextView) v.findViewById(R.id.desc);
		return v;
	}

	@Override
	protected String getEmpytString() {
		return "没有数据";
	}

}
