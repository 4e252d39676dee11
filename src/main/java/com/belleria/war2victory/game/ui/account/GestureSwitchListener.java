/*
 * Applies the swipe-gesture checkbox. The value is stored in the global TouchHandler.useSwipe and
 * persisted from that field under key "11" in the "setting" preferences with a synchronous commit.
 * An analytics event named for the open or closed state is then logged.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.activity.touch.TouchHandler;

/**
 * 手势触摸状态复选框事件监听器类。
 */
final class GestureSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link GestureSwitchListener}的新实例。
     *
     * @param panel
     *            宿主面板
     */
    GestureSwitchListener(final InfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        TouchHandler.useSwipe = isChecked;
        final SharedPreferences.Editor editor =
                panel.context.getSharedPreferences("setting", 0).edit();
        editor.putBoolean("11", TouchHandler.useSwipe);
        editor.commit();
        if (isChecked) {
            FlurryAgent.logEvent("Gesture_Switch_Open");
        } else {
            FlurryAgent.logEvent("Gesture_Switch_Close");
        }
    }
}
