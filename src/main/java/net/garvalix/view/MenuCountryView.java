/*
 * A menu view whose info panel holds the country header: name and scale labels set from string
 * resources, an icon and a create-legion button. The left and content panels stay empty. Callers
 * reach those views through the getters to fill them or wire them up.
 */
package net.garvalix.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.garvalix.dangle.R;

public class MenuCountryView extends MenuViewBase{
	
	private TextView mCountryName;
	private TextView mCountryScale;
	private ImageView mIcon;
	private DelayButton mCreatBtn;
	
	
	public MenuCountryView(Context context) {
		super(context);
		// The content background is set only after the base constructor has finished.
		getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
	}
	
	@Override
	protected void setUpLeftPannel()
	{
	}
	
	@Override
	protected void setUpInfoPannel() 
	{
		RelativeLayout txt = (RelativeLayout)View.inflate(getContext(), R.layout.country_up_info_view, null);
		mCountryName = (TextView)txt.findViewById(R.id.junzhu_name);
		mCountryScale = (TextView)txt.findViewById(R.id.progressTitle);
		
		mCreatBtn = (DelayButton)txt.findViewById(R.id.country_creat_legion);
		

		// These fixed resource strings are only the initial label text; callers can replace them
		// through the getters.
		mCountryName.setText(R.string.menu_country_name);
		mCountryScale.setText(R.string.menu_country_scale);
		mIcon = (ImageView)txt.findViewById(R.id.icon);
		getInfoPannel().addView(txt, MATCH_WRAP);
	}
	
	@Override
	protected void setUpContentPannel()
	{
	}
	public DelayButton getCreatBtn(){
		return mCreatBtn;
	}
	
	public ImageView getCountryIcon(){
		return mIcon;
	}
	
	public TextView getmCountryName() {
		return mCountryName;
	}

	public TextView getmCountryScale() {
		return mCountryScale;
	}

}
