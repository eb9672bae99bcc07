/*
 * Activity screen showing the current liege's details in one shared list that switches among three
 * tabs: basic info, dynamic queue and army counts, and status entries. Each tab button sends a
 * request keyed by RtUserData.getLiegeId() through sendAndWait. onRemoteMessageReceive turns the
 * matching response into a MixAdapter of label/value rows, or for the status tab relies on the
 * LiegeStatusMessageAdapter singleton. The status field records the active tab and decides what
 * the left button does and how a basic-info response is handled. Row clicks open dialog activities
 * chosen by a row's event code, or a prop-use dialog for status entries.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.po.LiegeStatusInfo;
import com.garvalix.common.country.vo.CityImposeTogetherMessageReq;
import com.garvalix.common.country.vo.CityImposeTogetherMessageResp;
import com.garvalix.common.country.vo.LiegeDynamicMessageReq;
import com.garvalix.common.country.vo.LiegeDynamicMessageResp;
import com.garvalix.common.country.vo.LiegeMessageReq;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.country.vo.LiegeStatusMessageReq;
import com.garvalix.common.country.vo.LiegeStatusMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.vo.LiegeStatusCancelMessageReq;
import com.garvalix.common.vo.LiegeStatusCancelMessageResp;

import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.AdapterFactory;
import net.garvalix.adapter.LiegeStatusMessageAdapter;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.dangle.R;
import net.garvalix.operator.Operators;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.MenuProgressList;

/**
 * Registered as the list's item-click listener in addContentView and passed as the left button's
 * click listener, so both kinds of click land in this class.
 */
public class MenuActivityJunzhuxinxi extends MenuActivityBase implements AdapterView.OnItemClickListener {

    /**
     * Codes used two ways: as event codes attached to list rows, read by processItemEvent (rank,
     * soldier, resource), and as the confirmDialog request code read by onConfirm (stop_war).
     */
    public interface Action {
        int rank = 10;
        int soldier = 12;
        int resource = 13;
        int stop_war = 14;
        int status_props = 0x234;
    }

    /**
     * Active tab, set by the tab-button listener and read by onClick and onRemoteMessageReceive.
     */
    enum Status {
        INFO, DYNAMIC, STATUS
    }

    /**
     * Starts on INFO to match the basic-info request sent from onCreate.
     */
    Status status = Status.INFO;

