package com.belleria.war2victory;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.belleria.stubs.AccountServerStub;
import com.belleria.stubs.FileServerStub;
import com.belleria.stubs.GameServerStub;
import com.belleria.sdk.config.ServerUrls;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.game.ui.notice.NoticeDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaskExecutor;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.resources.ResourcesManager;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run, shared by StartGame and the tests: the stand-in servers on loopback
 * with the settings pointed at them, the activity created as Android creates it, the main looper
 * stepped, and screenshots. Surface below is the display a device gives a SurfaceView.
 */
public final class Host {
	public static FileServerStub files;
	public static AccountServerStub accounts;
	public static GameServerStub game;

	/** Starts the stand-ins once and points the addresses the code names at them. */
	public static void standIns() throws Exception {
		if (files == null) {
			byte[] pack = Files.readAllBytes(Paths.get("src/main/assets/ww2res_2.0"));
			files = new FileServerStub().put("/ResPack_2.0.zip", pack).put("/ResBoosterPack_2.0.zip", pack)
					.put("/war2victory.apk", new byte[] { 'P', 'K' })
					.put("/android.xml", "<tabs><tabid ids=\"16000,17000\"/></tabs>".getBytes("UTF-8")).start();
			accounts = new AccountServerStub();
			accounts.start();
			game = new GameServerStub().start();
		}
		com.belleria.war2victory.net.GameConfig.serverUrl = game.url();
		System.clearProperty("gameserver.replies");
		ResourcesManager.packUrl = files.url() + "/ResPack_2.0.zip";
		ResourcesManager.boosterUrl = files.url() + "/ResBoosterPack_2.0.zip";
		com.belleria.war2victory.game.tabs.TabIdLoader.url = files.url() + "/android.xml";
		ServerUrls.defaultUrl = accounts.url();
		ServerUrls.backupUrl = accounts.url();
		ServerUrls.baseUrl = accounts.url();
	}

	/** Creates the activity on a device whose Wi-Fi is up (wifi false: no network). */
	public static ActivityController<GameActivityBelleria> launch(boolean wifi) {
		NetworkInfo info = null;
		if (wifi) {
			info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
			ReflectionHelpers.setField(info, "mTypeName", "WIFI");
		}
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
		return launched = Robolectric.buildActivity(GameActivityBelleria.class).setup();
	}

	private static ActivityController<GameActivityBelleria> launched;

	/** Leaves the activity as Android does when the app goes away: its render thread stops. */
	public static void close() {
		if (launched != null) {
			launched.pause().stop().destroy();
			launched = null;
		}
	}

	/**
	 * Starts the game to its main view: the reply files of folder (when not null) and these
	 * (name, content...) over them, then the activity, stepped until the main view is ready.
	 */
	public static GameActivityBelleria start(String folder, String... files) throws Exception {
		List<String> pairs = new ArrayList<String>();
		for (File f : folder == null ? new File[0] : new File(folder).listFiles()) {
			pairs.add(f.getName());
			pairs.add(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		}
		pairs.addAll(Arrays.asList(files));
		replies(pairs.toArray(new String[0]));
		GameActivityBelleria activity = launch(true).get();
		if (!stepUntil(() -> GameActivity.ready, 40000)) {
			throw new AssertionError("no main view");
		}
		return activity;
	}

	/** The stand-in's default 206 (the player's own city, 31) for a player past the guide (experience 5). */
	public static String pastGuide() throws Exception {
		String own = new String(Files.readAllBytes(Paths.get("stubs/server/com/belleria/stubs/gameserver/206.txt")), "UTF-8");
		return own.replace("S Commander\nL 0\n", "S Commander\nL 5\n");
	}

	/** Closes the server's notice (1901), which a player past the guide gets at login, by its back button. */
	public static void closeNotice() throws InterruptedException {
		if (!stepUntil(() -> BasePage.getCurrent() instanceof NoticeDialog, 10000)) {
			throw new AssertionError("no notice");
		}
		tap(BasePage.getCurrent().getBackButton());
		if (!stepUntil(() -> !BasePage.isShowing(), 5000)) {
			throw new AssertionError("the notice stays");
		}
	}

	/** Touches the window at x, y of view (down, then up), as a finger does, and steps 300 ms. */
	public static void touch(View view, float x, float y) throws InterruptedException {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
		stepUntil(() -> false, 300);
	}

	/** Touches the middle of view where it shows. */
	public static void tap(View view) throws InterruptedException {
		touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
	}

	/** Touches the middle of what building slot i of map shows, as a finger would. */
	public static void touchSlot(BaseMapView map, int i) throws InterruptedException {
		View surface = ((ViewGroup) GameActivity.activeInstance.findViewById(ViewIds.surfaceContainer)).getChildAt(0);
		int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
		for (int y = 0; y < surface.getHeight(); y += 4) {
			for (int x = 0; x < surface.getWidth(); x += 4) {
				if (map.units[i].hitTest((int) (x / BaseMapView.zoom), (int) (y / BaseMapView.zoom))) {
					left = Math.min(left, x);
					top = Math.min(top, y);
					right = Math.max(right, x);
					bottom = Math.max(bottom, y);
				}
			}
		}
		if (right < 0) {
			throw new AssertionError("slot " + i + " is not on the screen");
		}
		touch(surface, (left + right) / 2, (top + bottom) / 2);
	}

	/** Touches the slider's bar where the value lies, as a finger does. */
	public static void slide(RangeSlider slider, int value) throws InterruptedException {
		SeekBar bar = (SeekBar) slider.findViewById(ViewIds.sliderSeekBar);
		int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		touch(bar, bar.getPaddingLeft() + width * (float) (value - slider.getValue() + bar.getProgress()) / bar.getMax(), bar.getHeight() / 2f);
	}

	/** The last frame the app posted on the first SurfaceView under view, or null. */
	public static Bitmap frame(View view) {
		if (view instanceof SurfaceView) {
			return ((Surface) Shadow.extract(view)).holder.frame;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Bitmap frame = frame(((ViewGroup) view).getChildAt(i));
				if (frame != null) {
					return frame;
				}
			}
		}
		return null;
	}

