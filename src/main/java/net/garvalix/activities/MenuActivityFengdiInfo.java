/*
 * Shows the player's current manor, the one whose id RtUserData holds, across six tabs: info,
 * production boost, buildings, generals, soldiers and garrison. A left button list's listener sets
 * mType, sends that tab's request with sendAndWait and binds the shared list to that tab's
 * singleton adapter. onRemoteMessageReceive ignores failed responses and reacts to a few success
 * types. The info response decides whether the rename, relocate and abandon buttons appear. A
 * prop-use response reloads the production tab while it is showing. An abandon response resets the
 * manor id to the base and closes the screen. Abandoning goes through confirmDialog and onConfirm,
 * keyed by GIVE_UP.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.AbandonManorMessageReq;
import com.garvalix.common.country.vo.AbandonManorMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.ManorStatusInfo;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.vo.BuildingMessageReq;
import com.garvalix.common.vo.BuildingMessageResp;
import com.garvalix.common.vo.GeneralDefenseMessageReq;
import com.garvalix.common.vo.GeneralDefenseMessageResp;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;
import com.garvalix.common.vo.IncreaseProductionMessageReq;
import com.garvalix.common.vo.IncreaseProductionMessageResp;
import com.garvalix.common.vo.ManorMessageReq;
import com.garvalix.common.vo.ManorMessageResp;
import com.garvalix.common.vo.SoldierNumMessageReq;
import com.garvalix.common.vo.SoldierNumMessageResp;

import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.ActivityDialogRename;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.AdapterFactory;
import net.garvalix.adapter.BuildingMessageAdapter;
import net.garvalix.adapter.GeneralDefenseMessageAdapter;
import net.garvalix.adapter.GeneralMessageAdapter;
import net.garvalix.adapter.IncreaseProductionMessageAdapter;
import net.garvalix.adapter.ManorMessageAdapter;
import net.garvalix.adapter.SoldierNumMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelBuildings;
import net.garvalix.view.ButtonListView;

/**
 * 封地系统
 */
public class MenuActivityFengdiInfo extends MenuActivityBase implements AdapterView.OnItemClickListener {
    /**
     * onItemClick and the PropUseMessageResp handler act only when this is 1, so every tab branch
     * sets it before it loads anything.
     */
    int mType = 0;// 0 信息 1 增产 2 建筑 3 将领 4 士兵 5 驻防
    /**
     * Request code for the prop dialog opened from onItemClick, and the code onActivityResult
     * switches on.
     */
    public static final int USER_PROP = 10;
    /**
     * Passed to confirmDialog and handed back to onConfirm, which uses it to tell which
     * confirmation was accepted.
     */
    final static int GIVE_UP = 11;// 放弃调用
    /**
     * String resource ids for the left buttons; btnListener finds the clicked tab by comparing
     * button text against these resources.
     */
    int[] btns = null;
    /**
     * Set only in btnListener, the same place mType becomes 1, so the refresh path in
     * onRemoteMessageReceive always finds it assigned.
     */
    ListView list;// 内容显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers each response type that onRemoteMessageReceive branches on.
        observeMessageType(ManorMessageResp.class);
        observeMessageType(BuildingMessageResp.class);
        observeMessageType(GeneralMessageResp.class);
        observeMessageType(SoldierNumMessageResp.class);
        observeMessageType(GeneralDefenseMessageResp.class);
        observeMessageType(IncreaseProductionMessageResp.class);
        observeMessageType(PropUseMessageResp.class);
        observeMessageType(AbandonManorMessageResp.class);

