/*
 * Pairs a sugar time code with a test time as two plain strings, with accessors that store and
 * return values unchanged.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

public class UpdateSugar {

	private String sugarTimeCode;
	private String testTime;

	public String getSugarTimeCode() {
		return sugarTimeCode;
	}

	public String getTestTime() {
		return testTime;
	}

	public void setSugarTimeCode(String sugarTimeCode) {
		this.sugarTimeCode = sugarTimeCode;
	}

	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}
}
