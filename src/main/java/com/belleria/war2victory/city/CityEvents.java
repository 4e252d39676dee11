/*
 * Requests the city event list as message type 1608 with parameter 4. The reply is accepted only
 * when its first byte is 4. The list is then rebuilt from CityEvent records and a trailing title
 * is read.
 */
package com.belleria.war2victory.city;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class CityEvents extends NetRequest
{
    public ArrayList events;
    public int count;
    public String title;

    public CityEvents()
    {
        messageType = 1608;
        events = new ArrayList();
    }

    public final String describe()
    {
        // Always produces "1608,4".
        return (new StringBuilder(String.valueOf(messageType))).append(",4").toString();
    }

    public final void parseResponse(PropertyTable propertytable, int i)
    {
        switch (i)
        {
        default:
            return;

        case 1:
            byte data[] = propertytable.getByteArray("data");
            ByteReader bytereader = new ByteReader(data);
            // A leading byte other than 4 falls to break, leaving events, count and title
            // unchanged.
            if (4 == bytereader.readByte())
            {
                count = bytereader.readInt();
                // Cleared only after the check passes, so a rejected reply keeps the old list.
                events.clear();
                for (int j = 0; j < count; j++)
                {
                    CityEvent cityevent = new CityEvent(bytereader);
                    events.add(cityevent);
                    // The loading view is refreshed once for each event whose state is 1, so
                    // several matches refresh it several times.
                    if (cityevent.state == 1)
                    {
                        GameActivity.activeInstance.refreshLoadingView();
                    }
                }

                // The title follows the last event; it must be read after the loop.
                title = bytereader.readString();
                return;
            }
            break;
        }
    }
}
