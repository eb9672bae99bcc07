/*
 * Panel with three fixed slots, each a progress bar, an image button and a label, for country
 * science entries. initView fills the slots from a response and keeps it. Tapping a slot's button
 * hands that slot's science id and the whole response to the owning activity. The views of each
 * kind are also held in lists so a slot can be reached by index.
 */
package net.garvalix.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvalix.common.country.vo.CountryScienceListMessageResp;
import com.garvalix.common.po.CountryScienceInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.MenuActivityCountry;
import net.garvalix.dangle.R;

public class CountryTechnologyView extends LinearLayout
		implements android.view.View.OnClickListener {
	private MenuActivityCountry mContext;
	CountryScienceListMessageResp resp;
	View layout;
	ProgressBar pr_one;
	ProgressBar pr_two;
	ProgressBar pr_three;
	ImageButton im_one;
	ImageButton im_two;
	ImageButton im_three;
	TextView tx_one;
	TextView tx_two;
	TextView tx_three;

	/**
	 * Index i in each list is the same slot and matches entry i of the response.
	 */
	List<ProgressBar> pros = new ArrayList<ProgressBar>();
	List<ImageButton> ims = new ArrayList<ImageButton>();
	List<TextView> txs = new ArrayList<TextView>();

	public CountryTechnologyView(MenuActivityCountry context) {
		super(context);
		mContext = context;
		layout = View.inflate(mContext,
				R.layout.country_technology_layout, null);
		this.addView(layout, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		pr_one = (ProgressBar) layout.findViewById(R.id.pr_one);
		pr_two = (ProgressBar) layout.findViewById(R.id.pr_two);
		pr_three = (ProgressBar) layout.findViewById(R.id.pr_three);

		im_one = (ImageButton) layout.findViewById(R.id.im_one);
		im_two = (ImageButton) layout.findViewById(R.id.im_two);
		im_three = (ImageButton) layout.findViewById(R.id.im_three);

		tx_one = (TextView) layout.findViewById(R.id.tx_one);
		tx_two = (TextView) layout.findViewById(R.id.tx_two);
		tx_three = (TextView) layout.findViewById(R.id.tx_three);

		pros.add(pr_one);
		pros.add(pr_two);
		pros.add(pr_three);
		ims.add(im_one);
		ims.add(im_two);
		ims.add(im_three);
		txs.add(tx_one);
		txs.add(tx_two);
		txs.add(tx_three);

		im_one.setOnClickListener(this);
		im_two.setOnClickListener(this);
		im_three.setOnClickListener(this);
	}

	public void initView(CountryScienceListMessageResp resp) {
		this.resp = resp;
		List<CountryScienceInfo> infos = resp.getCountryScienceInfoList();
		for (int i = 0; i < infos.size(); i++) {
			// Only the first three entries are shown; with fewer, the remaining slots keep what
			// they showed before.
			if (i < 3) {
				CountryScienceInfo info = infos.get(i);
				ims.get(i).setTag(info.getScienceId());
				// The label is the name plus the rank followed by a fixed suffix, coloured by the
				// activity.
				txs.get(i).setText(
						mContext.setAttributeTextColor(info.getScienceName(),
								info.getScienceRank() + "级"));
				// Example: a limit of 500 and a current amount of 120 fill the bar to 120/500;
				// intValue cuts the amount to int.
				pros.get(i).setMax(info.getCoinLimit());
				pros.get(i).setProgress(info.getCurCoinNum().intValue());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The three buttons act alike; before initView both the tag and resp are null.
		switch (v.getId()) {
		case R.id.im_one:
			mContext.imageClick(v.getTag(), resp);
			break;
		case R.id.im_two:
			mContext.imageClick(v.getTag(),resp);
			break;
		case R.id.im_three:
			mContext.imageClick(v.getTag(),resp);
			break;
		}
	}
}
