package com.belleria.war2victory.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Singleton helper for querying network connectivity state and device identifiers.
 */
public final class NetworkHelper {

    private static NetworkHelper instance = null;

    private ConnectivityManager connectivityManager;

    private NetworkInfo.State mobileState;
    private NetworkInfo.State wifiState;

    private final Context context;

    private NetworkHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the singleton instance of NetworkHelper.
     * @param context the Android context for system service access
     * @return the NetworkHelper instance
     */
    public static NetworkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkHelper(context);
        }
        instance.connectivityManager = (ConnectivityManager) instance.context.getSystemService("connectivity");
        return instance;
    }

    /**
     * Checks whether the device is connected to the internet via any network type.
     * @return true if connected via mobile or WiFi, false otherwise
     */
    public final boolean isConnected() {
        if (this.connectivityManager.getNetworkInfo(0) == null) {
            this.mobileState = NetworkInfo.State.UNKNOWN;
        } else {
            this.mobileState = this.connectivityManager.getNetworkInfo(0).getState();
        }

        if (this.connectivityManager.getNetworkInfo(1) == null) {
            this.wifiState = NetworkInfo.State.UNKNOWN;
        } else {
            this.wifiState = this.connectivityManager.getNetworkInfo(1).getState();
        }
        return this.mobileState == NetworkInfo.State.CONNECTED || this.wifiState == NetworkInfo.State.CONNECTED;
    }

    /**
     * Returns the type name of the currently active network (e.g. "WIFI", "MOBILE").
     * @return the active network type name, or empty string if unavailable
     */
    public final String getActiveTypeName() {
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isAvailable()) ? networkInfo.getTypeName() : "";
    }

    /**
     * Returns the MAC address of the WiFi connection.
     * @return the WiFi MAC address
     */
    public final String getMacAddress2() {
        return ((WifiManager) this.context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    }

    /**
     * Returns the Android ID for this device.
     * @return the Android ID string
     */
    public final String getAndroidId() {
        return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
