/*
 * Starts the found-a-country flow. The button asks the server whether the ID from the countryid
 * extra meets the conditions. A successful judge response opens DialogActivitySelectCountryToBuild
 * for the city ID the server returns, using BUILD_COUNTRY_CLOSEDIALOG as the request code.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvalix.common.country.vo.EstablishCountryConditionJudgeMessageReq;
import com.garvalix.common.country.vo.EstablishCountryConditionJudgeMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 自立为王
 */
//建立国家
public class DialogActivityBuildCountry extends DialogActivityBase {
	public static final int BUILD_COUNTRY_CLOSEDIALOG = 1115;
	private DelayButton buildcountryButton;
	private int countryid;

	

	
	
	@Override
	protected void addContentView() {
		// 自立为王
		buildcountryButton = (DelayButton) findViewById(R.id.buildcountry);
		buildcountryButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(EstablishCountryConditionJudgeMessageResp.class);
		Bundle b = getIntent().getExtras(); 
		// getExtras must be non-null and should carry countryid. getInt yields 0 when the key is
		// missing.
		countryid=b.getInt("countryid");
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof EstablishCountryConditionJudgeMessageResp) {
				EstablishCountryConditionJudgeMessageResp info = (EstablishCountryConditionJudgeMessageResp) msg;
				Intent intent = new Intent(
						this,
						net.garvalix.activities.DialogActivitySelectCountryToBuild.class);
				Bundle bundle = new Bundle();
				// The next screen gets the city ID under the key Cityid, taken from the response
				// rather than from countryid.
				bundle.putInt("Cityid",info.getCityId());
				intent.putExtras(bundle);
				startActivityForResult(
						intent, BUILD_COUNTRY_CLOSEDIALOG);		
			}
		}
	}

	@Override
	protected int overrideContentView() {
		return R.layout.act_dialog_buildcountry_intrs;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A click on a view whose id equals 1115 sets result -1 (RESULT_OK) and closes this
		// dialog.
		case BUILD_COUNTRY_CLOSEDIALOG:				  
			setResult(-1);
			finish();	
		    break;  
		case R.id.buildcountry:
			EstablishCountryConditionJudgeMessageReq ConditionJudgemsgreq =new EstablishCountryConditionJudgeMessageReq();
			// The countryid extra is sent as the request's city ID.
			ConditionJudgemsgreq.setCityId(countryid);
			sendAndWait(ConditionJudgemsgreq);				
	        break;
		default:
			break;
		}
	}
}
