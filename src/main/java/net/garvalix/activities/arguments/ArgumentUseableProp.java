/*
 * Parcelable carrying a type code, a description string, an object id and a module type.
 * writeToParcel and CREATOR move them in that order.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

	public class ArgumentUseableProp implements Parcelable {
		int type;
		String desc;
		public int getObjectId() {
			return objectId;
		}

		public void setObjectId(int objectId) {
			this.objectId = objectId;
		}

		public int getModuleType() {
			return moduleType;
		}

		public void setModuleType(int moduleType) {
			this.moduleType = moduleType;
		}

		int objectId, moduleType;
		@Override
		public int describeContents() {
			return 0;
		}


		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(type);
			// Parcel.writeString accepts null and readString gives null back for it, so an unset
			// desc survives the round trip as null.
			dest.writeString(desc);
			dest.writeInt(objectId);
			dest.writeInt(moduleType);
		}

		public int getType() {
			return type;
		}

		public void setType(int iTyep) {
			this.type = iTyep;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public static final Parcelable.Creator<ArgumentUseableProp> CREATOR = new Parcelable.Creator<ArgumentUseableProp>() {
			public ArgumentUseableProp createFromParcel(Parcel in) {
				// Reads type, desc, objectId and moduleType in write order. The string sits
				// second, so a reordered write would make this read the wrong kind of value.
				ArgumentUseableProp arg = new ArgumentUseableProp();
				arg.setType(in.readInt());
				arg.setDesc(in.readString());
				arg.setObjectId(in.readInt());
				arg.setModuleType(in.readInt());
				return arg;
			}

			public ArgumentUseableProp[] newArray(int size) {
				return null;
			}
		};

	}
