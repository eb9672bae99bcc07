/*
 * A confirmation dialog for sending generals out to attack, plunder or defend, with an optional
 * exact arrival time. On creation it reads the generals and the mission type from the intent
 * extras and lists them. It then sends a march-begin request whose reply fills in the arrival and
 * march times and decides whether the exact-time checkbox can be used. After that reply, each tick
 * adds one second to the shown arrival time. The confirm button checks the hour, minute and second
 * fields, stores them in h, m and s, and sends the request matching mType. A successful reply
 * closes the dialog with RESULT_OK.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.GeneralIdInfo;
import com.garvalix.common.fight.vo.AttackCityMessageReq;
import com.garvalix.common.fight.vo.AttackCityMessageResp;
import com.garvalix.common.fight.vo.DefenceMessageReq;
import com.garvalix.common.fight.vo.DefenceMessageResp;
import com.garvalix.common.fight.vo.FightMarchBeginMessageReq;
import com.garvalix.common.fight.vo.FightMarchBeginMessageResp;
import com.garvalix.common.fight.vo.PlunderMessageReq;
import com.garvalix.common.fight.vo.PlunderMessageResp;
import com.garvalix.common.message.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentGeneralInfo;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;

/**
 * 精确到达时间设置对话框
 * 
 */
public class DialogAcitvityAccurateTime extends DialogActivityBase {

	public final static boolean enable_ticker = true;

	Bundle bundle;
	private LinearLayout mInfoBoxLayout;
	
	CheckBox mCanChack;
	RadioButton mBtnToday,mBtnTomorrow;
	EditText mTimeH,mTimeM,mTimeS;
	private ImageView icon;
	private TextView desc;

	private TextView mArriveTime,mMarchTime;
	private TextView mGeneralList;
	private ScrollView mContentLayout;
	private int mType; // 类型 1：掠夺 2：驻守 4:进攻

	/**
	 * Built once in onCreate from infos, holding only the general ids. The same list is sent with
	 * the march-begin request and with the final request.
	 */
	List<GeneralIdInfo> generals = new ArrayList<GeneralIdInfo>();
	List<ArgumentGeneralInfo> infos = new ArrayList<ArgumentGeneralInfo>();
	/**
	 * Set only by checkTime, so when no exact time is requested they keep 0 or values from an
	 * earlier attempt, and these are still sent. The field m is hidden by local request variables
	 * also named m, which is why onClick writes this.m.
	 */
	int h,m,s;
	/**
	 * Stays empty until the march-begin reply arrives, and is then rewritten by each UpdateTime
	 * call.
	 */
	String strUpdateTime = "";
	int defenceType = 0;
	/**
	 * Copied from the reply's trueTimeFlag and read by onClick to decide whether the checkbox
	 * state counts.
	 */
	boolean mCanSetTime = false;

