/*
 * Lets the player pick one of eight flags and type a country name, then asks the server to found
 * the country in the city passed as the "Cityid" extra. Each flag tap goes through
 * handleImageView, which moves the highlight to that flag's row and records two codes for it. The
 * confirm button checks that a flag was picked and that the name is non-empty and passes sqlSafe,
 * then sends an EstablishCountryDetailInfoMessageReq. A successful
 * EstablishCountryDetailInfoMessageResp shows a toast, returns RESULT_OK and closes the dialog.
 */
package net.garvalix.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garvalix.common.country.vo.EstablishCountryDetailInfoMessageReq;
import com.garvalix.common.country.vo.EstablishCountryDetailInfoMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 选择建立国家的国旗and国家名称
 * 
 */
public class DialogActivitySelectCountryToBuild extends DialogActivityBase implements AdapterView.OnItemClickListener {

	private ImageView Country1, Country2, Country3, Country4, Country5,
		Country6, Country7,Country8;
	private DelayButton ensureBuild;
	private int Cityid;
	/**
	 * First code of the chosen flag, sent as the login face; 0 means no flag has been picked yet
	 * and blocks confirmation.
	 */
	int countryIndex=0;
	/**
	 * Row currently highlighted, null until the first flag tap; it is kept so that the next tap
	 * can clear it.
	 */
	private LinearLayout currentLayout;
	/**
	 * Second code of the chosen flag, sent as the sort index.
	 */
	int pictureIndex=0;
	EditText inputLigelName;
	
	private AbstractActivity mActivity;


	@Override
	protected void addContentView() {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(EstablishCountryDetailInfoMessageResp.class);
		
		// The intent must carry extras; an absent "Cityid" key reads as 0.
		Cityid = getIntent().getExtras().getInt("Cityid");
		inputLigelName=(EditText) findViewById(R.id.country_name);
		ensureBuild =(DelayButton) findViewById(R.id.createcountry);
		Country1 = (ImageView) findViewById(R.id.ImageView001);
		Country2 = (ImageView) findViewById(R.id.ImageView002);
		Country3 = (ImageView) findViewById(R.id.ImageView003);
		Country4 = (ImageView) findViewById(R.id.ImageView004);
		Country5 = (ImageView) findViewById(R.id.ImageView005);
		Country6 = (ImageView) findViewById(R.id.ImageView006);
		Country7 = (ImageView) findViewById(R.id.ImageView007);
		Country8 = (ImageView) findViewById(R.id.ImageView008);
		Country1.setOnClickListener(this);
		Country2.setOnClickListener(this);
		Country3.setOnClickListener(this);
		Country4.setOnClickListener(this);
		Country5.setOnClickListener(this);
		Country6.setOnClickListener(this);
		Country7.setOnClickListener(this);
		Country8.setOnClickListener(this);
		// The confirm button shares onClick with the eight flags.
		ensureBuild.setOnClickListener(this);
	}
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof EstablishCountryDetailInfoMessageResp) {
				Toast.makeText(this, "创建国家成功", Toast.LENGTH_SHORT).show();
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
		
	}

	@Override
	protected int overrideContentView() {
		return R.layout.act_dialog_buildcountry_select;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ImageView001:
			// Each flag passes its row id and its two codes unchanged; for example, the third flag
			// highlights line3 and records 1585 and 11.
			handleImageView(R.id.line1, 1583, 8);
			break;
		case R.id.ImageView002:
			handleImageView(R.id.line2, 1584, 10);
			break;
		case R.id.ImageView003:
			handleImageView(R.id.line3, 1585, 11);
			break;
		case R.id.ImageView004:
			handleImageView(R.id.line4, 1586, 12);
			break;
		case R.id.ImageView005:
			handleImageView(R.id.line5, 1587, 9);
			break;
		case R.id.ImageView006:
			handleImageView(R.id.line6, 1588, 14);
			break;
		case R.id.ImageView007:
			handleImageView(R.id.line7, 1589, 7);
			break;
		case R.id.ImageView008:
			handleImageView(R.id.line8, 1590, 13);
			break;
		case R.id.createcountry:
			String CountryName=inputLigelName.getText().toString().trim();
			// Checks run in order (flag, empty name, sqlSafe), and the first failure shows a toast
			// and sends nothing.
			if(countryIndex==0)
			{
				Toast.makeText(this, "请选择新的国旗", Toast.LENGTH_SHORT).show();
				return;
			}
			else if(CountryName.length()<=0)
			{
				Toast.makeText(this, "请选输入国家名称", Toast.LENGTH_SHORT).show();
				return;
			}
			else if(!sqlSafe(CountryName.trim()))
			{
				Toast.makeText(this, "名字中包含非法字符，请重新输入。", Toast.LENGTH_SHORT).show();
				return;
			}
			else
			{
				EstablishCountryDetailInfoMessageReq  mInfoMessageReq=new EstablishCountryDetailInfoMessageReq ();
				// City id and both codes are narrowed to short for the request.
				mInfoMessageReq.setCityId((short)Cityid);
				mInfoMessageReq.setCountryName(CountryName);
				mInfoMessageReq.setCountryLoginFace((short)countryIndex);
				mInfoMessageReq.setSortIndex((short)pictureIndex);
				sendAndWait(mInfoMessageReq);

			}
			break;
		}

	}

	public void handleImageView(int linersID,int photoindex,int photoindex2) {

		LinearLayout liners = (LinearLayout) findViewById(linersID);
		if(currentLayout!=null)
		   currentLayout.setBackgroundResource(0);
		liners.setBackgroundResource(R.drawable.faguan);
		countryIndex=photoindex;
		pictureIndex=photoindex2;
		currentLayout=liners;

	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

}
