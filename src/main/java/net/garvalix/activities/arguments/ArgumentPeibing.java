/*
 * Carries seven int settings as a Parcelable so they can travel between Android components in an
 * Intent. writeToParcel flattens the fields into a fixed sequence of ints. CREATOR rebuilds an
 * instance by reading that sequence back through the setters. The two orders together form the
 * format and must change together.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设置 武将和兵种 和兵种数目的参数
 */
public class ArgumentPeibing implements Parcelable {
	public int getSameSoldier() {
		return sameSoldier;
	}

	public void setSameSoldier(int sameSoldier) {
		this.sameSoldier = sameSoldier;
	}

	int generalId;
	int soldierId;
	int uplimit;
	int soldierFaceId;
	int soldierNum;
	int soldierUplimit;

	public int getUplimit() {
		return uplimit;
	}

	public void setUplimit(int uplimit) {
		this.uplimit = uplimit;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	int sameSoldier;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is the format. sameSoldier goes sixth, between soldierNum and
		// soldierUplimit, not where it is declared among the fields.
		dest.writeInt(generalId);
		dest.writeInt(soldierId);
		dest.writeInt(uplimit);
		dest.writeInt(soldierFaceId);
		dest.writeInt(soldierNum);
		dest.writeInt(sameSoldier);
		dest.writeInt(soldierUplimit);
	}

	public int getGeneralId() {
		return generalId;
	}

	public void setGeneralId(int generalId) {
		this.generalId = generalId;
	}

	public int getSoldierId() {
		return soldierId;
	}

	public void setSoldierId(int soldierId) {
		this.soldierId = soldierId;
	}

	public int getSoldierFaceId() {
		return soldierFaceId;
	}

	public void setSoldierFaceId(int soldierFaceId) {
		this.soldierFaceId = soldierFaceId;
	}

	public int getSoldierNum() {
		return soldierNum;
	}

	public void setSoldierNum(int soldierNum) {
		this.soldierNum = soldierNum;
	}

	public int getSoldierUplimit() {
		return soldierUplimit;
	}

	public void setSoldierUplimit(int soldierUplimit) {
		this.soldierUplimit = soldierUplimit;
	}

	public static final Parcelable.Creator<ArgumentPeibing> CREATOR = new Parcelable.Creator<ArgumentPeibing>() {
		public ArgumentPeibing createFromParcel(Parcel in) {
			// Each readInt must sit at the same position as its writeInt. Since every value is an
			// int, a mismatch shifts values into the wrong fields without raising any error.
			ArgumentPeibing arg = new ArgumentPeibing();
			arg.setGeneralId(in.readInt());
			arg.setSoldierId(in.readInt());
			arg.setUplimit(in.readInt());
			arg.setSoldierFaceId(in.readInt());
			arg.setSoldierNum(in.readInt());
			arg.setSameSoldier(in.readInt());
			arg.setSoldierUplimit(in.readInt());
			return arg;
		}

		public ArgumentPeibing[] newArray(int size) {
			return null;
		}
	};

}
