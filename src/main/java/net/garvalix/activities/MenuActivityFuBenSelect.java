/*
 * Shows the stages of one chapter as twelve icons and lets the player enter or start one. onCreate
 * asks the server for the stage list of the chapter given by the "curID" extra, and
 * setPlayerLevelStatus marks each icon by stage status. Tapping a stage either goes straight to
 * battle or asks for stage details, which open in a confirm dialog. Confirming opens the general
 * picker, and an OK result from the picker finishes this screen with OK too. A tap stores
 * selectLevel and cuRpassId, and the later detail reply reads them.
 */
package net.garvalix.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.fight.po.BarrierGeneralInfo;
import com.garvalix.common.fight.po.BarrierInfo;
import com.garvalix.common.fight.vo.BarrierDetailMessageReq;
import com.garvalix.common.fight.vo.BarrierDetailMessageResp;
import com.garvalix.common.fight.vo.BarrierListMessageReq;
import com.garvalix.common.fight.vo.BarrierListMessageResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.dialog.DialogEvildoer;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.view.DelayButton;

public class MenuActivityFuBenSelect extends AbstractActivity {
    /**
     * Request code for the general picker; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int FINISH_THIS = 23;
    /**
     * Zero-based form of the "curPass" extra, so curPass 3 is stored as 2.
     */
    int currLevel = 3;
    int currId = -1;
    /**
     * Turns a zero-based stage index into the numeral used in the dialog title, so index 2 gives
     * "第三关".
     */
    String[] strNum = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    /**
     * Position i here matches position i in textViewLvFlag, strNum and mBarrIdList, so one index
     * links icon, marker, title numeral and stage data.
     */
    int[] imageLvId = {R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day6, R.id.day7, R.id.day8, R.id.day9, R.id.day11, R.id.day12, R.id.day13, R.id.day14};
    int[] textViewLvFlag = {R.id.day1num, R.id.day2num, R.id.day3num, R.id.day4num, R.id.day6num, R.id.day7num, R.id.day8num, R.id.day9num, R.id.day11num, R.id.day12num, R.id.day13num, R.id.day14num};
    /**
     * Replaced wholesale by each list reply; onClick indexes it by icon position.
     */
    List<BarrierInfo> mBarrIdList = new ArrayList<BarrierInfo>();
    private DialogActivity confirmDialog = null;

    /**
     * Index of the last tapped stage, set in onClick and read when the detail reply arrives to
     * build the dialog title.
     */
    int selectLevel = -1;

    /**
     * Barrier id of the last tapped stage, handed to the confirm dialog and then to the picker as
     * "passId".
     */
    int cuRpassId = -1;

    @Override
    protected void updateTaskStatus() {
        Log.d("test", "In MenuActivityFuBenSelect The ModelSM:" + ModelSM.getTaskSM().getActiveStatePath());
        // The tutorial path "task.beat.loser" masks the first stage icon with a hint; any other
        // state hides the mask.
        if (ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loser")) {

            View view = findViewById(R.id.day1);
            if (view != null) {
                delMask();
                maskView(view, 3, "点击第一关");
            }
        } else {
            hideMask();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fubendetail2);
        // getExtras() must not be null; a missing int key reads as 0, which makes currLevel -1 and
        // currId 0.
        currLevel = getIntent().getExtras().getInt("curPass") - 1;
        currId = getIntent().getExtras().getInt("curID");

        adjustMainFrameSize();

        // Both reply types are registered before the request goes out, so the replies reach
        // onRemoteMessageReceive.
        observeMessageType(BarrierListMessageResp.class);
        observeMessageType(BarrierDetailMessageResp.class);
        // 发送获取所有关卡信息消息
        BarrierListMessageReq req = new BarrierListMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        req.setChapterId(currId);
        sendAndWait(req);
        setCloseBtn();
    }

