/*
 * Shows a running continuous crusade with its remaining time and the generals taking part, and
 * lets the player cancel it. The time and the country id come from the start intent, and the
 * generals come from MemCache under generalList. onTick counts the shown time down. The cancel
 * button sends a cancel request, and a successful reply shows a toast and closes the screen.
 */
package net.garvalix.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.fight.po.LoginsGeneralsInfo;
import com.garvalix.common.fight.vo.ContinueLoinsCancelMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsCancelMessageResp;
import com.garvalix.common.message.Message;

import java.util.List;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.data.MemCache;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelSoldier;
import net.garvalix.view.DelayButton;

public class MenuActivityCrusadeCancle extends AbstractActivity {
    TextView mTimeView;
    /**
     * Remaining time, formatted by secToString and counted down in onTick; it is -1 until onCreate
     * reads the lefttime extra.
     */
    private int LeftTime = -1;
    private List<LoginsGeneralsInfo> Generaldata;
    /**
     * Sent as the continue id of the cancel request.
     */
    private int countryid = -1;

    /** set to true to enable the ticker set for your activity. */
    public static final boolean enable_ticker = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_cruasdecancle);
        LeftTime = getIntent().getExtras().getInt("lefttime");
        countryid = getIntent().getExtras().getInt("countryid");
        // The adapter reads this list on every call, so it must be in MemCache before the screen
        // opens.
        Generaldata = (List<LoginsGeneralsInfo>) MemCache.getList("generalList");
        observeMessageType(ContinueLoinsCancelMessageResp.class);
        setGrideView();
        setButtonView();
        setTextView();

        this.adjustMainFrameSize();

    }

    @Override
    public void onTick() {
        // Stops at 0, so the label never goes below zero; for example, 90 shows 89 on the next
        // tick.
        if (LeftTime > 0) {
            LeftTime--;
            mTimeView.setText(secToString(LeftTime));
        }
    }

    @Override
    public void onRemoteMessageReceive(Message msg) {
        // A failed reply leaves the screen open so the player can retry or close it.
        if (!this.responseOK(msg))
            return;
        if (msg instanceof ContinueLoinsCancelMessageResp) {
            Toast.makeText(this, "取消连续讨伐成功", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    @Override
    protected void destoryViews() {
        unbindReferences(this, R.id.cru_rootview);
    }

    private void setGrideView() {
        GridView gridView = (GridView) findViewById(R.id.gridlist);
        gridView.setAdapter(new GeneralListAdapter());
    }

    private void setTextView() {
        TextView tv = (TextView) findViewById(R.id.desc1);
        tv.setText("连续讨伐时间:");
        tv = (TextView) findViewById(R.id.desc2);
        mTimeView = tv;
        tv.setText(secToString(LeftTime));
        tv = (TextView) findViewById(R.id.desc3);
        tv.setText("出征将领:");
    }

    private void setButtonView() {
        DelayButton btn = (DelayButton) findViewById(R.id.cancleattack);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContinueLoinsCancelMessageReq req = new ContinueLoinsCancelMessageReq();
                req.setContinueId(countryid);
                sendAndWait(req);
            }
        });

        btn = (DelayButton) findViewById(R.id.cancel);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class GeneralListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Generaldata.size();
        }

        @Override
        public Object getItem(int itempos) {
            return Generaldata.get(itempos);
        }

        @Override
        public long getItemId(int itemidpos) {
            // Every row reports id 0; rows are addressed only by position.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewgroup) {
            View v = view;
            // A recycled cell is reused, and only its icon and text are reset below.
            if (v == null) {
                v = View.inflate(MenuActivityCrusadeCancle.this, R.layout.common_bag_cell, null);
            }

            TextView tv = (TextView) v.findViewById(R.id.bagpropdesc);
            ImageView icon = (ImageView) v.findViewById(R.id.bagpropicon);

            LoginsGeneralsInfo info = (LoginsGeneralsInfo) Generaldata.get(position);
            icon.setBackgroundResource(getIconDrawableByCode(info.getGeneralFaceId().shortValue()));

            // The second line shows the soldier type name, looked up in ModelSoldier.names by
            // soldier id, colored and followed by the current/limit soldier count.
            tv.setText(Html.fromHtml(info.getGeneralName() + "(" + info.getRandId() + ")" + "<br>"
                    + TextUtils.setAttributeTextColorToString(ModelSoldier.names[info.getSoldierId().intValue()],
                            info.getSoldierNum() + "/" + info.getSoldierNumLimit())));

            return v;
        }

    }

}
