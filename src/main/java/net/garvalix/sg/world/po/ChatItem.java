/*
 * Carries one chat message as the server sends it, plus two flags the chat screen can set for
 * display. The send time stays a string and is parsed again on each call to getSendAtDate.
 */
package net.garvalix.sg.world.po;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One line of a private chat: sender, text and send time as the server writes it.
 */
public class ChatItem {
	int fromUser;
	String message;
	String sendAt;
	String fromUserName;
	boolean displayDate = false;
	boolean loaded = false;

	public ChatItem(int fromUser, String message, String sendAt, String fromUserName) {
		this.fromUser = fromUser;
		this.message = message;
		this.sendAt = sendAt;
		this.fromUserName = fromUserName;
	}

	public int getFromUser() {
		return fromUser;
	}

	public String getMessage() {
		return message;
	}

	public String getSendAt() {
		return sendAt;
	}

	/**
	 * The send time as a date ("yyyy-MM-dd HH:mm:ss"); a time that does not parse counts as now.
	 */
	public Date getSendAtDate() {
		try {
			// A new formatter is made on each call, using the default locale and time zone.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sendAt);
		} catch (ParseException e) {
			// Text that fails to parse gives the current time, so callers always get a Date back
			// for a malformed value.
			return new Date();
		}
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public boolean isDisplayDate() {
		return displayDate;
	}

	public void setDisplayDate(boolean displayDate) {
		this.displayDate = displayDate;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
}
