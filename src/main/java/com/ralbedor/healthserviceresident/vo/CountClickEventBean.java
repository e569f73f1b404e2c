/*
 * Holds one click event as an occurrence date string, an event id, an extra string and a map of
 * values, each read and written through a plain getter and setter with no checks or defaults.
 */
package com.ralbedor.healthserviceresident.vo;

import java.util.Map;

public class CountClickEventBean {

	private String occDate;

	private String eventId;

	private String extra;

	/**
	 * Unlike the other fields this one has package access, so classes in the same package can read
	 * or replace it directly.
	 */
	Map<String, Object> map;

	public String getEventId() {
		return eventId;
	}

	public String getExtra() {
		return extra;
	}

	public Map<String, Object> getMap() {
		return map;
	}

	public String getOccDate() {
		return occDate;
	}


	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public void setOccDate(String occDate) {
		this.occDate = occDate;
	}
}
