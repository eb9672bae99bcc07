/*
 * Shows one legion's summary (name, chief, level, members, exploits, contribution and two
 * rankings) in an inflated layout with four tappable rows. Rows start inactive with their
 * indicator images hidden. showImageView makes all four rows visible and clickable,
 * dismissImageView reverts them, and setInfo fills the texts while keeping the name row inactive.
 * A tap on the member row opens the legion menu for a result, and the world and country rows open
 * the rank list with type 3 or 4.
 */
package net.garvalix.view;

import android.app.Activity;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.garvalix.activities.DialogActivityCountryRankList;
import net.garvalix.activities.MenuActivityJuntuan;
import net.garvalix.dangle.R;

public class LegionInfoView extends RelativeLayout implements OnClickListener {
	/**
	 * Both shared parameter sets fill the parent in width and height; the constructor adds the
	 * inflated layout with MATCH_MATCH.
	 */
	public static final LayoutParams MATCH_MATCH = new LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);
	public static final LayoutParams MATCH_WRAP = new LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);

	private TextView mLegionName;
	private TextView mLegionArmyChief;
	private TextView mLegionLv;
	private TextView mLegionMember;
	private TextView mLegionExploits;
	private TextView mLegionContrib;
	private TextView mLegionWorldRanking;
	private TextView mLegionCountryRanking;
	private ImageView one;
	private ImageView two;
	private ImageView three;
	private ImageView four;
	/**
	 * Held as an Activity because onClick needs startActivityForResult.
	 */
	private Activity mContext;
	private RelativeLayout nameLayout;
	private RelativeLayout memberLayout;
	private RelativeLayout worldLayout;
	private RelativeLayout countryLayout;

	public LegionInfoView(Activity context) {
		this(context, null);
	}

	public LegionInfoView(Activity context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Inflated without a parent and then added as this view's child, so every lookup below
		// searches the inflated tree.
		View view = View.inflate(context,
				R.layout.legion_info_layout_view, null);
		mLegionName = (TextView) view.findViewById(R.id.country_legion_name);
		mLegionArmyChief = (TextView) view
				.findViewById(R.id.country_legion_army_chief);
		mLegionLv = (TextView) view.findViewById(R.id.country_legion_lv);
		mLegionMember = (TextView) view.findViewById(R.id.country_legion_member);
		mLegionExploits = (TextView) view
				.findViewById(R.id.country_legion_exploits);
		mLegionContrib = (TextView) view
				.findViewById(R.id.country_legion_contri);
		mLegionWorldRanking = (TextView) view
				.findViewById(R.id.country_legion_world_ranking);
		mLegionCountryRanking = (TextView) view
				.findViewById(R.id.country_legion_country_ranking);
		one = (ImageView) view.findViewById(R.id.name_im);
		two = (ImageView) view.findViewById(R.id.member_im);
		three = (ImageView) view.findViewById(R.id.world_im);
		four = (ImageView) view.findViewById(R.id.country_im);

		nameLayout = (RelativeLayout) view.findViewById(R.id.name_layout);
		memberLayout = (RelativeLayout) view.findViewById(R.id.member_layout);
		worldLayout = (RelativeLayout) view.findViewById(R.id.world_layout);
		countryLayout = (RelativeLayout) view.findViewById(R.id.country_layout);
		
		nameLayout.setOnClickListener(this);
		memberLayout.setOnClickListener(this);
		worldLayout.setOnClickListener(this);
		countryLayout.setOnClickListener(this);
		addView(view, MATCH_MATCH);
		// Rows begin hidden and inert until showImageView is called.
		dismissImageView();
	}
	
	public void dismissImageView(){
		one.setVisibility(View.GONE);
		two.setVisibility(View.GONE);
		three.setVisibility(View.GONE);
		four.setVisibility(View.GONE);
		// Clickable and focusable are cleared together with the image, so a hidden indicator also
		// means the row ignores taps.
		nameLayout.setClickable(false);
		nameLayout.setFocusable(false);
		memberLayout.setClickable(false);
		memberLayout.setFocusable(false);
		worldLayout.setClickable(false);
		worldLayout.setFocusable(false);
		countryLayout.setClickable(false);
		countryLayout.setFocusable(false);
	}
	
	public void showImageView(){
		one.setVisibility(View.VISIBLE);
		two.setVisibility(View.VISIBLE);
		three.setVisibility(View.VISIBLE);
		four.setVisibility(View.VISIBLE);
		nameLayout.setClickable(true);
		nameLayout.setFocusable(true);
		memberLayout.setClickable(true);
		memberLayout.setFocusable(true);
		worldLayout.setClickable(true);
		worldLayout.setFocusable(true);
		countryLayout.setClickable(true);
		countryLayout.setFocusable(true);
	}

	public void setInfo(String name, String army_chief, String lv,
			String member, String exploits, String contrib, String world,
			String country) {
		// The name row is switched off here even after showImageView; the other three rows keep
		// their current state.
		one.setVisibility(View.GONE);
		nameLayout.setClickable(false);
		nameLayout.setFocusable(false);
		mLegionName.setText(name);
		mLegionArmyChief.setText(army_chief);
		mLegionLv.setText(lv);
		mLegionMember.setText(member);
		mLegionExploits.setText(exploits);
		mLegionContrib.setText(contrib);
		mLegionWorldRanking.setText(world);
		mLegionCountryRanking.setText(country);
	}
	
	public RelativeLayout getNameLayout(){
		return nameLayout;
	}

	public RelativeLayout getMemberLayout(){
		return memberLayout;
	}

	public RelativeLayout getWorldLayout(){
		return worldLayout;
	}

	public RelativeLayout getCountryLayout(){
		return countryLayout;
	}
	
	@Override
	public void onClick(View v) {
		// No case handles name_layout, so a tap there does nothing even while it is clickable.
		switch (v.getId()) {
		case R.id.member_layout:
			// 军团成员
			Intent intent1 = new Intent(mContext,
					MenuActivityJuntuan.class);
			intent1.putExtra("item", 3);
			// Request code 11 delivers the result to the hosting activity's onActivityResult.
			mContext.startActivityForResult(intent1, 11);
			break;
		case R.id.world_layout:
			// 世界排行
			Intent in = new Intent(mContext,
					DialogActivityCountryRankList.class);
			// Type 3 selects the world list; the country row passes 4 to the same activity.
			in.putExtra("type", 3);
			mContext.startActivity(in);
			break;
		case R.id.country_layout:
			// 国家排行
			Intent intent = new Intent(mContext,
					DialogActivityCountryRankList.class);
			intent.putExtra("type", 4);
			mContext.startActivity(intent);
			break;
		}
	}
}
