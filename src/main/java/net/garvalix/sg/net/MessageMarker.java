/*
 * Pairs a Message with a sent flag and a creation time, so a caller can tell when it has waited
 * TIMEOUT milliseconds.
 */
package net.garvalix.sg.net;

import com.garvalix.common.message.Message;

import java.util.Date;

public class MessageMarker {
	static public final long TIMEOUT = 3000;
	public boolean isSent;	
	
	public Message message;	
	public Date timeStamp;
	
	public MessageMarker(Message aMessage){
		setTimeStamp();
		setSent(false);
		setMessage(aMessage);
	}
		
	public boolean isSent() {
		return isSent;
	}

	public void setSent(boolean isSent) {
		this.isSent = isSent;
	}


	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Takes no argument and always stamps the current time.
	 */
	public void setTimeStamp() {
		timeStamp = new Date();		
	}
	
	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}
	
	/**
	 * Counts milliseconds since the last setTimeStamp; at exactly 3000 ms it already reports a
	 * timeout.
	 */
	public boolean isTimeout() {
		Date now = new Date();
		return (now.getTime() - getTimeStamp().getTime() >= TIMEOUT );
	}
	
}
