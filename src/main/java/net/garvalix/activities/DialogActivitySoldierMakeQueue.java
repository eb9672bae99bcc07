/*
 * Shows one building's queue of soldier recruiting and upgrading, lets the player cancel an entry
 * or speed up the running one, and keeps the building's event in step with the server. onCreate
 * finds the building from the "building_id_from" extra, subscribes to five response types and
 * requests the queue. The queue response replaces makeList, rebuilds the adapter and copies the
 * first entry into the building's BuildingEvent, which onTick then renders as text, counts and
 * remaining time. A cancel passes through a confirm dialog whose result arrives in
 * onActivityResult and sends a cancel request for selectedQueueId. Cancel, speed-up and finish
 * responses each refresh building data and request the queue again.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.QueueMakeSoldierInfo;
import com.garvalix.common.po.SoldierMakeResultInfo;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.vo.QueueMakeSoldierMessageReq;
import com.garvalix.common.vo.QueueMakeSoldierMessageResp;
import com.garvalix.common.vo.SoldierMakeCancelMessageReq;
import com.garvalix.common.vo.SoldierMakeCancelMessageResp;
import com.garvalix.common.vo.SoldierMakeEndMessageResp;
import com.garvalix.common.vo.SoldierSpeedupMessageReq;
import com.garvalix.common.vo.SoldierSpeedupMessageResp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.SoldierMakeQueueAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.sg.world.ModelSingleBuilding;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.sg.world.po.BuildingEvent;
import net.garvalix.view.DelayButton;

/**
 * 造兵，造兵结果，队列显示
 */
public class DialogActivitySoldierMakeQueue extends DialogActivityBase implements AdapterView.OnItemClickListener{
	// 列表项目
	/**
	 * ListView控件
	 */
	ListView list;
	/**
	 * 造兵队列，升级队列
	 */
	List<QueueMakeSoldierInfo> makeList = new ArrayList<QueueMakeSoldierInfo>();
	/**
	 * Bound to makeList when it is created, so it has to be rebuilt whenever the queue response
	 * assigns a new list object.
	 */
	SoldierMakeQueueAdapter adapter;

	// 界面
	DelayButton btnCancelMake;
	// 界面
	DelayButton btnSpeedup;
	// 说明信息
	TextView info;
	/**
	 * 取消按钮
	 */
	DelayButton cancel;
	
	/**
	 * 图标
	 */
	View icon;
		
	/**
	 * 取消造兵动作区分
	 */
	public final static int ACTION_CONFIRM = 875;
	/**
	 * onActivityResult uses these as request codes: ACTION_CANCEL_MAKE sends cancel type 0 and
	 * ACTION_CANCEL_UPGRADE sends type 1.
	 */
	public final static int ACTION_CANCEL_MAKE = 876;
	public final static int ACTION_CANCEL_UPGRADE = 877;

