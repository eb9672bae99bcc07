/*
 * Lets the details of a soldier upgrade pass between Android components as a Parcelable.
 * writeToParcel writes the count, the name, both type codes and the building id, and CREATOR reads
 * the same five values into a new instance through the setters.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the soldier stack to upgrade: its count, name, from and to types and the building.
 */
public class ArgumentSoldierUpgrade implements Parcelable {

	int num;
	String name;
	/**
	 * fromSoldierType and toSoldierType are both ints written back to back; swapping either their
	 * writes or their reads would silently reverse the upgrade direction.
	 */
	int fromSoldierType;
	int toSoldierType;
	/**
	 * Defaults to 0 when never set, and a 0 is written like any other id.
	 */
	int buildingId;

	@Override
	public int describeContents() {
		// Returns 0 because nothing in the parcel is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The reads in createFromParcel follow this same order.
		dest.writeInt(num);
		dest.writeString(name);
		dest.writeInt(fromSoldierType);
		dest.writeInt(toSoldierType);
		dest.writeInt(buildingId);
	}

	public static final Parcelable.Creator<ArgumentSoldierUpgrade> CREATOR = new Creator<ArgumentSoldierUpgrade>() {

		@Override
		public ArgumentSoldierUpgrade[] newArray(int size) {
			return new ArgumentSoldierUpgrade[size];
		}

		@Override
		public ArgumentSoldierUpgrade createFromParcel(Parcel source) {
			ArgumentSoldierUpgrade arg = new ArgumentSoldierUpgrade();
			arg.setNum(source.readInt());
			arg.setName(source.readString());
			arg.setFromSoldierType(source.readInt());
			arg.setToSoldierType(source.readInt());
			arg.setBuildingId(source.readInt());
			return arg;
		}
	};

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getFromSoldierType() {
		return fromSoldierType;
	}

	public void setFromSoldierType(int fromSoldierType) {
		this.fromSoldierType = fromSoldierType;
	}

	public int getToSoldierType() {
		return toSoldierType;
	}

	public void setToSoldierType(int toSoldierType) {
		this.toSoldierType = toSoldierType;
	}

	public int getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}
}
