/*
 * Builds a list view that fills itself with two fixed rows when it is created. All three
 * constructors chain to the three-argument one, so the rows load whether the view is inflated from
 * XML or built in code.
 */
package net.garvalix.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garvalix.dangle.R;

public class FengdiList extends ListView {

	public FengdiList(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FengdiList(Context context) {
		this(context, null, 0);
	}

	public FengdiList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadData();
	}

	private void loadData() {
		Map<String, String> item = null;
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();

		String info = "desc";
		String label = "item_name";
		item = new HashMap<String, String>();
		item.put(label, "加州");
		item.put(info, "阿艾坦人");
		data.add(item);

		item = new HashMap<String, String>();
		item.put(label, "厦门");
		item.put(info, "闽南人");
		data.add(item);

		int resource = R.layout.common_item_with_icon;
		String[] from = new String[] { label, info };

		// SimpleAdapter pairs from[i] with the i-th view id, so the item_name key fills
		// R.id.item_name and the desc key fills R.id.desc in each row of the common_item_with_icon
		// layout; swapping either array alone would show values in the wrong views.
		ListAdapter listAdapter = new SimpleAdapter(getContext(), data, resource, from,
				new int[] { R.id.item_name, R.id.desc });
		this.setAdapter(listAdapter);
	}

}
