/*
 * Runs the market screen, where the player converts or buys resources and browses, searches and
 * posts equipment and general auctions. A left button list picks a mode: setupRightPannel
 * rearranges the panels for it, and loadData sends the server request for one page. Results come
 * back asynchronously through onRemoteMessageReceive, which updates the pager, the gold label and
 * the empty-list hint. Posting an auction is a chain: the sale button asks the server whether a
 * phone is bound. It then either opens a picker activity or a phone-binding dialog. The picked
 * item returns in onActivityResult and is filled into a price dialog whose submit sends the sale
 * request. The dialogs share one reusable Dialog, CurrDialog, whose layout is swapped on each use.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.transaction.po.ProductInfo;
import com.garvalix.common.transaction.po.SaleEquipmentInfo;
import com.garvalix.common.transaction.po.SaleGeneralInfo;
import com.garvalix.common.transaction.vo.BoundMobileMessageReq;
import com.garvalix.common.transaction.vo.BoundMobileMessageResp;
import com.garvalix.common.transaction.vo.MySaleMessageReq;
import com.garvalix.common.transaction.vo.MySaleMessageResp;
import com.garvalix.common.transaction.vo.ResetSalePasswordMessageReq;
import com.garvalix.common.transaction.vo.ResetSalePasswordMessageResp;
import com.garvalix.common.transaction.vo.SaleClickMessageReq;
import com.garvalix.common.transaction.vo.SaleClickMessageResp;
import com.garvalix.common.transaction.vo.SaleEquipmentMessageReq;
import com.garvalix.common.transaction.vo.SaleEquipmentMessageResp;
import com.garvalix.common.transaction.vo.SaleGeneralMessageReq;
import com.garvalix.common.transaction.vo.SaleGeneralMessageResp;
import com.garvalix.common.transaction.vo.SaleGetVerifCodeMessageReq;
import com.garvalix.common.transaction.vo.SaleGetVerifCodeMessageResp;
import com.garvalix.common.transaction.vo.SaleProductMessageReq;
import com.garvalix.common.transaction.vo.SaleProductMessageResp;
import com.garvalix.common.vo.ResourceChangeMessageReq;
import com.garvalix.common.vo.ResourceChangeMessageResp;

import java.util.Date;

import net.garvalix.activities.arguments.ArgumentEquipment;
import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.base.ConfirmDialogBase;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.AdapterFactory;
import net.garvalix.adapter.PaiMaiMessageAdapter;
import net.garvalix.adapter.SaleEquipmentMessageAdapter;
import net.garvalix.adapter.SaleGeneralMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.data.MemCache;
import net.garvalix.sg.utils.CountDownTicker;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.CommonPagerView;
import net.garvalix.view.CommonPagerView.PageChangeListener;
import net.garvalix.view.DelayButton;
import net.garvalix.view.RankListItemView;
import net.garvalix.view.ShiChangSearchToolView;

/**
 * Acts as the item-click handler for the content list and as the page listener for the pager.
 * mType holds the current mode and decides what every click, page change and response does.
 */
