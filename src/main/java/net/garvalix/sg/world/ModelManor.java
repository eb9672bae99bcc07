/*
 * Holds one shared ManorMessageResp in a static field; setInstance stores it and getInstane
 * returns that same reference.
 */
package net.garvalix.sg.world;

import com.garvalix.common.vo.ManorMessageResp;

public class ModelManor {
	static ManorMessageResp instance = null ;
	static final int BUILDING_COUNT = 12;
	
	public static ManorMessageResp getInstane() {
		return instance;
	}
	
	public static void setInstance(ManorMessageResp instance) {
		ModelManor.instance = instance;
	}
}
