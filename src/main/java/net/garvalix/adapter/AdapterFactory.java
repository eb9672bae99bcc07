/*
 * Builds plain SimpleAdapter instances from string arrays for simple text lists. Each method wraps
 * every string in its own map under the key "text" and binds that key to one TextView in a layout.
 * The four methods differ only in the layout and the target view id. An empty array yields an
 * adapter with no rows, and a null array fails at data.length.
 */
package net.garvalix.adapter;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garvalix.dangle.R;

public class AdapterFactory {

	public static ListAdapter infoListAdapter(Context context, String[] data) {
		// One map per row keeps the array order, so row i shows data[i].
		List<Map<String, String>> ad = new ArrayList<Map<String, String>>();
		for (int i = 0; i < data.length; i++) {
			HashMap<String, String> ele = new HashMap<String, String>();
			ele.put("text", data[i]);
			ad.add(ele);
		}

		ListAdapter adapter = new SimpleAdapter(context, ad,
				R.layout.common_text_item, new String[] { "text" },
				new int[] { R.id.info_item_text });

		return adapter;
	}

	public static ListAdapter infoListAdapterWithArrow(Context context,
			String[] data) {
		List<Map<String, String>> ad = new ArrayList<Map<String, String>>();
		for (int i = 0; i < data.length; i++) {
			HashMap<String, String> ele = new HashMap<String, String>();
			ele.put("text", data[i]);
			ad.add(ele);
		}

		// Same binding as infoListAdapter, but it uses the with-arrow row layout.
		ListAdapter adapter = new SimpleAdapter(context, ad,
				R.layout.common_text_item_with_arrow,
				new String[] { "text" }, new int[] { R.id.info_item_text });

		return adapter;
	}
	
	public static ListAdapter iconListAdapter(Context context,
			String[] data) {
		List<Map<String, String>> ad = new ArrayList<Map<String, String>>();
		for (int i = 0; i < data.length; i++) {
			HashMap<String, String> ele = new HashMap<String, String>();
			ele.put("text", data[i]);
			ad.add(ele);
		}

		// Binds to R.id.text in the dialog button layout instead of info_item_text.
		ListAdapter adapter = new SimpleAdapter(context, ad,
				R.layout.dialog_area_button,
				new String[] { "text" }, new int[] { R.id.text });

		return adapter;
	}
	
	public static ListAdapter textWithIconListAdapter(Context context,
			String[] data) {
		List<Map<String, String>> ad = new ArrayList<Map<String, String>>();
		for (int i = 0; i < data.length; i++) {
			HashMap<String, String> ele = new HashMap<String, String>();
			ele.put("text", data[i]);
			ad.add(ele);
		}

		// Targets the desc view of the info box layout.
		ListAdapter adapter = new SimpleAdapter(context, ad,
				R.layout.common_info_box,
				new String[] { "text" }, new int[] { R.id.desc });

		return adapter;
	}
}
