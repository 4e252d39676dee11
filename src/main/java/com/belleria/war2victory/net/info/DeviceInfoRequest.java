/*
 * Sends message type 10034, whose describe text reports device details, and ignores the reply.
 * describe gets the Android ID, the screen size and the connectivity service through
 * GameActivity.activeInstance, so it can only run while that static refers to a live activity. The
 * fields, in order, are GameConfig.startTime, the Android ID, Build.MODEL, the SDK level,
 * Build.MODEL again, width*height, the channel name and the active network info text, followed by
 * the fixed ending "4,0,".
 */
package com.belleria.war2victory.net.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.util.NetworkHelper;

public final class DeviceInfoRequest extends NetRequest {

    public DeviceInfoRequest() {
        this.messageType = 10034;
    }

    /**
     * The reply content is never read.
     */
    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        // no response required
    }

    @Override
    public final String describe() {
        // String.valueOf turns a null active network into the text "null" instead of throwing.
        return this.messageType + "," + GameConfig.startTime + ","
                + NetworkHelper.getInstance(GameActivity.activeInstance).getAndroidId() + ","
                + Build.MODEL + "," + Build.VERSION.SDK_INT + ","
                + Build.MODEL + ","
                + GameActivity.activeInstance.getResources().getDisplayMetrics().widthPixels + "*" + GameActivity.activeInstance.getResources().getDisplayMetrics().heightPixels + ","
                + GlobalConfig.channelName + ","
                + String.valueOf(((ConnectivityManager) GameActivity.activeInstance.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo())
                + ",4,0,";
    }
}
