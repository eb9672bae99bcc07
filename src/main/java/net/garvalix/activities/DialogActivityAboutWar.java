/*
 * A list dialog that searches bandits (intent extra type 1) or resource stations (type 2).
 * addContentView looks up the views and wires the listeners, and onCreate then uses mType to set
 * the title, the shared adapter and the starting filters. The filters are rank, type and
 * stationType, and the type picker changes type. Each filter change or page button calls loadPage.
 * The station list reply sets currPage and totalPage, which bound the paging buttons.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvalix.common.fight.vo.StationListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.CrusadeBanditAdapter;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 类：山贼与资源搜索
 * 
 */
public class DialogActivityAboutWar extends DialogActivityBase implements AdapterView.OnItemClickListener {
	private TextView mTextView;
	private EditText mTypeBtn;
	private EditText mRankBtn;
	private DelayButton mSearchBtn;
	ListView mList;
	/**
	 * Search mode from the intent: 1 searches bandits, 2 searches resources, and any other value
	 * leaves onCreate doing nothing but loadPage(1).
	 */
	private int mType;
	private LinearLayout pageBtnsLayout;
	private RelativeLayout moreBtnLayout;
	private DelayButton pageDown; // 下翻页
	private DelayButton pageUp; // 上翻页
	private TextView pageNum; // 页数
	private DelayButton moreBtn; // 查看更多按钮

	/**
	 * Both page counters are overwritten by each station list reply. The page buttons keep
	 * currPage within 1..totalPage.
	 */
	private int currPage = 1; // 初始为第1页
	private int totalPage = 0;
	private int mSelectType;
	private int mBanditRank = 0;
	@Override
	protected void addContentView() {
		
		// Defaults to bandit mode when the intent has no "type" extra.
		mType = getIntent().getIntExtra("type", 1);
		
		pageBtnsLayout = (LinearLayout) findViewById(R.id.page_btns_layout);
		moreBtnLayout = (RelativeLayout) findViewById(R.id.more_wrapper);

		pageDown = (DelayButton) findViewById(R.id.pagedown);
		pageUp = (DelayButton) findViewById(R.id.pageup);
		pageNum = (TextView) findViewById(R.id.pagenum);
		moreBtn = (DelayButton) findViewById(R.id.newbtn_withpage);
		mList = (ListView) findViewById(R.id.list);
		mSearchBtn = (DelayButton) findViewById(R.id.search);
		mTypeBtn = (EditText) findViewById(R.id.type);
		mRankBtn = (EditText) findViewById(R.id.rank);
		mTextView = (TextView) findViewById(R.id.text_view);
		pageDown.setOnClickListener(this);
		pageUp.setOnClickListener(this);
		moreBtn.setOnClickListener(this);
		mSearchBtn.setOnClickListener(this);
		mTypeBtn.setOnClickListener(this);
		mRankBtn.setOnClickListener(this);
		mList.setOnItemClickListener(this);
		mList.setSelector(R.color.list_item);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate reads mType and the view fields that addContentView fills, so these must be set
		// by the time super.onCreate returns.
		if (mType == 1) {
			mTextView.setVisibility(View.GONE);
			moreBtnLayout.setVisibility(View.GONE);
			observeMessageType(StationListMessageResp.class);
			getTitleView().setText("山贼搜索");
			mList.setAdapter(CrusadeBanditAdapter.getInstance());
			// The adapter is a shared singleton, so this list is registered with it and the
			// adapter's context is pointed at this dialog.
			CrusadeBanditAdapter.getInstance().addReferenceListView(mList);
			CrusadeBanditAdapter.getInstance().setContext(this);
			mTypeBtn.setText("全部");
			// Bandit mode starts with type 0, rank 99 and stationType 0.
			type = 0;
			rank = 99;
			stationType = 0;
			
		} else if (mType == 2) {
			mTextView.setVisibility(View.GONE);
			moreBtnLayout.setVisibility(View.GONE);
			observeMessageType(StationListMessageResp.class);
			getTitleView().setText("资源搜索");
			mList.setAdapter(CrusadeBanditAdapter.getInstance());
			CrusadeBanditAdapter.getInstance().addReferenceListView(mList);
			CrusadeBanditAdapter.getInstance().setContext(this);
			mTypeBtn.setText("全部");
			// Resource mode starts with type 99 (the code typeSelect uses for "all"), rank 99 and
			// stationType 1.
			type = 99;
			rank = 99;
			stationType = 1;
		}
		// The first page is requested only after the filters for the mode have been set.
		loadPage(1);
	}
	
