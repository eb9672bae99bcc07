/*
 * Shows the props the server lists for one prop type and lets the player use or buy-and-use one of
 * them. onCreate sends a list request, and the shared adapter singleton fills the ListView.
 * Tapping a prop row stores it in infoo and iCurrentId and opens a reusable confirm dialog for the
 * quantity. Its buttons call useProps, which sends a server request or opens the rename activity.
 * A successful use response, or an OK result from the rename activity, finishes this activity,
 * while mDialogIsShow keeps repeated taps from sending twice.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.ManorChangeCityMessageReq;
import com.garvalix.common.country.vo.ManorChangeCityMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.prop.po.PropInfo;
import com.garvalix.common.prop.vo.PropUseListMessageReq;
import com.garvalix.common.prop.vo.PropUseListMessageResp;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.prop.vo.PropUseMessageResp;

import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.UesablePropMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.view.DelayButton;

public class DialogAcitivityPropUse extends DialogActivityBase implements AdapterView.OnItemClickListener {

	/**
	 * Request code for the rename activity started by useProps; onActivityResult finishes this
	 * activity when that request returns RESULT_OK.
	 */
	static final int ACTION_QIANFENG = 101;
	ArgumentUseableProp mArg;
	public ListView listView;
	TextView hoNum;
	PropInfo infoo;

	/**是否正在使用道具**/
	private int mDialogIsShow = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The intent extras are read before super.onCreate so that mArg, mType and the camp fields
		// are already set if the base setup calls addContentView, which reads mArg.getDesc().
		mArg = (ArgumentUseableProp) getIntent().getParcelableExtra("start_arguments");
		mType = mArg.getType();
		// getIntArrayExtra returns null when the extra is absent, so campData can be null even
		// though its field starts as an empty array; getHoText checks for that.
		campData = getIntent().getIntArrayExtra("campdata");
		campName = getIntent().getStringExtra("campName");
		if (campName == null) {
			campName = "";
		}
		super.onCreate(savedInstanceState);
		// The adapter is a process-wide singleton, so each new instance of this activity points it
		// at itself before rows are built.
		UesablePropMessageAdapter.getInstance().setContext(this);
		
        observeMessageType(PropUseListMessageResp.class);
        observeMessageType(PropUseMessageResp.class);
		observeMessageType(ManorChangeCityMessageResp.class);
		// 向server请求一下可以购买使用的Props列表
        PropUseListMessageReq req = new PropUseListMessageReq();
        // The list request carries the current liege and the prop type from the start arguments;
        // the replies are observed by the three types registered above.
        req.setLiegeId(RtUserData.getLiegeId());
        req.setTypeId((short) mArg.getType());
        sendAndWait(req);
	}

	int mType;
	int[] campData = new int[]{};
	String campName = "";

	@Override
	protected void destoryViews() {
		super.destoryViews();
		// A dialog still showing when the activity's views are torn down would outlive its window,
		// so it is dismissed here.
		if (confirmPropUseDialog != null) {
			confirmPropUseDialog.dismiss();
		}
	}

	@Override
	protected void addContentView() {
		listView = new ListView(this);
		// A cache colour hint of 0 is transparent, so the wrapper's background stays visible while
		// the list scrolls.
		listView.setCacheColorHint(0);
		getWrapper().addView(listView, MATCH_MATCH);
		listView.setAdapter(UesablePropMessageAdapter.getInstance());
		UesablePropMessageAdapter.getInstance().addReferenceListView(listView);
		getTitleView().setText(mArg.getDesc());

		
		listView.setOnItemClickListener(this);
	}

	public static final int CONFIRM_BUY_AND_USEPROP = 102;
	public static final int CONFIRM_USEPROP = 1023;

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object obj = parent.getItemAtPosition(position);
		// Items that are Integer are not props and are ignored; only PropInfo rows open the
		// confirm dialog.
		if (!(obj instanceof Integer)) {
			PropInfo info = (PropInfo) obj;
			infoo = info;
			String[] names = new String[] { info.getPropName(),
					info.getPropMemo(), String.valueOf(info.getGoldPrice()) };
			// iCurrentId is the prop id that useProps later sends, so it must be set before the
			// dialog's buttons can be pressed.
			iCurrentId = info.getPropId().shortValue();
			newConfirmUsePropsDialog(names, info);

		}
	}

	Dialog confirmPropUseDialog = null;
	EditText editText;
	TextView totaltv;
	
	private void newConfirmUsePropsDialog(String[] names, final PropInfo info) {

		// The dialog is built once and reused: the cancel handler, hidden seek bar and title are
		// set only on first use, while the icon, prices, quantity and button handlers below are
		// reset for each tapped prop.
		if (confirmPropUseDialog == null) {
			confirmPropUseDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			confirmPropUseDialog.setContentView(R.layout.shop_comfirm);

			RelativeLayout btnLayout1 = (RelativeLayout) confirmPropUseDialog
					.findViewById(R.id.btn1_wrapper);
			btnLayout1.setVisibility(View.VISIBLE);

			DelayButton cancel = (DelayButton) confirmPropUseDialog
					.findViewById(R.id.cancel);

			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
						confirmPropUseDialog.dismiss();
				}
			});
			
			SeekBar bar = (SeekBar) confirmPropUseDialog.findViewById(R.id.seekbar);
			bar.setVisibility(View.GONE);
			TextView tv = (TextView)confirmPropUseDialog.findViewById(R.id.title);
			tv.setText("\u9053\u5177");

		}

		ImageView iv = (ImageView) confirmPropUseDialog
				.findViewById(R.id.shoppropid);

		iv.setBackgroundResource(getIconDrawableByCode(info.getPropFaceId().shortValue()));
		
		TextView error = (TextView) confirmPropUseDialog
		.findViewById(R.id.errorText);
		hoNum = (TextView) confirmPropUseDialog
		.findViewById(R.id.requisition_horses_num);
		
		TextView tv = (TextView) confirmPropUseDialog
				.findViewById(R.id.preprice);
		tv.setText(""+info.getGold_old_price());
		
		TextView xjtextTextView = (TextView) confirmPropUseDialog
		.findViewById(R.id.xiantext);
		
		TextView xjprice = (TextView) confirmPropUseDialog
		.findViewById(R.id.xianprice);
		xjprice.setText(""+info.getGoldPrice());
		
		
		TextView tvtexTextView = (TextView) confirmPropUseDialog
		.findViewById(R.id.yuantext);
		
		// With one price, the old-price views are hidden and strike-through is cleared; with two,
		// the old price is shown struck through beside the current one.
		if (info.getGold_old_price()==info.getGoldPrice()) {
			//只有一个价格
			xjtextTextView.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);
			tvtexTextView.setText("\u5355\u4ef7\uff1a");
			
			tv.setPaintFlags(tv.getPaintFlags() &~Paint.STRIKE_THRU_TEXT_FLAG );
			tvtexTextView.setPaintFlags(tv.getPaintFlags() &~Paint.STRIKE_THRU_TEXT_FLAG);
		}else {
			xjtextTextView.setVisibility(View.VISIBLE);
			tv.setVisibility(View.VISIBLE);
			tvtexTextView.setText("\u539f\u4ef7\uff1a");
			//有两个价格
			tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tvtexTextView.setPaintFlags(tvtexTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		
		totaltv = (TextView) confirmPropUseDialog
				.findViewById(R.id.totalprice);
		editText = (EditText) confirmPropUseDialog
				.findViewById(R.id.buynumber_input);
		// Each opening starts at a quantity of 1, which matches the total set at the end of this
		// method.
		editText.setText(Integer.toString(1));
		
		// A batch flag of 0 locks the quantity field, so only one prop can be used per request.
		if (info.getBatchFlag().shortValue() == 0) {
			editText.setEnabled(false);
			error.setText("\u6bcf\u6b21\u53ea\u80fd1\u4e2a\u9053\u5177");
		}else {
			editText.setEnabled(true);	
			if (mType==21) {
				// When mType is 21, prop ids 62, 63 and 64 map to campData indexes 0, 1 and 2, and
				// a zero in that slot puts the error text up.
				if (campData != null && ((infoo.getPropId().shortValue()==62&&campData[0]==0)||(infoo.getPropId().shortValue()==63&&campData[1]==0)||(infoo.getPropId().shortValue()==64&&campData[2]==0))) {
					error.setText("\u65e0\u6cd5\u5f81\u8c03\u8be5\u5175\u79cd");
				}else {
					error.setText("");	
				}
			}else {
				error.setText("");	
			}
			
		}
		
		
		
		editText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {

				String str = editText.getText().toString();
				if (str.length() > 0) {
					int num;
					try {
						num = Integer.valueOf(str);
					} catch (NumberFormatException e) {
						return;
					}
					
					// Negative numbers are ignored and text that fails to parse returns early, so
					// the last shown total stays. Otherwise, with a gold price of 30 and an input
					// of 3, the total reads 90; when mType is 21 the camp count line is rebuilt
					// instead.
					if (num>=0) {
						if (mType==21) {
							//需要计算可以征调多少个兵
							hoNum.setText(Html.fromHtml(getHoText(infoo,num)));
						}else {
							totaltv.setText(""
									+ (info.getGoldPrice().intValue() * num));
						}	
					}
					
				}
			}
		});

		DelayButton buyAndUse = (DelayButton) confirmPropUseDialog
				.findViewById(R.id.ok);
		
		buyAndUse.setText("\u8d2d\u4e70\u5e76\u4f7f\u7528");
		buyAndUse.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str = editText.getText().toString();
				if (str.length() > 0) {

					int num;
					try {
						num = Integer.valueOf(str);
					} catch (NumberFormatException e) {
						num = 0;
					}
					// Empty or unparsable input counts as 0 and shows the same toast as a zero
					// quantity.
					if (num <= 0) {
						Toast.makeText(DialogAcitivityPropUse.this,
								"\u6570\u91cf\u4e3a\u96f6\uff0c\u65e0\u6cd5\u4f7f\u7528", Toast.LENGTH_SHORT).show();
					} else {

						mDialogIsShow++;
						confirmPropUseDialog.cancel();

						if (mDialogIsShow == 1) {
							// Buy-and-use passes 2 and does not check the owned count, unlike the
							// plain use button below.
							useProps(2, num);
						}

					}
				}else {
					Toast.makeText(DialogAcitivityPropUse.this,
							"\u6570\u91cf\u4e3a\u96f6\uff0c\u65e0\u6cd5\u4f7f\u7528", Toast.LENGTH_SHORT).show();
				}
				
			
			}
		});

		DelayButton use = (DelayButton) confirmPropUseDialog
				.findViewById(R.id.btn1);
		use.setText("\u4f7f\u7528");
		use.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String str = editText.getText().toString();
				if (str.length() > 0) {

					int num;
					try {
						num = Integer.valueOf(str);
					} catch (NumberFormatException e) {
						num = 0;
					}
					if (num <= 0) {
						Toast.makeText(DialogAcitivityPropUse.this,
								"\u6570\u91cf\u4e3a\u96f6\uff0c\u65e0\u6cd5\u4f7f\u7528", Toast.LENGTH_SHORT).show();
					} else {
						// Plain use needs the typed quantity to be no more than the owned count
						// from getPropNum; for example, owning 2 and typing 3 gives a toast and
						// keeps the dialog open.
						if (num <= info.getPropNum().intValue()) {
							mDialogIsShow++;
							confirmPropUseDialog.cancel();

							if (mDialogIsShow == 1) {
								useProps(1, num);
							}

						} else {
							Toast.makeText(DialogAcitivityPropUse.this,
									"\u9053\u5177\u4e0d\u8db3\uff0c\u65e0\u6cd5\u4f7f\u7528\uff01", Toast.LENGTH_SHORT).show();
						}
					}

				}else {
					Toast.makeText(DialogAcitivityPropUse.this,
							"\u6570\u91cf\u4e3a\u96f6\uff0c\u65e0\u6cd5\u4f7f\u7528", Toast.LENGTH_SHORT).show();
				}
			

				
			}
		});

		totaltv.setText("" + info.getGoldPrice());

		confirmPropUseDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			public void onShow(DialogInterface dialog) {

				mDialogIsShow = 0;
			}
		});
		// When mType is 21, the price block and the buy-and-use button are hidden and the camp
		// count line takes their place, starting from a quantity of 1.
		if (mType==21) {
			LinearLayout lay = (LinearLayout) confirmPropUseDialog.findViewById(R.id.price_layout);
			lay.setVisibility(View.GONE);
			hoNum.setVisibility(View.VISIBLE);
			buyAndUse.setVisibility(View.INVISIBLE);
			hoNum.setText(Html.fromHtml(getHoText(infoo,1)));
		}
		confirmPropUseDialog.show();

		TextView propname = (TextView) confirmPropUseDialog
				.findViewById(R.id.propname);
		propname.setText(Html.fromHtml(names[0]));

		TextView propdesc = (TextView) confirmPropUseDialog
				.findViewById(R.id.propdesc);

		propdesc.setText(Html.fromHtml(names[1]));

	}

	/**
	 * Builds the camp count line: the campData slot picked by prop id (62, 63 or 64 to index 0, 1
	 * or 2) is multiplied by the count and followed by campName, so campData[1] = 50 with a count
	 * of 4 gives "200" plus campName. A null campData gives "0" plus campName, and any other prop
	 * id gives an empty value.
	 */
	private String getHoText(PropInfo info ,int count) {
		String re = "";
		if (campData==null) {
			re =  setAttributeTextColorToString("\u5f81\u8c03\u6570\u91cf", "0"+campName);	
		}else {
			String str = "";
			if (info.getPropId().shortValue()==62) {
				str = campData[0]*count + campName;
			}else if (info.getPropId().shortValue()==63) {
				str = campData[1]*count + campName;
			}else if (info.getPropId().shortValue()==64) {
				str = campData[2]*count + campName;
			}
			re =  setAttributeTextColorToString("\u5f81\u8c03\u6570\u91cf", str);	
		}
		
		return re;
	}
	
	/**
	 * type 1 is plain use and anything else is buy-and-use; the buy branch differs only by setting
	 * request type 2 and passing buy=true to the rename activity.
	 */
	private void useProps(int type, int num) {
		if (type == 1) {
			
			// When mType is 5, prop 22 sends a manor request for the current manor and prop 23
			// opens the rename activity; any other prop id under mType 5 does nothing.
			if (mType==5) {	
				if (iCurrentId==22) {
					ManorChangeCityMessageReq req = new ManorChangeCityMessageReq();
					req.setLiegeId(RtUserData.getLiegeId());
					req.setPropId((short) iCurrentId);
					req.setManorId( ModelManor.getInstane().getId());
					
					sendAndWait(req);
				}else if (iCurrentId==23) {
					//修改城池名称
					Intent intent = new Intent(this, DialogActivityRename.class);
					Bundle bundle = new Bundle();
					bundle.putInt("type", 2);
					bundle.putInt("propId", iCurrentId);
					bundle.putBoolean("buy", false);
					intent.putExtras(bundle);
					startActivityForResult(intent, ACTION_QIANFENG);
				}
				
				
			}else {
				PropUseMessageReq req = new PropUseMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setPropId((short) iCurrentId);
				// The building info id is added only when a current building exists; otherwise the
				// request goes out without it.
				ModelSingleBuilding sb = FakeGameArea.getHandler()
						.getCurrentBuilding();
				if (sb != null) {
					int infoId = sb.getBuildingInfoId();
					req.setBuildingInfoId(infoId);
				}
				req.setObjectId(mArg.getObjectId());
				req.setUserNum(num);
				req.setModuleType((short) mArg.getModuleType());
				sendAndWait(req);	
			}
			
		} else
		// this is buy and use
		{
			if (mType==5) {
				if (iCurrentId==22) {
					ManorChangeCityMessageReq req = new ManorChangeCityMessageReq();
					req.setLiegeId(RtUserData.getLiegeId());
					req.setPropId((short) iCurrentId);
					req.setType((short) 2);
					req.setManorId( ModelManor.getInstane().getId());
					
					sendAndWait(req);
				}else if (iCurrentId==23) {
					//修改城池名称
					Intent intent = new Intent(this, DialogActivityRename.class);
					Bundle bundle = new Bundle();
					bundle.putInt("type", 2);
					bundle.putInt("propId", iCurrentId);
					bundle.putBoolean("buy", true);
					intent.putExtras(bundle);
					startActivityForResult(intent, ACTION_QIANFENG);
				}
				
				
			}else {
				PropUseMessageReq req = new PropUseMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setPropId((short) iCurrentId);
				req.setObjectId(mArg.getObjectId());
				req.setType((short) 2);
				req.setModuleType((short) mArg.getModuleType());
				req.setUserNum(num);
				ModelSingleBuilding sb = FakeGameArea.getHandler()
						.getCurrentBuilding();
				if (sb != null) {
					int infoId = sb.getBuildingInfoId();
					req.setBuildingInfoId(infoId);
				}
				sendAndWait(req);
			}
			
		}
	}

	@Override
	public void sendAndWait(Message msg) {
		// Prop use requests are logged field by field before being passed to the base send.
		if (msg instanceof PropUseMessageReq) {
			PropUseMessageReq req = (PropUseMessageReq)msg;
			log("objectId", "" + req.getObjectId());
			log("getModuleType", "" + req.getModuleType());
			log("propId", "" + req.getPropId());
			log("userNum", "" + req.getUserNum());
		}
		super.sendAndWait(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// A successful rename counts as using the prop, so this activity closes as well.
			case ACTION_QIANFENG:
				 finish();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Only responses that pass responseOK are handled; a failed response leaves the activity
		// open.
		if (responseOK(msg)) {
			
			if (msg instanceof PropUseMessageResp) {
				// Only the prop use reply sets RESULT_OK for the caller; the manor reply below
				// finishes without setting a result.
				setResult(RESULT_OK);
				Toast.makeText(this, "\u9053\u5177\u4f7f\u7528\u6210\u529f", 2)
						.show();
				finish();
			}
			if (msg instanceof ManorChangeCityMessageResp) {
				Toast.makeText(this, "\u9053\u5177\u4f7f\u7528\u6210\u529f", 2)
						.show();
				finish();
                
			}
		}

	}

	/**
	 * Id of the tapped prop, read by useProps; it stays -1 until a prop row is tapped.
	 */
	private int iCurrentId = -1;

}
