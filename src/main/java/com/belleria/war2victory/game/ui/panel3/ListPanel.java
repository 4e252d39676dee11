/*
 * Page listing units through a FilteredItemAdapter and kept current by TaskManager. It registers
 * as an observer in the constructor and unregisters in onTransitionEnd, and both onDataChanged and
 * onTick call refresh. refresh has the adapter reload before it notifies the ListView. The panel
 * also hands its own state message to any MessageHandler through setHandler.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.core.tasks.TaskManagerObserver;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

import java.util.ArrayList;

public final class ListPanel extends BottomBarPage implements
		TaskManagerObserver, HandlerSetter {
	boolean showOwn;
	ArrayList items;

	private ListView listView;
	private TaskManager manager;
	UnitDataMessage state = new UnitDataMessage();

	public ListPanel(Context context, BasePage parentPage, boolean aShowOwn) {
		super(context, parentPage);

		this.showOwn = aShowOwn;

		setTitleRes(StringIds2.listPanelTitle);

		manager = TaskManager.getInstance();
		manager.addListener(this);
		this.build();
	}

	@Override
	public final void onDataChanged() {
		this.refresh();
	}

	@Override
	public final View createFooterView() {
		return null;
	}

	@Override
	public final void refresh() {
		FilteredItemAdapter listAdapter = (FilteredItemAdapter) listView
				.getAdapter();
		// Reload comes first so that the notification makes the list read the new data.
		listAdapter.reload();
		listAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onTick() {
		this.refresh();
	}

	@Override
	public final View createContentView() {
		Context context = getContext();

		FilteredItemAdapter listAdapter = new FilteredItemAdapter(this);

		// The ListView is created even when the empty text is shown, so refresh can always reach
		// an adapter.
		this.listView = ListViewFactory.createListView(listAdapter);
		this.listView.setDividerHeight(0);

		View contentView;
		// items is read only after the adapter has been created with this panel, and this class
		// never assigns it; the choice between list and empty text is made once here, and refresh
		// does not switch between them.
		if (items.size() > 0) {
			contentView = this.listView;
		} else {
			TextView emptyView = (TextView) View.inflate(context,
					LayoutIds2.emptyText, null);

			emptyView.setText(context.getText(StringIds2.emptyFilteredList));
			emptyView.setTextColor(context.getResources().getColor(
					ColorIds.normalText));

			contentView = emptyView;
		}

		return contentView;
	}

	@Override
	public final void onTransitionEnd() {
		// Without this the page stays registered and keeps receiving onDataChanged and onTick.
		manager.removeListener(this);
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		// state is passed as it is; nothing in this class fills it.
		handler.handle(state);
	}
}
