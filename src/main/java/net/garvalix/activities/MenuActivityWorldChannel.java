/*
 * Chat screen with five tabs (all, world, country, legion, system) and a footer for typing and
 * sending. The per-tab adapters live in a static map built by updateChannelAdapter, which onCreate
 * expects to exist already. The static loadNews turns each incoming news response into an HTML
 * line with chatColoredMessage. It appends that line to the all list and to at most one other tab
 * list, chosen by sender and type. onCreate sends an initial request with init type 0 and opens
 * WorldChannelDialog. Sending uses init type 1 with the channel held in currentChannel, and
 * onRemoteMessageReceive only scrolls the list to the end.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.garvalix.common.mail.vo.WorldNewsMessageReq;
import com.garvalix.common.mail.vo.WorldNewsMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.WorldChannelAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.WorldChannelDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.task.to.TimeoutEvent;
import net.garvalix.task.to.TimeoutQueue;
import net.garvalix.view.DelayButton;
import net.garvalix.view.RadioChannel;

public class MenuActivityWorldChannel extends MenuActivityBase implements
		WorldChannelDialog.OnItemSelectedListener {

	/**
	 * These labels are both the keys of mAdapters and the texts compared with the tab buttons in
	 * onClick; a tab whose text matches none of them falls back to the all list.
	 */
	private static final String ALL_CHANNEL = "综合";

	private static final String SYSTEM_CHANNEL = "系统";

	private static final String WORLD_CHANNEL = "世界";

	private static final String COUNTRY_CHANNEL = "国家";

	private static final String LEGION_CHANNEL = "军团";

	private ListView mChatList;

	/**
	 * Channel for outgoing messages; checkItem sets only world, country or legion, and onClick
	 * also sets it for those tabs or the fallback case.
	 */
	private String currentChannel = WORLD_CHANNEL;

	/**
	 * Static, so loadNews can append messages while no instance is showing; the adapters outlive
	 * each activity, and updateChannelAdapter rebinds their context.
	 */
	private static Map<String, WorldChannelAdapter> mAdapters;

	private TimeoutQueue mTimeoutQueue;

	View mFooter;

	DelayButton mCurrChannelView;

	private List<RadioChannel> mChannels = new ArrayList<RadioChannel>();

	private RadioChannel mChannelAll, mChannelWorld, mChannelCountry, mChannelLegion,
			mChannelSystem;

	private WorldChannelDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(WorldNewsMessageResp.class);

		initChat();
		initWorldChannelAdapter();

		// Used to re-enable the send button 3000 ms after each send; cancelled in onDestroy so no
		// callback runs after the screen is gone.
		mTimeoutQueue = new TimeoutQueue();

		mDialog = new WorldChannelDialog(this, WORLD_CHANNEL);
		mDialog.setOnItemSelectedListener(this);

		// Posted so the frame has been laid out and getWidth/getHeight give real sizes rather than
		// 0.
		getMainFrame().post(new Runnable() {

			@Override
			public void run() {
				mDialog.show(getMainFrame().getWidth(), getMainFrame()
						.getHeight());
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mTimeoutQueue.cancel();
		if (mDialog != null) {
			mDialog.cancel();
		}
	}

	private void initChat() {
		WorldNewsMessageReq req = new WorldNewsMessageReq();

		req.setLiegeId(RtUserData.getLiegeId());
		req.setInitType((short) 0); // 初始化
		req.setMessageType((short) 0); // 消息类型：<!-- 0 世界、1 国家、2 军团-->
		req.setMessage(""); // 发送消息
		sendAndWait(req);
	}

	private void sendMessage(String message) {

		// world→0, country→1, legion→2; any other channel, such as all, keeps 0, so a message
		// typed while currentChannel is all goes out as world.
		int type = 0;
		if (currentChannel.equals(WORLD_CHANNEL)) {
			type = 0;
		} else if (currentChannel.equals(LEGION_CHANNEL)) {
			type = 2;
		} else if (currentChannel.equals(COUNTRY_CHANNEL)) {
			type = 1;
		}

		sqlSafe(message);

		WorldNewsMessageReq req = new WorldNewsMessageReq();

		req.setLiegeId(RtUserData.getLiegeId());
		req.setInitType((short) 1);
		req.setMessageType((short) type);
		req.setMessage(message);
		sendAndWait(req);

	}

	/**
	 * On the first call it builds five adapters over empty lists; later calls only point the
	 * existing adapters at the new context, keeping every message collected so far.
	 */
	public static void updateChannelAdapter(AbstractActivity context) {

		if (mAdapters != null) {

			mAdapters.get(ALL_CHANNEL).setContext(context);
			mAdapters.get(WORLD_CHANNEL).setContext(context);
			mAdapters.get(COUNTRY_CHANNEL).setContext(context);
			mAdapters.get(LEGION_CHANNEL).setContext(context);
			mAdapters.get(SYSTEM_CHANNEL).setContext(context);

		} else {

			mAdapters = new HashMap<String, WorldChannelAdapter>();

			List<String> allData = new ArrayList<String>();

			WorldChannelAdapter allAdapter = new WorldChannelAdapter(context,
					allData);

			mAdapters.put(ALL_CHANNEL, allAdapter);

			List<String> worldData = new ArrayList<String>();
			WorldChannelAdapter worldAdapter = new WorldChannelAdapter(context,
					worldData);
			mAdapters.put(WORLD_CHANNEL, worldAdapter);

			List<String> countryData = new ArrayList<String>();
			WorldChannelAdapter countryAdapter = new WorldChannelAdapter(
					context, countryData);
			mAdapters.put(COUNTRY_CHANNEL, countryAdapter);

			List<String> legionData = new ArrayList<String>();
			WorldChannelAdapter legionAdapter = new WorldChannelAdapter(
					context, legionData);
			mAdapters.put(LEGION_CHANNEL, legionAdapter);

			List<String> systemData = new ArrayList<String>();
			WorldChannelAdapter systemAdapter = new WorldChannelAdapter(
					context, systemData);
			mAdapters.put(SYSTEM_CHANNEL, systemAdapter);

		}
	}

	private void initWorldChannelAdapter() {
		mChatList.setAdapter(mAdapters.get(ALL_CHANNEL));
		// After 300 ms, jumps to the last row if there is one, so the newest message is visible;
		// an empty list is left alone. The same step follows each response and each tab switch.
		mChatList.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mChatList.getCount() > 0)
					mChatList.setSelection(mChatList.getCount() - 1);
			}
		}, 300);
	}

	/**
	 * Color strings placed into the font color attributes built by chatColoredMessage.
	 */
	public static final String cRed = "0xff0000";

	public static final String cBlue = "0x189aeb";

	public static final String cYellow = "0xffc000";

	public static final String cGreen = "0x00b050";

	public static final String cPurple = "0x7e48c0";

	public static final String cTea = "0xc4bc96";

	public static final String cfbdb = "0xfbdb16";

	public static String chatColoredMessage(int businessid, int businessType,
			int type, int object, int liegeId, int countryId, String message1,
			String message2, String message3, int vip) {

		String message = "";
		String format = "";
		String viplast = "";
		String item;
		message2 = htmlText(message2);
		if (liegeId != 0) {
			message1 = htmlText(message1);
			message3 = htmlText(message3);
		}
		if (businessType == 4) {// 发言（敌方）
			// Every format takes nine arguments: in the plain ones viplast fills a bare %s, so an
			// empty value adds nothing, while vip 3 gives "VIP3", shown as "(VIP3):".
			if (vip == 0) {
				format = "<font color=\"%s\">[%s]</font><font color=\"%s\">%s</font><font color=\"%s\">%s:</font>%s<font color=\"%s\">%s</font>";
			} else {
				format = "<font color=\"%s\">[%s]</font><font color=\"%s\">%s</font><font color=\"%s\">%s</font><font color=\"0x932eff\">(%s):</font><font color=\"%s\">%s</font>";
				viplast = "VIP" + vip;
			}
			item = "<a href=\"viewplayer://parseUri/" + liegeId + "/"
					+ message2 + "/" + countryId + "\">" + message2 + "</a> ";
		} else if (businessType == 5) {
			format = "<font color=\"%s\">[%s]</font><font color=\"%s\">%s</font><font color=\"%s\">%s</font>%s<font color=\"%s\">%s</font>";
			item = "<a href=\"viewplayer://parseUri/" + businessid
					+ "/" + message2 + "/" + countryId + "\">" + message2
					+ "</a> ";
		} else if (businessType == 3) { // 战场战报
			format = "<font color=\"%s\">[%s]</font><font color=\"%s\">%s</font><font color=\"%s\">%s</font>%s<font color=\"%s\">%s</font>";
			item = "<a href=\"battle://enterBattle/" + businessid + "/"
					+ message2 + "/" + countryId + "\">" + message2 + "</a> ";
		} else {
			format = "<font color=\"%s\">[%s]</font><font color=\"%s\">%s</font><font color=\"%s\">%s</font>%s<font color=\"%s\">%s</font>";
			item = "<a href=\"viewplayer://parseUri/" + liegeId + "/"
					+ message2 + "/" + countryId + "\">" + message2 + "</a> ";
		}

		// 普通玩家消息
		if (liegeId != 0) {

			// For a player message, type 0 is green world, 1 is blue country, 2 is purple legion,
			// and 4 uses the world label in cfbdb; any other type leaves the result as the empty
			// string.
			if (type == 0) {
				message = String.format(format, cGreen, WORLD_CHANNEL, cGreen,
						message1, cYellow, item, viplast, cGreen, message3);
			} else if (type == 1) {
				message = String.format(format, cBlue, COUNTRY_CHANNEL, cBlue,
						message1, cYellow, item, viplast, cBlue, message3);
			} else if (type == 2) {
				message = String.format(format, cPurple, LEGION_CHANNEL,
						cPurple, message1, cYellow, item, viplast, cPurple,
						message3);
			} else if (type == 4) {
				message = String.format(format, cfbdb, WORLD_CHANNEL, cfbdb,
						message1, cYellow, item, viplast, cfbdb, message3);
			}

		} else {

			// Every message with liegeId 0 is tagged as system in red, whatever its type.
			message = String.format(format, cRed, SYSTEM_CHANNEL, cRed,
					message1, cYellow, item, viplast, cRed, message3);

		}
		return message;
	}

	/**
	 * null passes through unchanged; String.format then renders it as the text "null".
	 */
	private static String htmlText(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {

		// Message content is added by the static loadNews, not here; this only scrolls to the end.
		if (responseOK(msg)) {
			if (msg instanceof WorldNewsMessageResp) {
				mChatList.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mChatList.getCount() > 0)
							mChatList.setSelection(mChatList.getCount() - 1);
					}
				}, 300);

			}
		}

	}

	/**
	 * An empty body is skipped. resp.getVersion() is passed as the countryId used in links, and
	 * the message body fills the last slot. mAdapters must already be built, or the first get
	 * throws.
	 */
	public static void loadNews(WorldNewsMessageResp resp) {

		if (resp.getMessage().length() == 0) {
			// 空信息
		} else {
			Log.i("tan", "消息：" + resp.getMessage());

			String text = chatColoredMessage(resp.getBusinessId(), resp
					.getBusinessType(), resp.getMessageType(), resp
					.getObjectId(), resp.getLiegeId(), resp.getVersion(), resp
					.getMessage1(), resp.getMessage2(), resp.getMessage(), resp
					.getVipId());

			int liegeId = resp.getLiegeId();
			int type = resp.getMessageType();
			// Every non-empty message goes to the all list; a player message of a type other than
			// 0, 1, 2 or 4 goes only there.
			mAdapters.get(ALL_CHANNEL).getData().add(text);
			mAdapters.get(ALL_CHANNEL).notifyDataSetChanged();
			if (liegeId != 0) {
				if (type == 0) {
					mAdapters.get(WORLD_CHANNEL).getData().add(text);
					mAdapters.get(WORLD_CHANNEL).notifyDataSetChanged();
				} else if (type == 1) {
					mAdapters.get(COUNTRY_CHANNEL).getData().add(text);
					mAdapters.get(COUNTRY_CHANNEL).notifyDataSetChanged();
				} else if (type == 2) {
					mAdapters.get(LEGION_CHANNEL).getData().add(text);
					mAdapters.get(LEGION_CHANNEL).notifyDataSetChanged();
				} else if (type == 4) {
					mAdapters.get(WORLD_CHANNEL).getData().add(text);
					mAdapters.get(WORLD_CHANNEL).notifyDataSetChanged();
				}
			} else {
				mAdapters.get(SYSTEM_CHANNEL).getData().add(text);
				mAdapters.get(SYSTEM_CHANNEL).notifyDataSetChanged();
			}

		}
	}

	@Override
	public void adjustSize() {
	}

	@Override
	protected void addContentView() {
		setContentView(R.layout.activity_menu_worldchannel);

		this.adjustMainFrameSize();

		// The ListView built here replaces whatever the content panel held; a cache color hint of
		// 0 stops the list drawing a solid cached background while scrolling.
		mChatList = new ListView(this);
		mChatList.setDivider(null);
		mChatList.setCacheColorHint(0);

		getContentPannel().removeAllViews();
		getContentPannel().addView(mChatList, MATCH_MATCH);

		// Runs after the layout is set, so findViewById can find the tab views.
		this.connectViews();

		getTitleView().setText("世界频道");

		mFooter = View.inflate(this,
				R.layout.activity_worldchannel_footer, null);
		getFooter().addView(mFooter, MATCH_WRAP);

		getBtnPannel().setVisibility(View.GONE);

		// chat
		mCurrChannelView = (DelayButton) mFooter.findViewById(R.id.chat_channel);
		mCurrChannelView.setText(currentChannel);

		// Disables the button and clears the input on every click, even when the empty-input toast
		// is shown, and re-enables it 3000 ms later.
		getSendBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendMessage();
				getSendBtn().setEnabled(false);
				getInput().setText("");
				mTimeoutQueue.enqueueTimeoutEvent(1, 3000, new TimeoutEvent() {
					@Override
					public void run() {
						// Re-enabling goes through runOnUiThread because views may only be touched
						// on the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								DelayButton btn = getSendBtn();
								if (btn != null) {
									getSendBtn().setEnabled(true);
								}
							}
						});
					}
				});
			}
		});

		getInput().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// The dialog opens with currentChannel preselected, and the choice comes back through
		// checkItem.
		getChannelBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.update(currentChannel);
				mDialog.show();
			}
		});

		getCancelButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void sendMessage() {
		// Trimmed, so whitespace-only input counts as empty and is not sent.
		String data = getInput().getText().toString().trim();
		if (data.length() > 0) {
			sendMessage(data);
		}else{
			Toast.makeText(this, "不能发送空消息", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 绑定视图组件
	 */
	private void connectViews() {
		mChannelAll = (RadioChannel) this.findViewById(R.id.channel_all);
		mChannelWorld = (RadioChannel) this.findViewById(R.id.channel_world);
		mChannelCountry = (RadioChannel) this
				.findViewById(R.id.channel_country);
		mChannelLegion = (RadioChannel) this.findViewById(R.id.channel_juntuan);
		mChannelSystem = (RadioChannel) this.findViewById(R.id.channel_system);

		mChannels.add(mChannelAll);
		mChannels.add(mChannelWorld);
		mChannels.add(mChannelCountry);
		mChannels.add(mChannelLegion);
		mChannels.add(mChannelSystem);

		// The all tab starts checked, matching the adapter initWorldChannelAdapter sets first.
		mChannelAll.setChecked(true);
		for (RadioChannel c : mChannels) {
			// The activity itself handles tab clicks in onClick.
			c.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		RadioChannel tv = (RadioChannel) v;
		String text = tv.getText().toString();

		for (RadioChannel channel : mChannels) {
			channel.setChecked(false);
		}

		tv.setChecked(true);

		WorldChannelAdapter adapter = null;
		// The all and system tabs switch the visible list but keep currentChannel. After picking
		// country and then system, messages still go out as type 1.
		if (text.equals(ALL_CHANNEL)) {
			adapter = mAdapters.get(ALL_CHANNEL);
		} else if (text.equals(WORLD_CHANNEL)) {
			adapter = mAdapters.get(WORLD_CHANNEL);
			currentChannel = WORLD_CHANNEL;
		} else if (text.equals(COUNTRY_CHANNEL)) {
			adapter = mAdapters.get(COUNTRY_CHANNEL);
			currentChannel = COUNTRY_CHANNEL;
		} else if (text.equals(LEGION_CHANNEL)) {
			adapter = mAdapters.get(LEGION_CHANNEL);
			currentChannel = LEGION_CHANNEL;
		} else if (text.equals(SYSTEM_CHANNEL)) {
			adapter = mAdapters.get(SYSTEM_CHANNEL);
		} else {
			adapter = mAdapters.get(ALL_CHANNEL);
			currentChannel = ALL_CHANNEL;
		}

		mChatList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		mCurrChannelView.setText(currentChannel);

		mChatList.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mChatList.getCount() > 0)
					mChatList.setSelection(mChatList.getCount() - 1);
			}
		}, 300);

	}

	public ImageButton getCancelButton() {
		return (ImageButton) this.findViewById(R.id.cancel);
	}

	public DelayButton getSendBtn() {
		// Each getter looks up the view again from mFooter, so it needs addContentView to have
		// inflated the footer.
		return (DelayButton) mFooter.findViewById(R.id.chat_send);
	}

	public EditText getInput() {
		return (EditText) mFooter.findViewById(R.id.chat_input);
	}

	public DelayButton getChannelBtn() {
		return (DelayButton) mFooter.findViewById(R.id.chat_channel);
	}

	@Override
	public void checkItem(int index) {
		// index 0, 1 and 2 give world, country and legion, the same order as the type numbers
		// sendMessage sends.
		String[] channels = {
				WORLD_CHANNEL,
				COUNTRY_CHANNEL,
				LEGION_CHANNEL
		};
		this.currentChannel = channels[index];
		this.mCurrChannelView.setText(this.currentChannel);
	}

}