	@Override
	protected void addContentView() {
		getTitleView().setText("是否需要精确到达时间");

		// 信息框
		mInfoBoxLayout = (LinearLayout) View.inflate(this, R.layout.common_info_box,null);
		mInfoBoxLayout.setFocusable(true);
		mInfoBoxLayout.setFocusableInTouchMode(true);

		// 添加内容布局
		mContentLayout = (ScrollView) View.inflate(this,R.layout.activity_arrive_time, null);
		getWrapper().addView(mInfoBoxLayout);
		getWrapper().addView(mContentLayout);
		mArriveTime = (TextView) mContentLayout.findViewById(R.id.arrive_time);
		mMarchTime = (TextView) mContentLayout.findViewById(R.id.march_time);
		mGeneralList = (TextView) mContentLayout.findViewById(R.id.general_list);
		showLeftBtn();

		getEnterBtn().setOnClickListener(this);
		getEnterBtn().setText("出征");
		
		mCanChack = (CheckBox) mContentLayout.findViewById(R.id.checkBox1);
		mBtnToday = (RadioButton) mContentLayout.findViewById(R.id.radio0);
		mBtnTomorrow = (RadioButton) mContentLayout.findViewById(R.id.radio1);
		
		mTimeH = (EditText) mContentLayout.findViewById(R.id.time_h);
		mTimeM = (EditText) mContentLayout.findViewById(R.id.time_m);
		mTimeS = (EditText) mContentLayout.findViewById(R.id.time_s);
		
		icon = (ImageView)mInfoBoxLayout.findViewById(R.id.icon);
		desc = (TextView)mInfoBoxLayout.findViewById(R.id.desc);

		// The day radios and time fields start inert, and only the checkbox listener below
		// switches them on and off as a group.
		mBtnToday.setClickable(false);
		mBtnTomorrow.setClickable(false);
		
		mTimeH.setEnabled(false);
		mTimeM.setEnabled(false);
		mTimeS.setEnabled(false);
		
		mCanChack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					mBtnToday.setClickable(true);
					mBtnTomorrow.setClickable(true);
					
					mTimeH.setEnabled(true);
					mTimeM.setEnabled(true);
					mTimeS.setEnabled(true);
				}else{
					mBtnToday.setClickable(false);
					mBtnTomorrow.setClickable(false);
					
					mTimeH.setEnabled(false);
					mTimeM.setEnabled(false);
					mTimeS.setEnabled(false);
				}
			}
		});

	}

	@Override
    public void onTick() {
		// The length check skips ticks that come before the server reply, when there is no time
		// string to parse yet.
		if(strUpdateTime.length() > 1)
		{
			UpdateTime(strUpdateTime);
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		bundle = this.getIntent().getExtras();
		mType = bundle.getInt("type");
		Parcelable[] temp = bundle.getParcelableArray("gList");
		
		for (int i = 0; i < temp.length; i++) {
			// Array entries that are not ArgumentGeneralInfo are dropped without notice.
			if (temp[i] instanceof ArgumentGeneralInfo) {
				ArgumentGeneralInfo g = (ArgumentGeneralInfo) temp[i];
				infos.add(g);
			}
		}

		// mGeneralList, icon, desc and the time fields are used only after this call.
		super.onCreate(savedInstanceState);

		observeMessageType(FightMarchBeginMessageResp.class);
		observeMessageType(AttackCityMessageResp.class);
		observeMessageType(PlunderMessageResp.class);
		observeMessageType(DefenceMessageResp.class);

		generals.clear();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < infos.size(); i++) {
			GeneralIdInfo g = new GeneralIdInfo();
			g.setGeneralId(infos.get(i).getId());
			
			// Each general becomes one line of the form "name : soldierNum  soldier".
			buffer.append(infos.get(i).getName() + " : " + infos.get(i).getSoldierNum()+ "  " + infos.get(i).getSoldier() + "\n");

			generals.add(g);
		}

		mGeneralList.setText(buffer.toString());

		FightMarchBeginMessageReq m = new FightMarchBeginMessageReq();
		m.setLiegeId(RtUserData.getLiegeId());
		// mType 4 is sent as march type 3 using manorId and targetId. mType 1 is sent as 2 using
		// fromManorId and toManorId. mType 2 is sent as 8 when defenceType is 1 and as 7
		// otherwise. Any other mType sends no march type or ids.
		if (mType == 4) {
			m.setMarchType((short) 3);
			m.setFromManorId(bundle.getInt("manorId"));
			m.setTargetId(bundle.getInt("targetId"));
		} else if (mType == 1) {
			m.setMarchType((short) 2);
			m.setFromManorId(bundle.getInt("fromManorId"));
			m.setTargetId(bundle.getInt("toManorId"));
		}else if (mType == 2) {
			defenceType = getIntent().getIntExtra("defenceType", 0);
			if(defenceType == 1)
				m.setMarchType((short) 8);
			else
				m.setMarchType((short) 7);
			
			m.setFromManorId(bundle.getInt("fromManorId"));
			m.setTargetId(bundle.getInt("targetId"));
		}

		m.setGeneralIdInfoList(generals);
		// The reply is handled in onRemoteMessageReceive, which fills in the times and enables or
		// disables the checkbox.
		sendAndWait(m);
		
		ArgumentCity city = getIntent().getParcelableExtra("cityInfo");
		icon.setBackgroundResource(getIconDrawableByCode(city.getCityFaceId()));
		desc.setText(Html.fromHtml(setTitieText2StyleToString(city.getCityName() + "" + city.getCityInfo1()) + "<br>" + city.getCityInfo2()));
		
		initEditView();
	}
	
	private void initEditView(){
		mTimeH.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				// Focus moves to the next field once two characters are typed. The seconds field
				// has no watcher, so focus stays there.
				if(s.toString().length() == 2)
					mTimeM.requestFocus();
			}
		});
		
		mTimeM.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				if(s.toString().length() == 2)
					mTimeS.requestFocus();
			}
		});
	}
	
	/**
	 * Returns 28 for February whatever the year, and 0 for a month outside 1 to 12.
	 */
	public int getMonthdays(int month)
	{
		int maxday = 0;
		switch(month){
		case 1:
			maxday = 31;
			break;
		case 2:
			maxday = 28;
			break;
		case 3:
			maxday = 31;
			break;
		case 4:
			maxday = 30;
			break;
		case 5:
			maxday = 31;
			break;
		case 6:
			maxday = 30;
			break;
		case 7:
			maxday = 31;
			break;
		case 8:
			maxday = 31;
			break;
		case 9:
			maxday = 30;
			break;
		case 10:
			maxday = 31;
			break;
		case 11:
			maxday = 30;
			break;
		case 12:
			maxday = 31;
			break;
		}
		
		return maxday;
	}
	/**
	 * Parses the current arrival string, adds one second and carries upward. For example, 23:59:59
	 * on day 31 of month 12 rolls to 00:00:00 on day 1 of month 1 with the year increased. Parse
	 * failures are only logged, and the display keeps its old text.
	 */
	private void UpdateTime(String datestring)
	{
		// The pattern uses "HH" (0-23 hour), matching the 24-hour "%02d" hour the result is
		// rebuilt with, so the time read back on the next tick parses to the same hour.
		SimpleDateFormat dateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = dateFormate.parse(datestring);
			if ( date!=null && mArriveTime != null) {
				// The Date getters count years from 1900 and months from 0, so both are shifted to
				// calendar values.
				int year = date.getYear() + 1900;
				int month = date.getMonth() + 1;
				int Date = date.getDate();
				int hour = date.getHours();
				int minue = date.getMinutes();
				int second = date.getSeconds();
				
				second++;
				if(second >= 60)
				{
					second = 0;
					minue++;
					if(minue >= 60)
					{
						minue = 0;
						hour++;
						if(hour>=24)
						{
							hour = 0;
							Date++;
							// The day overflows when it passes the length returned by getMonthdays
							// for the current month, and then the month is advanced.
							if(Date > getMonthdays(month))
							{
								Date = 1;
								month++;
								if(month>12)
								{
									month = 1;
									year++;
								}
							}
						}
					}
				}
				
				
				// The stored string uses the same layout as the parse pattern, so the next tick
				// can read it back.
				strUpdateTime = String.format("%d-%02d-%02d %02d:%02d:%02d", year, month, Date, hour, minue, second);
				mArriveTime.setText(setAttributeTextColor("到达时间", strUpdateTime));
			}
		} catch (ParseException e) {
			log(e.toString());
		}
		
	}

	public void onRemoteMessageReceive(Message remoteMsg) {
		if (remoteMsg instanceof FightMarchBeginMessageResp) {
			// Status -85 shows an alert whose button closes the dialog through onClickListener.
			// Status 1 fills in the times. Any other status is ignored here.
			if (remoteMsg.getRespStatus() == -85) {
				alertMessage("路径不通，无法到达！", onClickListener);
			} else if (remoteMsg.getRespStatus() == 1) {
				FightMarchBeginMessageResp resp = (FightMarchBeginMessageResp) remoteMsg;
				mArriveTime.setText(setAttributeTextColor("到达时间", resp.getArriveTime()));
				// Starting the tick clock from the server's arrival time gives onTick a string to
				// parse from now on.
				strUpdateTime = resp.getArriveTime();
				mMarchTime.setText(setAttributeTextColor("行军时间", secToString(resp.getMarchTime().intValue())));
			
				// Only flag value 1 lets the user click the exact-time checkbox.
				if(resp.getTrueTimeFlag().shortValue() == 1)
				{
					mCanSetTime = true;					
					mCanChack.setClickable(true);
				}else
				{
					mCanSetTime = false;					
					mCanChack.setClickable(false);
				}
			}
		} else {
			// Attack, plunder and defence replies that pass responseOK are handled the same way: a
			// toast, RESULT_OK with the launching intent, and finish.
			if (responseOK(remoteMsg)) {
				if (remoteMsg instanceof AttackCityMessageResp) {
					Toast.makeText(this, "出征了！", Toast.LENGTH_SHORT).show(); 
					this.setResult(RESULT_OK, getIntent());
					finish();
				} else if (remoteMsg instanceof PlunderMessageResp) {
					Toast.makeText(this, "出征了！", Toast.LENGTH_SHORT).show(); 
					this.setResult(RESULT_OK, getIntent());
					finish();
				}else if (remoteMsg instanceof DefenceMessageResp) {
					Toast.makeText(this, "出征了！", Toast.LENGTH_SHORT).show(); 
					this.setResult(RESULT_OK, getIntent());
					finish(); 
				}
			}
		}
	}

	private android.view.View.OnClickListener onClickListener = new View.OnClickListener() {
		// Even the unreachable-path alert returns RESULT_OK to the caller.
		public void onClick(View v) {
			setResult(RESULT_OK, getIntent());
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enter:// 出征
			boolean timeCheckFlag = false;
			int issetTime = 0;
			int day = 0;
			
			// The exact-time fields are checked only when the server allowed it and the box is
			// ticked. In every other case issetTime stays 0.
			if(mCanSetTime)
			{
				if(mCanChack.isChecked())
				{
					issetTime = 1; 
					timeCheckFlag = checkTime();
					if(!timeCheckFlag)
					{
						Toast.makeText(this, "设置时间范围为：0~23时；0~59分；0~59秒，", Toast.LENGTH_SHORT).show();
						// Leaves the switch without sending anything, so the dialog stays open for
						// correction.
						break;
					}
				}	
			}else
			{
				issetTime = 0; 
			}
			
			// day is 0 only when the today radio is checked. Otherwise it is 1, including when
			// neither radio is selected.
			if(mBtnToday.isChecked())
			{
				day = 0; 
			}else
			{
				day = 1; 
			}
			
			// 进攻
			if (mType == 4) {
				AttackCityMessageReq m = new AttackCityMessageReq();
				m.setLiegeId(RtUserData.getLiegeId());
				m.setManorId(bundle.getInt("manorId"));
				m.setToCityId(bundle.getInt("targetId"));
				m.setGeneralIdInfoList(generals);
				m.setTrueTimeFlag((short)issetTime);
				m.setDay((short)day);
				m.setHour(h);
				// this.m is the validated minute field, not the local request that is also named
				// m.
				m.setMinute(this.m);
				m.setSecond(s);
				sendAndWait(m);
				
			} else
				// 掠夺
				if (mType == 1) {
					PlunderMessageReq m = new PlunderMessageReq();
					m.setFromLiegeId(RtUserData.getLiegeId());
					m.setFromManorId(bundle.getInt("fromManorId"));
					m.setToLiegeId(bundle.getInt("toLiegeId"));
					m.setToManorId(bundle.getInt("toManorId"));
					m.setGeneralIdInfoList(generals);
					m.setTrueTimeFlag((short)issetTime);
					m.setDay((short)day);
					m.setHour(h);
					m.setMinute(this.m);
					m.setSecond(s);
					sendAndWait(m);
				}
				else if (mType == 2) {
					DefenceMessageReq m = new DefenceMessageReq();
					m.setLiegeId(RtUserData.getLiegeId());
					m.setFromManorId(bundle.getInt("fromManorId"));
					m.setTargetId(bundle.getInt("targetId"));
					m.setDefenceType((short)defenceType);
					m.setGeneralIdInfoList(generals);
					m.setTrueTimeFlag((short)issetTime);
					m.setDay((short)day);
					m.setHour(h);
					m.setMinute(this.m);
					m.setSecond(s);
					sendAndWait(m);
				}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns false if any field is blank. Otherwise it parses all three values into h, m and s
	 * before checking their ranges, so out-of-range input such as hour 24 is still stored but
	 * returns false.
	 */
	private boolean checkTime(){
		boolean bo = false;
		if(mTimeH.getText().toString().trim().equals("") || 
				mTimeM.getText().toString().trim().equals("") ||
				mTimeS.getText().toString().trim().equals(""))
			return bo;
		
		h = Integer.parseInt(mTimeH.getText().toString().trim());
		m = Integer.parseInt(mTimeM.getText().toString().trim());
		s = Integer.parseInt(mTimeS.getText().toString().trim());
		
		if(h >= 0 && h <= 23 && 
				m >= 0 && m <= 59 && 
				s >= 0 && s <= 59)
		{
			bo = true;
		}
		
		return bo;
	}
}
