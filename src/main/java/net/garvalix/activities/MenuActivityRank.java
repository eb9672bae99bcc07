/*
 * Shows a ranking screen with three server-side leaderboards: lieges, countries and famous
 * generals. Buttons on the left pick a board, a five-column header names its columns, a list shows
 * the board's shared singleton adapter, and a pager at the bottom asks for other pages. Each
 * switch or page change sends a request for one page. The matching response then sets that page on
 * the adapter and the pager. The type field decides which request the pager sends.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.country.po.FgeneralInfo;
import com.garvalix.common.country.po.PlayerChartsInfo;
import com.garvalix.common.country.vo.CountrySortMessageReq;
import com.garvalix.common.country.vo.CountrySortMessageResp;
import com.garvalix.common.country.vo.FgeneralSortMessageReq;
import com.garvalix.common.country.vo.FgeneralSortMessageResp;
import com.garvalix.common.country.vo.LiegeChartsMessageReq;
import com.garvalix.common.country.vo.LiegeChartsMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.arguments.ArgumentLiege;
import net.garvalix.activities.base.ConfirmIntents;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.CountrySortMessageAdapter;
import net.garvalix.adapter.FgeneralRankMessageAdapter;
import net.garvalix.adapter.LiegeChartsMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.CommonPagerView;
import net.garvalix.view.CommonPagerView.PageChangeListener;
import net.garvalix.view.DelayButton;

public class MenuActivityRank extends MenuActivityBase implements OnItemClickListener{
	private ListView mList;
	private CommonPagerView mPager;
	private ButtonListView mRanks;
	/**
	 * These labels become the left-panel buttons, and rankSelectListener maps a clicked label back
	 * to its index here, so the order fixes which board each button opens.
	 */
	private String[] mRankText = {"君主", "国家","名将列表"};
	
	/**
	 * Holds the page number that the next request asks for. The pager sets it, a board switch
	 * resets it to 1, and each response overwrites it with the page the server returned.
	 */
	private Integer curPageSize = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The three response types are registered so that they reach onRemoteMessageReceive.
		observeMessageType(CountrySortMessageResp.class);
		observeMessageType(LiegeChartsMessageResp.class);
		observeMessageType(FgeneralSortMessageResp.class);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are ignored, and the pager and adapters keep their
		// previous page.
		if (responseOK(msg)) {
			if(msg instanceof CountrySortMessageResp){
				CountrySortMessageResp csmr = (CountrySortMessageResp)msg;
				curPageSize = csmr.getCurPageSize();
				CountrySortMessageAdapter.getInstance().setPage(curPageSize);
				mPager.setCurrentPage(curPageSize);
				// A total of 0 becomes 1, so an empty board still shows one page; a total of 5
				// stays 5.
				mPager.setTotalPage(((CountrySortMessageResp) msg).getTotalPageSize().intValue() == 0 ? 1 : ((CountrySortMessageResp) msg).getTotalPageSize().intValue());
			}else if(msg instanceof LiegeChartsMessageResp){
				LiegeChartsMessageResp lcmr = (LiegeChartsMessageResp)msg;
				curPageSize = lcmr.getCurPageSize();
				LiegeChartsMessageAdapter.getInstance().setPage(curPageSize);
				mPager.setCurrentPage(curPageSize);
				mPager.setTotalPage(((LiegeChartsMessageResp) msg).getTotalPageSize().intValue() == 0 ? 1 : ((LiegeChartsMessageResp) msg).getTotalPageSize().intValue());
			}else if(msg instanceof FgeneralSortMessageResp){
				//名将排名
				FgeneralSortMessageResp fsmr = (FgeneralSortMessageResp)msg;
				curPageSize = fsmr.getCurPageSize();
				FgeneralRankMessageAdapter.getInstance().setPage(curPageSize);
				mPager.setCurrentPage(curPageSize);
				mPager.setTotalPage(((FgeneralSortMessageResp) msg).getTotalPageSize().intValue() == 0 ? 1 : ((FgeneralSortMessageResp) msg).getTotalPageSize().intValue());
			}
		}
	}

	/**
	 * Selects the board: 0 lieges, 1 countries, 2 generals. The pager listener reads it to choose
	 * which request to send.
	 */
	private int type = 0;
	
	@Override
	protected void addContentView() {
		setContentView(R.layout.menu_common_frame);
		// Adapters get this activity and page 1 before setupContentPannel attaches one of them to
		// the list.
		initAdapters();

		getTitleView().setText("排行榜");
		setupLeftPannel();
		// Must run before setupContentPannel, because switchToRankList fills the header text views
		// that this inflates into the info panel.
		setupInfoPannel();
		setupContentPannel();
		setupButtonPannel();
		switchToRankList(0);
	}

	private void setupButtonPannel() {
		mPager = new CommonPagerView(this);
		// Clears whatever the button panel held, so the pager is its only child.
		getBtnPannel().removeAllViews();
		getBtnPannel().addView(mPager, MATCH_WRAP);
	
	
		mPager.setPageListener(new PageChangeListener() {
			
			@Override
			public void onPageChange(int page) {
				// Stores the chosen page first, because the load methods read curPageSize when
				// building the request.
				curPageSize = page;
				if(type == 0){
					//君主排名
					loadLiegeSort();
				}else if(type == 1){
					//国家排名
					loadCountrySort();
				}else if( type == 2){
					//名将排名
					loadFgeneralSort();
				}
			}
		});
	}

	@Override
	protected DelayButton getBtnRight() {
		return (DelayButton) findViewById(R.id.cancel);
	}

	/**
	 * The adapters are singletons, so each time the screen is built their page is reset to 1 and
	 * they are rebound to this activity.
	 */
	private void initAdapters() {
		LiegeChartsMessageAdapter.getInstance().setPage(1);
		CountrySortMessageAdapter.getInstance().setPage(1);
		FgeneralRankMessageAdapter.getInstance().setPage(1);
		LiegeChartsMessageAdapter.getInstance().setContext(this);
		CountrySortMessageAdapter.getInstance().setContext(this);
		FgeneralRankMessageAdapter.getInstance().setContext(this);
	}

	private void setupContentPannel() {
		mList = new ListView(this);
		getContentPannel().addView(mList, MATCH_MATCH);
		switchToRankList(0);
		mList.setOnItemClickListener(this);
	}

	/**
	 * Any value other than 0, 1 or 2 still stores the type and resets the page, but changes no
	 * header or adapter and sends no request.
	 */
	private void switchToRankList(int type) {
		this.type = type;
		curPageSize = 1;
		switch (type) {
		case 0:
			//君主排名
			updateHeaderNames(new String[] { "排名", "玩家名称", "等级", "城池数", "国家" });
			mList.setAdapter(LiegeChartsMessageAdapter.getInstance());
			
			// Registers the list with the adapter after setAdapter, right before the request whose
			// response fills that adapter.
			LiegeChartsMessageAdapter.getInstance().addReferenceListView(mList);
			loadLiegeSort();
			break;
		case 1:
			//国家排名
			updateHeaderNames(new String[] { "排名", "国家", "成员", "城池数", "科技" });
			mList.setAdapter(CountrySortMessageAdapter.getInstance());
			
			CountrySortMessageAdapter.getInstance().addReferenceListView(mList);
			loadCountrySort();
			break;
		case 2:
			//名将
			updateHeaderNames(new String[] { "排名", "将领名称", "成长值", "所属君主", "国家" });
			mList.setAdapter(FgeneralRankMessageAdapter.getInstance());
			
			FgeneralRankMessageAdapter.getInstance().addReferenceListView(mList);
			
			loadFgeneralSort();
			break;
		default:
			break;
		}
	}
	
	private void loadFgeneralSort(){
		FgeneralSortMessageReq req = new FgeneralSortMessageReq();
		req.setCurPageSize(curPageSize);
		sendAndWait(req);
	}

	private void loadLiegeSort() {
		LiegeChartsMessageReq lcmr = new LiegeChartsMessageReq();
		// Only the liege request also carries the current user's liege id; the other two send just
		// the page.
		lcmr.setLiegeId(RtUserData.getLiegeId());
		lcmr.setCurPageSize(curPageSize);
		sendAndWait(lcmr);
	}

	private void loadCountrySort() {
		CountrySortMessageReq req = new CountrySortMessageReq();
		req.setCurPageSize(curPageSize);
		sendAndWait(req);
	}

	private void setupInfoPannel() {
		View content = View.inflate(this, R.layout.common_text_five_parts, null);
		getInfoPannel().addView(content, MATCH_WRAP);

		// Uses the content panel's dimension as left and right padding so the header columns line
		// up with the list below.
		int pixels = getResources().getDimensionPixelOffset(R.dimen.menu_content_panel);
		getInfoPannel().setPadding(pixels, 0, pixels, 0);
	}

	private void updateHeaderNames(String[] names) {
		int[] resids = new int[] { R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5 };

		// Stops at the shorter array: extra names are dropped, and with fewer names the later
		// headers keep their old text.
		for (int i = 0; i < resids.length && i < names.length; i++) {
			TextView tv = (TextView) getInfoPannel().findViewById(resids[i]);
			tv.setText(names[i]);
		}
	}

	private void setupLeftPannel() {
		mRanks = new ButtonListView(this);
		mRanks.addBtns(this, mRankText, rankSelectListener);
		
		getLeftPannel().removeAllViews();
		getLeftPannel().addView(mRanks, MATCH_MATCH);
	}

	private OnClickListener rankSelectListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Matches the clicked button by its text against mRankText, so a label missing from
			// that array switches nothing.
			String css = ((TextView) v).getText().toString();
			if (css.equals(mRankText[0])) {
				switchToRankList(0);
			} else if (css.equals(mRankText[1])) {
				switchToRankList(1);
			} else if (css.equals(mRankText[2])){
				switchToRankList(2);
			}
		}
	};

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object obj = parent.getItemAtPosition(position);
		// Integer rows and null rows are ignored; rows of any type other than the two below open
		// nothing.
		if(!(obj instanceof Integer) && obj != null){
			if(obj instanceof PlayerChartsInfo){
				PlayerChartsInfo poObj = (PlayerChartsInfo)obj;
				ArgumentLiege arg = new ArgumentLiege();
				arg.setLiegeId(poObj.getLiegeId());
				arg.setLiegeName(poObj.getLiegeName());
				arg.setCountryId(poObj.getCountryId());
				arg.setRank(poObj.getSort());
				arg.setSingleName(poObj.getSingleName());
				Intent intent = new Intent(this, DialogActivityOtherLiegeInfo.class);
				// The liege dialog reads its arguments under the "start_arguments" key.
				intent.putExtra("start_arguments", arg);
				startActivity(intent);
			}else if(obj instanceof FgeneralInfo){
				FgeneralInfo info = (FgeneralInfo)obj;
				
				// t becomes the dialog title block (name, then profession) and b the body, both
				// built as HTML using br and nbsp separators.
				StringBuffer t = new StringBuffer();
				t.append(TextUtils.setAttributeTextColorToString("姓名", info.getGeneralName()));
				t.append("<br>");
				t.append(TextUtils.setAttributeTextColorToString("职业", ModelGeneral.getType(info.getSoldierType())));
				StringBuffer b = new StringBuffer();
				b.append(TextUtils.setAttributeTextColorToString("等级", info.getRank().toString()));
				b.append(TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;成长", info.getGrow().toString()));
				b.append(TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;突围", info.getBreakout().toString()));
				b.append(TextUtils.setAttributeTextColorToString("<br>武力", info.getPower().toString()));
				b.append(TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;智力", info.getIntellect().toString()));
				b.append(TextUtils.setAttributeTextColorToString("&nbsp;&nbsp;统御", info.getCapacity().toString()));
				b.append(TextUtils.setAttributeTextColorToString("<br>归属君主", info.getLiegeName().toString()));
				b.append(TextUtils.setAttributeTextColorToString("<br>归属国家", info.getCountryName().toString()));
				// A flag of 0 adds a normal status line and 1 adds a captive line. Any other value
				// adds no status line, but the captive-liege line below is appended in every case.
				if(info.getCaptiveFlag() == 0){
					b.append(TextUtils.setAttributeTextColorToString("<br>名将状态", "正常"));
				}else if(info.getCaptiveFlag() == 1){
					b.append(TextUtils.setAttributeTextColorToString("<br>名将状态", "俘虏"));
				}
				b.append(TextUtils.setAttributeTextColorToString("<br>俘虏君主", info.getCaptiveLiege()));
				
				Intent intent = ConfirmIntents.confirmSmall(this, "名将信息", getIconDrawableByCode(info.getGeneralFaceId()), t.toString(), b.toString());
				startActivity(intent);
			}
		}
	}
}
