/*
 * Carries a player name that setName URL-encodes. describe gives the type and the name, for
 * example 920,Ann. Replies are ignored.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class ReportRequest extends NetRequest {
    private String name;

    public ReportRequest() {
        super();
        messageType = 920;
    }

    @Override
    public final String describe() {
        // Before setName is called the name is null, so this returns 920,null.
        return messageType + "," + name;
    }

    @Override
    public final void parseResponse(final PropertyTable info, final int state) {
    }

    public final void setName(final String name) {
        this.name = URLEncoder.encode(name);
    }
}
