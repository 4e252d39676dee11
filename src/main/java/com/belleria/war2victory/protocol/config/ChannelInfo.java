/*
 * Five strings that ServerConfig fills in declaration order for config type 2.
 */
package com.belleria.war2victory.protocol.config;

public final class ChannelInfo {
	public String channelId;
	public String channelName;
	public String channelKey;
	public String channelUrl;
	public String channelIcon;
}
