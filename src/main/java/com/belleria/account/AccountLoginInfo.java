/*
 * Holds the fields of a successful login reply on top of LoginResult. parseResponse in
 * LoginCommitUtil builds it with fastjson when resultType is 0 or -2. fastjson fills it through
 * the setters by matching JSON keys to property names.
 */
package com.belleria.account;

import java.io.Serializable;

public class AccountLoginInfo extends LoginResult implements Serializable {
	/**
	 * String flags for a multi-account reply. The isMultiAccount field itself is an int and stays
	 * 0 when the JSON omits it.
	 */
	public static final String IS_MULTI_ACCOUNT = "1";	//存在多个帐号
	public static final String IS_NOT_MULTIA_COUNT = "0";	//不存在多个帐号
    private String loginTicket;
    private int isMultiAccount;
    private String email;
    private String belleriaId;
    private String username;
    /**
     * Starts as an empty string, so a reply without a session id leaves it empty rather than null.
     */
    private String sessionId = "";
    private String service;
    private String macId;
    private String udid;
    private String loginType;
    private String iosBelleriaId;
    private String flowExecutionKey;

	public String getEmail() {
		return email;
	}

	public String getFlowExecutionKey() {
		return flowExecutionKey;
	}

	public String getIosBelleriaId() {
		return iosBelleriaId;
	}

	public int getIsMultiAccount() {
		return isMultiAccount;
	}

	public String getLoginTicket() {
		return loginTicket;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getMacId() {
		return macId;
	}

	public String getService() {
		return service;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getUdid() {
		return udid;
	}

	public String getUsername() {
		return username;
	}

	public String getBelleriaId() {
		return belleriaId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFlowExecutionKey(String flowExecutionKey) {
		this.flowExecutionKey = flowExecutionKey;
	}

	public void setIosBelleriaId(String iosBelleriaId) {
		this.iosBelleriaId = iosBelleriaId;
	}

	public void setIsMultiAccount(int isMultiAccount) {
		this.isMultiAccount = isMultiAccount;
	}

	public void setLoginTicket(String loginTicket) {
		this.loginTicket = loginTicket;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setMacId(String macId) {
		this.macId = macId;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setBelleriaId(String belleriaId) {
		this.belleriaId = belleriaId;
	}

	/**
	 * A fixed id, so Java serialization does not derive one from the class shape. Changing it
	 * makes previously serialized objects unreadable.
	 */
	private static final long serialVersionUID = -5186320860507651480L;
    
}
