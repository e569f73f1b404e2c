/*
 * Holds query parameters for a paged list: page number and size, a device serial number, a test
 * time range, a topNum value and a user id. All numbers are boxed Integers, so any field never set
 * stays null rather than 0, and no accessor checks or limits a value.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

public class ListPage {

	private Integer current;

	private String deviceSerialNo;

	private Integer size;

	/**
	 * The range bounds are plain strings; nothing here checks their format or that the start comes
	 * before the end.
	 */
	private String testTimeFrom;

	private String testTimeTo;

	private Integer topNum;

	private Integer userId;

	public Integer getCurrent() {
		return current;
	}

	public String getDeviceSerialNo() {
		return deviceSerialNo;
	}

	public Integer getSize() {
		return size;
	}

	public String getTestTimeFrom() {
		return testTimeFrom;
	}

	public String getTestTimeTo() {
		return testTimeTo;
	}

	public Integer getTopNum() {
		return topNum;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setCurrent(Integer current) {
		this.current = current;
	}

	public void setDeviceSerialNo(String deviceSerialNo) {
		this.deviceSerialNo = deviceSerialNo;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public void setTestTimeFrom(String testTimeFrom) {
		this.testTimeFrom = testTimeFrom;
	}

	public void setTestTimeTo(String testTimeTo) {
		this.testTimeTo = testTimeTo;
	}

	public void setTopNum(Integer topNum) {
		this.topNum = topNum;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
