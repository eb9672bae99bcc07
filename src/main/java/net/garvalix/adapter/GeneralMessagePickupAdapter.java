/*
 * Fills a multiple-choice list of generals from a GeneralMessageResp and turns the ids the screen
 * marks into arguments for the next screen. reloadMessage replaces the shared data list and
 * updates the loading and empty states through the base class. getItemId and getNonEmptyView then
 * read that list by position, and getCheckItemList reads it again to build the chosen generals. A
 * row can be used only when its general is free and, outside dispatch mode, has soldiers, so
 * isDispatch must be set before rows are drawn.
 */
package net.garvalix.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalix.common.message.Message;
import com.garvalix.common.po.GeneralInfo;
import com.garvalix.common.vo.GeneralMessageResp;

import java.util.ArrayList;
import java.util.List;

import net.garvalix.activities.arguments.ArgumentGeneralInfo;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelGeneral;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.GeneralPickupItemView;

/**
 * Generals of a manor to pick for a march (multiple choice). Item ids are general ids; the
 * placeholder row has id 0, which the screen ignores.
 */
public class GeneralMessagePickupAdapter extends RemoteListAdapter {
	/**
	 * Shared instance for getInstance, created on first use with no context and no message.
	 */
	static GeneralMessagePickupAdapter instance;

	/**
	 * In dispatch mode a general needs no soldiers to be picked.
	 */
	boolean mDispatch = false;

	public static GeneralMessagePickupAdapter getInstance() {
		if (instance == null)
			instance = new GeneralMessagePickupAdapter(null, null);
		return instance;
	}

	public GeneralMessagePickupAdapter(AbstractActivity context, Message message) {
		super(context, message);
	}

	public void isDispatch(boolean dispatch) {
		mDispatch = dispatch;
	}

	@Override
	public void reloadMessage(Message message) {
		changeLoadingStatus(message);
		// The cast runs before the null check; a null message casts to null and leaves data as it
		// was.
		GeneralMessageResp resp = (GeneralMessageResp) message;
		if (resp != null) {
			// The list from the response replaces data, so rows, ids and getCheckItemList all
			// follow the latest answer.
			data = resp.getGeneralInfoList();
			changeEmptyStatus(data);
		}
	}

	@Override
	public long getItemId(int position) {
		// While loading, or with an empty list, position 0 is the placeholder row, so it gets id 0
		// instead of a read past the end of the list.
		if (!mIsLoading && data.size() != 0)
			return ((GeneralInfo) data.get(position)).getId();
		return 0;
	}

	/**
	 * The listed generals whose ids are given, in list order, as arguments for the next screen.
	 */
	public ArgumentGeneralInfo[] getCheckItemList(long[] ids) {
		List<ArgumentGeneralInfo> ret = new ArrayList<ArgumentGeneralInfo>();
		// Walks data in list order and, for each general, every given id. A general whose id
		// appears twice in ids is added twice, and an id not in the list adds nothing.
		for (Object o : data) {
			GeneralInfo gen = (GeneralInfo) o;
			for (long id : ids) {
				if (gen.getId() == id) {
					ArgumentGeneralInfo arg = new ArgumentGeneralInfo();
					arg.setId(gen.getId());
					arg.setName(gen.getName());
					arg.setSoldier(gen.getSoldier());
					arg.setSoldierNum(gen.getArmyNum());
					ret.add(arg);
				}
			}
		}
		return ret.toArray(new ArgumentGeneralInfo[ret.size()]);
	}

	@Override
	public View getNonEmptyView(int position, View convertView, ViewGroup parent,
			boolean forceRecreateView) {
		GeneralPickupItemView item;
		// A recycled row is reused as it is; every field below is set again, so nothing from its
		// old general stays.
		if (convertView == null)
			item = new GeneralPickupItemView(getContext());
		else
			item = (GeneralPickupItemView) convertView;
		ImageView icon = (ImageView) item.findViewById(R.id.icon);
		TextView content = (TextView) item.findViewById(R.id.content);
		GeneralInfo gen = (GeneralInfo) data.get(position);
		icon.setBackgroundResource(getContext().getIconDrawableByCode(gen.getGeneralFaceId()));
		// With no soldier type the row shows 无配兵. Otherwise it shows the type with count and
		// limit, e.g. 120/300 for 120 of 300.
		String army = gen.getSoldier() == null ? "无配兵" : TextUtils.setAttributeTextColorToString(gen.getSoldier(),
				gen.getArmyNum() + "/" + gen.getArmyLimit());
		content.setText(Html.fromHtml(TextUtils.setTitieTextStyleToString(gen.getName() + " " + gen.getRank() + "级")
				+ "<br>" + army));
		// Example: a free general with 0 soldiers is usable only when mDispatch is true, and a
		// general that is not free is never usable.
		item.setUse(gen.getFightStatus() == ModelGeneral.STATUS_FREE && (mDispatch || gen.getArmyNum() > 0));
		return item;
	}

	@Override
	protected String getEmpytString() {
		return "无可出征将领";
	}
}
