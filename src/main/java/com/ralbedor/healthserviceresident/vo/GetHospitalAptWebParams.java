/*
 * Holds request parameters built from an organisation code, a branch code, a test flag, a contact
 * title string and a nested contact record. Every accessor stores or returns the value exactly as
 * given, so unset strings stay null and the flag stays false. The contact is a separate ContactDTO
 * object that callers fill in and attach with setContact.
 */
package com.ralbedor.healthserviceresident.vo;

public class GetHospitalAptWebParams {

	private String contactTileFromApp;

	private ContactDTO contact;
	private String unifiedOrgCode;
	/**
	 * A primitive boolean, so it reads false when never set.
	 */
	private boolean onlyTestForFront;
	private String branchCode;

	public String getBranchCode() {
		return branchCode;
	}

	public ContactDTO getContact() {
		return contact;
	}

	public String getContactTileFromApp() {
		return contactTileFromApp;
	}

	public String getUnifiedOrgCode() {
		return unifiedOrgCode;
	}

	public boolean isOnlyTestForFront() {
		return onlyTestForFront;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public void setContact(ContactDTO contact) {
		this.contact = contact;
	}

	public void setContactTileFromApp(String contactTileFromApp) {
		this.contactTileFromApp = contactTileFromApp;
	}

	public void setOnlyTestForFront(boolean onlyTestForFront) {
		this.onlyTestForFront = onlyTestForFront;
	}

	public void setUnifiedOrgCode(String unifiedOrgCode) {
		this.unifiedOrgCode = unifiedOrgCode;
	}

	/**
	 * Static nested, so it can be built without an outer instance; it carries a contact's name,
	 * card type, card number and mobile as plain strings, unchecked.
	 */
	public static class ContactDTO {
		private String name;
		private String cardType;
		private String cardNo;
		private String mobile;

		public String getCardNo() {
			return cardNo;
		}

		public String getCardType() {
			return cardType;
		}

		public String getMobile() {
			return mobile;
		}

		public String getName() {
			return name;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public void setCardType(String cardType) {
			this.cardType = cardType;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
