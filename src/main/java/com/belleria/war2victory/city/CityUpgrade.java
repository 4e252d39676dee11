/*
 * Sends a single value as message type 1604. The public field value is set directly, with no
 * setter, and the reply is ignored.
 */
package com.belleria.war2victory.city;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CityUpgrade extends NetRequest
{
    public int value;

    public CityUpgrade()
    {
        messageType = 1604;
    }

    public final String describe()
    {
        // For value 7 this produces "1604,7,".
        return (new StringBuilder(String.valueOf(messageType))).append(",").append(value).append(",").toString();
    }

    public final void parseResponse(PropertyTable propertytable, int i)
    {
    }
}
