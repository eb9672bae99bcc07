/*
 * Feeds country entries to a list, one CountryListItemView per row, showing the country's face
 * image and two state flags. The constructor's list replaces the default empty list, so count and
 * item lookups go straight to the caller's list.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvalix.common.country.po.CountryInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.view.CountryListItemView;

public class SelectCountryListAdapter extends BaseAdapter {
	
	private AbstractActivity mContext;
	
	private List<CountryInfo> mCountryInfos = new ArrayList<CountryInfo>();
	
	public SelectCountryListAdapter(AbstractActivity context,List<CountryInfo> countryInfos) {
		mContext = context;
		mCountryInfos = countryInfos;
	}

	public int getCount() {
		return mCountryInfos.size();
	}

	public Object getItem(int position) {
		return mCountryInfos.get(position);
	}

	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}
	/**
	 * Scratch fields that each getView call overwrites, used in place of locals.
	 */
	private CountryInfo info;
	private CountryListItemView view;
	public View getView(int position, View convertView, ViewGroup parent) {
		info = mCountryInfos.get(position);
		if(convertView == null){
			view = new CountryListItemView(mContext);
		}else{
			view = (CountryListItemView)convertView;
		}
		view.setImageView(info.getFaceId().shortValue());
		// A self flag of 1 turns the own-country mark on, and anything else turns it off. Both
		// branches are set so that a recycled row drops the previous country's state.
		if(info.getSelfFlag().shortValue()  ==1){
			view.isZiJianGuo(true);
		}else{
			view.isZiJianGuo(false);
		}
		// A country status of 2 sets the died mark, and any other value clears it.
		if(info.getCountryStatus().shortValue() == 2){
			view.isDied(true);
		}else{
			view.isDied(false);
		}
		return view;
	}

}
