/*
 * Handles the detail action on a matched highlighted row. It copies the entry's lastTime into the
 * owner's shared command with message 95, closes the current page, and starts a city task with
 * byte argument 0. The entry is held directly, as it was at bind time.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.RankEntry;
import com.belleria.war2victory.game.core.tasks.actions.CityTaskAction;
import com.belleria.war2victory.game.ui.page.BasePage;

/**
 * 
 * 响应点击事件的类
 * 
 */
final class ItemDetailClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final ItemAdapter  adapter;

    /** 排行列表项 */
    private final RankEntry item;

    ItemDetailClickListener(ItemAdapter adapter, RankEntry item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        this.adapter.owner.command.time = this.item.lastTime;
        this.adapter.owner.command.messageId = 95;

        BasePage.closeCurrent();
        new CityTaskAction(this.adapter.owner.command, (byte) 0).execute();
    }
}
