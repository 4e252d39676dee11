/*
 * Request 10100, which sends GameConfig.userName and logTag and on status 1 reads an optional
 * account name and display name. The describe text ends with the number 3 and a trailing comma.
 */
package com.belleria.war2victory.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

/**
 * 用户名
 */
public final class NameResponse extends NetRequest {

    /** 用户账户名 */
    public String accountName;

    /** 用户的显示名 */
    public String displayName;

    public NameResponse() {
        this.messageType = 10100;
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                // A leading byte of 1 means both names follow. Any other byte leaves accountName
                // and displayName null on a new object, so callers must check for null.
                if (reader.readByte() == 1) {
                    accountName = reader.readString();
                    displayName = reader.readString();
                }
                break;
        }
    }

    @Override
    public final String describe() {
        // userName "bob" and logTag "t" give "10100,bob,t,3,".
        return messageType + "," + GameConfig.userName + "," + GameConfig.logTag + ","
                + 3 + ",";
    }
}
