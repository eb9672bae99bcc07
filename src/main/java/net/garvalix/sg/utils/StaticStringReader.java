/*
 * Reads one entry of a string-array resource by 1-based level and wraps it in a LevelDesc.
 */
package net.garvalix.sg.utils;

import android.content.Context;
import android.content.res.Resources;

/*
 * 这个类的作用是从字符串数组资源中按等级读取描述数据
 */
public class StaticStringReader {
	public StaticStringReader(Context context,int resourceId){
		mContext = context;
		resId = resourceId;
	}
	Context mContext;
	int resId;
	/**
	 * @param level 读取第n条数据
	 */
	public LevelDesc read(int level){
		LevelDesc desc = null;
		Resources res = mContext.getResources();
		String[] arr =  res.getStringArray(resId);
		// Example with 5 entries: level 5 reads index 4, and level 6 returns null.
		if(level > arr.length)
			return null;
		String str = res.getStringArray(resId)[level - 1];
		desc = new LevelDesc(str);
		
		return desc;
	}

}
