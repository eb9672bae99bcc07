/*
 * Runs the in-game shop screen, which fetches one page of props at a time by category and lets the
 * player buy them. A category button or page button sends a ShoppingMallMessageReq, and the reply
 * refreshes the balance and the page counter. Tapping a prop works out how many the player can
 * afford, capped at 99, then opens a reusable purchase dialog; its seek bar and number field stay
 * in step, and the OK button sends a BuyPropMessageReq. Category 5 is priced and displayed in
 * silver, and every other category in gold, so the shared currStatus decides which balance, price
 * and icon each step uses.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ShoppingMallInfo;
import com.garvalix.common.vo.BuyPropMessageReq;
import com.garvalix.common.vo.BuyPropMessageResp;
import com.garvalix.common.vo.ShoppingMallMessageReq;
import com.garvalix.common.vo.ShoppingMallMessageResp;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.ShopMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.MenuViewTable;

/**
 * The shop menu: lists the props by category and lets the player buy them.
 */
public class MenuActivityShop extends MenuActivityBase implements
		AdapterView.OnItemClickListener{

	/** this variable is used for the page switch*/
	DelayButton lastPage,nextPage;
	/** this variable is used for show the page, it like ("3/5")*/
	TextView numpage;
	
	/** this variable is show the gold or silver you have*/
	TextView Money;
	
	public static final int RECHARGE = 23;
	int curNum = 1;
	
	/**
	 * Category codes sent as the request type, matching the numbers the menu listener passes; only
	 * 5 (STATUS_BAIYING) is priced in silver.
	 */
	public static final int STATUS_REMAI = 0;
	public static final int STATUS_TEJIA = 1;
	public static final int STATUS_SHENGCHANG = 2;
	public static final int STATUS_JIASU = 3;
	public static final int STATUS_ZHUANGBEI = 4;
	public static final int STATUS_BAIYING = 5;
	public static final int STATUS_BAOWU = 6;
	
	/** the current page*/
	int mCurrPage = 1;
	/**  the total page*/
	int mTotalPage = 1;
	
	/**  the current shopping Prop (left table current Type)*/
	public static int currStatus = -1;
	/**  the shopping Procedure (show SeekBar, tv etc)*/
	Dialog buyDialog;
	/** the shopping Message selected by user*/
	ShoppingMallInfo curMailInfo;
	private DelayButton mStore;
	/** the max buy number (use my Gold or Ag to buy the prop tha caculate how many props i could buy)*/
	int Limit;
	
	SeekBar mSeekBar;
	/**
	 * Latest silver and gold balances from the last shop or purchase reply; onItemClick divides
	 * them by the price to get Limit.
	 */
	int MyAg;
	int MyGold;
	
	// this method will be called when click the different menu button
	// the different menu button call the different cmd(type)
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Chooses the category by the button's visible text, so the strings in
			// R.array.shop_array must match these literals exactly; text that matches none of them
			// does nothing.
			String title = ((TextView) v).getText().toString();
			if (title.equals("热卖")) {
				LoadShopListByType(0,1);
			} else if (title.equals("特价")) {
				LoadShopListByType(1,1);
			} else if (title.equals("白银商城")) {
				LoadShopListByType(5,1);
			} else if (title.equals("宝物")) {
				LoadShopListByType(6,1);
			} else if (title.equals("装备")) {
				LoadShopListByType(4,1);
			} else if (title.equals("生产")) {
				LoadShopListByType(2,1);
			} else if (title.equals("加速")) {
				LoadShopListByType(3,1);
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// currStatus is static and outlives earlier instances of this screen, so it is reset to
		// -1, a code no category uses, so the first LoadShopListByType call below always sends its
		// request.
		currStatus = -1;
		// Registers the two reply types that onRemoteMessageReceive handles.
		observeMessageType(ShoppingMallMessageResp.class);
		observeMessageType(BuyPropMessageResp.class);
		
		// load the hot-sale type first
		LoadShopListByType(0,1);
	}
	
	@Override
	public void onRemoteMessageReceive(Message msg) {
		
		// Replies that fail responseOK are ignored, so balances and the page count keep their old
		// values.
		if(responseOK(msg)){
			if(msg instanceof ShoppingMallMessageResp){
				ShoppingMallMessageResp resp = (ShoppingMallMessageResp)msg;
				MyAg = resp.getLiegeGoldSilverInfo().getSivler_num();
				MyGold = resp.getLiegeGoldSilverInfo().getGold_num();
				
				// Shows silver when the current category is 5 and gold otherwise.
				changeStatusFromGoldOrAg(currStatus,Money,resp.getLiegeGoldSilverInfo().getSivler_num(),
					resp.getLiegeGoldSilverInfo().getGold_num());
				
				// mTotalPage is the upper bound for the page-down button; mCurrPage was already
				// set before the request was sent, so the counter shows, for example, "2/5".
				mTotalPage = resp.getTotalPageSize();
				numpage.setText(  mCurrPage + "/" + resp.getTotalPageSize());
				numpage.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_input));
			}else if(msg instanceof BuyPropMessageResp){
				Toast.makeText(MenuActivityShop.this,"购买成功", Toast.LENGTH_SHORT).show();
				
				BuyPropMessageResp resp = (BuyPropMessageResp)msg;
				changeStatusFromGoldOrAg(currStatus, Money, resp.getLiegeGoldSilverInfo().getSivler_num(),
						resp.getLiegeGoldSilverInfo().getGold_num());
				
				MyAg = resp.getLiegeGoldSilverInfo().getSivler_num();
				MyGold = resp.getLiegeGoldSilverInfo().getGold_num();
			}
		}
		
	}
