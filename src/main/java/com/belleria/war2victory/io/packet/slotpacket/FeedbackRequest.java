package com.belleria.war2victory.io.packet.slotpacket;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * Feedback 2008: the form fields in the order the feedback page fills them (it URL-encodes the
 * texts a player types). The reply carries only its status.
 */
public final class FeedbackRequest extends NetRequest {
	public String title;
	public String category;
	public String content;
	public String contact;
	public int serverId;
	public int level;
	public String channel;
	public String model;
	public String osVersion;
	public String device;
	public String resolution;
	public String networkInfo;

	public FeedbackRequest() {
		this.messageType = 2008;
	}

	@Override
	public final String describe() {
		return this.messageType + "," + this.title + "," + this.category + "," + this.content + "," + this.contact
				+ "," + this.serverId + "," + this.level + "," + this.channel + "," + this.model + ","
				+ this.osVersion + "," + this.device + "," + this.resolution + "," + this.networkInfo;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {}
}
