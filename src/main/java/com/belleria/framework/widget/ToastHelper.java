/*
 * Builds toasts that show the given text in a custom layout instead of the default toast view. The
 * two overloads differ only in the text type.
 */
package com.belleria.framework.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;

public final class ToastHelper {
    /**
     * The int overload passes sms to TextView.setText(int), so it must be a string resource id.
     */
    public static Toast makeToast(Context context, int sms) {
        Toast toast = new Toast(context);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        View view = inflater.inflate(LayoutIds2.custom_toast, null);
        ((TextView) view.findViewById(ViewIds.toast_text)).setText(sms);
        toast.setView(view);
        // Duration 1 is Toast.LENGTH_LONG.
        toast.setDuration(1);
        return toast;
    }

    public static Toast makeToast(Context context, CharSequence sms) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        View view = inflater.inflate(LayoutIds2.custom_toast, null);
        ((TextView) view.findViewById(ViewIds.toast_text)).setText(sms);
        toast.setView(view);
        toast.setDuration(1);
        return toast;
    }
}
