/*
 * Reports whether the active network is in the CONNECTED state; a null context throws
 * IllegalArgumentException.
 */
package com.belleria.account.storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is NULL");
        }
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conn.getActiveNetworkInfo();
        // With no active network the state is taken as UNKNOWN, so the method returns false
        // instead of dereferencing null.
        NetworkInfo.State mobile = netInfo != null ? netInfo.getState() : NetworkInfo.State.UNKNOWN;
        return mobile.equals(NetworkInfo.State.CONNECTED);
    }
}
