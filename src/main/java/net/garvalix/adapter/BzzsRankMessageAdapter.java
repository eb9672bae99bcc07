/*
 * Fills the cross-server ranking list with six-column rows: rank, liege name, level, server name,
 * march value and a fixed view-battle link. reloadMessage copies the sort list from the response.
 * getNonEmptyView reuses or inflates the row layout and picks a colour by position. Each value is
 * wrapped in title styling and a bold font tag through setTextViewAndColor, then parsed as HTML.
 * The layout, text view and string fields are scratch space reassigned on every getNonEmptyView
 * call, so they only hold what the last built row used.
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
 * <p>Title: 跨服排行榜 Adapter</p>
 * <p>Description: 排名 君主名称 等级 所属服务器 战功 查看战斗</p>
 */
public class BzzsRankMessageAdapter extends RemoteListAdapter {
	private LinearLayout layout;
	private TextView Sortinfo1;
	private TextView Sortinfo2;
	private TextView Sortinfo3;
	private TextView Sortinfo4;
	private TextView Sortinfo5;
	private TextView Sortinfo6;
    private String  string;
	static BzzsRankMessageAdapter instance;
	/**
	 * Lazily creates one shared instance with a null activity and message.
	 */
	public static BzzsRankMessageAdapter getInstance(){
		if (instance==null) {
			instance = new BzzsRankMessageAdapter(null,null);
		}
		return instance;
	}
	public BzzsRankMessageAdapter(AbstractActivity c,Message msg) {
		setContext(c);
		setMessage(msg);
	}
	@Override
	public void reloadMessage(Message msg) {
		changeLoadingStatus(msg);
		//本页面的返回字段
		CrossServiceCompetitiveSortMessageResp resp = (CrossServiceCompetitiveSortMessageResp) msg;
		
		if (resp!=null) {
			data=resp.getLiegeSortInfoList();
		    changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View view, ViewGroup parent,
			boolean forceRecreateView) {	
		
		if (view==null) {
			layout = (LinearLayout)View.inflate(getContext(), R.layout.act_dialog_paihanginfo, null);
		}
		else {
			layout=(LinearLayout)view;
		}
		// Rows 0, 1 and 2 get their own hex colours and every later row gets the default. The
		// value is stored without the leading #, which setTextViewAndColor adds.
		String color="FAFAFA";
		if(position == 0){	
			color="e81000";
		}else if (position == 1) {
			color="f9a80c";
		}else if (position == 2) {
			color="451bbe";	
		}

		// Rank is just position plus one, with no page offset, so position 4 shows rank 5.
		int rank= position + 1;
		
		Sortinfo1 = (TextView) layout.findViewById(R.id.textView1);
		Sortinfo2 = (TextView) layout.findViewById(R.id.textView2);
		Sortinfo3 = (TextView) layout.findViewById(R.id.textView3);
		Sortinfo4 = (TextView) layout.findViewById(R.id.textView4);
		Sortinfo5 = (TextView) layout.findViewById(R.id.textView5);
		Sortinfo6 = (TextView) layout.findViewById(R.id.textView6);
		// Rows are filled only when data has entries; otherwise a recycled row keeps whatever text
		// it had.
		if(data.size()>0){
		LiegeSortInfo info=(LiegeSortInfo)data.get(position);
		string=TextUtils.setTitieTextStyleToString(Integer.toString(rank));
		Sortinfo1.setText(Html.fromHtml(setTextViewAndColor(string,color)));
		string=TextUtils.setTitieTextStyleToString(info.getLiegeName());
		Sortinfo2.setText(Html.fromHtml(setTextViewAndColor(string,color)));
		string=TextUtils.setTitieTextStyleToString(""+info.getLiegeRank());
		Sortinfo3.setText(Html.fromHtml(setTextViewAndColor(string,color)));
		string=TextUtils.setTitieTextStyleToString(info.getServerName());
		Sortinfo4.setText(Html.fromHtml(setTextViewAndColor(string,color)));
		string=TextUtils.setTitieTextStyleToString(""+info.getMarchValue());
		Sortinfo5.setText(Html.fromHtml(setTextViewAndColor(string,color)));
		// The link text and its colour are fixed and do not follow the row colour.
		Sortinfo6.setText(Html.fromHtml("<font color=\"#e81000\"><u>查看战斗</u></font>"));
		}

		return layout;
	}
  /**
   * Builds markup such as <b><font color="#FAFAFA" >text</font></b>, so color must be a hex string
   * without the #.
   */
  public String setTextViewAndColor(String text,String color){
	  return "<b><font color=\"#"+color+"\" >"+text+"</font></b>";
  }
	@Override
	protected String getEmpytString() {
		return "排名列表为空";
	}

}
