/*
 * Shows a paged ranking of lieges through the shared LiegeSortMessageAdapter, with the header
 * labels filled in code. A CommonPagerView replaces the contents of the button panel. Its page
 * changes call loadPage, and its cancel closes the dialog. Each OK LiegeSortMessageResp sets
 * currPage and totalPage from the reply, then updates the pager and the adapter's page. Tapping a
 * ranking row opens DialogActivityOtherLiegeInfo with an ArgumentLiege built from that row.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.country.po.LiegeSortInfo;
import com.garvalix.common.country.vo.LiegeSortMessageReq;
import com.garvalix.common.country.vo.LiegeSortMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.arguments.ArgumentLiege;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.LiegeSortMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.view.CommonPagerView;
import net.garvalix.view.DelayButton;

public class DialogActivityLiegeRankList extends DialogActivityBase implements
		AdapterView.OnItemClickListener {
	DelayButton pageUp;
	DelayButton pageDown;
	TextView pageNum;
	ListView list;

	/**
	 * Pages start at 1; totalPage stays 0 until the first reply arrives.
	 */
	int currPage = 1;
	int totalPage = 0;

	View header;
	private CommonPagerView mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(LiegeSortMessageResp.class);
		// The adapter is set to page 1 before the first request so it matches the page being
		// loaded.
		LiegeSortMessageAdapter.getInstance().setPage(1);
		LiegeSortMessageAdapter.getInstance().setContext(this);
		loadPage(1);
	}

	void loadPage(int page) {
		LiegeSortMessageReq req = new LiegeSortMessageReq();
		// The page number wanted travels in the field set by setCurPageSize, and the reply returns
		// the page shown through getCurPageSize.
		req.setCurPageSize(page);
		sendAndWait(req);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof LiegeSortMessageResp) {
				LiegeSortMessageResp resp = (LiegeSortMessageResp) msg;
				// The server's page values replace the local ones, including currPage, which
				// onClick changes before any reply comes.
				currPage = resp.getCurPageSize();
				totalPage = resp.getTotalPageSize();

				// mPager is created in addContentView, so it must exist before any reply is
				// handled here.
				mPager.setCurrentPage(currPage);
				mPager.setTotalPage(totalPage);
				
				LiegeSortMessageAdapter.getInstance().setPage(currPage);
			}
		}
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_liege_rank_list;
	}

	@Override
	protected void addContentView() {
		pageUp = (DelayButton) findViewById(R.id.pageup);
		pageDown = (DelayButton) findViewById(R.id.pagedown);
		pageNum = (TextView) findViewById(R.id.pagenum);
		header = findViewById(R.id.header_view);
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(LiegeSortMessageAdapter.getInstance());
		LiegeSortMessageAdapter.getInstance().addReferenceListView(list);

		list.setOnItemClickListener(this);

		getTitleView().setText("君主排名");

		setHeaderText(R.id.text1, "排名");
		setHeaderText(R.id.text2, "玩家名称");
		setHeaderText(R.id.text3, "等级");
		setHeaderText(R.id.text4, "官职");
		setHeaderText(R.id.text5, "国家");
		
		mPager = new CommonPagerView(this);
		// The pager takes over the whole common_page panel, so anything already placed there is
		// removed first.
		getBtnPannel().removeAllViews();
		getBtnPannel().addView(mPager, MATCH_WRAP);
		mPager.setPageListener(new CommonPagerView.PageChangeListener() {
			
			@Override
			public void onPageChange(int page) {
				loadPage(page);
			}
		});
		mPager.setOnCancelListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	private LinearLayout getBtnPannel() {
		return (LinearLayout) findViewById(R.id.common_page);
	}

	private void setHeaderText(int resid, String text) {
		// Header cells are looked up inside the header view, not the activity, because the ids
		// text1 to text5 are local to that row.
		TextView tv = (TextView) header.findViewById(resid);
		tv.setText(text);
	}

	@Override
	public void onClick(View v) {
		// Only the pageup id moves back; any other clicked view counts as page down. With currPage
		// 3 and totalPage 3, page down sends nothing.
		if (v.getId() == R.id.pageup) {
			if (currPage > 1) {
				currPage--;
				loadPage(currPage);
			}
		} else {
			if ((totalPage - currPage) > 0) {
				currPage++;
				loadPage(currPage);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object obj = parent.getItemAtPosition(position);
		// Rows whose item is an Integer are skipped; every other item is treated as a
		// LiegeSortInfo.
		if (!(obj instanceof Integer)) {
			LiegeSortInfo info = (LiegeSortInfo) obj;
			Intent i = new Intent(this, DialogActivityOtherLiegeInfo.class);
			ArgumentLiege arg = new ArgumentLiege();
			arg.setLiegeId(info.getLiegeId());
			arg.setLiegeName(info.getLiegeName());
			// The rank is narrowed to a short to fit ArgumentLiege.
			arg.setRank(info.getRank().shortValue());
			arg.setSingleName(info.getSingleName());
			i.putExtra("start_arguments", arg);
			startActivity(i);
		}
	}
}
