package com.belleria.war2victory.game.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belleria.stubs.GameServerStub;
import com.belleria.war2victory.GameActivityBelleria;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.GameConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

/**
 * The game screen of the panel tests: the game server stand-in on loopback with replies a test
 * writes, and GameActivityBelleria created under Robolectric, whose pages and dialogs the panels
 * open into.
 */
public final class PanelRig extends ExternalResource {
	private final TemporaryFolder replies = new TemporaryFolder();
	private final GameServerStub server = new GameServerStub();
	public GameActivityBelleria activity;

	@Override
	protected void before() throws Throwable {
		replies.create();
		System.setProperty("gameserver.replies", replies.getRoot().getPath());
		GameConfig.serverUrl = server.start().url();
		PanelManager.instance = null;
		activity = Robolectric.buildActivity(GameActivityBelleria.class).create().get();
		ActionMenu.loadStrings();
	}

	@Override
	protected void after() {
		server.stop();
		System.clearProperty("gameserver.replies");
		replies.delete();
	}

	/** The reply the stand-in gives to message id, one value a line. */
	public void reply(int id, String lines) throws Exception {
		Files.write(new File(replies.getRoot(), id + ".txt").toPath(), lines.getBytes("UTF-8"));
	}

	/** Runs the building menu's action for a building of the given kind, as a tap on it does. */
	public void openBuilding(int kind) {
		new ActionMenu(0, new StageNode(0, 0, 1, kind)).executeAction();
	}

	/** Steps the main looper until the condition holds (the replies arrive on a worker thread). */
	public void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public BasePage page() {
		return BasePage.getCurrent();
	}

	/** The page's view of that id; the last one when the header, content and footer share it. */
	public View view(int id) {
		return last(page().getRootLayout(), id);
	}

	private static View last(View view, int id) {
		View found = view.getId() == id ? view : null;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = last(((ViewGroup) view).getChildAt(i), id);
				found = child != null ? child : found;
			}
		}
		return found;
	}

	public String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	public void click(int id) {
		view(id).performClick();
	}

	/** The message of the dialog on show, or null. */
	public String dialog() {
		return PanelManager.isShown() ? ((TextView) PanelManager.getCurrent().view.findViewById(ViewIds.dialogMessage)).getText().toString() : null;
	}

	public void closeDialog() {
		PanelManager.hide();
	}

	public String string(int id) {
		return activity.getString(id);
	}
}
