/*
 * Lets the player pick a country from a grid, a sex, one of four faces and a name, then sends one
 * of three requests chosen by the "select" extra. Mode -140 sends ReselectCountryMessageReq, mode
 * -210 sends InfoLiegeMessageReq, and any other value sends LoginInitMessageReq. A
 * LoginInitMessageResp or InfoLiegeMessageResp is followed by a ConnectServerMessageReq. A
 * ConnectServerMessageResp or ReselectCountryMessageResp stores ids in RtUserData, launches
 * FakeGameArea and finishes this activity. The click handlers share countryIndex, countryStatus,
 * currSex, currIndex and ImageIconID, and the create button reads them to build the request.
 */
package net.garvalix.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.country.vo.InfoLiegeMessageReq;
import com.garvalix.common.country.vo.InfoLiegeMessageResp;
import com.garvalix.common.country.vo.LiegeRandNameMessageReq;
import com.garvalix.common.country.vo.LiegeRandNameMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.vo.ConnectServerMessageReq;
import com.garvalix.common.vo.ConnectServerMessageResp;
import com.garvalix.common.vo.LoginInitMessageReq;
import com.garvalix.common.vo.LoginInitMessageResp;
import com.garvalix.common.vo.ReselectCountryMessageReq;
import com.garvalix.common.vo.ReselectCountryMessageResp;

import net.garvalix.activities.arguments.ArgumentCreatPoloMessage;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.adapter.SelectCountryListAdapter;
import net.garvalix.dangle.R;
import net.garvalix.dialog.ServerSelectDialog;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.net.Conn;
import net.garvalix.sg.utils.ActivityStack;
import net.garvalix.view.CountryListItemView;

public class CountrySelectActiviyt extends AbstractActivity implements AdapterView.OnItemClickListener {
	public static boolean enable_ticker = true;
	/** 被选中的国家索引 */
	int countryIndex = 0;

	/** 国家状态(被选中的) */
	short countryStatus = 0;

	/** 男/女 */
	int currSex = 0;

	/**
	 * Face index within the current sex, kept in 1..4 by the wrap-around in onClick.
	 */
	int currIndex = 1;

	/** 国家适配器 */
	SelectCountryListAdapter adpter;

	/**
	 * 选择国家SView
	 */
	GridView countryView;

	/**
	 * 国家TextView
	 */
	TextView curCountry;
	/**
	 * 国家选项引用
	 */
	CountryListItemView tempView;
	/**
	 * ImageView引用
	 */
	ImageView IvPlayerFace;

	/**
	 * 随机命名
	 */
	ImageButton randomName;
	/**
	 * 创建君主
	 */
	ImageButton createLigel;

	/**
	 * 向左的的角色选择button
	 */
	ImageButton btnLeftFace;

	/**
	 * 向右的角色选择button
	 */
	ImageButton btnRightFace;

	ImageButton btnMan;
	ImageButton btnWeman;

	EditText inputLigelName;

	Drawable drawable;

	LinearLayout keji;
	LinearLayout kejishuoming;

	/**
	 * Read from the "WSURL" extra and only sent in mode -210, where a null value means the confirm
	 * button just logs and sends nothing.
	 */
	String serviceUrl = null;

	/**
	 * -140是重新选国家，-210是合服选择国家，其他表示正常
	 */
	int selectMode;
	TextView hefutishi;
	/**
	 * Face code sent as liegeFaceId: 11-14 are the male faces and 15-18 the female ones. The
	 * default 15 matches the starting state currSex 0, currIndex 1 (first female face).
	 */
	int ImageIconID = 15;

