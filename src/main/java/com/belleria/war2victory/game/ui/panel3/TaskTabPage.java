/*
 * Tab page holding three tab panels that refreshes only the one currently shown. It listens to
 * TaskManager from construction until onTransitionEnd, and data changes, ticks and refresh all go
 * through onTick.
 */
package com.belleria.war2victory.game.ui.panel3;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.core.tasks.TaskManagerObserver;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class TaskTabPage extends TabPage implements TaskManagerObserver{
	private TaskManager taskManager;
	
	@Override
	public final void onDataChanged() {
		onTick();
	}


	@Override
	public final void refresh() {
		onTick();
	}


	@Override
	public final void onTick() {
		// Other tabs are not refreshed here.
		getPage(getCurrentTabIndex()).refresh3();
	}
	
	public TaskTabPage() {
		super(GameActivity.activeInstance, null);

		setTitleRes(StringIds2.taskTabTitle);
		setRecordId(1001);
		addPage(new ActionTabPanel(getContext(), StringIds2.actionTabTitle));
		addPage(new TroopTab(getContext(), StringIds2.troopTabTitle));
		addPage(new PagedTabPanel(getContext(), StringIds2.pagedTabTitle));

		taskManager = TaskManager.getInstance();
		taskManager.addListener(this);

		build();
	}


	@Override
	public final void onTransitionEnd() {
		// Unregisters so the manager stops calling onDataChanged and onTick on this page.
		taskManager.removeListener(this);
	}

}
