/*
 * Drives a one-row popup menu of icon and label items that is attached to a StageNode and placed
 * over an absolute layout. The group index chooses which row of icon ids and which label array the
 * grid shows. loadStrings must run before any menu is built, because the constructor reads the
 * static labels and titles it fills. A tap on an item hides the menu and dispatches on the view
 * id, which the adapter sets to the item's icon id. The execute path sends network requests chosen
 * by the owner's kind, and onResult opens the matching dialog when the expected response comes
 * back.
 */
package com.belleria.war2victory.actionmenu;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.net.handler.CityEnterHandler;
import com.belleria.war2victory.game.ui.alliance.PopupDialog;
import com.belleria.war2victory.game.ui.allocation.AllocationTab;
import com.belleria.war2victory.game.ui.allocation.CampaignPanel;
import com.belleria.war2victory.game.ui.deploy.TabbedDialog;
import com.belleria.war2victory.game.ui.panel4.GeneralListPanel;
import com.belleria.war2victory.game.ui.panel4.HeroWindow;
import com.belleria.war2victory.game.ui.trade.TradeDialog;
import com.belleria.war2victory.game.ui.troop.TroopPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.army.ArmyBattle;
import com.belleria.war2victory.message.battle.HeroMessage;
import com.belleria.war2victory.net.message2.ConfigPacket;
import com.belleria.war2victory.net.packet.world.CounterListPacket;
import com.belleria.war2victory.util.ScreenLayout;

public final class ActionMenu implements ResultListener {

	private ViewGroup rootView;
	private ViewGroup panel;
	private TextView titleView;

	/**
	 * One row per group, in group order. An icon id also serves as the view id that onItemClicked
	 * dispatches on. The adapter indexes a row by label position, so a group's label array must
	 * not be longer than its row.
	 */
	public static final int[][] itemIds = {
		{
			DrawableIds.action_execute,
			DrawableIds.action_timeout,
			DrawableIds.action_timeout_alt
		},
		{
			DrawableIds.action_execute,
			DrawableIds.action_timeout
		},
		{
			DrawableIds.action_timeout,
			DrawableIds.action_timeout_alt
		},
		{
			DrawableIds.action_timeout
		},
		{
			DrawableIds.action_execute,
			DrawableIds.action_open,
			DrawableIds.action_confirm
		},
		{
			DrawableIds.action_open,
			DrawableIds.action_confirm
		}
	};
	/**
	 * Filled by loadStrings. The constructor picks an entry with (kind - 1) modulo the array
	 * length.
	 */
	public static String[] titles;
	public static String[][] itemLabelsByGroup = new String[6][];

	/**
	 * Set to item count times item width; for example, 3 items 80 wide give 240. Half of it
	 * centers the menu in computeX.
	 */
	public int totalWidth;
	/**
	 * Item height, used by computeY to lift the panel above the requested point.
	 */
	public int spacing;

	int[] itemIconIds;

	public boolean showing = false;

	public int posX;
	public int posY;

	public StageNode owner;

	String[] labels;

	/**
	 * groupIndex must be in 0..5, and loadStrings must already have run, or the static arrays are
	 * empty.
	 */
	public ActionMenu(final int groupIndex, final StageNode owner) {
		this.owner = owner;
		totalWidth = ActionMenu.itemLabelsByGroup[groupIndex].length * ScreenLayout.itemWidth;
		spacing = ScreenLayout.itemHeight;
		labels = ActionMenu.itemLabelsByGroup[groupIndex];
		itemIconIds = ActionMenu.itemIds[groupIndex];
		rootView = (ViewGroup)GameActivity.activeInstance.findViewById(ViewIds.action_menu_root);
		panel = (ViewGroup)rootView.findViewById(ViewIds.action_menu_panel);
		titleView = (TextView)panel.findViewById(ViewIds.action_menu_title);
		final GridView grid = (GridView)panel.findViewById(ViewIds.action_menu_grid);
		// One column per item keeps every item on a single row, which matches the width in
		// totalWidth.
		grid.setNumColumns(ActionMenu.itemLabelsByGroup[groupIndex].length);
		grid.setAdapter(new ActionMenuAdapter(this));
		grid.requestFocus();
		grid.setOnItemClickListener(new ActionMenuItemClickListener(this, groupIndex));
		grid.setOnKeyListener(new ActionMenuKeyListener(this));
		rootView.setOnClickListener(new ActionMenuClickListener(this));
		this.owner = owner;
		// Java's % keeps the sign, so kind must be at least 1. With 4 titles, kind 1 gives
		// titles[0] and kind 6 gives (5 % 4) = titles[1].
		int index = (owner.state.kind - 1) % ActionMenu.titles.length;
		titleView.setText(ActionMenu.titles[index]);
	}