        // The activity handles row taps in whichever tab's adapter is bound; onItemClick then
        // tells the tabs apart by mType.
        getList().setOnItemClickListener(this);
        // The screen opens on the info tab, which matches the default mType of 0.
        loadManorInfo();// 请求加载封地信息
    }

    /**
     * 构建内容界面
     */
    @Override
    protected void addContentView() {
        setContentView(R.layout.activity_menu_base_empty);
        // Adapters get their context before the left panel creates buttons that can bind them to
        // the list.
        initAdapters();
        setupTitleBar();
        setupLeftPannel();
        // Kept hidden until setupInfoBar learns that the manor is not the base.
        getBtnLeft().setVisibility(TextView.INVISIBLE);
    }

    private void setupInfoBar(ManorMessageResp resp) {
        TextView title = (TextView) getInfoPannel().findViewById(R.id.desc);
        // The icon always uses the main hall's face id, whichever manor is shown.
        int faceId = ModelBuildings.dating.getFaceId();
        getInfoPannel().findViewById(R.id.icon).setBackgroundResource(getIconDrawableByCode((int) faceId));
        title.setText(TextUtils.itemPair("封地名称", resp.getManorName() + "(大厅" + resp.getMainRank() + "级)"));
        // Type 0 is the base: its abandon button stays hidden and setupFuncButtons never runs, so
        // no action button is wired up.
        if (resp.getType() == (short) 0) {// 基地不能放弃
            getBtnHiddenLeft2().setVisibility(TextView.INVISIBLE);
        } else {
            setupFuncButtons();
        }
    }

    private void initAdapters() {
        ManorMessageAdapter.getInstance().setContext(this); // 初始化基础消息列表的视图适配器上下文
        BuildingMessageAdapter.getInstance().setContext(this); // 初始化建造队列消息列表的视图适配器上下文
        GeneralMessageAdapter.getInstance().setContext(this); // 初始化武将消息列表的视图适配器上下文
        SoldierNumMessageAdapter.getInstance().setContext(this); // 初始化士兵列表的视图适配器上下文
        GeneralDefenseMessageAdapter.getInstance().setContext(this); // 初始化驻防消息的视图适配器上下文
        IncreaseProductionMessageAdapter.getInstance().setContext(this); // 初始化增产消息列表的视图适配器上下文
    }

    private void setupFuncButtons() {
        // Shows both hidden button wrappers and routes all three buttons to this activity's
        // onClick, which dispatches on view id.
        findViewById(R.id.btnLeft2_wrapper).setVisibility(TextView.VISIBLE);
        getBtnLeft().setVisibility(TextView.VISIBLE);
        getBtnLeft().setText(R.string.gaiming);
        getBtnHiddenLeft2().setText("放弃");
        findViewById(R.id.btnLeft1_wrapper).setVisibility(TextView.VISIBLE);
        getBtnHiddenLeft1().setText(R.string.qiandu);
        getBtnHiddenLeft1().setOnClickListener(this);
        getBtnLeft().setOnClickListener(this);
        getBtnHiddenLeft2().setOnClickListener(this);
    }

    /**
     * 设置左侧按钮
     */
    private void setupLeftPannel() {
        btns = new int[] { R.string.xinxi, R.string.zengchan, R.string.jianzhu, R.string.jiangling, R.string.shibing, R.string.zhufang };// 封地信息按钮
        ButtonListView btnList = (ButtonListView) getLeftPannel().findViewById(R.id.button_list);
        btnList.addBtns(getApplicationContext(), btns, btnListener);
    }

    private View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView b = (TextView) v;
            String text = b.getText().toString();
            list = getList();
            Resources res = getResources();
            // The info panel is visible only while the info tab is selected.
            if (resEqStr(R.string.xinxi, text)) {
                getInfoPannel().setVisibility(View.VISIBLE);
            } else {
                getInfoPannel().setVisibility(View.GONE);
            }
            if (resEqStr(R.string.xinxi, text)) {// 封地信息界面
                mType = 0;
                loadManorInfo();
            } else if (resEqStr(R.string.zengchan, text)) {// 增产信息
                mType = 1;
                // The request is built in loadManorStatusInfo so that the PropUseMessageResp
                // handler can send the same request again later.
                loadManorStatusInfo();
                list.setAdapter(IncreaseProductionMessageAdapter.getInstance());
                // The adapter is bound and the list registered with it, after the request has
                // already been sent.
                IncreaseProductionMessageAdapter.getInstance().addReferenceListView(list);
            } else if (resEqStr(R.string.jianzhu, text)) {// 建筑信息
                mType = 2;
                BuildingMessageReq msg = new BuildingMessageReq();
                // Every tab request carries the current manor id from RtUserData.
                msg.setManorId(RtUserData.getManorId());
                sendAndWait(msg);
                list.setAdapter(BuildingMessageAdapter.getInstance());
                BuildingMessageAdapter.getInstance().addReferenceListView(list);
            } else if (resEqStr(R.string.jiangling, text)) {// 将领信息
                mType = 3;
                GeneralMessageReq msg = new GeneralMessageReq();
                msg.setManorId(RtUserData.getManorId());
                sendAndWait(msg);
                list.setAdapter(GeneralMessageAdapter.getInstance());
                GeneralMessageAdapter.getInstance().addReferenceListView(list);
            } else if (resEqStr(R.string.shibing, text)) {// 士兵信息
                mType = 4;
                SoldierNumMessageReq msg = new SoldierNumMessageReq();
                msg.setManorId(RtUserData.getManorId());
                sendAndWait(msg);
                list.setAdapter(SoldierNumMessageAdapter.getInstance());
                SoldierNumMessageAdapter.getInstance().addReferenceListView(list);
            } else if (resEqStr(R.string.zhufang, text)) {// 驻防
                mType = 5;// 驻防
                GeneralDefenseMessageReq msg = new GeneralDefenseMessageReq();
                msg.setManorId(RtUserData.getManorId());
                sendAndWait(msg);
                list.setAdapter(GeneralDefenseMessageAdapter.getInstance());
                GeneralDefenseMessageAdapter.getInstance().addReferenceListView(list);
            } else if (resEqStr(R.string.gongneng, text)) {// 功能
                // Shows a fixed string array; in it, only index 1 does anything, opening the
                // rename dialog for result with request code 0.
                String[] data = res.getStringArray(R.array.gongneng_array);
                list.setAdapter(AdapterFactory.infoListAdapter(getApplicationContext(), data));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                        if (index == 1) {// 改名
                            Intent i = new Intent(getMyGameContext(), ActivityDialogRename.class);
                            startActivityForResult(i, 0);
                        }
                    }
                });
            }
        }
    };

    private void loadManorInfo() {
        // Binds the adapter before sending, so the ManorMessageResp later drives setupInfoBar
        // while this list is already showing.
        getList().setAdapter(ManorMessageAdapter.getInstance());
        ManorMessageAdapter.getInstance().addReferenceListView(getList());
        ManorMessageReq msg = new ManorMessageReq();
        msg.setId(RtUserData.getManorId());
        sendAndWait(msg);
    }

    private void loadManorStatusInfo() {
        IncreaseProductionMessageReq req = new IncreaseProductionMessageReq();
        // The production request needs both the liege id and the manor id.
        req.setLiegeId(RtUserData.getLiegeId());
        req.setManorId(RtUserData.getManorId());
        sendAndWait(req);
    }

    private void setupTitleBar() {
        getTitleView().setText(R.string.fengdixinxi);
    }

    protected ListView getList() {
        // Looked up on every call, with no caching.
        return (ListView) getContentPannel().findViewById(R.id.list);
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        Log.i("tan", "进来了没");
        // Failed responses are dropped without any feedback.
        if (responseOK(msg)) {
            if (msg instanceof ManorMessageResp) {
                ManorMessageResp resp = (ManorMessageResp) msg;
                setupInfoBar(resp);
            } else if (msg instanceof BuildingMessageResp) {

            } else if (msg instanceof GeneralMessageResp) {

            } else if (msg instanceof SoldierNumMessageResp) {

            } else if (msg instanceof GeneralDefenseMessageResp) {

            } else if (msg instanceof IncreaseProductionMessageResp) {

            } else if (msg instanceof PropUseMessageResp) {
                // A prop used on another tab causes no reload; only the production tab is
                // refreshed.
                if (mType == 1) {// 增产信息刷新
                    loadManorStatusInfo();
                    list.setAdapter(IncreaseProductionMessageAdapter.getInstance());
                }
            } else if (msg instanceof AbandonManorMessageResp) {
                Toast.makeText(this, "放弃封地成功！", Toast.LENGTH_SHORT).show();
                // Once the manor is given up, the current manor falls back to the base id before
                // the caller receives result 889.
                RtUserData.setManorId(RtUserData.getBaseId());
                setResult(889);// 返回基地
                finish();
            }
        }
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnLeft:// 改名
            Intent intent = new Intent(this, DialogActivityRename.class);
            Bundle bundle = new Bundle();
            // Passes type 1 to the rename dialog under the key "type".
            bundle.putInt("type", 1);
            intent.putExtras(bundle);
            startActivity(intent);
            break;
        case R.id.btnLeft1:// 使用迁都卷
            Intent intent1 = new Intent(this, DialogAcitivityPropUse.class);
            ArgumentUseableProp mArg = new ArgumentUseableProp();
            mArg.setType(5);// 道具的id
            // Same "start_arguments" key that onItemClick uses for its prop dialog.
            intent1.putExtra("start_arguments", mArg);
            startActivity(intent1);
            break;
        case R.id.btnLeft2:// 放弃
            // Only asks for confirmation; the abandon request is sent in onConfirm when GIVE_UP
            // comes back.
            confirmDialog("你确定放弃该封地吗？<br>放弃封地将无法获得任何补偿", GIVE_UP);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onConfirm(int request) {
        switch (request) {
        case GIVE_UP:// 放弃调用
            Log.i("tan", "放弃封地");
            // Carries the liege and manor ids; the matching AbandonManorMessageResp finishes the
            // activity.
            AbandonManorMessageReq req = new AbandonManorMessageReq();
            req.setLiegeId(RtUserData.getLiegeId());
            req.setManorId(RtUserData.getManorId());
            sendAndWait(req);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            switch (requestCode) {
            case USER_PROP:// 道具使用
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row from whichever adapter is bound at the moment.
        Adapter adapter = parent.getAdapter();
        Object obj = adapter.getItem(position);
        // Only production rows are cast to ManorStatusInfo, and the mType check guards that cast;
        // taps on other tabs do nothing.
        if (mType == 1) {// 增产信息使用道具
            final ManorStatusInfo info = (ManorStatusInfo) obj;
            ArgumentUseableProp arg = new ArgumentUseableProp();
            // The row supplies the prop type, and the current manor becomes the target object.
            arg.setType(info.getPropTypeId().shortValue());
            arg.setDesc("道具使用");
            arg.setObjectId(RtUserData.getManorId());
            arg.setModuleType(13);
            Intent i = new Intent(this, DialogAcitivityPropUse.class);
            i.putExtra("start_arguments", arg);
            // Started for result under USER_PROP so that onActivityResult can recognise the
            // return.
            startActivityForResult(i, USER_PROP);
        }

    }
}
