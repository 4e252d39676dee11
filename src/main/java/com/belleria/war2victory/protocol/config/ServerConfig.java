/*
 * Fetches one kind of configuration: setConfigType() picks a type byte that describe() renders
 * after 20010, and parseResponse() on status 1 decodes the "data" bytes into the field matching
 * that type. Each type fills its own field and leaves the others as earlier replies set them, so
 * one instance can accumulate several kinds. The type must be set before the reply is parsed,
 * because it alone decides how the bytes are read; a type with no case reads nothing.
 */
package com.belleria.war2victory.protocol.config;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ServerConfig extends NetRequest {
	/**
	 * Defaults to 0, so without a setter call replies are decoded as type 0.
	 */
	private byte configType;
	public ServerEntry serverInfo;
	public PlatformInfo platformInfo;
	public ChannelInfo payInfo;
	public LoginConfig updateInfo;
	public AppInfo chatInfo;
	public PayConfig notifyInfo;
	public ShopInfo shopInfo;
	public PairInfo mailInfo;
	public ServerListInfo eventInfo;
	public ProxyConfig serverGroup;
	public ResourceInfo resourceInfo;
	public LinkInfo bannerInfo;
	public AdConfig friendInfo;
	public String message;

	public ServerConfig() {
		messageType = 20010;
	}

	@Override
	public final String describe() {
		// The byte prints as a decimal number, e.g. "20010,19".
		return this.messageType + "," + this.configType;
	}

	public final void setConfigType(byte type) {
		configType = type;
	}

	@Override
	public final void parseResponse(PropertyTable p, int n) {
		switch (n) {
		case 1:
			byte[] byte3 = p.getByteArray("data");
			ByteReader byteReader = new ByteReader(byte3);
			// the layout of the payload depends on the requested config type
			switch (this.configType) {
			// Type 0 reads five strings into serverInfo: partner, seller, notify URL and two keys.
			case 0:
				this.serverInfo = new ServerEntry();
				this.serverInfo.partner = byteReader.readString();
				this.serverInfo.seller = byteReader.readString();
				this.serverInfo.notifyUrl = byteReader.readString();
				this.serverInfo.rsaKey = byteReader.readString();
				this.serverInfo.privateKey = byteReader.readString();
				break;
			case 1:
				// Two ints come before seven strings here; the reads must keep this order to stay
				// aligned with the payload.
				this.platformInfo = new PlatformInfo();
				this.platformInfo.version = byteReader.readInt();
				this.platformInfo.merchantId = byteReader.readInt();
				this.platformInfo.returnUrl = byteReader.readString();
				this.platformInfo.desKey = byteReader.readString();
				this.platformInfo.merUserName = byteReader.readString();
				this.platformInfo.merUserMail = byteReader.readString();
				this.platformInfo.privateField = byteReader.readString();
				this.platformInfo.md5Key = byteReader.readString();
				this.platformInfo.signString = byteReader.readString();
				break;
			case 2:
				this.payInfo = new ChannelInfo();
				this.payInfo.channelId = byteReader.readString();
				this.payInfo.channelName = byteReader.readString();
				this.payInfo.channelKey = byteReader.readString();
				this.payInfo.channelUrl = byteReader.readString();
				this.payInfo.channelIcon = byteReader.readString();
				break;
			case 3:
				// Type 3 consumes no bytes; the LoginConfig constructor supplies every value.
				this.updateInfo = new LoginConfig();
				break;
			case 4:
				// The app name keeps its constructor default; only id, level and flags come from
				// the payload.
				this.chatInfo = new AppInfo();
				this.chatInfo.appId = byteReader.readString();
				this.chatInfo.appLevel = byteReader.readInt();
				this.chatInfo.appFlags = byteReader.readInt();
				break;
			case 5:
				this.notifyInfo = new PayConfig();
				this.notifyInfo.payId = byteReader.readString();
				this.notifyInfo.payName = byteReader.readString();
				this.notifyInfo.payKey = byteReader.readString();
				this.notifyInfo.payUrl = byteReader.readString();
				break;
			case 6:
				this.shopInfo = new ShopInfo();
				this.shopInfo.shopName = byteReader.readString();
				this.shopInfo.shopUrl = byteReader.readString();
				this.shopInfo.shopKey = byteReader.readString();
				this.shopInfo.shopIcon = byteReader.readString();
				this.shopInfo.shopNotice = byteReader.readString();
				this.shopInfo.shopTag = byteReader.readString();
				this.shopInfo.shopVersion = byteReader.readString();
				break;
			case 7:
				// Types 7, 8, 9, 11 and 15 all land in the same message field, so a later one of
				// these replaces an earlier one.
				this.message = byteReader.readString();
				break;
			case 8:
				this.message = byteReader.readString();
				break;
			case 9:
				this.message = byteReader.readString();
				break;
			case 10:
				this.mailInfo = new PairInfo();
				this.mailInfo.key = byteReader.readString();
				this.mailInfo.value = byteReader.readString();
				break;
			case 11:
				this.message = byteReader.readString();
				break;
			case 12:
				// Types 12, 13, 14 and 16 hand the reader to the new object's constructor, which
				// does the reading.
				this.eventInfo = new ServerListInfo(byteReader);
				break;
			case 13:
				this.serverGroup = new ProxyConfig(byteReader);
				break;
			case 14:
				this.resourceInfo = new ResourceInfo(byteReader);
				break;
			case 15:
				this.message = byteReader.readString();
				break;
			case 16:
				this.bannerInfo = new LinkInfo(byteReader);
				break;
			case 19:
				this.serverInfo = new ServerEntry();
				// Type 19 reuses serverInfo with a new object, replacing any partner and key
				// values left by an earlier type-0 reply.
				this.serverInfo.id = byteReader.readString();
				this.serverInfo.name = byteReader.readString();
				String host = byteReader.readString();
				String port = byteReader.readString();
				// host and port arrive URL-encoded; fall back to the raw values
				try {
					// Decoding "a%3Ab" gives "a:b" and a plus sign becomes a space; a malformed
					// escape such as "%G1" throws IllegalArgumentException, which this catch does
					// not handle.
					this.serverInfo.host = URLDecoder.decode(host, "utf-8");
					this.serverInfo.port = URLDecoder.decode(port, "utf-8");
				} catch (UnsupportedEncodingException e) {
					this.serverInfo.host = host;
					this.serverInfo.port = port;
				}
				// The status string is read after both address strings, so it is taken whether or
				// not decoding succeeded.
				this.serverInfo.status = byteReader.readString();
				break;

			case 18:
				// Type 18 follows 19 in the switch, but case order does not affect matching, and
				// there is no case 17.
				this.friendInfo = new AdConfig();
				this.friendInfo.adUrl = byteReader.readString();
				break;
			}
			break;
		}
	}
}
