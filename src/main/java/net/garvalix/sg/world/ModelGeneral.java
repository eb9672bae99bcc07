/*
 * Maps general type and status codes to labels by splitting a colon-separated list on each call;
 * the STATUS_ fields give the indices 0 to 5 that getStatus uses.
 */
package net.garvalix.sg.world;

public class ModelGeneral {

	public static String getType(int type)
	{
		String[] types="步将:骑将:弓将:器械师:勇士".split(":");
		// Types outside 0 to 4 throw ArrayIndexOutOfBoundsException.
		return types[type];
	}
	public static String getStatus(int type)
	{
		String[] types="空闲:出征:战斗中:驻防:修炼:被俘".split(":");
		return types[type];
	}
	public static int STATUS_FREE=0,
			STATUS_EXPEDITION=1,
			STATUS_FIGHT=2,
			STATUS_DEFEND=3,
			STATUS_PRACTISE=4,
			STATUS_CAPTIVE=5;
	
}
