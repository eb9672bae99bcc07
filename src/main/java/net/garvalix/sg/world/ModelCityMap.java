/*
 * Keeps one CityMapMessageResp describing which country owns each city and finds a country's
 * capital in it. setValue must run first, since getInstance throws and getMyCaptialId reads the
 * stored value directly.
 */
package net.garvalix.sg.world;

import android.util.Log;

import com.garvalix.common.country.po.CityInfo;
import com.garvalix.common.country.vo.CityMapMessageResp;

import java.util.List;

public class ModelCityMap {
	/**
	 * 城池国家归属信息汇总类
	 */

	static CityMapMessageResp single;
	public static CityMapMessageResp getInstance()
	{
		if(single==null)throw new RuntimeException("没有加载城池国家归属信息");
		return single;
	}
	public static void setValue(CityMapMessageResp value)
	{
		single=value;
		// Passing null leads to a NullPointerException when the size is logged.
		Log.i("CityMapLog", "city："+single.getCityInfoList().size());
	}	
	/**
	 * Returns the first city with size id 1 owned by the given country, or -1 if none matches.
	 */
	public static int getMyCaptialId(int myCountryId){  // 获取本国都城的ID
		int target = -1;
		List<CityInfo> cityList = single.getCityInfoList();
		Log.i("CityMapLog", "cityList的长度："+cityList.size());
		for(CityInfo ci : cityList){
			if(ci.getSizeId().intValue() == 1)
				if(myCountryId == ci.getCountryId().intValue()){
					target = ci.getId();
					break;
				}
		}
		return target;
	}
}
