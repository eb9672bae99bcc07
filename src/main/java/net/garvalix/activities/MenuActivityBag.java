/*
 * Shows the player's bag as a paged grid of props or equipment and lets them use, open, discard or
 * expand it, with all data coming from server requests. onCreate registers the response types it
 * handles, asks for equipment page 1 and the liege record, and builds the page-jump dialog. The
 * left category buttons set mCurrStatus and request page 1; tapping a grid item stores it in mInfo
 * or mEInfo and opens a quantity dialog whose buttons send a use or open request, or go through
 * confirmDialog to onConfirm for discard and expansion. onRemoteMessageReceive copies paging state
 * and counts from each response and refetches the current page after changes. onTick and the
 * dialog's show listener drive a guide mask from the "task.pack" states of the task state machine.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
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

import com.garvalix.common.country.vo.LiegeMessageReq;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageReq;
import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.LiegeEquipmentInfo;
import com.garvalix.common.prop.po.PropInfo;
import com.garvalix.common.prop.vo.LiegePackChangeMessageReq;
import com.garvalix.common.prop.vo.LiegePackChangeMessageResp;
import com.garvalix.common.prop.vo.PackageOpenMessageReq;
import com.garvalix.common.prop.vo.PackageOpenMessageResp;
import com.garvalix.common.prop.vo.PropAbandonMessageReq;
import com.garvalix.common.prop.vo.PropAbandonMessageResp;
import com.garvalix.common.prop.vo.PropPackMessageReq;
import com.garvalix.common.prop.vo.PropPackMessageResp;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.prop.vo.PropUseMessageResp;

import java.util.List;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.activities.base.TextViewVerticalScollDialog;
import net.garvalix.adapter.BagMessageAdapter;
import net.garvalix.adapter.LiegeEquipmentInfoMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.ButtonListItemView;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GuideMaskView;
import net.garvalix.view.MenuViewTable;

/**
 * 背包Activity：道具和装备的查看、使用与丢弃。
 */
@SuppressWarnings("deprecation")
public class MenuActivityBag extends MenuActivityBase implements AdapterView.OnItemClickListener{
	
	
	/**
	 * mMoneyNum shows gold and mBagNum "used/total" capacity; both are first filled from
	 * ModelLiege and then refreshed on every LiegeMessageResp.
	 */
	TextView mBagNum,mMoneyNum;
	DelayButton mAddMoneyBtn,mAddBagBtn;
	
	/**
	 * Category codes: codes 1 to 5 are sent as the prop class in PropPackMessageReq, while 6
	 * switches the grid to the equipment adapter and request.
	 */
	public static final int STATUS_SHENGCHANG = 1,
			STATUS_JIASU = 2,
			STATUS_BAOWU = 3,
			STATUS_BAOXIANG = 4,
			STATUS_TASK = 5,
			STATUS_EQUITE = 6;
	
	public static boolean enable_ticker = true;
	
	/**
	 * 1-based page state, overwritten from every page response; mTotalPage stays 0 until the first
	 * response arrives.
	 */
	int mCurrPage;
	int mTotalPage;
	private Dialog editPageDialog; //编辑页码的对话框
	/**
	 * Shows "current/total" and, when tapped with more than one page, opens editPageDialog.
	 */
	TextView numpage;
	
	ButtonListView btnList;
	
	
	DelayButton lastPage;//上一页
	DelayButton nextPage;//下一页
	private DelayButton mStore;//商城
	
	private DelayButton mOpenBtn;//打开按钮
	
	private Dialog mOnItemClickDialog; //点击item后的dialog
	
	/**
	 * Starts at equipment so it matches the first request sent in onCreate.
	 */
	int mCurrStatus = STATUS_EQUITE;
	
	private boolean mCurrentListOnlyOneBoo = false;//标记当前页码是否只有一个数据存在
	
	/**
	 * Request codes passed to confirmDialog and dispatched again in onConfirm.
	 */
	private final int ACTION_DISCARD = 100;//丢弃
	private final int ACTION_DISCARD_EQ = 101; //装备丢弃
	private final int ACTION_ADDBAG = 102; //增加容量
	
