package com.belleria.war2victory.game.tabs;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Runs on the background executor and hands the result back through the handler, so parsing
 * happens on the handler's thread.
 */
final class TabFetchTask implements Runnable {
    final TabIdLoader owner;
    private final Handler handler;

    TabFetchTask(TabIdLoader loader, Handler handler) {
        super();
        this.owner = loader;
        this.handler = handler;
    }

    @Override
    public final void run() {
        InputStream content;
        try {
            HttpResponse response = new DefaultHttpClient().execute(new HttpPost(TabIdLoader.url));
            // Any status other than 200 is treated like a network failure.
            if(response.getStatusLine().getStatusCode() == 200) {
                // The body is read here; the handler closes the in-memory stream after parsing.
                content = new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity()));
            }
            else {
                content = null;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            content = null;
        }

        // A null stream makes the handler fall back to an empty id list
        Message message = handler.obtainMessage(1, content);
        handler.sendMessage(message);
    }
}
