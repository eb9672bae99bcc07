/*
 * Shows the game-server picker after login and carries the player through the connect handshake
 * into the game. onCreate asks for the account's default server and for the server list. The
 * DefultServerMessageResp reply fills lastMessageList and the last-login label. A grid tap or the
 * enter button resets the connection and then calls selectServer, which sends currServerId. The
 * SelectServerMessageResp reply gives an address for Conn.connectTo, and once connected a
 * ConnectServerMessageReq is sent; its reply routes to country selection, role selection or the
 * game area. The static instance exposes the live screen, and the single dialog field is reused as
 * a blocking progress overlay.
 */
package net.garvalix.dialog;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.login.po.ServerInfo;
import com.garvalix.common.login.vo.DefultServerMessageReq;
import com.garvalix.common.login.vo.DefultServerMessageResp;
import com.garvalix.common.login.vo.SelectServerMessageReq;
import com.garvalix.common.login.vo.SelectServerMessageResp;
import com.garvalix.common.login.vo.SeletorServerMessageResp;
import com.garvalix.common.login.vo.ServerListMessageReq;
import com.garvalix.common.login.vo.ServerSeletorListMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.vo.ConnectServerMessageReq;
import com.garvalix.common.vo.ConnectServerMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.CountrySelectActiviyt;
import net.garvalix.activities.DialogActivityLogin;
import net.garvalix.activities.DialogActivitySelectRoleToGame;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.adapter.ServerMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.net.Conn;
import net.garvalix.sg.utils.ActivityStack;
import net.garvalix.view.DelayButton;