	/** The texts of the TextViews (and buttons) under view, in order. */
	public static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/**
	 * Steps the main looper (and lets the app's threads run) until done holds or time is up. Each
	 * step waits for what the step gave the app's worker (a request and its reply) and hands on
	 * what it brought, so a wait is never shorter than the worker on a busy machine.
	 */
	public static boolean stepUntil(BooleanSupplier done, long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			if (done.getAsBoolean()) {
				return true;
			}
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			worker();
		}
		return done.getAsBoolean();
	}

	/** Waits (up to 30 s) until the app's worker has run all it was given, then runs what it posted. */
	public static void worker() throws InterruptedException {
		CountDownLatch ran = new CountDownLatch(1);
		TaskExecutor.getInstance().execute(ran::countDown);
		ran.await(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Row 1 of list gets its icon (path with shownKey, of image type) from an icon host; then, while
	 * that host serves the icon of row 0 (lateKey) too, the row is reused for row 0 and again for row
	 * 1: when row 0's icon lands late, the row still shows its own.
	 */
	public static void lateIconKeepsTheRowsItem(AdapterView<?> list, int iconId, String path, int type, int lateKey, int shownKey) throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/troop_type_icon1.png"));
		FileServerStub icons = new FileServerStub().start().put(String.format(path, shownKey), png);
		worker();
		GameConfig.model = icons.url();
		View row = list.getAdapter().getView(1, null, list);
		ImageView icon = (ImageView) row.findViewById(iconId);
		worker();
		Bitmap shown = BitmapCache.getInstance().loadImageByKey(shownKey, type, null);
		assertSame(shown, ((BitmapDrawable) icon.getDrawable()).getBitmap());
		icons.put(String.format(path, lateKey), png);
		list.getAdapter().getView(0, row, list);
		list.getAdapter().getView(1, row, list);
		worker();
		assertSame(shown, ((BitmapDrawable) icon.getDrawable()).getBitmap());
		icons.stop();
	}

	/** Waits for a shown dialog whose texts hold text, and returns it. */
	public static Dialog waitDialog(String text) throws InterruptedException {
		if (!stepUntil(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains(text), 40000)) {
			throw new AssertionError("no dialog with " + text + " but " + (dialog() == null ? "none" : dialog().getClass().getName() + " " + texts(dialog().getWindow().getDecorView())));
		}
		return dialog();
	}

	/**
	 * Has the game server stand-in answer from a copy of its default replies with these files
	 * replaced: name, content, name, content...
	 */
	public static void replies(String... files) throws Exception {
		File dir = Files.createTempDirectory("replies").toFile();
		for (File f : new File("stubs/server/com/belleria/stubs/gameserver").listFiles()) {
			Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		}
		for (int i = 0; i < files.length; i += 2) {
			Files.write(new File(dir, files[i]).toPath(), files[i + 1].getBytes("UTF-8"));
		}
		System.setProperty("gameserver.replies", dir.getPath());
	}

	/** The dialog shown last, while it shows. */
	public static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Writes target/screens/NAME.png from what view's window shows, surface included. */
	public static File shot(View root, String name) throws Exception {
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		File out = new File("target/screens/" + name + ".png");
		out.getParentFile().mkdirs();
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		return out;
	}

	/**
	 * Runs each test as a fresh start of the app would: in a process (sandbox) of its own, since
	 * the game keeps its state in statics.
	 */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		// a package name of its own per test gives the test a sandbox of its own
		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.addInstrumentedPackage("start." + method.getDeclaringClass().getSimpleName() + "." + method.getName()).build();
		}
	}

	/** An activity's dialogs as Android shows them: onPrepareDialog runs on each show, not only the first. */
	@Implements(android.app.Activity.class)
	public static class Dialogs extends org.robolectric.shadows.ShadowActivity {
		@RealObject
		android.app.Activity activity;

		@Implementation
		@Override
		protected boolean showDialog(int id, android.os.Bundle args) {
			Dialog dialog = getDialogById(id);
			if (dialog != null) {
				ReflectionHelpers.callInstanceMethod(android.app.Activity.class, activity, "onPrepareDialog", ReflectionHelpers.ClassParameter.from(int.class, id),
						ReflectionHelpers.ClassParameter.from(Dialog.class, dialog), ReflectionHelpers.ClassParameter.from(android.os.Bundle.class, args));
			}
			return super.showDialog(id, args);
		}
	}

	/**
	 * A SurfaceView's surface: the app's render thread locks a canvas on a bitmap of the view's
	 * size and posts it; the view then draws the last posted frame where the display would.
	 */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		@RealObject
		SurfaceView view;
		private final Holder holder = new Holder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}

		// SurfaceView will not draw, so its parent calls dispatchDraw
		@Implementation
		protected void dispatchDraw(Canvas canvas) {
			Bitmap frame = holder.frame;
			if (frame != null) {
				canvas.drawBitmap(frame, 0, 0, null);
			}
		}

		final class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
			volatile Bitmap frame;
			private Bitmap back;

			@Override
			public Canvas lockCanvas() {
				if (view.getWidth() <= 0 || view.getHeight() <= 0) {
					return null;
				}
				back = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				return new Canvas(back);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				frame = back;
			}
		}
	}
}
