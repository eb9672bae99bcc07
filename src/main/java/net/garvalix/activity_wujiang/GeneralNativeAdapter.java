/*
 * Shows a list of generals from a GeneralMessageResp in a list view, with a single placeholder row
 * while no response has been given or when the list is empty. The constructor sets the loading
 * flag from whether the response is null, then takes the response's general list as data.
 * getCount, getItem and getItemId all switch to placeholder values under the same two conditions.
 * getView returns a text view for the placeholder cases and otherwise hands off to setView, which
 * fills a GeneralListItemView from one GeneralInfo.
 */
package net.garvalix.activity_wujiang;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.vo.GeneralMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.GeneralListItemView;

public class GeneralNativeAdapter extends BaseAdapter {
	
    AbstractActivity m_Context;
    /**
     * Starts true, so a subclass or caller that skips changeLoadingStatus still sees the loading
     * placeholder.
     */
    protected boolean mIsLoading = true;
    Object lock = new Object(); 
    
    public List data = new ArrayList();
    
    public GeneralNativeAdapter(AbstractActivity context, GeneralMessageResp generalInfoList) {
    	
		this.m_Context = context;
		// The status is set before data is assigned; a null response keeps loading true and leaves
		// data as the empty list.
		changeLoadingStatus(generalInfoList);
		if (generalInfoList!=null) {
			data = ((GeneralMessageResp) generalInfoList).getGeneralInfoList();
		}
	}
    
    /**
     * Returns a new instance bound to the given activity and response; no instance is kept
     * statically, so each call uses the current context and data.
     */
    public static GeneralNativeAdapter getInstance(AbstractActivity context, GeneralMessageResp generalInfoList){
    	return new GeneralNativeAdapter(context, generalInfoList);
    }
    
    protected void changeLoadingStatus(Message msg) {
    	if (msg==null) {
    		mIsLoading = true;
    	} else {
    		mIsLoading=false;
    	}
	}

	public int getCount() {
    	// One row is reported so the placeholder can be drawn; an empty list therefore gives a
    	// count of 1, not 0.
    	if (mIsLoading || data.size() == 0) {
    		return 1;
    	}
        return data.size(); 
    }

    public Object getItem(int position) {
    	if (mIsLoading || data.size() == 0) {
    		// The placeholder item is an Integer, which the activity's onItemClick checks for with
    		// instanceof so clicks on it are ignored.
    		return -1;
    	}
        return data.get(position);
    }

    public long getItemId(int position) {
    	if (mIsLoading || data.size() == 0) {
    		return 1;
    	}
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	// Only the placeholder checks run inside the lock; setView runs after it is released.
    	synchronized (lock) {
    		if (mIsLoading) {
    			TextView  emptyView = (TextView)View.inflate(m_Context, R.layout.common_empty_text, null);
    			emptyView.setText("加载中...");
        		return emptyView;
        	}
        	LogUtil.log("Adapter", "data length: "+data.size());
        	if (data.size() == 0) {
        		LogUtil.log("Adapter", "---fuck--- empty?>>>");
        		TextView  emptyView = (TextView)View.inflate(m_Context, R	.layout.common_empty_text, null);
    			emptyView.setText(Html.fromHtml("无将领"));
        		return emptyView;
        	}
		}
    	return setView(position, convertView);
    }
    
    private View setView(int position,View convertView) {
    	View view = convertView; 
		// Empty-state text views are not reused as list items
		if (view==null || view instanceof TextView) {
			view = new GeneralListItemView(m_Context);
		} 
		
    	final TextView name=(TextView)view.findViewById(R.id.general_name);
		final TextView info=(TextView)view.findViewById(R.id.general_info);
		final TextView rank=(TextView)view.findViewById(R.id.general_rank);
		final TextView status=(TextView)view.findViewById(R.id.general_status);
	    // Here getCount equals data.size(), so position is a valid index into data.
	    GeneralInfo gen = (GeneralInfo) data.get(position);
    	name.setText(gen.getName());
	    rank.setText(gen.getRank()+"级");
	    if (gen.getSoldier()==null||gen.getSoldier().equals("(无配兵)")){
	    	info.setText(Html.fromHtml("无配兵"));
	    }else{
	    	// The army text pairs the soldier name with count/limit, e.g. 30 and 100 give
	    	// "30/100".
	    	String armyStr = TextUtils.setAttributeTextColorToString(gen.getSoldier(), gen.getArmyNum()+"/"+gen.getArmyLimit());
	    	info.setText(Html.fromHtml(armyStr));
	    }
	    String text = "闲|征|战|驻|炼|俘|售";
	    // Splitting on the escaped pipe gives seven labels, indexed 0 to 6.
	    String[] texts = text.split("\\|");
	    // The fight status must lie in 0 to 6; for example 0 selects the first label.
	    status.setText(texts[gen.getFightStatus().shortValue()]);
		return view;
	}
    
}
