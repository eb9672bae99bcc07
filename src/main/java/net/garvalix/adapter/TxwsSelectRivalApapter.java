/*
 * A standalone BaseAdapter lists rival lords to choose from, each row showing rank, portrait, name
 * and soldier count from a LiegeMarchInfo list. With an empty list getCount still reports one row,
 * and getView turns that row into a single no-ranking message with the other views hidden.
 * Portraits are looked up through the DialogActivityTxwsSelectRival instance rather than the
 * stored context, so that activity must be available when rows are drawn.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.fight.po.LiegeMarchInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.DialogActivityTxwsSelectRival;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

/**  选择对手 适配器
 *  */
public class TxwsSelectRivalApapter extends BaseAdapter  {
	
	/**
	 * Starts as an empty list, so an adapter from the one-argument constructor shows the
	 * placeholder row. The two-argument constructor replaces it with the given list.
	 */
	private List<LiegeMarchInfo> mCountryInfos = new ArrayList<LiegeMarchInfo>();
	private Context mContext;
	private TextView sort ;
	private TextView name;
	private TextView solider;
	private LiegeMarchInfo info ;
	private ImageView imageView;
	private LinearLayout layout;
	private String string ;

	
	public TxwsSelectRivalApapter(Context context) {
		this.mContext = context;
	}
	public TxwsSelectRivalApapter(Context context , List<LiegeMarchInfo> infos) {
		this.mContext = context;
		this.mCountryInfos= infos;
	}
	@Override
	public int getCount() {
		// Never returns 0: an empty list counts as one row, so the placeholder message appears.
		return  (mCountryInfos.size() == 0)?1:mCountryInfos.size();
	}
	@Override
	public Object getItem(int position) {
		return mCountryInfos.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The row position is used as the id.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView == null){
			layout = (LinearLayout)View.inflate(mContext, R.layout.act_dialog_general_msg, null);
		}else{
			layout = (LinearLayout)convertView;
		}
		sort = (TextView)layout.findViewById(R.id.total_scores);
		imageView = (ImageView)layout.findViewById(R.id.icon);
		name = (TextView)layout.findViewById(R.id.total_scoresss);
		solider = (TextView)layout.findViewById(R.id.textView3);

		// The placeholder row enlarges the text to 16 and hides the portrait, name and soldier
		// views.
		if(mCountryInfos.size() == 0){
			sort.setText(Html.fromHtml("暂无排名"));
			sort.setTextSize(16);
			imageView.setVisibility(View.GONE);
			name.setVisibility(View.GONE);
			solider.setVisibility(View.GONE);
		}else{
			info = mCountryInfos.get(position);
			string = TextUtils.setTitieTextStyleToString("排名："+info.getSort());
			sort.setText(Html.fromHtml(string));
			imageView.setBackgroundResource((DialogActivityTxwsSelectRival.getInstance()).getIconDrawableByCode(info.getLiegeFaceId()));
			string = TextUtils.setTitieTextStyleToString(info.getLiegeName());
			name.setText(Html.fromHtml(string));
			string = TextUtils.setTitieTextStyleToString("士兵："+info.getSoldierNum());
			solider.setText(Html.fromHtml(string));
		}
		return layout;
	
	
	}
	
}
