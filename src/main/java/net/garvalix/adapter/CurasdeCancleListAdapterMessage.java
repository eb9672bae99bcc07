/*
 * Lists generals from a ContinueLoinsDispMessageResp as bag-style cells. Each cell has the
 * general's face icon and HTML text giving the name, the randId in parentheses, and the troop type
 * with current and maximum troop count. getInstance shares one instance built with a null context
 * and a null message.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.fight.po.LoginsGeneralsInfo;
import com.garvalix.common.fight.vo.ContinueLoinsDispMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelSoldier;

public class CurasdeCancleListAdapterMessage extends RemoteListAdapter {
	static CurasdeCancleListAdapterMessage instance;

	public static CurasdeCancleListAdapterMessage getInstance() {
		if (instance == null) {
			instance = new CurasdeCancleListAdapterMessage(null, null);
		}
		return instance;
	}

	public CurasdeCancleListAdapterMessage(AbstractActivity context,
			ContinueLoinsDispMessageResp message) {
		this.setContext(context);
		// The message is loaded at once through reloadMessage; for null, only the loading status
		// changes.
		this.reloadMessage(message);
	}

	@Override
	public void reloadMessage(Message msg) {
		this.changeLoadingStatus(msg);
		ContinueLoinsDispMessageResp message = (ContinueLoinsDispMessageResp) msg;
		if (msg != null) {
			this.data = message.getLoginsGeneralsInfoList();
			this.changeEmptyStatus(data);
		}
	}

	@Override
	public View getNonEmptyView(int position, View convertView,
			ViewGroup parent, boolean isForceRecreate) {
		View v;
		// convertView is reused whenever it is given.
		if (convertView != null) {
			v = convertView;
		} else {
			v = View.inflate(this.getContext(), R.layout.common_bag_cell, null);
		}

		TextView tv = (TextView) v.findViewById(R.id.bagpropdesc);
		ImageView view1 = (ImageView) v.findViewById(R.id.bagpropicon);
		LoginsGeneralsInfo info = (LoginsGeneralsInfo) data.get(position);
		// 通过faceID获得对应的头像并设置之。
		view1.setBackgroundResource(this.getContext()
				.getIconDrawableByCode(info.getGeneralFaceId().shortValue()));
		// The troop name is taken from ModelSoldier.names at soldierId itself, with no offset. The
		// count reads as current/limit, so 300 and 500 give 300/500.
		tv
				.setText(Html.fromHtml(info.getGeneralName()
						+ "("
						+ info.getRandId()
						+ ")"
						+ "<br>"
						+ TextUtils
								.setAttributeTextColorToString(
										ModelSoldier.names[info.getSoldierId()],
										info.getSoldierNum() + "/"
												+ info.getSoldierNumLimit())));

		return v;
	}

	@Override
	protected String getEmpytString() {
		return "无将领";
	}

}