/** 
 * requests the shop list of the given type and page, unless it is already shown
 * @param type the type: 热卖,特价,生产,加速,装备,白银,宝物
 * @param curpage the page to load
 */
	private void LoadShopListByType(int type, int curpage) {
		// Skips the request when the same category and page are already selected, so tapping the
		// current category again on page 1 sends nothing; both fields are updated before the reply
		// arrives.
		if(currStatus != type  || mCurrPage != curpage){
		currStatus = type; 
		mCurrPage = curpage;
		ShoppingMallMessageReq req = new ShoppingMallMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		req.setType((byte) type);
		req.setCurPageSize(curpage);
		sendAndWait(req);
		}
	 
	}
	@ Override
	public void onClick(View v ) {
		v.getId();
		// Page up only moves while above page 1, and page down only while below mTotalPage;
		// mCurrPage changes first and the request carries the new value.
		if(v.getId() == R.id.pageup )
		{
			if (mCurrPage  > 1) {
				mCurrPage--;
				ShoppingMallMessageReq req = new ShoppingMallMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setType((byte) currStatus);
				req.setCurPageSize(mCurrPage);
				sendAndWait(req);
			}
		}else if(v.getId() == R.id.pagedown) {
			if (mCurrPage  < mTotalPage) {
				mCurrPage++;
				ShoppingMallMessageReq req = new ShoppingMallMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setType((byte) currStatus);
				req.setCurPageSize(mCurrPage);
				sendAndWait(req);
			}
		}
		else if(v.getId() == R.id.newbtn_withpage){
			// The bag and payment buttons open their screens and close this one.
			launchActivity(MenuActivityBag.class);
			finish();
		}else if(v.getId() == R.id.add_money_btn){
			launchActivity(MenuActivityPayment.class);
			finish();
		}
		
	}
	
	/** to show  the specify prop by the seekbar
	 * @param adapter 	current adatper
	 * @param arg1	    current view	 
	 * @param pos	    current postion
	 * @param arg3		current id 
	 */
	public void onItemClick(AdapterView<?> adapter, View arg1, int pos,
			long arg3) {
		
		Object o = adapter.getItemAtPosition(pos);
		// Only ShoppingMallInfo entries open the dialog; Integer items in the adapter are ignored.
		if(o instanceof Integer) return;
		if(o instanceof ShoppingMallInfo){
			curMailInfo = (ShoppingMallInfo)o;
			
			// get the buy number (use my Gold or Ag to buy the prop thar caculate how many props i could buy)
			if((currStatus != 5 ? curMailInfo.getGold_price() : curMailInfo.getSilver_price()) == 0){
				Limit = 0;
			}
			else if (currStatus != 5) {
				Limit = MyGold / curMailInfo.getGold_price();
			}else{
				Limit = MyAg / curMailInfo.getSilver_price();
			}
			if(Limit >99 )
			{
				Limit = 99;
			}
			createDialog();
		}
	}
	/** to show  the dialog of specify prop by the seekbar
	 */
	private void createDialog()
	{
		// The dialog and its listeners are built only once; they read curMailInfo, currStatus and
		// Limit at event time, so later openings act on the newly selected prop.
		if (buyDialog == null) {
			buyDialog = new Dialog(MenuActivityShop.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			buyDialog.setContentView(R.layout.shop_comfirm);
			
			// set the cancel method
			DelayButton cancel = (DelayButton) buyDialog.findViewById(R.id.cancel);
			cancel.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					buyDialog.dismiss();
				}
			});
			

			final EditText editText = (EditText) buyDialog.findViewById(R.id.buynumber_input);
			// the sure button
			DelayButton sure = (DelayButton) buyDialog.findViewById(R.id.ok);
			sure.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// An empty field, or text that does not parse, is treated as zero and rejected
					// with a toast; otherwise the typed number is sent as the buy count and the
					// dialog closes, while the success toast comes later with BuyPropMessageResp.
					String str = editText.getText().toString();
					if(str.length() > 0)
					{
						int num;
						try {
							num = Integer.valueOf(str);
						} catch (NumberFormatException e) {
							num = 0;
						}
						// if the buy num is zero then just return 
						if (num <= 0) {
							Toast.makeText(MenuActivityShop.this, "数量为零无法购买", Toast.LENGTH_SHORT).show();
							return ;
						}
						BuyPropMessageReq req = new BuyPropMessageReq();
						req.setType((byte)currStatus);
						req.setLiegeId(RtUserData.getLiegeId());
						req.setBuyNum(num);
						req.setPropId(curMailInfo.getId());
						
						sendAndWait(req);
						buyDialog.dismiss();
					}else
					{
						Toast.makeText(MenuActivityShop.this,"数量为零无法购买", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			ImageView iv = (ImageView) buyDialog.findViewById(R.id.shoppropid);
			iv.setBackgroundResource(getIconDrawableByCode(curMailInfo.getProp_face().shortValue()));
			
			// The starting progress is taken from the number field's initial layout text.
			int iBuynum = Integer.valueOf( editText.getText().toString());
			final TextView totaltv = (TextView)buyDialog.findViewById(R.id.totalprice);
			changeStatusFromGoldOrAg(currStatus, totaltv,0,0);
			
			// set the seek bar
			final SeekBar bar = (SeekBar)buyDialog.findViewById(R.id.seekbar);
			mSeekBar = bar;
			bar.setMax(Limit);//设置最大值
			bar.setProgress(iBuynum);//设置初始位置
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				// Dragging writes the count into the field; the text watcher then sets the same
				// progress with fromUser false, so the text is not written back again. The total
				// is recomputed on every change: at a gold price of 20 and progress 3 it shows 60.
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
					
					if(fromUser)
					{
						editText.setText("" + progress);
					}
						changeStatusFromGoldOrAg(currStatus,totaltv,curMailInfo.getSilver_price()*progress,
								curMailInfo.getGold_price()*progress);
				}
			});
		}
		// Everything from here runs on every opening to refresh the dialog for the selected prop.
		ImageView iv = (ImageView) buyDialog.findViewById(R.id.shoppropid);
		iv.setBackgroundResource(getIconDrawableByCode(curMailInfo.getProp_face().shortValue()));
		
		// origine price 
		TextView tv = (TextView)buyDialog.findViewById(R.id.preprice);
				changeStatusFromGoldOrAg(currStatus, tv,curMailInfo.getSilver_old_price(),curMailInfo.getGold_old_price());
		
		TextView yuantext=(TextView)buyDialog.findViewById(R.id.yuantext);
		TextView xiantext=(TextView)buyDialog.findViewById(R.id.xiantext);
		TextView tvxianjia = (TextView)buyDialog.findViewById(R.id.xianprice);
		changeStatusFromGoldOrAg(currStatus, tvxianjia, curMailInfo.getSilver_price(), curMailInfo.getGold_price());
		// When the current price equals the old price, the struck-through old price and its label
		// are hidden and the label reads "单价:"; otherwise both are shown struck through.
		if(currStatus == 5) // bai ying
		{
			if(curMailInfo.getSilver_price().intValue() == curMailInfo.getSilver_old_price().intValue())
			{
				yuantext.setPaintFlags(tv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
				tv.setPaintFlags(tv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
				yuantext.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				xiantext.setText("单价:");
			}
			else 
			{
				yuantext.setVisibility(View.VISIBLE);
				tv.setVisibility(View.VISIBLE);
				yuantext.setPaintFlags(yuantext.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				tv.setPaintFlags(yuantext.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
		}
		else 
		{
			if(curMailInfo.getGold_price().intValue() == curMailInfo.getGold_old_price().intValue())
			{
				yuantext.setPaintFlags(tv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
				tv.setPaintFlags(tv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
				yuantext.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				xiantext.setText("单价:");
			}
			else 
			{
				yuantext.setVisibility(View.VISIBLE);
				tv.setVisibility(View.VISIBLE);
				yuantext.setPaintFlags(yuantext.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				tv.setPaintFlags(yuantext.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
		}
		
		
		
		final TextView totaltv = (TextView)buyDialog.findViewById(R.id.totalprice);
		changeStatusFromGoldOrAg(currStatus, totaltv,0,0);
		
		final EditText editText = (EditText) buyDialog.findViewById(R.id.buynumber_input);
		
		// Each opening starts the count at zero.
		editText.setText("0");
		
		// When the player cannot afford even one, or the price is zero, the field is disabled and
		// no watcher is added.
		if (Limit > 0)
		{
		editText.setEnabled(true);
		editText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			public void afterTextChanged(Editable s) {
				if (mSeekBar != null) {
					String str = s.toString();
					int progress;
					// An empty field means 0. Text that does not parse as an int becomes
					// Integer.MAX_VALUE and is then clamped, so with Limit 12 either "40" or an
					// over-long number moves the bar to 12.
					if (s.length() == 0) {
						progress =  0;						
					}else {						
						try {
							progress = Integer.valueOf(str);
						} catch (NumberFormatException e) {
							progress = Integer.MAX_VALUE;
						}
						if (progress > Limit) {
							progress = Limit;
						}
					}
					Log.i("tan", "字体改变");
					mSeekBar.setProgress(progress);
				}
 
			}
			
		});
		}else {
			editText.setEnabled(false);
		}
		Log.e("SL", "seek bar lIMIT" + Limit);
		SeekBar bar = (SeekBar)buyDialog.findViewById(R.id.seekbar);
		// The maximum is updated to this prop's Limit and the bar reset to 0, because the bar is
		// reused across props.
		bar.setMax(Limit);//设置最大值
		bar.setProgress(0);//设置初始位置
		buyDialog.show();
		//	name and desc
		TextView name = (TextView)buyDialog.findViewById(R.id.propname);
		// Name and description are filled after show, on the same reused dialog.
		name.setText(curMailInfo.getProp_name());
		TextView desc = (TextView)buyDialog.findViewById(R.id.propdesc);
		 desc.setText(curMailInfo.getProp_memo());
	}
	/** 
	 * set the center panel contains title panel, left panel,center panel,right panel etc
	 */
	@Override
	protected void addContentView() {
		// Builds the whole table layout, hides the right part, and routes the pay button to
		// onClick.
		setContentView(new MenuViewTable(this));
		initAdapters();
		setTitleView();
		setLeftPannet();
		setBottomButtonPannel();
		setContentPannel();
		RelativeLayout  right = (RelativeLayout)findViewById(R.id.right_part);
		right.setVisibility(View.GONE);
		DelayButton pay = (DelayButton)findViewById(R.id.add_money_btn);
		pay.setOnClickListener(this);
	}
	/**
	 * 	  Initialize the adapter of the prop grid
	 */
	private void initAdapters() {
		
		// The adapter is a shared singleton, so it is pointed at this activity before it is
		// attached to the grid.
		ShopMessageAdapter.getInstance().setContext(this);
		getList().setAdapter(ShopMessageAdapter.getInstance());
		getList().setOnItemClickListener(this);
	}
	
	/** 
	 * get the current page list  
	 * */
	private GridView getList(){
		GridView lv = (GridView)getContentPannel().findViewById(R.id.baglist);
		return lv;
	}
	
	/** 
	 *	set the background of the content panel
	 */
	private void setContentPannel() {
		
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		
	}
	
	
/** 
 * 	 set the bottom buttons, contains page buttons, page number, bag button etc
 */
	private void setBottomButtonPannel() {
		
		// Clears any existing buttons before inflating the bag-style bottom bar; Money is looked
		// up through the activity rather than the inflated view.
		getBtnPannel().removeAllViews();
		View V =  View.inflate(this, R.layout.common_bag_btns,null);
		
		getBtnPannel().addView(V,MATCH_WRAP);
		Money =(TextView)findViewById(R.id.add_money_tv);
		
		lastPage =  (DelayButton)V.findViewById(R.id.pageup);
		lastPage.setOnClickListener(this);
		nextPage =  (DelayButton)V.findViewById(R.id.pagedown);
		nextPage.setOnClickListener(this);
		numpage =  (TextView)V.findViewById(R.id.pagenum);
		mStore = (DelayButton) V.findViewById(R.id.newbtn_withpage);
		// The store button is labelled "背包" and opens the bag screen through onClick.
		String string = TextUtils.setTitieTextStyleToString("背包");
		 
		 mStore.setText(Html.fromHtml(string));
		 mStore.setOnClickListener(this);
	}
	
	
	/** 
	 * create the MenuButton
	 * */
	private void setLeftPannet() {
		ButtonListView btnList = (ButtonListView) findViewById(R.id.button_list);
		btnList.setCacheColorHint(0);
		// These titles are the strings the listener compares against.
		final String[] nameRes = getResources().getStringArray(R.array.shop_array);
		btnList.addBtns(MenuActivityShop.this, nameRes, listener);
		
	}
	private void setTitleView() {
		getTitleView().setText("商城");
	}
	
	/** 
	 *  transform the Gold or Ag icon and value
	 * */
	private void changeStatusFromGoldOrAg(int status,TextView tv,int ag,int gold){
		// the status is the current prop Type
		if(status == STATUS_BAIYING){
				Drawable left = getResources().getDrawable(R.drawable.common_baiying);
				left.setBounds(0, 0, left.getMinimumWidth(), 
						left.getMinimumHeight());
				tv.setCompoundDrawables(left, null, null, null);
				tv.setText("" + ag);
		}else{
			Drawable left = getResources().getDrawable(R.drawable.common_huangjiang);
			left.setBounds(0, 0, left.getMinimumWidth(), 
					left.getMinimumHeight());
			tv.setCompoundDrawables(left, null, null, null);
			tv.setText(""+gold);
		}
	}
}
