/*
 * Lists country names from a CountryListMessageResp, one plain text row per country, and reports
 * each country's id as the row id.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.country.vo.CountryListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

// 国家列表的适配器
public class CountryListAdapter extends RemoteListAdapter {
	
	/**
	 * Public, and shared through getInstance, which builds it with a null context and a null
	 * message.
	 */
	public static CountryListAdapter instance;
	
	public static CountryListAdapter getInstance(){
		if(instance == null){
			instance = new CountryListAdapter(null, null);
		}
		return instance;
	}
		public CountryListAdapter(AbstractActivity context,
			CountryListMessageResp message) {
		this.setContext(context);
		this.reloadMessage(message);
	}
	@Override
	public long getItemId(int index) {
		// An Integer item yields id 0 instead of a country id, so the cast below is reached only
		// for other items.
		Object obj = this.getItem(index);
		if (obj instanceof Integer) {
			return 0;
		}
		CountryInfo info = (CountryInfo) obj;
		return info.getCountryId();
	}
	
	@Override
	public void reloadMessage(Message msg) {
		this.changeLoadingStatus(msg);
		CountryListMessageResp mr=(CountryListMessageResp)msg;
		if (msg != null) {
			
			this.data = mr.getCountryInfoList();
			this.changeEmptyStatus(data);
		}
	}
	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isForceRecreate) {
		// Inflates a new text row on every call; convertView and isForceRecreate are not used.
		TextView v = (TextView) View.inflate(this.getContext(), R.layout.common_empty_text, null);
		CountryInfo info = (CountryInfo) this.getItem(position);
		v.setText(info.getCountryName());
		return v;
	}
	@Override
	protected String getEmpytString() {
		return "无国家";
	}

}
