/*
 * Lists the soldier camp types from ModelSoldier in a dialog with a four-column header, showing
 * each camp's three requisition counts, and opens the prop-use dialog for the camp that is tapped.
 * Rows are drawn by the inner adapter straight from campInfos, and the click handler passes the
 * three counts, the camp name and an ArgumentUseableProp to DialogAcitivityPropUse.
 */
package net.garvalix.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.sg.world.ModelSoldier.CampInfo;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

public class DialogActivityCountryRequisitionHorses extends DialogActivityBase
{

	ListView list;
	private LinearLayout headerLayout;
	private int mCountryID;
	/**
	 * Starts as an empty list and is replaced in onCreate by the camps returned by ModelSoldier;
	 * the adapter reads this field on every call.
	 */
	private List<CampInfo> campInfos = new ArrayList<ModelSoldier.CampInfo>();

	@Override
	protected void addContentView()
	{
		list = (ListView) findViewById(R.id.list);
		list.setCacheColorHint(0);
		headerLayout = (LinearLayout) findViewById(R.id.header_view);
		headerLayout.removeAllViews();
		headerLayout.setVisibility(View.VISIBLE);

	}

	@Override
	protected int overrideContentView()
	{
		return R.layout.activity_dialog_requisition_horses;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// headerLayout and list are assigned only in addContentView, so that must have run during
		// super.onCreate for the lines below to work.
		campInfos = ModelSoldier.getCampInfos();
		getTitleView().setText("征调兵马");
		RankListItemView titleView = new RankListItemView(this, Color.WHITE,
				new RankItem("征调兵种类型", 1), new RankItem("令牌可征调", 1),
				new RankItem("印绶可征调", 1), new RankItem("虎符可征调", 1));

		headerLayout.addView(titleView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		list.setAdapter(new campAdapter(this));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				CampInfo info = (CampInfo) parent.getItemAtPosition(position);

				// Only a non-null camp opens the prop-use dialog.
				if (null != info)
				{
					// The three counts are passed in the same order as the one, two and three
					// columns shown in each row.
					int[] campdata = { info.one, info.two, info.three };
					ArgumentUseableProp args = new ArgumentUseableProp();
					args.setType(21);
					args.setDesc("道具使用");
					Log.i("tan", "id:" + (info.faceId - 550));
					// The object id is the camp's faceId less 550, so a faceId of 553 gives object
					// id 3.
					args.setObjectId(info.faceId - 550);
					args.setModuleType(14);
					Intent it;
					it = new Intent(DialogActivityCountryRequisitionHorses.this,
							DialogAcitivityPropUse.class);
					it.putExtra("campdata", campdata);
					it.putExtra("campName", info.name);
					it.putExtra("start_arguments", args);
					startActivity(it);
				}

			}
		});
	}

	class campAdapter extends BaseAdapter
	{
		Context context;
		ImageView icon;
		TextView name, one, two, three;

		public campAdapter(Context context)
		{
			this.context = context;
		}

		@Override
		public int getCount()
		{
			// The row count follows campInfos as it stands when the list asks, so replacing that
			// list changes what the adapter reports.
			return campInfos.size();
		}

		@Override
		public Object getItem(int position)
		{
			return campInfos.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			CampInfo info = campInfos.get(position);
			// Each call inflates a new row and ignores convertView, then fills the shared icon and
			// text fields for that row only.
			View v = View.inflate(context,
					R.layout.country_requisition_horses_item_view, null);

			icon = (ImageView) v.findViewById(R.id.imageView1);
			name = (TextView) v.findViewById(R.id.textView1);
			one = (TextView) v.findViewById(R.id.textView2);
			two = (TextView) v.findViewById(R.id.textView3);
			three = (TextView) v.findViewById(R.id.textView4);
			// The camp's faceId is turned into a drawable resource and set as the icon's
			// background.
			icon.setBackgroundResource(getIconDrawableByCode(info.faceId));
			name.setText(info.name);
			one.setText(info.one + "");
			two.setText(info.two + "");
			three.setText(info.three + "");

			return v;
		}

	}

}
