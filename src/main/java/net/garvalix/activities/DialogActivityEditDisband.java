/*
 * Shows a dialog for disbanding soldiers of one type, built on the shared numeric-input dialog.
 * onCreate reads the title, description, price and soldier type from the intent extras before
 * calling the superclass. It then fills the inherited title, info, detail, icon and button views.
 * confirmMessage supplies the confirmation text for the chosen amount.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.text.Html;

import net.garvalix.activities.base.DialogInputActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelSoldier;

public class DialogActivityEditDisband extends DialogInputActivity{


	public static final String KEY_SOLDIER_TYPE = "key_soldier_type";

	String title="";
	String desc="";
	int price=1;
	int soldierType ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate so the fields are set before the base setup
		// runs; an intent without extras would make b null and throw here.
		Bundle b = getIntent().getExtras();
		title = b.getString("title");
		desc = b.getString("desc");
		price = b.getInt("price");
		// Bundle.getInt returns 0 when the key is missing, so the first soldier type is used by
		// default.
		soldierType = b.getInt(KEY_SOLDIER_TYPE);// 传递兵种
		super.onCreate(savedInstanceState);
		setupView();
	}

	private void setupView(){
		getTitleView().setText("遣散");
		// soldierType is used directly as an index into soldier_desc_array and must fall within
		// that array.
		getInfoView().setText(Html.fromHtml(setTitieText2StyleToString(title)+"<br>"+getResources().getStringArray(R.array.soldier_desc_array)[soldierType]));
		getDetailView().setText(setTitieTextStyle(desc));
		getIconView().setBackgroundResource(getIconDrawableByCode(ModelSoldier.getSoldierFaceIdByType(soldierType)));
		getEnterBtn().setText("遣散");
	}

	/**
	 * 当数量值改变时
	 * @param value 当前数量
	 */
	@Override
	protected void onValueChanged(long value) {
	}

	@Override
	protected String confirmMessage(int amount) {
		return "遣散士兵不返回任何资源,您确认遣散"+amount+title+"？";
	}

	@Override
	protected void addContentView() {
		
	}
	 
}
