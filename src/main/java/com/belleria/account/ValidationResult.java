/*
 * Holds the fields of a login reply beyond LoginResult's type, code and message: account identity,
 * WTGT and WST tokens, service data, device identifiers and sp-user data. Apart from setSpUsers
 * and toString, the members are plain getters and setters with no checks.
 */
package com.belleria.account;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ValidationResult extends LoginResult {

	/**
	 * Marker values for the bind and multi-account flags. The bind flag is stored as an int and
	 * the multi-account flag as a String, so each marker matches the type of its field.
	 */
	public static final int IS_BIND_ACCOUNT = 1;
	public static final String IS_MULTI_ACCOUNT = "1";

	private String email;

	private String username;

	private String belleriaId;

	private boolean isTempId = false;

	private String WTGT;

	private String WST;

	private String service;

	private String isMultiAccount;

	private String serverUrlPrefix;

	private int loginType;

	private String udid;

	private String macId;

	private String androidBelleriaId;

	/**
	 * Raw list filled only by setSpUsers. It stays null until a non-empty string has been set.
	 */
	private List spUserList;

	private String spUsers;

	private String platform;

	private String activate;

	private int isBindAccount;

	public String getActivate() {
		return activate;
	}

	public String getAndroidBelleriaId() {
		return androidBelleriaId;
	}

	public String getEmail() {
		return email;
	}

	public int getIsBindAccount() {
		return isBindAccount;
	}

	public String getIsMultiAccount() {
		return isMultiAccount;
	}

	public int getLoginType() {
		return loginType;
	}

	public String getMacId() {
		return macId;
	}

	public String getPlatform() {
		return platform;
	}

	public String getServerUrlPrefix() {
		return serverUrlPrefix;
	}

	public String getService() {
		return service;
	}

	public List getSpUserList() {
		return spUserList;
	}

	public String getSpUsers() {
		return spUsers;
	}

	public String getUdid() {
		return udid;
	}

	public String getUsername() {
		return username;
	}

	public String getWST() {
		return WST;
	}

	public String getWTGT() {
		return WTGT;
	}

	public String getBelleriaId() {
		return belleriaId;
	}

	public boolean isTempId() {
		return isTempId;
	}

	public void setActivate(String activate) {
		this.activate = activate;
	}

	public void setAndroidBelleriaId(String androidBelleriaId) {
		this.androidBelleriaId = androidBelleriaId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIsBindAccount(int isBindAccount) {
		this.isBindAccount = isBindAccount;
	}

	public void setIsMultiAccount(String isMultiAccount) {
		this.isMultiAccount = isMultiAccount;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public void setMacId(String macId) {
		this.macId = macId;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setServerUrlPrefix(String serverUrlPrefix) {
		this.serverUrlPrefix = serverUrlPrefix;
	}

	public void setService(String service) {
		this.service = service;
	}

	/**
	 * Keeps the raw JSON string and, when it is non-empty, parses it with fastjson into SpUser
	 * elements. A null or empty value replaces spUsers but leaves any earlier spUserList in place,
	 * so the string and the list can then disagree.
	 */
	public void setSpUsers(String spUsers) {
		this.spUsers = spUsers;
		if (!TextUtils.isEmpty(spUsers)) {
			spUserList = JSON.parseArray(spUsers, SpUser.class);
		}
	}

	public void setTempId(boolean isTempId) {
		this.isTempId = isTempId;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setWST(String wst) {
		WST = wst;
	}

	public void setWTGT(String wtgt) {
		WTGT = wtgt;
	}

	public void setBelleriaId(String belleriaId) {
		this.belleriaId = belleriaId;
	}

	/**
	 * Email, username and the device identifiers are left out of this string.
	 */
	@Override
	public String toString() {
		return "ValidationResult [WST=" + WST + ", WTGT=" + WTGT + ", belleriaId=" + belleriaId + ", service="
				+ service + ", serverUrlPrefix=" + serverUrlPrefix + ", sessionId=" + activate + "]";
	}
}
