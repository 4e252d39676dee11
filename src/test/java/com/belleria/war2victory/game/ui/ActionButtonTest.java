package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.belleria.stubs.FileServerStub;
import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.PlayerProfile;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Action button: its panel (3201/3202), the unit tabs (721) and their item icons, a slot filled
 * (722); not ready yet.
 */
// images decode for real, so an icon not yet downloaded is missing
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionButtonTest extends HeroesJobs {
	@Test
	public void actionButtonOpensThePanelAndTheUnitTabs() throws Exception {
		GameActivity activity = GameActivity.activeInstance;
		new com.belleria.war2victory.game.ui.troop2.ActionButtonController();
		click(activity.findViewById(ViewIds.bottomButton));
		assertEquals("TroopPanel", page().getClass().getSimpleName());
		assertShows(texts(), "Daily orders", "Weekly orders");
		click(ViewIds.actionButton);
		assertEquals("TabDialog", page().getClass().getSimpleName());
		assertShows(texts(), "NameRearguard", "Limit: 80");
		// Vanguard's items: a row reused for Banner keeps Banner's icon when Shield's comes late
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/troop_type_icon1.png"));
		FileServerStub icons = new FileServerStub().start();
		GameConfig.model = icons.url();
		AdapterView items = firstList(tapTab(0));
		// the icon host serves Banner's icon from now on, and Shield's from when the row asks for
		// it; that one lands after the row is reused for Banner
		icons.put("/image/cimelia/cm_6002.png", png);
		View row = items.getAdapter().getView(1, null, items);
		step(1);
		ImageView icon = (ImageView) row.findViewById(ViewIds.icon);
		Bitmap banner = BitmapCache.getInstance().loadImageByKey(6002, 2, null);
		assertSame(banner, ((BitmapDrawable) icon.getDrawable()).getBitmap());
		icons.put("/image/cimelia/cm_6001.png", png);
		items.getAdapter().getView(0, row, items);
		items.getAdapter().getView(1, row, items);
		step(1);
		assertSame(banner, ((BitmapDrawable) icon.getDrawable()).getBitmap());
		icons.stop();
		tapTab(1);
		// slot 5 of the tab that shows (the page opens on the last unlocked one, Rearguard)
		Host.tap(((TabPage) page()).getTabHost().getCurrentView().findViewById(ViewIds.slot5));
		panelButton(0);
		// The filled slot (722) is reported by name and amount.
		assertEquals("[BannerAmount1]", panel().toString());
		panelButton(0);
		((PlayerProfile) NetManager.getInstance().getPacket(401)).mp = 0;
		click(activity.findViewById(ViewIds.bottomButton));
		assertEquals("[Not ready message]", panel().toString());
	}
}