	// Centers the menu on the given x, clamped to the visible screen area.
	public final int computeX(final int requestedX) {
		// With totalWidth 240 the half is 120. A requestedX of 50 pins the menu to 0, and a
		// requestedX of 300 gives 180.
		if (requestedX < (totalWidth >> 1))
			return 0;
		// The right edge reserves iconSize. With screenLong 800 and iconSize 48, a requestedX of
		// 700 gives 820 >= 752, so the result is 800 - 48 - 240 = 512.
		if (requestedX + (totalWidth >> 1) >= ScreenLayout.screenLong - ScreenLayout.iconSize)
			return ScreenLayout.screenLong - ScreenLayout.iconSize - totalWidth;
		return requestedX - (totalWidth >> 1);
	}

	// Places the menu above the given y, or below it when there is no room above.
	public final int computeY(final int requestedY) {
		// There is a 30-pixel gap. With spacing 60, y = 50 gives -40, so the menu goes below at
		// 80. y = 200 gives 110, above the point.
		if (requestedY - spacing - 30 < 0)
			return requestedY + 30;
		else
			return requestedY - spacing - 30;
	}

	public final void show(final int requestedX, final int requestedY) {
		showing = true;
		posX = computeX(requestedX);
		posY = computeY(requestedY);
		// -2 is WRAP_CONTENT, so only the width is fixed. The panel lands at (posX, posY) inside
		// the absolute layout.
		panel.setLayoutParams(new AbsoluteLayout.LayoutParams(totalWidth, -2, posX, posY));
		rootView.setVisibility(View.VISIBLE);
	}

	public final void hide() {
		showing = false;
		rootView.setVisibility(View.GONE);
		// Every close path (item tap, root tap, Back key, execute, cancel) goes through here, so a
		// rank of 4 on the owner never outlives the menu.
		if (owner.state.rank == 4)
			owner.state.rank = 0;
	}

	public static final void loadStrings() {
		Resources resources = GameActivity.activeInstance.getResources();
		titles = resources.getStringArray(StringIds.action_menu_titles);
		// The position of each id in this array is its group index. The loop below fills all six
		// groups from it.
		int[] ids = {StringIds.action_menu_group_0, StringIds.action_menu_group_1, StringIds.action_menu_group_2, StringIds.action_menu_group_3, StringIds.action_menu_group_4, StringIds.action_menu_group_5};
		for (int index = 0; index < ActionMenu.itemLabelsByGroup.length; ++index)
			itemLabelsByGroup[index] = resources.getStringArray(ids[index]);
	}

