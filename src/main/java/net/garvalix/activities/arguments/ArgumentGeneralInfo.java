/*
 * Lets one chosen general pass between Android components as a Parcelable. writeToParcel
 * alternates int and string fields, and CREATOR reads them back into a fresh instance through the
 * setters.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one picked general: id, name, soldier count and soldier type name.
 */
public class ArgumentGeneralInfo implements Parcelable {

	/**
	 * Package-private fields; code in this package may set them directly, bypassing the setters.
	 */
	int id;
	String name;
	int soldierNum;
	String soldier;

	@Override
	public int describeContents() {
		// No file descriptors are written, so 0 is the content flag.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The reads in createFromParcel follow this same order.
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeInt(soldierNum);
		// soldier holds the type's name as a string, not a code; a null survives the round trip as
		// null.
		dest.writeString(soldier);
	}

	public static final Parcelable.Creator<ArgumentGeneralInfo> CREATOR = new Creator<ArgumentGeneralInfo>() {

		@Override
		public ArgumentGeneralInfo[] newArray(int size) {
			return new ArgumentGeneralInfo[size];
		}

		@Override
		public ArgumentGeneralInfo createFromParcel(Parcel source) {
			ArgumentGeneralInfo arg = new ArgumentGeneralInfo();
			arg.setId(source.readInt());
			arg.setName(source.readString());
			arg.setSoldierNum(source.readInt());
			arg.setSoldier(source.readString());
			return arg;
		}
	};

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(int soldierNum) {
		this.soldierNum = soldierNum;
	}

	public String getSoldier() {
		return soldier;
	}

	public void setSoldier(String soldier) {
		this.soldier = soldier;
	}
}
