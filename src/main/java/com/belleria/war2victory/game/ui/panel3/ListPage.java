/*
 * Shows the task list page: a list view without dividers, backed by a RecordListAdapter created
 * for this page. The page registers with the task manager as an observer when built and
 * unregisters in onTransitionEnd, and both data-change and tick callbacks reload the adapter and
 * notify the list. It also hands its request message to any message handler passed to setHandler,
 * and sets record id 1007.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.core.tasks.TaskManagerObserver;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class ListPage extends BottomBarPage implements TaskManagerObserver, HandlerSetter
{
    private ListView listView;
    int stateCode;
    TaskManager manager;
    final UnitDataMessage requestData;
    
    public ListPage(final Context context, final BasePage basePage) {
        super(context, basePage);
        this.setTitleRes(StringIds2.taskListTitle);
        this.setRecordId(1007);
        (this.manager = TaskManager.getInstance()).addListener(this);
        // Created once and not refilled in this class, so setHandler always passes the same
        // object.
        this.requestData = new UnitDataMessage();
        this.build();
    }
    
    @Override
    public final void onDataChanged() {
        this.refresh();
    }
    
    @Override
    public final void setHandler(final MessageHandler messageHandler) {
        messageHandler.handle(this.requestData);
    }
    
    @Override
    public final View createFooterView() {
        return null;
    }
    
    @Override
    public final void refresh() {
        // The list view exists only after createContentView, so a callback that arrives earlier
        // does nothing.
        if (this.listView != null) {
            // The cast relies on createContentView having installed a RecordListAdapter.
            final RecordListAdapter recordListAdapter = (RecordListAdapter)this.listView.getAdapter();
            recordListAdapter.reload();
            recordListAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public final void onTick() {
        this.refresh();
    }
    
    @Override
    public final View createContentView() {
        (this.listView = ListViewFactory.createListView(new RecordListAdapter(this))).setDividerHeight(0);
        return this.listView;
    }
    
    @Override
    public final void onTransitionEnd() {
        // Stops task manager callbacks once the page transitions away, so the manager no longer
        // refreshes it.
        this.manager.removeListener(this);
    }
}
