/*
 * Page listing the entries of the cached TroopList message 911 through a RecordAdapter2, in a
 * panel with header type 3. The constructor fetches the message once and shares it with the
 * adapter through the data field. No footer is built.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.TroopList;
import com.belleria.war2victory.StringIds2;

public final class RecordListPage extends BottomBarPage
    implements HandlerSetter
{
    private RecordAdapter2 adapter;
    Context context;
    TroopList data;
    private ReinforcePacket source;

    public RecordListPage(Context context, BasePage basePage)
    {
        super(context, basePage);
        this.context = context;
        this.data = (TroopList)NetManager.getInstance().getMessage(911);
        setTitleRes(StringIds2.jZ);
        build();
    }

    @Override
    public final View createContentView()
    {
        this.adapter = new RecordAdapter2(this, (byte)0);
        // The panel's second child is taken to be the ListView, and the cast relies on that
        // layout. The click listener is attached to the list rather than to the panel.
        LinearLayout panel = ListViewFactory.buildPanelWithHeader(this.adapter, 3);
        ((ListView)panel.getChildAt(1)).setOnItemClickListener(new RecordItemClickListener(this, (byte)0));
        return panel;
    }

    @Override
    public final View createFooterView()
    {
        return null;
    }

    @Override
    public final void onTransitionEnd()
    {
    }

    @Override
    public final void refresh()
    {
    }

    @Override
    public final void setHandler(MessageHandler paramMessageHandler)
    {
        // As a HandlerSetter, the page passes its source packet to whatever handler it receives.
        paramMessageHandler.handle(this.source);
    }
}
