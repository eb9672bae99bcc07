/*
 * Lets the player move their liege to another country after confirming the gold cost. onCreate
 * requests the country list, and its response fills the grid; tapping a selectable country records
 * it in info and countryName. The button then asks the server for the gold price. The price
 * response opens a confirm dialog tagged with the sure request code, and confirming it sends the
 * change request. The change response stores the new base manor id, closes with RESULT_OK and
 * makes the game area refresh its manor.
 */
package net.garvalix.activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.CountryInfo;
import com.garvalix.common.country.vo.ChangeCountryListMessageReq;
import com.garvalix.common.country.vo.ChangeCountryListMessageResp;
import com.garvalix.common.country.vo.ChangeCountryMessageReq;
import com.garvalix.common.country.vo.ChangeCountryMessageResp;
import com.garvalix.common.country.vo.ChangeCountryNeedGoldMessageReq;
import com.garvalix.common.country.vo.ChangeCountryNeedGoldMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.SelectCountryListAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.view.CountryListItemView;
import net.garvalix.view.DelayButton;

public class DialogActivityReSelectCountry extends DialogActivityBase implements
		AdapterView.OnItemClickListener {

	EditText inputLigelName;// 君主名字
	GridView countryView;
	TextView mLiegeName;
	DelayButton mBtn;
	
	SelectCountryListAdapter adpter;
	CountryListItemView tempView;
	Drawable drawable;
	
	/**
	 * The chosen country; it is null until a selectable item is tapped, which the button checks.
	 */
	CountryInfo info;
	int countryIndex = 0;
	/**
	 * Replaced by the server's list; the adapter is built from this same list, so grid positions
	 * index it directly.
	 */
	List<CountryInfo> countryInfos = new ArrayList<CountryInfo>();

	int countryExist[] = { 1, 1, 1, 1, 1, 1 };
	
	String countryName = "";
	/**
	 * Request code that ties the confirm dialog opened on the price response to onConfirm.
	 */
	int sure = 100;
	int countryIndexTemp = 0;

	@Override
	protected void addContentView() {
		mLiegeName = (TextView) findViewById(R.id.liege_name);
		mBtn = (DelayButton) findViewById(R.id.btn);
		mBtn.setOnClickListener(this);
		countryView = (GridView) findViewById(R.id.country_icon_view);
		countryView.setKeepScreenOn(true);
		countryView.setSelector(new ColorDrawable(0));
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_reselect_country;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeMessageType(ChangeCountryListMessageResp.class);
		observeMessageType(ChangeCountryNeedGoldMessageResp.class);
		observeMessageType(ChangeCountryMessageResp.class);
		setupCancelBtn();
		// Shows the current liege name and country from ModelLiege before the list arrives.
		mLiegeName.setText("君主名字：" + ModelLiege.getInstance().getLiegeName()
				+ "      当前国家：" + ModelLiege.getInstance().getCountryName());
		ChangeCountryListMessageReq req = new ChangeCountryListMessageReq();
		sendAndWait(req);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof ChangeCountryListMessageResp) {
				ChangeCountryListMessageResp resp = (ChangeCountryListMessageResp) msg;
				countryInfos = resp.getCountryInfoList();
				adpter = new SelectCountryListAdapter(this, countryInfos);
				countryView.setAdapter(adpter);
				// Selection only becomes possible once the list has arrived.
				countryView.setOnItemClickListener(this);
			} else if (msg instanceof ChangeCountryNeedGoldMessageResp) {
				ChangeCountryNeedGoldMessageResp resp = (ChangeCountryNeedGoldMessageResp) msg;
				// The price and the countryName stored by onItemClick are put into the
				// confirmation question.
				String mes = "您确定花费"+resp.getNeedGold()+"黄金进入" + countryName+"么？";
				confirmDialog(mes, sure);
			} else if (msg instanceof ChangeCountryMessageResp) {
				ChangeCountryMessageResp resp = (ChangeCountryMessageResp) msg;
				// The new base manor id is saved in RtUserData before the game area refreshes its
				// manor.
				RtUserData.setManorId(resp.getBaseManorId());
				Toast.makeText(this, "换国成功！", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
				FakeGameArea.getInstance().refreshManor();
			}
		}
	}

	@Override
	protected void onConfirm(int request) {
		if(request == sure){
			// The same-country check happens only after the price was fetched and confirmed; it
			// stops with a toast and sends nothing.
			if(info.getCountryId() == ModelLiege.getInstance().getCountryId()){
				Toast.makeText(this, "您选择的国家与当前一样，请重选！", Toast.LENGTH_SHORT).show();
				return;
			}
			ChangeCountryMessageReq req = new ChangeCountryMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setToCountryId(info.getCountryId());
			sendAndWait(req);
		}
	}

	private void setupCancelBtn() {
		getCancelBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	private void sendNeedGold() {
		ChangeCountryNeedGoldMessageReq req = new ChangeCountryNeedGoldMessageReq();
		req.setLiegeId(RtUserData.getLiegeId());
		sendAndWait(req);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn:
			// Without a chosen country, no price request is sent.
			if(info == null){
				Toast.makeText(this, "请先选择国家！", Toast.LENGTH_SHORT).show();
				return;
			}
			sendNeedGold();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (view instanceof CountryListItemView) {
			CountryInfo iinfo = countryInfos.get(position);
			// Items with status 2 cannot be chosen, and tapping one leaves the previous choice
			// intact.
			if (iinfo.getCountryStatus() != 2) {
				// Unchecks the previously tapped view so that only one item shows as checked.
				if (tempView != null) {
					tempView.setChecked(false);
				}
				CountryListItemView countryListItemView = (CountryListItemView) view;
				countryListItemView.setChecked(true);
				tempView = countryListItemView;
				info = iinfo;
				countryName = iinfo.getCountryName();
			}
		}
	}
}