	private void loadPage(int page) {
	}
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Only successful station list replies are handled; with page 2 of 5 the label reads
		// "2/5".
		if (responseOK(msg)) {
			if (msg instanceof StationListMessageResp) {
				StationListMessageResp resp = (StationListMessageResp) msg;
				currPage = resp.getCurPageSize();
				totalPage = resp.getTotalPageSize();
				pageNum.setText(new StringBuilder(Integer.toString(currPage)).append("/").append(Integer.toString(totalPage)).toString());
			}
		}
	}

	/**
	 * 山贼等级
	 */
	private int rank;
	private int type;
	private int stationType;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.type:
			// The type picker opens only in resource mode; in bandit mode a tap on the type field
			// does nothing.
			if (mType == 2) {
				showTypeDialog();
			} 
			
			break;
		case R.id.search:
			if (mType == 1) {
				String str = mRankBtn.getText().toString();
				// An empty rank means any rank (99); otherwise only 1..10 is kept, so "12" becomes
				// 99 and "5" stays 5. Every path restarts at page 1.
				if (str == null || str.equals("")) {
					rank = 99;
					loadPage(1);
				} else {
					// Text that is not a number is treated like a rank outside 1..10.
					int num;
					try {
						num = Integer.parseInt(str);
					} catch (NumberFormatException e) {
						num = 0;
					}
					if (num < 1 || num > 10) {
						rank = 99;						
						loadPage(1);
					} else {
						rank = num;
						loadPage(1);						
					}
				}
			} else if (mType == 2) {			
				String str = mRankBtn.getText().toString();
				// Resource mode applies the same rank rules: empty or outside 1..10 means 99.
				if (str == null || str.equals("")) {
					rank = 99;
					loadPage(1);
				} else {
					int num;
					try {
						num = Integer.parseInt(str);
					} catch (NumberFormatException e) {
						num = 0;
					}
					if (num < 1 || num > 10) {
						rank = 99;						
						loadPage(1);
					} else {
						rank = num;
						loadPage(1);						
					}
				}
			}
			break;
		case R.id.pageup:
			if (currPage > 1) {
				currPage--;
				loadPage(currPage);
			}
			break;
		case R.id.pagedown:
			// totalPage starts at 0, so page down does nothing until the first reply has arrived.
			if (currPage < totalPage) {
				currPage++;
				loadPage(currPage);
			}
			break;
		}
	}

	private Dialog mRuleDialog;
	/**
	 * The dialog object is created once and reused, but its content is inflated again on each
	 * call, so the listeners are always attached to fresh views.
	 */
	private void showTypeDialog() {
		if (mRuleDialog == null) {
			mRuleDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		}
		View view = View.inflate(this, R.layout.activity_dialog_piece_of_self_rule, null);
		mRuleDialog.setContentView(view);
		final LinearLayout one = (LinearLayout) view.findViewById(R.id.application_select_one);
		final LinearLayout two = (LinearLayout) view.findViewById(R.id.application_select_two);
		final LinearLayout three = (LinearLayout) view.findViewById(R.id.application_select_three);
		final LinearLayout four = (LinearLayout) view.findViewById(R.id.application_select_four);
		four.setVisibility(View.VISIBLE);
		final ImageButton oneIm = (ImageButton) view.findViewById(R.id.application_select_one_im);
		final ImageButton twoIm = (ImageButton) view.findViewById(R.id.application_select_two_im);
		final ImageButton threeIm = (ImageButton) view.findViewById(R.id.application_select_three_im);
		final ImageButton fourIm = (ImageButton) view.findViewById(R.id.application_select_four_im);
		final TextView oneTv = (TextView) view.findViewById(R.id.application_select_one_tv);
		final TextView twoTv = (TextView) view.findViewById(R.id.application_select_two_tv);
		final TextView threeTv = (TextView) view.findViewById(R.id.application_select_three_tv);
		final TextView fourTv = (TextView) view.findViewById(R.id.application_select_four_tv);
		oneTv.setText("全部");
		twoTv.setText("农场");
		threeTv.setText("铜矿");
		fourTv.setText("资源点");
		one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				typeSelect(oneIm,twoIm,threeIm,fourIm,1);
			}
		});
		two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 typeSelect(oneIm,twoIm,threeIm,fourIm,2);		
			}
		});
		three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				typeSelect(oneIm,twoIm,threeIm,fourIm,3);
			}
		});
		four.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				typeSelect(oneIm,twoIm,threeIm,fourIm,4);
			}
		});
		
		DelayButton cancel = (DelayButton) view.findViewById(R.id.cancel_btn);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRuleDialog != null) {
					mRuleDialog.cancel();
				}
			}
		});
		// Opening the picker always selects "all" first, which resets type to 99 even if another
		// type was chosen before.
		typeSelect(oneIm,twoIm,threeIm,fourIm,1);
		mRuleDialog.show();
	}
	/**
	 * Highlights the chosen row, shows its label and sets type to that row's code: 1 → 99 (all), 2
	 * → 1 (farm), 3 → 2 (copper mine), 4 → 3 (resource point). It then closes the picker.
	 */
	private void typeSelect(ImageButton oneIm,ImageButton twoIm,ImageButton threeIm,ImageButton fourIm,int select) {
		if (select == 1) {
			oneIm.setBackgroundResource(R.drawable.common_round_select);
			twoIm.setBackgroundResource(R.drawable.common_round_no_select);
			threeIm.setBackgroundResource(R.drawable.common_round_no_select);
			fourIm.setBackgroundResource(R.drawable.common_round_no_select);
			mTypeBtn.setText("全部");
			type = 99;
		} else if (select == 2) {
			oneIm.setBackgroundResource(R.drawable.common_round_no_select);
			twoIm.setBackgroundResource(R.drawable.common_round_select);
			threeIm.setBackgroundResource(R.drawable.common_round_no_select);
			fourIm.setBackgroundResource(R.drawable.common_round_no_select);
			mTypeBtn.setText("农场");
			type = 1;
		} else if (select == 3) {
			oneIm.setBackgroundResource(R.drawable.common_round_no_select);
			twoIm.setBackgroundResource(R.drawable.common_round_no_select);
			threeIm.setBackgroundResource(R.drawable.common_round_select);
			fourIm.setBackgroundResource(R.drawable.common_round_no_select);
			mTypeBtn.setText("铜矿");
			type = 2;
		} else if (select == 4) {
			oneIm.setBackgroundResource(R.drawable.common_round_no_select);
			twoIm.setBackgroundResource(R.drawable.common_round_no_select);
			threeIm.setBackgroundResource(R.drawable.common_round_no_select);
			fourIm.setBackgroundResource(R.drawable.common_round_select);
			mTypeBtn.setText("资源点");
			type = 3;
		} 		
		if (mRuleDialog != null) {
			mRuleDialog.cancel();
		}
	}
	
	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_about_war;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
