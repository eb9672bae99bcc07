/*
 * Lists soldiers from a SchoolSoldierMessageResp, each row showing the soldier face icon plus the
 * name and count in the common_text_item_with_arrow_and_icon layout. The constructor calls
 * reloadMessage directly rather than setMessage. The first load is therefore synchronous and
 * neither raises the version nor clears the cache. setEmptyString can replace the empty-state text
 * at runtime.
 */
package net.garvalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.SchoolSoldierInfo;
import com.garvalix.common.vo.SchoolSoldierMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

public class SchoolSoldierMessageAdapter extends RemoteListAdapter{

    static SchoolSoldierMessageAdapter singleton;
    
    public static SchoolSoldierMessageAdapter getInstance(){
    	if(singleton == null) singleton = new SchoolSoldierMessageAdapter(null, null);
    	return singleton;
    }
    
    public SchoolSoldierMessageAdapter(AbstractActivity context, SchoolSoldierMessageResp message) {
        setContext(context);
    	reloadMessage(message);
    }
    
    /**
     * Holds the last response passed to reloadMessage, null included, because it is assigned
     * before the null check.
     */
    SchoolSoldierMessageResp msg;
    
    @Override
	public void reloadMessage(Message message) {
    	msg = (SchoolSoldierMessageResp) message;
    	changeLoadingStatus(message);
    	if(msg != null){
    		data = msg.getSchoolSoldierInfoList();
    		changeEmptyStatus(data);
    	}
	}
    
    @Override
    public View getNonEmptyView(int position, View convertView, ViewGroup parent,boolean forceRecreateView) {

        View v;
        
        if(convertView == null ){
            v = View.inflate(getContext(),
                    R.layout.common_text_item_with_arrow_and_icon, null);
        }
        else
            v = convertView;
        ImageView iv = (ImageView) v.findViewById(R.id.list_event);
        // The arrow image is hidden when the activity's status code equals 126 and shown
        // otherwise; both branches set visibility, so a recycled row does not keep an earlier
        // state.
        if(getContext().getActivityStatusCode() == 126){

            iv.setVisibility(View.GONE);
        }else
            iv.setVisibility(View.VISIBLE);
        
        TextView tv = (TextView) v.findViewById(R.id.info_item_text);
        // Any failure while binding, such as a wrong item type or a null field, leaves the row
        // showing the loading text instead of throwing out of getView.
        try{
            SchoolSoldierInfo info = (SchoolSoldierInfo) data.get(position);
            v.findViewById(R.id.icon).setBackgroundResource(  getContext().getIconDrawableByCode(info.getSoldierFaceId().shortValue()));
            tv.setText(TextUtils.setAttributeTextColor(info.getSoldier(),
                    Integer.toString(info.getSoldierNum().intValue())));
        }catch(Exception e){
            tv.setText("加载中。。");
            e.printStackTrace();
        }
        return v;
    }
    
    /**
     * Read each time the empty row is drawn, so a change made through setEmptyString shows on the
     * next redraw; the base passes it through Html.fromHtml.
     */
    String emptyString = "无士兵";
    @Override
    protected String getEmpytString(){
        return emptyString;
    }
    
    public void setEmptyString(String emptySting){
        emptyString = emptySting;
    }


}
