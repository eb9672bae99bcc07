/*
 * Lists the liege's manors so the player can preview one and switch to it. onCreate builds the
 * list, binds it to the shared adapter and sends ManorListMessageReq. The response selects and
 * previews the row of the current manor. A row tap fills the info and content panels through
 * setupContent and stores the chosen ManorInfo. The enter button then writes that manor's id into
 * RtUserData, returns result 889 and finishes. A tutorial state machine steps from
 * "task.fengdi.icon" to "task.fengdi.btn" to "task.fengdi.ok", masking the row or the button at
 * each step.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.vo.ManorChangeMessageResp;
import com.garvalix.common.vo.ManorDetailMessageResp;
import com.garvalix.common.vo.ManorListMessageReq;
import com.garvalix.common.vo.ManorListMessageResp;

import java.util.List;

import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.ManorListMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.ManorListView;
import net.garvalix.view.MenuIconText;

/**
 * 封地列表界面
 * 
 */
public class MenuActivityFengdiLiebiao extends MenuActivityBase implements AdapterView.OnItemClickListener {
    public static boolean enable_ticker = true;
    ManorListView list;
    /**
     * The manor last shown by setupContent; while it is null, the enter button does nothing.
     */
    ManorInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.observeMessageType(ManorListMessageResp.class);
        this.observeMessageType(ManorChangeMessageResp.class); // 注册显示封地消息返回的观察者对象

        // Context is set before initViews binds this adapter to the list.
        ManorListMessageAdapter.getInstance().setContext(this); // 注册封地列表视图适配器的上下文对象

        initViews();
        updateList();
    }

    private void updateList() { // 发送请求封地列表消息
        ManorListMessageReq req = new ManorListMessageReq();
        // The list request needs only the liege id; its rows arrive through
        // onRemoteMessageReceive.
        req.setLiegeId(RtUserData.getLiegeId());
        sendAndWait(req);
    }

    private void initViews() {
        list = new ManorListView(this);
        // Whatever the left panel held is removed and replaced by the manor list.
        getLeftPannel().removeAllViews();
        getLeftPannel().addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        list.setAdapter(ManorListMessageAdapter.getInstance());
        ManorListMessageAdapter.getInstance().addReferenceListView(list);
        list.setOnItemClickListener(this);

        getTitleView().setText("封地切换");

        getBtnLeft().setText("进入封地");
        getBtnLeft().setOnClickListener(this);
    }

    @Override
    protected void addContentView() {
        setContentView(new MenuIconText(this));
    }

    @Override
    protected void onTick() {
        super.onTick();
        // During the "task.fengdi.icon" step each tick masks the first row; before the list has
        // laid out a child, getChildAt(0) is null, so only a log line is written.
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.icon")) {
            View subView = list.getChildAt(0);
            if (subView != null) {
                maskView(subView, 2, "切换封地");
            } else {
                Log.i("tan", "View为空值啊");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row during the icon step advances the tutorial to the button step.
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.icon")) {
            ModelSM.getTaskSM().setState("task.fengdi.btn");
        }
        setupContent(position);
    }

    @Override
    protected void updateTaskStatus() {
        // At the button step the enter button is masked; at any other step the mask is hidden.
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.btn")) {
            View view = getBtnLeft();
            if (view != null) {
                maskView(view, 0, "切换封地");
            } else {
                Log.i("tan", "View为空值啊");
            }
        } else {
            hideMask();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving at the button step reverts to the icon step, so the tutorial resumes at the row
        // tap next time.
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.btn")) {
            ModelSM.getTaskSM().setState("task.fengdi.icon");
        }
        super.onDestroy();
    }

    int currIndex = 0;

    void setupContent(int position) {
        // With no rows, it returns before getItem, and info keeps its previous value.
        if (ManorListMessageAdapter.getInstance().data.size() == 0) {
            return;
        }
        info = (ManorInfo) ManorListMessageAdapter.getInstance().getItem(position);
        getInfoText().setText(
                Html.fromHtml(setTitieText2StyleToString(info.getManorName() + "(" + info.getCoordinateX() + ","
                        + info.getCoordinateY() + ")")));

        getInfoPannel().findViewById(R.id.icon).setBackgroundResource(getIconDrawableByCode(info.getFaceId().shortValue()));

        String res = null;
        // Rank 0 shows as 无; rank 3, for example, becomes "3级".
        if (info.getAcademyRank().intValue() == 0) {
            res = "无";
        } else {
            res = new StringBuilder(info.getAcademyRank() + "级").toString();
        }
        // Five lines for hall, academy, camps, farms and houses; the academy's line break sits
        // inside its value string.
        getContentText().setText(
                Html.fromHtml(new StringBuilder(setAttributeTextColorToString("大厅", info.getRank() + "级")).append("<br>")
                        .append(setAttributeTextColorToString("书院", res + "<br>")).append(
                                setAttributeTextColorToString("兵营", Integer.toString(info.getSoldierCampNum().intValue()) + "个"))
                        .append("<br>").append(
                                setAttributeTextColorToString("农场", Integer.toString(info.getFarmNum().intValue()) + "个"))
                        .append("<br>").append(
                                setAttributeTextColorToString("房屋", Integer.toString(info.getHouseNum().intValue()) + "个"))
                        .toString()));

        // Each queue shows as used/limit, for example "2/3", followed by the general count.
        getContentText2().setText(
                Html
                        .fromHtml(new StringBuilder(setAttributeTextColorToString("建筑队列", info.getBiuldNum() + "/"
                                + info.getBiuldNumLimit() + "<br>")).append(
                                setAttributeTextColorToString("科技队列", info.getStudyNum() + "/"
                                        + info.getStudyNumLimit() + "<br>")).append(
                                setAttributeTextColorToString("招募队列", info.getSoldierQueue() + "/"
                                        + info.getSoldierQueueLimit() + "<br>")).append(
                                        setAttributeTextColorToString("将领数量", info.getTotalGeneralNum() + "")).toString()));
        currIndex = position;
    }

    @Override
    public void onClick(View v) {
        // Ignored until a manor has been previewed.
        if (info == null) {
            return;
        }
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.fengdi.btn")) {
            ModelSM.getTaskSM().setState("task.fengdi.ok");
        }
        // Switches the current manor to the previewed one before sending result 889 back to the
        // caller.
        RtUserData.setManorId(info.getManorId());
        setResult(889);
        finish();
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        if (responseOK(msg)) { // 判断是否是服务器端正常返回的消息
            if (msg instanceof ManorListMessageResp) { // 封地列表返回，显示当前封地
                ManorListMessageResp resp = (ManorListMessageResp) msg;
                List<ManorInfo> infoList = resp.getManorInfoList();
                // Finds the current manor by id, then previews and checks its row; if it is
                // absent, nothing is selected and info stays null.
                for (int i = 0; i < infoList.size(); i++) {
                    ManorInfo manorInfo = infoList.get(i);
                    if (manorInfo.getManorId().intValue() == RtUserData.getManorId()) {
                        setupContent(i);
                        list.setItemChecked(i, true);
                    }
                }
            } else if (msg instanceof ManorChangeMessageResp) {// 切换封地消息返回
            } else if (msg instanceof ManorDetailMessageResp) {// 封地详情消息返回
            }
        }
    }

    TextView getInfoText() {
        return (TextView) getInfoPannel().findViewById(R.id.desc);
    }

    TextView getContentText() {
        return (TextView) getContentPannel().findViewById(R.id.text);
    }

    TextView getContentText2() {
        return (TextView) getContentPannel().findViewById(R.id.text1);
    }
}
