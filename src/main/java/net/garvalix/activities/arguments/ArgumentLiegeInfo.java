/*
 * Holds a city's name, starting troop count, id and picture id for passing between screens, and
 * exposes ACTION_EXPEDITION as a shared action code. writeToParcel writes the four instance fields
 * in the order liegeName, soldierNum, liegeId, liegeFaceId. createFromParcel reads them back in
 * that same order.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

// 城内 征讨 跳转参数
public class ArgumentLiegeInfo implements Parcelable {
	String liegeName;// 城池名
	int soldierNum;// 城内武将初始兵力
	/**
	 * This constant is static final, so it belongs to the class and never goes into the parcel.
	 */
	public static final int ACTION_EXPEDITION = 0;// 征讨操作
	int liegeId;// 城池ID
	int liegeFaceId;// 城池图片ID

	public int getLiegeFaceId() {
		return liegeFaceId;
	}

	public void setLiegeFaceId(int liegeFaceId) {
		this.liegeFaceId = liegeFaceId;
	}

	public int getLiegeId() {
		return liegeId;
	}

	public void setLiegeId(int liegeId) {
		this.liegeId = liegeId;
	}

	public String getLiegeName() {
		return liegeName;
	}

	public void setLiegeName(String liegeName) {
		this.liegeName = liegeName;
	}

	public int getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(int soldierNum) {
		this.soldierNum = soldierNum;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(liegeName);
		dest.writeInt(soldierNum);
		dest.writeInt(liegeId);
		dest.writeInt(liegeFaceId);
	}

	public static final Parcelable.Creator<ArgumentLiegeInfo> CREATOR = new Parcelable.Creator<ArgumentLiegeInfo>() {
		@Override
		public ArgumentLiegeInfo[] newArray(int size) {
			// Returns an array of the requested size in which every slot starts as null.
			return new ArgumentLiegeInfo[size];
		}

		@Override
		public ArgumentLiegeInfo createFromParcel(Parcel source) {
			// One string and then three ints are read, matching the order of the writes in
			// writeToParcel.
			ArgumentLiegeInfo info = new ArgumentLiegeInfo();
			info.setLiegeName(source.readString());
			info.setSoldierNum(source.readInt());
			info.setLiegeId(source.readInt());
			info.setLiegeFaceId(source.readInt());
			return info;
		}
	};
}
