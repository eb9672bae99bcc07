/*
 * Carries two display strings, a price and an upper limit as floats, an internal type code and a
 * face id through a Parcel. The values are written as two strings, then two floats, then two ints,
 * and createFromParcel reads them back in that order through the setters.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

public class ArgumentInputValue implements Parcelable {

	String infoText;// 文本1
	String desText;// 文本2
	float price;// 金币价格 金币币数/点
	float uplimit;// 充值上限
	int type;// 内部使用
	int faceId;// 面文

	public int getFaceId() {
		return faceId;
	}

	public void setFaceId(int faceId) {
		this.faceId = faceId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(infoText);
		dest.writeString(desText);
		// price and uplimit are floats, so they go through writeFloat and readFloat. Writing them
		// with writeInt would need a cast that drops the fraction, turning 2.5 into 2.
		dest.writeFloat(price);
		dest.writeFloat(uplimit);
		dest.writeInt(type);
		dest.writeInt(faceId);

	}

	public static final Parcelable.Creator<ArgumentInputValue> CREATOR = new Creator<ArgumentInputValue>() {

		@Override
		public ArgumentInputValue[] newArray(int size) {
			return null;
		}

		@Override
		public ArgumentInputValue createFromParcel(Parcel source) {
			// The six setters run in write order: strings first, then floats, then type and
			// faceId.
			ArgumentInputValue arg = new ArgumentInputValue();
			arg.setInfoText(source.readString());
			arg.setDesText(source.readString());
			arg.setPrice(source.readFloat());
			arg.setUplimit(source.readFloat());
			arg.setType(source.readInt());
			arg.setFaceId(source.readInt());
			return arg;
		}
	};

	public String getInfoText() {
		return infoText;
	}

	public void setInfoText(String infoText) {
		this.infoText = infoText;
	}

	public String getDesText() {
		return desText;
	}

	public void setDesText(String desText) {
		this.desText = desText;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getUplimit() {
		return uplimit;
	}

	public void setUplimit(float uplimit) {
		this.uplimit = uplimit;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
