/*
 * Builds a list view that fills itself with six fixed rows on construction, mapping each row's
 * name and description into a shared item layout. Every constructor chains to the three-argument
 * form, which calls loadData, so inflated and code-built instances get the same content.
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

public class GuojiaList extends ListView {

    public GuojiaList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuojiaList(Context context) {
        this(context, null, 0);
    }

    public GuojiaList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadData();
    }

    /**
     * Each row is its own HashMap holding the same two keys, label and info. Insertion order into
     * data is display order: the first map added becomes position 0. The item variable is
     * reassigned to a fresh map each time, so later puts never change rows already added.
     */
    private void loadData() {
        Map<String, String> item = null;
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        String info = "desc";
        String label = "item_name";
        item = new HashMap<String, String>();
        item.put(label, "魏国");
        item.put(info, "魏人");
        data.add(item);

        item = new HashMap<String, String>();
        item.put(label, "蜀国");
        item.put(info, "闽南人");
        data.add(item);

        item = new HashMap<String, String>();
        item.put(label, "越国");
        item.put(info, "闽南人");
        data.add(item);

        item = new HashMap<String, String>();
        item.put(label, "韩国");
        item.put(info, "闽南人");
        data.add(item);

        item = new HashMap<String, String>();
        item.put(label, "吴国");
        item.put(info, "闽南人");
        data.add(item);

        item = new HashMap<String, String>();
        item.put(label, "楚国");
        item.put(info, "闽南人");
        data.add(item);

        // Keys and view ids line up by index, label to R.id.item_name and info to R.id.desc. A row
        // missing a key leaves that view unset instead of failing.
        int resource = R.layout.common_item_with_icon;
        String[] from = new String[] { label, info };
        ListAdapter listAdapter = new SimpleAdapter(getContext(), data, resource, from, new int[] { R.id.item_name,
                R.id.desc });
        this.setAdapter(listAdapter);
    }
}
