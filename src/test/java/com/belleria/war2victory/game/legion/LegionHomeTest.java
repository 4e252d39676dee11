package com.belleria.war2victory.game.legion;

import static com.belleria.war2victory.game.legion.LegionJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.panel.ItemButton;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.MailComposePage;
import com.belleria.war2victory.game.ui.panel2.TabbedPanel;
import com.belleria.war2victory.game.ui.toolsbar.ToolItemBase;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.AllianceEntry;
import com.belleria.war2victory.net.message.AllianceList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The legion home (bottom-bar item 10): its info, its mail, and writing a legion mail. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegionHomeTest {
	@After
	public void close() {
		Host.close();
	}

	@Test
	public void legionHomeShowsItsInfoAndMailAndSendsAMail() throws Exception {
		// 953 of kind 1: the capital is closed, so 951 and 953 lead to the legion home's batch
		// a player past the guide (whose hints would take the touches), after the login notice
		// 930: two alliances (power, legion, name, level, rank, exp, time)
		start("953.txt", "i 0\ni 0\ni 0\ni 1\nS Capital closed\nS\n", "206.txt", Host.pastGuide(),
				"930.txt", "i 0\nb 2\nL 900\nS Wolves\nS Ney\ni 3\ni 1\nL 0\nL 5000\nL 800\nS Bears\nS Lee\ni 2\ni 2\nL 0\nL 7000\n");
		Host.closeNotice();
		barItem(10);
		assertEquals(TabbedPanel.class, page().getClass());
		assertTrue(tab(0), tab(0).startsWith("Iron Legion|Hold the line|IRL|34||25 (level 3)|"));
		String mail = tab(5);
		assertTrue(mail, mail.contains("Marshal Ney|1970-01-01|Muster at dawn|") && mail.contains("Captain Lee|1970-01-01|Supplies are in|"));
		Host.tap(page().getRootLayout().findViewById(ViewIds.record_create_button));
		Host.stepUntil(() -> page() instanceof MailComposePage, 3000);
		click(ViewIds.mailConfirmButton);
		assertEquals("Mail body empty|", panel());
		PanelManager.hide();
		((EditText) page().getRootLayout().findViewById(ViewIds.mailTitleInput)).setText("March");
		((EditText) page().getRootLayout().findViewById(ViewIds.mailBodyInput)).setText("At noon");
		click(ViewIds.mailConfirmButton);
		// 940 carries the mail, then 939 reloads the list and the page goes back
		assertTrue(NetManager.getInstance().getPacket(940).describe(), NetManager.getInstance().getPacket(940).describe().contains("March"));
		assertTrue(Host.stepUntil(() -> page() instanceof TabbedPanel, 5000));
		// the alliance tab counts its times; the back button takes it off the timer and the times
		// stay; opened again, they count again
		tab(4);
		AllianceEntry entry = (AllianceEntry) ((AllianceList) NetManager.getInstance().getMessage(930)).records.get(0);
		assertTrue(Host.stepUntil(() -> entry.contribution > 5000, 3000));
		GameTimer timer = GameTimer.getInstance();
		int observers = timer.countObservers();
		Host.tap(page().getBackButton());
		assertTrue(Host.stepUntil(() -> timer.countObservers() < observers, 3000));
		long time = entry.contribution;
		assertFalse(Host.stepUntil(() -> entry.contribution != time, 2500));
		ToolsBarPanel.getInstance().scrollToItem(10);
		Host.tap(((ToolItemBase) ToolsBarPanel.getInstance().getItem(10)).getView());
		assertTrue(Host.stepUntil(() -> page() instanceof TabbedPanel, 5000));
		tab(4);
		AllianceEntry again = (AllianceEntry) ((AllianceList) NetManager.getInstance().getMessage(930)).records.get(0);
		assertTrue(Host.stepUntil(() -> again.contribution > 5000, 3000));
	}

	@Test
	public void legionListJoinsTheChosenLegion() throws Exception {
		// 959: two legions (id, name, type, motto, level, quality, exp, star, price, count, members)
		String legion = "L %d\nS %s\nb 0\nS Open to all\ni 2\nb 0\nL 0\nb 0\nL 0\ni 0\ni %d\n";
		start("953.txt", "i 0\ni 0\ni 0\ni 1\nS Capital closed\nS\n", "206.txt", Host.pastGuide(),
				"959.txt", "b 0\nb 0\ni 2\n" + String.format(legion, 7001, "Wolves", 12) + String.format(legion, 7002, "Bears", 8));
		Host.closeNotice();
		barItem(10);
		assertTrue(tab(1), tab(1).contains("Wolves|") && tab(1).contains("Bears|"));
		Host.stepUntil(() -> list().getChildCount() == 2, 3000);
		Host.tap(list().getChildAt(1).findViewById(ViewIds.list_item_action_button));
		assertTrue(panel(), panel().contains("Bears"));
		Host.tap(((ItemButton) PanelManager.getCurrent().items.get(0)).getButton());
		// 984 asks to join the legion of that row, by its id
		assertEquals("984,7002,0", NetManager.getInstance().getPacket(984).describe());
		assertTrue(Host.stepUntil(() -> panel().contains("Alliance joined"), 10000));
	}
}
