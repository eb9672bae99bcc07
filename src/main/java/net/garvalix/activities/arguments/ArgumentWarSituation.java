/*
 * Parcelable status packet for a march, per its comment. It holds four ints (id, marchWarn,
 * marchType, status), which writeToParcel writes and CREATOR reads back through the setters in the
 * same order.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

// 行军的状态包
public class ArgumentWarSituation implements Parcelable {
		int id;
		int marchWarn;
		int marchType;
		int status;
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The sequence id, marchWarn, marchType, status is the whole format, and
			// createFromParcel must read in exactly this order.
			dest.writeInt(id);
			dest.writeInt(marchWarn);
			dest.writeInt(marchType);
			dest.writeInt(status);
		}
		@Override
		public int describeContents() {
			 return 0;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getMarchWarn() {
			return marchWarn;
		}
		public void setMarchWarn(int marchWarn) {
			this.marchWarn = marchWarn;
		}
		public int getMarchType() {
			return marchType;
		}
		public void setMarchType(int marchType) {
			this.marchType = marchType;
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public static final Parcelable.Creator<ArgumentWarSituation> CREATOR = new Parcelable.Creator<ArgumentWarSituation>() { 
			public ArgumentWarSituation createFromParcel(Parcel in) { 
				// Reads four ints in a row. A parcel written with a different field order gives no
				// error, only shifted values.
				ArgumentWarSituation arg = new ArgumentWarSituation();
				arg.setId(in.readInt());
				arg.setMarchWarn(in.readInt());
				arg.setMarchType(in.readInt());
				arg.setStatus(in.readInt());
				return arg;
			}

			public ArgumentWarSituation[] newArray(int size) {
				return null; 
			} 
		};
		
	}
