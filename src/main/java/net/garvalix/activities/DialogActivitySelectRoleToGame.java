/*
 * Lists the account's lieges and lets the player pick one to enter the game with. onCreate asks
 * the server for the roles of the current account, and the RoleSelectMessageResp fills a fresh
 * roleAdapter. Tapping a row stores that liege's id and highlights the row through selectItem. The
 * confirm button then sends a ConnectServerMessageReq with the account id, the session id and the
 * chosen liege id.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.BInfoLiege;
import com.garvalix.common.country.vo.RoleSelectMessageReq;
import com.garvalix.common.country.vo.RoleSelectMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.vo.ConnectServerMessageReq;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

public class DialogActivitySelectRoleToGame extends DialogActivityBase implements AdapterView.OnItemClickListener{
	/**
	 * Replaced by the server's list on each successful role response.
	 */
	List<BInfoLiege> lists=new ArrayList<BInfoLiege>();
	@Override
	protected void addContentView() {
		mList=(ListView) findViewById(R.id.list);
		sureBtn=(DelayButton) findViewById(R.id.btn);
		sureBtn.setOnClickListener(this);
		mList.setOnItemClickListener(this);
	}

	@Override
	protected int overrideContentView() {
		return R.layout.dialog_select_role_to_game;
	}

	ListView mList;
	DelayButton  sureBtn;
	roleAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(RoleSelectMessageResp.class);
		RoleSelectMessageReq req=new RoleSelectMessageReq();
		req.setUniteAccountId(RtUserData.getAccountId());
		sendAndWait(req);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {

		if (responseOK(msg)) {
			if (msg instanceof RoleSelectMessageResp) {
				RoleSelectMessageResp resp=(RoleSelectMessageResp) msg;
				// A new adapter is built for each response, so the rows shown always match the
				// latest reply.
				lists =resp.getbInfoLiegeList();
				mAdapter = new roleAdapter(this, lists);
				mList.setAdapter(mAdapter);
			}
		}
	}
	/**
	 * Id of the chosen liege; 0 means none has been picked, and the confirm button then only shows
	 * a toast.
	 */
	int id=0;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn:
			if(id==0)
			{
				Toast.makeText(this, "请先选择君主！", Toast.LENGTH_SHORT).show();
			}
			else
			{
				ConnectServerMessageReq conReq=new ConnectServerMessageReq();
				conReq.setAccountId(RtUserData.getAccountId());
				conReq.setSessionId(RtUserData.getSessionId());
				conReq.setLiegeId(id);
				sendAndWait(conReq);

			}
			break;
		}
	}
	/**
	 * Position of the highlighted row, -1 until a row is tapped.
	 */
	private int selectItem=-1;
	private void setSelectItem(int selectItem){
		this.selectItem=selectItem;
		// Makes the visible rows redraw so that getView moves the highlight to the new position.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BInfoLiege  infoLiege=(BInfoLiege) parent.getItemAtPosition(position);
		// The field has to be written as this.id because the listener's own id parameter shadows
		// it.
		this.id=infoLiege.getId();
		setSelectItem(position);
	}

	/**
	 * Adapter over the liege list; it reads the activity's selectItem on each getView call to
	 * choose the row background.
	 */
	class  roleAdapter extends BaseAdapter{

		List<BInfoLiege> list;
		DialogActivitySelectRoleToGame context;
		/**
		 * These fields only carry values within a single getView call.
		 */
		BInfoLiege info;
		View view;
		TextView desc;
		ImageView icon;
		public roleAdapter(
				DialogActivitySelectRoleToGame context,List<BInfoLiege> list) {
			super();
			this.list=list;
			this.context=context;
		}


		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			info=list.get(position);
			// Recycled rows are reused, so the icon, text and background are all set again on
			// every call; otherwise a reused row could keep an old highlight.
			if(convertView==null){
				view=View.inflate(context, R.layout.common_info_box, null);
			}else{
				view=convertView;
			}
			icon=(ImageView) view.findViewById(R.id.icon);
			desc=(TextView) view.findViewById(R.id.desc);
			icon.setImageResource(context.getIconDrawableByCode(info.getLiegeFace()));
			// For a liege named A at rank 5, the text reads "A   (5级）".
			desc.setText(info.getLiegeName()+"   "+"("+info.getRankId()+"级）");
			if(position==selectItem){
				desc.setBackgroundResource(R.drawable.bag_down_bg);
			}else{
				desc.setBackgroundResource(R.drawable.bag_bg);
			}
			return view;
		}
		
	}
}
