/*
 * Shows an attack-target picker for the current fight. On creation it asks the server for the
 * fight's generals and splits the reply by fight flag: own generals become a left-hand list of
 * distinct soldier-type names, and enemy generals go onto a 15-cell grid by position ID. The
 * player picks a soldier type and an attackable enemy cell, and the attack button sends both with
 * the fight and liege IDs. The dialog finishes when the attack reply arrives.
 * mCurrentMyGeneralType and curEnemyGenerals hold the shared selection, and curEnemyGenerals falls
 * back to -1 on every reload and type change.
 */
package net.garvalix.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.FightSelectGeneralInfo;
import com.garvalix.common.fight.vo.FightAttackTargetMessageReq;
import com.garvalix.common.fight.vo.FightAttackTargetMessageResp;
import com.garvalix.common.fight.vo.FightSelectAttackMessageReq;
import com.garvalix.common.fight.vo.FightSelectAttackMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.RadioItemView;

/**
 * Grid-cell clicks arrive through RadioItemView.OnClickListener and soldier-type list clicks
 * through OnItemClickListener.
 */
public class FightTargetDialog extends MenuActivityBase implements
		RadioItemView.OnClickListener, AdapterView.OnItemClickListener {
	/** gengaral cell list */
	 ButtonListView mButtons;

	/** refresh and attack buttons **/
	DelayButton btnFresh, btnSureTarget;
	/** fight ID */
	int mFightId;
	/** liegeId */
	int mLiegeId;
	/** Enemy WJ info list */
	List<FightSelectGeneralInfo> enemyGenerals;
	/** my WJ info list */
	List<FightSelectGeneralInfo> myGenerals;
	/** soldier type of current general */
	int mCurrentMyGeneralType = -1;
	/** CUrrent enemy general ID */
	int curEnemyGenerals = -1;
	/** enemy grid id */
	static int[] mGridIds = new int[] { R.id.general01, R.id.general02,
			R.id.general03, R.id.general04, R.id.general05, R.id.general06,
			R.id.general07, R.id.general08, R.id.general09, R.id.general10,
			R.id.general11, R.id.general12, R.id.general13, R.id.general14,
			R.id.general15,

	};
	/** soldier type name*/
	static String[] mSoilderTypeName ={"民兵","轻步兵","重步兵","近卫兵","轻骑兵","重骑兵","铁骑兵","骁骑兵","弓兵","弩兵","重弩兵","弩骑兵","弩车","重弩车","冲城车","投石车"};
	
	
	/** Enemy targets */
	List<RadioItemView> mTargetGeneralViews;
	/** Fight flag */
	int mFightFlag;
	/** Current soldier types of left buttons **/
	private List<String> mGeneralsType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both response classes handled in onRemoteMessageReceive are registered here.
		observeMessageType(FightSelectAttackMessageResp.class);
		observeMessageType(FightAttackTargetMessageResp.class);
		// These IDs are read once and reused by both requests; mFightFlag also decides which
		// generals in a reply count as ours.
		this.mFightId = FakeGameArea.getInstance().getFightId();
		this.mLiegeId = RtUserData.getLiegeId();
		this.mFightFlag = FakeGameArea.getInstance().getFightFlag();
		loadTargets();

	}

	/**
	 * Load all the targets
	 */
	private void loadTargets() {
		FightSelectAttackMessageReq req = new FightSelectAttackMessageReq();
		req.setFightId(mFightId);
		req.setLiegeId(mLiegeId);
		// The fight flag is narrowed to short for the request.
		req.setFightFlag((short) mFightFlag);
		sendAndWait(req);

	}

	@Override
	public void onTick() {
		
	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Replies that fail responseOK are ignored, so a rejected attack leaves the dialog open
		// with its selection unchanged.
		if (responseOK(msg)) {
			// target information loaded
			if (msg instanceof FightSelectAttackMessageResp) {
				FightSelectAttackMessageResp resp = (FightSelectAttackMessageResp) msg;
				// Fresh lists on every reply make a refresh replace the previous generals instead
				// of appending to them.
				myGenerals = new ArrayList<FightSelectGeneralInfo>();
				enemyGenerals = new ArrayList<FightSelectGeneralInfo>();
				
				for (FightSelectGeneralInfo info : resp.getGeneralInfoList()) {
					// A general whose flag equals ours is our own; every other flag counts as
					// enemy.
					if (info.getFightFlag() == mFightFlag) {
						myGenerals.add(info);
					} else {
						enemyGenerals.add(info);
					}
				}
				// The default attacking type is taken from the first of our own generals. An empty
				// list keeps the previous type.
				if(myGenerals.size() > 0){
					mCurrentMyGeneralType = myGenerals.get(0).getSoldierId();
				}
				resp.getStrategyDetailInfoList();
				loadLeft();
				// Clearing the target after a reload keeps an attack from reusing a general ID
				// from the previous load.
				curEnemyGenerals = -1;
				loadContent();

			} else if (msg instanceof FightAttackTargetMessageResp) {
				finish();
			}

		}
	}

	private void loadContent() {
		// All cells are hidden first so that positions with no enemy in this reply stay hidden;
		// isAttackable reads this hidden state.
		for(int i=0;i<mTargetGeneralViews.size();i++){
			mTargetGeneralViews.get(i).setVisibility(View.INVISIBLE);
		}
		for (FightSelectGeneralInfo info : enemyGenerals) {
			
			Log.e("SL", "GeneralID"+ info.getGeneralId());
			// Position IDs are 1-based and must be 1 to 15; for example, position 7 uses index 6,
			// the general07 cell.
			RadioItemView ri = mTargetGeneralViews.get(info.getPositionId() - 1);
			ri.setVisibility(View.VISIBLE);
			// The cell text uses an HTML line break between the general's name and the soldier
			// name with its remaining count.
			ri.setText(info.getGeneralName()+"<br>"+ModelSoldier.getSoldierName(info.getSoldierId()) +":"+info.getRestNum());
		}
	}

	/**
	 * Load left available soldiers
	 */
	private void loadLeft() {
		mGeneralsType = new ArrayList<String>();
		for (int i = 0; i < myGenerals.size(); i++) {
			FightSelectGeneralInfo info = myGenerals.get(i);
			Log.e("SL", "兵种ID"+ info.getSoldierId());
			// Soldier IDs are 1-based indexes into mSoilderTypeName and must be 1 to 16; for
			// example, ID 9 reads index 8, the ninth name.
			mGeneralsType.add(mSoilderTypeName[info.getSoldierId() - 1]);
		}
		// onItemClick reads the clicked position from this list, so the button order built below
		// must match it.
		mGeneralsType = removeDuplicateWithOrder(mGeneralsType);
		String[] gs = new String[mGeneralsType.size()];
		for (int i = 0; i < mGeneralsType.size(); i++) {
			String info = mGeneralsType.get(i);
			gs[i] = info;
			Log.e("加载将领类型:", gs[i]);
		}

		mButtons.addBtns(getMyGameContext(), gs, null);
		mButtons.setOnItemClickListener(this);

		mButtons.requestLayout();
	}

	@Override
	protected void addContentView() {
		setContentView(R.layout.menu_common_frame);

		getTitleView().setText("攻击目标");
		// The type list replaces whatever the left panel held before.
		mButtons = new ButtonListView(getMyGameContext());
		getLeftPannelWrapper().removeAllViews();
		getLeftPannelWrapper().addView(mButtons, AbstractActivity.MATCH_MATCH);
		
		View v = View.inflate(getMyGameContext(), R.layout.activity_target_grid, null);
		getContentPannel().addView(v, AbstractActivity.MATCH_MATCH);
		mTargetGeneralViews = new ArrayList<RadioItemView>();
		// Index i of mTargetGeneralViews matches enemy position ID i + 1, the same mapping
		// loadContent and the grid click use.
		for (int i = 0; i < mGridIds.length; i++) {
			RadioItemView rv = (RadioItemView) v.findViewById(mGridIds[i]);
			rv.setItemClickListener(this);
			mTargetGeneralViews.add(rv);
		}
		setButtonPannal();
	}

	private void setButtonPannal() {
		getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
		
		// The attack button lives in the hidden left wrapper, which is made visible just before
		// this.
		btnSureTarget = (DelayButton) this.getBtnHiddenLeftWrapper1().findViewById(R.id.btnLeft1); 
		btnSureTarget.setText("攻击");
		btnSureTarget.setOnClickListener(this);
		
		btnFresh = this.getBtnLeft();
		// setOnClick
		btnFresh.setOnClickListener(this);
		//set text
		btnFresh.setText("刷新");
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by their label, so these strings must match the ones set in
		// setButtonPannal.
		TextView btn = (TextView)v;
		String btnText = (String) btn.getText();
		if (btnText.equals("刷新")) {
			loadTargets();
		} else if ( btnText.equals("攻击")) {
			int attactedId = curEnemyGenerals;
			// -1 means no target was picked since the last reload or type change; a general ID of
			// 0 is refused as well.
			if(attactedId <= 0){
				Toast.makeText(this, "请选择攻击目标", Toast.LENGTH_SHORT).show();
			} else{
				FightAttackTargetMessageReq req = new FightAttackTargetMessageReq();
				req.setLiegeId(mLiegeId);
				req.setFightId(mFightId);
				// The soldier type ID is narrowed to short. It stays -1 if the reply had no own
				// generals and no type was clicked.
				req.setFromSoldierId((short)mCurrentMyGeneralType);
				req.setAttackGeneralId(attactedId);
				Log.e("SL", "战争ID"+mFightId + "武将类型"+mCurrentMyGeneralType+"受击目标"+attactedId);
				// The reply goes to onRemoteMessageReceive, which finishes the dialog.
				sendAndWait(req);
			}
		}
		

	}

	
	/**
	 * Set target
	 */
	private void setTarget(int position) {
		for (RadioItemView view : mTargetGeneralViews) {
			view.setChecked(false);
		}
		RadioItemView targetView = (RadioItemView) findViewById(mGridIds[position +1]);
		targetView.setChecked(true);
	}

	/**
	 * id is the view ID of the clicked grid cell, one of mGridIds.
	 */
	@Override
	public void onClick(int id, View v) {
		// A refused click clears every check mark but leaves curEnemyGenerals as it was.
		if (!isAttackable(id)) {
			Toast.makeText(this, "无法直接攻击该武将", Toast.LENGTH_SHORT).show();
			for (RadioItemView item : mTargetGeneralViews) {
				item.setChecked(false);
			}
			return;
		}
		for (RadioItemView item : mTargetGeneralViews) {
			item.setChecked(false);
		}
		RadioItemView targetView = (RadioItemView) findViewById(id);
		targetView.setChecked(true);

		// The view ID is mapped back to its grid index and then to the enemy at position i + 1;
		// for example, general03 gives i = 2 and position 3. If no enemy sits there, the previous
		// target ID is kept.
		for (int i = 0; i < mGridIds.length; i++) {
			if (id == mGridIds[i]) {
				for (FightSelectGeneralInfo info : enemyGenerals) {

					if (info.getPositionId() == i + 1) {
						Log.e("SL", "click to geit GeneralID"+ info.getGeneralId()+"name:" + info.getGeneralName());
						curEnemyGenerals = info.getGeneralId();
						break;
					}
				}
				break;
			}
		}
		
	}
	
	

	/**
	 * Is an enemy WJ attackable
	 * 
	 * @param id
	 *            id of the grid
	 * */
	private boolean isAttackable(int id) {
		// The grid has rows of five. Row 0 (cells 0-4) can always be attacked. Row 1 (cells 5-9)
		// can be attacked only when the cell five before it is empty (hidden). Cells 10-14 can be
		// attacked when either the cell five before or the cell ten before is empty. Example: cell
		// 12 checks cells 7 and 2.
		for (int i = 0; i < mGridIds.length; i++) {
			// An id outside mGridIds matches nothing and falls through to return false.
			if (id == mGridIds[i]) {
				// generals in 0 to 4
				if (i <= 4) {
					return true;
				} else if (i >= 5 && i < 10) {
					RadioItemView rv = (RadioItemView) findViewById(mGridIds[i - 5]);
					if (rv != null && rv.getVisibility() == View.INVISIBLE) {
						return true;
					}
				} else {
					// 10-14
					RadioItemView rv = (RadioItemView) findViewById(mGridIds[i - 5]);
					RadioItemView rv1 = (RadioItemView) findViewById(mGridIds[i - 10]);
					if ((rv != null && rv.getVisibility() == View.INVISIBLE)
							|| (rv1 != null && rv1.getVisibility() == View.INVISIBLE)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	
	/**
	 * position indexes mGeneralsType in the order built by loadLeft.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String info = mGeneralsType.get(position);
		// The name is looked up back to its 1-based soldier ID; for example, the third name gives
		// 3. A name not in the table leaves the type unchanged.
		for(int j=0;j<mSoilderTypeName.length;j++){
			if(info.equals(mSoilderTypeName[j])){
				mCurrentMyGeneralType = j+1;
				Log.e("SL", "getCurrSoidierID"+ mCurrentMyGeneralType + mSoilderTypeName[j] );
				break;
			}
				
		}
		//清除已选目标
		for (RadioItemView item : mTargetGeneralViews) {
			item.setChecked(false);
		}
		// Changing the soldier type drops the chosen target, so an attack needs a fresh pick.
		curEnemyGenerals = -1;
	}
	
}
