/*
 * Applies the chat notification checkbox. The new value goes into NoticeCenter.soundEnabled and is
 * persisted under key "15" in the "setting" preferences with a synchronous commit. The activity's
 * notice cache and chat panel are then refreshed so they reflect the change, and an open or close
 * analytics event is logged.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.notice.NoticeCenter;

/**
 * 聊天信息提醒复选框事件监听器类。
 */
final class ChatSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link ChatSwitchListener}的新实例。
     *
     * @param panel
     *            宿主面板
     */
    ChatSwitchListener(final InfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        NoticeCenter.soundEnabled = isChecked;
        final SharedPreferences.Editor editor =
                panel.context.getSharedPreferences("setting", 0).edit();

        editor.putBoolean("15", isChecked);
        editor.commit();
        GameActivity.activeInstance.dataCache.refreshNotices();
        GameActivity.activeInstance.chatPanel.refresh();
        if (isChecked) {
            FlurryAgent.logEvent("Chat_Switch_Open");
        } else {
            FlurryAgent.logEvent("Chat_Switch_Close");
        }
    }

}