    private void setCloseBtn() {
        Button btn = (Button) this.findViewById(R.id.closethis);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MenuActivityFuBenSelect.this.finish();
            }
        });
    }

    /**
     * Type 1 adds four &nbsp; per missing character and type 2 adds one per missing character.
     * Only deltaLength 1 to 3 adds padding; 0, negative or larger values return an empty string.
     */
    private String setnbsp(int type, int deltaLength) {
        String result = "";
        if (type == 1) {
            switch (deltaLength) {
                case 1:
                    result += "&nbsp;&nbsp;&nbsp;&nbsp;";
                    break;
                case 2:
                    result += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
                    break;
                case 3:
                    result += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
                    break;
            }
        } else if (type == 2) {
            switch (deltaLength) {
                case 1:
                    result += "&nbsp;";
                    break;
                case 2:
                    result += "&nbsp;&nbsp;";
                    break;
                case 3:
                    result += "&nbsp;&nbsp;&nbsp;";
                    break;
            }
        }

        return result;

    }


    /**
     * Builds one HTML entry for an enemy general: name, soldier type and soldier count, padded
     * with &nbsp; so the columns line up. index starts at 1 and sets the layout for three per row:
     * 1 adds leading tabs, and every third entry (3, 6, …) ends with <br>.
     */
    private String setGeneralFormat(String generalName, int soldierNum, int generalTypeId,
                                    int index) {
        String temp = generalName + ":";
        String temp2 = Integer.toString(soldierNum);
        // Pads the count to about four characters. For example 500 has length 3, so space2 is 1
        // and one &nbsp; is added.
        int space2 = 4 - temp2.length();

        temp2 = temp2 + setnbsp(2, space2);
        // generalTypeId indexes ModelSoldier.names directly, so it must be a valid index into that
        // array.
        String temp3 = ModelSoldier.names[generalTypeId];
        // A name plus colon such as "张飞:" has length 3, so space is 1 and four &nbsp; are added
        // after the soldier type name.
        int space = 4 - temp.length();
        temp3 = temp3 + setnbsp(1, space);
        // Joins name with colon, padded soldier type, padded count and two tabs; e.g. "张飞:" + type
        // + four &nbsp; + "500&nbsp;" + tabs.
        temp = temp + temp3 + temp2 + "\t\t";
        // With k counting 1, 2, 3, 4…, entry 4 gives 4 % 3 == 1 and starts a new row with leading
        // tabs, as entry 1 did.
        if (index % 3 == 0) {
            temp = temp + "<br>";
        } else if (index % 3 == 1) {
            temp = "\t\t" + temp;
        }

        return temp;
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        // Replies that fail responseOK are dropped with no message to the player.
        if (responseOK(msg)) {
            if (msg instanceof BarrierListMessageResp) {
                BarrierListMessageResp resp = (BarrierListMessageResp) msg;
                mBarrIdList.clear();
                mBarrIdList = resp.getBarrierInfoList();
                // Runs on the new list, which setPlayerLevelStatus checks for null or empty before
                // use.
                setPlayerLevelStatus();
            } else if (msg instanceof BarrierDetailMessageResp) {
                // Builds the dialog body as HTML: target, chapter description, listed enemy
                // generals, then the suggested general level.
                StringBuffer sb = new StringBuffer();
                BarrierDetailMessageResp resp = (BarrierDetailMessageResp) msg;
                List<BarrierGeneralInfo> list = new ArrayList<BarrierGeneralInfo>();
                list = resp.getBarrierGeneralInfoList();
                String target = "目标:" + '\t' + resp.getTargetName();
                sb.append(target + "<br>" + "<br>");
                String desp = "章节描述:" + "<br>" + "\t\t" + resp.getDesc();
                sb.append(desp + "<br>" + "<br>");

                //敌方将领
                StringBuffer sbEleGeneral = new StringBuffer();
                sbEleGeneral.append("敌方将领:" + "<br>");
                int k = 0;
                for (BarrierGeneralInfo generalInfo : list) {
                    // Only generals with fightFlag 1 are listed, and k counts only those, so
                    // skipped generals do not break the three-per-row layout.
                    if (generalInfo.getFightFlag().shortValue() == 1) {
                        k++;
                        sbEleGeneral.append(setGeneralFormat(generalInfo.getGeneralName(),
                                generalInfo.getSoldierNum().intValue(),
                                generalInfo.getSoldierId().shortValue(), k));
                    }
                }
                sb.append(sbEleGeneral.toString() + "<br>" + "<br>");

                sb.append("建议出战武将:" + resp.getGeneralNum() + "级以上");

                // The title uses selectLevel from the tap that sent the detail request; e.g.
                // selectLevel 0 gives "第一关".
                confirmTaskDialog("第" + strNum[selectLevel] + "关", sb.toString(), 12, this.cuRpassId);
            }
        }
    }

    /**
     * The dialog and its cancel listener are built once and reused. The sure listener, texts and
     * show/dismiss listeners are set again on every call, so each show uses the current passId and
     * message.
     */
    private void confirmTaskDialog(String title,
                                   String msg,
                                   int resquestCode,
                                   final int passId) {

        if (confirmDialog == null) {
            confirmDialog = new DialogActivity(this,
                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            confirmDialog.setContentView(R.layout.common_confirm_dialog_withtable);
            DelayButton cancel = (DelayButton) confirmDialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    confirmDialog.cancel();
                }
            });
        }
        // Re-bound on every call, so the listener captures this call's passId and not the one from
        // an earlier stage.
        final DelayButton sure = (DelayButton) confirmDialog.findViewById(R.id.sure);
        sure.setText("出征");
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArgumentPickGeneral arg = new ArgumentPickGeneral();
                arg.setAction(6);
                // Opens the general picker with the manor id and name plus the stage's passId, and
                // waits for its result under FINISH_THIS.
                Intent intent = new Intent(MenuActivityFuBenSelect.this, DialogActivityPickGeneral.class);
                intent.putExtra("start_arguments", arg);
                Bundle bundle = new Bundle();
                bundle.putInt("manorId", ModelManor.getInstane().getId());
                bundle.putString("manorName", ModelManor.getInstane().getManorName());
                bundle.putInt("passId", passId);
                intent.putExtras(bundle);
                startActivityForResult(intent, FINISH_THIS);
                // Dismissing fires the dismiss listener, which re-runs updateTaskStatus.
                confirmDialog.dismiss();
            }
        });

        TextView tv = (TextView) confirmDialog.findViewById(R.id.title);
        tv.setText(Html.fromHtml(title));
        TextView detail = (TextView) confirmDialog.findViewById(R.id.confirm_info);
        // Appends a fixed red notice after the server-built details; both go through
        // Html.fromHtml, so the padding entities and <br> tags render.
        detail.setText(Html.fromHtml(msg + "<br><br>" + "<font color=\"#e81000\">" + "提示:副本章节通关为无损战斗，所有关卡通关后可获得奖励。已通关的关卡无法重复进行战斗，每个章节每天可以通关一次。" + "</font>"));

        confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // During the tutorial state, showing the dialog also pops a hint dialog and masks
                // the sure button to guide the tap.
                if (ModelSM.getTaskSM().getActiveStatePath().equals("task.beat.loser")) {
                    String text = "知己知彼百战不殆，主公出征前可查看敌军部队信息。";
                    DialogEvildoer evildoer = new DialogEvildoer(MenuActivityFuBenSelect.this, text);
                    evildoer.show();

                    View view = sure;
                    if (view != null) {
                        maskViewDialog(confirmDialog, view, 2, "点击出征");
                    }

                }
            }
        });
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores the first-stage tutorial mask or hides it, matching the task state
                // after the dialog closes.
                updateTaskStatus();
            }
        });

        confirmDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Finds which icon was tapped by id. Listeners are only set on icons whose index is within
        // mBarrIdList, so get(i) stays in range.
        for (int i = 0; i < imageLvId.length; i++) {
            if (imageLvId[i] == v.getId()) {
                // Status 1 (the stage with the fighting marker) skips the dialog: the screen sets
                // OK, finishes, then enters the battle field for that stage's situation id.
                if (mBarrIdList.get(i).getStatus().shortValue() == 1) {
                    setResult(Activity.RESULT_OK);
                    finish();
                    FakeGameArea.getInstance().enterBattleField(mBarrIdList.get(i).getSituationId());
                    break;
                } else {
                    // Only status 0 and 1 icons have listeners, so this branch serves status 0
                    // stages, which first show their details.
                    BarrierDetailMessageReq req = new BarrierDetailMessageReq();
                    req.setBarrierId(mBarrIdList.get(i).getBarrierId());
                    cuRpassId = mBarrIdList.get(i).getBarrierId();
                    sendAndWait(req);
                    // Set after sendAndWait; it has to hold the tapped index by the time the
                    // detail reply builds the title.
                    selectLevel = i;
                    break;
                }
            }
        }

    }

    /**
     * Icon indexes past the end of the list and status 3 get the future image with no listener.
     * Status 0 becomes clickable, status 1 shows the fighting marker and is clickable, and status
     * 2 shows the pass marker and is not clickable. A null or empty list changes nothing.
     */
    private void setPlayerLevelStatus() {
        if (mBarrIdList == null || mBarrIdList.size() <= 0) {
        } else {
            for (int i = 0; i < imageLvId.length; i++) {
                if (i >= mBarrIdList.size()) {
                    ImageView iv = (ImageView) findViewById(imageLvId[i]);
                    iv.setImageDrawable(MenuActivityFuBenSelect.this.getResources()
                            .getDrawable(R.drawable.futurelv));

                } else {
                    if (mBarrIdList.get(i).getStatus().shortValue() == 0) {
                        ImageView iv = (ImageView) findViewById(imageLvId[i]);

                        iv.setOnClickListener(this);
                    } else if (mBarrIdList.get(i).getStatus().shortValue() == 1) {
                        ImageView iv = (ImageView) findViewById(imageLvId[i]);
                        TextView tv = (TextView) findViewById(textViewLvFlag[i]);
                        tv.setBackgroundResource(R.drawable.fbfighting);
                        tv.setVisibility(View.VISIBLE);
                        iv.setOnClickListener(this);
                    } else if (mBarrIdList.get(i).getStatus().shortValue() == 2) {
                        TextView tv = (TextView) findViewById(textViewLvFlag[i]);
                        tv.setBackgroundResource(R.drawable.fuben_pass);
                        ImageView view = (ImageView) findViewById(imageLvId[i]);
                        tv.setVisibility(View.VISIBLE);
                    } else if (mBarrIdList.get(i).getStatus().shortValue() == 3) {
                        ImageView iv = (ImageView) findViewById(imageLvId[i]);

                        iv.setImageDrawable(MenuActivityFuBenSelect.this.getResources().getDrawable(R.drawable.futurelv));
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result under FINISH_THIS closes the dialog and finishes with OK, passing the
        // picker's success up to the caller.
        if (resultCode == Activity.RESULT_OK) {
            if (FINISH_THIS == requestCode) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        }

    }

    @Override
    protected void destoryViews() {
        // Unbinds view references under rootView when the views are torn down.
        unbindReferences(this, R.id.rootView);
    }
}
