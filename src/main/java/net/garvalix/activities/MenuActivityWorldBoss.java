/*
 * Lists world boss entries fetched from the server and opens a join dialog for the one the player
 * picks. onCreate registers the response type and sends a request. When an OK response arrives,
 * its info list replaces infoList and a fresh adapter is set on the ListView. Each row shows the
 * entry's icon, name with rank, time window and memo. It also shows either a text label or a join
 * button, depending on the open flag. The button's tag holds the row position, which the shared
 * click listener passes to joinWarBtnClick.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.fight.po.WorldBossFightInfo;
import com.garvalix.common.fight.vo.WorldBossMonsterInfoMessageReq;
import com.garvalix.common.fight.vo.WorldBossMonsterInfoMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

public class MenuActivityWorldBoss extends MenuActivityBase{

	private ListView mList;
	/**
	 * Replaced as a whole by each response; the adapter reads this field live, so getCount and
	 * getView always see the newest list.
	 */
	private List<WorldBossFightInfo> infoList = new ArrayList<WorldBossFightInfo>();
	@Override
	protected void addContentView() {
		setContentView(R.layout.activity_menu_world_boss);
		this.mList=(ListView)this.findViewById(R.id.list);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the request goes out, so the reply type is already observed when it
		// arrives.
		observeMessageType(WorldBossMonsterInfoMessageResp.class);
		WorldBossMonsterInfoMessageReq req = new WorldBossMonsterInfoMessageReq();
		sendAndWait(req);
	}
	@Override
	public void onRemoteMessageReceive(Message msg) {
		 if(responseOK(msg)){
			 if(msg instanceof WorldBossMonsterInfoMessageResp ){
				 WorldBossMonsterInfoMessageResp resp = (WorldBossMonsterInfoMessageResp) msg;
				 this.infoList = resp.getInfoList();
				 // A new adapter per response rebuilds every row from the list just received.
				 this.mList.setAdapter(new listAdapter());
			 }
		 }
	}
	
	/**
	 * position is the row index stored as the button tag in getView, so it indexes infoList
	 * directly.
	 */
	private void joinWarBtnClick(int position){
		WorldBossFightInfo info = infoList.get(position);
		Intent intent = new Intent(this,DialogActivityWorldBoss.class);
		intent.putExtra("id", info.getMonsterId());
		this.startActivity(intent);
	}
	class listAdapter extends BaseAdapter {
		DelayButton btn;
		WorldBossFightInfo info;
		View view;
		TextView one,two,three,btnText;
		ImageView icon ;
		/**
		 * One listener serves every row; the row is identified from the clicked view's tag, not
		 * from a field.
		 */
		Listener listener = new Listener();
		class Listener implements View.OnClickListener{
			int position;
			@Override
			public void onClick(View v) {
				int position = (Integer)v.getTag();
				if(position >=0){
					joinWarBtnClick(position);
				}
			}
        }
		@Override
		public int getCount() {
			return infoList.size();
		}

		@Override
		public Object getItem(int position) {
			return infoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, and every widget on the row is reassigned below, so a reused view
			// keeps no stale data; the adapter fields act only as temporaries for this call.
			if (convertView == null) {
				view = View.inflate(MenuActivityWorldBoss.this,
						R.layout.world_boss_item_view, null);
			} else {
				view = convertView;
			}
			info = infoList.get(position);
			one = (TextView) view.findViewById(R.id.desc_one);
			two = (TextView) view.findViewById(R.id.desc_two);
			three = (TextView) view.findViewById(R.id.desc_three);
			btnText = (TextView)view.findViewById(R.id.button_text);
			icon = (ImageView)view.findViewById(R.id.icon);
			icon.setImageResource(getIconDrawableByCode(info.getFaceId()));
			one.setText(info.getName() + "   "+info.getRank() + "级");
			two.setText("参战时间："+info.getBeginTime() + "~" +info.getEndTime());
			three.setText(info.getMemo());
			btn = (DelayButton) view.findViewById(R.id.button1);
			btn.setTag(position);
			btn.setOnClickListener(listener);
			// An open flag of 0 shows the label and hides the join button; any other value shows
			// the button instead.
			if(info.getOpenFlag() == 0){
				btnText.setVisibility(View.VISIBLE);
				btn.setVisibility(View.GONE);
			}else{
				btnText.setVisibility(View.GONE);
				btn.setVisibility(View.VISIBLE);
			}
			return view;
		}
	}
}
