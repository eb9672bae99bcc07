/*
 * Lets the player pick an equipment piece for a general, one page at a time. The general id and
 * equipment type come from the ArgumentEquipment parcel in the intent, and loadData requests the
 * current page. Each GeneralEquipmentResp installs a new EquipableListAdapter, which fills the
 * shared data list on the UI thread. Tapping a real item sends a GeneralEquipmentLoadReq, and its
 * reply ends the screen with RESULT_OK, while Cancel ends it with RESULT_CANCELED. A tutorial hook
 * in onTick masks the first grid cell using the static emptyFlag that getView keeps up to date.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.equipment.po.EquipmentInfo;
import com.garvalix.common.equipment.vo.GeneralEquipmentLoadReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentLoadResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentResp;
import com.garvalix.common.message.Message;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentEquipment;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.adapter.EquipmentAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

/**
 * 选择可装备的装备
 * 
 */
public class MenuActivityPickEquipment extends AbstractActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Written by getView each time a cell is drawn: true after the empty placeholder and false
     * after a real item. onTick reads it to choose between hiding the mask and masking the first
     * cell.
     */
    public static boolean emptyFlag = false; //用来判断数据是否为空
    static public boolean enable_ticker = true;

    /**
     * Replaced as a whole by each adapter's UI-thread runnable with the reply's list; the adapter
     * methods read this field directly, so the latest reply wins.
     */
    public List data = new ArrayList();
    GridView mGridView;

    /**
     * Pages are numbered from 1. The first request asks for page one, and replies of request type
     * 1 overwrite both this value and the total.
     */
    int mCurrPage = 1; // page number
    int mTotalPage = 1;

    TextView mPageNum; // page index number

    ArgumentEquipment mArg;

    DelayButton mPageUp;
    DelayButton mPageDown;
    DelayButton mCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_equipment);
        EquipmentAdapter.getInstance().setContext(this);
        observeMessageType(GeneralEquipmentResp.class);// 获取武将可装备的装备
        observeMessageType(GeneralEquipmentLoadResp.class);// 装备装备

        // The caller must put the arguments under "start_arguments"; loadData and onItemClick read
        // the general id and equipment type from them.
        mArg = (ArgumentEquipment) getIntent().getParcelableExtra(
                "start_arguments");
        mGridView = (GridView) findViewById(R.id.equipments);
        mGridView.setOnItemClickListener(this);

        loadData();
        setupViews();

        adjustMainFrameSize();
    }

    @Override
    protected void destoryViews() {
        unbindReferences(this, R.id.rootView);
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        if (responseOK(msg)) {
            if (msg instanceof GeneralEquipmentResp) {
                GeneralEquipmentResp resp = (GeneralEquipmentResp) msg;

                // Page numbers are taken only from replies with request type 1, the type loadData
                // always sends, but the grid list is replaced for every reply.
                if (resp.getReqType().shortValue() == 1) {
                    mTotalPage = resp.getTotalPage();
                    mCurrPage = resp.getCurPage();
                    mPageNum.setText(mCurrPage + "/" + mTotalPage);
                }

                EquipableListAdapter adapter = new EquipableListAdapter(resp);
                mGridView.setAdapter(adapter);
            } else if (msg instanceof GeneralEquipmentLoadResp) {
                Toast.makeText(this, "装备成功", 0).show();
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void setupViews() {
        findViewById(R.id.more_wrapper).setVisibility(View.GONE);

        mPageUp = (DelayButton) findViewById(R.id.pageup);
        mPageDown = (DelayButton) findViewById(R.id.pagedown);
        mCancel = (DelayButton) findViewById(R.id.cancel);

        mPageNum = (TextView) findViewById(R.id.pagenum);
        mPageNum.setText("1/1");

        mPageUp.setOnClickListener(this);
        mPageDown.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    protected void updateTaskStatus() {

    }

    /**
     * 选择第一个武器tip
     */
    protected void onTick() {

        if (ModelSM.getTaskSM().getActiveStatePath()
                .equals("task.equip.weapon")) {
            // getChildAt counts on-screen children, so index 0 is the first visible cell; before
            // the grid has drawn anything it is null and only a log line is written.
            View target = mGridView.getChildAt(0);

            if (target != null) {
                if (emptyFlag) { //--- 当前武将没有武器时
                    hideMask();
                } else {
                    maskView(target, 3, "装备武器");
                }
            } else {
                Log.i("tan", "target：null");
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.pageup) {
            // Example: on page 2/3, page up moves to 1 and reloads; on 1/3 nothing happens. Page
            // down mirrors this, so 3/3 does nothing.
            if (mCurrPage > 1 && mCurrPage <= mTotalPage) {
                mCurrPage--;
                loadData();
            }
        } else if (v.getId() == R.id.pagedown) {
            if (mCurrPage < mTotalPage && mCurrPage >= 1) {
                mCurrPage++;
                loadData();
            }
        }
    }

    private void loadData() {
        GeneralEquipmentReq re = new GeneralEquipmentReq();
        re.setLiegeId(RtUserData.getLiegeId());
        re.setGeneralId(mArg.getGeneralId());
        re.setReqType((short) 1);
        re.setEquipmentType((short) mArg.getEquipmentType());
        re.setCurPage(mCurrPage);

        sendAndWait(re);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Object obj = parent.getItemAtPosition(position);

        // While loading, or when the page is empty, the single placeholder cell returns the
        // Integer -1, so taps on it are skipped here.
        if (!(obj instanceof Integer)) {
            EquipmentInfo info = (EquipmentInfo) obj;

            GeneralEquipmentLoadReq req = new GeneralEquipmentLoadReq();
            req.setLiegeId(RtUserData.getLiegeId());
            req.setGeneralId(mArg.getGeneralId());
            req.setEquipmentId(info.getId());

            sendAndWait(req);

            // 引导部分处理。
            if (ModelSM.getTaskSM().getActiveStatePath()
                    .equals("task.equip.weapon")) {
                // The tutorial advances only when the chosen item is the first cell, the one
                // onTick masks.
                if (position == 0) {
                    ModelSM.getTaskSM().setState("task.equip.weaponDone");
                }
            }
        }
    }

    public class EquipableListAdapter extends BaseAdapter {
        boolean mIsLoading;

        public EquipableListAdapter(final GeneralEquipmentResp msg) {
            // Starts in the loading state, so the grid shows the loading text until the posted
            // runnable swaps in the data.
            mIsLoading = true;
            // The list swap and notifyDataSetChanged go through runOnUiThread, so the shared list
            // and the grid change together on the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    changeLoadingStatus(msg);

                    GeneralEquipmentResp eqMsg = msg;
                    if (eqMsg != null) {
                        data = eqMsg.getEquipmentInfoList();
                        notifyDataSetChanged();
                    }
                }
            });
        }

        void changeLoadingStatus(GeneralEquipmentResp msg) {
            // A null reply keeps the adapter loading; any non-null reply ends loading, even one
            // with an empty list.
            if (msg == null) {
                mIsLoading = true;
            } else {
                mIsLoading = false;
            }
        }

        public int getCount() {
            // Returns 1 while loading or when the list is empty, so exactly one placeholder cell
            // appears; for example, 4 items give 4 and 0 items give 1.
            return (!mIsLoading && data.size() != 0) ? data.size() : 1;
        }

        public Object getItem(int position) {
            return (!mIsLoading && data.size() != 0) ? data.get(position) : -1;
        }

        public long getItemId(int position) {
            return (!mIsLoading && data.size() != 0) ? position : 1;
        }
        /**
         * 数据未加载时输入加载中...
         */
        public View getView(int position, View view, ViewGroup parent) {
            View result;
            // Placeholder cells inflate a fresh text view each time and ignore the recycled view.
            if (mIsLoading) {
                result = (TextView) View.inflate(
                        MenuActivityPickEquipment.this, R.layout.common_empty_text, null);
                ((TextView) result).setText("加载中...");
            } else {
                LogUtil.log("Adapter", "data length: " + data.size());
                if (data.size() == 0) {
                    LogUtil.log("Adapter", "---fuck--- empty?>>>");
                    result = (TextView) View.inflate(
                            MenuActivityPickEquipment.this, R.layout.common_empty_text, null);
                    ((TextView) result)
                            .setText(Html.fromHtml("无可用装备"));// 空白显示
                    emptyFlag = true;
                } else {
                    // Inflates the item layout only when no recycled view is passed in; otherwise
                    // the passed view is filled again.
                    if (view == null) {
                        view = View.inflate(MenuActivityPickEquipment.this,
                                R.layout.activity_pick_equipment_item, null);
                    }

                    result = view;

                    EquipmentInfo info = (EquipmentInfo) data.get(position);

                    ImageView iconBg = (ImageView) view
                            .findViewById(R.id.icon_bg); // bg_01
                    ImageView icon = (ImageView) view.findViewById(R.id.icon); // face
                    TextView name = (TextView) view
                            .findViewById(R.id.equipment_name);
                    TextView desc = (TextView) view
                            .findViewById(R.id.equipment_desc);

                    String[] addType = { "攻击", "生命", "防御", "带兵" };
                    int[] qualityBgs = { R.drawable.bg_01, R.drawable.bg_02,
                            R.drawable.bg_03, R.drawable.bg_04 };

                    short shortValue = info.getEquipmentQuality();
                    // Quality 0 to 3 picks one of four backgrounds, and the same value picks the
                    // quality name below.
                    iconBg.setBackgroundResource(qualityBgs[shortValue]);
                    icon.setBackgroundResource(getIconDrawableByCode(info.getEquipmentFace()
                            .shortValue()));
                    name.setText(info.getEquipmentName());

                    // Builds four label/value pairs joined by <br> and renders them as HTML; for
                    // example, equip rank 10 shows as "10级" on the first line.
                    StringBuffer sb = new StringBuffer();
                    sb.append(TextUtils.itemPairRaw("佩戴等级",
                            info.getEquipRank() + "级"));
                    sb.append("<br>");
                    sb.append(TextUtils.itemPairRaw("增强", info.getAddNum()
                            + "点" + addType[info.getEquipmentType().shortValue()]));
                    sb.append("<br>");
                    sb.append(TextUtils.itemPairRaw("强化等级",
                            info.getEquipmentRank() + "级"));
                    sb.append("<br>");
                    sb.append(TextUtils.itemPairRaw("品质", getQuality(info
                            .getEquipmentQuality().shortValue())));

                    desc.setText(Html.fromHtml(sb.toString()));
                    emptyFlag = false;
                }
            }

            return result;
        }

        private String getQuality(int level) {
            String[] names = { "普通", "良好", "优秀", "卓越" };
            // Levels outside 0 to 3 give an empty name rather than an exception.
            return (level >= 0 && level < names.length) ? names[level] : "";
        }
    }
}
