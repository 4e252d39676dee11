package com.belleria.war2victory.game;


import android.view.View;
import android.view.ViewGroup;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * What the chat, login reward, guide, report and event handler tests share: the game started to
 * its main view against the stand-ins, with the login replies, this area's replies
 * (src/test/resources/chat) and a test's own, and finding and stepping through what shows.
 */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ChatJobs {
	@Before
	public void standIns() throws Exception {
		Host.standIns();
	}

	@After
	public void close() {
		Host.close();
	}

	/** Starts the game with these replies (name, content, ...) over the area's and the login's. */
	public static GameActivity start(String... replies) throws Exception {
		return Host.start("src/test/resources/chat", replies);
	}

	/** Has the game server stand-in answer id with content from now on. */
	public static void reply(String name, String content) throws Exception {
		Files.write(new File(System.getProperty("gameserver.replies"), name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/** Lets the looper and the app's threads run for millis. */
	public static void step(long millis) throws InterruptedException {
		Host.stepUntil(() -> false, millis);
	}

	/** The first view of this type under view, or null. */
	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
