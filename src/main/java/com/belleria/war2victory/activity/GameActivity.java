/*
 * Base activity that hosts the game's surface view and the panels, buttons and overlay layers
 * around it. It switches which screen and which panels are visible for each game state, and it
 * shows the numbered dialogs. It also serves the SDK login callbacks and the download progress
 * callbacks. The expected start-up order is onCreate, then initViews, then initPanels from a
 * subclass, and then startGame; once startGame has run, the game-timer observer is dropped in
 * onPause and added again in onResume. While the active flag is false, each timer tick runs
 * update(), which paces repeated server requests and the account-binding popup. Static helpers
 * reach the running activity through activeInstance.
 */
package com.belleria.war2victory.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.belleria.framework.Screen;
import com.belleria.framework.view.ScreenSurfaceView;
import com.belleria.sdk.account.AccountManager;
import com.belleria.error.CauseException;
import com.belleria.error.WrapException;
import com.belleria.sdk.core.SdkConfig;
import com.belleria.sdk.core.callback.PairCallback;
import com.belleria.sdk.core.callback.PairsCallback;
import com.belleria.account.storage.AccountStore;
import com.belleria.war2victory.AnimIds;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.activity.splash.BaseScreen;
import com.belleria.war2victory.activity.splash.SplashScreen;
import com.belleria.war2victory.exception.AccountLoadException;
import com.belleria.war2victory.game.GameSession;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.control.LifecycleCallbacks;
import com.belleria.war2victory.game.control.Reloadable;
import com.belleria.war2victory.game.control.Tag;
import com.belleria.war2victory.game.control.Updatable;
import com.belleria.war2victory.game.guide.GuideOverlay;
import com.belleria.war2victory.game.guide.GuideStepFactory;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.MapViewCache;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.notice.NoticeCenter;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.AnimationOverlay;
import com.belleria.war2victory.game.ui.ChatView;
import com.belleria.war2victory.game.ui.GameActionHandler;
import com.belleria.war2victory.game.ui.GameClockView;
import com.belleria.war2victory.game.ui.account.CountdownDialog;
import com.belleria.war2victory.game.ui.account.ErrorDialog;
import com.belleria.war2victory.game.ui.account.InputDialog;
import com.belleria.war2victory.game.ui.troop2.ActionButtonController;
import com.belleria.war2victory.game.ui.capitaltabs.CapitalInfoView;
import com.belleria.war2victory.game.ui.chat.ChatTickerView;
import com.belleria.war2victory.game.ui.cityicon.CityInfoPanel;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.detail2.DataLoader;
import com.belleria.war2victory.game.ui.loginreward.LoginRewardController;
import com.belleria.war2victory.game.ui.notice.NoticeDialog;
import com.belleria.war2victory.game.ui.notice.UpdateDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.DialogHelper;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.resource2.ResourceBar;
import com.belleria.war2victory.game.ui.toolsbar.AccountToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ArmyGroupToolItem;
import com.belleria.war2victory.game.ui.toolsbar.AutoToggleToolItem;
import com.belleria.war2victory.game.ui.toolsbar.BattleToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ChallengeToolItem;
import com.belleria.war2victory.game.ui.toolsbar.FeedbackToolItem;
import com.belleria.war2victory.game.ui.toolsbar.HelpToolItem;
import com.belleria.war2victory.game.ui.toolsbar.IntelligenceToolItem;
import com.belleria.war2victory.game.ui.toolsbar.LegionCapitalToolItem;
import com.belleria.war2victory.game.ui.toolsbar.LegionSuburbsToolItem;
import com.belleria.war2victory.game.ui.toolsbar.MailToolItem;
import com.belleria.war2victory.game.ui.toolsbar.MapToolItem;
import com.belleria.war2victory.game.ui.toolsbar.MilitaryToolItem;
import com.belleria.war2victory.game.ui.toolsbar.RankToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ResZoneToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ShortcutToolItem;
import com.belleria.war2victory.game.ui.toolsbar.TaskToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.game.ui.webhelp.HelpDialog;
import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city.CityEvent;
import com.belleria.war2victory.city.CityEvents;
import com.belleria.war2victory.city.CityList;
import com.belleria.war2victory.net.info.LoginResponseV2;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.client.net.packet.SessionLoginPacket;
import com.belleria.war2victory.net.roster.NoticePacket;
import com.belleria.war2victory.net.packet.text.TextPacket;
import com.belleria.war2victory.resources.ResourcesListener;
import com.belleria.war2victory.resources.ResourcesManager;
import com.belleria.war2victory.util.AccountUtils;
import com.belleria.war2victory.util.DialogFactory;
import com.belleria.war2victory.util.NetworkHelper;
import com.belleria.war2victory.util.ScreenLayout;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

/**
 * Abstract base for the game screen. initPanels is not called anywhere in this class, so a
 * subclass must call it before any state-switching method, because those methods use infoPanel,
 * eventPanel, cityPanel, bottomBar and the buttons without null checks.
 */
public abstract class GameActivity extends Activity implements PairsCallback, ProgressListener, Reloadable, Updatable, ResourcesListener, Observer {
	/**
	 * Set in onCreate and cleared in onDestroy. Static helpers, dialogs and onResume reach the
	 * activity through it, and of these only showErrorDialog checks it for null before use.
	 */
	public static GameActivity activeInstance;
	public static String statusMessage;
	protected String gameId = "YOUR_APP_ID";
	protected String gameSecret = "YOUR_APP_SECRET";

	private PowerManager powerManager = null;
	/**
	 * A screen-dim wake lock created in onCreate. onResume acquires it and onPause releases it, so
	 * those two calls must stay paired.
	 */
	private PowerManager.WakeLock screenWakeLock = null;
	/**
	 * Set to true at the end of enterGameState and never cleared in this class.
	 */
	public boolean reconnecting = false;

	public MapViewCache gameSession;
	public ResourcesManager connectionManager;
	ScreenSurfaceView mainView;
	public Button floatingButton;
	/**
	 * Once hideFloatingPermanently sets this, updateFloatingButton and initPanels keep the
	 * floating button gone whatever grade packet 206 reports.
	 */
	public boolean floatingHidden = false;

	AnimationOverlay worldView;
	public ChatView popupManager;
	public CapitalInfoView sidePanel;

	private EditText nameField;

	public RelativeLayout rootLayout;
	protected ToolsBarPanel bottomBar;
	private TaskNoticeBar infoPanel;
	private GameClockView cityPanel;
	public ChatTickerView chatPanel;
	private CityInfoPanel groupPanel;
	private ResourceBar eventPanel;
	private LoginRewardController loginRewardPanel;
	private ActionButtonController uiManager;
	private Button primaryButton;
	private Button rightButton;
	public DialogHelper pageHelper;

	public boolean closed;

	private String flurryApiKey = "YOUR_FLURRY_API_KEY";
	private boolean flurryEnabled = false;

	public NoticeCenter dataCache;
	public BaseScreen currentScreen;
	protected TextView titleText;
	/**
	 * Counts timer ticks between refresh batches in update(). It goes back to 0 when a batch
	 * fires.
	 */
	protected int frameCounter;
	public GameSession menuFactory;
	/**
	 * Starts at 0, so the first batch sees -1 and sends the full request set. After that it runs
	 * down from 7 (see update).
	 */
	private int countdown;

	public String accountName;

