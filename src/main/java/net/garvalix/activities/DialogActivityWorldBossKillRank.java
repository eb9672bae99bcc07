/*
 * Lists world-boss kill rankings in a ListView backed by a shared adapter instance. addContentView
 * binds that adapter to the list, sets four column headers and hides the paging controls. onCreate
 * gives the adapter this activity and sends the ranking request through loadPage.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvalix.common.fight.vo.WorldBossKillNumSortMessageReq;
import com.garvalix.common.fight.vo.WorldBossKillNumSortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.WorldBossKillNumSortMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.view.CommonPagerView;
import net.garvalix.view.DelayButton;

/**
 * 排名
 * 
 * 
 */
public class DialogActivityWorldBossKillRank extends DialogActivityBase
		implements AdapterView.OnItemClickListener {
	/**
	 * 按钮页
	 */
	private CommonPagerView mPager;
	View header;
	ListView list;
	DelayButton pageUp;
	DelayButton pageDown;
	TextView pageNum;

	int currPage = 1;
	int totalPage = 0;

	protected void addContentView() {

		pageUp = (DelayButton) findViewById(R.id.pageup);
		pageDown = (DelayButton) findViewById(R.id.pagedown);
		pageNum = (TextView) findViewById(R.id.pagenum);
		header = findViewById(R.id.header_view);
		list = (ListView) findViewById(R.id.list);
		// The adapter is a single shared instance, so it is handed this list as a reference here
		// and this activity as its context in onCreate.
		list.setAdapter(WorldBossKillNumSortMessageAdapter.getInstance());
		WorldBossKillNumSortMessageAdapter.getInstance().addReferenceListView(
				list);
		getTitleView().setText("击杀排名");
		setHeaderText(R.id.text1, "排名");
		setHeaderText(R.id.text2, "君主");
		setHeaderText(R.id.text3, "等级");
		setHeaderText(R.id.text4, "数量");
		((TextView) header.findViewById(R.id.text5)).setVisibility(View.GONE);
		pageUp.setVisibility(View.INVISIBLE);
		pageDown.setVisibility(View.INVISIBLE);
		pageNum.setVisibility(View.INVISIBLE);
		((RelativeLayout) findViewById(R.id.edit_page))
				.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		observeMessageType(WorldBossKillNumSortMessageResp.class);
		// The context is set after super.onCreate and before loadPage, so the adapter has this
		// activity before any response can arrive.
		WorldBossKillNumSortMessageAdapter.getInstance().setContext(this);
		loadPage(1);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof WorldBossKillNumSortMessageResp) {
			}
		}
	}

	void loadPage(int page) {
		WorldBossKillNumSortMessageReq req = new WorldBossKillNumSortMessageReq();
		sendAndWait(req);
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_liege_rank_list;
	}

	private LinearLayout getBtnPannel() {
		return (LinearLayout) findViewById(R.id.common_page);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	private void setHeaderText(int resid, String text) {
		TextView tv = (TextView) header.findViewById(resid);
		tv.setText(text);
	}

	@Override
	public void onClick(View v) {
		// Any view other than pageup counts as page-down. Page-up stops at page 1. Page-down
		// advances only while totalPage exceeds currPage, so with totalPage at its starting 0 it
		// does nothing.
		if (v.getId() == R.id.pageup) {
			if (currPage > 1) {
				currPage--;
				loadPage(currPage);
			}
		} else {
			if (totalPage - currPage > 0) {
				currPage++;
				loadPage(currPage);
			}
		}
	}

}
