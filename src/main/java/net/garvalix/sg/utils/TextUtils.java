/*
 * Wraps text in HTML font and bold markup for Android text views. The Spanned variants parse it
 * with Html.fromHtml, while the String variants return raw markup to embed in a larger HTML
 * string. Inputs are inserted as is, so any markup inside them is parsed too. secToString formats
 * a duration, and dip2px converts density-independent pixels to pixels.
 */
package net.garvalix.sg.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class TextUtils {
    /**
     * 项目的key、value对的高亮表示，返回spanned，可以直接放到setText()中使用；
     */
	public static Spanned itemPair(String key ,String value){
		// The key and " : " get the highlight color; the value follows uncolored.
		return  Html.fromHtml("<font color=\"#ffc50c\">" + key + " : </font>" + value);
	}
	
	//不需要再套一层html标签
	public static String itemPairRaw(String key ,String value){
		return  "<font color=\"#ffc50c\">" + key + " : </font>" + value;
	}
	
	public static String itemPairRawWarn(String key ,String value){
		// Same as itemPairRaw, but the value is also wrapped in red.
		return  "<font color=\"#ffc50c\">" + key + " : </font>" + "<font color=\"#ff0000\">" +value +"</font>";
	}
	
	//本身就是高亮的,如：补丁：xx
	public static Spanned demonstrateItself(String s ){
		return Html.fromHtml("<font color=\"#ffc50c\">" + s + "</font>");
	}
	
	//标题，一般是白色加粗
	public static Spanned setTitieTextStyle(String s){
		return Html.fromHtml("<b><font color=\"#ffffff\" >"+ s +"</font></b>");
	}
	public static String setTitieTextStyleToString(String s){
		return "<b><font color=\"#ffffff\" >"+ s +"</font></b>";
	}
	
	//绿色标题
	public static String setGreenTitieTextStyleToString(String s){
		return "<b><font color=\"#00ff00\" >"+ s +"</font></b>";
	}
	//标题字体
	public static Spanned setTitle2TextStyle(String s){
		return Html.fromHtml("<b><font color=\"#98cb00\" >"+ s +"</font></b>");
	}
	public static String setTitieText2StyleToString(String s){
		return "<b><font color=\"#98cb00\" >"+ s +"</font></b>";
	}
	
	
	/**
     * 项目的key、value对的高亮表示，返回spanned，可以直接放到setText()中使用；
     */
	public static Spanned setAttributeTextColor(String text,String attributes){
		return  Html.fromHtml("<font color=\"#ffc50c\">" + text + " : </font>" + attributes );
	}
	public static String setAttributeTextColorToString(String text,String attributes){
		return "<font color=\"#ffc50c\">" + text + " : </font>" + attributes ;
	}
	//根据装备等级设置装备名字的颜色
	public static String setEquipmentNameColorToString(String text,int rank){
		// Any rank other than 1, 2 or 3, including 0 or a negative one, falls through to white.
		if(rank == 2)
		return "<font color=\"#15af23\">" + text + "</font>"; //绿色
		else if(rank ==1)
			return "<font color=\"#0cccca\">" + text + "</font>";//蓝色
		else if(rank == 3)
			return "<font color=\"#ffed25\">" + text + "</font>";//橙色
		else
			return "<font color=\"#ffffff\">" + text + "</font>";//白色
	}
	/**
	 * @param totalSecs
	 * @return 天时分秒
	 */
	public static String secToString(int totalSecs){
		// Example: 90061 gives 1 day with a remainder of 3661, then 1 hour, 1 minute and 1 second,
		// so "1天 01:01:01". Under a day, the day part is omitted: 3725 gives "01:02:05".
		int secs = totalSecs;
		int dd = secs / (24 * 3600) ;
		secs  -= dd * 24 * 3600 ;
		int hh = secs / 3600 ;
		secs  -= hh * 3600 ;
		int mm =  secs / 60 ;
		secs  -= mm * 60 ;
		StringBuffer rt = new StringBuffer();
		if(dd > 0)
			rt.append(String.valueOf(dd)+"天 ");
		rt.append(String.format("%02d:%02d:%02d", hh,mm, secs));
		return rt.toString();
	}
    //转换dip为px  
    public static int dip2px(Context context, float dipValue)  
    {  
    		// Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dip
    		// at density 1.5 is 4.5, which becomes 5.
    		final float scale = context.getResources().getDisplayMetrics().density;  
        return (int) (dipValue * scale + 0.5f);  
    }  
	

}
