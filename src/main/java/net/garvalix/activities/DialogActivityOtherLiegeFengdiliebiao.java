/*
 * Lists manors in one of two modes, chosen by the "onlyThisCity" extra. In city mode, the manors
 * of one city are fetched page by page with ManorCaptureMessageReq. In liege mode, one liege's
 * manors are fetched with ManorListMessageReq. onCreate reads the start arguments, attaches the
 * matching singleton adapter, observes its response type and loads the first data. Responses
 * preselect the first row, and row clicks update selectedItem. The plunder button opens
 * DialogActivityPickGeneral with action 0. The defend button either opens it with action 1 (liege
 * mode) or pages forward (city mode), and page_up pages back.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.InfoManorList;
import com.garvalix.common.country.vo.ManorCaptureMessageReq;
import com.garvalix.common.country.vo.ManorCaptureMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.vo.ManorListMessageReq;
import com.garvalix.common.vo.ManorListMessageResp;

import java.util.List;

import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentLiege;
import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.ManorCaptureMessageAdapter;
import net.garvalix.adapter.ManorListMessageAdapterOtherLiege;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.view.DelayButton;

public class DialogActivityOtherLiegeFengdiliebiao extends DialogActivityBase implements AdapterView.OnItemClickListener {

	ListView mListView;
	DelayButton mPlunderBtn;
	DelayButton mDefenceBtn;
	RelativeLayout mPageUpLayout;
	RelativeLayout mPageNumLayout;
	DelayButton mPageUpBtn;
	TextView mPageNum;
	/**
	 * Only one of mArg and mArgCity is set, depending on mOnlyThisCity; the other stays null.
	 */
	ArgumentLiege mArg;
	ArgumentCity mArgCity;
	private int liegeId = 0;
	/**
	 * Page counters are 1-based and are updated only from capture responses in city mode.
	 */
	private int mCurrentPag = 1;
	private int mTotalPage = 1;
	private boolean mOnlyThisCity = false;
	private int mType = 0;
	/**
	 * Holds -1 while nothing is chosen; the click handlers test this before acting.
	 */
	long selectedItem = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All extras are read before super.onCreate so that addContentView, which reads
		// mOnlyThisCity, mArg, mArgCity and mType, sees them if the base setup calls it.
		this.mOnlyThisCity = getIntent().getBooleanExtra("onlyThisCity", false);
		if (mOnlyThisCity) {
			mArgCity = (ArgumentCity) getIntent().getParcelableExtra("start_arguments");
		} else {
			mArg = (ArgumentLiege) getIntent().getParcelableExtra("start_arguments");
		}
		this.mType = getIntent().getIntExtra("type", 0);
		super.onCreate(savedInstanceState);
		if (this.mOnlyThisCity) {
			// The shared adapter instance is given this activity as its context each time the
			// dialog opens.
			ManorCaptureMessageAdapter.getInstance().setContext(this);
			observeMessageType(ManorCaptureMessageResp.class);
		} else {
			ManorListMessageAdapterOtherLiege.getInstance().setContext(this);
			observeMessageType(ManorListMessageResp.class);
		}

		loadManorList();
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_other_liege_manor_list;
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof ManorListMessageResp) {
				ManorListMessageResp rep = (ManorListMessageResp) msg;
				List<ManorInfo> manorList = rep.getManorInfoList();
				// An empty list leaves selectedItem unchanged, for example still -1 on the first
				// load.
				if (manorList.size() > 0) {
					selectedItem = manorList.get(0).getManorId();
					mListView.setItemChecked(0, true);
				}
			} else if (msg instanceof ManorCaptureMessageResp) {

				ManorCaptureMessageResp rep = (ManorCaptureMessageResp) msg;
				List<InfoManorList> manorList = rep.getInfoManorLists();

				if (manorList.size() > 0) {
					selectedItem = manorList.get(0).getManorId();
					mListView.setItemChecked(0, true);
				}

				// The counters come from the server, not from local increments, and are shown as
				// "current/total", for example "2/5".
				mCurrentPag = rep.getCurPageSize();
				mTotalPage = rep.getTotalPageSize();
				mPageNum.setText(new StringBuilder(String.valueOf(mCurrentPag)).append("/").append(mTotalPage).toString());
				mPageNum.setBackgroundResource(R.drawable.common_input_up);
			}

		}
	}

	@Override
	protected void addContentView() {
		mListView = (ListView) findViewById(R.id.list);
		// A zero cache color hint makes the list's scroll cache transparent.
		mListView.setCacheColorHint(0);
		mPlunderBtn = (DelayButton) findViewById(R.id.plunder);
		mDefenceBtn = (DelayButton) findViewById(R.id.defend);
		mPageUpLayout = (RelativeLayout) findViewById(R.id.page_up_layout);
		mPageNumLayout = (RelativeLayout) findViewById(R.id.page_num_layout);
		mPageUpBtn = (DelayButton) findViewById(R.id.page_up);
		mPageNum = (TextView) findViewById(R.id.page_num);
		if (this.mOnlyThisCity) {
			mListView.setAdapter(ManorCaptureMessageAdapter.getInstance());
			ManorCaptureMessageAdapter.getInstance().addReferenceListView(mListView);
		} else {
			mListView.setAdapter(ManorListMessageAdapterOtherLiege.getInstance());
			ManorListMessageAdapterOtherLiege.getInstance().addReferenceListView(mListView);
		}
		mListView.setOnItemClickListener(this);
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Row 0 is checked before any data arrives, so the checked position starts at 0.
		mListView.setItemChecked(0, true);
		mPageUpBtn.setOnClickListener(this);
		mPlunderBtn.setOnClickListener(this);
		mDefenceBtn.setOnClickListener(this);
		// Defend stays visible only when mArg names the player's own liege. In city mode mArg is
		// null, so the button is hidden here first.
		if (mArg == null || !mArg.getSingleName().equals(ModelLiege.getInstance().getSingleName())) {
			mDefenceBtn.setVisibility(View.INVISIBLE);
		}
		// City mode re-shows the defend button as a blank page-down button and reveals both paging
		// controls.
		if (this.mArgCity != null) {
			mDefenceBtn.setVisibility(View.VISIBLE);
			mDefenceBtn.setText("");
			mDefenceBtn.setBackgroundResource(R.drawable.btn_down_page);
			mPageNumLayout.setVisibility(View.VISIBLE);
			mPageUpLayout.setVisibility(View.VISIBLE);
		}
		// Type 3 hides plunder, leaving only the other actions.
		if (mType == 3)
			mPlunderBtn.setVisibility(View.INVISIBLE);
	}

	/**
	 * City mode always starts at page 1; liege mode sends no page number.
	 */
	void loadManorList() {
		if (this.mOnlyThisCity)
			loadManorList(1);
		else {
			ManorListMessageReq msg = new ManorListMessageReq();
			msg.setLiegeId(mArg.getLiegeId());
			sendAndWait(msg);
		}
	}

	/**
	 * Requires mArgCity, so this is called only in city mode.
	 */
	private void loadManorList(int page) {
		ManorCaptureMessageReq msg = new ManorCaptureMessageReq();
		msg.setCityId(mArgCity.getCityId());
		msg.setCurPageSize(page);
		sendAndWait(msg);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stores the adapter's row id, which the fetch code and the buttons treat as a manor id or
		// -1.
		this.selectedItem = id;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.defend:
			if (this.mOnlyThisCity) {
				// Acts as "next page": nothing happens on the last page, for example at 5/5.
				if (mCurrentPag < mTotalPage) {
					mCurrentPag++;
					loadManorList(mCurrentPag);
				}
			} else {
				// The long is narrowed to int before the -1 check.
				int manorId = (int) this.selectedItem;
				if (manorId == -1) {
					alertMessage("没有选中封地");
				} else {
					if (manorId != -1) {
						// The manor is taken from the checked list position, not looked up by
						// selectedItem.
						ManorInfo mi = (ManorInfo) mListView.getItemAtPosition(mListView.getCheckedItemPosition());
						ArgumentCity argCity = new ArgumentCity();
						argCity.setCityName(mi.getManorName());
						argCity.setCityInfo2(mArg.getLiegeName());
						argCity.setCityInfo1("(大厅" + mi.getRank() + "级)");
						argCity.setCityFaceId(mi.getFaceId().shortValue());
						Intent i = new Intent(this, DialogActivityPickGeneral.class);
						ArgumentPickGeneral arg = new ArgumentPickGeneral();
						arg.setTargetCityId(mi.getManorId());
						// Action 1 marks this launch as defend; the plunder path uses 0.
						arg.setAction(1);
						i.putExtra("start_arguments", arg);
						i.putExtra("cityInfo", argCity);
						startActivity(i);
					}

				}
			}
			break;
		case R.id.plunder:
			int manorId1 = (int) this.selectedItem;
			 if (manorId1 == -1) {
				 alertMessage("没有选中封地");
			 } else {
				// The item is read at the checked position. A null item produces a retry toast,
				// and Integer items do nothing.
				Object mi = mListView.getItemAtPosition(mListView.getCheckedItemPosition());
				if (mi == null) {
					Toast.makeText(this, "获取数据出错，请重新选择封地！", Toast.LENGTH_SHORT).show();
				} else if(mi instanceof Integer){
					// Integer items are ignored
				}else {
					ArgumentCity argCity = new ArgumentCity();
					ArgumentPickGeneral arg = new ArgumentPickGeneral();
					// City-mode items carry their own liege name and id, while liege-mode items
					// take both from mArg.
					if (this.mOnlyThisCity) {
						InfoManorList manor = (InfoManorList) mi;
						argCity.setCityName(manor.getManorName());
						argCity.setCityInfo2(manor.getLiegeName());
						argCity.setCityInfo1("(大厅" + manor.getBuildingRank() + "级)");
						argCity.setCityFaceId(manor.getFaceId().shortValue());
						arg.setTargetCityId(manor.getManorId());
						arg.setTargetLiegeID(manor.getLiegeId());
					} else {
						ManorInfo manor = (ManorInfo) mi;
						argCity.setCityName(manor.getManorName());
						argCity.setCityInfo2(mArg.getLiegeName());
						argCity.setCityInfo1("(大厅" + manor.getRank() + "级)");
						argCity.setCityFaceId(manor.getFaceId().shortValue());
						arg.setTargetCityId(manor.getManorId());
						arg.setTargetLiegeID(mArg.getLiegeId());
					}
					Intent i = new Intent(this, DialogActivityPickGeneral.class);
					arg.setAction(0);
					i.putExtra("cityInfo", argCity);
					i.putExtra("start_arguments", arg);
					startActivity(i);
				}
			}
			break;
		case R.id.page_up:
			// Paging back stops at page 1.
			if (mCurrentPag > 1) {
				mCurrentPag--;
				loadManorList(mCurrentPag);
			}
			break;
		default:
			break;
		}
	}
}
