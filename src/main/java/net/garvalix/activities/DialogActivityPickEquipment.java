/*
 * Lets the player pick one of their own equipment items or generals from a paged grid and hands
 * the choice back to the caller. The "type" extra, read before super.onCreate, decides which
 * request loadData sends and which shared adapter addContentView puts on the grid. Each response
 * sets the current and total page, shown for example as 2/5, and the page buttons step mCurrPage
 * and request again. Tapping an item packs its fields into an argument object and returns it as
 * RESULT_OK under "start_arguments".
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageReq;
import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.LiegeEquipmentInfo;
import com.garvalix.common.transaction.po.SaleGeneralDetailInfo;
import com.garvalix.common.transaction.vo.SaleGeneralListMessageReq;
import com.garvalix.common.transaction.vo.SaleGeneralListMessageResp;

import net.garvalix.activities.arguments.ArgumentEquipment;
import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.LiegeEquipmentInfoMessageAdapter;
import net.garvalix.adapter.SaleGeneralListMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.view.DelayButton;

public class DialogActivityPickEquipment extends DialogActivityBase implements AdapterView.OnItemClickListener {

	GridView list;
	TextView mPageNum;
	DelayButton mPageUp;
	DelayButton mPageDown;
	/**
	 * Any other value makes loadData send nothing and leaves the grid without an adapter.
	 */
	int mType = 0;// 0:装备 1:将领
	/**
	 * Pages are 1-based, and each response overwrites both counters.
	 */
	int mCurrPage = 1;
	int mTotalPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so mType is already set for addContentView and loadData.
		mType = getIntent().getIntExtra("type", 0);
		super.onCreate(savedInstanceState);
		observeMessageType(LiegeEquipmentInfoMessageResp.class);
		observeMessageType(SaleGeneralListMessageResp.class);
		loadData();
	}

	private void loadData() {
		if (mType == 0) {
			LiegeEquipmentInfoMessageReq req = new LiegeEquipmentInfoMessageReq();
			req.setLiege_id(RtUserData.getLiegeId());
			// The requested page number, mCurrPage, is sent through setCurPageSize.
			req.setCurPageSize(mCurrPage);
			sendAndWait(req);
		} else if (mType == 1) {
			SaleGeneralListMessageReq req = new SaleGeneralListMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCurPageSize(mCurrPage);
			sendAndWait(req);
		}
	}

	@Override
	protected void addContentView() {
		list = (GridView) findViewById(R.id.baglist);
		list.setOnItemClickListener(this);
		mPageNum = (TextView) findViewById(R.id.pagenum);
		mPageUp = (DelayButton) findViewById(R.id.pageup);
		mPageDown = (DelayButton) findViewById(R.id.pagedown);
		if (mType == 0) {
			getTitleView().setText("选取装备");
			// The adapters are shared instances, so their context is reset to this activity before
			// use.
			LiegeEquipmentInfoMessageAdapter.getInstance().setContext(this);
			list.setAdapter(LiegeEquipmentInfoMessageAdapter.getInstance());
		} else if (mType == 1) {
			getTitleView().setText("选择将领");
			SaleGeneralListMessageAdapter.getInstance().setContext(this);
			list.setAdapter(SaleGeneralListMessageAdapter.getInstance());
		}

		mPageUp.setOnClickListener(this);
		mPageDown.setOnClickListener(this);
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {

		if (responseOK(msg)) {
			if(msg instanceof LiegeEquipmentInfoMessageResp)
			{
				LiegeEquipmentInfoMessageResp resp = (LiegeEquipmentInfoMessageResp) msg;
				// The server's page numbers replace the local ones, so a page step made in onClick
				// shows as the reply states; page 2 of 5 shows 2/5.
				mCurrPage = resp.getCurPageSize();
				mTotalPage = resp.getTotalPageSize();
				mPageNum.setText(new StringBuilder(String.valueOf(mCurrPage))
						.append("/").append(mTotalPage).toString());
			}else if(msg instanceof SaleGeneralListMessageResp){
				SaleGeneralListMessageResp resp = (SaleGeneralListMessageResp) msg;
				mCurrPage = resp.getCurPageSize();
				mTotalPage = resp.getTotalPageSize();
				mPageNum.setText(new StringBuilder(String.valueOf(mCurrPage))
						.append("/").append(mTotalPage).toString());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pageup:
			// Steps back only from a page above 1 that lies within the total; 2 of 3 goes to 1 and
			// reloads, while on page 1 nothing is sent.
			if (mCurrPage > 1 && mCurrPage <= mTotalPage) {
				mCurrPage--;
				loadData();
			}
			break;
		case R.id.pagedown:
			// Steps forward only while below the total; 2 of 3 goes to 3, while on the last page
			// nothing is sent.
			if (mCurrPage < mTotalPage && mCurrPage >= 1) {
				mCurrPage++;
				loadData();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_dialog_pick_equipment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		// The item's class, not mType, decides which argument is built; any other item type is
		// ignored and the dialog stays open.
		Object obj = parent.getItemAtPosition(position);
		if(obj instanceof LiegeEquipmentInfo)
		{
			LiegeEquipmentInfo info = (LiegeEquipmentInfo) obj;
			ArgumentEquipment arg = new ArgumentEquipment();
			arg.setAdd_num(info.getAdd_num());
			arg.setEquipment_face(info.getEquipment_face());
			arg.setEquipment_name(info.getEquipment_name());
			arg.setEquipment_id(info.getEquipment_id());
			arg.setEquipment_rank(info.getEquipment_rank());
			arg.setEquipment_rank_add(info.getEquipment_rank_add());
			arg.setLiege_equipment_rank(info.getLiege_equipment_rank());
			arg.setQuality_rank(info.getQuality_rank().shortValue());
			// The launching intent is reused as the result, so its other extras go back with it.
			Intent i = getIntent();
			i.putExtra("start_arguments", arg);
			setResult(RESULT_OK, i);
			finish();
		}else if(obj instanceof SaleGeneralDetailInfo)
		{
			SaleGeneralDetailInfo info = (SaleGeneralDetailInfo) obj;
			ArgumentGeneral arg = new ArgumentGeneral();
			arg.setGeneralName(info.getName());
			arg.setGeneralId(info.getId());
			arg.setFaceId(info.getGeneralFace().shortValue());
			arg.setPower(info.getPower());
			arg.setIntellect(info.getIntellect());
			arg.setCapacity(info.getCapacity());
			arg.setGrow(info.getGrow());
			arg.setRank(info.getRank());
			// The soldier type code is converted through ModelGeneral.getType before it is stored
			// as the profession.
			arg.setProfession(ModelGeneral.getType(info.getSoldierType().shortValue()));
			arg.setBreakout(info.getBreakout());
			Intent i = getIntent();
			i.putExtra("start_arguments", arg);
			setResult(RESULT_OK, i);
			finish();
		}
		
	}

}
