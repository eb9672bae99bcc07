/*
 * A general-management screen with two tabs: an attribute tab and a troops/experience tab for the
 * general currently selected in the manor's list. Server replies arrive in onRemoteMessageReceive,
 * which rebuilds the list selection, the two attribute lists (buildList) and the labels of the two
 * left buttons. Button clicks are dispatched in onClick by the button's current text, so the
 * labels set here double as commands. Confirm dialogs and child dialogs are matched to their
 * follow-ups by integer request codes, handled in onConfirm and onActivityResult. Most of these
 * follow-ups end by sending GeneralMessageReq to reload the list. onTick also drives tutorial
 * steps, masking views and changing the task state machine.
 */
package net.garvalix.activity_wujiang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.vo.AbandonGeneralMessageReq;
import com.garvalix.common.vo.AbandonGeneralMessageResp;
import com.garvalix.common.vo.GeneralAttributeMessageReq;
import com.garvalix.common.vo.GeneralAttributeMessageResp;
import com.garvalix.common.vo.GeneralFireMessageReq;
import com.garvalix.common.vo.GeneralFireMessageResp;
import com.garvalix.common.vo.GeneralInfoMessageResp;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;
import com.garvalix.common.vo.GeneralPractiseCancelMessageReq;
import com.garvalix.common.vo.GeneralPractiseCancelMessageResp;
import com.garvalix.common.vo.QuickGeneralLoyaltyMessageReq;
import com.garvalix.common.vo.QuickGeneralLoyaltyMessageResp;
import com.garvalix.common.vo.RescueGeneralMessageReq;
import com.garvalix.common.vo.RescueGeneralMessageResp;
import com.garvalix.common.vo.RescueGeneralNeedMessageReq;
import com.garvalix.common.vo.RescueGeneralNeedMessageResp;

import java.util.Date;

import net.garvalix.activities.DialogAcitivityPropUse;
import net.garvalix.activities.DialogActivityGeneralResignAttribute;
import net.garvalix.activities.DialogActivityGeneralXiulian;
import net.garvalix.activities.DialogActivityImproveLoyalty;
import net.garvalix.activities.DialogActivityRename;
import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;
import net.garvalix.view.GeneralTabsView;
import net.garvalix.view.MenuTextTabsWujiang;

/**
 * The screen reacts to both tab-change callbacks and tab clicks; both paths end in onTabChanged,
 * which records the active tab in curTabs.
 */
public class MenuAcitivityWujiangShuxing extends MenuAcitivityWujiangBase implements GeneralTabsView.OnTabChangeListener {
    /**
     * Index of the active tab: 0 for attributes, 1 for troops and experience. It stays -1 until
     * setupContentPannel reports tab 0. ChangeBtnByGeneralInfo and the list-reply handler relabel
     * buttons only for 0 or 1.
     */
    int curTabs = -1;

    /**
     * The order matters here. The content view must be created and set before setupContentPannel
     * can find the tabs by their tag. The tab listener is attached only after
     * super.addContentView, so the initial onTabChanged(0, 0) comes from setupContentPannel, not
     * from the listener.
     */
    @Override
    protected void addContentView() {
        contentView = new MenuTextTabsWujiang(this);
        this.setContentView(contentView);
        setupContentPannel();
        super.addContentView();
        tabs.setOnTabChangeListener(this);
        getTitleView().setText("武将");
    }

    public static final boolean enable_ticker = true;

