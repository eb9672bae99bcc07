/*
 * Shows one city's details and starts an attack on it. onCreate takes an ArgumentCity from the
 * start_arguments extra and requests the city's details by its ID. The response fills the icon and
 * two HTML text blocks and caches the name, coordinates, size text and face ID. The attack button
 * packs the target city ID and those cached values into extras and opens
 * DialogActivityPickGeneral.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.country.vo.CityDetailMessageReq;
import com.garvalix.common.country.vo.CityDetailMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.arguments.ArgumentCity;
import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

/**
 * 出征城池活动
 */
public class DialogActivityAttackCity extends DialogActivityBase {

    /** 出征按钮 */
    private DelayButton mAttackBtn;
    /** 图标 */
    private ImageView mCityIcon;
    /** 描述 */
    private TextView mInfoText;
    /** 内容 */
    private TextView mContentText;

    /** 传递过来的参数 */
    ArgumentCity mArg;
    /** 当前城池信息 */
    private String mCityName;
    /**
     * Coordinates formatted as "(x,y)", so x 12 and y 34 give "(12,34)". cityInfo2 holds the
     * colored size label and cityFaceId the icon code; the detail response fills all three and
     * onClick passes them on.
     */
    private String cityInfo1;
    private String cityInfo2;
    private int cityFaceId;

    @Override
    protected void addContentView() {
        
        getTitleView().setText("城池信息");
        
        mInfoText = (TextView) findViewById(R.id.desc);
        mContentText = (TextView) findViewById(R.id.content_text);

        mAttackBtn = (DelayButton) findViewById(R.id.occupy);
        mAttackBtn.setOnClickListener(this);

        mCityIcon = (ImageView) findViewById(R.id.icon);
    }

    @Override
    protected int overrideContentView() {
        return R.layout.activity_dialog_attack_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mArg is read before super.onCreate and must be present, because loadCityInfo and onClick
        // both read its city ID.
        mArg = getIntent().getParcelableExtra("start_arguments");

        super.onCreate(savedInstanceState);
        // The response type is registered before loadCityInfo sends the request.
        observeMessageType(CityDetailMessageResp.class);
        loadCityInfo();
    }

    /**
     * 加载城池信息
     */
    private void loadCityInfo() {
        CityDetailMessageReq req = new CityDetailMessageReq();
        req.setLiegeId(RtUserData.getLiegeId());
        // The request pairs the current player's liege ID with the city ID passed in.
        req.setCityId(mArg.getCityId());
        sendAndWait(req);
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        if (responseOK(msg)) {
            if (msg instanceof CityDetailMessageResp) {
                CityDetailMessageResp resp = (CityDetailMessageResp) msg;

                mCityName = resp.getCityName();
                cityInfo1 = "(" + resp.getCoordinateX() + ","
                        + resp.getCoordinateY() + ")";
                cityInfo2 = setAttributeTextColorToString("规模", resp.getSizeName());
                // The face ID is narrowed to its short value. It is used both for the icon lookup
                // below and as the value forwarded to the next screen.
                cityFaceId = resp.getCityFaceId().shortValue();

                mCityIcon.setBackgroundResource(getIconDrawableByCode(resp
                        .getCityFaceId().shortValue()));
                // The text is HTML, so line breaks are <br> and spacing is &nbsp;, not plain
                // whitespace.
                mInfoText.setText(Html
                        .fromHtml(setAttributeTextColorToString("城池名称", resp
                                .getCityName() + "("+ resp.getCoordinateX() +","+ resp.getCoordinateY() +")<br>")
                                + setAttributeTextColorToString(
                                        "规模",
                                        resp.getSizeName() + "&nbsp;&nbsp;"
                                                + resp.getSingleName())));
                // The content block has three titled sections, each entry indented with three
                // &nbsp;. They are city info (wall and garrison generals), famous-general
                // assistance (chance and a low-high count range such as "1-3"), and capture
                // rewards (merit plus treasury coin and food).
                mContentText.setText(Html
                        .fromHtml(setTitieText2StyleToString("城池信息<br>")
                                + setAttributeTextColorToString(
                                        "&nbsp;&nbsp;&nbsp;城墙",
                                        resp.getWallNum() + "<br>")
                                + setAttributeTextColorToString(
                                        "&nbsp;&nbsp;&nbsp;驻防将领",
                                        resp.getDefenceNum() + "<br>")
                                + setTitieText2StyleToString("名将协防<br>")
                                + setAttributeTextColorToString(
                                        "&nbsp;&nbsp;&nbsp;概率",
                                        resp.getRate() + "<br>")
                                + setAttributeTextColorToString(
                                        "&nbsp;&nbsp;&nbsp;名将个数",
                                        resp.getFgeneralDownNum() + "-"
                                                + resp.getFgeneralUpNum() + "<br>")
                                + setTitieText2StyleToString("攻占奖励<br>")
                                + setAttributeTextColorToString(
                                        "&nbsp;&nbsp;&nbsp;战功",
                                        resp.getRepute() + "<br>")
                                + setAttributeTextColorToString(
                                        "&nbsp;&nbsp;&nbsp;国库铜钱",
                                        resp.getGiveCoinNum() + "<br>")
                                + setAttributeTextColorToString(
                                        "&nbsp;&nbsp;&nbsp;国库粮食",
                                        resp.getGiveFoodNum() + "<br>")));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.occupy:
                /**
                 * 出征当前城池 intent带有dialogActivity的参数
                 * 和cityinfo相关信息
                 */
                ArgumentPickGeneral arg = new ArgumentPickGeneral();
                // Action 3 and the target city ID go to the general picker through the
                // start_arguments extra.
                arg.setAction(3);
                arg.setTargetCityId(mArg.getCityId());
                
                // Display data for the picker. Until the detail response arrives these fields are
                // still null and 0, and they are sent as they are.
                ArgumentCity info=new ArgumentCity();
                info.setCityName(mCityName);
                info.setCityFaceId(cityFaceId);
                info.setCityInfo1(cityInfo1);
                info.setCityInfo2(cityInfo2);

                Intent intent = new Intent(this,
                        DialogActivityPickGeneral.class);
                intent.putExtra("start_arguments", arg);

                intent.putExtra("cityInfo", info);
                
                // putExtras with an empty Bundle adds no keys, so the intent carries only the
                // start_arguments and cityInfo extras.
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
