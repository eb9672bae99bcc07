/*
 * Shows one city in a menu with four tabs: summary, building, garrison and city-lord management.
 * The left button list switches tabs. Each tab either sends a request through sendAndWait or fills
 * the content list from the cached city response. Server replies arrive in onRemoteMessageReceive,
 * which uses currentTab to decide what to redraw. Tapping a list row starts a dialog activity with
 * a request code, and onActivityResult turns its result into a repair request or closes this
 * screen; the pager buttons are shown only on the garrison tab.
 */
package net.garvalix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CityDefenceMessageReq;
import com.garvalix.common.country.vo.CityDefenceMessageResp;
import com.garvalix.common.country.vo.CityMessageReq;
import com.garvalix.common.country.vo.CityMessageResp;
import com.garvalix.common.country.vo.RoadRepairMessageReq;
import com.garvalix.common.country.vo.RoadRepairMessageResp;
import com.garvalix.common.country.vo.WallRepairMessageReq;
import com.garvalix.common.country.vo.WallRepairMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentInputResult;
import net.garvalix.activities.arguments.ArgumentInputValue;
import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.CityDefenceMessageAdapter;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;

public class MenuActivityCityInfo extends MenuActivityBase implements AdapterView.OnItemClickListener {
    /**
     * switchTabListener compares a clicked button's text with these entries, so index 0..3 is also
     * the tab number stored in currentTab.
     */
    static final String[] mButtonText = new String[] { "城池概况", "修筑城池", "驻防信息", "城主管理" };

    /**
     * Event codes carried by list rows and matched in onItemClick to decide which dialog to open.
     */
    interface Action {
        int defence = 13;
        int build_road = 14;
        int build_wall = 15;
        int impove_intelligent = 16;
        int newbie = 17;
    }

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; on a
     * FINISH_ACTION result this screen only sets RESULT_OK without closing.
     */
    static final int ACTION_BUILD_WALL = 301;
    static final int ACTION_BUILD_ROAD = 302;
    static final int ACTION_CITY_CHANGE_MANAGER = 303;
    public static final int FINISH_ACTION = 304;

    /** common top info box. */
    TextView mInfo;
    /** left button list */
    ButtonListView mButtonList;
    /** content list */
    ListView mList;

    /**
     * Supplies the city id used by every request and dialog here; it is read from the intent
     * before super.onCreate runs.
     */
    ArgumentCity mArg;

    //总页码
    private int totalPage = 1;
    //当前页
    private int currentPage = 1;
    /**
     * Pager controls taken from the frame's bottom buttons in addContentView; mPageStatus only
     * shows "current/total" and takes no clicks.
     */
    DelayButton mPageStatus;
    DelayButton mPageUp;
    TextView mPageDown;

    /**
     * Tab index last set by a loader: 0 summary, 1 building, 2 garrison, 3 management.
     */
    int mBtnType = 0;