public class ServerSelectDialog extends AbstractActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Set in onCreate to the newest screen; getInstance returns null until the first onCreate
	 * runs.
	 */
	private static ServerSelectDialog instance = null;
	public static boolean enable_ticker = true;
	DelayButton btnSure, btnCancle, btnSelect;
	TextView btnLastLogin;
	public static List<CountryInfo> countryList = null;
	public String serviceUrl;
	/**
	 * -1 means no server is chosen; the enter branch of onClick refuses to go on while this is
	 * below zero.
	 */
	int currServerId = -1;
	/**
	 * Rebuilt here only by the DefultServerMessageResp branch, which clears it and adds one entry;
	 * index 0 feeds the last-login label and the enter button.
	 */
	public List<ServerInfo> lastMessageList = new ArrayList<ServerInfo>();
	/**
	 * The one blocking overlay: popupBlock replaces it, while hideBlock and onDestroy cancel it.
	 */
	ProgressDialog dialog = null;

	public static ServerSelectDialog getInstance() {
		return instance;
	}

	@Override
	protected void onTick() {
		Conn.test();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Empties ActivityStack before pushing this screen, so no earlier screen stays registered
		// behind it.
		ActivityStack.popAllActivitys();
		ActivityStack.pushActivity(this);
		setTheme(R.style.Transparent);
		setContentView(R.layout.server_select);
		instance = this;
		// The private no-argument overload below, which wires the grid adapter, not the framework
		// setContentView.
		setContentView();
		setButton();
		observeMessageType(ConnectServerMessageResp.class);
		observeMessageType(ServerSeletorListMessageResp.class);
		observeMessageType(SelectServerMessageResp.class);
		observeMessageType(SeletorServerMessageResp.class);
		observeMessageType(DefultServerMessageResp.class);
		// The last-login row, grid section and back button start hidden; setUpListMessage reveals
		// last1 once the default server is known.
		findViewById(R.id.last1).setVisibility(View.GONE);
		findViewById(R.id.select_server).setVisibility(View.GONE);
		findViewById(R.id.btn_turn_back).setVisibility(View.GONE);
		findViewById(R.id.server_select_view).setVisibility(View.GONE);
		// The default-server request carries the account id; the server-list request that follows
		// is sent with no fields set.
		DefultServerMessageReq defreq = new DefultServerMessageReq();
		defreq.setAccountId(RtUserData.getAccountId());
		sendAndWait(defreq);
		ServerListMessageReq req = new ServerListMessageReq();
		sendAndWait(req);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Cancels a still-showing overlay so it does not outlive the destroyed activity's window.
		if (dialog != null) {
			dialog.cancel();
		}
	}

	@Override
	protected void destoryViews() {
		unbindReferences(this, R.id.rootView);
	}

	private void setButton() {
		btnLastLogin = (TextView) findViewById(R.id.btn_lastLogin);
		btnLastLogin.setOnClickListener(this);
		btnSelect = (DelayButton) findViewById(R.id.btn_server_enter);
		btnSelect.setOnClickListener(this);
		Button turnback = (Button) findViewById(R.id.btn_turn_back);
		turnback.setOnClickListener(this);
	}

	private void setContentView() {
		// ServerMessageAdapter is a shared singleton, so its context is pointed at this activity
		// before the grid is attached to it.
		ServerMessageAdapter.getInstance().setContext(this);
		getContentView().setAdapter(ServerMessageAdapter.getInstance());
		getContentView().setOnItemClickListener(this);
	}

	// 默认显示
	void setUpListMessage() {
		// Only entry 0 is shown; with two entries, the second is ignored. The label text is that
		// server's name, and currServerId becomes its id.
		int size = lastMessageList.size();
		if (size == 0)
			return;
		if (size >= 1) {
			findViewById(R.id.last1).setOnClickListener(this);
			findViewById(R.id.last1).setVisibility(View.VISIBLE);
			ServerInfo info = lastMessageList.get(0);
			currServerId = info.getId();
			StringBuffer sb1 = new StringBuffer();
			sb1.append(info.getServerName());
			getlastLogin().setText(sb1.toString());
		}
	}

	public TextView getlastLogin() {
		return ((TextView) findViewById(R.id.btn_lastLogin));
	}

	protected GridView getContentView() {
		return (GridView) findViewById(R.id.server_seclect_wrapper);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Integer items and cells showing the coming-soon label are skipped. For a real server,
		// selectServer runs only after Conn reports the reset connection as connected.
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof Integer)
			return;
		TextView tv1 = (TextView) view.findViewById(R.id.server_textview);
		if (tv1.getText().toString().equals("敬请期待"))
			return;
		ServerInfo info = (ServerInfo) obj;
		currServerId = info.getId();
		Conn.resetConnection(new Conn.OnConnntedListener() {
			@Override
			public void onConnected() {
				selectServer();
			}
		});
	}

	private void popupBlock(String msg, boolean cancable) {
		// Closing any earlier overlay first keeps exactly one on screen and the field pointing at
		// it.
		hideBlock();
		dialog = ProgressDialog.show(ServerSelectDialog.this, "", msg, true);
		dialog.setMessage(msg);
		dialog.setCancelable(cancable);
	}

	private void hideBlock() {
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}

	@Override
	public void onRemoteMessageReceive(final Message msg) {
		// ConnectServerMessageResp is handled before the general responseOK check. -29, -140 and
		// -210 go to country selection with the matching extras, -211 goes to role selection, and
		// any other status enters the game area only when responseOK accepts it.
		if (msg instanceof ConnectServerMessageResp) {
			// The overlay goes up before routing and stays up on every path except the final else;
			// the login dialog is finished if one exists.
			popupBlock("进入游戏", false);
			if (DialogActivityLogin.getInstance() != null) {
				DialogActivityLogin.getInstance().finish();
			}
			ConnectServerMessageResp mresp = (ConnectServerMessageResp) msg;
			if (mresp.getRespStatus() == -29) {
				// Kept in the static countryList so the list outlives this message.
				countryList = mresp.getCountryInfoList();
				Bundle b = new Bundle();
				b.putInt("select", -29);
				Intent i = new Intent(ServerSelectDialog.this,
						CountrySelectActiviyt.class);
				i.putExtras(b);
				startActivity(i);
			} else if (mresp.getRespStatus() == -140) {
				countryList = mresp.getCountryInfoList();
				Bundle b = new Bundle();
				b.putInt("select", -140);
				b.putInt("sex", mresp.getSex().shortValue());
				b.putString("name", mresp.getLiegeName());
				b.putInt("faceid", mresp.getLiegeFaceId().shortValue());
				RtUserData.setLiegeId(mresp.getLiegeId());
				Intent i = new Intent(ServerSelectDialog.this,
						CountrySelectActiviyt.class);
				i.putExtras(b);
				startActivity(i);
			} else if (mresp.getRespStatus() == -210) {
				countryList = mresp.getCountryInfoList();
				Bundle b = new Bundle();
				b.putInt("select", -210);
				b.putString("name", mresp.getLiegeName());
				// serviceUrl was saved from the earlier SelectServerMessageResp; it is null if
				// none arrived on this screen.
				b.putString("WSURL", serviceUrl);
				Intent i = new Intent(ServerSelectDialog.this,
						CountrySelectActiviyt.class);
				i.putExtras(b);
				startActivity(i);
			} else if (mresp.getRespStatus() == -211) { // 选择领主
				Bundle b = new Bundle();
				Intent i = new Intent(ServerSelectDialog.this,
						DialogActivitySelectRoleToGame.class);
				i.putExtras(b);
				startActivity(i);
			} else if (responseOK(msg)) {
				// 游戏主页面
				RtUserData.setLiegeId(mresp.getLiegeId());
				// The manor id is stored both as the manor id and as the base id.
				RtUserData.setManorId(mresp.getManorId());
				RtUserData.setBaseId(mresp.getManorId());
				launchActivity(FakeGameArea.class);
			} else {
				hideBlock();
			}
		} else if (responseOK(msg)) {
			if (msg instanceof SelectServerMessageResp) {
				final SelectServerMessageResp resp = (SelectServerMessageResp) msg;
				// The server id and serviceUrl are stored before connecting, because the -210
				// branch later forwards serviceUrl. This overlay, unlike the enter-game one, can
				// be cancelled.
				RtUserData.setServerId(resp.getServerId());
				serviceUrl = resp.getServiceUrl();
				popupBlock("连接服务器", true);
				log(resp.getServerIp() + "-----------" + resp.getServerPort().intValue());
				Conn.connectTo(resp.getServerIp(), resp.getServerPort(),
						new Conn.OnConnntedListener() {
							@Override
							public void onConnected() {
								// Runs once connected: the session comes from RtUserData and the
								// flags come from the final resp captured by this callback.
								ConnectServerMessageReq req = new ConnectServerMessageReq();
								req.setAccountId(RtUserData.getAccountId());
								req.setSessionId(RtUserData.getSessionId());
								req.setUniteFlag(resp.getUniteFlag()); // 合服标志
								req.setRiseFlag(resp.getRiseFlag()); // 兴服标志
								req.setServiceUrl(resp.getServiceUrl());
								sendAndWait(req);
								Log.e("accooutId", RtUserData.getAccountId()
										+ "");
							}
						});
			} else if (msg instanceof DefultServerMessageResp) {
				// Replaces the list with one ServerInfo built from the reply's name and id. It
				// then refreshes the grid and shows that server in the last-login row.
				lastMessageList.clear();
				ServerInfo info = new ServerInfo();
				info.setServerName(((DefultServerMessageResp) msg)
						.getServerName());
				info.setId(((DefultServerMessageResp) msg).getServerId());
				lastMessageList.add(info);
				if (lastMessageList.isEmpty()) {
					serverView();
				}
				currServerId = info.getId();
				ServerMessageAdapter.getInstance().notifyDataSetChanged();
				setUpListMessage();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Every click clears the selection first, so a grid choice does not carry over to the
		// enter button. With an empty list, currServerId stays -1, a prompt toast shows and
		// nothing is sent.
		currServerId = -1;
		if (v.getId() == R.id.btn_lastLogin) {
			// Tapping the last-login label opens the full server grid.
			serverView();
		}
		if (v.getId() == R.id.btn_server_enter) {
			if (lastMessageList.size() > 0) {
				currServerId = lastMessageList.get(0).getId();
			}
			if (currServerId < 0) {
				Toast.makeText(ServerSelectDialog.this, "请选择一个服务器",
						Toast.LENGTH_SHORT).show();
				return;
			}

			Conn.resetConnection(new Conn.OnConnntedListener() {
				@Override
				public void onConnected() {
					selectServer();
				}
			});
		}
		if (v.getId() == R.id.btn_turn_back) {
			// The exact reverse of serverView: the last-login row comes back and the grid and back
			// button hide.
			findViewById(R.id.last1).setVisibility(View.VISIBLE);
			findViewById(R.id.select_server).setVisibility(View.GONE);
			findViewById(R.id.server_select_view).setVisibility(View.GONE);
			findViewById(R.id.btn_turn_back).setVisibility(View.GONE);
		}
	}

	public void serverView() {
		findViewById(R.id.last1).setVisibility(View.GONE);
		findViewById(R.id.select_server).setVisibility(View.VISIBLE);
		findViewById(R.id.server_select_view).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_turn_back).setVisibility(View.VISIBLE);
	}

	private void selectServer() {
		// Sends currServerId as set by onItemClick or the enter button; the reply is handled in
		// the SelectServerMessageResp branch.
		SelectServerMessageReq req = new SelectServerMessageReq();
		req.setId(currServerId);
		req.setLoginId(RtUserData.getLoginId());
		Log.e("", currServerId + "");
		req.setAccountId(RtUserData.getAccountId());
		sendAndWait(req);
	}
}
