/*
 * Shows an equipment-strengthening dialog. The constructor inflates the layout and sends all four
 * buttons to onClick, which closes on cancel and otherwise passes the click to the listener given
 * by setOnClickListener. setData fills the equipment summary and then the strengthening query, in
 * that order because the query text reads the stored equipment type. While isNew is true, the task
 * state path equals the strengthening task and the equipment type is 0, setData places a guide
 * mask over the strengthen button and show opens a hint dialog that dismiss also closes. setData
 * must run before show, which reads the stored equipment.
 */
package net.garvalix.dialog;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvalix.common.equipment.po.EquipQualityAddInfo;
import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryResp;

import net.garvalix.activities.MenuActivityWujiang;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GuideMaskView;

/**
 * 装备强化 View
 */
public class FirmEquipmentDialog extends AbstractDialog implements View.OnClickListener {

	
	/**
	 * setNew(false) turns off both the guide mask and the hint dialog for later setData and show
	 * calls.
	 */
	public boolean isNew = true;

	
	/**
	 * The mask is created on first use and reused afterwards.
	 */
	private GuideMaskView mMaskView;
	
	ImageView mIconBg, mIcon;
	TextView mEquipmentDesc;
	ImageView mPropIcon;
	TextView mPropDesc;
	
	TextView mFirmInfo;
	DelayButton mFirmBtn, mFirmGoldBtn, mFirmOtherGoldBtn, mCancelBtn;
	
	AbstractActivity mActvitiy;
	
	EquipmentInfo mEquipmentInfo;
	
	EquipmentFirmQueryResp mQueryInfo;
	
	private View.OnClickListener mOnClickListener;

	/**
	 * These are the nine slots for per-quality bonus values filled in setFirmQuery.
	 */
	private int[] levelIds = new int[] { R.id.add_0, R.id.add_1, R.id.add_2, R.id.add_3, R.id.add_4,
			 R.id.add_5, R.id.add_6, R.id.add_7, R.id.add_8 };
	
	public FirmEquipmentDialog(AbstractActivity context) {
		super(context);
		setContentView(R.layout.dialog_firm_equipment);
		adjustSize();
		mActvitiy = context;
		mIconBg = (ImageView) findViewById(R.id.icon_bg);
		mIcon = (ImageView) findViewById(R.id.icon);
		mEquipmentDesc = (TextView) findViewById(R.id.equipment_desc);
		
		mPropIcon = (ImageView) findViewById(R.id.prop_icon);
		mPropDesc = (TextView) findViewById(R.id.prop_info);
		
		mFirmInfo = (TextView) findViewById(R.id.firm_info);
		
		mFirmBtn = (DelayButton) findViewById(R.id.firm);
		mFirmGoldBtn = (DelayButton) findViewById(R.id.firm_gold);
		mFirmOtherGoldBtn = (DelayButton) findViewById(R.id.firm_other_gold);
		mCancelBtn = (DelayButton) findViewById(R.id.cancel);
		
		// All four buttons share onClick, which tells them apart by view ID.
		mFirmBtn.setOnClickListener(this);
		mFirmGoldBtn.setOnClickListener(this);
		mFirmOtherGoldBtn.setOnClickListener(this);
		mCancelBtn.setOnClickListener(this);
	}
	
	public void setData(EquipmentInfo equip, EquipmentFirmQueryResp firm) {
		setEquipmentInfo(equip);
		setFirmQuery(firm);
		// When isNew is false, an existing mask is hidden so a reused dialog does not keep showing
		// it.
		if (isNew) {
			
			if (ModelSM.getTaskSM().getActiveStatePath()
					.equals("task.StrengtheningEquipment.equ")
					&& equip.getEquipmentType() == 0) {
				// 显示成遮盖物了
				if (mFirmBtn != null)
					maskView(mFirmBtn, 0, "强化武器");
				else
					Log.i("tan", "武器View为空");
			}

		} else {
			hideMask();
		}
	}
	
	public void setNew(boolean bo) {
		isNew = bo;
	}
	
