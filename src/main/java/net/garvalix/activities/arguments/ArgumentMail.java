/*
 * Carries one mail through a Parcel: its send time, title, sender and body, plus six int
 * attributes. The six ints are the mail id, the sender's city id, the business type, the agree
 * flag, the business id and the mail category. writeToParcel emits the four strings first and then
 * the six ints, and createFromParcel reads them back in the same order. The getters and setters
 * are declared in a different order from the fields, so the parcel layout comes from the two
 * parcel methods.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

public class ArgumentMail implements Parcelable {

	/**
	 * sendAt is a String, so the time text passes through as given and is never parsed here.
	 */
	String sendAt;
	String title;
	String sendFrom;
	String content;
	int mailId;// 邮件Id 根据此Id判断是否已读
	int mailFromLiegeId;// 发件人的城池Id 为0时表示为这邮件为其他含义
	int businessType;// 邮件发件人业务类型
	int agreeFlag;// 是否能同意
	int businessId;// 业务Id
	int mailType;// 邮件分类

	public int getMailType() {
		return mailType;
	}

	public void setMailType(int mailType) {
		this.mailType = mailType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getBusinessId() {
		return businessId;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public int getBusinessType() {
		return businessType;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public int getAgreeFlag() {
		return agreeFlag;
	}

	public void setAgreeFlag(int agreeFlag) {
		this.agreeFlag = agreeFlag;
	}

	public int getMailFromLiegeId() {
		return mailFromLiegeId;
	}

	public void setMailFromLiegeId(int mailFromLiegeId) {
		this.mailFromLiegeId = mailFromLiegeId;
	}

	public int getMailId() {
		return mailId;
	}

	public void setMailId(int mailId) {
		this.mailId = mailId;
	}

	public String getSendAt() {
		return sendAt;
	}

	public void setSendAt(String sendAt) {
		this.sendAt = sendAt;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSendFrom() {
		return sendFrom;
	}

	public void setSendFrom(String sendFrom) {
		this.sendFrom = sendFrom;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings go first, then ints. A null title or content is written as null and comes back
		// as null.
		dest.writeString(sendAt);
		dest.writeString(title);
		dest.writeString(sendFrom);
		dest.writeString(content);
		// The six ints follow in field order, from mailId through mailType. The reader must keep
		// this exact sequence.
		dest.writeInt(mailId);
		dest.writeInt(mailFromLiegeId);
		dest.writeInt(businessType);
		dest.writeInt(agreeFlag);
		dest.writeInt(businessId);
		dest.writeInt(mailType);
	}

	public static final Parcelable.Creator<ArgumentMail> CREATOR = new Parcelable.Creator<ArgumentMail>() {
		@Override
		public ArgumentMail[] newArray(int size) {
			return null;
		}

		@Override
		public ArgumentMail createFromParcel(Parcel source) {
			// The ten reads, four readString and then six readInt, match the ten writes one for
			// one. A new field needs a write and a read at the same index in both methods.
			ArgumentMail arg = new ArgumentMail();
			arg.setSendAt(source.readString());
			arg.setTitle(source.readString());
			arg.setSendFrom(source.readString());
			arg.setContent(source.readString());
			arg.setMailId(source.readInt());
			arg.setMailFromLiegeId(source.readInt());
			arg.setBusinessType(source.readInt());
			arg.setAgreeFlag(source.readInt());
			arg.setBusinessId(source.readInt());
			arg.setMailType(source.readInt());
			return arg;
		}
	};

}
