/*
 * Binds MenuActivityHuoDongReward list items to rows that show an optional task name, the reward
 * HTML and a status button. getView picks the button background from the item's status code and
 * installs a click listener. That listener either shows a toast when the purchased-fund flag is
 * set, or tags the button with the task id and status and hands it to the activity's onClick. The
 * flag is pushed in through notifyDataSetChanged(boolean) and read at click time.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.MenuActivityHuoDongReward;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.DelayButton;

public class HuodongItemInfoAdapter extends BaseAdapter {
    List<MenuActivityHuoDongReward.ListItemInfo> mLists = new ArrayList<MenuActivityHuoDongReward.ListItemInfo>();
    View view;
    MenuActivityHuoDongReward mContext;
    /**
     * This is read inside the click listener, not while binding, so rows bound earlier see the
     * latest value passed to notifyDataSetChanged(boolean).
     */
    boolean jijin_yigoumai = false;

    public HuodongItemInfoAdapter(AbstractActivity context, List<MenuActivityHuoDongReward.ListItemInfo> list) {
        mLists = list;
        // The context must be a MenuActivityHuoDongReward or this cast throws ClassCastException.
        mContext = (MenuActivityHuoDongReward) context;
    }

    public void notifyDataSetChanged(boolean jj_buy) {
        jijin_yigoumai = jj_buy;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            view = View.inflate(mContext, R.layout.huodong_list_item_view, null);
        } else {
            view = convertView;
        }
        TextView textView = (TextView) view.findViewById(R.id.text);

        DelayButton btn = (DelayButton) view.findViewById(R.id.btn_id);
        final MenuActivityHuoDongReward.ListItemInfo info = mLists.get(position);
        String name = "";
        // A null or empty name drops the whole task-name line, leaving only the reward text.
        if (info.name != null && !info.name.equals("")) {
            name = TextUtils.setAttributeTextColorToString("任务名称", info.name + "<br>");
        }
        textView.setText(Html.fromHtml(name + info.jiangli));

        // Status codes 0 to 4 each pick a drawable; any other value keeps whatever background the
        // view already had.
        if (info.status.shortValue() == 0) {
            btn.setBackgroundResource(R.drawable.huodong_lingqu);
        } else if (info.status.shortValue() == 2) {
            btn.setBackgroundResource(R.drawable.huodong_yilingqu);
        } else if (info.status.shortValue() == 1) {
            btn.setBackgroundResource(R.drawable.huodong_weiwancheng);
        } else if (info.status.shortValue() == 3) {
            btn.setBackgroundResource(R.drawable.huodong_goumai);
        } else if (info.status.shortValue() == 4) {
            btn.setBackgroundResource(R.drawable.huodong_yigoumai);
        }

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag blocks the click for every status, not only for purchase entries.
                if (jijin_yigoumai) {
                    Toast.makeText(mContext, "已经有购买基金，不能再次购买！", Toast.LENGTH_SHORT).show();
                } else {
                    MenuActivityHuoDongReward.btnClick b = mContext.new btnClick();
                    b.taskId = info.taskId;
                    b.taskStatus = info.status.shortValue();
                    v.setTag(b);
                    mContext.onClick(v);
                }
            }
        });

        return view;
    }

}
