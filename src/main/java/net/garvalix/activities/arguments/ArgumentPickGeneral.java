/*
 * Parcelable argument passed to the general-selection screen, per its class comment. It holds an
 * action code, a target city id and a target liege id, and writeToParcel and CREATOR move the
 * three ints in the same fixed order.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 往 武将选拔 界面传递参数
 */
public class ArgumentPickGeneral implements Parcelable {
	/**
	 * Action codes run from 0 through 10 with no gaps. action is a plain int, so nothing here
	 * checks that it holds one of these values.
	 */
	public static final int ACTION_ATTACK 				= 0;	// 攻击
	public static final int ACTION_DEFENCE 				= 1;	// 驻防
	public static final int ACTION_EXPEDITION 			= 2;	// 远随
	public static final int ACTION_OCCUPY 				= 3;	// 屯田
	public static final int ACTION_BLOCK 				= 4;	// 封锁
	public static final int ACTION_CONTINUOUS_CRUSADE 	= 5;	// 连续出征
	public static final int ACTION_FBFIGHT 				= 6;	// 副本攻击
	public static final int ACTION_FIGHT_CORPS 			= 7;	// 集结
	public static final int ACTION_WORLD_BOSS			= 8;	// 世界Boss
	public static final int ACTION_TXWS					= 9;    // 天下无双
	public static final int ACTION_BZZS					= 10;   //兵者诈术
	int action;
	int targetCityId;
	int targetLiegeID;

	public int getTargetLiegeID() {
		return targetLiegeID;
	}

	public void setTargetLiegeID(int targetLiegeID) {
		this.targetLiegeID = targetLiegeID;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order action, targetCityId, targetLiegeID must match createFromParcel. Reordering
		// either side swaps values silently, because all three are ints.
		dest.writeInt(action);
		dest.writeInt(targetCityId);
		dest.writeInt(targetLiegeID);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getTargetCityId() {
		return targetCityId;
	}

	public void setTargetCityId(int targetCityId) {
		this.targetCityId = targetCityId;
	}

	public static final Parcelable.Creator<ArgumentPickGeneral> CREATOR = new Parcelable.Creator<ArgumentPickGeneral>() {
		public ArgumentPickGeneral createFromParcel(Parcel in) {
			ArgumentPickGeneral arg = new ArgumentPickGeneral();
			arg.setAction(in.readInt());
			arg.setTargetCityId(in.readInt());
			arg.setTargetLiegeID(in.readInt());
			return arg;
		}

		public ArgumentPickGeneral[] newArray(int size) {
			return null;
		}
	};

}
