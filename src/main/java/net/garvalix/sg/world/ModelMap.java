/*
 * At class load, builds a static table of ModelCity cells for a 23-row map, numbering them row by
 * row with consecutive ids from 1. loadCities copies server CityInfo onto those cells and marks
 * them loaded. requestCityArea walks a rectangle around a point and lists the ids still unloaded.
 */
package net.garvalix.sg.world;

import android.util.SparseArray;

import com.garvalix.common.country.po.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class ModelMap {
	/**
	 * 行数
	 */
	final static int HEIGHT = 23;
	/**
	 *  列数
	 */
	final static int WIDTH = 42;
	
	static SparseArray<ModelCity> mapInfoSet;
	
	/**
	 * [][0] :左边空的数量
	 * [][1]:有城池的格子数目
	 * [][2]:该行的第一项信息的id
	 */
	static int countInfo[][] = {{0,WIDTH,1},{1,WIDTH-2,0},{2,WIDTH-1,0},{3,WIDTH-1,0},{4,WIDTH-2,0},{5,WIDTH-1,0},
					  {6,WIDTH,0},{7,WIDTH-1,0},{8,WIDTH-2,0},{9,WIDTH-1,0},{10,WIDTH,0},{11,WIDTH-1,0},{12,WIDTH,0},
					  {13,WIDTH-2,0},{14,WIDTH-2,0},{15,WIDTH-1,0},{16,WIDTH,0},{17,WIDTH-1,0},{18,WIDTH-2,0},{19,WIDTH-1,0},
					  {20,WIDTH,0},{21,WIDTH-1,0},{22,WIDTH-2,0}};
	
	/**
	 * 根据城池的ID找到相应信息
	 */
	public static ModelCity getCityById(int cityId){
		return mapInfoSet.get(cityId);
	}
	
	static {
		//id 从1开始，序号index从0开始
		for(int i=1;i<countInfo.length;i++)
		{
			// Each row's first id is the previous row's first id plus that row's cell count: row 0
			// holds ids 1 to 42, so row 1 starts at 43, and with 40 cells row 2 starts at 83.
			int[] now = countInfo[i],
				  pre = countInfo[i-1];
			now[2] = pre[1] + pre[2];
		}
		
		//构建数据集合
		mapInfoSet = new SparseArray<ModelCity>();
		for(int i=0;i<countInfo.length;i++)
		{
			int []now = countInfo[i];
			for(int k=0;k<now[1];k++)
			{		
				ModelCity city = new ModelCity();
				city.setCityId(now[2]+k);
				mapInfoSet.put(now[2]+k, city);
			}
		}
	}
	
	public static void loadCities(List<CityInfo> cities){
		for (CityInfo info : cities) {
			// Every id in the list must exist in the prebuilt table, otherwise getCityById returns
			// null and the next line fails.
			ModelCity city = getCityById(info.getId());
			city.setCountryId(info.getCountryId());
			city.setScale(info.getSizeId());
			city.setLoaded();
		}
	}
	
	/**
	 * 以(x/2, y)为中心，根据参数扩展，得到新的要请求的城池id集合
	 * @param x 横坐标，除以2后为列号
	 * @param y 行号
	 * @param w 横向扩展格数
	 * @param h 纵向扩展格数
	 */
	public static List<Short> requestCityArea(int x, int y, int w, int h){
		int column = x/2;
		List<Short> ret = new ArrayList<Short>();
		if(w<0 || h<0 || column<0 || y<0)
			throw new IllegalArgumentException("参数不能为负数");
		int xLeft,xRight,yUp,yDown;
		
		//右边和下边扩展两倍
		xLeft = column - w ;
		// The rectangle reaches w columns left and 2w right, e.g. x=20, y=5, w=3, h=2 gives column
		// 10, columns 7 to 16 and rows 3 to 9.
		xRight = column + 2*w  ;
		yUp   = y - h ;
		yDown = y + 2*h  ;
		
		if(xLeft <0) xLeft = 0;
		if(yUp <0)	yUp = 0;
		if(xLeft >= WIDTH) xLeft = WIDTH - 1;
		if(yUp >= HEIGHT)	yUp = HEIGHT - 1;
		
		if(xRight >= WIDTH) xRight = WIDTH - 1;
		if(yDown >= HEIGHT) yDown = HEIGHT - 1;
		
		for(int k=yUp;k<=yDown;k++)
		{
			int cityId = countInfo[k][2];
			for(int i=xLeft;i<=xRight;i++)
			{
				ModelCity city = getCityById(cityId + i);
				if((city != null) && (!city.isLoaded()))
					ret.add((short)(cityId+i));
			}
		}
		
		return ret;
	}

}
