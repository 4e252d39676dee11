package com.belleria.sdk.account;

/**
 * An account as the SDK stores it: its id and e-mail. The wid is the id; the name a player logs in
 * with is the e-mail.
 */
public final class AccountInfo {
	private String belleriaId = "";
	private String email = "";

	public String getBelleriaId() {
		return belleriaId;
	}

	public void setBelleriaId(String belleriaId) {
		this.belleriaId = belleriaId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWsmail() {
		return email;
	}

	public String getWid() {
		return belleriaId;
	}

	public void setWid(String wid) {
		belleriaId = wid;
	}

	public String getUid() {
		return email;
	}

	public String getAccountName() {
		return email;
	}

	public String getLastUserName() {
		return email;
	}
}