	private void runAction() {
		GameActivity activity = GameActivity.activeInstance;
		// Most kinds show the overlay and send a batch with this menu as listener. onResult hides
		// the overlay for one type per batch, such as 1302 for kind 1 or 1801 for kind 9. Kinds
		// not listed do nothing, and kind 15 runs its handler without the overlay.
		switch (owner.state.kind) {
		case 1:
			activity.showOverlay();
			NetManager.getInstance().sendRequests(this, activity, new int[] {1131, 1207, 1302});
			break;
		case 7:
		case 14:
		case 22: {
			// The cached packet 811 is loaded with the owner's key before it is sent.
			HeroMessage message = (HeroMessage)NetManager.getInstance().getPacket(811);
			message.power = owner.state.key;
			activity.showOverlay();
			NetManager.getInstance().sendRequests(this, activity, new int[] {811});
			break;
		}
		case 8:
			activity.showOverlay();
			NetManager.getInstance().sendRequests(this, activity, new int[] {812});
			break;
		case 9:
			activity.showOverlay();
			CounterListPacket packet9 = (CounterListPacket)NetManager.getInstance().getPacket(1827);
			// The counter on packet 1827 is reset before each send.
			packet9.resetCounter();
			NetManager.getInstance().sendRequests(this, activity, new int[] {1827, 1801});
			break;
		case 10:
			activity.showOverlay();
			NetManager.getInstance().sendRequests(this, activity, new int[] {3001, 1830});
			break;
		case 11: {
			activity.showOverlay();
			ArmyBattle battle = (ArmyBattle)NetManager.getInstance().getPacket(1706);
			// Its response, 1706, does not open a dialog; onResult chains a 1701 request from it.
			battle.setBattle((byte)-1, 0, 0, 1, "");
			NetManager.getInstance().sendRequests(this, activity, new int[] {1706});
			break;
		}
		case 12:
			activity.showOverlay();
			NetManager.getInstance().sendRequests(this, activity, new int[] {1501});
			break;
		case 13: {
			activity.showOverlay();
			ConfigPacket config = (ConfigPacket)NetManager.getInstance().getPacket(1126);
			// Packet 1126 gets its count set to 1 before the batch is sent. The batch ends in 523,
			// which opens the tabbed dialog.
			config.setCount(1);
			NetManager.getInstance().sendRequests(this, activity, new int[] {1128, 1126, 1121, 813, 523});
			break;
		}
		case 15:
			new CityEnterHandler().execute();
			break;
		}
	}

	/**
	 * The menu hides before the action runs. An id that matches no branch only closes the menu.
	 */
	public final void onItemClicked(final View item) {
		hide();
		int itemId = item.getId();
		if (itemId == DrawableIds.action_execute)
			runAction();
		else if (itemId == DrawableIds.action_open)
			owner.requestOpen();
		else if (itemId == DrawableIds.action_confirm)
			owner.showConfirm();
		else if (itemId == DrawableIds.action_timeout)
			owner.startTimeout(0);
		else if (itemId == DrawableIds.action_timeout_alt)
			owner.startTimeout(1);
	}

	/**
	 * Runs the same path as tapping the execute item, without needing a view.
	 */
	public final void executeAction() {
		hide();
		runAction();
	}

	/**
	 * Does the same as the action_timeout item: it hides the menu and calls startTimeout(0).
	 */
	public final void cancel() {
		hide();
		owner.startTimeout(0);
	}

	/**
	 * Does the same as the action_open item.
	 */
	public final void endTurn() {
		hide();
		owner.requestOpen();
	}

	@Override
	public final void onResult(NetRequest request) {
		// Types not listed fall to default and do nothing, so in a multi-request batch only the
		// listed type drives the UI.
		int messageType = request.messageType;
		GameActivity activity = GameActivity.activeInstance;
		switch (messageType) {
		case 523: {
			activity.hideOverlay();
			new TabbedDialog(activity).show();
			break;
		}
		case 1701: {
			activity.hideOverlay();
			TradeDialog dialog = new TradeDialog(activity);
			dialog.reset();
			dialog.show();
			break;
		}
		case 1706:
			// The overlay stays up through this follow-up request until 1701 opens the trade
			// dialog.
			NetManager.getInstance().sendRequests(this, activity, new int[] {1701});
			break;
		case 1501:
			activity.hideOverlay();
			new AllocationTab(activity).show();
			break;
		case 811: {
			NetManager.getInstance().getPacket(811);
			// The shared TroopPage is bound to this menu's owner and refreshed before it is shown.
			TroopPage dlg = TroopPage.getInstance();
			dlg.setStageNode(owner);
			dlg.refreshStates();
			dlg.show();
			activity.hideOverlay();
			break;
		}
		case 812:
			activity.hideOverlay();
			new PopupDialog(activity).show();
			break;
		case 1801:
			activity.hideOverlay();
			new GeneralListPanel(GameActivity.activeInstance).show();
			break;
		case 1830:
			activity.hideOverlay();
			new HeroWindow(activity).show();
			break;
		case 1302:
			activity.hideOverlay();
			new CampaignPanel(activity).show();
			break;
		default:
			break;
		}
	}

}
