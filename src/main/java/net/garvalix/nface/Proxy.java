/*
 * Offers static entry points that hand requests on to the FakeGameArea singleton, its handlers,
 * RtUserData and ModelMap. They cover display metrics, the user id, asset reads, map-area
 * requests, minimap and soldier updates, and event dispatch. notifyEvent sorts a numeric id into a
 * handler message, a flag change or a direct call. Most methods dereference
 * FakeGameArea.getInstance() or getHandler() without a null check, so the game area must be set up
 * before any of them run.
 */
package net.garvalix.nface;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;

import net.garvalix.activities.FakeGameArea;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.handler.FakeGameEventHandler;
import net.garvalix.sg.world.ModelMap;

public class Proxy {

	public static float getDisplayDpX() {
		return FakeGameArea.getDisplayDpX();
	}

	public static float getScreenDpi() {
		return FakeGameArea.getScreenDpi();
	}

	public static int getLiegeId() {
		return RtUserData.getLiegeId();
	}

	/**
	 * The handler check covers every id, even those sent to the loading handler. Ids 200 and 202
	 * go to the loading handler as the same values (0xC8, 0xCA). 199 sets the first-world-load
	 * flag. 16385 (0x4001) is matched before the 0x4000 test, so it shows the fight result and
	 * does not switch scene. Any other id with bit 0x4000 set switches scene with that bit
	 * cleared: 0x4005 becomes 5. Ids with neither 0x4000 nor 0x1000 go to the main handler as the
	 * message what. Ids with only 0x1000 set are not forwarded.
	 */
	public static void notifyEvent(long id) {
		if (FakeGameArea.getHandler() == null) {
			throw new RuntimeException("FakeGameArea handler is not set!!");
		}
		Log.e("SL", "notifyEvent ---id---" + id);
		if (id == 200L) {
			FakeGameArea.getInstance().getLoadingHandler()
					.sendEmptyMessage(0xC8);
		}
		else if(id==202L){
			FakeGameArea.getInstance().getLoadingHandler()
			  .sendEmptyMessage(0xCA);
		}
		else if (id == 199L) {
			Log.e("SL","世界加载完毕 -----" + id);
			FakeGameEventHandler.bIsFirstLoadWorldMap = true;
		} else if (16385L == id) {
			FakeGameArea.getInstance().ShowFightOver();
		} else {
			if ((id & 0x4000L) != 0) {
				Log.e("Got event", "switch sence: " + id);
				FakeGameArea.getInstance().switchSence(~0x4000L & id, false);
			} else {
				if((id&0x1000)==0){
					Log.e("Got event", "map or manor sence: " + id);
					FakeGameArea.getHandler().sendEmptyMessage((int) id);
				}
			}

		}
	}

	/**
	 * Packs the four ints into an int[] as msg.obj, in argument order, and posts it with what 1235
	 * to the game area handler. A receiver must read obj as int[4].
	 */
	public static void maskFakeMapPos(int x, int y, int w, int z) {
		Log.d("test","In Proxy :x:"+x+"y:"+y+"w:"+w+"z:"+z);
        Message msg = new Message();
        Bundle bundle = new Bundle();
        int[] location = {x,y,w,z};
        msg.obj  = location;
		msg.what = 1235;
		FakeGameArea.getHandler().sendMessage(msg);
	}

	public static byte[] readAssetFile(String fileName) {
		return FakeGameArea.getInstance().readAssetFile(fileName);
	}

	public static void upgradeBuilding(int buildingId) {
	}

	/**
	 * ModelMap.requestCityArea builds the request from the rectangle, and the game area then sends
	 * it.
	 */
	public static void updateWorldMapArea(int x, int y, int w,
			int h) {
		FakeGameArea.getInstance().requestMapArea(
				ModelMap.requestCityArea(x, y, w, h));
	}

	public static void updateMapCursor(float mapX, float mapY) {
		FakeGameArea.getInstance().updateMiniMap(mapX, mapY);
	}

	public static void updateSoilderNum(int buildingId, int opId, int qty) {
		FakeGameArea.getInstance().updateSoilderMsg(buildingId, opId, qty);
	}

	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}
}
