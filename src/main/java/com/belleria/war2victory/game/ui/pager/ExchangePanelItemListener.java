/*
 * Turns a click on an ExchangePanel row into a 960 request for that row's entry, with the panel as
 * the listener that gets the reply.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

/** 列表项点击事件 */
final class ExchangePanelItemListener implements AdapterView.OnItemClickListener {
    final ExchangePanel panel;

    ExchangePanelItemListener(ExchangePanel p) {
        this.panel = p;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        com.belleria.war2victory.net.message.PlayerInfoMessage req = (com.belleria.war2victory.net.message.PlayerInfoMessage) NetManager.getInstance()
                .getMessage(960);
        // position indexes data.items directly; the entry's amount is kept in selectedId because
        // onResult opens the TablePage with it when the reply succeeds.
        panel.selectedId = ((com.belleria.war2victory.city2.ResourceEntry) panel.data.items.get(position)).amount;
        req.setIndex(panel.selectedId);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(panel, GameActivity.activeInstance,
                new int[] { 960 });
    }
}