	public void maskView(View targetView, int direction, String string) {
		// The first call adds the mask over the whole dialog; later calls retarget the same view,
		// reset its rectangle to zero and redraw it through postInvalidate.
		if (mMaskView == null) {
			mMaskView = new GuideMaskView(mActvitiy, direction, targetView,
					string);
			addContentView(mMaskView, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT));
		} else {
			mMaskView.setTarget(targetView, direction, string);
			mMaskView.setRect(new Rect(0, 0, 0, 0));
			mMaskView.setVisibility(View.VISIBLE);
			mMaskView.postInvalidate();
		}
	}

	public void hideMask() {
		if (mMaskView != null)
			mMaskView.setVisibility(View.INVISIBLE);
	}
	
	public void onClick(View v) {
		if(v.getId() == R.id.cancel){
			dismiss();
		} else if (mOnClickListener != null) {
			// Clicks other than cancel are dropped when no listener is set.
			mOnClickListener.onClick(v);
		}
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// The hint dialog opened by show is closed together with this dialog.
		if (evildoer != null)
			evildoer.dismiss();
	}
	
	public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
		Log.i("tan", "打开了没有：" + isShowing());
		super.setOnShowListener(onShowListener);
	}
	DialogEvildoer evildoer;
	public void show() {
		super.show();
		// This uses the same task-path and type-0 test as setData, and reads mEquipmentInfo stored
		// there.
		if (isNew && ModelSM.getTaskSM().getActiveStatePath().equals("task.StrengtheningEquipment.equ") && mEquipmentInfo.getEquipmentType() == 0) {
			String info = "精良的装备强化后能够提高装备属性，黄金强化能够保证装备不会破碎。";
			evildoer = new DialogEvildoer(mActvitiy, info);
			evildoer.show();
		}
	}
	
	public void setOnClickListener(View.OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
	}

	public void setEquipmentInfo(EquipmentInfo e) {
		mEquipmentInfo = e;
		
		int[] BGS = new int[]{R.drawable.bg_01, R.drawable.bg_02, R.drawable.bg_03, R.drawable.bg_04};
		// The equipment quality indexes both this background table and getQuality, and must be 0
		// to 3 here; for example, quality 2 gives bg_03 and the third quality label.
		mIconBg.setBackgroundResource(BGS[e.getEquipmentQuality()]);
		
		mIcon.setBackgroundResource(mActvitiy.getIconDrawableByCode(e.getEquipmentFace()));
		
		// The summary is built as HTML, with non-breaking spaces between pairs on a line, and is
		// rendered by Html.fromHtml.
		StringBuffer sb = new StringBuffer();
		sb.append(TextUtils.itemPairRaw(e.getEquipmentName(), e.getEquipmentRank() + ""));
		sb.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(TextUtils.itemPairRaw("佩戴", e.getEquipRank() + "级可装备"));
		
		sb.append("<br>");
		sb.append(TextUtils.itemPairRaw("品质", getQuality(e.getEquipmentQuality())));
		sb.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		sb.append(TextUtils.itemPairRaw("加成", MenuActivityWujiang.addTypeToString(e.getEquipmentType(), e.getAddNum())));
		
		mEquipmentDesc.setText(Html.fromHtml(sb.toString()));
		
		
	}
	
	 private String getQuality(int level) {
		 String[] s = new String[] { "普通", "良好", "优秀", "卓越" };
		 // Out-of-range levels give an empty label instead of an error.
		 if (level >= 0 && level < s.length) {
			 return s[level];
		 }
		 return "";
	}
	
	
	private void setFirmQuery(EquipmentFirmQueryResp rsp) {
		mQueryInfo = rsp;
		
		mPropIcon.setBackgroundResource(mActvitiy.getIconDrawableByCode(rsp.getPropFace()));
		StringBuffer prop = new StringBuffer();
		// The prop line shows the count held over the count needed, for example 3/10.
		prop.append(TextUtils.itemPairRaw(rsp.getFirmPropName(), rsp.getFirmPropNum() + "/" + rsp.getFirmPropTotalNeed()));
		prop.append("<br>");
		prop.append(TextUtils.itemPairRaw("强化成功率", rsp.getSuccessRate() + "%"));
		prop.append("<br>");
		prop.append(TextUtils.itemPairRaw("加成", MenuActivityWujiang.addTypeToString(mEquipmentInfo.getEquipmentType(), rsp.getAddNum())));
		
		mPropDesc.setText(Html.fromHtml(prop.toString()));
		
		StringBuffer sb = new StringBuffer();
		sb.append("<b>强化效果:</b>");
		sb.append("<br>");
		sb.append(TextUtils.itemPairRaw("加成", MenuActivityWujiang.addTypeToString(mEquipmentInfo.getEquipmentType(), rsp.getAddNum())));
		sb.append("<br>");
		sb.append(TextUtils.itemPairRaw("强化成功率", rsp.getSuccessRate() + "%"));
		sb.append("<br>");
		sb.append(TextUtils.itemPairRaw("特殊强化", "花费5黄金提高装备强化成功率5%，减低装备强化掉级率15%、消除装备强化破碎率。"));
		
		// Bonus entries beyond the nine slots are ignored, and slots beyond the list keep whatever
		// text they had before.
		for (int i = 0; i < rsp.getEquipQualityAddInfoList().size(); i++) {
			EquipQualityAddInfo info = rsp.getEquipQualityAddInfoList().get(i);
			if(i < levelIds.length) {
				TextView tv = (TextView) findViewById(levelIds[i]);
				tv.setText(""+info.getAddNum());
			}
		}
		
		mFirmInfo.setText(Html.fromHtml(sb.toString()));
	}
	
	
	/**
	 * Returns the layout's mainFrame container.
	 */
	public LinearLayout getMainFrame() {
		return (LinearLayout) findViewById(R.id.mainFrame);
	}
}
