package com.belleria.war2victory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources that the code reaches by id resolve to what it casts and formats them as. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class ResourcesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Every layout handed to BasePage(context, res, parent) holds the page frame it looks up. */
	@Test
	public void pageLayoutsHoldThePageFrame() {
		for (int res : new int[] { LayoutIds.basePage, LayoutIds2.list_page, LayoutIds2.ek, LayoutIds2.ej }) {
			LinearLayout root = (LinearLayout) View.inflate(context, res, null);
			RelativeLayout header = (RelativeLayout) root.findViewById(ViewIds.pageHeader);
			assertNotNull((LinearLayout) root.findViewById(ViewIds.pageContent));
			assertNotNull((LinearLayout) root.findViewById(ViewIds.pageFooter));
			assertNotNull((ImageView) header.findViewById(ViewIds.backButton));
			assertNotNull((Button) header.findViewById(ViewIds.confirmButton));
			assertNotNull((TextView) header.findViewById(ViewIds.pageTitle));
		}
		View tabs = View.inflate(context, LayoutIds.tabPage, null);
		((TabHost) tabs.findViewById(ViewIds.tabHost)).setup();
	}

	/** The main screen nests the tool bar as ToolsBarPanel walks it, and its animations are frame animations. */
	@Test
	public void mainScreenNestsAndAnimates() {
		View main = View.inflate(context, LayoutIds.gameMain, null);
		RelativeLayout root = (RelativeLayout) main.findViewById(ViewIds.toolsBar).findViewById(ViewIds.toolsBarRoot);
		ScrollView scroll = (ScrollView) root.findViewById(ViewIds.toolsBarScroll);
		assertNotNull((LinearLayout) scroll.findViewById(ViewIds.toolsBarItems));
		View layer = main.findViewById(ViewIds.animationLayer);
		assertTrue(layer.findViewById(ViewIds.mS).getBackground() instanceof AnimationDrawable);
		assertTrue(main.findViewById(ViewIds.floatingButton).getBackground() instanceof AnimationDrawable);
		assertTrue(((ImageView) main.findViewById(ViewIds.pG)).getDrawable() instanceof AnimationDrawable);
		// ActionButtonController sets the pinned layout id LayoutIds.dialogLayoutB as a background.
		View button = new Button(context);
		button.setBackgroundResource(LayoutIds.dialogLayoutB);
		assertTrue(button.getBackground() instanceof AnimationDrawable);
	}

	/** Format strings take their callers' arguments; the menu's arrays hold one label per icon. */
	@Test
	public void stringsFormatWithTheirCallersArguments() {
		Resources res = context.getResources();
		assertEquals("Loading 42.00%", String.format(res.getString(StringIds.progressFormat), "42.00"));
		assertEquals("3/7", res.getString(StringIds2.progressFormat, 3, 7));
		assertEquals("Recruit 2 Tanks for 30 coins? You have 99.",
				String.format(res.getString(StringIds.recruitConfirmFormat), 2, "Tanks", 30, 99));
		assertEquals("S10672 card 5", String.format(res.getString(R.string.S10672), "card", 5));
		int[] sizes = { 3, 2, 2, 1, 3, 2 };
		int[] groups = { StringIds.action_menu_group_0, StringIds.action_menu_group_1, StringIds.action_menu_group_2,
				StringIds.action_menu_group_3, StringIds.action_menu_group_4, StringIds.action_menu_group_5 };
		for (int i = 0; i < groups.length; i++) {
			assertEquals(sizes[i], res.getStringArray(groups[i]).length);
		}
	}

	/** The dialog theme sits at the id the code fixes and gives dialogs no title. */
	@Test
	public void dialogThemeApplies() {
		assertEquals("crash_dialog_theme", context.getResources().getResourceEntryName(ThemeIds.crashDialogTheme));
		Dialog dialog = new Dialog(context, ThemeIds.crashDialogTheme);
		TypedArray a = dialog.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowNoTitle });
		assertTrue(a.getBoolean(0, false));
		a.recycle();
	}
}