	protected PairCallback loginListener;
	StringCallback pageListener;
	public boolean reloading;
	/**
	 * Set by checkAndShowNotice once no guide overlay is active. The binding popup in update()
	 * waits until this is true.
	 */
	private boolean loadedOnce;
	private String dialogMessage = "";
	/**
	 * update() does its tick work only while this is false. Creating dialog 8 clears it, and
	 * setActive can change it either way.
	 */
	private boolean active = true;
	/**
	 * Tick counter for the binding popup. It is compared with 60 exactly, and in update() it is
	 * either reset to 56 or held at 61.
	 */
	protected int tickCount;
	public boolean hasCachedAccount;
	/**
	 * Becomes true once dialog 4 has been shown from update(). After that, tick counting for the
	 * popup stops.
	 */
	private boolean popupShown = false;
	/**
	 * True only while the tip view's flash from setTopBackground is showing. hideTipView clears
	 * it.
	 */
	private boolean dimmed = false;
	private boolean restarted;
	private View tipView;
	public boolean networkWaiting = false;
	public boolean hasPendingExit = false;
	/**
	 * Optional extra panels. Each state switch and each refresh batch passes its lifecycle call on
	 * to all of them, and every use checks the array for null first.
	 */
	private LifecycleCallbacks[] subPanels;
	private Tag pendingRequest;
	public String progressText = "";
	private AudioManager audioManager;
	private View overlayView;
	/**
	 * Set only when showOverlay finds an overlay view, but always cleared by hideOverlay. While it
	 * is true, back presses and the binding popup are held off.
	 */
	private boolean overlayShowing;
	private BattleMessageHandler battleHandler;
	public static boolean observingGameState = false;
	/**
	 * The screen that enterOverlayMode or enterBattleMode replaced. exitOverlayMode puts it back.
	 */
	private Screen savedTopView;
	/**
	 * Set by startGame. It makes onPause drop the timer observer, and it makes onResume register
	 * it again and request a fresh batch of data.
	 */
	public static boolean restoring = false;
	public static boolean initialized = false;
	public static boolean ready = false;

	public GameStateMessageHandler dataUpdater;

	protected GameUiProvider appState;
	/**
	 * Set when SdkConfig.init throws in initViews. onReady then shows the SDK failure dialog
	 * instead of starting the game action.
	 */
	protected boolean loginFailed = false;
	public boolean stopped = false;

	/**
	 * Subscribes this activity to GameTimer TICK events, which arrive in update(). onPause and
	 * unregisterObserver remove the subscription with deleteObserver.
	 */
	final void registerObserver() {
		GameTimer.getInstance().registerObserver(TimerIds.TICK, this);
	}

	public static void showIdlePopup() {
		GameActionHandler.dispatchAction(1);
	}

	public static void openGroupPanel() {
		new HelpDialog().show();
	}

	public static void refreshSearchPanel() {
		BasePage.closeCurrent();
	}

	public static void showNotice() {
		// The notice dialog opens only when packet 1901 carries text. It is built on
		// activeInstance, so the activity must still be alive.
		if (((TextPacket) NetManager.getInstance().get(1901)).text != null) {
			new NoticeDialog(activeInstance, null).show();
		}
	}

	public static long getPanelTimestamp() {
		return GameClockView.getServerTime();
	}

	private void updateRightButton() {
		// States 0 and 1 turn the button into the enter action, and states 5 and 6 turn it into
		// the exit action. Any other state leaves the background and listener as they were.
		int state = this.getViewConfig().getState();
		if (state != 0 && state != 1) {
			if (state == 5 || state == 6) {
				this.rightButton.setBackgroundResource(DrawableIds.legionExit);
				this.rightButton.setOnClickListener(new ExitLegionCaptureListener(this));
			}
		} else {
			this.rightButton.setBackgroundResource(DrawableIds.legionEnter);
			this.rightButton.setOnClickListener(new EnterLegionCaptureListener(this));
		}

	}

	private void updateBottomBarVisibility() {
		int state = this.getViewConfig().getState();
		StateMessage message = (StateMessage) NetManager.getInstance().get(951);
		// Visibility values 0 and 8 are View.VISIBLE and View.GONE. Children 0 and 1 are swapped
		// with children 2 and 3. A packet with no state counts the same as states 0 and 1, and any
		// other state leaves the bar unchanged.
		if (state == 0 || state == 1 || !message.hasState()) {
			this.bottomBar.setChildVisibility(0, 0);
			this.bottomBar.setChildVisibility(1, 0);
			this.bottomBar.setChildVisibility(2, 8);
			this.bottomBar.setChildVisibility(3, 8);
		} else if (state == 5 || state == 6) {
			this.bottomBar.setChildVisibility(0, 8);
			this.bottomBar.setChildVisibility(1, 8);
			this.bottomBar.setChildVisibility(2, 0);
			this.bottomBar.setChildVisibility(3, 0);
		}

	}

	private void initTipView() {
		this.tipView = this.findViewById(ViewIds.tipView);
		this.tipView.setVisibility(View.GONE);
	}

	private void updateFloatingButton() {
		// The permanent hide flag is checked first. After that, only a grade of exactly 1 shows
		// the button. For example, grade 2 hides it.
		if (this.floatingHidden) {
			this.floatingButton.setVisibility(View.GONE);
		} else if (((GameStatePacket) NetManager.getInstance().get(206)).grade == 1) {
			this.floatingButton.setVisibility(View.VISIBLE);
		} else {
			this.floatingButton.setVisibility(View.GONE);
		}

	}

	private void hideEventPanel() {
		if (this.eventPanel != null) {
			this.eventPanel.setVisible(false);
		}

	}

	private void showPrimaryButton() {
		if (this.primaryButton != null) {
			this.primaryButton.setVisibility(View.VISIBLE);
		}

		// Calls updateFloatingButton so the floating button follows the same grade rule whenever
		// the primary button comes back.
		this.updateFloatingButton();
	}

	private void hideFloatingButton() {
		this.floatingButton.setVisibility(View.GONE);
	}