public class MenuActivityShiChang extends MenuActivityBase implements
		OnItemClickListener, PageChangeListener {
	
	/**
	 * MemCache key under which onItemClick stores the clicked auction entry for
	 * DialogAcitvitySaleComfire to read.
	 */
	public static final String OBJECTTYPE_KEY = "objectType";
	/**
	 * These two values serve as mode codes, as request codes for the confirm dialog, and as the
	 * type sent in SaleClickMessageReq; DIALOGTYPE_KEY passes the matching mode value to that
	 * dialog.
	 */
	public static final int EQUIPMENT_SALE = 0;
	public static final int GENERAL_SALE = 1; // 将领
	// 交易类型,铜钱换粮食
	public static final int TRADE_TYPE_MONEY_TO_FOOD = 0;
	// 交易类型,粮食换铜钱
	public static final int TRADE_TYPE_FOOD_TO_MONEY = 1;

	/**
	 * Extra key in the bundle sent to DialogAcitvitySaleComfire; its value is EQUIPMENT_SALE,
	 * GENERAL_SALE or MY_SALE, depending on which list was clicked.
	 */
	public static final String DIALOGTYPE_KEY = "dialogType";
	/**
	 * Request codes for the trade and purchase dialogs; onActivityResult branches on them.
	 */
	public static final int ACTION_TRADE = 546;
	public static final int ACTION_BUY_RESOUSE = 547;
	/**
	 * Request codes for the item picker launched to post an auction; onActivityResult tests the
	 * literals 15 and 16, which are these values (0x0f and 0x10).
	 */
	public static final int EQUIPMENT_SALE_LIST = 0x0f; // 装备拍卖列表
	public static final int GENERAL_SALE_LIST = 0x10; // 将领拍卖列表
	/**
	 * Mode value for the player's own auctions, also used as the request code when one of them is
	 * opened.
	 */
	public static final int MY_SALE = 0x0e; // 我的拍卖
	/**
	 * Mode values for the two resource screens; they differ from the sale modes 0, 1 and 14, so
	 * one int field can hold any of them.
	 */
	public static final int RESOURCE_EXCHANGE = 10; // 资源转换
	public static final int RESOURCE_PURCHASE = 11; // 资源购买
	private static final int TWO_MINUTES = 120000;

	/**
	 * Starts in resource exchange, matching the first panel built by addContentView.
	 */
	private int mType = RESOURCE_EXCHANGE;

	/**
	 * One dialog reused for search, sale, bind-phone and reset-code layouts. showDialogByLayoutId
	 * creates it on first use and replaces its content after that, so only one of these dialogs is
	 * shown at a time.
	 */
	private Dialog CurrDialog = null;

	/**
	 * Column headers for the list header row; mContentTitle is built from EQUIPMENT only, and
	 * GNERALS and MY are not read here.
	 */
	interface ContentTitles {
		RankItem[] EQUIPMENT = { new RankItem("物品信息", 3),
				new RankItem("拍卖信息", 2), new RankItem("当前价格", 3) };
		RankItem[] GNERALS = { new RankItem("将领名称", 3),
				new RankItem("出售者", 2), new RankItem("当前价格", 3) };
		RankItem[] MY = { new RankItem("物品名称", 0, 65),
				new RankItem("状态", 1), new RankItem("剩余时间", 2),
				new RankItem("出售者", 2), new RankItem("当前价格", 2) };
	}

	/**
	 * Button labels. btnListListener finds the mode by comparing a button's text to these strings,
	 * so btn_names and this interface must stay identical.
	 */
	interface Type {
		String RESOURCE_TRANSFER = "资源转换";
		String RESOURCE_PURCHASE = "资源购买";
		String EQUIPMENT_SALE = "装备拍卖";
		String GENERAL_SALE = "将领拍卖";
		String MY_SALE = "我的拍卖";
	}

	private String mPhoneNumber;
	/**
	 * Equipment search name kept between pages, so page changes repeat the last search; an empty
	 * string means no name filter.
	 */
	private String searchEquName = "";
	/** 今日剩余拍卖次数 */
	private int mSaleTime = 0;
	/**
	 * Order of the left buttons; onCreate checks index 2, which is Type.EQUIPMENT_SALE.
	 */
	private String[] btn_names = { Type.RESOURCE_TRANSFER,
			Type.RESOURCE_PURCHASE, Type.EQUIPMENT_SALE, Type.GENERAL_SALE,
			Type.MY_SALE };
	int currentIndex = 0;
	ButtonListView buttons;
	TextView infoText;

	RankListItemView mContentTitle;
	ListView listContent;
	LinearLayout mEmptyInfo;
	ShiChangSearchToolView mInfoTool;

	CommonPagerView mPager;

	// OnClickLisenter
	@Override
	public void onClick(View v) {
		// Only the cancel control inside mPager is routed here; it closes the activity.
		if (v.getId() == R.id.cancel) {
			finish();
		}
	}

	/**
	 * Left empty; the cancel control used here is the one inside mPager, wired in addContentView.
	 */
	@Override
	protected void setupCancelButton() {

	}

	@Override
	public void onPageChange(int page) {
		// Page changes from mPager reload the current mode at the requested page.
		loadData(page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assumes addContentView has already run by the time this returns, because buttons is used
		// below. Each observed response class is handled in onRemoteMessageReceive.
		super.onCreate(savedInstanceState);
		// 注册感兴趣的服务器信息
		observeMessageType(ResourceChangeMessageResp.class);
		observeMessageType(MySaleMessageResp.class);
		observeMessageType(SaleGeneralMessageResp.class);
		observeMessageType(SaleEquipmentMessageResp.class);
		observeMessageType(BoundMobileMessageResp.class);
		observeMessageType(SaleGetVerifCodeMessageResp.class);
		observeMessageType(SaleProductMessageResp.class);
		observeMessageType(SaleClickMessageResp.class);
		observeMessageType(ResetSalePasswordMessageResp.class);

		// The three list adapters are singletons, so each is given this activity as its context
		// again on every creation.
		PaiMaiMessageAdapter.getInstance().setContext(this);
		SaleGeneralMessageAdapter.getInstance().setContext(this);
		SaleEquipmentMessageAdapter.getInstance().setContext(this);

		Intent i = getIntent();
		int type = i.getIntExtra("type", 0);
		// An extra "type" of 1 opens directly on equipment auctions. mType is set first because
		// setupRightPannel calls loadData, which reads mType.
		if (type == 1) {
			mType = EQUIPMENT_SALE;
			searchEquName = "";
			setupRightPannel(mType);
			// Index 2 is the equipment auction button in btn_names.
			buttons.setItemChecked(2, true);
		}
	}
	
	@Override
	protected void addContentView() {
		// Builds all panels once; modes later only toggle their visibility. The header, list and
		// empty hint share the content panel.
		setContentView(R.layout.menu_common_frame);

		ButtonListView btns = (ButtonListView) View.inflate(getBaseContext(),
				R.layout.common_empty_button_list, null);
		getLeftPannel().addView(btns, MATCH_MATCH);

		infoText = (TextView) View.inflate(getBaseContext(),
				R.layout.common_empty_text, null);
		getInfoPannel().addView(infoText, MATCH_WRAP);

		// The header starts hidden; the sale modes show it.
		mContentTitle = new RankListItemView(this, -1,
				ContentTitles.EQUIPMENT);
		getContentPannel().addView(mContentTitle, MATCH_WRAP);
		mContentTitle.setVisibility(View.GONE);

		listContent = (ListView) View.inflate(getBaseContext(),
				R.layout.common_empty_list, null);
		getContentPannel().addView(listContent, MATCH_WRAP);

		// 空数据提示
		mEmptyInfo = (LinearLayout) View.inflate(getBaseContext(),
				R.layout.activity_shichang_noncontent, null);
		getContentPannel().addView(mEmptyInfo, MATCH_MATCH);
		mEmptyInfo.setVisibility(View.GONE);

		// mInfoTool must exist before setupInfoTools attaches its listeners and before
		// setupRightPannel toggles it.
		mInfoTool = new ShiChangSearchToolView(getBaseContext());
		getInfoPannel().addView(mInfoTool, MATCH_WRAP);
		setupInfoTools();

		getTitleView().setText("市场");
		setupButtonList();
		// Runs before mPager is created, which is why setupRightPannel checks mPager for null.
		setupRightPannel(RESOURCE_EXCHANGE);
		getBtnLeft().setVisibility(View.INVISIBLE);

		// The pager replaces everything in the button panel, including its cancel control, which
		// is then routed to onClick.
		mPager = new CommonPagerView(this);

		getBtnPannel().removeAllViews();
		getBtnPannel().addView(mPager, MATCH_WRAP);
		mPager.setPageListener(this);
		mPager.findViewById(R.id.cancel).setOnClickListener(this);

		// Gold label inside the search tool, updated by every list response that carries a gold
		// amount.
		curGoldView = (TextView) mInfoTool.findViewById(R.id.sale_coinsTxt);
		curGoldView.setText(ModelLiege.getInstance().getGoldNum().toString());
	}
	private TextView curGoldView;
	/**
	 * Wires the two buttons of the search tool. Search opens a dialog that depends on the mode.
	 * Sale starts the server check that precedes posting an auction.
	 */
	private void setupInfoTools() {
		mInfoTool.setSearchListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mType == GENERAL_SALE) {
					showDialogByLayoutId(R.layout.market_sreach_general,
							new DialogBack() {
								@Override
								public void setDetailDialog() {
									searchGeneral();
								}
							});
				} else if (mType == EQUIPMENT_SALE) {
					showDialogByLayoutId(R.layout.market_sreach_equipment,
							new DialogBack() {
								@Override
								public void setDetailDialog() {
									searchEquipment();
								}
							});
				}
			}
		});
		// Sale does not open the picker directly: it records the kind of item in actionSale and
		// asks the server first; the SaleClickMessageResp branch of onRemoteMessageReceive reads
		// actionSale to choose what to open.
		mInfoTool.setSaleListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Sends the mode value itself as the request type, 1 for generals and 0 for
				// equipment; in any other mode it stays 0 and actionSale is left unchanged.
				int singlePrice = 0;
				if (mType == GENERAL_SALE) {
					singlePrice = GENERAL_SALE;
					actionSale = ACTION_SALE_GENERAL;
				} else if (mType == EQUIPMENT_SALE) {
					singlePrice = EQUIPMENT_SALE;
					actionSale = ACTION_SALE_EQUIPMENT;
				}
				SaleClickMessageReq req = new SaleClickMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setType((short) singlePrice);
				sendAndWait(req);
			}
		});
	}

	/**
	 * Opens the picker in general mode ("type" 1); its result returns with request code 16.
	 */
	private void startSaleGenerals() {
		Intent intent = new Intent(this, DialogActivityPickEquipment.class);
		intent.putExtra("type", 1);
		startActivityForResult(intent, GENERAL_SALE_LIST);
	}

	/**
	 * Opens the picker with no "type" extra for equipment; its result returns with request code
	 * 15.
	 */
	private void startSaleEquipments() {
		Intent intent = new Intent(this, DialogActivityPickEquipment.class);
		startActivityForResult(intent, EQUIPMENT_SALE_LIST);
	}

	/** 拍卖类型: 装备、将领 */
	public static final int ACTION_SALE_EQUIPMENT = 590;
	public static final int ACTION_SALE_GENERAL = 589;
	/**
	 * Which kind of item the pending sale is for; set before a SaleClickMessageReq is sent or when
	 * a picked item returns, and read when the server replies.
	 */
	private int actionSale;

	/**
	 * Called by showDialogByLayoutId after the search layout is set, so the views it looks up
	 * belong to that layout. An empty name only shows a toast; otherwise page 1 is requested with
	 * the name, which is kept in searchEquName for paging.
	 */
	private void searchEquipment() {
		listContent.setVisibility(View.VISIBLE);
		mEmptyInfo.setVisibility(View.GONE);
		if (CurrDialog != null) {
			final EditText ed = (EditText) CurrDialog.findViewById(R.id.name);
			ImageButton btn = (ImageButton) CurrDialog
					.findViewById(R.id.sreachbyname);
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 向服务器发送信息
					String name = ed.getText().toString().trim();
					if (name.equals("")) {
						Toast.makeText(MenuActivityShiChang.this, "请输入要搜索的装备名称！", 0)
								.show();
					} else {
						loadSaleEquipmentList(1, name);
						CurrDialog.dismiss();
					}
				}
			});
		}
	}

	/**
	 * Growth range of the last general search, sent again on each page; both are 0 after switching
	 * to this mode.
	 */
	private int growDown;
	private int growUp;

	/**
	 * 按成长值搜索将领
	 */
	private void searchGeneral() {
		// Reads the minimum and maximum from the dialog and normalises them into a range. An empty
		// field counts as 0, and text that is not a number aborts with a toast before anything is
		// sent.
		listContent.setVisibility(View.VISIBLE);
		mEmptyInfo.setVisibility(View.GONE);
		if (CurrDialog != null) {
			final EditText growMin = (EditText) CurrDialog
					.findViewById(R.id.general_min);
			final EditText growMax = (EditText) CurrDialog
					.findViewById(R.id.general_max);
			ImageButton btn = (ImageButton) CurrDialog
					.findViewById(R.id.sreachbypos);
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String s1 = growMin.getText().toString().trim();
					String s2 = growMax.getText().toString().trim();
					int min;
					int max;
					try {
						if (s1.length() == 0)
							min = 0;
						else
							min = Integer.parseInt(s1);
						if (s2.length() == 0)
							max = 0;
						else
							max = Integer.parseInt(s2);
					} catch (NumberFormatException e) {
						Toast.makeText(MenuActivityShiChang.this, "数值格式有误",
								0).show();
						return;
					}
					Log.i("tan", "min:" + min + " max:" + max);
					// Both zero, whether empty or typed as 0, means nothing to search for.
					if (min == 0 && max == 0) {
						Toast.makeText(MenuActivityShiChang.this, "请输入要搜索将领的成长值",
								0).show();
					} else {
						// 向服务器发送信息
						if (min == 0) {
							// Only a maximum given: empty minimum searches exactly that value,
							// e.g. "" and "40" gives 40..40; a typed "0" keeps the range, e.g. "0"
							// and "40" gives 0..40.
							if (s1.length() == 0)
								loadSaleGeneralList(1, max, max);
							else
								loadSaleGeneralList(1, min, max);

						} else if (max == 0) {
							// Only a minimum given: empty maximum searches that value exactly,
							// e.g. "30" and "" gives 30..30; a typed "0" gives 0..min, e.g. "30"
							// and "0" gives 0..30.
							if (s2.length() == 0)
								loadSaleGeneralList(1, min, min);
							else
								loadSaleGeneralList(1, 0, min);
							
						} else {
							// Both given: reversed bounds are swapped, e.g. 50 and 20 gives
							// 20..50.
							if (min > max) {
								loadSaleGeneralList(1, max, min);
							} else {
								loadSaleGeneralList(1, min, max);
							}
						}
						CurrDialog.dismiss();
					}
				}
			});
		}
	}

	/**
	 * Sets the layout before the callback runs, because the callback looks up views of the new
	 * layout. The dialog is shown only after the callback has attached its listeners.
	 */
	private void showDialogByLayoutId(int layoutid,
			final DialogBack callback) {
		if (CurrDialog == null) {
			CurrDialog = new ConfirmDialogBase(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		}
		// Replacing the content discards the previous layout's views, so listeners found through
		// CurrDialog always belong to the layout set here.
		CurrDialog.setContentView(layoutid);
		DelayButton closebtn = (DelayButton) CurrDialog
				.findViewById(R.id.close_sreach);
		closebtn.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CurrDialog != null)
					CurrDialog.dismiss();
			}
		});
		// Every layout passed here must contain a close_sreach DelayButton, since its listener is
		// set without a null check.
		callback.setDetailDialog();
		CurrDialog.show();
	}

	/**
	 * Callback that fills the shared dialog after its layout has been set.
	 */
	interface DialogBack {
		public abstract void setDetailDialog();
	}

	/**
	 * Resets the pager to one page and shows the panels for a mode. For the three sale modes it
	 * calls loadData, which reads mType rather than the argument, so callers set mType to the same
	 * value first.
	 */
	private void setupRightPannel(int type) {
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		// mPager is null during the first call from addContentView.
		if (mPager != null) {
			mPager.setTotalPage(1);
			mPager.setCurrentPage(1);
		}
		
		// Resource modes show a fixed two-row list; the row index is what onItemClick uses, so row
		// order must match its position checks.
		if (type == RESOURCE_EXCHANGE) {
			infoText.setVisibility(View.VISIBLE);
			mInfoTool.setVisibility(View.GONE);
			
			listContent.setVisibility(View.VISIBLE);
			mEmptyInfo.setVisibility(View.GONE);
			mContentTitle.setVisibility(View.GONE);
			
			infoText.setText(setTitle2TextStyle(Type.RESOURCE_TRANSFER));
			listContent
					.setAdapter(AdapterFactory
							.infoListAdapterWithArrow(
									this,
									new String[] { "10粮食=3铜币",
											"10铜币=25粮食" }));

		} else if (type == RESOURCE_PURCHASE) {
			infoText.setVisibility(View.VISIBLE);
			mInfoTool.setVisibility(View.GONE);
			
			listContent.setVisibility(View.VISIBLE);
			mEmptyInfo.setVisibility(View.GONE);
			mContentTitle.setVisibility(View.GONE);
			
			infoText.setText(setTitle2TextStyle(Type.RESOURCE_PURCHASE));
			listContent.setAdapter(AdapterFactory.infoListAdapterWithArrow(this,
					new String[] { "购买铜钱", "购买粮食" }));
		} else {
			// General and equipment modes show the search and sale tools; my-sale hides them and
			// also keeps the header hidden.
			if (type == GENERAL_SALE) {
				mContentTitle.setVisibility(View.VISIBLE);
				
				infoText.setVisibility(View.GONE);
				mInfoTool.setVisibility(View.VISIBLE);
				mInfoTool.showTools();
				mInfoTool.setTitle(Type.GENERAL_SALE);
				
				loadData(1);
			} else if (type == EQUIPMENT_SALE) {
				mContentTitle.setVisibility(View.VISIBLE);
				
				infoText.setVisibility(View.GONE);
				mInfoTool.setVisibility(View.VISIBLE);
				mInfoTool.showTools();
				mInfoTool.setTitle(Type.EQUIPMENT_SALE);
				
				loadData(1);
			} else if (type == MY_SALE) {
				mContentTitle.setVisibility(View.GONE);
				
				infoText.setVisibility(View.GONE);
				mInfoTool.setVisibility(View.VISIBLE);
				mInfoTool.hideTools();
				mInfoTool.setTitle(Type.MY_SALE);
				
				loadData(1);
			}
		}
		// Set after every mode switch; onItemClick branches on mType, so the same listener serves
		// all modes.
		listContent.setOnItemClickListener(this);
	}

	/**
	 * Points the list at the mode's singleton adapter and requests one page. The adapters are
	 * registered with the list, and the list is filled when the response arrives, so the list is
	 * empty or stale until then. Resource modes are not handled here.
	 */
	private void loadData(int page) {
		if (mType == MY_SALE) {
			listContent.setAdapter(PaiMaiMessageAdapter.getInstance());
			PaiMaiMessageAdapter.getInstance().addReferenceListView(listContent);

			MySaleMessageReq req = new MySaleMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCurPageSize(page);
			sendAndWait(req);
			
		} else if (mType == GENERAL_SALE) {
			// Repeats the last growth filter, so paging stays within the search range.
			listContent.setAdapter(SaleGeneralMessageAdapter.getInstance());
			SaleGeneralMessageAdapter.getInstance().addReferenceListView(listContent);
			
			loadSaleGeneralList(page, growDown, growUp);
			
		} else if (mType == EQUIPMENT_SALE) {
			listContent.setAdapter(SaleEquipmentMessageAdapter.getInstance());
			SaleEquipmentMessageAdapter.getInstance().addReferenceListView(listContent);
			
			// Sends an unfiltered request for the page and then a second one with the stored
			// search name through loadSaleEquipmentList.
			SaleEquipmentMessageReq req = new SaleEquipmentMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCurPageSize(page);
			sendAndWait(req);
			
			loadSaleEquipmentList(page, searchEquName);
		}
	}

	/** 加载拍卖将领 */
	private void loadSaleGeneralList(int i, int min, int max) {
		// Stores the range first so later pages from loadData reuse it.
		growDown = min;
		growUp = max;
		SaleGeneralMessageReq req = new SaleGeneralMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setCurPageSize(i);
		req.setGrowDown(min);
		req.setGrowUp(max);
		sendAndWait(req);
	}
	
	/**
	 * 加载拍卖装备
	 * @param i
	 * @param name
	 */
	private void loadSaleEquipmentList(int i, String name) {
		// Stores the name so the next loadData page repeats the same search.
		searchEquName = name;
		SaleEquipmentMessageReq req = new SaleEquipmentMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setCurPageSize(i);
		req.setEquipmentName(name);
		sendAndWait(req);
	}

	/**
	 * Creates one button per entry in btn_names, all sharing btnListListener.
	 */
	private void setupButtonList() {
		buttons = (ButtonListView) findViewById(R.id.button_list);
		buttons.addBtns(this, btn_names, btnListListener);
	}

	/**
	 * Conversion direction chosen in onItemClick and read only when the trade dialog returns,
	 * since the count arrives later in onActivityResult.
	 */
	int tradeType = TRADE_TYPE_MONEY_TO_FOOD;

	/**
	 * Maps a left button to its mode by its label. Each branch sets mType before setupRightPannel,
	 * which loads through loadData using mType.
	 */
	OnClickListener btnListListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TextView btn = (TextView) v;
			if (btn.getText().toString().equals(Type.RESOURCE_TRANSFER)) {
				mType = RESOURCE_EXCHANGE;
				setupRightPannel(RESOURCE_EXCHANGE);
			} else if (btn.getText().toString().equals(Type.RESOURCE_PURCHASE)) {
				mType = RESOURCE_PURCHASE;
				setupRightPannel(RESOURCE_PURCHASE);
			} else if (btn.getText().toString().equals(Type.EQUIPMENT_SALE)) {
				mType = EQUIPMENT_SALE;
				// Clears the stored name so the equipment list opens unfiltered.
				searchEquName = "";
				setupRightPannel(EQUIPMENT_SALE);
			} else if (btn.getText().toString().equals(Type.GENERAL_SALE)) {
				mType = GENERAL_SALE;
				// Clears the growth range so the general list opens unfiltered.
				growDown = 0;growUp = 0;
				setupRightPannel(GENERAL_SALE);
			} else if (btn.getText().toString().equals(Type.MY_SALE)) {
				mType = MY_SALE;
				setupRightPannel(MY_SALE);
			}
		}
	};

	/**
	 * Opens the dialog that matches the mode and the clicked row, with a request code that
	 * onActivityResult later uses to act on the result.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object object = parent.getItemAtPosition(position);
		if (mType == RESOURCE_EXCHANGE) {
			Intent i = new Intent(this, DialogActivityEditTrade.class);
			Bundle b = new Bundle();
			// Row 0 converts food to coins at 0.3 per unit (10 food gives 3 coins) and caps the
			// amount at current food; row 1 converts coins to food at 2.5 (10 coins gives 25 food)
			// and caps at current coins. These match the texts of the exchange list.
			if (position == 0) {
				tradeType = TRADE_TYPE_FOOD_TO_MONEY;
				b.putString("desc", "粮食转换为铜钱");
				b.putInt("key-convert-type", 0);
				b.putFloat("price", 0.3f);
				b.putInt("uplimit",
						ModelLiege.getInstance().getFoodNum());
				b.putInt("faceid", 67);
			} else if (position == 1) {
				tradeType = TRADE_TYPE_MONEY_TO_FOOD;
				b.putString("desc", "铜钱转换为粮食");
				b.putFloat("price", 2.5f);
				b.putInt("key-convert-type", 1);
				b.putInt("uplimit",
						ModelLiege.getInstance().getCoinNum());
				b.putInt("faceid", 68);
			}
			i.putExtras(b);
			startActivityForResult(i, ACTION_TRADE);
		} else if (mType == RESOURCE_PURCHASE) {
			Intent i = new Intent(this, DialogAcitvityBuyResouse.class);
			Bundle b = new Bundle();
			if (position == 0) {
				b.putString("desc", "购买铜钱");
				b.putInt(DialogAcitvityBuyResouse.KEY_CONVERT_TYPE, 0);
				// Purchase caps scale with the liege rank: coins allow rank times 8000, e.g. rank
				// 3 gives 24000.
				b.putInt("uplimit", ModelLiege
						.getInstance().getLiegeRank() * 8000);
				b.putInt("faceid", 67);
			} else if (position == 1) {
				b.putString("desc", "购买粮食");
				b.putInt(DialogAcitvityBuyResouse.KEY_CONVERT_TYPE, 1);
				b.putInt("faceid", 68);
				// Food allows rank times 24000, e.g. rank 3 gives 72000.
				b.putInt("uplimit", ModelLiege
						.getInstance().getLiegeRank() * 24000);
			}
			i.putExtras(b);
			startActivityForResult(i, ACTION_BUY_RESOUSE);
		} else if (mType == EQUIPMENT_SALE) {
			if (object instanceof SaleEquipmentInfo) {
				SaleEquipmentInfo params = (SaleEquipmentInfo) object;
				// The entry goes through MemCache instead of the intent; only the dialog type
				// travels in the bundle. The instanceof check skips clicks whose row object is of
				// another type.
				MemCache.put(OBJECTTYPE_KEY, params);

				Bundle mBundle = new Bundle();
				mBundle.putInt(DIALOGTYPE_KEY, EQUIPMENT_SALE);
				Intent intent = new Intent(this,
						DialogAcitvitySaleComfire.class);
				intent.putExtras(mBundle);
				// The request code is the mode value (0), so onActivityResult refreshes the
				// equipment list when the dialog does not return RESULT_CANCELED.
				startActivityForResult(intent, EQUIPMENT_SALE);
			}
		} else if (mType == GENERAL_SALE) {
			if (object instanceof SaleGeneralInfo) {
				SaleGeneralInfo params = (SaleGeneralInfo) object;
				MemCache.put(OBJECTTYPE_KEY, params);

				Bundle mBundle = new Bundle();
				mBundle.putInt(DIALOGTYPE_KEY, GENERAL_SALE);
				Intent intent = new Intent(this,
						DialogAcitvitySaleComfire.class);
				intent.putExtras(mBundle);
				startActivityForResult(intent, GENERAL_SALE);
			}
		} else if (mType == MY_SALE) {
			if (object instanceof ProductInfo) {
				ProductInfo params = (ProductInfo) object;
				MemCache.put(OBJECTTYPE_KEY, params);

				Bundle mBundle = new Bundle();
				mBundle.putInt(DIALOGTYPE_KEY, MY_SALE);
				Intent intent = new Intent(this,
						DialogAcitvitySaleComfire.class);
				intent.putExtras(mBundle);
				startActivityForResult(intent, MY_SALE);
			}
		}
	}

	/**
	 * Ignores cancelled results. Otherwise: a trade sends the conversion, a picked item opens the
	 * price dialog, and a confirm dialog result reloads page 1 of its list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// All branches below read from data without a null check, so every result that is not
		// cancelled is expected to carry an intent.
		if (resultCode != RESULT_CANCELED) {
			if (requestCode == ACTION_TRADE) {
				int num = data.getIntExtra("count", 0);
				ResourceChangeMessageReq req = new ResourceChangeMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setChangeType((short) tradeType);
				req.setChangeNum(num);
				sendAndWait(req);
			} else if (requestCode == ACTION_BUY_RESOUSE) {

			} else if (requestCode == 15) {
				// Request code 15 is EQUIPMENT_SALE_LIST: the picker returned an equipment in
				// "start_arguments".
				actionSale = ACTION_SALE_EQUIPMENT;
				final ArgumentEquipment info = data
						.getParcelableExtra("start_arguments");
				// Fills the sale layout with the equipment icon, a coloured name with quality
				// label, bonus text and enhancement, and the remaining daily sale count from the
				// last SaleClickMessageResp.
				showDialogByLayoutId(R.layout.market_sale, new DialogBack() {
					@Override
					public void setDetailDialog() {
						if (CurrDialog != null) {
							ImageView iView = (ImageView) CurrDialog
									.findViewById(R.id.icon);
							iView.setImageResource(getIconDrawableByCode(info
									.getEquipment_face()));

							TextView tv = (TextView) CurrDialog
									.findViewById(R.id.desc);
							// The name and rank are coloured by quality, and getRank adds the
							// quality label, e.g. quality 2 adds "(优秀)".
							tv.setText(Html
									.fromHtml(TextUtils
											.setEquipmentNameColorToString(
													info.getEquipment_name()
															+ "&nbsp;"
															+ info.getLiege_equipment_rank() + getRank(info.getQuality_rank()),
													info.getQuality_rank())
									+ "<br>"
									+ info.getAdd_num()
									+ "<br>"
									+ TextUtils.setAttributeTextColorToString("强化"+ info.getEquipment_rank() + "级", "+"+ info.getEquipment_rank_add())));

							TextView time = (TextView) CurrDialog
									.findViewById(R.id.sale_time);
							time.setText("今日剩余次数：" + mSaleTime + "次");

							DelayButton verifyCodeBtn = (DelayButton) CurrDialog
									.findViewById(R.id.get_sale);
							DelayButton saleBtn = (DelayButton) CurrDialog
									.findViewById(R.id.sure_sale);

							final EditText editCode = (EditText) CurrDialog
									.findViewById(R.id.edit_cityname);
							final EditText editPrice = (EditText) CurrDialog
									.findViewById(R.id.jingjia);
							final EditText editFinalPrice = (EditText) CurrDialog
									.findViewById(R.id.yikoujia);

							verifyCodeBtn
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											showResetJiaoyima();
										}
									});

							// Submit checks run in order and stop at the first failure: all three
							// fields filled, both prices numeric, buyout above bid, bid at least
							// 50, and a trade code of 6 characters. For example, bid 60, buyout
							// 100 and a 6-character code send curPrice 60 and price 100.
							saleBtn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View view) {
									String price = editPrice.getText()
											.toString().trim();
									String finalPrice = editFinalPrice
											.getText().toString().trim();
									String code = editCode.getText().toString()
											.trim();
									if (price.length() == 0
											|| finalPrice.length() == 0
											|| code.length() == 0) {
										Toast.makeText(getBaseContext(), "请提交完整信息",
												0).show();
									} else {
										int numPrice;
										int numFinalPrice;
										try {
											numPrice = Integer.parseInt(price);
											numFinalPrice = Integer
													.parseInt(finalPrice);
										} catch (Exception e) {
											Toast.makeText(getBaseContext(),
													"数值格式有误", 0).show();
											return;
										}
										// 一口价要大于竞价
										if (numPrice >= numFinalPrice) {
											// Equal prices also fail here, e.g. 80 and 80.
											Toast.makeText(getBaseContext(),
													"一口价要大于竞价", 0).show();
										} else if (numPrice < 50) {
											Toast.makeText(getBaseContext(),
													"竞价的价格必须不小于50黄金。", 0)
													.show();
										} else if (code.length() != 6) {
											Toast.makeText(getBaseContext(),
													"交易码为6位数。", 0).show();
										} else {
											SaleProductMessageReq req = new SaleProductMessageReq();
											// 装备拍卖
											req.setLiegeId(RtUserData
													.getLiegeId());
											req.setPassword(code);
											// Type 0 marks an equipment auction, matching
											// EQUIPMENT_SALE; the general branch sends 1.
											req.setType((short) 0);
											req.setObjectId(info
													.getEquipment_id());
											req.setCurPrice(numPrice);
											req.setPrice(numFinalPrice);
											sendAndWait(req);
										}
									}
								}
							});
						}
					}
				});
				Log.e("SL", info.getEquipment_name());
			}

			else if (requestCode == 16) {
				// Request code 16 is GENERAL_SALE_LIST: the picker returned a general, and the
				// same sale layout is filled with its stats.
				actionSale = ACTION_SALE_GENERAL;
				final ArgumentGeneral info = data
						.getParcelableExtra("start_arguments");
				Log.i("tan", "武将返回：" + info.getGeneralName());
				showDialogByLayoutId(R.layout.market_sale, new DialogBack() {
					@Override
					public void setDetailDialog() {
						if (CurrDialog != null) {
							ImageView iView = (ImageView) CurrDialog
									.findViewById(R.id.icon);
							iView.setImageResource(getIconDrawableByCode(info
									.getFaceId()));

							TextView tv = (TextView) CurrDialog
									.findViewById(R.id.desc);
							// Builds HTML with the name in green and then labelled stats, three
							// per line, separated by non-breaking spaces and <br>.
							StringBuffer sb = new StringBuffer();
							
							sb.append("<font color=\"#00ff00\">"+info.getGeneralName()+"</font>&nbsp;&nbsp;");
							sb.append(TextUtils.setAttributeTextColorToString(
											"职业", info.getProfession())
											+ "<br>");
							sb.append(TextUtils.setAttributeTextColorToString(
									"等级", info.getRank() + "&nbsp;&nbsp;&nbsp;"));
							sb.append(TextUtils.setAttributeTextColorToString(
									"成长", info.getGrow() + "&nbsp;&nbsp;&nbsp;"));
							sb.append(TextUtils.setAttributeTextColorToString(
									"突围", info.getBreakout() + "<br>"));
							sb.append(TextUtils.setAttributeTextColorToString(
									"武力", info.getPower() + "&nbsp;&nbsp;&nbsp;"));
							sb.append(TextUtils.setAttributeTextColorToString(
									"智力", info.getIntellect()
											+ "&nbsp;&nbsp;&nbsp;"));
							sb.append(TextUtils.setAttributeTextColorToString(
									"统御", info.getCapacity() + ""));
							
							tv.setText(Html
									.fromHtml(sb.toString()));

							DelayButton verifyCodeBtn = (DelayButton) CurrDialog
									.findViewById(R.id.get_sale);
							DelayButton saleBtn = (DelayButton) CurrDialog
									.findViewById(R.id.sure_sale);

							final EditText editCode = (EditText) CurrDialog
									.findViewById(R.id.edit_cityname);
							final EditText editPrice = (EditText) CurrDialog
									.findViewById(R.id.jingjia);
							final EditText editFinalPrice = (EditText) CurrDialog
									.findViewById(R.id.yikoujia);

							verifyCodeBtn
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View view) {
											showResetJiaoyima();
										}
									});

							// Same validation order and limits as the equipment dialog; only the
							// type and the object id differ.
							saleBtn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View view) {
									String price = editPrice.getText()
											.toString().trim();
									String finalPrice = editFinalPrice
											.getText().toString().trim();
									String code = editCode.getText().toString()
											.trim();
									if (price.length() == 0
											|| finalPrice.length() == 0
											|| code.length() == 0) {
										Toast.makeText(getBaseContext(), "请提交完整信息",
												0).show();
									} else {
										int numPrice;
										int numFinalPrice;
										try {
											numPrice = Integer.parseInt(price);
											numFinalPrice = Integer
													.parseInt(finalPrice);
										} catch (Exception e) {
											Toast.makeText(getBaseContext(),
													"数值格式有误", 0).show();
											return;
										}
										// 一口价要大于竞价
										if (numPrice >= numFinalPrice) {
											Toast.makeText(getBaseContext(),
													"一口价要大于竞价", 0).show();
										} else if (numPrice < 50) {
											Toast.makeText(getBaseContext(),
													"竞价的价格必须不小于50黄金。", 0)
													.show();
										} else if (code.length() != 6) {
											Toast.makeText(getBaseContext(),
													"交易码为6位数。", 0).show();
										} else {
											SaleProductMessageReq req = new SaleProductMessageReq();
											req.setLiegeId(RtUserData
													.getLiegeId());
											req.setPassword(code);
											// 将领拍卖
											req.setType((short) 1);
											// The object id is the general's id, where the
											// equipment branch sends the equipment id.
											req.setObjectId(info.getGeneralId());
											req.setCurPrice(numPrice);
											req.setPrice(numFinalPrice);
											sendAndWait(req);
										}
									}
								}
							});
						}
					}
				});
			} else if (MY_SALE == requestCode) {
				// After the confirm dialog for one of the player's auctions, page 1 of that list
				// is requested again.
				MySaleMessageReq req = new MySaleMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setCurPageSize(1);
				sendAndWait(req);
			} else if (requestCode == 1) {
				// Request code 1 is GENERAL_SALE from onItemClick; page 1 is requested with no
				// growth range set on the request.
				SaleGeneralMessageReq req = new SaleGeneralMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setCurPageSize(1);
				sendAndWait(req);
			} else if (requestCode == 0) {
				// Request code 0 is EQUIPMENT_SALE from onItemClick; page 1 is requested with no
				// name set on the request.
				SaleEquipmentMessageReq req = new SaleEquipmentMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setCurPageSize(1);
				sendAndWait(req);
			}
		}
	}

	/**
	 * Maps quality 1, 2 and 3 to their labels; any other value, including 0 or a negative, gets
	 * "(普通)".
	 */
	private String getRank(int rank) {
		return rank == 1 ? "(良好)" : rank == 2 ? "(优秀)" : rank == 3 ? "(卓越)" : "(普通)";
	}

	/**
	 * Shows the reset-trade-code dialog in place of the sale dialog, since both use CurrDialog. It
	 * needs mPhoneNumber from the last bound SaleClickMessageResp.
	 */
	private void showResetJiaoyima() {
		showDialogByLayoutId(R.layout.dialog_reset_jiaoyima, new DialogBack() {
			@Override
			public void setDetailDialog() {
				if (CurrDialog != null) {
					final TextView phoneNum = (TextView) CurrDialog
							.findViewById(R.id.phonenum);
					final EditText jiaoyiCode = (EditText) CurrDialog
							.findViewById(R.id.inputcode);
					final EditText verifCode = (EditText) CurrDialog
							.findViewById(R.id.input_jiaoyi_code);
					final DelayButton btnGet = (DelayButton) CurrDialog
							.findViewById(R.id.getcode);
					final DelayButton btnOK = (DelayButton) CurrDialog
							.findViewById(R.id.ok);
					// Masks the middle of the number, e.g. "13812345678" becomes "138****5678";
					// substring(7) needs at least 7 characters.
					if (phoneNum != null && mPhoneNumber != null) {
						String phone = mPhoneNumber.substring(0, 3);
						phone += "****";
						phone += mPhoneNumber.substring(7);
						phoneNum.setText(phone);
					}
					// A new code is requested only when CountDownTicker reports the two-minute
					// wait has passed; CountDownTicker.reset() runs when the code response
					// arrives.
					btnGet.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if (mPhoneNumber == null) {
								Toast.makeText(getBaseContext(), "没有绑定手机",
										Toast.LENGTH_SHORT).show();
							} else if (CountDownTicker.twoMinutesTimeout()) {
								SaleGetVerifCodeMessageReq req = new SaleGetVerifCodeMessageReq();
								req.setType((short) 1);
								req.setTel(mPhoneNumber);
								req.setLiegeId(RtUserData.getLiegeId());
								sendAndWait(req);
							} else {
								// The remaining time shown is 120 minus getPastSeconds()/1000,
								// e.g. 45000 shows 75.
								Toast.makeText(
										MenuActivityShiChang.this,
										"距下次发送还剩"
												+ (120 - CountDownTicker
														.getPastSeconds() / 1000)
												+ "秒", Toast.LENGTH_SHORT)
										.show();
							}
						}
					});
					btnOK.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							String codeString = verifCode.getText().toString()
									.trim();
							String phoneString = phoneNum.getText().toString()
									.trim();
							String jiaoyi = jiaoyiCode.getText().toString()
									.trim();
							// The checks run in a fixed order: a 6-digit verification code, an
							// 11-character phone field, then a 6-character trade code. Only the
							// first failing check shows a toast.
							if (!codeString.matches("[0-9]{6}")) {
								Toast.makeText(getBaseContext(), "验证码长度为6",
										Toast.LENGTH_SHORT).show();
							} else if (phoneString.length() != 11) {
								Toast.makeText(getBaseContext(), "手机号码格式有误",
										Toast.LENGTH_SHORT).show();
							} else if (jiaoyi.length() != 6) {
								Toast.makeText(getBaseContext(),
										"交易码的长度为6，请重新输入！", Toast.LENGTH_SHORT)
										.show();
							} else {
								// Sends the stored phone number rather than the masked text, with
								// the verification code parsed as an Integer; the regex check
								// above guarantees it parses.
								ResetSalePasswordMessageReq req = new ResetSalePasswordMessageReq();
								req.setLiegeId(RtUserData.getLiegeId());
								req.setTel(mPhoneNumber);
								req.setVerifCode(Integer.valueOf(codeString));
								req.setPassword(jiaoyi);
								sendAndWait(req);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Id from the latest SaleGetVerifCodeMessageResp, sent with BoundMobileMessageReq; it stays 0
	 * until a code has been requested.
	 */
	private int codeId;

	/**
	 * Acts only in sale modes; the header is relaid for equipment only.
	 */
	private void showSaleList() {
		if (mType == EQUIPMENT_SALE || mType == GENERAL_SALE
				|| mType == MY_SALE) {
			mContentTitle.setVisibility(View.VISIBLE);
			listContent.setVisibility(View.VISIBLE);
			mEmptyInfo.setVisibility(View.GONE);	
			
			if (mType == EQUIPMENT_SALE) {
				 mContentTitle.reLayout(false);		
			}
		}
	}
	
	/**
	 * Replaces the header and list with the empty hint; in resource modes it does nothing.
	 */
	private void hideSaleList() {
		if (mType == EQUIPMENT_SALE || mType == GENERAL_SALE || mType == MY_SALE) {
			mContentTitle.setVisibility(View.GONE);
			listContent.setVisibility(View.GONE);
			mEmptyInfo.setVisibility(View.VISIBLE);	
		}
	}

	/**
	 * Notice dialog created once and reused by CloseDialog.
	 */
	Dialog goldRecharge;

	/**
	 * Shows a message and closes the activity when the notice is dismissed by any means, not only
	 * through its OK button. The listeners are set again on each call.
	 */
	public void CloseDialog(String message) {
		if (goldRecharge == null) {
			goldRecharge = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			goldRecharge.setContentView(R.layout.act_dialog_notopen);
		}
		DelayButton cancel = (DelayButton) goldRecharge.findViewById(R.id.ok);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goldRecharge.dismiss();
			}
		});
		goldRecharge
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
		TextView tv = (TextView) goldRecharge.findViewById(R.id.text);
		tv.setText(Html.fromHtml(message));
		goldRecharge.show();
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (msg.getRespCode() == -162) {
			CloseDialog("此功能暂未开放By");
			hideSaleList();
		} else {
			if (responseOK(msg)) {
				// Decides visibility from whether the list is empty, then syncs the pager and the
				// gold label.
				if (msg instanceof MySaleMessageResp) {
					MySaleMessageResp resp = (MySaleMessageResp) msg;
					if (resp.getProductInfoList().size() > 0) {
						showSaleList();
					} else {
						hideSaleList();
					}
					mPager.setCurrentPage(((MySaleMessageResp) msg)
							.getCurPageSize());
					mPager.setTotalPage(((MySaleMessageResp) msg)
							.getTotalPageSize());
					curGoldView.setText(resp.getGoldNum().toString());
				} else if (msg instanceof SaleProductMessageResp) {
					// A posted auction closes the price dialog and reloads page 1 of the current
					// mode.
					Toast.makeText(this, "拍卖成功", 0).show();
					if (CurrDialog != null) {
						CurrDialog.dismiss();
					}
					loadData(1);
				} else if (msg instanceof SaleClickMessageResp) {
					// Answer to the sale button. Bound (1) stores the daily sale count and phone
					// and opens the picker for actionSale; any other value opens the phone-binding
					// dialog.
					final SaleClickMessageResp resp = (SaleClickMessageResp) msg;
					int isBound = resp.getIsBound();
					if (isBound == 1) {
						mSaleTime = resp.getSaleTime();
						if (actionSale == ACTION_SALE_EQUIPMENT) {
							mPhoneNumber = resp.getTel();
							RtUserData.setPhoneNumber(mPhoneNumber);
							// 装备出售
							startSaleEquipments();
						} else if (actionSale == ACTION_SALE_GENERAL) {
							mPhoneNumber = resp.getTel();
							RtUserData.setPhoneNumber(mPhoneNumber);
							// 将领出售
							startSaleGenerals();
						}
					} else {
						// The binding dialog asks for a phone, a verification code and a new trade
						// code. It uses the same two-minute gate as the reset dialog.
						showDialogByLayoutId(R.layout.market_bind_phone,
								new DialogBack() {
									@Override
									public void setDetailDialog() {
										final EditText phoneNum = (EditText) CurrDialog
												.findViewById(R.id.phonenum);
										final EditText verifCode = (EditText) CurrDialog
												.findViewById(R.id.inputcode);
										final EditText jiaoyiCode = (EditText) CurrDialog
												.findViewById(R.id.input_jiaoyi_code);
										final DelayButton btnGet = (DelayButton) CurrDialog
												.findViewById(R.id.getcode);
										final DelayButton btnOK = (DelayButton) CurrDialog
												.findViewById(R.id.ok);
										btnGet.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View view) {
														Date date = new Date();
														String codeString = phoneNum
																.getText()
																.toString()
																.trim();
														if (codeString.length() != 11) {
															Toast.makeText(
																	getBaseContext(),
																	"手机号码格式有误",
																	Toast.LENGTH_SHORT)
																	.show();
														} else if (CountDownTicker
																.twoMinutesTimeout()) {
															// Unlike the reset dialog, the code is sent to the
															// number typed here, because no number is bound yet.
															SaleGetVerifCodeMessageReq req = new SaleGetVerifCodeMessageReq();
															req.setTel(codeString);
															req.setLiegeId(RtUserData
																	.getLiegeId());
															req.setType((short) 1);
															sendAndWait(req);
														} else {
															Toast.makeText(
																	MenuActivityShiChang.this,
																	"距下次发送还剩"
																			+ (120 - CountDownTicker
																					.getPastSeconds() / 1000)
																			+ "秒",
																	Toast.LENGTH_SHORT)
																	.show();
														}
													}
												});
										// Checked in order: a 6-digit code, an 11-character phone
										// and a 6-character trade code; only the first failure
										// shows a toast.
										btnOK.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View view) {
														String codeString = verifCode
																.getText()
																.toString()
																.trim();
														String phoneString = phoneNum
																.getText()
																.toString()
																.trim();
														String jiaoyi = jiaoyiCode
																.getText()
																.toString()
																.trim();
														if (!codeString.matches("[0-9]{6}")) {
															Toast.makeText(
																	getBaseContext(),
																	"验证码的长度为6，请重新输入！",
																	Toast.LENGTH_SHORT)
																	.show();
														} else if (phoneString
																.length() != 11) {
															Toast.makeText(
																	getBaseContext(),
																	"手机号码格式有误",
																	Toast.LENGTH_SHORT)
																	.show();
														} else if (jiaoyi
																.length() != 6) {
															Toast.makeText(
																	getBaseContext(),
																	"交易码的长度为6，请重新输入！",
																	Toast.LENGTH_SHORT)
																	.show();
														} else {
															BoundMobileMessageReq req = new BoundMobileMessageReq();
															req.setLiegeId(RtUserData
																	.getLiegeId());
															req.setTel(phoneString);
															// codeId links this request to the code sent by the
															// last SaleGetVerifCodeMessageReq.
															req.setCodeId(codeId);
															req.setPassword(jiaoyi);
															req.setCode(Integer
																	.parseInt(codeString));
															sendAndWait(req);
														}
													}
												});
									}
								});
						if (actionSale == ACTION_SALE_GENERAL) {
							// 将领出售
						} else {
							// 装备出售
						}
					}

				} else if (msg instanceof ResourceChangeMessageResp) {
					// Only a toast follows a conversion; no resource values are updated here.
					Toast.makeText(this, "转换成功", Toast.LENGTH_LONG).show();
				} else if (msg instanceof SaleGeneralMessageResp) {
					// Pager and gold follow the server's page data; an empty page swaps the list
					// for the empty hint and hides the header.
					mPager.setCurrentPage(((SaleGeneralMessageResp) msg)
							.getCurPageSize());
					mPager.setTotalPage(((SaleGeneralMessageResp) msg)
							.getTotalPageSize());
					final SaleGeneralMessageResp resp = (SaleGeneralMessageResp) msg;
					curGoldView.setText(resp.getGold().toString());
					// A non-empty page does not show the header again; the header's visibility is
					// left as setupRightPannel or showSaleList set it.
					if (resp.getSaleGeneralInfoList().size() > 0) {
						mEmptyInfo.setVisibility(View.GONE);
						listContent.setVisibility(View.VISIBLE);
					} else {
						listContent.setVisibility(View.GONE);
						mEmptyInfo.setVisibility(View.VISIBLE);
						mContentTitle.setVisibility(View.GONE);
					}
				} else if (msg instanceof SaleEquipmentMessageResp) {
					mPager.setCurrentPage(((SaleEquipmentMessageResp) msg)
							.getCurPageSize());
					mPager.setTotalPage(((SaleEquipmentMessageResp) msg)
							.getTotalPageSize());

					final SaleEquipmentMessageResp resp = (SaleEquipmentMessageResp) msg;
					curGoldView.setText(resp.getGold().toString());
					if (resp.getSaleEquipmentInfoList().size() > 0) {
						mEmptyInfo.setVisibility(View.GONE);
						listContent.setVisibility(View.VISIBLE);
					} else {
						listContent.setVisibility(View.GONE);
						mEmptyInfo.setVisibility(View.VISIBLE);
						mContentTitle.setVisibility(View.GONE);
					}
				} else if (msg instanceof SaleGetVerifCodeMessageResp) {
					// 验证码返回
					codeId = ((SaleGetVerifCodeMessageResp) msg).getCodeId();
					// Restarts the two-minute wait both dialogs check before asking for another
					// code.
					CountDownTicker.reset();
					Toast.makeText(this, "验证码已经发送", Toast.LENGTH_SHORT).show();
				} else if (msg instanceof BoundMobileMessageResp) {
					// Binding only closes the dialog; the player presses sale again to get a bound
					// reply.
					Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
					if (CurrDialog != null) {
						CurrDialog.dismiss();
					}
				} else if (msg instanceof ResetSalePasswordMessageResp) {
					// A successful reset closes the reset dialog, which had replaced the sale
					// dialog, so the sale form is not shown again.
					Toast.makeText(this, "重置成功！", 0).show();
					if (CurrDialog != null) {
						CurrDialog.dismiss();
					}
				}
			}
		}
	}
}