    /**
     * Latest city response; loadBuildCity and the road and wall dialogs read wall, road and limit
     * values from it, so it stays null until the first summary reply arrives.
     */
    CityMessageResp mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mArg = (ArgumentCity) getIntent().getParcelableExtra("start_arguments");
        super.onCreate(savedInstanceState);
        // Registers the four response types handled in onRemoteMessageReceive, then requests the
        // summary so the header and first tab can be filled.
        observeMessageType(CityMessageResp.class);
        observeMessageType(RoadRepairMessageResp.class);
        observeMessageType(WallRepairMessageResp.class);
        observeMessageType(CityDefenceMessageResp.class);
        loadCitySummary();
        // The garrison adapter is a shared singleton, so it is given this activity as its context
        // each time the screen is created.
        CityDefenceMessageAdapter.getInstance().setContext(this);

    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        // Replies that fail responseOK are dropped without changing any state.
        if (!this.responseOK(msg))
            return;
        if (msg instanceof CityMessageResp) {
            CityMessageResp m = (CityMessageResp) msg;
            // Header values are kept in fields so onItemClick can pass them to the general picker
            // when a garrison row is tapped.
            cityFaceId = m.getCityFaceId().shortValue();
            cityName = m.getCityName();
            cityInfo1 = "(" + m.getxCoordinate() + "," + m.getyCoordinate() + ")";
            cityInfo2 = setAttributeTextColorToString("规模", m.getSizeName());
            String s = setTitieText2StyleToString(m.getCityName());
            s += "<br>" + TextUtils.itemPairRaw("城池坐标", "(" + m.getxCoordinate() + "," + m.getyCoordinate() + ")");
            mInfo.setText(Html.fromHtml(s));
            // Cached before the tab check so that loadBuildCity, called just below for tab 1,
            // builds its rows from this fresh response.
            mMessage = m;
            View infoBox = this.getInfoPannel();
            infoBox.findViewById(R.id.icon).setBackgroundResource(getIconDrawableByCode(m.getCityFaceId().shortValue()));
            // Only the summary and building tabs depend on this reply; on the garrison or
            // management tab only the header is refreshed.
            if (currentTab == 0) {
                this.displaySummary(m);
            } else if (currentTab == 1) {
                this.loadBuildCity();
            }
        } else if (msg instanceof RoadRepairMessageResp) {
            // On the building tab the summary is requested again, and its reply redraws the wall
            // and road rows with the new values.
            if (currentTab == 1)
                this.loadCitySummary();
            Toast.makeText(this, "修路成功", Toast.LENGTH_SHORT).show();
        } else if (msg instanceof WallRepairMessageResp) {
            if (currentTab == 1)
                this.loadCitySummary();
            String text = ((WallRepairMessageResp) msg).getText();
            // An empty text gives the success toast; any other text is shown in an alert instead.
            if (text.equals("")) {
                Toast.makeText(this, "修墙成功", Toast.LENGTH_SHORT).show();
            } else {
                this.alertMessage(text);
            }
        } else if (msg instanceof CityDefenceMessageResp) {

            // The list is pointed at the shared garrison adapter and registered with it; from the
            // reply itself this branch takes only the page count.
            mList.setAdapter(CityDefenceMessageAdapter.getInstance());
            CityDefenceMessageAdapter.getInstance().addReferenceListView(mList);
            CityDefenceMessageResp m = (CityDefenceMessageResp) msg;
            // totalPage bounds the next-page button; for example, with 3 pages and currentPage at
            // 3, next leaves the page at 3.
            totalPage = m.getTotalPageSize();
            showPageComponent(true);

            this.updatePage();

        }
    }

    @Override
    protected void addContentView() {
        this.setContentView(R.layout.menu_common_frame);

        // Buttons are created from mButtonText and all routed to switchTabListener.
        mButtonList = new ButtonListView(this, mButtonText, switchTabListener);
        getLeftPannelWrapper().removeAllViews();
        getLeftPannelWrapper().addView(mButtonList, MATCH_MATCH);

        getInfoPannel().addView(View.inflate(this, R.layout.common_info_box, null), MATCH_WRAP);
        mInfo = (TextView) findViewById(R.id.desc);
        mList = new ListView(this);
        this.getContentPannel().addView(mList, MATCH_MATCH);
        // Row taps go to onItemClick, which acts only on MixAdapter.ItemEventPair rows.
        mList.setOnItemClickListener(this);
        this.getTitleView().setText("本国城池信息");
        this.getContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
        mPageDown = getBtnLeft(); //下一页
        mPageUp = getBtnHiddenLeft1(); //上一页
        mPageStatus = getBtnHiddenLeft2(); //页码显示（不可点击）

        mPageStatus.setBackgroundDrawable(null); //让其带文字，但不带背景

        // The hidden wrappers hold the previous-page and page-count buttons, so they are made
        // visible; showPageComponent then hides the buttons themselves until the garrison tab is
        // chosen.
        getBtnHiddenLeftWrapper1().setVisibility(View.VISIBLE);
        getBtnHiddenLeftWrapper2().setVisibility(View.VISIBLE);

        mPageDown.setOnClickListener(pagerListener);
        mPageUp.setOnClickListener(pagerListener);
        mPageStatus.setClickable(false);
        mPageDown.setText("下一页");
        mPageUp.setText("上一页");

        //初始化按钮
        showPageComponent(false);
        // Starts the label as 1/1, since totalPage is only updated by a garrison reply.
        updatePage();
    }

    //显示城池概要
    private void displaySummary(CityMessageResp m) {
        // Stored for the management tab, whose rename dialog receives it as liegeName.
        mLiegeName = m.getLiegeName();
        // Gift type indexes the three names split from this string, so it must be 0..2; for
        // example, type 1 with a bonus of 5 shows 产钱+5%.
        String[] arr = "产粮-产钱-征兵速度".split("-");
        String out = arr[m.getGiftType().shortValue()];
        MixAdapter.ItemEventPair[] data = new MixAdapter.ItemEventPair[] {
                new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("规模", m.getSizeName())),
                new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("归属", m.getCountryName())),
                new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("城主", m.getLiegeName())),
                new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("天赋", out + "+" + m.getIncreGiftAdd() + "%")),
                new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("驻防", m.getDefenceNum() + "/" + m.getDefenceLimit())),
                new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("封地", m.getManorNum() + "/" + m.getManorNumLimit()))

        };
        mList.setAdapter(new MixAdapter(this, data));
    }

    //*************************************************后台处理*******************************************************

    /**
     * request server to load current viewing city info.
     * @see #onRemoteMessageReceive(Message)
     */
    private void loadCitySummary() {
        mBtnType = 0;
        CityMessageReq req = new CityMessageReq();
        req.setCityId(mArg.getCityId());
        req.setLiegeId(RtUserData.getLiegeId());
        this.sendAndWait(req);
    }

    private void loadDefenceList(int page) {
        mBtnType = 2;
        CityDefenceMessageReq req = new CityDefenceMessageReq();
        req.setCityId(mArg.getCityId());

        // The requested page number goes in the page field; the reply's total page count then
        // updates totalPage.
        req.setCurPageSize(page);
        this.sendAndWait(req);
    }

    /**
     * 修筑城池
     * @see #loadCitySummary()
     */
    private void loadBuildCity() {
        mBtnType = 1;
        // Without a cached response it only waits; when the pending summary reply arrives with
        // currentTab at 1, onRemoteMessageReceive calls this method again to draw the rows.
        if (mMessage == null) {
            this.waitForRemoteResponse();
        } else {
            // Rows show current/limit and carry build_wall or build_road, which onItemClick turns
            // into the matching build dialog.
            MixAdapter.ItemEventPair[] data = new MixAdapter.ItemEventPair[] {
                    new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("城墙", mMessage.getWallNum() + "/" + mMessage.getWallLimit()),
                            Action.build_wall),

                    new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("道路", mMessage.getRoadNum() + "/" + mMessage.getRoadLimit()),
                            Action.build_road),

            };
            mList.setAdapter(new MixAdapter(this, data));
        }
    }

    //*************************************************事件处理*******************************************************

    private View.OnClickListener pagerListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Previous and next clamp currentPage to 1..totalPage, so repeated taps at either end
            // keep the same page.
            if (v.getId() == R.id.btnLeft1) { //上一页
                if (currentPage > 1)
                    currentPage--;
                updatePage();
            } else if (v.getId() == R.id.btnLeft) { //下一页
                if (currentPage < totalPage)
                    currentPage++;
                updatePage();
            }
            // Runs for any click, so the current page is requested again even when it did not
            // change.
            loadDefenceList(currentPage);
        }

    };

    private int currentTab = 0;

    private View.OnClickListener switchTabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            // currentTab is assigned after each load call, so a reply handled afterwards sees the
            // new tab.
            if (text.equals(MenuActivityCityInfo.mButtonText[0])) {
                loadCitySummary();
                showPageComponent(false);
                currentTab = 0;
            } else if (text.equals(MenuActivityCityInfo.mButtonText[1])) {
                loadBuildCity();
                showPageComponent(false);
                currentTab = 1;
            } else if (text.equals(MenuActivityCityInfo.mButtonText[2])) {

                // The garrison tab reopens at the page last viewed, since currentPage is not reset
                // when switching tabs.
                loadDefenceList(currentPage);
                showPageComponent(true);
                currentTab = 2;
            } else if (text.equals(MenuActivityCityInfo.mButtonText[3])) {
                loadManage();
                showPageComponent(false);
                currentTab = 3;
            }
        }

    };

    //控制翻页组件是否显示
    private void showPageComponent(boolean bl) {
        // INVISIBLE keeps the buttons' layout space, so the bottom bar does not shift between
        // tabs.
        if (bl == false) {
            mPageDown.setVisibility(View.INVISIBLE); //下一页
            mPageUp.setVisibility(View.INVISIBLE); //上一页
            mPageStatus.setVisibility(View.INVISIBLE); //页码显示（不可点击）
        } else {
            mPageDown.setVisibility(View.VISIBLE); //下一页
            mPageUp.setVisibility(View.VISIBLE); //上一页
            mPageStatus.setVisibility(View.VISIBLE); //页码显示（不可点击）
        }
    }

    private void loadManage() {
        mBtnType = 3;
        // A single row whose Action.newbie event opens the rename dialog in mode 3.
        MixAdapter.ItemEventPair[] data = new MixAdapter.ItemEventPair[] {
                new MixAdapter.ItemEventPair("城主让贤", Action.newbie)
        };

        mList.setAdapter(new MixAdapter(this, data));
    }

    /** update the current page string. */
    private void updatePage() {
        mPageStatus.setText(currentPage + "/" + totalPage);
    }

    /**
     * City lord name from the last summary shown; empty until displaySummary runs.
     */
    String mLiegeName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled dialog changes nothing; every other result is handled by its request code.
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        if (requestCode == ACTION_BUILD_ROAD) {
            // The dialog's amount becomes the food count of the road request.
            ArgumentInputResult ret = (ArgumentInputResult) data.getParcelableExtra("activty_return_key");
            RoadRepairMessageReq req = new RoadRepairMessageReq();
            req.setCityId(mArg.getCityId());
            req.setLiegeId(RtUserData.getLiegeId());
            req.setFoodNum(ret.getAmount());
            req.setType((short) ret.getUseGold()); //顺便用getUseGold()这个变量传递其它参数
            this.sendAndWait(req);
            // A fresh summary is requested after the repair is sent, so the road and wall rows can
            // be redrawn.
            loadCitySummary();
        } else if (requestCode == ACTION_BUILD_WALL) {
            ArgumentInputResult ret = (ArgumentInputResult) data.getParcelableExtra("activty_return_key");
            WallRepairMessageReq req = new WallRepairMessageReq();
            req.setCityId(mArg.getCityId());
            req.setLiegeId(RtUserData.getLiegeId());
            req.setFoodNum(ret.getAmount());
            req.setType((short) ret.getUseGold());
            // Unlike the road branch, the summary is requested here before the wall repair is
            // sent.
            loadCitySummary();
            this.sendAndWait(req);
        } else if (requestCode == ACTION_CITY_CHANGE_MANAGER) {
            // After the city lord change this screen returns RESULT_OK with its own start intent
            // and closes; FINISH_ACTION below sets the same result but leaves it open.
            this.setResult(Activity.RESULT_OK, this.getIntent());
            this.finish();
        } else if (requestCode == FINISH_ACTION) {
            this.setResult(Activity.RESULT_OK, this.getIntent());
        }

    }

    //城池防御信息
    String cityInfo1;
    /**
     * Header data from the last summary reply (coordinates, colored size text, name, face id);
     * onItemClick copies it into ArgumentCity for the general picker.
     */
    String cityInfo2;
    String cityName;
    int cityFaceId;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof MixAdapter.ItemEventPair) {
            MixAdapter.ItemEventPair item = (MixAdapter.ItemEventPair) obj;
            // Opens the general picker with action 1 for this city; its result comes back under
            // FINISH_ACTION.
            if (item.event == Action.defence) { //驻防
                Intent i = new Intent(this, DialogActivityPickGeneral.class);
                ArgumentCity city = new ArgumentCity();
                city.setCityFaceId(cityFaceId);
                city.setCityName(cityName);
                city.setCityInfo1(cityInfo1);
                city.setCityInfo2(cityInfo2);
                ArgumentPickGeneral arg = new ArgumentPickGeneral();
                arg.setTargetCityId(mArg.getCityId());
                arg.setAction(1);
                i.putExtra("defenceType", 1);
                i.putExtra("start_arguments", arg);
                i.putExtra("cityInfo", city);

                this.startActivityForResult(i, FINISH_ACTION);
            } else if (item.event == Action.build_road) {
                ArgumentInputValue arg = new ArgumentInputValue();
                arg.setDesText("每点道路值修筑花费30粮食");
                arg.setInfoText(TextUtils.itemPairRaw("道路", mMessage.getRoadNum() + "/" + mMessage.getRoadLimit()));
                arg.setPrice(30);
                // The input's upper bound is the missing road points; for example, road 40/100
                // allows at most 60 points at 30 food each.
                arg.setUplimit(mMessage.getRoadLimit().intValue() - mMessage.getRoadNum().intValue());
                arg.setType(2);
                arg.setFaceId(0x61);
                Intent i = new Intent(this, DialogActivityBuildRoadOrWall.class);
                i.putExtra("start_arguments", arg);
                this.startActivityForResult(i, ACTION_BUILD_ROAD);
            } else if (item.event == Action.build_wall) {
                ArgumentInputValue arg = new ArgumentInputValue();
                arg.setDesText("每点城墙值要花费60粮食");
                arg.setInfoText(TextUtils.itemPairRaw("城墙", mMessage.getWallNum() + "/" + mMessage.getWallLimit()));
                arg.setPrice(60);
                arg.setFaceId(0x60);
                // Same bound for the wall; for example, 70/100 allows 30 points, which costs 1800
                // food at 60 each.
                arg.setUplimit(mMessage.getWallLimit().intValue() - mMessage.getWallNum().intValue());
                arg.setType(1);
                Intent i = new Intent(this, DialogActivityBuildRoadOrWall.class);
                i.putExtra("start_arguments", arg);
                this.startActivityForResult(i, ACTION_BUILD_WALL);
            } else if (item.event == Action.newbie) {
                // The rename dialog gets the current lord name and the city id; its result closes
                // this screen through ACTION_CITY_CHANGE_MANAGER.
                Intent intent = new Intent(this, DialogActivityRename.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("liegeName", mLiegeName);
                bundle.putInt("cityId", mArg.getCityId());
                intent.putExtras(bundle);
                startActivityForResult(intent, ACTION_CITY_CHANGE_MANAGER);
            }
        }
    }
}
