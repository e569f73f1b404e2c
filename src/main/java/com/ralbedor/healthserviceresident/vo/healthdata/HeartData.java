/*
 * Holds one heart rate reading: test time and device serial number as strings, the rate and a data
 * source code as boxed integers, with plain accessors.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

public class HeartData {

	private String testTime;

	private String deviceSerialNo;

	/**
	 * Boxed, so an unset rate is null; unboxing it into an int throws NullPointerException.
	 */
	private Integer heartrate;

	private Integer dataSourse;

	public Integer getDataSourse() {
		return dataSourse;
	}

	public String getDeviceSerialNo() {
		return deviceSerialNo;
	}

	public Integer getHeartrate() {
		return heartrate;
	}

	public String getTestTime() {
		return testTime;
	}

	public void setDataSourse(Integer dataSourse) {
		this.dataSourse = dataSourse;
	}

	public void setDeviceSerialNo(String deviceSerialNo) {
		this.deviceSerialNo = deviceSerialNo;
	}

	public void setHeartrate(Integer heartrate) {
		this.heartrate = heartrate;
	}

	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}
}
