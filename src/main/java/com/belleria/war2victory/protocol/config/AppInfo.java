/*
 * App settings whose constructor gives a fixed name, an empty id, and zero level and flags.
 */
package com.belleria.war2victory.protocol.config;

public final class AppInfo {
	public String appName;
	public String appId;
	public int appLevel;
	public int appFlags;

	public AppInfo() {
		this.appName = "应用汇";
		this.appId = "";
		this.appLevel = 0;
		this.appFlags = 0;
	}
}
