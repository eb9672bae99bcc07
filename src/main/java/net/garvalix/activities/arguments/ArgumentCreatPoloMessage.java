package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvalix.common.country.po.CountryInfo;

import java.util.List;

/**
 * The list lives in a static field, so every instance shares it. A setList call on any instance
 * replaces it for all of them.
 */
public class ArgumentCreatPoloMessage implements Parcelable {

	static List<CountryInfo> list;

	public List<CountryInfo> getList() {
		return list;
	}

	public void setList(List<CountryInfo> list) {
		// Assigns the shared static field, not per-instance state.
		ArgumentCreatPoloMessage.list = list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The list is written here and read back in createFromParcel.
		dest.writeList(list);
	}

	public static final Parcelable.Creator<ArgumentCreatPoloMessage> CREATOR = new Creator<ArgumentCreatPoloMessage>() {

		@Override
		public ArgumentCreatPoloMessage[] newArray(int size) {

			return null;
		}

		@Override
		public ArgumentCreatPoloMessage createFromParcel(Parcel source) {
			// the list is read back from the parcel into the shared static field
			ArgumentCreatPoloMessage arg = new ArgumentCreatPoloMessage();
			arg.setList(source.readArrayList(CountryInfo.class.getClassLoader()));
			return arg;
		}
	};
}
