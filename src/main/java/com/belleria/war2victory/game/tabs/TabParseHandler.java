/*
 * Runs on the handler's thread when TabFetchTask posts the fetched body. It parses the body as
 * UTF-8 XML with a pull parser and publishes the ids it finds in TabIdLoader.tabIds. Each tabid
 * start tag appends its ids attribute to a buffer, and the matching end tag splits that buffer on
 * commas into Integers. Any exception thrown while parsing leaves tabIds an empty list instead of
 * null.
 */
package com.belleria.war2victory.game.tabs;

import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

final class TabParseHandler extends Handler {
    final TabIdLoader owner;

    TabParseHandler(TabIdLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        try {
        // Messages other than 1 leave tabIds untouched.
        if(what != 1) {
            return;
        }

            TabIdLoader loader = this.owner;
            InputStream stream = (InputStream)message.obj;
            StringBuilder idText = new StringBuilder();
            ArrayList ids = new ArrayList();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            int eventType = parser.getEventType();
            Integer id = Integer.valueOf(0);
            // These are XmlPullParser event codes: 0 START_DOCUMENT, 1 END_DOCUMENT, 2 START_TAG
            // and 3 END_TAG.
            while(eventType != 1) {
                switch(eventType) {
                    case 0: {
                        break;
                    }
                    case 2: {
                        if(parser.getName().equalsIgnoreCase("tabid")) {
                            // A missing attribute appends the text null, and parseInt then throws.
                            // The catch block turns that into an empty list.
                            idText.append(parser.getAttributeValue(null, "ids"));
                        }

                        break;
                    }
                    case 3: {
                        // Split the collected comma-separated ids into integers
                        if(parser.getName().equalsIgnoreCase("tabid")) {
                            if(idText.length() > 0) {
                                // Loops until the buffer is empty, so ids from every tabid tag are
                                // added in document order.
                                while(true) {
                                    if(idText.length() <= 0) {
                                        break;
                                    }

                                    // Example with 3,17,42: the comma is at 1, so 3 is parsed and
                                    // two characters are deleted, leaving 17,42. That gives 17,
                                    // then 42 comes through the else branch, for a result of 3,
                                    // 17, 42. A leading comma sits at index 0, so the whole text
                                    // goes to parseInt, which throws.
                                    int commaIndex = idText.indexOf(",");
                                    if(commaIndex > 0) {
                                        id = Integer.parseInt(idText.substring(0, commaIndex));
                                        commaIndex = commaIndex + 1;
                                        idText.delete(0, commaIndex);
                                    }
                                    else {
                                        id = Integer.parseInt(idText.substring(0));
                                        idText.delete(0, idText.length());
                                    }

                                    ids.add(id);
                                }
                            }

                            break;
                        }

                        break;
                    }
                    default: {
                        break;
                    }
                }

                eventType = parser.next();
            }

            stream.close();
            // The field is replaced only after the whole document has parsed, so readers see
            // either the old value or the complete new list.
            TabIdLoader.tabIds = ids;
        }
        catch(Exception e) {
            e.printStackTrace();
            // Sets an empty list rather than null, so getTabIds callers get a list after a failed
            // parse.
            TabIdLoader.tabIds = new ArrayList(0);
        }
    }
}
