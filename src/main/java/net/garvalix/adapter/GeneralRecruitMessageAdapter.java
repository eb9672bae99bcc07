/*
 * Turns a GeneralRecruitMessageResp into rows of recruitable generals for a RemoteListAdapter
 * list. reloadMessage marks loading from the message and, when one is given, replaces the shared
 * data list and updates the empty state. getNonEmptyView then reads data by position to fill a row
 * layout with name, soldier type, five attribute values and a face icon. itemText and itemTitle
 * build HTML strings from the same entries, and the isFamous flag chooses which empty-state text
 * the base class shows.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralRecruitInfo;
import com.garvalix.common.vo.GeneralRecruitMessageResp;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelGeneral;

public class GeneralRecruitMessageAdapter extends RemoteListAdapter {
    static GeneralRecruitMessageAdapter instance;

    /**
     * Lazily creates one shared adapter with no context and no response on the first call; every
     * later call returns that same object.
     */
    public static GeneralRecruitMessageAdapter getInstance() {
        if (instance == null)
            instance = new GeneralRecruitMessageAdapter(null, null);
        return instance;
    }

    public GeneralRecruitMessageAdapter(AbstractActivity context, GeneralRecruitMessageResp resp) {
        setContext(context);
        // The constructor loads the response directly through reloadMessage, so data is filled
        // before the first view is requested when resp is non-null.
        reloadMessage(resp);
    }

    public void reloadMessage(Message msg) {
        changeLoadingStatus(msg);
        // msg must be null or a GeneralRecruitMessageResp, or this cast throws ClassCastException;
        // a null msg leaves the existing data and empty state untouched.
        GeneralRecruitMessageResp message = (GeneralRecruitMessageResp) msg;
        if (msg != null) {
            data = message.getGeneralRecruitInfoList();
            changeEmptyStatus(data);
        }
    }

    public View getNonEmptyView(int position, View view, ViewGroup parent, boolean forceRecreateView) {

        // A recycled TextView is the empty-list view and cannot be reused here
        View v = view;
        if (view == null || view instanceof TextView) {
            v = View.inflate(getContext(), R.layout.activity_jiuguang_list_item, null);
        }
        TextView name = (TextView) v.findViewById(R.id.wj_name);
        TextView breakout = (TextView) v.findViewById(R.id.wj_breakout);
        TextView force = (TextView) v.findViewById(R.id.wj_force);
        TextView lead = (TextView) v.findViewById(R.id.wj_lead);
        TextView inteli = (TextView) v.findViewById(R.id.wj_intel);
        TextView growth = (TextView) v.findViewById(R.id.wj_grow);
        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        // position must index into the list set by reloadMessage.
        GeneralRecruitInfo info = (GeneralRecruitInfo) data.get(position);
        // The name is bolded and followed by the soldier type text in parentheses, for example
        // <b>name</b>(type).
        name.setText(Html.fromHtml("<b>" + info.getGeneralName() + "</b>(" + ModelGeneral.getType(info.getSoldierType().shortValue()) + ")"));
        breakout.setText(TextUtils.setAttributeTextColor("突围", info.getBreakout().toString()));
        force.setText(TextUtils.setAttributeTextColor("武力", info.getPower().toString()));
        lead.setText(TextUtils.setAttributeTextColor("统御", info.getCapacity().toString()));
        inteli.setText(TextUtils.setAttributeTextColor("智力", info.getIntellect().toString()));
        growth.setText(TextUtils.setAttributeTextColor("成长", info.getGrow().toString()));
        icon.setBackgroundResource(getContext().getIconDrawableByCode(info.getGeneralFaceId().shortValue()));

        return v;
    }

    public String itemText(int pos) {
        GeneralRecruitInfo info = (GeneralRecruitInfo) data.get(pos);
        // The order here is breakout, growth, power, intellect, capacity, unlike the row view.
        // Each label after the first carries its own <br>, so the values stack on separate lines.
        StringBuffer sb = new StringBuffer();
        sb.append(TextUtils.setAttributeTextColorToString("突围值", info.getBreakout().toString()));
        sb.append(TextUtils.setAttributeTextColorToString("<br>成长值", info.getGrow().toString()));
        sb.append(TextUtils.setAttributeTextColorToString("<br>武力值", info.getPower().toString()));
        sb.append(TextUtils.setAttributeTextColorToString("<br>智力值", info.getIntellect().toString()));
        sb.append(TextUtils.setAttributeTextColorToString("<br>统御值", info.getCapacity().toString()));
        return sb.toString();
    }

    public String itemTitle(int pos) {
        GeneralRecruitInfo info = (GeneralRecruitInfo) data.get(pos);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(TextUtils.setAttributeTextColorToString("姓名", info.getGeneralName()));
        sBuffer.append("<br>");
        sBuffer.append(TextUtils.setAttributeTextColorToString("职业", ModelGeneral.getType(info.getSoldierType().shortValue())));
        return sBuffer.toString();
    }

    /**
     * This is false by default, so an empty list shows the short no-generals text until
     * isFamous(true) is called.
     */
    boolean isFamous = false;

    /**
     * The Boolean is unboxed on assignment, so a null argument throws NullPointerException.
     */
    public void isFamous(Boolean boo) {
        isFamous = boo;
    }

    @Override
    protected String getEmpytString() {
        return isFamous ? "&nbsp;&nbsp;名将具有高成长值，在战斗中能发挥巨大的作用。每个国家的名将数量都是有限的，欲招需从速！<br><br>"
                + TextUtils.setTitieTextStyleToString("名将招募方式")
                + "<br>1、名将招募需要官职达到侍郎以上，官职越大在酒馆中可招募的名将数量越多。"
                + "<br>2、世界里设有3座州城（襄州[38,15]，慈州[108,15]，宜州[94,27]）存放高品质名将，各国在攻占这些州城后，本国60级以上君主均可在州城内开辟封地，并有几率在酒馆内招募这些高品质名将。"
                + "<br>3、在战斗中有几率能够俘虏敌国的名将，在俘虏营中可以招降获得该名将。" : "无将领";
    }
}
