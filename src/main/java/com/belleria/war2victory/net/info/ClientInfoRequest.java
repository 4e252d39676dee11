/*
 * Sends message type 10033 with client details in its describe text and ignores any reply.
 * describe joins the type, GameConfig.logTag twice, a fixed literal segment and archType 4, all
 * separated by commas.
 */
package com.belleria.war2victory.net.info;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

public final class ClientInfoRequest extends NetRequest {

    /** 架构类型 */
    private final int archType;

    public ClientInfoRequest() {
        messageType = 10033;
        archType = 4;
    }

    /**
     * Nothing is read or changed here, whatever the status.
     */
    @Override
    public final void parseResponse(PropertyTable response, int status) {
        // no response required
    }

    @Override
    public final String describe() {
        return messageType + "," + GameConfig.logTag + ",x86_64,465.441406,4.3,1.0.10," + GameConfig.logTag + "," + archType;
    }
}
