/*
 * Shows the player's VIP badge, the current gold amount, a progress bar of gold input toward the
 * next level and a grid of VIP tiers. onCreate registers for VipInfoMessageResp, builds every view
 * from the local liege model, then sends a VipInfoMessageReq. The reply updates only the bar's
 * progress and its text; the maximum stays the value read from the local model.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.vo.VipInfoMessageReq;
import com.garvalix.common.vo.VipInfoMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.adapter.VipInfoMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelLiege;

public class MenuActivityVip extends AbstractActivity {
	
	/** UI 的各项控件*/
	ImageView mVIPImage;
	ProgressBar mProgress;
	TextView mGoldNum;
	GridView mGrid;
	TextView mProgressText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/** 注册收取消息*/
		observeMessageType(VipInfoMessageResp.class);
		setUpViews();
		adjustMainFrameSize();
		updateVipInfo();
	}
	
	private void updateVipInfo(){
		VipInfoMessageReq req = new VipInfoMessageReq();
		sendAndWait(req);
	}
	
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Failed replies and any other message type are ignored, so the values from setUpViews
		// stay on screen.
		if( responseOK(msg) && msg instanceof VipInfoMessageResp){
			VipInfoMessageResp resp = (VipInfoMessageResp) msg;
			// The reply refreshes the progress toward the next level, first filled from the local
			// liege model, with the server's total gold input.
			mProgress.setProgress(resp.getSumGoldInput());
			// The denominator is the bar's maximum from setUpViews, so a server total of 350 with
			// a local need of 500 reads "350/500".
			mProgressText.setText(new StringBuilder().append(resp.getSumGoldInput()).append("/").append(mProgress.getMax()).toString());
		}
	}
	
	/**
	 * 设置UI的各控件
	 */
	void setUpViews() {
		
		setContentView(R.layout.dialog_activity_vip);
		mVIPImage = (ImageView)findViewById(R.id.vip_level_img);
		//添加VIP档位信息
		mGrid = (GridView)findViewById(R.id.vip_infos);
		// The adapter is a shared singleton, so it is given this activity as its context before
		// the grid is attached.
		VipInfoMessageAdapter.getInstance().setContext(this);
		mGrid.setAdapter(VipInfoMessageAdapter.getInstance());
		
		//设置当前VIP等级信息
		int rank = ModelLiege.getInstance().getVipId().shortValue();
		int gold = ModelLiege.getInstance().getGoldInput();
		int nextGold = ModelLiege.getInstance().getNeedGoldInput();
		mGoldNum = (TextView)findViewById(R.id.goldAmount);
		mGoldNum.setText(""+ModelLiege.getInstance().getGoldNum());
		mProgress = (ProgressBar)findViewById(R.id.vip_exp);
		mProgress.setMax(nextGold);
		mProgress.setProgress(gold);
		mProgressText = (TextView)findViewById(R.id.vip_exp_text);
		mProgressText.setText(new StringBuilder().append(gold).append("/").append(nextGold).toString());
		
		int images[] = {
				 R.drawable.vip_0,
				 R.drawable.vip_1,
				 R.drawable.vip_2,
				 R.drawable.vip_3,
				 R.drawable.vip_4,
				 R.drawable.vip_5,
				 R.drawable.vip_6,
				 R.drawable.vip_7,
				 R.drawable.vip_8,
				 R.drawable.vip_9,
				 R.drawable.vip_10
		};
		
		// Only ranks 0 to 10 have a badge; anything else, for example 12 or -1, shows vip_0 so the
		// array index stays in bounds.
		if(rank <= 10 && rank >= 0){
			mVIPImage.setBackgroundResource(images[rank]);
		}else {
			mVIPImage.setBackgroundResource(images[0]);
		}
		
		findViewById(R.id.closethis).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void destoryViews() {
		// Releases the references held under the mainFrame layout when the views are torn down.
		unbindReferences(this, R.id.mainFrame);
	}

}
