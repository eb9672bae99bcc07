/*
 * Bean pairing event text with its time, both kept as plain Strings and null until set.
 */
package com.garvalix.common.po;

public class EventListInfo {

	private String eventContent;

	private String eventTime;

	public String getEventContent() {
		return eventContent;
	}

	public void setEventContent(String eventContent) {
		this.eventContent = eventContent;
	}

	public String getEventTime() {
		return eventTime;
	}

	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}

}
