/*
 * Lets the values of a four-button confirm dialog travel between Android components as a
 * Parcelable. writeToParcel flattens three strings and an int, and CREATOR rebuilds a new instance
 * by reading them back through the setters in the same sequence.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the title, texts and icon code of a ConfirmDialogActivity4Buttons.
 */
public class ArgumentConfirm4Buttons implements Parcelable {

	/**
	 * Fields are package-private, so classes in this package can set them without the setters.
	 */
	String title;
	String info;
	String detail;
	int icon;

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The reads in createFromParcel follow this same order.
		dest.writeString(title);
		dest.writeString(info);
		dest.writeString(detail);
		dest.writeInt(icon);
	}

	public static final Parcelable.Creator<ArgumentConfirm4Buttons> CREATOR = new Creator<ArgumentConfirm4Buttons>() {

		@Override
		public ArgumentConfirm4Buttons[] newArray(int size) {
			// Called by the framework to size an array during unparceling; the array holds nulls
			// until it is filled.
			return new ArgumentConfirm4Buttons[size];
		}

		@Override
		public ArgumentConfirm4Buttons createFromParcel(Parcel source) {
			ArgumentConfirm4Buttons arg = new ArgumentConfirm4Buttons();
			arg.setTitle(source.readString());
			arg.setInfo(source.readString());
			arg.setDetail(source.readString());
			arg.setIcon(source.readInt());
			return arg;
		}
	};

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