	ArgumentCreatPoloMessage mArg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_country_select);
		Bundle data = getIntent().getExtras();
		// A missing "select" extra yields 0 here, which takes the normal creation path.
		selectMode = data.getInt("select");
		serviceUrl = data.getString("WSURL");

		ActivityStack.popAllActivitys();
		ActivityStack.pushActivity(this);

		mArg = getIntent().getParcelableExtra("start_arguments");
		// Only these response types are delivered to onRemoteMessageReceive.
		observeMessageType(ConnectServerMessageResp.class);
		observeMessageType(LoginInitMessageResp.class);
		observeMessageType(LiegeRandNameMessageResp.class);
		observeMessageType(ReselectCountryMessageResp.class);
		observeMessageType(InfoLiegeMessageResp.class);
		// Must run before the mode-specific setup, because both setup methods dereference views
		// that setView assigns.
		setView();
		// 设置选国家的界面
		if (selectMode == -140) {
			setReSelectView(data);
		} else if (selectMode == -210) {
			setHefuSelectView(data);
		}
	}

	@Override
	protected void destoryViews() {
		unbindReferences(this, R.id.rootView);
	}

	/**
	 * 合服的时候选择国家的界面
	 */
	private void setHefuSelectView(Bundle data) {
		// In merge mode the old name is prefilled but stays editable, and the keji panels are
		// hidden.
		inputLigelName.setText(data.getString("name"));
		keji = (LinearLayout) findViewById(R.id.country_keji);
		kejishuoming = (LinearLayout) findViewById(R.id.country_keji_shuoming);
		keji.setVisibility(View.INVISIBLE);
		kejishuoming.setVisibility(View.INVISIBLE);
		hefutishi = (TextView) findViewById(R.id.text_view);
	}

	/**
	 * 重新选择的界面
	 */
	private void setReSelectView(Bundle data) {
		// In reselect mode the name, sex and face come from the extras and are locked, so only the
		// country can change. This is enough because ReselectCountryMessageReq carries only the
		// country id and the liege id.
		randomName.setVisibility(View.INVISIBLE);
		ImageView image = (ImageView) findViewById(R.id.tital_info);
		image.setImageDrawable(getResources().getDrawable(R.drawable.mieguo));
		createLigel.setBackgroundDrawable(getResources().getDrawable(R.drawable.selectsure));
		btnLeftFace.setVisibility(View.INVISIBLE);
		btnRightFace.setVisibility(View.INVISIBLE);
		inputLigelName.setEnabled(false);
		inputLigelName.setText(data.getString("name"));
		btnMan.setClickable(false);
		btnWeman.setClickable(false);
		int sex = data.getInt("sex");
		// Sex 0 highlights the female button and any other value highlights the male one, matching
		// currSex's 0 = female, 1 = male.
		if (sex == 0) {
			btnWeman.setBackgroundResource(R.drawable.nv_press);
		} else {
			btnMan.setBackgroundResource(R.drawable.nan_press);
		}
		int FaceID = data.getInt("faceid");
		IvPlayerFace.setImageResource(getIconDrawableByCode(FaceID));
	}

	private void setView() {
		randomName = (ImageButton) findViewById(R.id.btn_random_name);
		randomName.setOnClickListener(this);

		createLigel = (ImageButton) findViewById(R.id.create_liegle);
		inputLigelName = (EditText) findViewById(R.id.country_input_name);

		curCountry = (TextView) findViewById(R.id.cur_country);
		IvPlayerFace = (ImageView) findViewById(R.id.player_face);

		btnLeftFace = (ImageButton) findViewById(R.id.face_left);
		btnRightFace = (ImageButton) findViewById(R.id.face_right);
		btnMan = (ImageButton) findViewById(R.id.man);
		btnWeman = (ImageButton) findViewById(R.id.weman);

		createLigel.setOnClickListener(this);
		btnLeftFace.setOnClickListener(this);
		btnRightFace.setOnClickListener(this);
		btnMan.setOnClickListener(this);
		btnWeman.setOnClickListener(this);

		countryView = (GridView) this.findViewById(R.id.country_icon_view);
		// The transparent selector suppresses the grid's default highlight, since selection is
		// shown by CountryListItemView.setChecked instead.
		countryView.setKeepScreenOn(true);
		countryView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Without a country list the grid stays empty and countryIndex stays 0, so the create
		// button is always refused with the choose-a-country toast.
		if (ServerSelectDialog.countryList != null) {
			adpter = new SelectCountryListAdapter(this, ServerSelectDialog.countryList);
			countryView.setAdapter(adpter);
			countryView.setOnItemClickListener(this);
		}

	}

	@Override
	protected void onTick() {
		Conn.test();
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that are not OK are ignored, leaving the user on this screen.
		if (responseOK(msg)) {
			if (msg instanceof LoginInitMessageResp) {
				ConnectServerMessageReq req = new ConnectServerMessageReq();
				req.setAccountId(RtUserData.getAccountId());
				req.setSessionId(RtUserData.getSessionId());
				// After the liege is created, connect with the stored account and session. The
				// matching ConnectServerMessageResp then opens the game.
				sendAndWait(req);
			} else if (msg instanceof ConnectServerMessageResp) {
				ConnectServerMessageResp mresp = (ConnectServerMessageResp) msg;
				/** 当前君主id */
				RtUserData.setLiegeId(mresp.getLiegeId());
				/** 国内信息地图ID */
				RtUserData.setManorId(mresp.getManorId());

				// The base id is set to the same value as the manor id.
				RtUserData.setBaseId(mresp.getManorId());

				/** 游戏主界面 */
				launchActivity(FakeGameArea.class);

				// Finishing here removes the selection screen from the activity stack once the
				// game screen is up.
				finish();
			} else if (msg instanceof ReselectCountryMessageResp) {
				ReselectCountryMessageResp mresp = (ReselectCountryMessageResp) msg;
				RtUserData.setManorId(mresp.getManorId());
				RtUserData.setBaseId(mresp.getManorId());
				launchActivity(FakeGameArea.class);
				finish();
			} else if (msg instanceof LiegeRandNameMessageResp) {
				LiegeRandNameMessageResp rresp = (LiegeRandNameMessageResp) msg;
				// The random name only fills the field, and the user can still edit it before
				// creating.
				inputLigelName.setText(rresp.getLiegeName());
			}
			// 如果是合服时重新选的择国家，则返回的InfoLiegeMessageResp表明信息已经处理过了
			// 则此时按选国家处理
			else if (msg instanceof InfoLiegeMessageResp) {
				ConnectServerMessageReq req = new ConnectServerMessageReq();

				req.setAccountId(RtUserData.getAccountId());
				req.setSessionId(RtUserData.getSessionId());
				sendAndWait(req);

			}
		}
	}

	/**
	 * Maps sex (1 male, 0 female) and index 1-4 to a face drawable and sets ImageIconID as a side
	 * effect. For example, sex 0 with index 3 gives nv_3 and 17. Any other sex or index leaves
	 * both fields unchanged and returns the previously shown drawable.
	 */
	private Drawable getDrawableBySexIndex(int sex, int index) {

		if (sex == 1) {
			switch (index) {
			case 1:
				drawable = this.getResources().getDrawable(R.drawable.nan_1);
				ImageIconID = 11;
				break;
			case 2:
				drawable = this.getResources().getDrawable(R.drawable.nan_2);
				ImageIconID = 12;
				break;
			case 3:
				drawable = this.getResources().getDrawable(R.drawable.nan_3);
				ImageIconID = 13;
				break;
			case 4:
				drawable = this.getResources().getDrawable(R.drawable.nan_4);
				ImageIconID = 14;
				break;
			default:
				break;

			}
		} else if (sex == 0) {
			switch (index) {
			case 1:
				drawable = this.getResources().getDrawable(R.drawable.nv_1);
				ImageIconID = 15;
				break;
			case 2:
				drawable = this.getResources().getDrawable(R.drawable.nv_2);
				ImageIconID = 16;
				break;
			case 3:
				drawable = this.getResources().getDrawable(R.drawable.nv_3);
				ImageIconID = 17;
				break;
			case 4:
				drawable = this.getResources().getDrawable(R.drawable.nv_4);
				ImageIconID = 18;
				break;
			default:
				break;

			}

		}

		return drawable;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view instanceof CountryListItemView) {
			CountryInfo info = ServerSelectDialog.countryList.get(position);
			// Rows with status 2 (reported as a fallen country at create time) are not selectable,
			// so clicking one keeps the previous selection.
			if (info.getCountryStatus() != 2) {
				// Unchecks the previous row so at most one country is shown as checked.
				if (tempView != null) {
					tempView.setChecked(false);
				}

				CountryListItemView ci = (CountryListItemView) view;
				ci.setChecked(true);
				tempView = ci;
				// Stores the country id, not the grid position. A value of 0 is treated as
				// "nothing selected" by the create button.
				this.countryIndex = info.getCountryId();
				this.countryStatus = info.getCountryStatus();
				curCountry.setText(info.getCountryName());
				((TextView) findViewById(R.id.act_add)).setText(info.getAttackAdd() + "%");
				((TextView) findViewById(R.id.def_add)).setText(info.getDefenceAdd() + "%");
				((TextView) findViewById(R.id.res_add)).setText(info.getResourceAdd() + "%");

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.face_left:
			// Wraps around, so pressing left at face 1 goes to face 4, and pressing right at face
			// 4 goes to face 1.
			currIndex--;
			if (currIndex < 1) {
				currIndex = 4;
			}
			IvPlayerFace.setImageDrawable(getDrawableBySexIndex(currSex, currIndex));
			break;
		case R.id.face_right:
			currIndex++;
			if (currIndex > 4) {
				currIndex = 1;
			}
			IvPlayerFace.setImageDrawable(getDrawableBySexIndex(currSex, currIndex));
			break;
		case R.id.man:
			// Switching sex resets to that sex's first face, so ImageIconID and currIndex stay
			// consistent.
			currSex = 1;
			currIndex = 1;
			drawable = this.getResources().getDrawable(R.drawable.nan_1);
			ImageIconID = 11;
			IvPlayerFace.setImageDrawable(drawable);

			break;

		case R.id.weman:
			currSex = 0;
			currIndex = 1;
			drawable = this.getResources().getDrawable(R.drawable.nv_1);
			ImageIconID = 15;
			IvPlayerFace.setImageDrawable(drawable);

			break;

		case R.id.btn_random_name:
			// 取随机名..
			LiegeRandNameMessageReq randomName = new LiegeRandNameMessageReq();
			sendAndWait(randomName);

			break;
		case R.id.create_liegle:// 开始游戏...

			// Checks run in order: country chosen, non-empty name, sqlSafe on the trimmed name,
			// country not fallen. The name itself is sent untrimmed.
			if (countryIndex == 0) {
				Toast.makeText(this, "请选择一个国家", Toast.LENGTH_SHORT).show();
				return;
			}
			String name = inputLigelName.getText().toString();
			if (name.length() <= 0) {
				Toast.makeText(this, "请选输入君主姓名", Toast.LENGTH_SHORT).show();
				return;
			}
			// 屏蔽一些非法字符
			if (!sqlSafe(name.trim())) {
				Toast.makeText(this, "名字中包含非法字符，请重新输入。", Toast.LENGTH_SHORT).show();
				return;
			}

			if (countryStatus == 2) {
				Toast.makeText(this, "该国家已经灭亡", Toast.LENGTH_SHORT).show();
				return;
			}
			log("name" + name);
			// 正常流程
			if (selectMode != -140 && selectMode != -210) {
				LoginInitMessageReq req = new LoginInitMessageReq();
				req.setAccountId(RtUserData.getAccountId());
				req.setUserName(RtUserData.getUserName());
				req.setSex((short) currSex);
				req.setCountryId(this.countryIndex);
				req.setLiegeFaceId((short) ImageIconID);
				req.setLiegeName(name);
				sendAndWait(req);

			}
			// 合服或重新选国家
			else {
				// Merge mode sends the full profile plus the service URL, and its
				// InfoLiegeMessageResp then triggers the connect request.
				if (selectMode == -210) {

					if (serviceUrl != null) {
						InfoLiegeMessageReq req = new InfoLiegeMessageReq();
						req.setAccountId(RtUserData.getAccountId());
						req.setSex((short) currSex);
						req.setCountryId(this.countryIndex);
						req.setLiegeFaceId((short) ImageIconID);
						req.setLiegeName(name);
						req.setWSURL(serviceUrl);
						sendAndWait(req);
					} else {
						Log.i("tan", "serviceUrl为空");
					}
				} else {
					// Reselect mode only needs the new country and the existing liege id.
					ReselectCountryMessageReq req = new ReselectCountryMessageReq();
					req.setCountryId(this.countryIndex);
					req.setLiegeId(RtUserData.getLiegeId());
					sendAndWait(req);

				}
			}

		default:
			break;

		}
	}
}
