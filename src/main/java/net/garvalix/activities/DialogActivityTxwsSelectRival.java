/*
 * Shows a rival-selection dialog for one of two arena modes, chosen by the int extra "type" (1 or
 * 2). On creation it registers for five response types and sends a SelectLiegeChallengeMessageReq;
 * onRemoteMessageReceive then fills the history list, the rival grid and the count and rank labels
 * from the reply. Tapping a grid cell stores that rival's sort id in mCurrGeneralid. The start
 * button sends LiegeMarchBeginMessageReq, and its reply arms a countdown that onTick runs down to
 * beginChallange, which replays the battle and closes. Buying extra challenges takes two round
 * trips: a hint request whose reply opens a confirm dialog, then the purchase request itself.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.LiegeMarchInfo;
import com.garvalix.common.fight.po.ProcessDescInfo;
import com.garvalix.common.fight.vo.BuyChallengeNumHintMessageReq;
import com.garvalix.common.fight.vo.BuyChallengeNumHintMessageResp;
import com.garvalix.common.fight.vo.BuyChallengeNumMessageReq;
import com.garvalix.common.fight.vo.BuyChallengeNumMessageResp;
import com.garvalix.common.fight.vo.CompeteGiftMessageReq;
import com.garvalix.common.fight.vo.CompeteGiftMessageResp;
import com.garvalix.common.fight.vo.LiegeMarchBeginMessageReq;
import com.garvalix.common.fight.vo.LiegeMarchBeginMessageResp;
import com.garvalix.common.fight.vo.SelectLiegeChallengeMessageReq;
import com.garvalix.common.fight.vo.SelectLiegeChallengeMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.task.po.PropGiftInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.activities.base.TextViewVerticalScollDialog;
import net.garvalix.adapter.TxwsSelectRivalApapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.DelayButton;

public class DialogActivityTxwsSelectRival extends DialogActivityBase
		implements AdapterView.OnItemClickListener {
	/**
	 * Set only inside getInstance, which creates the object on the first call and returns the same
	 * one afterwards.
	 */
	static DialogActivityTxwsSelectRival intance;
	/**
	 * Each call while the countdown is armed shows the current value and then decrements it.
	 * Starting from 5, the label reads 5, 4, 3, 2, 1 over five calls; on the fifth call countdown
	 * reaches 0 and the challenge begins.
	 */
	@Override
	protected void onTick() {
		if (beginCountdown) {
			countdownView.setText("倒计时：" + countdown);
			this.countdown--;
			if (countdown <= 0) {
				// Disarm before starting so that later ticks cannot call beginChallange a second
				// time.
				beginCountdown = false;
				beginChallange();
			}
		}
	}

	/**
	 * Ticks left before the battle starts. Nothing resets it, so one activity instance counts down
	 * only once.
	 */
	private int countdown = 5;
	private TextView countdownView;
	public static boolean enable_ticker=true;
	
	/**
	 * Request code for the rank-list activity; onActivityResult matches on it.
	 */
	public static final int CHAKAN_PAIHANG = 1114;
	private boolean beginCountdown = false;
	private LinearLayout Ranks_Layout;
	private LinearLayout TotalScores;
	private ListView list;
	private GridView mGridview;
	private DelayButton btnCancel, btnPaihang, btnBeginChallange,btnPickGifts;
	private TextView text1, text3;
	private TextView text1_1, text2_1, text3_1, text4_1, text5_1;
	private TextView Buycounts;
	private TextView Title;
	private String displayText, rewardText;
	private LinearLayout layout;
	/**
	 * Arena mode from the "type" extra. Only 1 and 2 have branches, so any other value sends no
	 * request and sets no labels.
	 */
	private int mType = 0;
	private List<ProcessDescInfo> DescInfolist = new ArrayList<ProcessDescInfo>();
	private List<LiegeMarchInfo> LiegeInfoList = new ArrayList<LiegeMarchInfo>();
	/**
	 * Sort id of the selected rival. 0 means nothing is selected, and the start button refuses to
	 * send while it is 0.
	 */
	int mCurrGeneralid = 0;
	public static DialogActivityTxwsSelectRival getInstance(){
		if(intance == null)
			intance = new DialogActivityTxwsSelectRival();
		return intance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.Title = (TextView) this.findViewById(R.id.txws_title);
		this.Ranks_Layout = (LinearLayout) this
				.findViewById(R.id.yesterday_ranks_layout);

		this.TotalScores = (LinearLayout) this
				.findViewById(R.id.total_score_layout);

		this.text1 = (TextView) this.findViewById(R.id.title_challangecouts);

		this.text3 = (TextView) this.findViewById(R.id.title_challNum);

		observeMessageType(SelectLiegeChallengeMessageResp.class);
		observeMessageType(LiegeMarchBeginMessageResp.class);
		observeMessageType(BuyChallengeNumHintMessageResp.class);
		observeMessageType(BuyChallengeNumMessageResp.class);
		observeMessageType(CompeteGiftMessageResp.class);
		// getExtras() must be non-null here; a missing "type" key reads as 0.
		mType = getIntent().getExtras().getInt("type");
		if (mType == 1) {
			this.displayText = TextUtils.setTitieTextStyleToString("天下无双竞技场");
			this.Title.setText(Html.fromHtml(displayText));
			// Buycounts is looked up in addContentView, so that hook must already have run for
			// this line to work.
			this.Buycounts.setVisibility(View.VISIBLE);
			this.Ranks_Layout.setVisibility(View.VISIBLE);
			this.TotalScores.setVisibility(View.GONE);
			this.text1.setText(Html.fromHtml("今日剩余挑战次数："));

			this.text3.setText(Html.fromHtml("胜利次数："));
			// Underlined so the buy-count label reads as a tappable link; its click sends the hint
			// request.
			this.Buycounts.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			SelectLiegeChallengeMessageReq req = new SelectLiegeChallengeMessageReq();
			// Flag 0 asks for mode 1 data; mode 2 sends flag 1 below.
			req.setFlag(0);
			this.sendAndWait(req);
		} else if (mType == 2) {
			this.displayText = TextUtils.setTitieTextStyleToString("百战之师竞技场");
			this.Title.setText(Html.fromHtml(displayText));

			this.Buycounts.setVisibility(View.GONE);
			this.Ranks_Layout.setVisibility(View.GONE);
			this.TotalScores.setVisibility(View.VISIBLE);

			// Placeholder text, replaced once the selection reply arrives.
			this.text1
					.setText(Html.fromHtml("上次排名未进入1000名：无奖励"));
			this.text3.setText(Html.fromHtml("挑战次数："));

			SelectLiegeChallengeMessageReq req = new SelectLiegeChallengeMessageReq();
			req.setFlag(1);
			this.sendAndWait(req);
		}

	}

	/**
	 * Replay kind 3 is used for mode 1 and 4 for mode 2, each passed the selected sort id. The
	 * dialog then returns RESULT_OK with its own intent and closes.
	 */
	private void beginChallange(){
		if(mType==1){
			FakeGameArea.getInstance().replayBattle(this.mCurrGeneralid,3);			
    	}else if(mType==2){
    		FakeGameArea.getInstance().replayBattle(this.mCurrGeneralid,4);
    	}
		this.setResult(RESULT_OK, this.getIntent());
		DialogActivityTxwsSelectRival.this.finish();
	}
	@Override
	protected int overrideContentView() {
		return R.layout.act_dialog_txws_selectrival;
	}

	/**
	 * Latest selection reply, kept so that the begin-challenge reply can redraw counts from it.
	 */
	SelectLiegeChallengeMessageResp infos = null;

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are ignored entirely.
		if (responseOK(msg)) {
			if (msg instanceof SelectLiegeChallengeMessageResp) {
				infos = (SelectLiegeChallengeMessageResp) msg;
				this.DescInfolist = infos.getProcessDescList();
				this.LiegeInfoList = infos.getChallengedLiegeInfoList();

				// Both adapters are rebuilt from the new lists on every selection reply.
				list.setAdapter(new listAdapter());

				mGridview.setAdapter(new TxwsSelectRivalApapter(this,LiegeInfoList));

				if (infos != null) {

					// These labels are looked up here, not in addContentView. The buy-reply branch
					// writes to text1_1, so it depends on a selection reply having arrived first.
					text1_1 = (TextView) this
							.findViewById(R.id.txws_ChallengeCounts);
					text2_1 = (TextView) this.findViewById(R.id.yesterday_ranks);
					text3_1 = (TextView) this.findViewById(R.id.successNums);
					text4_1 = (TextView) this.findViewById(R.id.sort_now);
					text5_1 = (TextView) this.findViewById(R.id.total_scoresss);
					
						// Mode 1: each non-positive value is replaced. The remaining count shows
						// "0", and ranks and wins show "无". For example, a yesterday rank of 0
						// shows "无", while 42 shows "42".
						if (mType == 1) {
							displayText = TextUtils.setTitieTextStyleToString(""
									+ infos.getRemainderChallengeNum());
							if (infos.getRemainderChallengeNum() <= 0) {
								displayText = TextUtils.setTitieTextStyleToString("0");
							}
							text1_1.setText(Html.fromHtml(displayText));

							displayText = TextUtils.setTitieTextStyleToString(""
									+ infos.getYesterdaySort());
							if (infos.getYesterdaySort() <= 0) {
								displayText = TextUtils.setTitieTextStyleToString("无");
							}
							text2_1.setText(Html.fromHtml(displayText));

							displayText = TextUtils.setTitieTextStyleToString(""
									+ infos.getSort());
							if (infos.getSort() <= 0) {
								displayText = TextUtils.setTitieTextStyleToString("无");
							}
							text4_1.setText(Html.fromHtml(displayText));

							displayText = TextUtils.setTitieTextStyleToString(""
									+ infos.getSuccessNum());
							if (infos.getSuccessNum() <= 0) {
								displayText = TextUtils.setTitieTextStyleToString("无");
							}
							text3_1.setText(Html.fromHtml(displayText));

						} else if (mType == 2) {
							// Mode 2: a positive yesterday rank N puts the header "上次排名N的奖励：" in
							// text1 and the reward text in text1_1. A non-positive rank puts the
							// no-reward line in text1 and leaves text1_1 unchanged.
							displayText = TextUtils.setTitieTextStyleToString("上次排名"
									+ infos.getYesterdaySort() + "的奖励：");
							if (infos.getYesterdaySort() <= 0) {
								displayText = TextUtils.setTitieTextStyleToString("上次排名未进入1000名：无奖励");
							} else {
								rewardText = TextUtils.setTitieTextStyleToString(infos
										.getRewards());
								text1_1.setText(Html.fromHtml(rewardText));
							}
							text1.setText(Html.fromHtml(displayText));

							displayText = TextUtils.setTitieTextStyleToString(""
									+ infos.getChallengeNum());
							if (infos.getChallengeNum() <= 0) {
								displayText = TextUtils.setTitieTextStyleToString("0");
							}
							text3_1.setText(Html.fromHtml(displayText));

							
							displayText = TextUtils.setTitieTextStyleToString(""
									+ infos.getSort());
							if (infos.getSort() <= 0) {
								displayText = TextUtils.setTitieTextStyleToString("无");
							}
							text4_1.setText(Html.fromHtml(displayText));
							
							displayText = TextUtils.setTitieTextStyleToString(""
									+ infos.getMarchValue());
							if (infos.getMarchValue() <= 0) {
								displayText = TextUtils.setTitieTextStyleToString("无");
							}
							text5_1.setText(Html.fromHtml(displayText));
							
						}
					
				}
			} else if (msg instanceof LiegeMarchBeginMessageResp) {
				// init UI
				this.btnBeginChallange.setVisibility(View.INVISIBLE);
				// The server accepted the challenge. The start button is hidden so it cannot be
				// pressed again, the countdown label is shown, and onTick begins counting.
				this.countdownView.setVisibility(View.VISIBLE);
				this.beginCountdown = true;
				Toast.makeText(this, "挑战即将开始", Toast.LENGTH_SHORT).show();

				// The count is redrawn from the stored selection reply infos, using the same zero
				// clamp as the initial render.
				if (mType == 1) {
					displayText = TextUtils.setTitieTextStyleToString(""
							+ infos.getRemainderChallengeNum());
					if (infos.getRemainderChallengeNum() <= 0) {
						displayText = TextUtils.setTitieTextStyleToString("0");
					}
					text1_1.setText(Html.fromHtml(displayText));
				} else if (mType == 2) {
					displayText = TextUtils.setTitieTextStyleToString(""
							+ infos.getChallengeNum());
					if (infos.getChallengeNum() <= 0) {
						displayText = TextUtils.setTitieTextStyleToString("0");
					}
					text3_1.setText(Html.fromHtml(displayText));

				}
			}else if (msg instanceof BuyChallengeNumHintMessageResp) {
				BuyChallengeNumHintMessageResp info =((BuyChallengeNumHintMessageResp) msg);
				// The message contains <br>, which works because Buycounts passes it through
				// Html.fromHtml.
				Buycounts("您是否花费"+info.getGoldNum()+"黄金购买" + info.getChallegeNum() + "次挑战次数？<br>注：下次购买需多花"+info.getNextGoldNum()+"黄金。");
			}else if (msg instanceof BuyChallengeNumMessageResp) {
				BuyChallengeNumMessageResp info =((BuyChallengeNumMessageResp) msg);
				// Purchase result goes straight into text1_1, without the <=0 replacement used
				// elsewhere.
				displayText = TextUtils.setTitieTextStyleToString(""
						+ info.getRemainderChallengeNum());
				text1_1.setText(Html.fromHtml(displayText));
			}else if(msg instanceof CompeteGiftMessageResp){
				CompeteGiftMessageResp resp=(CompeteGiftMessageResp)msg;
				// Coin, food and repute lines are added only when nonzero. Each prop is then
				// written as name*count, separated by newlines, with a final "。". Coin 100 plus
				// one prop X with count 2 gives "铜钱:100\nX*2。".
				StringBuffer sb=new StringBuffer();
				if(resp.getCoinNum().intValue()!=0){
					sb.append("铜钱:"+resp.getCoinNum()+"\n");
				}
				if(resp.getFoodNum().intValue()!=0){
					sb.append("粮食:"+resp.getFoodNum()+"\n");
				}
				if(resp.getReputeNum().intValue()!=0){
					sb.append("声望:"+resp.getReputeNum()+"\n");
				}
				List<PropGiftInfo> infos=resp.getPropInfoList();
				for(int i=0;i<infos.size();i++){
					PropGiftInfo info=infos.get(i);
					sb.append(info.getPropName());
					sb.append("*");
					sb.append(info.getPropNum());
					if(i==(infos.size()-1))
						sb.append("。");
					else
						sb.append("\n");
				}
				TextViewVerticalScollDialog.CreatVerticalTextView(this,sb.toString());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Every button and the buy label registered in addContentView route here by view id.
		switch (v.getId()) {
		case R.id.cancel:
			this.finish();
			break;
		case R.id.buycounts:
			BuyChallengeNumHintMessageReq req = new BuyChallengeNumHintMessageReq();
			this.sendAndWait(req);
			break;
		case R.id.btnPickGifts:
			if (mType == 1) {
				CompeteGiftMessageReq reqs = new CompeteGiftMessageReq();
				// Gift type 0 is used for mode 1 and type 1 for mode 2, always with the current
				// liege id.
				reqs.setType((short)0);
				reqs.setLiegeId(RtUserData.getLiegeId());
				this.sendAndWait(reqs);
			}else if(mType == 2){
				CompeteGiftMessageReq reqs = new CompeteGiftMessageReq();
				reqs.setType((short)1);
				reqs.setLiegeId(RtUserData.getLiegeId());
				this.sendAndWait(reqs);
			}
			
			break;
		case R.id.BeginChallange:
			// With no rival selected, a toast is shown and no request is sent.
			if(mCurrGeneralid == 0){
				Toast.makeText(this, "请选择挑战目标", Toast.LENGTH_SHORT).show();
				break;
			}
			if (mType == 1) {
				LiegeMarchBeginMessageReq reqs = new LiegeMarchBeginMessageReq();
				reqs.setType((short)0);
				reqs.setToSortId(mCurrGeneralid);
				this.sendAndWait(reqs);
			}else if(mType == 2){
				LiegeMarchBeginMessageReq reqs = new LiegeMarchBeginMessageReq();
				reqs.setType((short)1);
				reqs.setToSortId(mCurrGeneralid);
				this.sendAndWait(reqs);
			}
			break;

		case R.id.chakangpaihang:
			Intent intent=new Intent(this,DialogActivityTxwsRankList.class);
			Bundle b = new Bundle();
			if (mType == 1) {
				// The rank list gets type 3 for mode 1 and type 4 for mode 2.
				b.putInt("type", 3);
			}else if(mType == 2){
				b.putInt("type", 4);
			}
			intent.putExtras(b);
			this.startActivityForResult(intent, CHAKAN_PAIHANG);
			break;
		}
	}

	@Override
	protected void addContentView() {
		// Binds controls and listeners. The countdown stays invisible until the begin-challenge
		// reply shows it.
		btnCancel = (DelayButton) this.findViewById(R.id.cancel);
		btnPaihang = (DelayButton) this.findViewById(R.id.chakangpaihang);
		btnBeginChallange = (DelayButton) this.findViewById(R.id.BeginChallange);
		btnPickGifts=(DelayButton)this.findViewById(R.id.btnPickGifts);
		Buycounts = (TextView) this.findViewById(R.id.buycounts);
		this.countdownView = (TextView) this.findViewById(R.id.countdown);
		countdownView.setVisibility(View.INVISIBLE);
		btnCancel.setOnClickListener(this);
		btnPaihang.setOnClickListener(this);
		btnBeginChallange.setOnClickListener(this);
		Buycounts.setOnClickListener(this);
		btnPickGifts.setOnClickListener(this);
		list = (ListView) this.findViewById(R.id.listView1);
		list.setSelector(android.R.color.transparent);

		mGridview = (GridView) this.findViewById(R.id.gridView1);
		mGridview.setSelector(android.R.color.transparent);

		mGridview.setOnItemClickListener(this);

		// swallow drag gestures so the grid does not scroll
		mGridview.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// All other actions return false, so taps still reach onItemClick.
				return MotionEvent.ACTION_MOVE == event.getAction();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View griditem, int position, long id) {
		
		// Child i holds adapter position firstVisible + i. With the first visible position at 2
		// and a tap on position 4, child 2 is highlighted and every other child is reset.
		for (int i = 0; i < parent.getChildCount(); i++){

	        	LinearLayout view =  (LinearLayout)parent.getChildAt(i);
	            if (position == parent.getFirstVisiblePosition() + i) {
	            	view.setBackgroundResource(R.drawable.bag_down_bg_faguan);
	             
	            } else {
	              
	            	view.setBackgroundResource(R.drawable.bag_bg);
	            }
		}
		// Only the tapped rival's sort id is stored. The request itself waits for the start
		// button.
		if(this.LiegeInfoList.size()>0){
			LiegeMarchInfo info=this.LiegeInfoList.get(position);
			mCurrGeneralid=info.getSortId();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the rank list finishes with RESULT_OK, this dialog also closes with RESULT_OK.
		// Other results keep it open.
		if(resultCode==RESULT_OK){
			switch(requestCode){
			case CHAKAN_PAIHANG:{
				this.setResult(RESULT_OK);
				DialogActivityTxwsSelectRival.this.finish();
			break;
			}
			}
		}
	}

	@Override
	protected void destoryViews() {
		unbindReferences(this, R.id.rootView);
	}
	Dialog goldRecharge;
	/**
	 * The full-screen translucent dialog is built once and reused, while button listeners and text
	 * are set again on every call. OK dismisses the dialog and sends the purchase request; the
	 * reply's remaining count then updates text1_1.
	 */
	public void Buycounts(String message) {
		if (goldRecharge == null) {
			goldRecharge = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			goldRecharge.setContentView(R.layout.act_dialog_buycounts);
		}
		DelayButton cancel = (DelayButton) goldRecharge
				.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogActivityTxwsSelectRival.this.goldRecharge.dismiss();
				
			}
		});
		DelayButton sure = (DelayButton) goldRecharge.findViewById(R.id.ok);
		sure.setText("确定");
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogActivityTxwsSelectRival.this.goldRecharge.dismiss();
				BuyChallengeNumMessageReq req = new BuyChallengeNumMessageReq();
				
				DialogActivityTxwsSelectRival.this.sendAndWait(req);
			}
		});
		 
		TextView tv=(TextView)goldRecharge.findViewById(R.id.text);
		tv.setText(Html.fromHtml(message));
		goldRecharge.show();
	}

	/**
	 * A fight id of 0 means the liege has not fought yet: a toast is shown and the dialog stays
	 * open. Otherwise the fight is replayed with kind 0 for mode 1 or 1 for mode 2, and the dialog
	 * closes with RESULT_OK.
	 */
	public void ChakanbtnClick(int position){
		ProcessDescInfo info=this.DescInfolist.get(position);
		if(mType==1){
			if(info.getFightId()==0){
				Toast.makeText(this, "该君主尚未参加战斗", Toast.LENGTH_SHORT).show();
				return;
			}
			FakeGameArea.getInstance().replayBattle(info.getFightId(),0);
		}else if(mType==2){
			if(info.getFightId()==0){
				Toast.makeText(this, "该君主尚未参加战斗", Toast.LENGTH_SHORT).show();
				return;
			}
			FakeGameArea.getInstance().replayBattle(info.getFightId(),1);
		}
		setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * Adapter for the challenge-history list. Each row's "查看战斗" link calls ChakanbtnClick with
	 * that row's position.
	 */
	class listAdapter extends BaseAdapter {
		class Listener implements android.view.View.OnClickListener{

			@Override
			public void onClick(View v) {
				// The tag is the row position set in getView.
				int position=(Integer)v.getTag();
				ChakanbtnClick(position);
			}
		}
		Listener listener=new Listener();
		public listAdapter() {
		}

		@Override
		public int getCount() {
			// An empty history still reports one row, which shows the placeholder. So 0 entries
			// give 1 row, and 3 entries give 3.
			return DescInfolist.size() == 0 ? 1 : DescInfolist.size();
		}

		@Override
		public Object getItem(int position) {
			return DescInfolist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		private TextView licheng;
		private TextView checkbattle;
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				// A recycled convertView is reused when available. Either way the row is stored in
				// the activity's layout field before being returned.
				layout = (LinearLayout) View.inflate(
						DialogActivityTxwsSelectRival.this, R.layout.act_dialog_licheng_list,
						null);
			} else {
				layout = (LinearLayout) convertView;
			}
			licheng = (TextView) layout.findViewById(R.id.stringline);
			checkbattle = (TextView) layout.findViewById(R.id.ChaKanZhanDou);
			if (DescInfolist.size() == 0) {
				licheng.setText(Html.fromHtml("今日无挑战历程"));
				checkbattle.setVisibility(View.GONE);
			} else {
				licheng.setText(Html.fromHtml(DescInfolist.get(position)
						.getProcessDesc()));
				checkbattle.setText(Html.fromHtml("<font color=\"#e81000\"><u>查看战斗</u></font>"));
				// The position travels in the tag so that one shared Listener can serve every row.
				checkbattle.setTag(position);
				checkbattle.setOnClickListener(listener);
			}
			return layout;

		}

	}
}
