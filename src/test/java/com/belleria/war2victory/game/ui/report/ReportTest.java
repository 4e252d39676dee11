package com.belleria.war2victory.game.ui.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ChatJobs;
import com.belleria.war2victory.game.timer.CountdownTask;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import org.junit.Test;

/**
 * The report of a target, as a target's info button opens it (TargetInfoClickListener runs a
 * CountdownTask: 1301), its record list (1830) and their icons, and the reinforce confirm (1303,
 * 1301, 1002).
 */
public class ReportTest extends ChatJobs {
	@Test
	public void aReportListsItsEntriesAndSendsARecordAfterTheChoice() throws Exception {
		GameActivity activity = start("1303.txt", "State 0\nL 1700000000000\n");
		new CountdownTask(activity, null, 7L, "Enemy camp", 3, 5, "Camp").execute();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof RecordSummaryPanel, 5000));
		String report = Host.texts(entry(0)) + Host.texts(entry(1)) + Host.texts(entry(2));
		assertTrue(report, report.contains("Enemy camp (3/5) Camp") && report.contains("Hold the bridge") && report.contains("Scout the hills"));
		assertFalse(entry(1).findViewById(ViewIds.entryLeftButton).isEnabled());

		// the select button lists the records; one taken back shows its value in the entries
		BasePage.getCurrent().getRootLayout().findViewById(ViewIds.selectButton).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof RecordListPanel
				&& Host.texts(BasePage.getCurrent().getRootLayout()).contains("Patton"), 5000));
		// a row reused for Patton keeps his icon when Rommel's comes late
		ListView records = find(BasePage.getCurrent().getRootLayout(), ListView.class);
		Host.lateIconKeepsTheRowsItem(records, ViewIds.recordIcon, "/image/officer/oi_photo%d.png", 0, 3101, 3201);
		find(BasePage.getCurrent().getRootLayout(), ListView.class).getChildAt(0).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof RecordSummaryPanel, 5000));
		report = Host.texts(entry(0)) + Host.texts(entry(1)) + Host.texts(entry(2));
		assertTrue(report, report.contains("Rommel|40|") && report.contains("Reward 60 gold") && report.contains("Reward 80 iron"));
		assertFalse(entry(2).findViewById(ViewIds.entryLeftButton).isEnabled());

		// sending before the time the server names shows that time
		entry(1).findViewById(ViewIds.entryLeftButton).performClick();
		assertTrue(Host.stepUntil(() -> PanelManager.getCurrent() instanceof ReinforceDialog, 3000));
		((MessageDialog) PanelManager.getCurrent()).getOkView().performClick();
		assertTrue(Host.stepUntil(() -> PanelManager.getCurrent() instanceof TextDialog
				&& Host.texts(PanelManager.getCurrent().view).contains("Until 2023-11-14"), 5000));
	}

	/** The row the current page's list shows at position (0: the header). */
	private static View entry(int position) {
		ListView list = find(BasePage.getCurrent().getRootLayout(), ListView.class);
		return list.getAdapter().getView(position, null, list);
	}
}
