/*
 * Lists servers from a server-list response, with one empty ServerInfo appended so that the final
 * row becomes a fixed placeholder cell. reloadMessage stores the response list plus that extra
 * entry. getNonEmptyView renders the last position as the placeholder. It styles the other rows
 * from their recommended and hot flags.
 */
package net.garvalix.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvalix.common.login.po.ServerInfo;
import com.garvalix.common.login.vo.ServerListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

public class ServerMessageAdapter extends RemoteListAdapter {

	static ServerMessageAdapter instance;
	public static ServerMessageAdapter getInstance(){
		if(instance==null){
			instance=new ServerMessageAdapter(null, null);			
		}
		return instance;
	}

	public ServerMessageAdapter(AbstractActivity c, ServerListMessageResp data) {
		setContext(c);
		reloadMessage(data);
	}

	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		ServerListMessageResp res = (ServerListMessageResp)message;
		if(message != null){
			this.data = res.getServerListInfo();
			// placeholder entry shown as the last cell
			data.add(new ServerInfo());
			changeEmptyStatus(data);
		}
	}
	/**
	 * Shared field that each row rendering overwrites.
	 */
	ServerInfo info;
	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent, boolean isCheckedDisplay) {
		View item;
		if (convertView == null){
			// Inflates with AbstractActivity.sTopActivity rather than getContext().
			item = View.inflate(AbstractActivity.sTopActivity, R.layout.listcell_cell, null);
		}else{
			item = convertView;
		}
		TextView tv1 = (TextView) item.findViewById(R.id.server_textview);
		TextView iv = (TextView) item.findViewById(R.id.server_image_view);
		FrameLayout fr = (FrameLayout) item.findViewById(R.id.server_frame);
		StringBuffer sb1 = new StringBuffer();
			// With three servers the size is 4, so position 3 gets the placeholder text, a hidden
			// badge and the empty-server background.
			if (position == data.size()-1) {
				info = new ServerInfo();
				tv1.setText("敬请期待");
				iv.setVisibility(View.GONE);
				fr.setBackgroundResource(R.drawable.server_nothing);
			} else {
				info = (ServerInfo) data.get(position);
				sb1.append(info.getServerName());
				tv1.setText(Html.fromHtml(sb1.toString()));
				// The badge starts INVISIBLE so that a recycled cell loses its old badge, and the
				// flag checks below can make it visible again.
				iv.setVisibility(View.INVISIBLE);
				if(info.getFlag()==1){
					fr.setBackgroundResource(R.drawable.server_special);
					tv1.setTextColor(Color.BLACK);
					iv.setBackgroundResource(R.drawable.server_tuijian);
					iv.setVisibility(View.VISIBLE);
				}
				// The hot check runs after the recommended one, so when both flags are 1 the hot
				// icon replaces the recommended icon.
				if(info.getHotFlag()==1){
					fr.setBackgroundResource(R.drawable.server_special);
					iv.setBackgroundResource(R.drawable.server_hot);
					iv.setVisibility(View.VISIBLE);
				}
			}
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "没有可用的服务器";
	}

}
