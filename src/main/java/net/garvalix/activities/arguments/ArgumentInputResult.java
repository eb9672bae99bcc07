/*
 * Holds an amount, a type code and a useGold value as three ints, and moves them through a Parcel
 * so a result can be passed between screens. writeToParcel and createFromParcel both use the order
 * amount, type, useGold.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

public class ArgumentInputResult implements Parcelable {

	int amount;
	int type;

	int useGold;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(amount);
		dest.writeInt(type);
		dest.writeInt(useGold);
	}

	public static final Parcelable.Creator<ArgumentInputResult> CREATOR = new Creator<ArgumentInputResult>() {

		@Override
		public ArgumentInputResult[] newArray(int size) {
			return null;
		}

		@Override
		public ArgumentInputResult createFromParcel(Parcel source) {
			// Each readInt takes the next 4-byte int, so these three reads line up with the three
			// writes. Swapping any two of them would exchange those values.
			ArgumentInputResult arg = new ArgumentInputResult();
			arg.setAmount(source.readInt());
			arg.setType(source.readInt());
			arg.setUseGold(source.readInt());
			return arg;
		}
	};

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getUseGold() {
		return useGold;
	}

	public void setUseGold(int useGold) {
		this.useGold = useGold;
	}

}
