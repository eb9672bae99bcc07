/*
 * Base adapter that only holds a shared data list, and its own adapter methods report no rows. The
 * nested EquipableListAdapter reads that outer list and keeps a loading flag set from an equipment
 * reply.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvalix.common.equipment.vo.GeneralEquipmentResp;

import java.util.ArrayList;
import java.util.List;

public class RemoteBaseListAdapter extends BaseAdapter {

	/**
	 * Raw list shared with the inner adapter, which reads it through the enclosing instance.
	 */
	public List data =new ArrayList();
	
	public class EquipableListAdapter extends BaseAdapter{
		boolean mIsLoading = true;
		
		/**
		 * A null reply means still loading, and any non-null reply ends loading.
		 */
		void changeLoadingStatus(GeneralEquipmentResp msg){
			if(msg == null){
				mIsLoading = true;
			}else{
				mIsLoading = false;
			}
		}
		
		
		@Override
		public int getCount() {
			// While loading or empty, one placeholder row is reported, with item -1 and id 1;
			// otherwise there is one row per entry, so 3 entries give 3 rows with ids 0 to 2.
			return mIsLoading  || data.size() == 0?1: data.size();
		}

		@Override
		public Object getItem(int position) {
			return mIsLoading  || data.size() == 0?Integer.valueOf(-1):data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return mIsLoading  || data.size() == 0? 1:position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			return view;
		}
	}

	@Override
	public int getCount() {

		return 0;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return null;
	}

	
	
}
