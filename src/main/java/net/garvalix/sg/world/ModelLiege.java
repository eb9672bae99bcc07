/*
 * Keeps one process-wide LiegeMessageResp in a static field. It carries that value across an
 * Android Bundle by encoding it to bytes under MODEL_LIEGE_KEY and decoding it back.
 */
package net.garvalix.sg.world;

import android.os.Bundle;
import android.util.Log;

import com.garvalix.common.country.vo.LiegeMessageResp;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

public class ModelLiege {
	static LiegeMessageResp instance;
	public static String MODEL_LIEGE_KEY = "ModelLiege.model_liege_key";
	
	public static LiegeMessageResp getInstance() {
		if (instance == null) {
			Log.e("ModelLiege没有初始化！！", "-----------------");
			instance = null;
		}
		return instance;
	}
	public static void toBundle(Bundle bundle) {
		if (instance != null) {
			ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
			instance.encode(buffer);
			bundle.putByteArray(MODEL_LIEGE_KEY, buffer.array());
		}
	}
	
	public static void fromBundle(Bundle bundle) {
		// Restores only when nothing is held yet, so an instance already set in memory is never
		// replaced by saved bytes.
		if (instance == null) {
			byte [] bytes = bundle.getByteArray(MODEL_LIEGE_KEY);
			if (bytes != null) {
				ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
				buffer.writeBytes(bytes);
				LiegeMessageResp liege = new LiegeMessageResp();
				liege.decode(buffer);
				instance = liege;
			}
		}
	}
	
	public static void setInstance(LiegeMessageResp o) {
		instance = o;
	}
	
	/**
	 * 
	 * @return 如果人口数满了
	 */
	public static boolean popuFull(){
		// True once the population number reaches the limit, e.g. limit 100 and number 100; needs
		// an instance set first through setInstance or fromBundle.
		return ModelLiege.getInstance().getPopulationLimit() <= ModelLiege.getInstance().getPopulationNum();
	}
}
