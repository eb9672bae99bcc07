/*
 * Describes VIP privileges level by level from a VIP info response, one row per level with a title
 * and a numbered HTML list of benefits. Row position is treated as the current VIP level: row n
 * shows the gold needed to go from VIP n to VIP n+1, and the perks of level n+1. reloadMessage
 * keeps the response in msg and its list in data. getInstance creates a shared adapter on first
 * call with no context or message.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.VipInfo;
import com.garvalix.common.vo.SchoolSoldierMessageResp;
import com.garvalix.common.vo.VipInfoMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;

/**
 * VIP特权信息
 */
public class VipInfoMessageAdapter extends RemoteListAdapter{
    /////////////////////////////////单例设计模式/////////////////////////////
    static VipInfoMessageAdapter singleton = null;

    public static VipInfoMessageAdapter getInstance()
    {
        if(singleton == null)
            singleton = new VipInfoMessageAdapter(null,null);
        return singleton;
    }
    /////////////////////////////////////////////////////////////////////////
    VipInfoMessageResp msg;
    public VipInfoMessageAdapter(AbstractActivity context, SchoolSoldierMessageResp message) {
        setContext(context);
        reloadMessage(message);
    }

    @Override
    public void reloadMessage(Message message) {
        this.msg = (VipInfoMessageResp)message;
        changeLoadingStatus(message);
        if(null != msg)
        {
            data = msg.getVipInfoList();
            changeEmptyStatus(data);
        }
    }

    @Override
    public View getNonEmptyView(int position, View convertView,
                                ViewGroup parent, boolean notrecreated) {
        VipInfo info =(VipInfo) data.get(position);
        View v ;
        if(convertView == null){
             v = View.inflate(getContext(), R.layout.dialog_activity_vip_info, null);
        }else{
            v =convertView;
        }
        TextView title = (TextView)v.findViewById(R.id.vip_level_title);
        TextView content = (TextView)v.findViewById(R.id.vip_level_content);
        // With position 2 and 5000 gold needed, the title reads VIP2充值5000黄金成为VIP3.
        title.setText("VIP"+(position)+"充值"+info.getNeedGoldNum()+"黄金成为VIP"+(position+1));
        List<String> list = new ArrayList<String>();
        // A perk is listed only when its value is positive, so a level with no boosts still shows
        // the title perk added below.
        if(info.getLoinsTimesLimit()>0){
            list.add("连续讨伐上限提升至"+info.getLoinsTimesLimit()+"小时");
        }
        if(info.getBuyLimit()>0){
            list.add("购买资源上限提升"+info.getBuyLimit()+"黄金");
        }
        if(info.getRingNum()>0){
            list.add("提升个人擂台购买数量"+info.getRingNum());
        }
        if(info.getContributionLimit()>0){
            list.add("国库黄金捐献上限提升"+info.getContributionLimit()+"黄金");
        }
        if(info.getExperienceRate()>0){
            list.add("增加将领获取经验"+info.getExperienceRate()+"%");
        }
        if(info.getCaptiveRate()>0){
            list.add("抓捕将领概率提高"+info.getCaptiveRate()+"%");
        }
        if(info.getSellCount()>0){
            list.add("拍卖行交易次数增加"+info.getSellCount());
        }
        if(info.getPriseRate()>0){
            list.add("增加劝降将领概率"+info.getPriseRate()+"%");
        }
        if(info.getPropId()>0){
            list.add("获得VIP"+(position+1)+"级<font color=\"#ffff00\">礼包1个</font>");
        }
        // Added for every row, so each list has at least one entry.
        list.add("获得<font color=\"#ffff00\">VIP"+(position+1)+"</font>封号");
        if(info.getCaptiveNum()>0){
            list.add("俘虏数量增加"+info.getCaptiveNum());
        }

        StringBuffer sb = new StringBuffer();
        // Numbers entries from 1 and ends each with <br>, so two perks give "1. ...<br>2.
        // ...<br>".
        for(int i=0;i<list.size();i++){
            sb.append((i+1)+". ");
            sb.append(list.get(i));
            sb.append("<br>");
        }
        content.setText(Html.fromHtml(sb.toString()));
        return v;
    }

    @Override
    protected String getEmpytString() {
        return "没有VIP信息";
    }

}
