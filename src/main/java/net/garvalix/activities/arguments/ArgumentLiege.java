/*
 * Passes a liege's id, name, country id, singleName and rank through a Parcel. The write sequence
 * alternates int, string, int, string, int, and createFromParcel reads that same sequence back
 * through the setters, so the two methods must always change together.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

public class ArgumentLiege implements Parcelable {

	int liegeId;
	String liegeName;
	int countryId;
	String singleName;
	int rank;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Types alternate from here on. If two lines were swapped in only one of the two methods,
		// readString would meet bytes that writeInt wrote, and every following field would come
		// back wrong.
		dest.writeInt(liegeId);
		dest.writeString(liegeName);
		dest.writeInt(countryId);
		dest.writeString(singleName);
		dest.writeInt(rank);

	}

	public static final Parcelable.Creator<ArgumentLiege> CREATOR = new Creator<ArgumentLiege>() {

		@Override
		public ArgumentLiege[] newArray(int size) {

			return null;
		}

		@Override
		public ArgumentLiege createFromParcel(Parcel source) {
			// The five reads match the five writes above one for one. Any field left out of both
			// methods keeps its default of 0 or null.
			ArgumentLiege arg = new ArgumentLiege();
			arg.setLiegeId(source.readInt());
			arg.setLiegeName(source.readString());
			arg.setCountryId(source.readInt());
			arg.setSingleName(source.readString());
			arg.setRank(source.readInt());
			return arg;
		}
	};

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

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
