/*
 * Lets the texts, icon and button labels of a confirm dialog pass between Android components as a
 * Parcelable. writeToParcel writes the title, icon, info, detail and three optional labels in a
 * fixed sequence, and CREATOR reads them into a new instance through the setters.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the texts, icon and optional button labels of a ConfirmDialogAcivity. A null label
 * leaves that button as the layout has it.
 */
public class ArgumentConfirmIntents implements Parcelable {

	String title;
	int icon;
	String info;
	String detail;
	String sure;
	/**
	 * btn1 and btn2 may be null; Parcel.writeString and readString carry a null through, so an
	 * unset label is still null after unparceling.
	 */
	String btn1;
	String btn2;

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are flattened.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The reads in createFromParcel follow this same order.
		dest.writeString(title);
		// The icon sits between two strings, so it must be written with writeInt here and read
		// with readInt at the same step.
		dest.writeInt(icon);
		dest.writeString(info);
		dest.writeString(detail);
		dest.writeString(sure);
		dest.writeString(btn1);
		dest.writeString(btn2);
	}

	public static final Parcelable.Creator<ArgumentConfirmIntents> CREATOR = new Creator<ArgumentConfirmIntents>() {

		@Override
		public ArgumentConfirmIntents[] newArray(int size) {
			return new ArgumentConfirmIntents[size];
		}

		@Override
		public ArgumentConfirmIntents createFromParcel(Parcel source) {
			ArgumentConfirmIntents arg = new ArgumentConfirmIntents();
			arg.setTitle(source.readString());
			arg.setIcon(source.readInt());
			arg.setInfo(source.readString());
			arg.setDetail(source.readString());
			arg.setSure(source.readString());
			arg.setBtn1(source.readString());
			arg.setBtn2(source.readString());
			return arg;
		}
	};

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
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

	public String getSure() {
		return sure;
	}

	public void setSure(String sure) {
		this.sure = sure;
	}

	public String getBtn1() {
		return btn1;
	}

	public void setBtn1(String btn1) {
		this.btn1 = btn1;
	}

	public String getBtn2() {
		return btn2;
	}

	public void setBtn2(String btn2) {
		this.btn2 = btn2;
	}
}