	// 建筑UI类
	private ModelSingleBuilding currBuilding;
	/**
	 * Queue id that the next cancel request targets. It is set from the running event, a clicked
	 * row, or the first entry of each queue response, and it is narrowed to int when sent.
	 */
	private long selectedQueueId;
	public static boolean enable_ticker = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			int loc=getIntent().getIntExtra("building_id_from",-1);
			currBuilding=ModelBuildings.getByLoc(loc);
			setContentView(R.layout.confirm_dialog_list_frame);
			// 初始化列表
			initViews();
			// Subscribes to the response types that onRemoteMessageReceive branches on.
			observeMessageType(SoldierMakeCancelMessageResp.class);
			observeMessageType(QueueMakeSoldierMessageResp.class);
			observeMessageType(SoldierSpeedupMessageResp.class);
			observeMessageType(SoldierMakeEndMessageResp.class);
			observeMessageType(PropUseMessageResp.class);
			// currBuilding is dereferenced here, so the extra must resolve to an existing
			// building.
			log("建筑的剩余时间："+(currBuilding.getBuildingEvent().getRTLeftTimeMS()/1000.0));
			// The answer arrives later as QueueMakeSoldierMessageResp, which fills the list and
			// the event.
			updateMakeQueue();
	}

	@Override
	protected void addContentView() {
	}
	
	private void initViews() {
		((TextView) this.findViewById(R.id.title)).setText("查询队列");
		info = (TextView) this.findViewById(R.id.desc);
		icon=this.findViewById(R.id.icon);
		this.setupListAdapter();
		this.setupButtons();
	}
	
	private void setupButtons() {
		{
			btnSpeedup = (DelayButton) this.findViewById(R.id.btn1);
			btnCancelMake = (DelayButton) this.findViewById(R.id.btn2);
			cancel = (DelayButton) this.findViewById(R.id.cancel);
			
			// Both action buttons start hidden, and updateInfoView shows them only while the event
			// has time left and the queue is not empty.
			btnSpeedup.setVisibility(View.INVISIBLE);
			btnCancelMake.setVisibility(View.INVISIBLE);

			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setResult(RESULT_CANCELED);
					finish();
				}
			});

			btnCancelMake.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BuildingEvent be = currBuilding.getBuildingEvent();
					if (makeList.size() > 0) {
						// The cancel targets the running entry: its id comes from the building
						// event, and makeList.get(0) only decides whether the prompt speaks of
						// recruiting or upgrading.
						selectedQueueId = be.getQueueId();
						DialogActivitySoldierMakeQueue.this.confirmCancel(makeList.get(0));
					}
				}

			});

			btnSpeedup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BuildingEvent be = currBuilding.getBuildingEvent();
					if(makeList.size()>0){
						// Opens the prop-use dialog with the running queue id as its object. A
						// successful PropUseMessageResp then triggers the speed-up request in
						// onRemoteMessageReceive.
						ArgumentUseableProp arg = new ArgumentUseableProp();
					     arg.setType(7);
					     arg.setDesc("加速征兵");
					     arg.setObjectId(be.getQueueId());
					     arg.setModuleType(2);
					     
					     Intent i = new Intent(DialogActivitySoldierMakeQueue.this, DialogAcitivityPropUse.class);
							i.putExtra("start_arguments", arg);
							startActivity(i);
					}
				}
			});
		}

	}

	private void setupListAdapter() {
		list = (ListView) findViewById(R.id.confirm_list);

		adapter = new SoldierMakeQueueAdapter(this, makeList);

		list.setAdapter(adapter);

		list.setOnItemClickListener(this);

		adapter.notifyDataSetChanged();
	}

	private void updateInfoView() {
		String text = "";
		BuildingEvent be = currBuilding.getBuildingEvent();
		// Both checks are needed. When the remaining time reaches 0 on a tick, or before the queue
		// has loaded, the text switches to "no queue" and the buttons hide again.
		if (be.getRTLeftTimeMS() > 0 && makeList.size()>0) {
			btnSpeedup.setVisibility(View.VISIBLE);
			btnCancelMake.setVisibility(View.VISIBLE);
			
			long alreadyfinished=be.getFinishedNum();
			// The displayed count is the real-time finished number. The stored finished number is
			// only logged.
			long justFinished=be.getRTFinishedNum();
			log("招募已完成", alreadyfinished+" -- "+justFinished);
			// Queue type 0 is recruiting and any other value is upgrading, matching the type
			// values used for cancelling.
			if (be.getQueueType() == 0) {
				btnCancelMake.setText("取消招募");
				text += setTitieText2StyleToString("正在招募<br>")
				+ setAttributeTextColorToString("招募兵种", (getCurrSoldierName(be)))
				+setAttributeTextColorToString("&nbsp;&nbsp;招募数量", justFinished+ "/"+ be.getTotalNum()+"<br>")
				+ setAttributeTextColorToString("剩余时间", secToString((int)(be.getRTLeftTimeMS() / 1000)));
				
			} else {
				btnCancelMake.setText("取消升级");
				text += setTitieText2StyleToString("正在升级<br>")
				+ setAttributeTextColorToString("升级兵种", (getCurrSoldierName(be)))
				+ setAttributeTextColorToString("&nbsp;&nbsp;升级数量",  justFinished+ "/"+ be.getTotalNum()+"<br>")
				+ setAttributeTextColorToString("剩余时间", secToString((int)(be.getRTLeftTimeMS() / 1000)));
				
			}
			// The icon follows the target soldier type of the running event.
			int drawCode=ModelSoldier.getSoldierFaceIdByType(be.getToSoldierType());
			icon.setBackgroundResource(getIconDrawableByCode(drawCode));
		}
		else{
			text="无招募队列";
			btnSpeedup.setVisibility(View.INVISIBLE);
			btnCancelMake.setVisibility(View.INVISIBLE);
		}
		
		info.setText(Html.fromHtml(text));
	}

	// 当前兵种名称
	private String getCurrSoldierName(BuildingEvent be) {
		return ModelSoldier.getSoldierName(be.getToSoldierType());
	}

	@Override
	protected void onTick() {
		// Each tick redraws the text from the event, so the count and remaining time advance
		// without a server round trip.
		updateInfoView();
	}

	private void updateMakeQueue() {
		QueueMakeSoldierMessageReq req = new QueueMakeSoldierMessageReq();
		req.setBuildingInfoId(currBuilding.getBuildingInfoId());
		sendAndWait(req);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id becomes the queue id to cancel. The entry type is read from makeList at
		// position + 1, the entry after the clicked row position.
		selectedQueueId = id;
		QueueMakeSoldierInfo be =  makeList.get(position + 1);
		this.confirmCancel(be);
	}

	private void confirmCancel(QueueMakeSoldierInfo be) {
		// 询问
		if (be.getQueueType().shortValue() == 0) {
			// 取消招募
			confirmCancelMake(be);
		} else if (be.getQueueType().shortValue() == 1) {
			// 取消升级
			confirmCancelUpgrade(be);
		}
	}

	private void confirmCancelMake(QueueMakeSoldierInfo be) {
		// The entry only chooses which prompt is shown. The request itself is built later from
		// selectedQueueId and the request code.
		this.confirmDialog("取消造兵，将返回招募消耗资源的75%", ACTION_CANCEL_MAKE);
	}

	private void confirmCancelUpgrade(QueueMakeSoldierInfo be) {
		this.confirmDialog("取消升级，将返回升级消耗资源的75%", ACTION_CANCEL_UPGRADE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 取消士兵造兵和升级
		if (resultCode != RESULT_CANCELED && (requestCode == ACTION_CANCEL_MAKE || requestCode == ACTION_CANCEL_UPGRADE)) {
			SoldierMakeCancelMessageReq req = new SoldierMakeCancelMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setManorId(RtUserData.getManorId());
			req.setQueueSoldierMakeId((int)this.selectedQueueId);
			req.setType((short) (requestCode == ACTION_CANCEL_MAKE ? 0 : 1));
			sendAndWait(req);
		}
	}
	
	

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if(this.responseOK(msg)) {
			if (msg instanceof SoldierMakeCancelMessageResp) {
				QueueMakeSoldierInfo be = null;
				int i = 0;
				for (i = 0; i < makeList.size(); i++) {
					// Matches by queue id against selectedQueueId and removes only the first
					// match.
					if (makeList.get(i).getQueueId().intValue() == selectedQueueId) {
						be = makeList.get(i);
						makeList.remove(i);
						break;
					}
				}
				
				// i stays 0 when the first entry matched and also when the list was empty, so the
				// building status resets in those two cases. A later match, or no match, leaves
				// the status unchanged.
				if (i == 0) {
					currBuilding.setStatus(0);
				}
				// Without a matching entry there is no toast, no building reload and no new queue
				// request.
				if (be != null) {
					// 处理队列结构
					if (be.getQueueType().shortValue() == 0) {
						Toast.makeText(
								DialogActivitySoldierMakeQueue.this,
								"取消招募"
										+ ModelSoldier.getSoldierName(be.getSoldierId().intValue())
										+ "(" + be.getMakeSoldierNum() + ")",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(
								DialogActivitySoldierMakeQueue.this,
								"取消升级"
										+ ModelSoldier.getSoldierName(be.getSoldierId().intValue())
										+ "(" + be.getMakeSoldierNum() + ")",
								Toast.LENGTH_LONG).show();
					}
					// The list was changed in place, so the existing adapter only needs a refresh.
					adapter.notifyDataSetChanged();
					
					SoldierMakeCancelMessageResp req = (SoldierMakeCancelMessageResp)msg;
					List<SoldierMakeResultInfo> infoList = req.getSoldierMakeResultInfoList();
					for (SoldierMakeResultInfo info : infoList) {
						// Every building listed in the response reloads its recruiting result, not
						// just the current one.
						ModelSingleBuilding building = ModelBuildings.getById(info.getBuildingInfoId());
						building.loadSoldierMakeResultInfo(info);
					}
					
					// 更新队列
					updateMakeQueue();
					// The camp display is refreshed while the queue request is still pending.
					FakeGameArea.getInstance().updateCampStatus();
				}	
			} else if (msg instanceof QueueMakeSoldierMessageResp) {
				// A new list object replaces the old one, so setupListAdapter must bind a new
				// adapter to it.
				makeList = ((QueueMakeSoldierMessageResp) msg).getQueueMakeSoldierInfoList();

				setupListAdapter();

				// 更新校准时间
				BuildingEvent be = currBuilding.getBuildingEvent();
				if (makeList.size() > 0) {

					// list的第一项就是正在进行中的item
					QueueMakeSoldierInfo info = makeList.get(0);
					
					log("已招募", "---"+info.getFinishNum()+"---");
					
					// The running entry is copied into the building event. The start time is set
					// to now, so the real-time remaining time counts down from the server's
					// leftTimes. Both the from and to soldier types take the same soldier id.
					be.setFinishedNum(info.getFinishNum());
					be.setFromSoldierType(info.getSoldierId());
					be.setQueueType(info.getQueueType().shortValue());
					be.setToSoldierType(info.getSoldierId());
					be.setTotalNum(info.getMakeSoldierNum());
					be.setStartTime(new Date());
					be.setLeftTime(info.getLeftTimes());
					be.setTotalTime(info.getTotalTimes().intValue());
					be.setMakeRate(info.getSingleNeedTime().intValue());
					
					// The running entry becomes the default cancel target.
					this.selectedQueueId = info.getQueueId().intValue();
					this.updateInfoView();
					log("单兵招募时间："+info.getSingleNeedTime()+" 总时间："+be.getTotalTime());
				}
				else{
					//没有招兵队列，返回到上一界面
					alertMessage("兵营当前无招兵队列！", new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							DialogActivitySoldierMakeQueue.this.finish();
						}
					});
				}
			}
			else if(msg instanceof PropUseMessageResp){
				// The speed-up request carries only the liege and manor ids, and it is sent only
				// while the queue is not empty.
				SoldierSpeedupMessageReq req = new SoldierSpeedupMessageReq();
				if (makeList.size() > 0) {
					req.setLiegeId(RtUserData.getLiegeId());
					req.setManorId(RtUserData.getManorId());
					sendAndWait(req);
				}
			}
			else if (msg instanceof SoldierSpeedupMessageResp) {
				// A speed-up resets the building status, reloads every listed building, refreshes
				// the camp display and then requests the queue again.
				currBuilding.setStatus(0);
				List<SoldierMakeResultInfo> list = ((SoldierSpeedupMessageResp)msg).getSoldierMakeResultInfoList();
				for (SoldierMakeResultInfo info : list) {
					ModelSingleBuilding sb = ModelBuildings.getById(info.getBuildingInfoId());
					sb.loadSoldierMakeResultInfo(info);
				}
				FakeGameArea.getInstance().updateCampStatus();
				updateMakeQueue();
			}
			else if (msg instanceof SoldierMakeEndMessageResp) {
				// When making ends, the queue is requested again so the next entry becomes the
				// running one.
				updateMakeQueue();
			}
		}

	}

}
