/*
 * Sends message 1026 carrying a role name; the reply body is not read.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class RoleNameMessage extends NetRequest {
    private String name;

    public RoleNameMessage() {
        messageType = 1026;
    }

    @Override
    public final String describe() {
        return messageType + "," + name;
    }

    @Override
    public final void parseResponse(PropertyTable table, int id) {
    }

    public final void setName(String value) {
        // URL-encodes with the platform default charset, so "red fox" becomes "red+fox"; without
        // this call, describe emits "null".
        name = URLEncoder.encode(value);
    }
}