    /**
     * Runs once per tick and picks a tutorial action from the active task state path. Any state
     * not named here removes the mask.
     */
    protected void onTick() {
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.property.up")) {
            // findViewById returns the first view with this id, and getChildAt counts only visible
            // rows. Child 1 is therefore the second row on screen, not necessarily item 1 of the
            // adapter.
            ListView view = (ListView) findViewById(R.id.list);
            View target = view.getChildAt(1);
            if (null != target)
                maskView(target, 0, "点击分配");
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.property.upDone")) {
            // No guard stops a resend, so this request goes out on every tick while the state
            // stays task.property.upDone. It stops once the GiftReceiveMessageResp handler moves
            // the state to task.bar.recruit.
            NewGuideGiftReceiveMessageReq req = new NewGuideGiftReceiveMessageReq();
            req.setTaskId((short) 232);
            req.setLiegeId(RtUserData.getLiegeId());
            this.send(req);
        } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")) {
            View target = (View) getBtnRight();
            if (null != target)
                maskView(target, 0, "点击返回");
        } else
            hideMask();
    }

    /**
     * Registers the response types this screen wants, and routes all three buttons to onClick.
     * onClick casts the clicked view to DelayButton, so each of these views must be a DelayButton.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeMessageType(GeneralAttributeMessageResp.class);
        observeMessageType(GeneralFireMessageResp.class);
        observeMessageType(QuickGeneralLoyaltyMessageResp.class);
        observeMessageType(GiftReceiveMessageResp.class); // 新手引导用
        observeMessageType(GeneralInfoMessageResp.class);
        observeMessageType(RescueGeneralMessageResp.class);
        observeMessageType(AbandonGeneralMessageResp.class);
        observeMessageType(RescueGeneralNeedMessageResp.class);
        getInfoPannel().findViewById(R.id.fireGeneralBtn).setOnClickListener(this);
        this.getBtnLeft().setOnClickListener(this);
        this.getBtnHiddenLeft1().setOnClickListener(this);
    }

    /**
     * Finds the tab view by its tag and shows tab 0. Tabs 3 and 4 are hidden only when both
     * buttons exist. The final onTabChanged(0, 0) sets curTabs to 0. When generalInfo is still
     * null it changes no labels, because ChangeBtnByGeneralInfo ignores null.
     */
    private void setupContentPannel() {
        tabs = (GeneralTabsView) contentView.findViewWithTag("wujiang_tabs");
        tabs.switchTab(0);
        if (tabs.btn3 != null && tabs.btn4 != null) {
            tabs.btn3.setVisibility(View.GONE);
            tabs.btn4.setVisibility(View.GONE);
        }
        onTabChanged(0, 0);
    }

    /**
     * Sets the two left button labels from the active tab and the general's fight status; onClick
     * later reads these exact strings. On tab 0, status 5 gives 解救/放弃 and any other status gives
     * 装备管理/改名. Tabs other than 0 and 1 leave the buttons unchanged. The list-reply handler repeats
     * this same logic inline.
     */
    private void ChangeBtnByGeneralInfo(GeneralInfo info) {
        if (info != null) {
            if (curTabs == 0) {
                getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
                if (info.getFightStatus().shortValue() == 5) {
                    getBtnHiddenLeft1().setText("解救");
                    getBtnLeft().setText("放弃");
                    getBtnLeftWrapper().setVisibility(View.VISIBLE);
                } else {
                    getBtnHiddenLeft1().setText("装备管理");
                    getBtnLeft().setText("改名");
                    getBtnLeftWrapper().setVisibility(View.VISIBLE);
                }
            } else if (curTabs == 1) {
                getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
                // This tab reads the generalInfo field, not the info parameter. Status 4 shows
                // 停止修炼 and every other status shows 修炼, while the hidden button always reads 一键赏赐.
                if (generalInfo.getFightStatus().shortValue() != 4) {
                    getBtnLeft().setText("修炼");
                } else {
                    getBtnLeft().setText("停止修炼");
                }
                getBtnHiddenLeft1().setText("一键赏赐");
                getBtnLeftWrapper().setVisibility(View.VISIBLE);
                getBtnLeft().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both parameters come from the tab view, but only newTab is used. The button labels are then
     * refreshed for the current general.
     */
    public void onTabChanged(int oldTab, int newTab) {
        curTabs = newTab;
        ChangeBtnByGeneralInfo(generalInfo);
    }

    @Override
    public void onClick(View v) {
        if (generalInfo != null) {
            // The action depends only on the label text, so a label that matches no branch below
            // does nothing.
            DelayButton btn = (DelayButton) v;
            String text = btn.getText().toString();
            // Only status 0, or the 停止修炼 label, reaches the normal actions. A general with
            // STATUS_CAPTIVE can only be rescued or abandoned. Any other status just gets
            // showToast.
            if (generalInfo.getFightStatus().shortValue() == 0 || text.equals("停止修炼")) {
                if (text.equals("解雇")) {
                    // The HTML font tag highlights the general's name in the confirm dialog.
                    // Request 812 sends the fire request in onConfirm.
                    String msg = "根据将领的等级不同，解雇将领会返回不同的资源，您确定要解雇<font color=\"#ffff00\">" + generalInfo.getName() + "</font>吗？";
                    confirmDialog(msg, 812);
                } else if (text.equals("改名")) {
                    // Flag 0 opens the rename dialog under request 813, and flag 1 shows a
                    // refusal. Any other flag value does nothing.
                    if (generalInfo.getFgeneralFlag().shortValue() == 0) {
                        ArgumentGeneral arg = new ArgumentGeneral();
                        arg.setGeneralName(generalInfo.getName());
                        arg.setGeneralId(generalInfo.getId());
                        Intent intent = new Intent(this, DialogActivityRename.class);
                        intent.putExtra("start_arguments", arg);
                        startActivityForResult(intent, 813);
                    } else if (generalInfo.getFgeneralFlag().shortValue() == 1) {
                        alertMessage("名将不能改名");
                    }
                } else if (text.equals("修炼")) {
                    int status = generalInfo.getFightStatus().shortValue();
                    // Both practise labels open the same dialog; 停止修炼, shown only for a
                    // practising general, is let through the status check above.
                    if (status == ModelGeneral.STATUS_FREE || status == ModelGeneral.STATUS_PRACTISE) {
                        // 修炼&停止修炼按钮
                        generalStudy();
                    } else {
                        alertMessage("武将正在" + ModelGeneral.getStatus(status) + ",无法修炼");
                    }
                } else if (text.equals("停止修炼")) {
                    int status = generalInfo.getFightStatus().shortValue();
                    if (status == ModelGeneral.STATUS_FREE || status == ModelGeneral.STATUS_PRACTISE) {
                        // 修炼&停止修炼按钮
                        generalStudy();
                    } else {
                        alertMessage("武将正在" + ModelGeneral.getStatus(status) + ",无法修炼");
                    }
                } else if (text.equals("装备管理")) {
                    // 进入装备管理
                    ArgumentGeneral arg = new ArgumentGeneral();
                    arg.setGeneralId(generalInfo.getId());
                    arg.setStatus(generalInfo.getFightStatus().shortValue());
                    arg.setGeneralName(generalInfo.getName());
                    arg.setFaceId(generalInfo.getGeneralFaceId().shortValue());
                    arg.setProfession(ModelGeneral.getType(generalInfo.getSoldierType().shortValue()));
                    arg.setSoldier(generalInfo.getSoldier());
                    arg.setSoldierNum(generalInfo.getArmyNum());
                    arg.setSoldierNumLimmit(generalInfo.getArmyLimit());
                    // Packs the general's id, status, face, profession and soldier counts for the
                    // equipment dialog. A non-cancel result under 823 reloads the list.
                    Intent intent = new Intent(this, DialogActivityEquipeManager.class);
                    intent.putExtra("start_arguments", arg);
                    startActivityForResult(intent, 823);
                } else if (text.equals("一键赏赐")) {
                    String msg = "您确定要对本封地所有武将进行赏赐吗？";
                    // Request 833 sends a one-click loyalty reward for the whole manor, not just
                    // the selected general.
                    confirmDialog(msg, 833);
                }
            } else if (generalInfo.getFightStatus().shortValue() == ModelGeneral.STATUS_CAPTIVE) {
                if (text.equals("解救")) {
                    // Asks the server what a rescue costs. The reply opens a three-button dialog,
                    // and its coin and gold choices come back to onConfirm as 829 and 830.
                    RescueGeneralNeedMessageReq req = new RescueGeneralNeedMessageReq();
                    req.setGeneralId(generalInfo.getId());
                    sendAndWait(req);
                } else if (text.equals("放弃")) {
                    String msg = "是否确定放弃解救该武将?";
                    // Request 828 sends the abandon request for the captive general.
                    confirmDialog(msg, 828);
                } else {
                    showToast();
                }
            } else {
                showToast();
            }

        }
    }

    /**
     * Maps each confirmed request code to its server call. The rescue pair differs only in rescue
     * type: 0 for 829 (coin) and 1 for 830 (gold). Codes not listed fall through with only the
     * superclass handling. Every branch except 825 and 833 reads generalInfo.
     */
    @Override
    protected void onConfirm(int request) {
        super.onConfirm(request);
        switch (request) {
            case 812:
                GeneralFireMessageReq fireReq = new GeneralFireMessageReq();
                fireReq.setGeneralId(generalInfo.getId());
                fireReq.setLiegeId(RtUserData.getLiegeId());
                sendAndWait(fireReq);
                break;
            // 825 comes from the notice shown when the manor has no generals, and confirming it
            // closes the screen.
            case 825:
                finish();
                break;
            case 828:
                AbandonGeneralMessageReq req = new AbandonGeneralMessageReq();
                req.setGeneralId(generalInfo.getId());
                sendAndWait(req);
                break;
            case 829: {
                RescueGeneralMessageReq req1 = new RescueGeneralMessageReq();
                req1.setLiegeId(RtUserData.getLiegeId());
                req1.setGeneralId(generalInfo.getId());
                req1.setRescueType((short) 0);
                this.sendAndWait(req1);
            }
            break;
            case 830: {
                RescueGeneralMessageReq req2 = new RescueGeneralMessageReq();
                req2.setLiegeId(RtUserData.getLiegeId());
                req2.setGeneralId(generalInfo.getId());
                req2.setRescueType((short) 1);
                this.sendAndWait(req2);
            }
            break;
            case 831:
                GeneralPractiseCancelMessageReq cancelPractise = new GeneralPractiseCancelMessageReq();
                cancelPractise.setGeneralId(generalInfo.getId());
                this.sendAndWait(cancelPractise);
                break;
            // Uses only the manor id, which matches the manor-wide prompt shown for 833.
            case 833: {
                QuickGeneralLoyaltyMessageReq req3 = new QuickGeneralLoyaltyMessageReq();
                req3.setManorId(RtUserData.getManorId());
                sendAndWait(req3);
            }
            break;
        }
    }

    /**
     * Opens the practise dialog under request 814 with the general's stats and costs.
     */
    private void generalStudy() {
        Intent intent = new Intent(this, DialogActivityGeneralXiulian.class);
        ArgumentGeneral arg = new ArgumentGeneral();
        arg.setGeneralId(generalInfo.getId());
        arg.setGeneralInfoText("<b>" + generalInfo.getName() + "</b>(" + generalInfo.getRank()
                + "级" + ModelGeneral.getType(generalInfo.getSoldierType().shortValue())
                + ")<br>经验:" + generalInfo.getExperience() + "/" + generalInfo.getExperienceLimit());
        // The explanatory text has two fixed versions, split at rank 15. A rank of 15 or lower
        // gets the flat-rate text.
        if (generalInfo.getRank().intValue() <= 15) {
            arg
                    .setXiulianText("说明：将领每修炼一个小时就增加800经验，但需要消耗400铜钱每小时。");
        } else {
            arg.setXiulianText("说明：将领每修炼一个小时就增加武将经验上限10%的经验，但需要消耗增长经验的50%/小时的铜钱。");
        }
        arg.setGeneralName(generalInfo.getName());
        arg.setPractiseNeedCoin(generalInfo.getPractiseNeedCoin());
        arg.setPractiseExperience(generalInfo.getPractiseExperience());
        arg.setPractiseNeedGold(generalInfo.getPractiseNeedGold());
        arg.setStatus(generalInfo.getFightStatus().shortValue());
        // Seconds left are counted from the moment the list was loaded. For example, a leftTime of
        // 3600 and 90500 ms since loadTime gives 3600 - 90 = 3510, because integer division drops
        // the 500 ms.
        arg
                .setLeftTime(generalInfo.getLeftTime()
                        - ((new Date()).getTime() - loadTime.getTime()) / 1000);

        arg.setFaceId(generalInfo.getGeneralFaceId().shortValue());

        intent.putExtra("start_arguments", arg);

        startActivityForResult(intent, 814);
    }

    /**
     * Any reload of the current general by the base class also refreshes the button labels.
     */
    protected void reloadCurrentGeneralInfo() {
        super.reloadCurrentGeneralInfo();
        ChangeBtnByGeneralInfo(generalInfo);
    }

    public void onRemoteMessageReceive(Message msg) {
        // Status -224 is treated as a failed one-click reward before the type is checked. The cast
        // requires the message to be a QuickGeneralLoyaltyMessageResp.
        if (msg.getRespStatus() == -224) {
            QuickGeneralLoyaltyMessageResp resp = (QuickGeneralLoyaltyMessageResp) msg;
            alertMessage("赏赐失败！一共需要"
                    + resp.getTotalCoin().intValue() + "铜钱，您的铜钱不足。");
        } else if (msg instanceof RescueGeneralMessageResp) {
            handleRescueGeneral((RescueGeneralMessageResp) msg);
        } else if (responseOK(msg)) {
            if (msg instanceof GeneralFireMessageResp) {
                // After a dismissal, row 0 is checked and the list reloads.
                generalList.setItemChecked(0, true);
                loadGeneralInfo();
                Toast.makeText(this, "解雇成功", Toast.LENGTH_SHORT).show();
            } else if (msg instanceof GiftReceiveMessageResp) {
                // The gift is shown only while the tutorial is at task.property.upDone. Moving the
                // state to task.bar.recruit also ends the repeated sends in onTick.
                if (ModelSM.getTaskSM().getActiveStatePath().equals("task.property.upDone")) {
                    GiftReceiveMessageResp resp = (GiftReceiveMessageResp) msg;
                    showPackage(resp);
                    ModelSM.getTaskSM().setState("task.bar.recruit");
                }
            } else if (msg instanceof GeneralPractiseCancelMessageResp) {
                Toast.makeText(this, "成功取消将领修炼", Toast.LENGTH_SHORT).show();
                loadGeneralInfo();
            } else
                if (msg instanceof GeneralMessageResp) {
                    // The time of this load is the base that generalStudy subtracts from to derive
                    // the practise time left.
                    loadTime = new Date();
                    GeneralMessageResp resp = (GeneralMessageResp) msg;
                    generalInfoList = resp.getGeneralInfoList();
                    // The left panel is built only on the first reload, and later replies just
                    // refresh the list's adapter.
                    if (generalList == null) {
                        setupLeftPannel(resp);
                    }
                    ((GeneralNativeAdapter) generalList.getAdapter()).changeLoadingStatus(resp);
                    ((GeneralNativeAdapter) generalList.getAdapter()).data = resp.getGeneralInfoList();
                    ((GeneralNativeAdapter) generalList.getAdapter()).notifyDataSetChanged();
                    // Keeps the previously selected general selected if it is still present. For
                    // example, with ids [7, 12, 30] and selectGeneralId 12, CHECK_ITEM becomes 1;
                    // if 12 is gone, it falls back to 0.
                    if (generalInfoList.size() > 0) {
                        boolean exist = false;
                        for (int i = 0; i < generalInfoList.size(); i++) {
                            GeneralInfo info = generalInfoList.get(i);
                            if (info.getId().intValue() == selectGeneralId) {
                                exist = true;
                                CHECK_ITEM = i;
                                break;
                            }
                        }
                        if (!exist) {
                            CHECK_ITEM = 0;
                        }
                        generalList.setItemChecked(CHECK_ITEM, true);
                        generalInfo = (GeneralInfo) resp.getGeneralInfoList().get(CHECK_ITEM);
                        buildList(generalInfo);
                        setupInfoArea();
                        // Same label rules as ChangeBtnByGeneralInfo, applied to the general that
                        // has just been selected.
                        if (curTabs == 0) {
                            getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
                            if (generalInfo.getFightStatus().shortValue() == 5) {
                                getBtnHiddenLeft1().setText("解救");
                                getBtnLeft().setText("放弃");
                                getBtnLeftWrapper().setVisibility(View.VISIBLE);
                            } else {
                                getBtnHiddenLeft1().setText("装备管理");
                                getBtnLeft().setText("改名");
                                getBtnLeftWrapper().setVisibility(View.VISIBLE);
                            }
                        } else if (curTabs == 1) {
                            getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
                            if (generalInfo.getFightStatus().shortValue() != 4) {
                                getBtnLeft().setText("修炼");
                            } else {
                                getBtnLeft().setText("停止修炼");
                            }
                            getBtnHiddenLeft1().setText("一键赏赐");
                            getBtnLeft().setVisibility(View.VISIBLE);
                            getBtnLeftWrapper().setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty reply clears the current general and shows a notice. Its
                        // request 825 closes the screen once confirmed.
                        if (resp.getGeneralInfoList().size() > 0 && generalInfo != null) {
                            setupInfoArea();
                        } else if (resp.getGeneralInfoList().size() == 0) {
                            generalInfo = null;
                            notifyDialog("该封地无将领，请切换封地！", 825);
                        }
                    }
                } else if (msg instanceof QuickGeneralLoyaltyMessageResp) {
                    QuickGeneralLoyaltyMessageResp resp = (QuickGeneralLoyaltyMessageResp) msg;
                    // Reports the total coin spent, then reloads so the new loyalty values show.
                    alertMessage("一键赏赐成功,一共消耗" + resp.getTotalCoin() + "铜钱");

                    loadGeneralInfo();
                } else if (msg instanceof GeneralInfoMessageResp) {
                    // Replaces only the selected entry, at CHECK_ITEM. It relies on
                    // generalInfoList and the list adapter having been set up by an earlier list
                    // reply.
                    GeneralInfoMessageResp resp = (GeneralInfoMessageResp) msg;
                    generalInfo = resp.getGeneralInfo();
                    generalInfoList.set(CHECK_ITEM, generalInfo);
                    ((GeneralNativeAdapter) generalList.getAdapter()).notifyDataSetChanged();
                    buildList(generalInfo);

                    setupInfoArea();
                } else if (msg instanceof RescueGeneralNeedMessageResp) {
                    RescueGeneralNeedMessageResp resp = (RescueGeneralNeedMessageResp) msg;
                    // The first label goes with 829 and the second with 830, matching coin and
                    // gold rescue in onConfirm. The dialog also shows the coin and gold the server
                    // says are needed.
                    ConfirmDialogForThreeBtn("铜钱解救", "黄金解救", 829, 830, resp.getNeedCoin(), resp.getNeedGold(), "对该将领进行解救，使用黄金可以提高解救的概率");
                } else if (msg instanceof AbandonGeneralMessageResp) {
                    // Resets the row before reloading. The list reply then picks the row again
                    // from selectGeneralId, falling back to 0.
                    CHECK_ITEM = 0;
                    loadGeneralInfo();
                }
        }
    }

    /**
     * Maps rescue reply statuses to messages. Only status 1 counts as success and triggers a
     * reload, and any status not listed shows a generic data error.
     */
    private void handleRescueGeneral(RescueGeneralMessageResp resp) {
        if (resp.getRespStatus() == 1) {
            Toast.makeText(this, "解救成功", Toast.LENGTH_SHORT).show();
            loadGeneralInfo();
        } else if (resp.getRespStatus() == -138) {
            alertMessage("冷却时间未到，解救失败");
        } else if (resp.getRespStatus() == -88) {
            alertMessage("解救失败，冷却时间为一个小时");
        } else if (resp.getRespStatus() == -92) {
            alertMessage("铜钱不足");
        } else if (resp.getRespStatus() == -67) {
            alertMessage("黄金不足");
        } else {
            alertMessage("数据出错！");
        }
    }

    /**
     * Works from the generalInfo field, not the info argument, refreshing the button labels and
     * both attribute lists.
     */
    @Override
    protected void onWujiangItemClick(GeneralInfo info) {
        ChangeBtnByGeneralInfo(generalInfo);
        buildList(generalInfo);
    }

    /**
     * The event codes come from the list rows built in buildList. Each event requires fight status
     * 0. Events 790 to 792 give a separate message for status 5, while 787 and 789 use the generic
     * toast for every other status.
     */
    @Override
    protected void processItemEvent(int event) {
        switch (event) {
            case 787: { // 属性分配
                if (generalInfo.getFightStatus().shortValue() != 0) {
                    showToast();
                    return;
                }
                Intent intent = new Intent(this, DialogActivityGeneralResignAttribute.class);
                ArgumentGeneral arg = new ArgumentGeneral();
                arg.setGeneralId(generalInfo.getId());
                arg.setPower(generalInfo.getPower());
                arg.setIntellect(generalInfo.getIntellect());
                arg.setCapacity(generalInfo.getCapacity());
                arg.setAssignableMark(generalInfo.getAssignableMark());
                arg.setGeneralName(generalInfo.getName());
                arg.setFaceId(generalInfo.getGeneralFaceId().shortValue());

                String generalText = setTitieText2StyleToString(generalInfo.getName() + "("
                        + ModelGeneral.getType(generalInfo.getSoldierType()
                        .shortValue()) + ")");

                String generalRank = setAttributeTextColorToString("武将等级", generalInfo
                        .getRank()
                        + "级");

                arg.setGeneralInfoText(generalText + "<br>" + generalRank);

                intent.putExtra("start_arguments", arg);
                // Opened without a request code, so returning from attribute assignment triggers
                // no reload in onActivityResult.
                startActivity(intent);
                break;
            }
            case 789: { // 配兵
                if (generalInfo.getFightStatus().shortValue() != 0) {
                    showToast();
                    return;
                }
                ArgumentGeneral argal = new ArgumentGeneral();
                argal.setGeneralId(generalInfo.getId());
                argal.setProfession(ModelGeneral.getType(generalInfo.getSoldierType()
                        .shortValue()));
                argal.setFaceId(generalInfo.getGeneralFaceId().shortValue());
                argal.setGeneralName(generalInfo.getName());
                // A non-cancel result under 824 reloads the general list.
                Intent i = new Intent(this, DialogAcitvityPeiBingManager.class);
                i.putExtra("start_arguments", argal);
                startActivityForResult(i, 824);

                break;
            }
            case 790: { // 经验补给
                if (generalInfo.getFightStatus().shortValue() != 0) {
                    if (generalInfo.getFightStatus().shortValue() == 5) {
                        showBeCapturedToast();
                        return;
                    } else {
                        showToast();
                        return;
                    }
                }
                // Prop type 14 with module 8 targets this general's experience. A non-cancel
                // result under 819 reloads the list, and the strength branch below uses 15, 7 and
                // 820 in the same way.
                ArgumentUseableProp argExp = new ArgumentUseableProp();
                argExp.setType(14); // 经验
                argExp.setDesc("提升武将经验");
                argExp.setObjectId(generalInfo.getId());
                argExp.setModuleType(8);
                Intent i0 = new Intent(this, DialogAcitivityPropUse.class);
                i0.putExtra("start_arguments", argExp);
                startActivityForResult(i0, 819);
                break;
            }
            case 791: { // 体力恢复
                if (generalInfo.getFightStatus().shortValue() != 0) {
                    if (generalInfo.getFightStatus().shortValue() == 5) {
                        showBeCapturedToast();
                        return;
                    } else {
                        showToast();
                        return;
                    }
                }
                ArgumentUseableProp argStrength = new ArgumentUseableProp();
                argStrength.setType(15); // 体力
                argStrength.setDesc("提升武将体力");
                argStrength.setObjectId(generalInfo.getId());
                argStrength.setModuleType(7);
                Intent i1 = new Intent(this, DialogAcitivityPropUse.class);
                i1.putExtra("start_arguments", argStrength);
                startActivityForResult(i1, 820);
                break;
            }
            case 792: { // 忠诚赏赐
                if (generalInfo.getFightStatus().shortValue() != 0) {
                    if (generalInfo.getFightStatus().shortValue() == 5) {
                        showBeCapturedToast();
                        return;
                    } else {
                        showToast();
                        return;
                    }
                }
                // Passes loyalty, rank and growth to the loyalty dialog under request 817.
                ArgumentGeneral argLoyalty = new ArgumentGeneral();
                argLoyalty.setGeneralId(generalInfo.getId());
                argLoyalty.setLoyalty(generalInfo.getLoyalty());
                argLoyalty.setRank(generalInfo.getRank());
                argLoyalty.setGrow(generalInfo.getGrow());

                Intent intentLoyalty = new Intent(this, DialogActivityImproveLoyalty.class);
                intentLoyalty.putExtra("start_arguments", argLoyalty);
                startActivityForResult(intentLoyalty, 817);
                break;
            }
        }
    }

    /**
     * Rebuilds both tabs' lists from one general, and a null general clears both adapters. Tab 0
     * has five rows, of which only the assignable-points row raises an event (787). All four rows
     * of tab 1 raise events (789, 792, 790, 791) through generalAttributeClickListener.
     */
    void buildList(GeneralInfo msg) {
        if (msg == null) {
            ((ListView) tabs.getTab(0).findViewById(R.id.list)).setAdapter(null);
            ((ListView) tabs.getTab(1).findViewById(R.id.list)).setAdapter(null);
        } else {
            // tab 1
            MixAdapter.ItemEventPair list1[] = new MixAdapter.ItemEventPair[5];
            list1[0] = new MixAdapter.ItemEventPair(
                    p("成长值", msg.getGrow()) + " " + p("突围值", msg.getBreakout()));
            // Points above zero are wrapped in a red font tag. Zero or less is shown as plain
            // text.
            list1[1] = new MixAdapter.ItemEventPair(
                    p(
                            "可分配点数",
                            (msg.getAssignableMark().intValue() > 0 ? "<font color=\"#ff0000\">"
                                    + msg.getAssignableMark() + "</font>" : ""
                                    + msg.getAssignableMark())),
                    787);
            list1[2] = new MixAdapter.ItemEventPair(p("武力值", msg.getPower())
                    + p("智力值", msg.getIntellect())
                    + p(" 统御值", msg.getCapacity()));
            list1[3] = new MixAdapter.ItemEventPair(p(" 攻击力", msg.getAttack())
                    + p(" 防御力", msg.getDefence()) + p("配兵上限", msg.getArmyLimit()));
            list1[4] = new MixAdapter.ItemEventPair(p("俸禄", msg.getSalary() + "铜币"));
            MixAdapter adapter = new MixAdapter(this, list1);
            ((ListView) tabs.getTab(0).findViewById(R.id.list)).setAdapter(adapter);
            ((ListView) tabs.getTab(0).findViewById(R.id.list))
                    .setOnItemClickListener(generalAttributeClickListener);
            // tab 2
            MixAdapter.ItemEventPair list2[] = new MixAdapter.ItemEventPair[4];
            list2[0] = new MixAdapter.ItemEventPair(p("带兵数", msg.getArmyNum() + "/"
                    + msg.getArmyLimit()), 789);
            list2[1] = new MixAdapter.ItemEventPair(p("忠诚度", msg.getLoyalty()),
                    792);
            list2[2] = new MixAdapter.ItemEventPair(p("经验值", msg.getExperience() + "/"
                    + msg.getExperienceLimit()), 790);
            // Strength below 20 is shown in red, so 15/100 is red and 20/100 is plain.
            list2[3] = new MixAdapter.ItemEventPair(
                    p("体力值",
                            (msg.getThewNum().intValue() < 20 ? "<font color=\"#ff0000\">"
                                    + msg.getThewNum() + "</font>" : msg.getThewNum()) + "/"
                                    + msg.getThewLimit()), 791);
            MixAdapter adapter1 = new MixAdapter(this, list2);
            ((ListView) tabs.getTab(1).findViewById(R.id.list)).setAdapter(adapter1);
            ((ListView) tabs.getTab(1).findViewById(R.id.list))
                    .setOnItemClickListener(generalAttributeClickListener);
        }
    }

    /**
     * RESULT_CANCELED is 0 on Android, so only results that are not cancelled cause a reload. Each
     * listed request code reloads the general list in the same way.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 0) {
            switch (requestCode) {
                case 817:
                case 819:
                case 820:
                    loadGeneralinShuxing();
                    break;
                case 814: {
                    loadGeneralinShuxing();
                    break;
                }
                case 823: {
                    loadGeneralinShuxing();
                    break;
                }
                case 824: {
                    loadGeneralinShuxing();
                    break;
                }
                case 813: {
                    loadGeneralinShuxing();
                    break;
                }
            }
        }
    }

    /**
     * Requests the manor's full general list without waiting. The reply goes through the
     * GeneralMessageResp branch, which restores the selection and rebuilds the view.
     */
    private void loadGeneralinShuxing() {
        GeneralMessageReq reqGeneral = new GeneralMessageReq();
        reqGeneral.setManorId(RtUserData.getManorId());
        send(reqGeneral);
    }

    /**
     * Asks the server for the attributes of the given general. GeneralAttributeMessageResp is one
     * of the types registered in onCreate.
     */
    @Override
    void loadOtherMessage(GeneralInfo value) {
        // 加载武将属性
        GeneralAttributeMessageReq req = new GeneralAttributeMessageReq();
        req.setId(value.getId());
        send(req);
    }

    /**
     * Only a change of tab does anything. onTabChanged sets curTabs again and relabels the
     * buttons.
     */
    public void OnTabClick(int tab) {

        if (curTabs != tab) {
            curTabs = tab;
            onTabChanged(0, tab);
            // Both tabs advance the tutorial the same way: each of the three .equ or .attr states
            // moves to its matching .general state. Any other state is left unchanged.
            if (tab == 0) {
                if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.equ")) {
                    ModelSM.getTaskSM().setState("task.WithEquipment.general");

                } else if (ModelSM.getTaskSM().getActiveStatePath()
                        .equals("task.StrengtheningEquipment.equ")) {
                    ModelSM.getTaskSM().setState("task.StrengtheningEquipment.general");

                } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.attr")) {
                    ModelSM.getTaskSM().setState("task.WithBing.general");

                }
            } else if (tab == 1) {
                if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithEquipment.equ")) {
                    ModelSM.getTaskSM().setState("task.WithEquipment.general");

                } else if (ModelSM.getTaskSM().getActiveStatePath()
                        .equals("task.StrengtheningEquipment.equ")) {
                    ModelSM.getTaskSM().setState("task.StrengtheningEquipment.general");

                } else if (ModelSM.getTaskSM().getActiveStatePath().equals("task.WithBing.attr")) {
                    ModelSM.getTaskSM().setState("task.WithBing.general");

                }
            }
        }
    }
}
