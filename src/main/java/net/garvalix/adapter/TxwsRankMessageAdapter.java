/*
 * Fills a cross-server ranking table from a ranking response, one row per lord with rank, name,
 * level, server, win count and an underlined label for viewing the fight. reloadMessage stores the
 * list and updates the empty status. getNonEmptyView picks a color by row and writes five bold
 * colored HTML cells through setTextViewAndColor. getInstance creates a shared adapter on first
 * call with no context or message. The TextView and string fields hold only the row bound most
 * recently.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.fight.po.LiegeSortInfo;
import com.garvalix.common.fight.vo.CrossServiceCompetitiveSortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;

/**
 * 排名列表
 */
public class TxwsRankMessageAdapter extends RemoteListAdapter {
	
	////////////////////////////单例设计模式////////////////////////////////
	static TxwsRankMessageAdapter instance = null;
	
	public static TxwsRankMessageAdapter getInstance() { 
		if (instance == null)
			instance = new TxwsRankMessageAdapter(null, null);
		
		return instance;
	}
	///////////////////////////////////////////////////////////////////

	private TextView Sortinfo1;
	private TextView Sortinfo2;
	private TextView Sortinfo3;
	private TextView Sortinfo4;
	private TextView Sortinfo5;
	private TextView Sortinfo6;
	private LinearLayout layout;

	
	private String string;
	public TxwsRankMessageAdapter(AbstractActivity c, Message m) {
		setContext(c);
		setMessage(m);
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		CrossServiceCompetitiveSortMessageResp resp = 
			(CrossServiceCompetitiveSortMessageResp)message;
		if (resp != null) {
			data = resp.getLiegeSortInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean notrecreated) {

		if(convertView == null){
			layout = (LinearLayout)View.inflate(getContext(), R.layout.act_dialog_paihanginfo, null);
		}else{
			layout = (LinearLayout)convertView;
		}
		// Light default color. Rows 0, 1 and 2 each get their own color, and all later rows share
		// the default.
		String Color = "FAFAFA";
		if(position == 0)
			Color = "e81000";
		else if(position == 1)
			Color = "f9a80c";
		else if(position ==2)
			Color = "451bbe";
			// This line is not part of the else-if chain. It runs for every row and turns the
			// 0-based position into the 1-based rank on display. The entry is then read at
			// position - 1, so row 0 shows rank 1 with data.get(0).
			position++;
//		数据加载
		Sortinfo1 = (TextView) layout.findViewById(R.id.textView1);
		Sortinfo2 = (TextView) layout.findViewById(R.id.textView2);
		Sortinfo3 = (TextView) layout.findViewById(R.id.textView3);
		Sortinfo4 = (TextView) layout.findViewById(R.id.textView4);
		Sortinfo5 = (TextView) layout.findViewById(R.id.textView5);
		Sortinfo6 = (TextView) layout.findViewById(R.id.textView6);	
		// Cells are written only when data has entries; otherwise the layout is returned as
		// inflated or recycled.
		if(data.size()>0){
			
			LiegeSortInfo info ;
			info = (LiegeSortInfo) data.get(position - 1);
			string = TextUtils.setTitieTextStyleToString(Integer.toString(position));
			Sortinfo1.setText(Html.fromHtml(setTextViewAndColor(string, Color)));
			string = TextUtils.setTitieTextStyleToString(info.getLiegeName());
			Sortinfo2.setText(Html.fromHtml(setTextViewAndColor(string, Color)));
			string = TextUtils.setTitieTextStyleToString(""+info.getLiegeRank());
			Sortinfo3.setText(Html.fromHtml(setTextViewAndColor(string, Color)));
			string = TextUtils.setTitieTextStyleToString(info.getServerName());
			Sortinfo4.setText(Html.fromHtml(setTextViewAndColor(string, Color)));
			string = TextUtils.setTitieTextStyleToString(""+info.getSuccessNum());
			Sortinfo5.setText(Html.fromHtml(setTextViewAndColor(string, Color)));
			// The last cell always uses the first-place red, underlined so it looks like a link,
			// whatever the row's rank.
			Sortinfo6.setText(Html.fromHtml("<font color=\"#" + "e81000" + "\"><u>" + "查看战斗" + "</u></font>"));
			
			
	}
		return layout;
	}

	   /**
	    * Wraps text that is already styled in bold and a font tag. Color is a hex value without a
	    * leading #: "e81000" yields color="#e81000".
	    */
	   public String setTextViewAndColor(String title, String Color) {
			return "<b>" + "<font color=\"#" + Color + "\" >" + title + "</font></b>";
		}
	   
	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}

}