	/**
	 * Builds the exit confirmation. Dialog ids 0 and 12 differ only in whether the extra button is
	 * visible. The extra button gets its listener even when hidden.
	 */
	private Dialog createConfirmDialog(boolean showExtra) {
		Dialog dialog = new Dialog(this, ThemeIds.crashDialogTheme);
		View view = View.inflate(this, LayoutIds.exitDialog, (ViewGroup) null);
		Button okButton = (Button) view.findViewById(ViewIds.btnOk);
		Button cancelButton = (Button) view.findViewById(ViewIds.btnCancel);
		Button extraButton = (Button) view.findViewById(ViewIds.btnExtra);
		if (showExtra) {
			extraButton.setVisibility(View.VISIBLE);
		} else {
			extraButton.setVisibility(View.GONE);
		}

		extraButton.setOnClickListener(new MenuDismissListener(this, dialog));
		cancelButton.setOnClickListener(new DismissListener(this, dialog));
		okButton.setOnClickListener(new ExitButtonListener(this, dialog));
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	// Detaches the start screen from the surface view and releases it.
	static void releaseStartScreen(GameActivity activity) {
		// The null check lets this run more than once. currentScreen is cleared so that a later
		// call does nothing.
		if (activity.currentScreen != null) {
			activity.mainView.removeScreen(activity.currentScreen);
			activity.currentScreen.release();
			activity.currentScreen = null;
		}
	}

	// The game view is up: the start screen goes, and from now on onPause and onResume drop and
	// restore the timer work.
	public static void startGame(GameActivity activity) {
		releaseStartScreen(activity);
		ready = true;
		restoring = true;
	}

	static void clearWorldView(GameActivity activity) {
		// After this, the refresh*Async methods post nothing, and checkPendingRewards reads the
		// city list instead of the event list.
		activity.worldView = null;
	}

	public static void releaseGameCaches() {
		// Despite its name, this reloads the ticker config, the buff state and the action-menu
		// strings held by those singletons.
		ResourceTicker.getInstance().loadConfig();
		BuffState.refreshBuffs();
		ActionMenu.loadStrings();
	}

	// Restarts the render loop if it was stopped.
	final void resume() {
		// onResume does the same start, and onPause stops the view.
		if (this.mainView != null) {
			this.mainView.start();
		}
	}

	public final Screen getViewConfig() {
		// Requires mainView. The button and bottom-bar updates read the state code of the current
		// screen from here.
		return this.mainView.getScreen();
	}

	public final AnimationOverlay getWorldView() {
		return this.worldView;
	}

	public final void refreshWorldViewAsync() {
		// The runnable is posted to the UI thread, so background threads may call this. Nothing
		// happens while there is no animation overlay. The refresh methods below follow the same
		// pattern.
		if (this.worldView != null) {
			this.runOnUiThread(new RefreshMapRunnable(this));
		}

	}

	public final void refreshLoadingView() {
		if (this.worldView != null) {
			this.runOnUiThread(new RefreshPanelRunnable(this));
		}

	}

	public final void refreshStatusView() {
		if (this.worldView != null) {
			this.runOnUiThread(new ReloadRunnable(this));
		}

	}

	public final void enterGameState() {
		// The panels are set up before the screen switch, and the lifecycle calls follow it. This
		// method reads the gameSession field directly, so getGameSession must already have created
		// it.
		this.showGroupPanel();
		this.showPrimaryButton();
		this.hideSidePanel();
		this.updateInfoPanel();
		this.mainView.setScreen(this.gameSession.getWildernessView());
		// infoPanel, eventPanel and cityPanel come from initPanels. If initPanels has not run,
		// this fails on null.
		this.infoPanel.showContainer();
		this.eventPanel.onCreate();
		this.updateRightButton();
		this.updateBottomBarVisibility();
		this.cityPanel.setVisible(true);
		if (this.subPanels != null) {
			for (int index = 0; index < this.subPanels.length; ++index) {
				// Each extra panel gets onCreate here. leaveGameState and leaveMenuState later
				// send it onResume and onPause.
				this.subPanels[index].onCreate();
			}
		}

		this.reconnecting = true;
		this.updateFloatingButton();
	}

	public final void enterWorldState() {
		BasePage.closeCurrent();
		this.hideGroupPanel();
		// The side panel is allowed to open before it is shown and refreshed. Otherwise
		// showSidePanel would run while opening is still blocked.
		this.sidePanel.setCanOpen(true);
		this.showSidePanel();
		this.mainView.setScreen(this.gameSession.getArmyView());
		this.infoPanel.hideContainer();
		this.cityPanel.setVisible(false);
		this.updateRightButton();
		this.updateBottomBarVisibility();
		// The event panel is hidden here but not paused. Only leaveMenuState sends it onPause.
		this.hideEventPanel();
	}

	public final void enterMenuState() {
		BasePage.closeCurrent();
		this.updateInfoPanel();
		// Unlike the other state switches, the info container and the event panel's lifecycle are
		// left untouched here.
		this.mainView.setScreen(this.gameSession.getNavyView());
		this.updateRightButton();
		this.updateBottomBarVisibility();
		this.hideEventPanel();
	}

	public final void leaveGameState() {
		this.updateInfoPanel();
		this.mainView.setScreen(this.gameSession.getResourceZoneView());
		this.infoPanel.showContainer();
		this.updateRightButton();
		this.updateBottomBarVisibility();
		// Resumes the event panel and the extra panels that leaveMenuState paused.
		this.eventPanel.onResume();
		if (this.subPanels != null) {
			for (int index = 0; index < this.subPanels.length; ++index) {
				this.subPanels[index].onResume();
			}
		}

		this.updateFloatingButton();
	}

	public final void leaveMenuState() {
		this.mainView.setScreen(this.gameSession.getGameMapView());
		this.infoPanel.hideContainer();
		this.eventPanel.onPause();
		if (this.subPanels != null) {
			for (int index = 0; index < this.subPanels.length; ++index) {
				this.subPanels[index].onPause();
			}
		}

		// The only null check on the floating button among the state switches, so this one can run
		// before initPanels has created it.
		if (this.floatingButton != null) {
			this.floatingButton.setVisibility(View.GONE);
		}

	}

	public final void showLoginScreen() {
		// The loading mask goes up before the asynchronous load starts. Nothing here takes it down
		// again; that is left to the callback or to hideOverlay.
		this.showOverlay();
		(new DataLoader()).load(new NoticeCallback(this));
	}

	public final void subscribeUpdates() {
		// Asks for message 501, with dataUpdater as the handler of the reply.
		NetManager.getInstance().request(this.dataUpdater, this,
				new int[] { 501 });
	}

	public final void showGroupPanel() {
		if (this.groupPanel != null) {
			this.groupPanel.setVisible(true);
			this.groupPanel.refresh();
		}

	}

	public final void hideGroupPanel() {
		if (this.groupPanel != null) {
			this.groupPanel.setVisible(false);
		}

	}

	public final void showSidePanel() {
		if (this.sidePanel != null) {
			this.sidePanel.setVisible(true);
			// Refreshes after becoming visible so the panel shows current data. hideSidePanel
			// refreshes too, even though it is hiding the panel.
			this.sidePanel.refresh();
		}

	}

	public final void hideSidePanel() {
		if (this.sidePanel != null) {
			this.sidePanel.setVisible(false);
			this.sidePanel.refresh();
		}

	}

	public final void hidePrimaryButton() {
		if (this.primaryButton != null) {
			this.primaryButton.setVisibility(View.GONE);
		}

		this.hideFloatingButton();
	}

	public final void checkAndShowNotice() {
		// A player with zero experience gets guide step 28 first. The notice logic below then runs
		// only if the guide overlay is not active.
		if (((GameStatePacket) NetManager.getInstance().get(206)).experience == 0L) {
			GuideOverlay overlay = GuideOverlay.getInstance();
			GuideStepFactory.getInstance();
			overlay.show(GuideStepFactory.create(28), true);
		}

		if (!GuideOverlay.isActive()) {
			// A pending exit set by onReady sends the flow straight to the plain notice and skips
			// the daily update dialog.
			if (((NoticePacket) NetManager.getInstance().get(20101)).kind == 1 && !this.hasPendingExit) {
				// Key "10" in the private "setting" preferences holds a day of the month, and -1
				// if nothing was saved. Field 5 of Calendar is DAY_OF_MONTH, so only the day is
				// compared. For example, a saved 5 counts as already shown on the 5th of any
				// month.
				int savedDay = this.getSharedPreferences("setting", 0).getInt("10", -1);
				boolean shownToday;
				if (Calendar.getInstance().get(5) == savedDay) {
					shownToday = true;
				} else {
					shownToday = false;
				}

				if (shownToday) {
					showNotice();
				} else {
					(new UpdateDialog(activeInstance, 0)).show();
				}
			} else {
				showNotice();
			}

			// Set only on this path. When a guide is active the method returns without marking the
			// notice step done, so update() keeps waiting.
			this.loadedOnce = true;
		}
	}

	public final void enterOverlayMode() {
		// The current screen is saved before anything changes, because exitOverlayMode restores
		// it. A second enter before an exit would overwrite it with the overlay screen.
		this.savedTopView = this.mainView.getScreen();
		BasePage.setTransitionsDisabled(true);
		if (this.groupPanel != null) {
			this.groupPanel.setVisible(false);
		}

		if (this.sidePanel != null) {
			this.sidePanel.setVisible(false);
		}

		if (this.cityPanel != null) {
			this.cityPanel.setVisible(false);
		}

		if (this.worldView != null) {
			this.worldView.hideAll();
		}

		this.infoPanel.hideContainer();
		this.bottomBar.setVisible(false);
		this.chatPanel.setVisibility(View.GONE);
		this.rootLayout.setVisibility(View.VISIBLE);
		// The layer holds both battle views, and the one not open keeps its last texts and buttons.
		this.rootLayout.findViewById(ViewIds.battleRoot).setVisibility(View.VISIBLE);
		this.rootLayout.findViewById(ViewIds.battle_root).setVisibility(View.GONE);
		this.rootLayout.bringToFront();
		this.mainView.setScreen(this.gameSession.getSecondaryPanel());
		this.primaryButton.setVisibility(View.GONE);
		this.rightButton.setVisibility(View.GONE);
	}

	public final void enterBattleMode() {
		// Same as enterOverlayMode, except the other battle view is shown and a different screen
		// is used.
		this.savedTopView = this.mainView.getScreen();
		BasePage.setTransitionsDisabled(true);
		if (this.groupPanel != null) {
			this.groupPanel.setVisible(false);
		}

		if (this.sidePanel != null) {
			this.sidePanel.setVisible(false);
		}

		if (this.cityPanel != null) {
			this.cityPanel.setVisible(false);
		}

		if (this.worldView != null) {
			this.worldView.hideAll();
		}

		this.infoPanel.hideContainer();
		this.bottomBar.setVisible(false);
		this.chatPanel.setVisibility(View.GONE);
		this.rootLayout.setVisibility(View.VISIBLE);
		this.rootLayout.findViewById(ViewIds.battleRoot).setVisibility(View.GONE);
		this.rootLayout.findViewById(ViewIds.battle_root).setVisibility(View.VISIBLE);
		this.rootLayout.bringToFront();
		this.mainView.setScreen(this.gameSession.getCityPanel());
		this.primaryButton.setVisibility(View.GONE);
		this.rightButton.setVisibility(View.GONE);
	}

	public final void exitOverlayMode() {
		// Undoes both overlay modes. The side panel is kept hidden even if it was visible before.
		// The saved screen is restored last, after the panels are back.
		this.rootLayout.setVisibility(View.GONE);
		BasePage.setTransitionsDisabled(false);
		if (this.groupPanel != null) {
			this.groupPanel.setVisible(true);
		}

		if (this.sidePanel != null) {
			this.sidePanel.setVisible(false);
		}

		if (this.cityPanel != null) {
			this.cityPanel.setVisible(true);
		}

		this.bottomBar.setVisible(true);
		this.chatPanel.setVisibility(View.VISIBLE);
		this.primaryButton.setVisibility(View.VISIBLE);
		this.rightButton.setVisibility(View.VISIBLE);
		this.refreshWorldViewAsync();
		this.infoPanel.showContainer();
		this.mainView.setScreen(this.savedTopView);
	}

	protected void initViews() {
		try {
			// A failure here is only recorded in loginFailed, so setup continues and onReady
			// reports the problem later.
			SdkConfig.init(this, "China", "ww2_add", "zh_CN",
					gameId, gameSecret);
		} catch (CauseException e) {
			loginFailed = true;
		}
		this.appState = GameUiProvider.getInstance();
		// Subclass hooks run before setContentView. createMenuController decides which GameSession
		// onReady and reload will use.
		this.onGameInit(this.appState);
		this.createMenuController();
		// The content view must be set before any findViewById below. Window features were already
		// requested in onCreate, as the platform requires.
		this.setContentView(LayoutInflater.from(this).inflate(LayoutIds.gameMain,
				(ViewGroup) null));
		this.currentScreen = new SplashScreen(this);
		if (this.mainView == null) {
			this.mainView = new ScreenSurfaceView(this);
		}

		// The splash screen is initialised before it is attached, so the surface view never draws
		// an uninitialised screen.
		this.currentScreen.init();
		this.mainView.replaceScreen(this.currentScreen);
		RelativeLayout container = (RelativeLayout) this
				.findViewById(ViewIds.surfaceContainer);
		// -1 is MATCH_PARENT, so the surface view fills its container.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		container.addView(this.mainView, params);
		// The loading mask and its listeners are wired only once, even if initViews runs again.
		if (this.overlayView == null) {
			this.overlayView = this.findViewById(ViewIds.loadingMask);
			this.overlayView.setOnClickListener(new NoOpClickListener(this));
			this.overlayView.setOnTouchListener(new ConsumeTouchListener(this));
		}

		this.pageHelper = new DialogHelper(this);
		BasePage.install(
				this,
				(RelativeLayout) this
						.findViewById(ViewIds.pageContainer),
				this.findViewById(ViewIds.pageMask));
		PanelManager.init(this.findViewById(ViewIds.panelMask),
				(ViewGroup) this
						.findViewById(ViewIds.panelContainer));
		this.initTipView();
		this.popupManager = new ChatView();
	}

	public final void setTopBackground(int type) {
		// Looks up the tip view lazily in case this is called before initViews.
		if (this.tipView == null) {
			this.initTipView();
		}

		// Type 1 uses the normal tip colour, type 2 the highlight colour, and any other value just
		// hides the tip. For example, type 0 hides it and leaves dimmed false.
		switch (type) {
		case 1:
			this.tipView.setBackgroundColor(this.getResources().getColor(ColorIds.tipNormal));
			break;
		case 2:
			this.tipView.setBackgroundColor(this.getResources().getColor(ColorIds.highlight));
			break;
		default:
			this.hideTipView();
			return;
		}

		// Calling hideTipView first clears any earlier animation and resets dimmed, so a repeated
		// call restarts the flash. dimmed is set to true again after the flash starts.
		this.hideTipView();
		Animation animation = AnimationUtils.loadAnimation(this,
				AnimIds.tipFlash);
		this.tipView.startAnimation(animation);
		this.tipView.setVisibility(View.VISIBLE);
		this.dimmed = true;
	}

	public final void setCityValue(int x, int y) {
		// The map is moved first and then made the current screen.
		this.gameSession.getGameMapView().moveTo(x, y);
		this.mainView.setScreen(this.gameSession.getGameMapView());
	}

	@Override
	public final void onProgress(long done, long total) {
		// Formats the percentage with two decimals. For example, 512 of 2048 gives "25.00". A
		// total of 0 makes the float division produce NaN or Infinity, and that text is shown
		// instead.
		this.progressText = String.format(this.getString(StringIds.progressFormat),
				new Object[] { String.format("%.2f",
						new Object[] { Float.valueOf((float) done / (float) total * 100.0F) }) });
	}

	@Override
	public final void onPairs(PairCallback callback) {
		// Stored before either branch because dialog 14 is given loginListener on each showing.
		this.loginListener = callback;
		// Auto-login reads the saved account name and reports the primary store's uid with it. If
		// loading fails, only the error dialog appears and the callback is not called.
		if (AccountUtils.isAutoLoginEnabled(this)) {
			try {
				this.accountName = AccountUtils.loadAccount(this);
				callback.onPair(AccountManager.getPrimaryStore().getUid(),
						this.accountName);
			} catch (AccountLoadException e) {
				e.printStackTrace();
				PanelManager.show(this, new ErrorTextDialog(this, this,
						StringIds.loadAccountFailed));
			}
		} else {
			// The loading mask is hidden so the login input of dialog 14 can receive touches.
			this.hideOverlay();
			this.showDialog(14);
		}

	}

	public final void setViewConfig(Screen screen) {
		if (this.mainView != null) {
			this.mainView.setScreen(screen);
		}

	}

	public final void setPageListener(StringCallback listener) {
		this.pageListener = listener;
	}

	protected void onGameInit(GameUiProvider app) {
	}

	public final void setDialogMessage(String message) {
		this.dialogMessage = message;
	}

	public final void setActive(boolean isActive) {
		this.active = isActive;
	}

	public final void refreshInfoPanel() {
		this.infoPanel.refreshCapacity();
	}

	@Override
	public final void reload() {
		// Starts the GameSession login again.
		this.menuFactory.initLogin();
	}

	@Override
	public final void onDownloadFinished() {
		this.progressText = this.getString(StringIds.downloadFinished);
	}

	@Override
	public final void onReady() {
		// Clears the flag set by update2. Branch order: a pending request first, then an
		// SDK failure from initViews, otherwise the session's game action.
		this.networkWaiting = false;
		if (this.pendingRequest != null) {
			// A non-null pending request only marks an exit as pending, and checkAndShowNotice
			// reads that flag.
			this.hasPendingExit = true;
			Tag request = this.pendingRequest;
		} else if (loginFailed) {
			int messageId = StringIds.sdkInitFailed;
			ClosePanelListener listener = new ClosePanelListener(this);
			DialogFactory.showSingleButtonDialog(this, this.getText(messageId)
					.toString(), listener);
		} else {
			GameSession session = this.menuFactory;
			// Called statically with this activity, so it does not use the local session
			// reference.
			GameSession.triggerGameAction(this);
		}

	}

	@Override
	public final void onError() {
		this.progressText = this
				.getString(StringIds.downloadError);
	}

	public final void hideFloatingPermanently() {
		this.floatingHidden = true;
		this.hideFloatingButton();
	}

	protected void createMenuController() {
		this.menuFactory = new GameSession();
	}

	@Override
	public final void onProgress(int code) {
		// Any non-zero code ends the wait. It marks reloading, takes down the mask and resets a
		// running guide, even for codes that show no dialog. Code 0 does nothing.
		if (code != 0) {
			this.reloading = true;
			this.hideOverlay();
			if (GuideOverlay.isActive()) {
				GuideOverlay.getInstance().reset();
			}
		}

		// Codes 1 and 3 share the connection error text, code 2 shows the server error, and code 4
		// uses the dialog type that takes the activity. Any other code shows no dialog.
		switch (code) {
		case 1:
		case 3:
			PanelManager.show(activeInstance,
					new TextDialog(activeInstance, StringIds.connectionError));
			break;
		case 2:
			PanelManager.show(activeInstance,
					new TextDialog(activeInstance, StringIds.serverError));
			break;
		case 4:
			PanelManager.show(activeInstance,
					new ActivityDialog(this,
							activeInstance, StringIds.networkUnavailable));
			break;
		default:
			break;
		}

	}

	public final void showLoadingWithMessage(String message) {
		this.showOverlay();
		(new DataLoader()).load(new BattleConfirmCallback(this, message));
	}

	protected void registerBottomBarButtons() {
		// The state-based visibility code in this class addresses bottom-bar children by index 0
		// to 3, so the order of these calls matters.
		this.bottomBar.addItem(new MilitaryToolItem(this));
		this.bottomBar.addItem(new ResZoneToolItem(this));
		this.bottomBar.addItem(new LegionCapitalToolItem(this));
		this.bottomBar.addItem(new LegionSuburbsToolItem(this));
		this.bottomBar.addItem(new MapToolItem(this));
		this.bottomBar.addItem(new TaskToolItem(this));
		this.bottomBar.addItem(new IntelligenceToolItem(this));
		this.bottomBar.addItem(new ChallengeToolItem(this));
		this.bottomBar.addItem(new MailToolItem(this));
		this.bottomBar.addItem(new ShortcutToolItem(this));
		this.bottomBar.addItem(new ArmyGroupToolItem(this));
		this.bottomBar.addItem(new RankToolItem(this));
		this.bottomBar.addItem(new AccountToolItem(this));
		this.bottomBar.addItem(new HelpToolItem(this));
		this.bottomBar.addItem(new FeedbackToolItem(this));
		this.bottomBar.addItem(new AutoToggleToolItem(this));
		this.bottomBar.addItem(new BattleToolItem(this));
	}

	public final boolean isOverlayShown() {
		return this.overlayShowing;
	}

	@Override
	public final void update2() {
		// Both helpers are created lazily, so repeated calls reuse them. The connecting text is
		// set only on the first call.
		if (this.dataCache == null) {
			this.dataCache = new NoticeCenter();
		}

		if (this.connectionManager == null) {
			this.progressText = this
					.getString(StringIds.connecting);
			this.connectionManager = new ResourcesManager(this,
					this);
		}

		boolean connected = true;
		// Without a connection, dialog 7 (network settings or quit) is shown and the manager is
		// not started. networkWaiting then stays as it was.
		if (!NetworkHelper.getInstance(this).isConnected()) {
			connected = false;
			this.showDialog(7);
		}

		if (connected) {
			// Stays true until onReady clears it.
			this.networkWaiting = true;
			this.connectionManager.start();
		}

	}

	public final MapViewCache getGameSession() {
		// Created on first use. The state-switching methods read the field directly rather than
		// through this getter, so this must run before them.
		if (this.gameSession == null) {
			this.gameSession = new MapViewCache();
		}

		return this.gameSession;
	}

	public final Screen getCurrentViewConfig() {
		return this.mainView.getScreen();
	}

	public final void updateInfoPanel() {
		if (this.groupPanel != null) {
			this.groupPanel.refresh();
		}

	}

	protected final void openWifiSettings() {
		this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
	}

	public final void exitGame() {
		// The Flurry event is logged and the session ended before finish. The process is killed
		// right after finish is requested.
		FlurryAgent.logEvent("exit_game");
		FlurryAgent.onEndSession(this);
		this.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public final void unregisterObserver() {
		GameTimer.getInstance().deleteObserver(this);
	}

	public final void showOverlay() {
		if (this.overlayView != null) {
			// Brought to the front so that it covers views added after it. The flag is set only
			// when the mask exists.
			this.overlayView.setVisibility(View.VISIBLE);
			this.overlayView.bringToFront();
			this.overlayShowing = true;
		}

	}

	public final void hideOverlay() {
		if (this.overlayView != null) {
			this.overlayView.setVisibility(View.GONE);
		}

		this.overlayShowing = false;
	}

	// Starts the guide for the first unfinished event that has one.
	public final void checkPendingRewards() {
		// Only runs when no guide is active. With the animation overlay present it scans the event
		// list from 1608, and otherwise it scans the group stored under key 0 in the city list
		// from 1601.
		if (!GuideOverlay.isActive()) {
			if (this.worldView != null) {
				GuideStepFactory.getInstance();
				if (!GuideOverlay.isActive()) {
					ArrayList events = ((CityEvents) NetManager.getInstance()
							.get(1608)).events;
					int count = events.size();
					if (count > 0) {
						for (int index = 0; index < count; index++) {
							CityEvent event = (CityEvent) events.get(index);
							if (event != null) {
								boolean handled;
								// Only entries with state 0 are considered. The first known id
								// wins. For example, for events [id 20 state 1, id 8 state 0] the
								// first is skipped and id 8 starts guide step 3.
								if (event.state == 0) {
									switch (event.id) {
									case 8:
										GuideOverlay.getInstance().show(GuideStepFactory.create(3), true);
										handled = true;
										break;
									case 20:
										GuideOverlay.getInstance().show(GuideStepFactory.create(2), true);
										handled = true;
										break;
									case 21:
										GuideOverlay.getInstance().show(GuideStepFactory.create(39), true);
										handled = true;
										break;
									case 22:
										GuideOverlay.getInstance().show(GuideStepFactory.create(40), true);
										handled = true;
										break;
									case 32:
										GuideOverlay.getInstance().show(GuideStepFactory.create(13), false);
										handled = true;
										break;
									case 89:
										GuideOverlay.getInstance().show(GuideStepFactory.create(9), true);
										handled = true;
										break;
									case 90:
										GuideOverlay.getInstance().show(GuideStepFactory.create(8), true);
										handled = true;
										break;
									case 95:
										GuideOverlay.getInstance().show(GuideStepFactory.create(26), false);
										handled = true;
										break;
									case 105:
										GuideOverlay.getInstance().show(GuideStepFactory.create(7), true);
										handled = true;
										break;
									case 6022:
										GuideOverlay.getInstance().show(GuideStepFactory.create(23), true);
										handled = true;
										break;
									case 6023:
										GuideOverlay.getInstance().show(GuideStepFactory.create(27), true);
										handled = true;
										break;
									default:
										handled = false;
										break;
									}
								} else {
									handled = false;
								}

								if (handled) {
									return;
								}
							}
						}

						// Once the event list has been scanned, the method returns whether or not
						// a guide started.
						return;
					}
				}
			} else {
				GuideStepFactory.getInstance();
				// When the animation overlay is missing, the check falls back to the cities under
				// key 0. Only ids 51, 72 and 139 start a guide on this path.
				ArrayList cities = (ArrayList) ((CityList) NetManager
						.getInstance().get(1601)).cities.get((byte) 0);
				if (cities != null) {
					int count = cities.size();
					for (int index = 0; index < count; index++) {
						CityEvent event = (CityEvent) cities.get(index);
						if (event != null) {
							boolean handled;
							if (event.state == 0) {
								switch (event.id) {
								case 51:
									GuideOverlay.getInstance().show(GuideStepFactory.create(5), true);
									handled = true;
									break;
								case 72:
									GuideOverlay.getInstance().show(GuideStepFactory.create(15), true);
									handled = true;
									break;
								case 139:
									GuideOverlay.getInstance().show(GuideStepFactory.create(20), true);
									handled = true;
									break;
								default:
									handled = false;
									break;
								}
							} else {
								handled = false;
							}

							if (handled) {
								return;
							}
						}
					}
				}
			}

		}
	}

	public final void refreshMessageView() {
		if (this.worldView != null) {
			this.runOnUiThread(new DataRequestRunnable(this));
		}

	}

	@Override
	public void onBackPressed() {
		// Back presses are ignored while the loading mask is up or a guide is running. Otherwise
		// an open panel closes first, then an open page goes back, and only then is an exit dialog
		// offered.
		if (!this.overlayShowing && !GuideOverlay.isActive()) {
			if (PanelManager.isShown()) {
				PanelManager.hide();
			} else if (BasePage.isShowing()) {
				BasePage page = BasePage.getCurrent();
				if (page != null) {
					page.navigateBack();
				}
			} else {
				String currentWid = AccountManager.getPrimaryStore().getWid();
				String storedWid = "";

				try {
					// If the saved WID cannot be read, storedWid keeps its initial value, and the
					// comparison below then decides between dialogs 0 and 12.
					storedWid = AccountStore.readWidFromSdcard(this);
				} catch (FileNotFoundException | WrapException e) {
				}

				// Matching WIDs give dialog 0. Otherwise dialog 12 appears, which is the same
				// confirmation with the extra button visible.
				if (currentWid.equals(storedWid)) {
					this.showDialog(0);
				} else {
					this.showDialog(12);
				}
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When Build.MODEL is exactly "sdk", a long toast is shown and the activity finishes
		// without any setup, so the fields set below stay null.
		if (Build.MODEL.equals("sdk")) {
			Toast.makeText(this.getApplicationContext(), "不支持模拟器登录！", 1)
					.show();
			this.finish();
		} else {
			this.powerManager = (PowerManager) this
					.getSystemService(POWER_SERVICE);
			// Flag 6 is SCREEN_DIM_WAKE_LOCK. The lock is only created here.
			this.screenWakeLock = this.powerManager.newWakeLock(6,
					"ScreenOnLock");
			this.audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
			activeInstance = this;
			// No title bar (feature 1), full screen (flag 1024) and landscape (orientation 0).
			// These come before initViews, because requestWindowFeature must precede
			// setContentView.
			this.requestWindowFeature(1);
			this.getWindow().setFlags(1024, 1024);
			this.setRequestedOrientation(0);

			try {
				// GlobalConfig.channelName receives the package's versionName. If the lookup
				// fails, only a stack trace is printed.
				GlobalConfig.channelName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			new DisplayMetrics();
			DisplayMetrics metrics = this.getResources().getDisplayMetrics();
			// Width is stored as the long side and height as the short side, which relies on the
			// landscape orientation requested above.
			ScreenLayout.screenLong = metrics.widthPixels;
			ScreenLayout.screenShort = metrics.heightPixels;
			ScreenLayout.applyScreenLayout();
			this.initViews();
			this.restarted = false;
			// Both message handlers are created only if they are still null, so existing ones are
			// kept.
			if (this.dataUpdater == null) {
				this.dataUpdater = new GameStateMessageHandler();
			}

			if (this.battleHandler == null) {
				this.battleHandler = new BattleMessageHandler();
			}

		}
	}

	/**
	 * showDialog calls onCreateDialog only the first time each id is shown in this activity. Later
	 * shows reuse the same Dialog, and only onPrepareDialog runs again. So the values read here
	 * are the ones current at the first show: the packet text for 13 (onPrepareDialog sets
	 * dialogMessage again for 5, 11 and 15, the 219 text for 6, and loginListener for 14). Ids not
	 * handled here fall through to the platform default.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog;
		View view;
		TextView messageView;

		switch (id) {
		case 0:
			// Same confirmation as id 12 but with the extra button hidden. onBackPressed chooses
			// between them.
			dialog = this.createConfirmDialog(false);
			break;
		case 1: {
			dialog = new Dialog(this, ThemeIds.crashDialogTheme);
			view = View.inflate(this, LayoutIds.inputDialog, (ViewGroup) null);
			Button okButton = (Button) view.findViewById(ViewIds.btnOk);
			Button cancelButton = (Button) view.findViewById(ViewIds.btnCancel);
			EditText input = (EditText) view.findViewById(ViewIds.dialogText);
			input.clearFocus();
			input.setOnKeyListener(new InputKeyListener(this, input, dialog));
			cancelButton.setOnClickListener(new ClearInputDismissListener(this, input, dialog));
			okButton.setOnClickListener(new SubmitInputListener(this, input, dialog));
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 2: {
			dialog = new Dialog(this, ThemeIds.crashDialogTheme);
			view = View.inflate(this, LayoutIds.editDialog,
					(ViewGroup) null);
			Button okButton = (Button) view.findViewById(ViewIds.btnOk);
			Button cancelButton = (Button) view.findViewById(ViewIds.btnCancel);
			EditText input = (EditText) view.findViewById(ViewIds.dialogText);
			input.clearFocus();
			cancelButton.setOnClickListener(new ClearInputOnlyListener(this, input, dialog));
			okButton.setOnClickListener(new SendInputListener(this, input, dialog));
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 4: {
			FlurryAgent.logEvent("pop_BindingAccount");
			dialog = new Dialog(this, ThemeIds.crashDialogTheme);
			view = View.inflate(this, LayoutIds.bindAccountDialog, (ViewGroup) null);
			Button bindButton = (Button) view.findViewById(ViewIds.btnBind);
			Button laterButton = (Button) view.findViewById(ViewIds.btnLater);
			this.titleText = (TextView) view.findViewById(ViewIds.bindTip);
			String title = this.titleText.getText().toString();
			messageView = this.titleText;
			SpannableStringBuilder builder = new SpannableStringBuilder(title);
			// Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The highlight covers characters 0 to 43, so the
			// tip text must be at least 43 characters long or setSpan throws.
			builder.setSpan(
					new ForegroundColorSpan(this.getResources().getColor(
							ColorIds.highlight)), 0, 43, 33);
			messageView.setText(builder);
			// titleText keeps a reference to this tip view after the dialog is built.
			laterButton.setOnClickListener(new BindingSkipListener(this, dialog));
			bindButton.setOnClickListener(new BindingButtonListener(this, dialog));
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 5:
			dialog = this.createMessageDialog(this.dialogMessage, true);
			break;
		case 6: {
			// The message comes from the error text of packet 219, with a default notice when that
			// text is empty. onPrepareDialog sets it again on every showing.
			dialog = new BackBlockingDialog(this, activeInstance, ThemeIds.crashDialogTheme);
			dialog.setCanceledOnTouchOutside(false);
			view = View.inflate(activeInstance, LayoutIds.messageDialog,
					(ViewGroup) null);
			messageView = (TextView) view.findViewById(ViewIds.dialogMessage);
			SessionLoginPacket packet = (SessionLoginPacket) NetManager
					.getInstance().get(219);
			if (TextUtils.isEmpty(packet.errorMessage)) {
				messageView.setText(StringIds.defaultServerNotice);
			} else {
				messageView.setText(packet.errorMessage);
			}

			Button okButton = (Button) view.findViewById(ViewIds.btnOk);
			Button quitButton = (Button) view.findViewById(ViewIds.btnCancel);
			okButton.setOnClickListener(new StopAndDismissListener(this, dialog));
			quitButton.setOnClickListener(new ClosePanelDismissListener(this, dialog));
			quitButton.setText(StringIds.quitLabel);
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 7: {
			dialog = new Dialog(activeInstance, ThemeIds.crashDialogTheme);
			view = View.inflate(activeInstance, LayoutIds.messageDialog,
					(ViewGroup) null);
			messageView = (TextView) view.findViewById(ViewIds.dialogMessage);
			// Shown by update2 when there is no connection. OK opens Wi-Fi settings and the other
			// button exits the game.
			messageView.setText(StringIds.networkUnavailable);
			Button settingsButton = (Button) view.findViewById(ViewIds.btnOk);
			Button quitButton = (Button) view.findViewById(ViewIds.btnCancel);
			settingsButton.setOnClickListener(new WifiSettingsListener(this));
			quitButton.setText(StringIds.quitLabel);
			quitButton.setOnClickListener(new ExitGameListener(
					this, dialog));
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 8: {
			// Building the server list clears active, which lets update() start its tick work.
			this.active = false;
			dialog = new Dialog(activeInstance, ThemeIds.crashDialogTheme);
			LinearLayout layout = (LinearLayout) View
					.inflate(activeInstance, LayoutIds.serverListDialog,
							(ViewGroup) null);
			ListView listView = (ListView) layout.findViewById(ViewIds.serverList);
			GameSession session = this.menuFactory;
			listView.setAdapter(GameSession.createServerAdapter());
			listView.setVerticalFadingEdgeEnabled(false);
			// A cache colour hint of 0 (transparent) and a divider height of 10 pixels.
			listView.setCacheColorHint(0);
			listView.setDividerHeight(10);
			listView.setOnItemClickListener(new ServerSelectListener(this,
					dialog));
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 9: {
			dialog = new Dialog(this, ThemeIds.crashDialogTheme);
			view = View.inflate(this, LayoutIds.singleButtonDialog, (ViewGroup) null);
			Button confirmButton = (Button) view.findViewById(ViewIds.btnConfirm);
			confirmButton.setOnClickListener(new DismissExitListener(this, dialog));
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 10: {
			dialog = new Dialog(this, ThemeIds.crashDialogTheme);
			view = View.inflate(this, LayoutIds.singleButtonDialog, (ViewGroup) null);
			TextView textView = (TextView) view.findViewById(ViewIds.dialogText);
			textView.setText(StringIds.singleNoticeText);
			Button confirmButton = (Button) view.findViewById(ViewIds.btnConfirm);
			confirmButton.setOnClickListener(new OverlayExitListener(this, dialog));
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 11:
			dialog = new CountdownDialog(activeInstance,
					ThemeIds.crashDialogTheme, this.dialogMessage);
			break;
		case 12:
			dialog = this.createConfirmDialog(true);
			break;
		case 13: {
			dialog = new BackBlockingProgressDialog(this, activeInstance, ThemeIds.crashDialogTheme);
			view = View.inflate(activeInstance, LayoutIds.singleMessageDialog,
					(ViewGroup) null);
			messageView = (TextView) view.findViewById(ViewIds.dialogMessage);
			LoginResponseV2 response = (LoginResponseV2) NetManager
					.getInstance().get(20040);
			// Read only when the dialog is first built. onPrepareDialog does not update id 13, so
			// later showings keep this text.
			messageView.setText(response.errorMessage);
			Button okButton = (Button) view.findViewById(ViewIds.btnOk);
			okButton.setOnClickListener(new StopAndClosePanelListener(this, dialog));
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			break;
		}
		case 14:
			dialog = new InputDialog(this,
					ThemeIds.crashDialogTheme, this.loginListener);
			break;
		case 15:
			dialog = this.createMessageDialog(this.dialogMessage, false);
			break;
		case 17:
			dialog = new ErrorDialog(this);
			break;
		default:
			// Unknown ids, including 3 and 16, go to Activity's default, which returns null.
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared so that showErrorDialog does nothing once the activity is gone.
		activeInstance = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if (this.audioManager != null) {
			// Keys 24 and 25 are volume up and volume down. They move the music stream (3) by one
			// step with the volume UI and a sound (flags 5) and consume the key. Other keys, or a
			// missing audio manager, go to the default handling.
			switch (keyCode) {
			case 24:
				this.audioManager.adjustStreamVolume(3, 1, 5);
				handled = true;
				return handled;
			case 25:
				this.audioManager.adjustStreamVolume(3, -1, 5);
				handled = true;
				return handled;
			default:
				break;
			}
		}

		handled = super.onKeyDown(keyCode, event);
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the render loop. onResume and resume() start it again.
		if (this.mainView != null) {
			this.mainView.stop();
		}

		// The timer observer is only dropped after startGame, which matches the registration done
		// in onResume.
		if (restoring) {
			GameTimer.getInstance().deleteObserver(this);
		}

		// Releases the lock that onResume acquired.
		this.screenWakeLock.release();
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 1:
			if (this.nameField != null) {
				this.nameField.setText("");
				this.nameField.setInputType(2);
			}

			return;
		case 11:
			((CountdownDialog) dialog).startCountdown();
			((TextView) dialog.findViewById(ViewIds.countdownTitle)).setText(this.dialogMessage);
			return;
		case 5:
		case 15:
			((TextView) dialog.findViewById(ViewIds.dialogMessage)).setText(this.dialogMessage);
			return;
		case 14:
			((InputDialog) dialog).listener = this.loginListener;
			return;
		case 6: {
			SessionLoginPacket packet = (SessionLoginPacket) NetManager.getInstance().get(219);
			((TextView) dialog.findViewById(ViewIds.dialogMessage)).setText(TextUtils.isEmpty(packet.errorMessage)
					? this.getText(StringIds.defaultServerNotice) : packet.errorMessage);
			return;
		}
		default:
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		this.hideOverlay();
		this.restarted = true;
	}

	@Override
	protected void onResume() {
		// Landscape is requested again before super.onResume, in case the requested orientation
		// was changed while paused.
		if (this.getRequestedOrientation() != 0) {
			this.setRequestedOrientation(0);
		}

		super.onResume();
		this.stopped = false;
		if (this.mainView != null) {
			this.mainView.start();
		}

		BasePage.refreshCurrent();
		// After startGame, resuming registers the timer observer again, puts up the loading mask
		// and requests messages 603, 502 and 503 through the shutdown handler.
		if (restoring) {
			this.registerObserver();
			ShutdownMessageHandler handler = ShutdownMessageHandler
					.getInstance();
			activeInstance.showOverlay();
			NetManager.getInstance().request(handler, activeInstance,
					new int[] { 603, 502, 503 });
		}

		this.screenWakeLock.acquire();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Flurry logging follows flurryEnabled. Each onStart opens a session, and exitGame ends
		// it.
		FlurryAgent.setLogEnabled(this.flurryEnabled);
		FlurryAgent.onStartSession(this, this.flurryApiKey);
		this.setRequestedOrientation(0);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Reset to false in onResume.
		this.stopped = true;
	}

	public final void refreshPanelAsync() {
		// Unlike the other refresh methods, this posts even when there is no animation overlay.
		this.runOnUiThread(new InitGameRunnable(this));
	}

	public final void refreshCityAsync() {
		this.runOnUiThread(new InitGameAndNoticeRunnable(this));
	}

	/**
	 * Each panel is built only while its field is null, so calling this again keeps the existing
	 * instances. It must run after setContentView, because every view is looked up by id.
	 */
	protected final void initPanels() {
		if (this.bottomBar == null) {
			this.bottomBar = ToolsBarPanel
					.createInstance((ViewGroup) this
							.findViewById(ViewIds.toolsBar));
			this.registerBottomBarButtons();
		}

		if (this.cityPanel == null) {
			TextView clockText = (TextView) this
					.findViewById(ViewIds.clockText);
			if (clockText != null) {
				this.cityPanel = GameClockView.getInstance(clockText,
						this);
			}
		}

		if (this.groupPanel == null) {
			this.groupPanel = new CityInfoPanel(
					(ViewGroup) this.findViewById(ViewIds.cityInfo));
		}

		if (this.sidePanel == null) {
			this.sidePanel = new CapitalInfoView(
					(ViewGroup) this
							.findViewById(ViewIds.capitalInfo));
		}

		if (this.infoPanel == null) {
			this.infoPanel = TaskNoticeBar.getInstance();
			this.infoPanel.attach((LinearLayout) this
					.findViewById(ViewIds.taskNotice));
		}

		if (this.chatPanel == null) {
			this.chatPanel = ChatTickerView.bind((ViewGroup) this.findViewById(ViewIds.chatTicker));
		}

		if (this.worldView == null) {
			this.worldView = AnimationOverlay.getInstance(this, (ViewGroup) this.findViewById(ViewIds.animationLayer));
		}

		if (this.rootLayout == null) {
			this.rootLayout = (RelativeLayout) this.findViewById(ViewIds.overlayLayout);
		}

		if (this.rightButton == null) {
			this.rightButton = (Button) this.findViewById(ViewIds.legionButton);
		}

		if (this.primaryButton == null) {
			this.primaryButton = (Button) this.findViewById(ViewIds.primaryButton);
			// The primary button gets its click listener only when it is first looked up.
			this.primaryButton.setOnClickListener(new ResourcePanelListener(this));
		}

		if (this.eventPanel == null) {
			this.eventPanel = ResourceBar.getInstance();
			ResourceBar bar = this.eventPanel;
			// The singleton is bound to this activity through the static bind.
			ResourceBar.bind(this);
		}

		if (this.loginRewardPanel == null) {
			this.loginRewardPanel = LoginRewardController.getInstance();
		}

		if (this.floatingButton == null) {
			this.floatingButton = (Button) this.findViewById(ViewIds.floatingButton);
			this.floatingButton.setOnClickListener(new AllianceSearchClickListener(this));
			GameStatePacket packet = (GameStatePacket) NetManager.getInstance().get(206);
			// The button appears only when grade is 1 and it has not been hidden for good. Its
			// background must be an AnimationDrawable, or the cast throws. The animation starts
			// only if it is not already running.
			if (!this.floatingHidden && packet.grade == 1) {
				this.floatingButton.setVisibility(View.VISIBLE);
				AnimationDrawable background = (AnimationDrawable) this.floatingButton.getBackground();
				if (!background.isRunning()) {
					background.start();
				}
			} else {
				this.floatingButton.setVisibility(View.GONE);
			}

			this.floatingButton.getBackground();
		}

		if (this.uiManager == null) {
			this.uiManager = new ActionButtonController();
		}

	}

	public final ActionButtonController getUiManager() {
		return this.uiManager;
	}

	public final GameClockView getActivePanel() {
		return this.cityPanel;
	}

	@Override
	public void update(Observable observable, Object data) {
		// All tick work happens only while active is false.
		if (!this.active) {
			LoginStatePacket loginState = (LoginStatePacket) NetManager.getInstance().get(20007);
			// The popup count runs only with sound enabled and no popup shown yet. Dialog 4 is
			// tried at exactly tick 60, once login state is not 1, no guide is active, the notice
			// step is done and the screen state is not 3.
			if (GlobalConfig.soundEnabled && !this.popupShown) {
				++this.tickCount;
				if (this.tickCount == 60 && loginState.state != 1
						&& !GuideOverlay.isActive() && this.loadedOnce
						&& this.mainView.getScreen().getState() != 3) {
					if (!BasePage.isShowing() && !PanelManager.isShown()
							&& !this.overlayShowing) {
						this.showDialog(4);
						this.popupShown = true;
					} else {
						// If a page, panel or mask is in the way, the count goes back to 56, so
						// the popup is tried again four ticks later.
						this.tickCount = 56;
					}
				} else if (this.tickCount > 60) {
					// Past 60 the count is held at 61. This happens when a condition other than
					// the blocking views failed at tick 60, and within this method it never
					// reaches 60 again.
					this.tickCount = 61;
				}
			}

			// When the map view reports a pause, the flag is cleared and a catch-up request for
			// 501, 502, 503 and 206 is sent once.
			if (BaseMapView.paused) {
				BaseMapView.paused = false;
				NetManager.getInstance().request(this.dataUpdater, this.dataUpdater,
						new int[] { 501, 502, 503, 206 });
			}

			// Every 30 ticks refresh data; the full set every 7th time.
			if (this.frameCounter >= 30) {
				this.loginRewardPanel.onDestroy();
				this.frameCounter = 0;
				// Starting from 7, the batches go 6 short, 5 short, 4 medium (since 4 % 4 == 0),
				// 3, 2 and 1 short, then 0 full and back to 7.
				--this.countdown;
				if (this.countdown <= 0) {
					this.countdown = 7;
					NetManager.getInstance().request(this.dataUpdater, this.dataUpdater,
							new int[] { 513, 715, 3001, 1054, 10006, 1001,
									1144, 1007, 2005, 1201, 1101, 501, 206,
									704, 1207, 1302, 10007 });
				} else if (this.countdown % 4 == 0) {
					NetManager.getInstance().request(this.dataUpdater, this.dataUpdater,
							new int[] { 513, 10006, 1001, 1144, 1007, 1101,
									206, 10007 });
				} else {
					NetManager.getInstance().request(this.dataUpdater, this.dataUpdater,
							new int[] { 513, 10006, 1001, 1144, 1007, 1101 });
				}

				// After each batch, guide triggers are checked again, and the extra panels and the
				// event panel get their onDestroy calls.
				this.checkPendingRewards();
				if (this.subPanels != null) {
					for (int index = 0; index < this.subPanels.length; ++index) {
						this.subPanels[index].onDestroy();
					}
				}

				if (this.eventPanel != null) {
					this.eventPanel.onDestroy();
				}
			}

			// Counted after the check. The first batch fires on the 31st tick and then every 30
			// ticks.
			++this.frameCounter;
		}

	}

	/**
	 * Brings back everything the overlay modes hid, except the side panel. Then it refreshes the
	 * animation layer and binds the login reward controller, which initPanels must already have
	 * created.
	 */
	public final void showCityView() {
		if (this.bottomBar != null) {
			this.bottomBar.setVisible(true);
		}

		this.showGroupPanel();
		if (this.cityPanel != null) {
			this.cityPanel.syncTime();
			this.cityPanel.setVisible(true);
		}

		if (this.chatPanel != null) {
			this.chatPanel.setVisibility(View.VISIBLE);
		}

		if (this.rightButton != null) {
			this.rightButton.setVisibility(View.VISIBLE);
		}

		this.showPrimaryButton();
		this.refreshWorldViewAsync();
		this.loginRewardPanel.bind(this);
	}

	public final LoginRewardController getLoginRewardPanel() {
		return this.loginRewardPanel;
	}

	public final void refreshAllPanels() {
		if (this.cityPanel != null) {
			this.cityPanel.syncTime();
		}

		if (this.groupPanel != null) {
			this.groupPanel.refresh();
		}

		if (this.sidePanel != null) {
			this.sidePanel.refresh();
		}

		if (this.chatPanel != null) {
			this.chatPanel.refresh();
		}

		ArrayList events = ((CityEvents) NetManager.getInstance()
				.get(1608)).events;
		// When city events exist, the animation layer is made visible and refreshed. Otherwise
		// only the status runnable is posted. Both posts are skipped when there is no animation
		// overlay.
		if (events != null && events.size() > 0) {
			((ViewGroup) this.findViewById(ViewIds.animationLayer)).setVisibility(View.VISIBLE);
			this.refreshWorldViewAsync();
		} else {
			this.refreshStatusView();
		}

	}

	private Dialog createMessageDialog(String message, boolean closeOnOk) {
		String text;
		// A null message becomes empty text, so TextView never receives null.
		if (message == null) {
			text = "";
		} else {
			text = message;
		}

		Dialog dialog = new Dialog(activeInstance, ThemeIds.crashDialogTheme);
		View view = View.inflate(activeInstance, LayoutIds.messageDialog,
				(ViewGroup) null);
		((TextView) view.findViewById(ViewIds.dialogMessage)).setText(text);
		Button okButton = (Button) view.findViewById(ViewIds.btnOk);
		((Button) view.findViewById(ViewIds.btnCancel)).setVisibility(View.GONE);
		// The cancel button is hidden, so OK is the only way out. closeOnOk is true for id 5 and
		// false for id 15.
		okButton.setOnClickListener(new DismissListener(this, dialog, closeOnOk));
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static void showErrorDialog() {
		if (activeInstance != null) {
			// Shown through showDialog, so dialog 17 is built once and reused while this activity
			// lives.
			activeInstance.showDialog(17);
		}

	}

	public final boolean isDimmed() {
		return this.dimmed;
	}

	public final void hideTipView() {
		if (this.tipView != null) {
			// The view is hidden before its animation is cleared. dimmed is reset even when the
			// tip view was never found.
			this.tipView.setVisibility(View.GONE);
			this.tipView.clearAnimation();
		}

		this.dimmed = false;
	}
}
