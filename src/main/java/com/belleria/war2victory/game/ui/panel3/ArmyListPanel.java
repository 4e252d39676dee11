/*
 * Bottom-bar page that lists the task manager's tasks. It registers with the task manager when
 * constructed and unregisters in onTransitionEnd. Both data-change and tick notifications go to
 * refresh, which reloads the adapter and redraws. Row clicks fill the shared command object, which
 * is handed to whatever handler setHandler receives.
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

import java.util.List;

public final class ArmyListPanel extends BottomBarPage implements TaskManagerObserver, HandlerSetter {
    /**
     * A single message object reused for every request from this panel; each click overwrites its
     * fields.
     */
    final UnitDataMessage command = new UnitDataMessage();
    List items;
    /**
     * Holds the message id of the last request, 93 after a row click.
     */
    int mode;
    TaskManager model;
    private ListView listView;

    public ArmyListPanel(Context context, BasePage parent) {
        super(context, parent);
        setTitleRes(StringIds2.armyListTitle);
        model = TaskManager.getInstance();
        model.addListener(this);
        build();
    }

    @Override
    public final void onDataChanged() { refresh(); }

    @Override
    public final void setHandler(MessageHandler handler) { handler.handle(command); }

    /**
     * This page has no footer.
     */
    @Override
    public final View createFooterView() { return null; }

    @Override
    public final void refresh() {
        // Reload and notify happen whenever the list is present, including when it is empty.
        if (items != null) {
            // items is first set by the adapter's constructor inside createContentView, so a
            // refresh that arrives earlier does nothing.
            ArmyListAdapter2 adapter = (ArmyListAdapter2)listView.getAdapter();
            adapter.reload();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onTick() { refresh(); }

    @Override
    public final View createContentView() {
        listView = ListViewFactory.createListView(new ArmyListAdapter2(this));
        listView.setDividerHeight(0);
        return listView;
    }

    @Override
    public final void onTransitionEnd() { model.removeListener(this); }
}
