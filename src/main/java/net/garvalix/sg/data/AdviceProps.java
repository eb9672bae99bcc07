/*
 * Maps a message status to the ModelProps shown for it, and holds a shared object id that defaults
 * to 0.
 */
package net.garvalix.sg.data;

import android.util.SparseArray;

import net.garvalix.sg.world.ModelProps;

public class AdviceProps {
	static SparseArray<ModelProps> mProps = new SparseArray<ModelProps>();
	static int objectId = 0;

	static{
		mProps.put(-6, new ModelProps(1, 12, "瑶役令"));
	}

	/**
	 * Only status -6 has an entry; any other status returns null.
	 */
	public static ModelProps getProps(int messageStatus) {
		return mProps.get(messageStatus);
	}

	public static void setObjectId(int id) {
		objectId = id;
	}

	public static int getObjectId() {
		return objectId;
	}
}
