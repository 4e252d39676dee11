package com.belleria.war2victory.game.ui.allocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.cityicon.CityIconHarvestPage;
import com.belleria.war2victory.game.ui.cityicon.ConstructionPanel;
import com.belleria.war2victory.game.ui.cityicon.QueuePanel;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Building type 1 opens the campaign page over its 1131, 1207 and 1302 replies; the map swipe opens the city change grid. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CampaignPanelTest extends HeroesJobs {
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String string(int id) {
		return "[" + GameActivity.activeInstance.getString(id) + "]";
	}

	/** Touches view where it shows, and lets the page answer. */
	private static void tap(View view) throws Exception {
		Host.tap(view);
		step(20);
	}

	private static void tap(int id) throws Exception {
		tap(find(id));
	}

	/** One 525 slot: id, name, guild, level, offline, no stock, vip, tier, race, last login. */
	private static String slot(int id, String guild, int vip, int tier) {
		return "i " + id + "\nS N\nS " + guild + "\ni 7\nb 0\nb 0\nb " + vip + "\nb " + tier + "\nb 0\nL 0\n";
	}

	@Test
	public void detailRecordsSlotsTimedItemsAndTheCityGridShowAndAnIdShapedNameIsRefused() throws Exception {
		// roster row 15 prices the renames, row 24 is the wheel's level, row 7 the fame cost; 602 the wheel's two records
		reply(20001, "i 3\ni 15\ni 2\ni 1\ni 100\nS Rename\ni 2\ni 200\nS Id\ni 24\ni 1\ni 50\ni 4\nS Wheel\n"
				+ "i 7\ni 1\ni 1\ni 300\nS Fame\n");
		reply(602, "b 2\ni 7\nS Hill\ni 30\ni 5\ni 8\nS Ford\ni 40\ni 6\n");
		fetch(20001, 602);
		reply(1131, "i 5\ni 2\nL 71\ni 0\ni 1\nS Rifles\nS Line infantry\ni 3\ni 40\ni 2\n"
				+ "L 72\ni 1\ni 2\nS Tanks\nS Armour\ni 4\ni 50\ni 1\n");
		reply(1207, "b 2\nb 1\ni 11\ni 20\ni 30\nb 2\nb 0\nL 60000\nS Convoy\n"
				+ "b 2\ni 12\ni 21\ni 31\nb 3\nb 1\nL 120000\nS Depot\n");
		reply(1302, "i 2\nS Scout report\nL 3600000\nS Supply drop\nL 7200000\n");
		// 501's cities, the first being 206's own
		reply(501, "b 2\nL 31\nS Home\ni 3\ni 40\nS a\ni 1\ni 2\ni 0\nL 12\nS Port\ni 5\ni 60\nS b\ni 1\ni 2\ni 0\n");
		fetch(501);
		openBuilding(1);

		// the detail tab names the own city; its send button's 719 opens the speed-up items
		assertShows(texts(tabs(0).getTabHost().getCurrentView()), "Home", "[3,40]");
		tap(ViewIds.detailSendButton);
		assertShows(rows(firstList(page().getRootLayout())), "Speed scroll", "Great speed scroll");
		// a row reused for the great scroll keeps its icon when the other scroll's comes late
		AdapterView scrolls = firstList(page().getRootLayout());
		Host.lateIconKeepsTheRowsItem(scrolls, ViewIds.itemIcon, "/image/cimelia/cm_%d.png", 2, 3001, 3002);
		// its back button closes the pages; the building opens the campaign page again
		click(page().getBackButton());
		openBuilding(1);
		// its request button's 525 opens the queue, paged: the next page asks 525 again
		reply(525, "i 2\ni 1\ni 2\n" + slot(41, "Wolves", 1, 0) + slot(42, "Bears", 0, 0));
		tap(ViewIds.detailRequestButton);
		assertShows(rows(firstList(page().getRootLayout())), "Wolves", "Bears");
		assertShows(texts(), "iw 1 2");
		// a vip slot takes a donation (526, then 525 again); the other's button is off
		AdapterView queue = firstList(page().getRootLayout());
		assertFalse(queue.getAdapter().getView(1, null, queue).findViewById(ViewIds.gp).isEnabled());
		tap(queue.getChildAt(0).findViewById(ViewIds.gp));
		assertEquals("[Donate to Wolves?]", panel().toString());
		panelButton(0);
		assertEquals("526,31,41,0,0", NetManager.getInstance().getPacket(526).describe());
		assertEquals(QueuePanel.class, page().getClass());
		// a slot's detail button fetches it (527) and opens its page; next fetches the following slot
		tap(queue.getChildAt(0).findViewById(ViewIds.gO));
		assertEquals("527,31,41", NetManager.getInstance().getPacket(527).describe());
		assertEquals(ConstructionPanel.class, page().getClass());
		assertShows(texts(), "co 1 2");
		assertFalse(find(ViewIds.vR).isEnabled());
		tap(ViewIds.vO);
		assertEquals("527,31,42", NetManager.getInstance().getPacket(527).describe());
		assertShows(texts(), "co 2 2");
		assertFalse(find(ViewIds.vO).isEnabled());
		// its cancel asks, sends 526 for the slot's role and returns to the reloaded queue
		tap(ViewIds.gp);
		assertEquals("[cq ]", panel().toString());
		panelButton(0);
		assertEquals("526,31,0,0,0", NetManager.getInstance().getPacket(526).describe());
		assertEquals(QueuePanel.class, page().getClass());
		reply(525, "i 2\ni 2\ni 1\n" + slot(43, "Owls", 0, 1));
		tap(ViewIds.vO);
		List<String> second = rows(firstList(page().getRootLayout()));
		assertShows(second, "Owls");
		assertFalse(second.contains("Wolves"));
		assertShows(texts(), "iw 2 2");
		// the last page has no next
		assertFalse(find(ViewIds.vO).isEnabled());
		// a tier 1 slot can be recalled: asked, then 528 and 525 again
		AdapterView last = firstList(page().getRootLayout());
		tap(last.getChildAt(0).findViewById(ViewIds.gN));
		assertEquals("[Recall from Owls?]", panel().toString());
		panelButton(0);
		assertEquals("528,1,31,43", NetManager.getInstance().getPacket(528).describe());
		assertEquals(QueuePanel.class, page().getClass());
		// clearing sends 528 and reloads 525, now empty
		reply(525, "i 1\ni 1\ni 0\n");
		tap(ViewIds.ig);
		assertEquals("528,0,31,0", NetManager.getInstance().getPacket(528).describe());
		assertEquals(0, firstList(page().getRootLayout()).getAdapter().getCount());
		assertShows(texts(), "iw 1 1");
		click(page().getBackButton());
		openBuilding(1);
		// its close button's ratio page sets a mode with 1203, then 513 is fetched and the mode shown
		tap(tabs(0).getTabHost().getCurrentView().findViewById(ViewIds.detailCloseButton));
		assertEquals(SingleRatioTab.class, page().getClass());
		((RangeSlider) ((ViewGroup) find(ViewIds.ratioSlider)).getChildAt(0)).setValue(30);
		assertShows(texts(), "30%");
		click(ViewIds.ratioButton);
		assertEquals("1203,30", NetManager.getInstance().getPacket(1203).describe());
		assertEquals("[Mode set: 30]", panel().toString());
		panelButton(0);
		click(page().getBackButton());
		openBuilding(1);
		// its move button's wheel page: level from roster 24, 602's records on the wheel
		tap(tabs(0).getTabHost().getCurrentView().findViewById(ViewIds.detailMoveButton));
		assertEquals(CampaignTabs.class, page().getClass());
		assertShows(texts(), "Level 4");
		// its submit asks, then sends the choice (the default entry, -1) with 10002, which the server refuses
		reply(10002, "State -1\nErrInfo No move left\n");
		click(ViewIds.wheelSubmitButton);
		assertEquals("[Reinforce message\nReinforce message detail]", panel().toString());
		panelButton(0);
		assertEquals("10002,24,1,-1,10002,1", NetManager.getInstance().getPacket(10002).describe());
		assertEquals("[No move left]", panel().toString());
		panelButton(0);
		// its second tab moves to typed coordinates with 522, refused
		tabs(1);
		((EditText) find(ViewIds.transferFirstInput)).setText("10");
		((EditText) find(ViewIds.transferSecondInput)).setText("20");
		reply(522, "State -1\nErrInfo Spot taken\n");
		click(ViewIds.transferButton);
		assertEquals("522,1,10,20", NetManager.getInstance().getPacket(522).describe());
		assertEquals("[Spot taken]", panel().toString());
		panelButton(0);
		click(page().getBackButton());
		openBuilding(1);
		// its info button asks to pay roster 7's cost against 206's coins; confirming sends it, refused
		reply(10002, "State -1\nErrInfo Not enough coins\n");
		tap(tabs(0).getTabHost().getCurrentView().findViewById(ViewIds.detailInfoButton));
		assertEquals("[Cost: 300\nCoins: 0]", panel().toString());
		panelButton(0);
		assertEquals("10002,7,1,31,10002,1", NetManager.getInstance().getPacket(10002).describe());
		assertEquals("[Not enough coins]", panel().toString());
		panelButton(0);
		// its name button renames the own city: nothing typed, no submit; 1206 then 501 report it
		tap(tabs(0).getTabHost().getCurrentView().findViewById(ViewIds.detailPanelButton));
		assertEquals(SelectNameDialog.class, page().getClass());
		assertShows(texts(), "Home");
		assertFalse(find(ViewIds.select_name_submit_button).isEnabled());
		((EditText) find(ViewIds.select_name_input)).setText("Haven");
		reply(1206, "S Haven\n");
		click(ViewIds.select_name_submit_button);
		assertEquals("1206,Haven", NetManager.getInstance().getPacket(1206).describe());
		assertEquals("[Training done: Haven]", panel().toString());
		panelButton(0);
		click(page().getBackButton());
		openBuilding(1);
		// its dialog button's status page starts the troops with 1204, then 513, and says so
		tap(tabs(0).getTabHost().getCurrentView().findViewById(ViewIds.detailDialogButton));
		assertEquals(StatusPage.class, page().getClass());
		click(ViewIds.wk);
		assertEquals("1204,1", NetManager.getInstance().getPacket(1204).describe());
		assertEquals("[Troop action done]", panel().toString());
		panelButton(0);
		click(page().getBackButton());
		openBuilding(1);
		// its attack button opens the harvest page (proven in EventHandlersTest)
		tap(tabs(0).getTabHost().getCurrentView().findViewById(ViewIds.detailAttackButton));
		assertEquals(CityIconHarvestPage.class, page().getClass());
		click(page().getBackButton());
		openBuilding(1);
		CampaignPanel page = (CampaignPanel) page();

		// records: both rows, each with its state's label (Depot's state is 1); a tap on the first's check box selects it, still ticked after the timer's redraw
		ListView records = (ListView) tabs(1).getTabHost().getCurrentView().findViewById(ViewIds.selectionList);
		assertShows(rows(records), "Convoy", "Depot", "Shield 1", "Shield 2");
		Host.tap(records.getChildAt(0).findViewById(ViewIds.rowCheckBox));
		step(20);
		assertTrue(((CheckBox) records.getChildAt(0).findViewById(ViewIds.rowCheckBox)).isChecked());
		SelectionTab selection = (SelectionTab) page.getPage(1);
		assertEquals(Arrays.asList(11), selection.selectedIds);
		// Send sends 1215 with its id, the one request the server takes
		reply(1215, "State -1\nErrInfo Wrong records\n");
		Files.write(new File(System.getProperty("gameserver.replies"), "1215,0,1,11.txt").toPath(), "b 0\n".getBytes("UTF-8"));
		Host.tap(find(ViewIds.selectionSendButton));
		step(20);
		assertEquals(string(StringIds2.selectionSentMessage), panel().toString());
		assertEquals(0, selection.selectedIds.size());
		panelButton(0);
		// select-all selects both
		Host.tap(find(ViewIds.selectionSelectAllButton));
		assertEquals(Arrays.asList(11, 12), selection.selectedIds);

		// slots of 1131, and the 1302 items with their time left
		View tab = tabs(3).getTabHost().getCurrentView();
		assertEquals(String.format(GameActivity.activeInstance.getString(StringIds.nA), 2, 5), text(find(ViewIds.pageFooter), ViewIds.il));
		assertShows(rows((ListView) ((ViewGroup) tab).getChildAt(1)), "Rifles", "Tanks");
		ListView items = (ListView) list(4);
		View item = items.getAdapter().getView(0, null, items);
		assertEquals("Scout report", text(item, ViewIds.item_title));
		// an hour left when it came, counting down since
		assertTrue(text(item, ViewIds.item_subtitle).matches("00:5\\d:\\d\\d"));

		// the player state's id page refuses a name shaped like an id
		tapTab(2);
		tap(ViewIds.xm);
		assertEquals(IdInputDialog.class, page().getClass());
		assertFalse(find(ViewIds.rename_submit_button).isEnabled());
		((EditText) find(ViewIds.id_input)).setText("ID123");
		click(ViewIds.rename_submit_button);
		assertEquals(string(StringIds.id_input_rejected), panel().toString());
		panelButton(0);

		// the city change grid the map's swipe opens over 501's cities
		GameActivity.activeInstance.getGameSession().getWildernessView().onSwipe(2, null);
		step(10);
		GridView grid = (GridView) firstList(page().getRootLayout());
		assertShows(rows(grid), "Home", "Port", "X:5", "Y:60");
		// the own city only closes the grid; another one asks 505 to move there, which is refused
		reply(505, "State -1\nErrInfo Port is full\n");
		clickRow(grid, 0);
		assertFalse(page() instanceof CityGestureDialog);
		GameActivity.activeInstance.getGameSession().getWildernessView().onSwipe(2, null);
		step(10);
		clickRow(firstList(page().getRootLayout()), 1);
		assertEquals("505,12", NetManager.getInstance().getPacket(505).describe());
		assertEquals("[Port is full]", panel().toString());
		panelButton(0);

		// the player state's capacity page switches with 208, reloads 206, closes and says so
		click(page().getBackButton());
		openBuilding(1);
		tapTab(2);
		tap(ViewIds.Cw);
		assertEquals(CapacityTab.class, page().getClass());
		((RangeSlider) ((ViewGroup) find(ViewIds.capacitySlider)).getChildAt(0)).setValue(30);
		reply(208, "b 1\nS Marshal\n");
		click(find(ViewIds.pageFooter).findViewById(ViewIds.confirmButton));
		assertEquals("208,1,30,0", NetManager.getInstance().getPacket(208).describe());
		assertEquals("[Hero switch done\nMarshal took command.]", panel().toString());
	}
}