	@Override
	protected void addContentView() {
		// The content view must be set before the panel setters and findViewById calls below can
		// find their views.
		setContentView(new MenuViewTable(this));

		
		initAdapters();
		setTitleView();
		setLeftPannet();
		setBottomButtonPannel();
		setContentPannel();
		
		mMoneyNum = (TextView)findViewById(R.id.add_money_tv);
		mBagNum = (TextView)findViewById(R.id.add_bag_tv);
		mAddMoneyBtn = (DelayButton)findViewById(R.id.add_money_btn);
		mAddBagBtn = (DelayButton)findViewById(R.id.add_bag_btn);
		
		mAddMoneyBtn.setOnClickListener(this);
		mAddBagBtn.setOnClickListener(this);
		
		mMoneyNum.setText("" + ModelLiege.getInstance().getGoldNum());
		
		mBagNum.setText("容量：" + ModelLiege.getInstance().getSpaceUsedNum() + "/" + ModelLiege.getInstance().getSpaceNum());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Each response class is registered before the first requests at the end of onCreate are
		// sent.
		observeMessageType(PropPackMessageResp.class);
		observeMessageType(LiegeEquipmentInfoMessageResp.class);
		
		observeMessageType(PropUseMessageResp.class);
		observeMessageType(PropAbandonMessageResp.class);
		observeMessageType(PackageOpenMessageResp.class);
		
		observeMessageType(LiegePackChangeMessageResp.class);
		
		observeMessageType(LiegeMessageResp.class);
		
		sendBagMessageByType(STATUS_EQUITE, 1);
		// Built while mTotalPage may still be 0, which is why onClick rewrites the hint each time
		// the dialog is opened.
		setupEditDialog();
		updateLiege();	//update liege info 	
	}
	
	
	/**
	 * The reply is handled by the LiegeMessageResp branch, which refreshes the gold and capacity
	 * labels.
	 */
	private void updateLiege() {
		LiegeMessageReq req = new LiegeMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		sendInSequence(req);
		
	}

	/**
	 * The adapters are shared singletons, so each new activity hands them its own context before
	 * use.
	 */
	private void initAdapters() {
		BagMessageAdapter.getInstance().setContext(this);
		LiegeEquipmentInfoMessageAdapter.getInstance().setContext(this);
		getList().setOnItemClickListener(this);
	}
	
	private GridView getList(){
		GridView lv = (GridView)getContentPannel().findViewById(R.id.baglist);
		return lv;
	}
	
	/** 选择列表的某项：
	 * 		道具：弹出对话框，可以使用的道具有使用、丢弃按钮，不可以使用的只有丢弃按钮
	 * 		装备：弹出对话框，只有丢弃按钮
	 * */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// 进行使用或者丢弃操作
		Object obj = arg0.getItemAtPosition(arg2);

		log("try id" + arg2);
		
