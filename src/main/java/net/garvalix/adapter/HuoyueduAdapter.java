/*
 * Shows liveness tasks as three-column RankListItemView rows: task name with progress, activity
 * points, and a finished or unfinished label. The row at selectItem is drawn on a different
 * background, and setSelectItem stores that position and triggers a rebind.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvalix.common.task.po.ActivityLivenessInfo;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.dangle.R;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.RankListItemView;

public class HuoyueduAdapter extends BaseAdapter {

    List<ActivityLivenessInfo> mList = new ArrayList<ActivityLivenessInfo>();

    Context mContext;
    RankListItemView view;
    int mType;

    public HuoyueduAdapter(Context context, int type, List<ActivityLivenessInfo> list) {
        mList = list;
        mContext = context;
        mType = type;
    }

    @Override
    public int getCount() {

        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * -1 matches no position, so no row is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ActivityLivenessInfo info = mList.get(position);

        String status;
        // Only status 0 counts as unfinished; any other value shows as finished.
        if(info.getStatus().intValue() == 0){
            status = "未完成";
        }else{
            status = "完成";
        }
        // A recycled RankListItemView is refilled with reLayout; anything else, including null,
        // gets a new view. The first cell reads as name(num/needNum), so a task with 2 of 5 done
        // gives "name(2/5)".
        if (convertView != null && convertView instanceof RankListItemView) {
            view = (RankListItemView) convertView;
            view.reLayout(true, new RankItem(info.getName()+"("+info.getNum()+"/"+info.getNeedNum()+")", 1), new RankItem(info.getActivityNum()+"", 1), new RankItem(status, 1));
        } else {
            view = new RankListItemView(mContext, true, -1, new RankItem(info.getName()+"("+info.getNum()+"/"+info.getNeedNum()+")", 1), new RankItem(""+info.getActivityNum(), 1), new RankItem(status, 1));
        }

        if (position == selectItem) {
            view.setBackgroundResource(R.drawable.bag_down_bg);
        } else {
            view.setBackgroundResource(R.drawable.bag_bg);
        }
        return view;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        this.notifyDataSetChanged();
    }
}
