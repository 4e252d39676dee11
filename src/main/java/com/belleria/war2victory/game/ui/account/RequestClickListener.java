/*
 * Re-requests notice packet 20101. A click raises the overlay and calls forceShow() on the cached
 * NoticePacket, and only then is the request sent, with the host panel and the activity passed to
 * send.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.NoticePacket;

/**
 * 请求20101数据包的点击事件监听器类。
 */
final class RequestClickListener implements View.OnClickListener {
    /**
     * 宿主面板。
     */
    final InfoPanel panel;

    /**
     * 初始化{@link RequestClickListener}的新实例。
     *
     * @param panel
     *            宿主面板
     */
    RequestClickListener(final InfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View v) {
        GameActivity.activeInstance.showOverlay();
        ((NoticePacket) NetManager.getInstance().getPacket(20101)).forceShow();
        NetManager.getInstance().send(panel, GameActivity.activeInstance, new int[]{20101});
    }
}
