/*
 * Shows the details of a map station and lists its defending corps, then lets the player march on
 * it. A type 0 station shows its rewards and a type 1 station its stock and output. Station data
 * arrives in the starting intent's extras and a parcelable argument, and the defence list is
 * requested from the server unless a target city is set. The expedition button opens the
 * general-picking screen with the same extras, and when that screen returns RESULT_OK this screen
 * passes the result on to its own caller.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.vo.StationDefenceListMessageReq;
import com.garvalix.common.fight.vo.StationDefenceListMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.StationDefenceListMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

/**
 * 驻军详细信息页面(驻守的军团)/抢占城市
 */
public class DialogActivityGarrisonParticularInfo extends DialogActivityBase {

	private ListView mListView;

	private DelayButton mExpedition;

	// 传递 汇报 城市基础等消息
	private Bundle mBundle;
	
	private ArgumentPickGeneral mArg;
	
	private int mType;
	
	
	private ImageView icon;
	private TextView desc;
	
	
	@Override
	protected void addContentView() {
		// All three come from the starting intent. mBundle is the full extras bundle, and onClick
		// later forwards it to the next screen with type added.
		mArg = getIntent().getParcelableExtra("start_arguments");
		mBundle = getIntent().getExtras();
		mType = getIntent().getIntExtra("type", 0);

		mListView = (ListView) findViewById(R.id.list);
		mExpedition = (DelayButton) findViewById(R.id.expedition);
		mExpedition.setOnClickListener(this);

		icon = (ImageView) findViewById(R.id.icon);
		desc = (TextView) findViewById(R.id.desc);

		
		mListView.setAdapter(StationDefenceListMessageAdapter.getInstance());
		StationDefenceListMessageAdapter.getInstance().addReferenceListView(
				mListView);
	}
	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_garrison_particular_info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 注册请求
		observeMessageType(StationDefenceListMessageResp.class);

		// initView uses icon, desc and mBundle assigned in addContentView, so it relies on
		// super.onCreate having already called that method.
		initView();

		StationDefenceListMessageAdapter.getInstance().setContext(this);

		loadInfo();
		// During the bandit tutorial step, a guide dialog is shown over the screen.
		if(ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.bandit")){//新手引导
			String description = "山贼抢夺百姓的钱粮，因此讨伐他们可获得资源以战养战。山贼信息会显示战胜可获得的奖励信息如装备和宝箱等。同时请主公查看山贼的兵种配置然后进行讨伐。";
            DialogEvildoer dialog = new DialogEvildoer(this, description);
            dialog.show();
		}
	}
	
	private void initView() {
		
		icon.setBackgroundResource(getIconDrawableByCode(mBundle.getInt("stationFaceId")));
		String text = "";
		// Type 0 shows coordinates and rewards; type 1 shows coordinates, stock and output; any
		// other type leaves the text empty. The pieces contain HTML line breaks and non-breaking
		// spaces, which is why the text goes through Html.fromHtml.
		switch (mType) {
		case 0:
			text = setTitieText2StyleToString((mBundle.getString("stationName") + "("+mBundle.getInt("coordinateX")+","
					+ mBundle.getInt("coordinateY")+")<br>"))
					+setAttributeTextColorToString("奖励", mBundle.getString("rewards"))
					;
			break;

		case 1:
			text = setTitieText2StyleToString((mBundle.getString("stationName") + "("+mBundle.getInt("coordinateX")+","
					+ mBundle.getInt("coordinateY")+")<br>"))
					+setAttributeTextColorToString("储量", mBundle.getInt("outputNum") + "&nbsp;&nbsp;&nbsp;")
					+setAttributeTextColorToString("产量", mBundle.getInt("output")+"")
					;
			break;
		}
		desc.setText(Html.fromHtml(text));

	}

	/**
	 * 发送请求获取驻守军团
	 */
	private void loadInfo() {
		StationDefenceListMessageReq req = new StationDefenceListMessageReq();
		// The defence list is requested only when the argument names no target city; otherwise
		// nothing is sent.
		if (mArg.getTargetCityId() == 0) {
			req.setStationId(mBundle.getInt("stationId"));
			req.setStationType(0);
			// 发送
			sendAndWait(req);// 调用父类发送信息方法
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.expedition:
			// For a resource point, the owner's name is compared with the player's, and owning it
			// closes the screen instead of opening the picker. The extras must carry liegeName for
			// type 1, or equals is called on null.
			if (mType == 1) {
				// 自己的资源点不能抢占
				if (mBundle.getString("liegeName").equals(ModelLiege.getInstance().getLiegeName())) {
					Toast.makeText(this, "本君主资源点，无法抢占！", Toast.LENGTH_SHORT).show();
					finish();
					break;
				}
			}
			Intent i = new Intent(this, DialogActivityPickGeneral.class);
			i.putExtra("start_arguments", mArg);
			// The type is written into the forwarded extras alongside the station data.
			mBundle.putInt("type", mType);
			i.putExtras(mBundle);
			startActivityForResult(i, 2);
			break;

		default:
			break;
		}
	}

	@Override
	protected void updateTaskStatus() {
		delMask();
		// The expedition button is masked only during the bandit tutorial step and only for type
		// 0; every other case hides the mask.
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fight.bandit") && mType == 0) {
			if (mExpedition!=null) {
				maskView(mExpedition, 0, "讨伐山贼");
			}

		} else {
			hideMask();
		}
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof StationDefenceListMessageResp) {
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 选将出征界面返回
			case 2:
				setResult(RESULT_OK, getIntent());
				finish();
				break;

			default:
				break;
			}
		}
	}
}