		if (obj instanceof Integer) {
			// 占位项，不处理
		} else if (obj instanceof PropInfo) {
			// A prop passes its stack count as the quantity limit; equipment always passes 1, so
			// at most one piece can be chosen.
			mInfo = (PropInfo)obj;
			createDialog(obj, mInfo.getPropNum());
			
		} else if (obj instanceof LiegeEquipmentInfo) {
			mEInfo = (LiegeEquipmentInfo)obj;
			createDialog(obj, 1);
		}
	}
	
	/**
	 * Sends the guide back to its "task.pack.icon" step whenever it is anywhere inside
	 * "task.pack"; every category button except the chest calls it.
	 */
	private void initStatus(){
		if(ModelSM.getTaskSM().getActiveStatePath().contains("task.pack")){
			ModelSM.getTaskSM().setState("task.pack.icon");
		}
	}
	
	@Override
	protected void onTick() {
		super.onTick();
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.pack.icon")){
			View targetView = null;
			// Child views that are not laid out come back null and are skipped; the loop stops at
			// the first button whose text matches.
			for(int i = 0; i < btnList.getCount(); i++){
				if((((ButtonListItemView) btnList.getChildAt(i)) != null) && 
						((ButtonListItemView) btnList.getChildAt(i)).getItemText().equals("宝箱")){
					targetView = btnList.getChildAt(i);
					break;
				}
			}

			if(targetView != null){
				maskView(targetView, 2, "开启礼包");
			} else {
				Log.i("tan", "View为空值啊");
			}
		}else if(ModelSM.getTaskSM().getActiveStatePath().equals("task.pack.pack")){
			Log.e("test", "getList.getChild");

			//自动获取背包中的第一个item
			GridView view = getList();
			// An empty page or a grid not yet laid out has no first child, so the mask is hidden
			// until one appears.
			View child= view.getChildAt(0);
			if (child == null) {
				hideMask();
				return;
			}
			Log.e("test", "Here is child");
			GuideMaskView.testLog(child);
			
			View view1 = child;
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			// A first cell that still reports 0,0 is given the grid's screen origin and the grid's
			// right and bottom edges, so the mask has an area to highlight.
			if(child.getLeft() == 0 && child.getTop() == 0){
				view1.setLeft(location[0]);
				view1.setTop(location[1]);
				view1.setRight(view.getRight());
				view1.setBottom(view.getBottom());
			}
			Log.e("test", "Here is view1");
			GuideMaskView.testLog(view1);
			
			maskView(child, 0, "开启礼包");
		} else {
			hideMask();
		}
	}

	
	/**
	 * The last tapped prop and equipment; the dialog buttons and onConfirm read them, so they are
	 * set before createDialog runs.
	 */
	PropInfo mInfo;
	LiegeEquipmentInfo mEInfo;


	/**
	 * Upper bound for the chosen quantity: the seek bar maximum and the clamp value in the text
	 * watcher.
	 */
	int limit;
	
	Dialog mItemDialog;
	SeekBar mSeekBar;
	/**
	 * Fills the single item dialog, creating it on the first call only, and rebinds its icon,
	 * texts, buttons and quantity controls on every open.
	 */
	private void createDialog(Object obj,int lim ) {
		limit = lim;
		String propText = "";
		String name = "";
		String desc = "";
		boolean useFlag = false, batchFlag = false;
		if (mItemDialog == null) {
			mItemDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			mItemDialog.setContentView(R.layout.activity_dialog_bag_item_dialog);
			
			
			DelayButton cancel = (DelayButton) mItemDialog
					.findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mItemDialog.dismiss();
				}
			});
		}

		ImageView iv = (ImageView) mItemDialog.findViewById(R.id.shoppropid);
		if (obj instanceof PropInfo) {
			PropInfo info = (PropInfo)obj;
			propText = info.getUseRemarks();
			int faceId = info.getPropFaceId().shortValue();
			name = info.getPropName();
			desc = info.getPropMemo();
			// A flag value of 1 means true; any other value counts as false.
			if(info.getUseFlag().shortValue()==1){
				useFlag=true;
			} else {
				useFlag=false;
			}
			if(info.getBatchFlag().shortValue()==1){
				batchFlag=true;
			} else {
				batchFlag=false;
			}
			//显示图标
			iv.setImageResource(0);
			
			iv.setBackgroundResource(getIconDrawableByCode(faceId));
			
		} else if (obj instanceof LiegeEquipmentInfo) {
			LiegeEquipmentInfo info = (LiegeEquipmentInfo)obj;
			propText = "";
			
			info.getEquipment_face().intValue();
			name = info.getEquipment_name();
			// Built as HTML, with the wearing rank on a new line; Html.fromHtml renders it at the
			// end of the method.
			desc = info.getAdd_num();
			desc += "<br>佩戴等级："+info.getLiege_equipment_rank();
			
			useFlag=false;
			batchFlag=true;
			
			//显示图标
			iv.setImageResource(getIconDrawableByCode(info.getEquipment_face()));
			// Equipment shows its face as the image and uses the quality rank to choose the frame
			// background.
			iv.setBackgroundResource(getRankBg(info.getQuality_rank().shortValue()));
		}
		
		final EditText editText = (EditText) mItemDialog
				.findViewById(R.id.buynumber_input);
		final TextView error = (TextView) mItemDialog.findViewById(R.id.errorText);
		error.setText("每次只能使用1个道具");
		// The one-at-a-time notice shows only for props that are usable but not batch-usable, for
		// example useFlag 1 with batchFlag 0.
		if(batchFlag || !useFlag){
			error.setVisibility(View.INVISIBLE);
		} else {
			error.setVisibility(View.VISIBLE);
		}
		DelayButton discard = (DelayButton) mItemDialog
				.findViewById(R.id.ok);
		// Discard checks that the quantity is positive, stores it in propUserNum and asks for
		// confirmation; the real request is sent from onConfirm.
		discard.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 丢弃
				String str = editText.getText().toString();
				if (str.length() > 0) {
					int num = Integer.valueOf(str);
					if(num <= 0){
						Toast.makeText(MenuActivityBag.this, "数量不能为零", Toast.LENGTH_SHORT).show();
					}else{
						mItemDialog.dismiss();
						propUserNum = num;
						// Status 6 is equipment, so the confirmation names mEInfo; every other
						// category names mInfo.
						if (mCurrStatus == 6)
						confirmDialog("确定要丢弃"+mEInfo.getEquipment_name()+"?",ACTION_DISCARD_EQ);
						else
						confirmDialog("确定要丢弃"+mInfo.getPropName()+"?",ACTION_DISCARD);
					}
				}else{
					Toast.makeText(MenuActivityBag.this, "数量不能为零", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		final DelayButton use = (DelayButton) mItemDialog
				.findViewById(R.id.btn1);
		// In the chest category the same button opens packages with PackageOpenMessageReq instead
		// of using the prop.
		if(mCurrStatus == STATUS_BAOXIANG){
			use.setText("开启");
		}else{
			use.setText("使用");
		}
		use.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 使用
				//使用道具
				String str = editText.getText().toString();//也就是使用的数量
				if (str.length() > 0) {
					int num = Integer.valueOf(str);
					if(num <= 0){
						Toast.makeText(MenuActivityBag.this, "数量不能为零", Toast.LENGTH_SHORT).show();
					}else{
						mItemDialog.dismiss();
						if(mCurrStatus == STATUS_BAOXIANG){
							PackageOpenMessageReq req = new PackageOpenMessageReq();
							req.setLiegeId(RtUserData.getLiegeId());
							req.setPropId(mInfo.getPropId().intValue());
							req.setPropNum(num);
							sendAndWait(req);
						}else{
						//是否可以批量使用
						PropInfo info = (PropInfo)obj;
						// Props that are not batch-usable are always sent with a count of 1, so an
						// entered 5 becomes 1.
						if(info==null || info.getBatchFlag().shortValue()==0){
							//num标记使用多少个道具
							num = 1;
						} 
						PropUseMessageReq req = new PropUseMessageReq();
						req.setLiegeId(RtUserData.getLiegeId());
						
						req.setPropId(mInfo.getPropId());
												
						req.setType((short)1);
						req.setModuleType((short)-1);
						req.setUserNum(num);
						
						sendAndWait(req);
						}
					}
				} else {
					Toast.makeText(MenuActivityBag.this, "数量不能为零", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Props whose use flag is not 1 and all equipment get no use button, which leaves only
		// discard.
		if(useFlag){
			((RelativeLayout)mItemDialog.findViewById(R.id.btn1_wrapper)).setVisibility(View.VISIBLE);
		} else {
			((RelativeLayout)mItemDialog.findViewById(R.id.btn1_wrapper)).setVisibility(View.GONE);
		}
		// The edit text should hold a whole number here; on the first open it comes from the
		// layout, later from the previous dialog's value. An empty value starts the seek bar at 0,
		// and a non-numeric value throws before the seek bar is set up.
		String buyText = editText.getText().toString();
		int iBuynum = buyText.length() > 0 ? Integer.valueOf(buyText) : 0;
		SeekBar bar = (SeekBar) mItemDialog.findViewById(R.id.seekbar);
		mSeekBar = bar;
		// The seek bar runs from 0 to limit; with a limit of 0 it can only sit at 0.
		bar.setMax(limit);
		bar.setProgress(iBuynum);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Only user drags are copied into the text, so the watcher's own setProgress calls
				// don't write back into the text.
				if (fromUser)
					editText.setText(Integer.toString(progress));
			}
		});
		TextView tv = (TextView) mItemDialog.findViewById(R.id.prop_text);
		tv.setText(propText);
		editText.setText(Integer.toString(1));
		// An empty stack (limit 0) disables typing a quantity.
		if (limit > 0) {
			editText.setEnabled(true);
			editText.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				/**
				 * 此处判断用户输入数量是否超过库存数量
				 */
				@Override
				public void afterTextChanged(Editable s) {
					// An empty text maps to 0; a value above limit is clamped and written back.
					// Example: limit 3, typing 7 rewrites "3", which fires again, stays within
					// limit, and sets progress 3.
					if (mSeekBar != null) {
						String str = s.toString();
						int progress = 0;
						if (s.length() == 0) {
							progress = 0;
						} else {
							// A number too large for int counts as above the limit.
							try {
								progress = Integer.valueOf(str);
							} catch (NumberFormatException e) {
								progress = Integer.MAX_VALUE;
							}
							if (progress > limit) {
								progress = limit;
								editText.setText(Integer.toString(progress));
							}
						}
						mSeekBar.setProgress(progress);
					}
				}
			});
		} else {
			editText.setEnabled(false);
		}
		
		// During the guide's "task.pack.pack" step, showing the dialog masks the use/open button;
		// in other states any dialog mask is hidden.
		mItemDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.pack.pack")){
					Log.e("test", "mItemDialog");
					
					maskViewDialog(mItemDialog, use, 0, "开启礼包");
				} else {
					hideMaskDialog();
				}
			}
		});
		mItemDialog.show();
		// Name and description are filled after show(), reusing the views from the dialog's
		// layout.
		TextView nameText = (TextView)mItemDialog.findViewById(R.id.propname);
		nameText.setText(name);
		
		TextView descText = (TextView)mItemDialog.findViewById(R.id.propdesc);
		descText.setText(Html.fromHtml(desc));
	}

	/**
	 * Quality ranks 1, 2 and 3 map to bg_02, bg_03 and bg_04; any other rank gets bg_01.
	 */
	private int getRankBg(int rank) {
		return (rank==1?R.drawable.bg_02:(rank==2?R.drawable.bg_03:(rank==3?R.drawable.bg_04:R.drawable.bg_01)));
	}
	
	/**
	 * Created lazily and added to the first dialog passed in; later calls retarget it instead of
	 * adding another view.
	 */
	private GuideMaskView mMaskViewdialog;   

	/**
	 * 显示dialog蒙板
	 * @param targetView  要被隔离的View
	 * @param string 提示文字
	 */
	@Override
	public void maskViewDialog(Dialog d, View targetView , int direction, String string) {
		if (mMaskViewdialog == null) {
			mMaskViewdialog = new GuideMaskView(this, direction, targetView, string);
			d.addContentView(mMaskViewdialog, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		} else {
			mMaskViewdialog.setTarget(targetView,direction, string);
			// Sets an empty rectangle and redraws, so the mask is drawn again for the new target.
			mMaskViewdialog.setRect(new Rect(0, 0, 0, 0));
			mMaskViewdialog.setVisibility(View.VISIBLE);
			mMaskViewdialog.postInvalidate();
		}
	}
	
	/**
	 * 隐藏蒙板dialog
	 */
	public void hideMaskDialog(){
		if (mMaskViewdialog != null) {
			// Only hidden, not removed, so maskViewDialog can show it again.
			mMaskViewdialog.setVisibility(View.INVISIBLE);
		}
	}

	
	/** 确认对话框
	 * 
	 */
	@Override
	protected void onConfirm(int request) {
		
		
		// Prop discard sends type 1 with the quantity in propUserNum, equipment discard sends type
		// 2 with a count of 1, and expansion sends a count of 0.
		switch (request) {
		case ACTION_DISCARD :
			PropAbandonMessageReq req2 = new PropAbandonMessageReq();
			req2.setPropId(mInfo.getPropId().intValue());
			req2.setLiegeId(RtUserData.getLiegeId());
			req2.setType((short)1);
			req2.setNum(propUserNum);
			sendAndWait(req2);
			break;
		case ACTION_DISCARD_EQ :
			PropAbandonMessageReq req = new PropAbandonMessageReq();
			req.setPropId(mEInfo.getEquipment_id());
			req.setLiegeId(RtUserData.getLiegeId());
			req.setType((short)2);
			req.setNum(1);
			sendAndWait(req);
			break;
		case ACTION_ADDBAG:
			LiegePackChangeMessageReq req3 = new LiegePackChangeMessageReq();
			req3.setLiegeId(RtUserData.getLiegeId());
			req3.setNum(0);
			sendAndWait(req3);
			break;
		default :
			break;
		}
		
		
		
	}

	private void dismissDialog() {
		if (mOnItemClickDialog != null)
			mOnItemClickDialog.cancel();
	}

	private void setContentPannel() {
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
	}
	
	private void setTitleView() {
		getTitleView().setText("背包");
	}
	
	
	/**
	 * The page-jump dialog accepts 1 to mTotalPage and loads that page of the current category.
	 * Example: with 4 pages, 5 gives the range toast, while text that is empty or not a number
	 * throws and is caught as a format error.
	 */
	private void setupEditDialog() {
		
		editPageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		editPageDialog.setContentView(R.layout.common_input_pagenum);
		DelayButton btnCancel = (DelayButton) editPageDialog.findViewById(R.id.cancel);
		DelayButton sure = (DelayButton) editPageDialog.findViewById(R.id.ok);
		
		final EditText editText = (EditText) editPageDialog.findViewById(R.id.page_range);
		editText.setHint("请输入1～" + mTotalPage + "的数字");
		
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				editPageDialog.dismiss();
			}
		});
		
		sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				String value = editText.getText().toString();
				try {
					int num = Integer.parseInt(value);
					if (num <= 0 || num > mTotalPage) {
						Toast.makeText(MenuActivityBag.this, "请输入1～" + mTotalPage, Toast.LENGTH_SHORT).show();
						return;
					} else {
						// Set before the reply arrives; the page response then overwrites it with
						// the server's value.
						mCurrPage = num;
						sendBagMessageByType(mCurrStatus, mCurrPage);
						editPageDialog.dismiss();
					}
				} catch (Exception e) {
					Toast.makeText(MenuActivityBag.this, "格式有误", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Replaces the bottom panel with the pager buttons, the page label and the shop button.
	 */
	private void setBottomButtonPannel() {
		getBtnPannel().removeAllViews();
		View V=View.inflate(this, R.layout.common_bag_btns, null);
		getBtnPannel().addView(V,MATCH_WRAP);
		
		lastPage = (DelayButton) V.findViewById(R.id.pageup);
		lastPage.setOnClickListener(this);
		
		nextPage = (DelayButton) V.findViewById(R.id.pagedown);
		nextPage.setOnClickListener(this);
		
		numpage = (TextView) V.findViewById(R.id.pagenum);
		numpage.setOnClickListener(this);
		numpage.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_input));
		
		mStore = (DelayButton) V.findViewById(R.id.newbtn_withpage);
		String string = TextUtils.setTitieTextStyleToString("商城");
		mStore.setText(Html.fromHtml(string));
		mStore.setOnClickListener(this);
	}
	
	/**
	 * Previous and next stay within 1 to mTotalPage and send nothing at the edges; the shop button
	 * opens the shop and closes the bag.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		if(v.getId() == R.id.pageup){
			//上一页
			if(mCurrPage > 1){
				mCurrPage --;
				sendBagMessageByType(mCurrStatus, mCurrPage);
			}
		}else if(v.getId() == R.id.pagedown){
			//下一页
			if(mCurrPage < mTotalPage){
				mCurrPage ++;
				sendBagMessageByType(mCurrStatus, mCurrPage);
			}
		}else if(v.getId() == R.id.newbtn_withpage){
			//商城
			launchActivity(MenuActivityShop.class);
			finish();
		} else if (id == R.id.add_money_btn) {
			// 充值
			pay();
		} else if (id == R.id.add_bag_btn) {
			// 扩容
			confirmDialog("每次扩容增加10个背包容量，需要花费10黄金，您确定扩容吗？", ACTION_ADDBAG);
		} else if(id == R.id.pagenum){
			// The hint is rewritten because mTotalPage changes with every page response.
			if(mTotalPage > 1){
				EditText editText = (EditText) editPageDialog.findViewById(R.id.page_range);
				editText.setHint("请输入1～" + mTotalPage + "的数字");
				editPageDialog.show();
			}
		}
	}

	private void pay(){
		launchActivity(MenuActivityPayment.class);
	}
	
	private void showToast() {
		Toast.makeText(this, "功能暂未开放", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Quantity chosen in the item dialog for discarding; onConfirm reads it for prop discards.
	 */
	private int propUserNum = 0;
	@SuppressWarnings("rawtypes")
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are dropped without feedback.
		if (responseOK(msg)) {
			if (msg instanceof LiegeMessageResp) {
				LiegeMessageResp liegeMessageResp = (LiegeMessageResp) msg;
				mMoneyNum.setText("" + liegeMessageResp.getGoldNum());
				mBagNum.setText("容量：" + liegeMessageResp.getSpaceUsedNum() + "/" + liegeMessageResp.getSpaceNum());
			}else if (msg instanceof PropPackMessageResp) {
				PropPackMessageResp resp = (PropPackMessageResp) msg;
				
				
				// Marks a page holding exactly one entry, so that after a successful use or
				// discard the refetch can step back a page.
				if (resp.getPropInfoList().size() == 1) {
					this.mCurrentListOnlyOneBoo = true;
				} else {
					this.mCurrentListOnlyOneBoo = false;
				}
				
				
				// The response's current page fills the pager, and the buttons are disabled at the
				// ends. Example: page 1 of 1 disables both.
				mCurrPage = resp.getCurPageSize();
				mTotalPage = resp.getTotalPageSize();
				
				if(resp.getCurPageSize().intValue() <= 1){
					lastPage.setEnabled(false);
				}else{
					lastPage.setEnabled(true);
				}
				
				if(resp.getCurPageSize().intValue() >= resp.getTotalPageSize().intValue()){
					nextPage.setEnabled(false);
				}else{
					nextPage.setEnabled(true);
				}
				
				numpage.setText(mCurrPage + "/" + mTotalPage);
			} else if (msg instanceof LiegeEquipmentInfoMessageResp) {
				
				LiegeEquipmentInfoMessageResp resp = (LiegeEquipmentInfoMessageResp) msg;
				if (resp.getLiegeEquipmentInfos().size() == 1) {
					this.mCurrentListOnlyOneBoo = true;
				} else {
					this.mCurrentListOnlyOneBoo = false;
				}
				
				mCurrPage = resp.getCurPageSize();
				mTotalPage = resp.getTotalPageSize();
				if(resp.getCurPageSize().intValue() <= 1){
					lastPage.setEnabled(false);
				}else{
					lastPage.setEnabled(true);
				}
				
				if(resp.getCurPageSize().intValue() >= resp.getTotalPageSize().intValue()){
					nextPage.setEnabled(false);
				}else{
					nextPage.setEnabled(true);
				}
				
				numpage.setText(mCurrPage + "/" + mTotalPage);
			} else if (msg instanceof PropUseMessageResp) {
				//道具使用
				Toast.makeText(this, "道具使用成功！", Toast.LENGTH_SHORT).show();
				
				// Example: one item on page 3 of 3; after the change page 2 is requested. On page
				// 1, or with more items, the same page is refetched.
				if (this.mCurrentListOnlyOneBoo) {
					if(mCurrPage > 1){
						mCurrPage --;
						sendBagMessageByType(mCurrStatus, mCurrPage);
					}else
					sendBagMessageByType(mCurrStatus, mCurrPage);
				}else
				sendBagMessageByType(mCurrStatus, mCurrPage);
				
				updateLiege();	//update liege info 	
			} else if (msg instanceof PropAbandonMessageResp) {
				Toast.makeText(this, "道具丢弃成功！", Toast.LENGTH_SHORT).show();
				
				if (this.mCurrentListOnlyOneBoo) {
					if(mCurrPage > 1){
						mCurrPage --;
						sendBagMessageByType(mCurrStatus, mCurrPage);
					}else
					sendBagMessageByType(mCurrStatus, mCurrPage);
				} else
				sendBagMessageByType(mCurrStatus, mCurrPage);
				updateLiege();	//update liege info 	
			} else if (msg instanceof PackageOpenMessageResp) {
				//打开礼包
				if(ModelSM.getTaskSM().getActiveStatePath().contains("task.pack.pack")){
					ModelSM.getTaskSM().setState("task.task");
				}
				
				PackageOpenMessageResp resp = (PackageOpenMessageResp) msg;
				showPackage(resp);
				
				// After opening, the list restarts at page 1 rather than the current page.
				sendBagMessageByType(mCurrStatus, 1);//从第一页开始显示
			} else if (msg instanceof LiegePackChangeMessageResp) {
				//扩容成功
				Toast.makeText(this, "扩容成功", Toast.LENGTH_SHORT).show();
				// Expansion changes capacity and gold, so the liege record is fetched again to
				// update both labels.
				updateLiege();	//update liege info 	
			}
		}
	}
	
	/**
	 * Joins the rewards as "name*count", one per line, and ends the last with "。"; an empty list
	 * shows an empty text. It then refreshes the liege record.
	 */
	private void showPackage(PackageOpenMessageResp resp){
		List<PropInfo> infos = resp.getPropInfoList();
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < infos.size(); i++){
			PropInfo info = infos.get(i);
			sb.append(info.getPropName());
			sb.append("*");
			sb.append(info.getPropNum());
			if(i == infos.size() - 1){
				sb.append("。");
			} else {
				sb.append("\n");
			}
			
		}
		showVertialTextView(sb.toString());
		
		//update liege info
		updateLiege();
	}
	private void showVertialTextView(String str) {
		TextViewVerticalScollDialog.CreatVerticalTextView(this, str);
	}
	

	/**
	 * Matches the tapped button's text against the category strings, sets mCurrStatus and loads
	 * page 1; text matching none of them does nothing.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TextView tv  = (TextView) v;
			String name  = tv.getText().toString();
			//判断选中的分类
			if(resEqStr(R.string.bag_baowu,name)){
				// 宝物
				initStatus();
				mCurrStatus = STATUS_BAOWU;
				sendBagMessageByType(mCurrStatus, 1);
				
			}else if(resEqStr(R.string.bag_jiasu,name)){
				// 加速
				initStatus();
				mCurrStatus = STATUS_JIASU;
				sendBagMessageByType(mCurrStatus, 1);
				
			}else if(resEqStr(R.string.bag_shhengcan,name)){
				// 生产
				initStatus();
				mCurrStatus = STATUS_SHENGCHANG;
				sendBagMessageByType(mCurrStatus, 1);
				
			}else if(resEqStr(R.string.bag_baoxiang,name)){
				// 宝箱
				mCurrStatus = STATUS_BAOXIANG;
				sendBagMessageByType(mCurrStatus, 1);
				// Picking the chest during the icon step moves the guide on to the pack step,
				// which onTick uses to mask the first grid cell.
				if(ModelSM.getTaskSM().getActiveStatePath().equals("task.pack.icon")){
					ModelSM.getTaskSM().setState("task.pack.pack");
				}
			}else if(resEqStr(R.string.bag_taskonly,name)){
				// 任务道具
				initStatus();
				mCurrStatus = STATUS_TASK;
				sendBagMessageByType(mCurrStatus, 1);
				
			}else if(resEqStr(R.string.bag_equipe,name)){
				// 装备
				initStatus();
				
				mCurrStatus = STATUS_EQUITE;
				sendBagMessageByType(mCurrStatus, 1);
				
			}
		}
	};
	
	/**
	 * Builds the left buttons from the bag_array strings; each needs text that the listener above
	 * recognises.
	 */
	private void setLeftPannet() {
		btnList = (ButtonListView)findViewById(R.id.button_list);
		btnList.setCacheColorHint(0);
		String[] nameRes = getResources().getStringArray(R.array.bag_array);
		btnList.addBtns(this, nameRes, listener);
	}
	
	/** 选择背包类型 
	 * 	 1 生产道具，2加速道具，3宝物道具，4宝箱道具，5任务道具，6装备
	 */
	private void sendBagMessageByType(int type,int page) {
		//判断列表是否对于背包，还是装备
		if(type == 6){
			getList().setAdapter(LiegeEquipmentInfoMessageAdapter.getInstance());
			LiegeEquipmentInfoMessageReq req = new LiegeEquipmentInfoMessageReq();
			req.setLiege_id(RtUserData.getLiegeId());
			req.setCurPageSize(page);
			sendAndWait(req);
		}
		else{
			getList().setAdapter(BagMessageAdapter.getInstance());
			PropPackMessageReq req = new PropPackMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setPropClass((short) type);
			req.setCurPageSize(page);
			sendAndWait(req);
		}
		
	}
	@Override
	protected void onDestroy() {
		dismissDialog();
		if(ModelSM.getTaskSM().getActiveStatePath().contains("task.pack")){
			ModelSM.getTaskSM().setState("task.pack.icon");
		}
		super.onDestroy();
	}
	
	
}
