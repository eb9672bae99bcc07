/*
 * Shows three war-science slots, each with a button, a name-and-status label and a countdown
 * label, filled from the response passed to initView. A main-thread Handler calls run once a
 * second; each call decrements the three remaining-time counters and redraws their labels. When a
 * counter is used up, its slot shows its memo instead. Clicks go to the owning activity, and
 * updateTime and onClick both read infos, so they rely on initView having stored a response.
 */
package net.garvalix.view;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.common.country.vo.WarScienceListMessageResp;
import com.garvalix.common.po.WarScienceInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.MenuActivityCountry;
import net.garvalix.dangle.R;

public class WarMobilizationView extends LinearLayout implements View.OnClickListener,Runnable{

	private MenuActivityCountry mContext;
	View layout;
	TextView one;
	TextView two;
	TextView three;
	ImageButton im_one;
	ImageButton im_two;
	ImageButton im_three;
	Handler mHandler;
	TextView tx_one;
	TextView tx_two;
	TextView tx_three;
	/**
	 * Index 0, 1 and 2 of each list belong to the first, second and third slot, so slot i is
	 * reached by the same index in every list.
	 */
	List<TextView> pros = new ArrayList<TextView>();
	List<ImageButton> ims = new ArrayList<ImageButton>();
	List<TextView> txs = new ArrayList<TextView>();
	WarScienceListMessageResp resp;
	List<WarScienceInfo> infos;
	/**
	 * Seconds left per slot, copied from the response in initView and then counted down locally,
	 * never re-read from infos.
	 */
	int time1;
	int time2;
	int time3;
	
	public WarMobilizationView(MenuActivityCountry context) {
		super(context);
		mContext = context;
		mHandler = new Handler();
		layout = View.inflate(mContext, R.layout.war_mobilization_layout, null);
		this.addView(layout, new LayoutParams(-1,-1));
		one = (TextView) layout.findViewById(R.id.war_tx_one);
		two = (TextView) layout.findViewById(R.id.war_tx_two);
		three = (TextView) layout.findViewById(R.id.war_tx_three);
		im_one = (ImageButton) layout.findViewById(R.id.war_im_one);
		im_two = (ImageButton) layout.findViewById(R.id.war_im_two);
		im_three = (ImageButton) layout.findViewById(R.id.war_im_three);
		tx_one = (TextView) layout.findViewById(R.id.tx_one);
		tx_two = (TextView) layout.findViewById(R.id.tx_two);
		tx_three = (TextView) layout.findViewById(R.id.tx_three);
		pros.add(one);
		pros.add(two);
		pros.add(three);
		ims.add(im_one);
		ims.add(im_two);
		ims.add(im_three);
		txs.add(tx_one);
		txs.add(tx_two);
		txs.add(tx_three);
		im_one.setOnClickListener(this);
		im_two.setOnClickListener(this);
		im_three.setOnClickListener(this);
		// Starts the per-second tick on the main thread as soon as the view is built; run() then
		// posts itself again until the view is detached, and attaching starts it again.
		mHandler.post(this);
	}
	
	public void initView(WarScienceListMessageResp resp){
		this.resp = resp;
		infos = resp.getWarScienceInfoList();
		for (int i=0;i<infos.size();i++)
		{
			// Entries past the third have no slot and are skipped.
			if(i<3 ) {
				WarScienceInfo info=infos.get(i);
				ims.get(i).setTag(info.getScienceId());
				txs.get(i).setText(mContext.setAttributeTextColor(info.getScienceName(), getStatusString(info.getOpenFlag())));
			}

		}
		// Reads indices 0 to 2 without a size check, so the response must hold at least three
		// entries.
		time1=infos.get(0).getLeftTime();
		time2=infos.get(1).getLeftTime();
		time3=infos.get(2).getLeftTime();

	}

	private String getStatusString(int flag){
		// Flag 0 gives the first status label; any other value gives the second.
		return flag==0?"未开启":"开启";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.war_im_one:
			// A nonzero open flag only shows the activity's toast and returns, so imageClick runs
			// only for a slot whose flag is 0, receiving the science id tagged in initView.
			if(infos.get(0).getOpenFlag()!=0)
			{
				Log.i("tan", "点击到第一个了");
				mContext.showToast(); 
				return; 
			} 
			mContext.imageClick(v.getTag(),resp); 
			break;
		case R.id.war_im_two:
			if(infos.get(1).getOpenFlag()!=0)
			{ 
				mContext.showToast(); 
				return; 
			} 
			mContext.imageClick(v.getTag(),resp); 
			break;
		case R.id.war_im_three:
			if(infos.get(2).getOpenFlag()!=0) 
			{ 
				mContext.showToast(); 
				return; 
			} 
			mContext.imageClick(v.getTag(),resp); 
			break;
		default:
			break;
		}
	}

	// Ticks the countdowns once per second.
	@Override
	public void run() {
		this.updateTime();
		mHandler.postDelayed(this, 1000);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps a re-attach from starting a second chain that would tick twice per
		// second.
		mHandler.removeCallbacks(this);
		mHandler.post(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the self-posting chain so it does not keep updating a view that is off screen.
		mHandler.removeCallbacks(this);
		super.onDetachedFromWindow();
	}
	
	/**
	 * The counter is decremented before display. Starting from 3, ticks show 2, 1 and 0, and the
	 * next tick finds 0 and switches to the memo. That branch always writes the flag-0 status,
	 * whatever the slot's open flag.
	 */
	private void updateTime(){
		if(time1<=0){
			txs.get(0).setText(mContext.setAttributeTextColor(infos.get(0).getScienceName(), "未开启")); 
			pros.get(0).setText(infos.get(0).getMemo());
		}else{
			time1--;
			pros.get(0).setText("时间："+mContext.secToString(time1));
		}
		if(time2<=0){
			txs.get(1).setText(mContext.setAttributeTextColor(infos.get(1).getScienceName(), "未开启")); 
			pros.get(1).setText(infos.get(1).getMemo());
		}else{
			time2--;
			pros.get(1).setText("时间："+mContext.secToString(time2));
		}
		if(time3<=0){
			txs.get(2).setText(mContext.setAttributeTextColor(infos.get(2).getScienceName(), "未开启")); 
			pros.get(2).setText(infos.get(2).getMemo());
		}else{
			time3--;
			pros.get(2).setText("时间："+mContext.secToString(time3));
		}
	}
	
	
}
