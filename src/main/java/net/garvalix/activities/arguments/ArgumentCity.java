/*
 * Carries one city's id, country id, name, two text blurbs and face id through an Android Parcel,
 * so the city can travel in an Intent or Bundle between screens. writeToParcel emits the six
 * values in a fixed order, and CREATOR.createFromParcel reads them back in that same order through
 * the setters. A Parcel holds no field names and is read by position, so the two methods must stay
 * in step.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

public class ArgumentCity implements Parcelable {

	int cityId;
	int countryId;
	String cityName;// 城市名
	String cityInfo1;// 城市简介1
	String cityInfo2;// 城市简介2
	int cityFaceId;// 城市头像id

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ints and strings alternate in the layout. A null string is written and read back as
		// null, and an unset int arrives as 0.
		dest.writeInt(cityId);
		dest.writeInt(countryId);
		dest.writeString(cityName);
		dest.writeString(cityInfo1);
		dest.writeString(cityInfo2);
		dest.writeInt(cityFaceId);
	}

	public static final Parcelable.Creator<ArgumentCity> CREATOR = new Creator<ArgumentCity>() {

		@Override
		public ArgumentCity[] newArray(int size) {
			return null;
		}

		@Override
		public ArgumentCity createFromParcel(Parcel source) {
			// Each setter call takes the next value from the parcel, so adding a field needs a
			// write above and a read here at the same position.
			ArgumentCity arg = new ArgumentCity();
			arg.setCityId(source.readInt());
			arg.setCountryId(source.readInt());
			arg.setCityName(source.readString());
			arg.setCityInfo1(source.readString());
			arg.setCityInfo2(source.readString());
			arg.setCityFaceId(source.readInt());
			return arg;
		}
	};

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityInfo1() {
		return cityInfo1;
	}

	public void setCityInfo1(String cityInfo1) {
		this.cityInfo1 = cityInfo1;
	}

	public String getCityInfo2() {
		return cityInfo2;
	}

	public void setCityInfo2(String cityInfo2) {
		this.cityInfo2 = cityInfo2;
	}

	public int getCityFaceId() {
		return cityFaceId;
	}

	public void setCityFaceId(int cityFaceId) {
		this.cityFaceId = cityFaceId;
	}

}