    /**
     * Status id sent in the truce-cancel request; it stays 0 until a LiegeStatusMessageResp
     * arrives, which sets it to 1.
     */
    private int mXiuZhanID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observes the five response types that onRemoteMessageReceive handles, ahead of the first
        // request.
        observeMessageType(LiegeMessageResp.class);
        observeMessageType(LiegeDynamicMessageResp.class);
        observeMessageType(LiegeStatusMessageResp.class);
        observeMessageType(LiegeStatusCancelMessageResp.class);
        observeMessageType(CityImposeTogetherMessageResp.class);
        // Initial load for the INFO tab; its response builds mInfoAdapter.
        reloadLiegeInfo();
        // Hands this activity to the status adapter singleton, which backs the list on the STATUS
        // tab.
        LiegeStatusMessageAdapter.getInstance().setContext(this);
    }

    /**
     * Rebuilt on each response; the tab listener shows the cached adapter until the new reply
     * replaces it, so on a first visit to the dynamic tab mDynamicAdapter is still null and the
     * list stays empty until the reply arrives.
     */
    MixAdapter mInfoAdapter;

    MixAdapter mDynamicAdapter;
    /**
     * The one list view that every tab fills.
     */
    ListView list;

    /**
     * Reply is handled in onRemoteMessageReceive under LiegeMessageResp.
     */
    private void reloadLiegeInfo() {
        LiegeMessageReq req = new LiegeMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        sendAndWait(req);
    }

    /**
     * Reply is handled in onRemoteMessageReceive under LiegeDynamicMessageResp.
     */
    private void reloadLiegeDynamicInfo() {
        LiegeDynamicMessageReq req = new LiegeDynamicMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        sendAndWait(req);
    }

    @Override
    protected void addContentView() {
        // The layout supplies R.id.list, looked up here, and R.id.button_list, looked up in
        // setContentPannel.
        setContentView(new MenuProgressList(this));
        list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // A zero cache color hint is transparent, so the list background is not painted over while
        // scrolling.
        list.setCacheColorHint(0);
        setTitleView();
        getBtnLeft().setText("一键征收");
        // Left-button clicks reach onClick, which acts according to the active tab.
        getBtnLeft().setOnClickListener(this);
        // Puts a static list in place until the first LiegeMessageResp swaps in mInfoAdapter.
        setupLeftPannel();
        setContentPannel();
    }

    private void hideLeftBtn() {
        getBtnLeft().setVisibility(View.INVISIBLE);
    }

    /**
     * On INFO the left button sends a collect-all request whose reply is shown as an alert; on
     * STATUS it asks for confirmation, continued in onConfirm; on DYNAMIC nothing is sent.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                if (status == Status.INFO) {
                    CityImposeTogetherMessageReq req = new CityImposeTogetherMessageReq();
                    req.setLiegeId(RtUserData.getLiegeId());
                    sendAndWait(req);
                }
                else if (status == Status.STATUS) {
                    confirmDialog("您是否确定取消休战?取消后可以攻城且不受到免战保护。", Action.stop_war);
                }
                break;
        }
    }

    /**
     * Callback for the request code given to confirmDialog; only stop_war is handled.
     */
    protected void onConfirm(int request) {
        switch (request) {
        case Action.stop_war:
            LiegeStatusCancelMessageReq req = new LiegeStatusCancelMessageReq();
            // The id narrows to short; with the values this class assigns, 0 or 1, nothing is
            // lost.
            req.setStatusId((short) mXiuZhanID);
            req.setLiegeId(RtUserData.getLiegeId());
            sendAndWait(req);
            break;
        }
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        // Only successful responses are acted on; any other reply is ignored here.
        if (responseOK(msg)) {
            if (msg instanceof LiegeMessageResp) {
                LiegeMessageResp resp = (LiegeMessageResp) msg;
                // Basic info builds rows only on the INFO tab; on STATUS it triggers a fresh
                // status request instead, and on DYNAMIC it is dropped.
                if (status == Status.INFO) {
                    // Only the rank and resource-place rows get an event code for onItemClick to
                    // act on. Counts read as value/limit, e.g. a population of 120 with a limit of
                    // 500 shows as 120/500.
                    MixAdapter.ItemEventPair items[] = new MixAdapter.ItemEventPair[] {
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("排名", resp.getTopSort()),
                                    Action.rank),
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("铜钱",
                                    "" + resp.getCoinNum())),
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("粮食",
                                    "" + resp.getFoodNum())),
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("人口", resp.getPopulationNum()
                                    + "/" + resp.getPopulationLimit())),
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("产钱", resp.getCoinOutput()
                                    + "/小时")),
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("产粮", resp.getFoodOutput()
                                    + "/小时")),
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("资源点", resp
                                    .getResourcePlaceNum()
                                    + "/" + resp.getResourcePlaceLimit()), Action.resource),
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("封地", resp.getManorNum() + "/"
                                    + resp.getManorNumLimit())),
                            new MixAdapter.ItemEventPair(setAttributeTextColorToString("城池", "" + resp.getCityNum())) };
                    getLiegeNameView().setText(
                            setAttributeTextColor("君主姓名", resp.getLiegeName() + "(" + resp.getLiegeRank() + "级)"));
                    getLiegeNameIcon().setImageResource(
                            getIconDrawableByCode(resp.getLiegeFaceId().shortValue()));
                    // Repute as a percentage of the repute needed, e.g. 30 of 120 gives
                    // (int)(3000f / 120) = 25; the float factor keeps integer division from
                    // truncating to 0 first.
                    getLiegeProgress().setProgress(
                            (int) (100f * resp.getRepute().intValue() / resp.getNeedRepute().intValue()));
                    // Replaced on every INFO response so the list shows the latest values.
                    mInfoAdapter = new MixAdapter(this, items);
                    list.setAdapter(mInfoAdapter);
                }
                else if (status == Status.STATUS) {
                    reloadLiegeStatusInfo();
                }
            }
            else if (msg instanceof LiegeDynamicMessageResp) {
                LiegeDynamicMessageResp resp = (LiegeDynamicMessageResp) msg;
                // Built whatever tab is active; only the soldier row carries an event code.
                MixAdapter.ItemEventPair items[] = new MixAdapter.ItemEventPair[] {
                        new MixAdapter.ItemEventPair(setAttributeTextColorToString("建筑队列", resp
                                .getBuildingQueueNum()
                                + "/" + resp.getBuildingQueueLimt())),
                        new MixAdapter.ItemEventPair(setAttributeTextColorToString("征兵队列", resp
                                .getSoldierQueueNum()
                                + "/" + resp.getSoldierQueueLimit())),
                        new MixAdapter.ItemEventPair(setAttributeTextColorToString("研究队列", resp
                                .getScienceQueueNum()
                                + "/" + resp.getScienceQueueLimit())),
                        new MixAdapter.ItemEventPair(setAttributeTextColorToString("将领", resp.getGeneralNum() + "/"
                                + resp.getGeneralLimit())),
                        new MixAdapter.ItemEventPair(setAttributeTextColorToString("俘虏", resp.getCaptiveNum() + "/"
                                + resp.getCaptiveLimit())),
                        new MixAdapter.ItemEventPair(setAttributeTextColorToString("兵力", "" + resp.getSoldierNum()),
                                Action.soldier),
                        new MixAdapter.ItemEventPair(setAttributeTextColorToString("伤兵", "" + resp.getInjuredNum())), };
                mDynamicAdapter = new MixAdapter(this, items);
                list.setAdapter(mDynamicAdapter);
            }
            else if (msg instanceof LiegeStatusMessageResp) {
                // The response fields are not read; its arrival only sets the id used by the next
                // cancel request.
                mXiuZhanID = 1;
            }
            else if (msg instanceof LiegeStatusCancelMessageResp) {
                Toast.makeText(this, "取消休战成功！", Toast.LENGTH_SHORT).show();
                // Requests the status entries again once the cancel succeeds.
                reloadLiegeStatusInfo();
            }
            else if (msg instanceof CityImposeTogetherMessageResp) {
                CityImposeTogetherMessageResp resp = (CityImposeTogetherMessageResp) msg;
                // Totals collected across all cities, e.g. 500 coins and 300 food, are shown in
                // one alert.
                String text = "您的所有城池征收了" + resp.getImposeCoin() + "铜钱，" + resp.getImposeFood()
                        + "粮食。";
                alertMessage(text);
            }
        }
    }

    private void setTitleView() {
        getTitleView().setText(R.string.junzhuxinxi);
    }

    /**
     * One button per entry of R.array.junzhu_array; the shared listener tells them apart by their
     * text.
     */
    private void setContentPannel() {
        ButtonListView btnList = (ButtonListView) findViewById(R.id.button_list);
        String btnNames[] = getResources().getStringArray(R.array.junzhu_array);
        btnList.addBtns(this, btnNames, listener);
    }

    /**
     * Tab switching: the clicked button's text is matched against string resources with resEqStr,
     * then the branch sets the active tab, requests fresh data and shows or hides the left button
     * as that tab needs.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            String btn = ((TextView) v).getText().toString();
            // Same list as the list field, looked up again.
            ListView list = (ListView) findViewById(R.id.list);
            ListAdapter adapter = null;
            if (resEqStr(R.string.xinxi, btn)) {
                adapter = mInfoAdapter;
                status = Status.INFO;
                reloadLiegeInfo();
                getBtnLeft().setVisibility(View.VISIBLE);
                getBtnLeft().setText("一键征收");
            }
            else if (resEqStr(R.string.dongtai, btn)) {
                adapter = mDynamicAdapter;
                status = Status.DYNAMIC;
                reloadLiegeDynamicInfo();
                getBtnLeft().setVisibility(View.INVISIBLE);
            }
            else if (resEqStr(R.string.zhuangtai, btn)) {
                getBtnLeft().setVisibility(View.VISIBLE);
                getBtnLeft().setText("取消休战");
                status = Status.STATUS;
                reloadLiegeStatusInfo();
                // The status tab shows the shared singleton adapter instead of a cached one.
                adapter = LiegeStatusMessageAdapter.getInstance();
            }
            else if (resEqStr(R.string.jiuyou, btn)) {
                // These last three buttons leave status unchanged and hand off to Operators, so
                // adapter stays null.
                getBtnLeft().setVisibility(View.INVISIBLE);
                Operators.getInstance().enterUserCenter(MenuActivityJunzhuxinxi.this, null);
            }
            else if (resEqStr(R.string.luntan, btn)) {
                getBtnLeft().setVisibility(View.INVISIBLE);
                Operators.getInstance().enterForum(MenuActivityJunzhuxinxi.this, null);
            }
            else if (resEqStr(R.string.feedback, btn)) {
                getBtnLeft().setVisibility(View.INVISIBLE);
                Operators.getInstance().feedback(MenuActivityJunzhuxinxi.this, null);
            }
            // Runs for every button, so the three hand-off buttons, and any text matching no
            // resource, leave the list with a null adapter and no rows.
            list.setAdapter(adapter);
        }
    };

    /**
     * The reply sets mXiuZhanID.
     */
    private void reloadLiegeStatusInfo() {
        LiegeStatusMessageReq req = new LiegeStatusMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        sendAndWait(req);
    }

    /**
     * Opens the dialog tied to a row's event code; codes without a case, such as stop_war, do
     * nothing here.
     */
    void processItemEvent(int action) {
        switch (action) {
        case Action.resource: {
            Intent intent = new Intent(this, DialogActivityLiegeResource.class);
            startActivity(intent);
            break;
        }
        case Action.rank: {
            Intent intent = new Intent(this, DialogActivityLiegeRankList.class);
            startActivity(intent);
            break;
        }
        case Action.soldier: {
            Intent intent = new Intent(this, DialogActivityJunzhuBingli.class);
            startActivity(intent);
            break;
        }
        }
    }

    /**
     * Each of these getters looks its view up in the info panel on every call rather than caching
     * it.
     */
    private TextView getLiegeNameView() {
        return (TextView) getInfoPannel().findViewById(R.id.junzhu_name);
    }

    private ImageView getLiegeNameIcon() {
        return (ImageView) getInfoPannel().findViewById(R.id.icon);
    }

    private ProgressBar getLiegeProgress() {
        return (ProgressBar) getInfoPannel().findViewById(R.id.progress);
    }

    /**
     * Rows from R.array.junzhu_xinxi_list, shown before any response arrives.
     */
    private void setupLeftPannel() {
        ListView list = (ListView) findViewById(R.id.list);
        ListAdapter adapter = AdapterFactory.infoListAdapter(this,
                getResources().getStringArray(R.array.junzhu_xinxi_list));
        list.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are told apart by item type; items of any other type do nothing when clicked.
        Object obj = ((Adapter) parent.getAdapter()).getItem(position);
        if (obj instanceof MixAdapter.ItemEventPair) {
            MixAdapter.ItemEventPair pair = (MixAdapter.ItemEventPair) ((Adapter) parent.getAdapter()).getItem(position);
            // Event 0 marks a row with no action.
            if (pair.event != 0) {
                processItemEvent(pair.event);
            }
        }
        else if (obj instanceof LiegeStatusInfo) {
            LiegeStatusInfo info=(LiegeStatusInfo) obj;
            Log.i("tan", "obj:"+info.getStatusId()+"   PropTypeId: "+info.getPropTypeId());
            // Opens the prop-use dialog for this status entry, passing its prop type and status id
            // in the start_arguments extra.
            ArgumentUseableProp arg = new ArgumentUseableProp();
            arg.setType(info.getPropTypeId().shortValue());
            arg.setDesc("道具使用");
            arg.setObjectId(info.getStatusId());
            arg.setModuleType(13);
            Intent i= new Intent(this,DialogAcitivityPropUse.class);
            i.putExtra("start_arguments", arg);
            startActivity(i);
        }
    }

}
