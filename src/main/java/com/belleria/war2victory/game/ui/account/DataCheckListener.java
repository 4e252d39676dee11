/*
 * Applies the Notifier checkbox: the new state is written to the global Notifier.enabled and then
 * persisted from that field under key "7" in the "setting" preferences, using commit so the write
 * finishes before the handler returns.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.belleria.war2victory.notification.Notifier;

/**
 * Notifier开关复选框事件监听器类。
 */
final class DataCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link DataCheckListener}的新实例。
     *
     * @param panel
     *            宿主面板
     */
    DataCheckListener(final InfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        Notifier.enabled = isChecked;
        final SharedPreferences.Editor editor =
                panel.context.getSharedPreferences("setting", 0).edit();

        editor.putBoolean("7", Notifier.enabled);
        editor.commit();
    }
}
