/*
 * Shows one mission slot from the cached packet 990: a title with a server suffix, the server and
 * zone names, a notice, member rows and action buttons. The content and footer builders wire the
 * buttons and then fill the views through refreshDetails and refreshButtons. onResult dispatches
 * replies by message type. Each one opens a follow-up page or dialog on success, or shows the
 * error text on result code -1. Some successes resend the slot packet, so the 990 reply refreshes
 * the page and may show a message chosen by lastResult.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.deploy.ValueCallback;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ArmyDetailMessage;
import com.belleria.war2victory.net.message.CodeTextPacket;
import com.belleria.war2victory.net.message.MailEntry;
import com.belleria.war2victory.net.message.PlayerInfoPacket;
import com.belleria.war2victory.net.message.SlotPacket;
import com.belleria.war2victory.net.message.ZoneInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class MissionPanel extends BottomBarPage implements ResultListener,
ValueCallback {

	/**
	 * New panel.<br>
	 * 新面板.<br>
	 */
	public MissionPanel(Context context, int tableId) {
		super(context, null);
		this.type = tableId;
		this.data = (SlotPacket) NetManager.getInstance().getPacket(990);
		// tableId 3, 1, 4 and 0 each pick their own title; any other id gets the default title.
		if (tableId == 3) {
			title = context.getString(StringIds2.missionTitleType3);
		} else if (tableId == 1) {
			title = context.getString(StringIds2.missionTitleType1);
		} else if (tableId == 4) {
			title = context.getString(StringIds2.missionTitleType4);
		} else if (tableId == 0) {
			title = context.getString(StringIds2.missionTitleType0);
		} else {
			title = context.getString(StringIds2.missionTitleDefault);
		}
		// title and data are set before build(); createContentView reads them through
		// refreshDetails, and createFooterView reads data through refreshButtons.
		setTitle(title);
		build();
	}

	private LinearLayout listLayout;

	/**
	 * Refreshes.<br>
	 * 重新整理.<br>
	 */
	private void refreshDetails() {
		// The view fields stay null until createContentView finds them, hence the checks below.
		ZoneInfo info = data.detail;
		if (titleView != null) {
			// serverId 1, 0 or 2 appends its suffix after a dash, so the title becomes title plus
			// "-" plus that suffix string; any other id leaves the title text unchanged.
			if (info.serverId == 1) {
				titleView
				.setText(title + "-"
						+ getContext().getString(StringIds2.missionSuffix1));
			} else if (info.serverId == 0) {
				titleView
				.setText(title + "-"
						+ getContext().getString(StringIds2.missionSuffix0));
			} else if (info.serverId == 2) {
				titleView
				.setText(title + "-"
						+ getContext().getString(StringIds2.missionSuffix2));
			}
		}
		if (titleView != null) {
			descView.setText(info.serverName);
		}
		if (titleView != null) {
			stateView.setText(info.zoneName);
		}
		if (noteView != null) {
			// A null or empty notice shows the noNotice string instead.
			if (info.notice != null && !"".equals(info.notice)) {
				noteView.setText(info.notice);
			} else {
				noteView.setText(getContext().getString(
						StringIds2.noNotice));
			}
		}
		if (actionButton != null && rewardButton != null) {
			// capacity 1 enables the action button and shows the reward button only when createdAt
			// is positive; any other capacity disables the action button and hides the reward
			// button.
			if (info.capacity == 1) {
				actionButton.setEnabled(true);
				if (info.createdAt > 0) {
					rewardButton.setVisibility(View.VISIBLE);
				} else {
					rewardButton.setVisibility(View.GONE);
				}
			} else {
				actionButton.setEnabled(false);
				rewardButton.setVisibility(View.GONE);
			}
		}
		if (listLayout != null) {
			// Member rows are rebuilt on each refresh: old rows are removed, then one
			// BuildingItemHolder view is added per MailEntry; an empty member list leaves the
			// layout empty.
			listLayout.removeAllViews();
			int count = data.detail.members.size();
			if (count > 0) {
				for (int index = 0; index < count; index++) {
					MailEntry recordMessage = (MailEntry) data.detail.members
							.get(index);
					BuildingItemHolder holder = new BuildingItemHolder(
							this, recordMessage);
					listLayout.addView(holder.view);
				}
			}
		}
	}

	/**
	 * submitButton is not null-checked, so this method, and refresh, need createFooterView to have
	 * run; the button is enabled only when population is 1.
	 */
	private void refreshButtons() {
		if (data.detail.population == 1) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

	@Override
	public final void onResult(NetRequest request) {
		int type = request.messageType;
		// On success opens a ListPanel that receives this panel twice, along with the slot's
		// createdAt and the table type.
		if (type == 959) {
			GameActivity.activeInstance.hideOverlay();
			if (request.resultCode == 1) {
				(new ListPanel(getContext(), this, this, data.detail.createdAt, this.type))
						.restore();
			} else if (request.resultCode == -1) {
				PanelManager.show(getContext(),
						new TextDialog(getContext(), request.errorMessage));
			}
		} else if (type == 989) {
			GameActivity.activeInstance.hideOverlay();
			// Success opens TextDetailPanel, which reads packet 989 for its text.
			if (request.resultCode == 1) {
				(new TextDetailPanel(getContext(), this)).restore();
			} else if (request.resultCode == -1) {
				PanelManager.show(getContext(),
						new TextDialog(getContext(), request.errorMessage));
			}
		} else if (type == 992) {
			// Success sets lastResult to 3 and resends data to reload the slot; the overlay stays
			// up until the 990 reply hides it, and lastResult 3 makes that reply show no message.
			if (request.resultCode == 1) {
				lastResult = 3;
				NetManager.getInstance().send(this,
						GameActivity.activeInstance, new NetRequest[] { data });
			} else if (request.resultCode == -1) {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(getContext(),
						new TextDialog(getContext(), request.errorMessage));
			}
		} else if (type == 966) {
			// Success reads the text of packet 966 and requests id 206 with no activity. It then
			// passes that text to ModeOneDialog when sortMode is 0, as SetModeClickListener sets
			// it, and to ModeTwoDialog otherwise.
			if (request.resultCode == 1) {
				CodeTextPacket codeText = (CodeTextPacket) NetManager
						.getInstance().getPacket(966);
				NetManager.getInstance().sendIds(this, null,
						new int[] { 206 });
				if (sortMode == 0) {
					PanelManager.show(getContext(),
							new ModeOneDialog(this, getContext(), codeText.text));
				} else {
					PanelManager.show(getContext(),
							new ModeTwoDialog(this, getContext(), codeText.text));
				}
				GameActivity.activeInstance.hideOverlay();
			} else if (request.resultCode == -1) {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(getContext(),
						new TextDialog(getContext(), request.errorMessage));
			}
		} else if (type == 967) {
			// Success resends data, so the 990 reply refreshes the page.
			if (request.resultCode == 1) {
				NetManager.getInstance().send(this,
						GameActivity.activeInstance, new NetRequest[] { data });
			} else if (request.resultCode == -1) {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(getContext(),
						new TextDialog(getContext(), request.errorMessage));
			}
		} else if (type == 997) {
			GameActivity.activeInstance.hideOverlay();
			// Success builds a CampTabHost from packets 994, 997 and 206, narrowing the 206
			// createdTime to int.
			if (request.resultCode == 1) {
				PlayerInfoPacket playerInfo = (PlayerInfoPacket) NetManager
						.getInstance().getPacket(994);
				ArmyDetailMessage armyDetail = (ArmyDetailMessage) NetManager
						.getInstance().getPacket(997);
				GameStatePacket gameState = (GameStatePacket) NetManager
						.getInstance().getPacket(206);
				(new CampTabHost(getContext(), this, playerInfo, armyDetail, (int) gameState.createdTime,
						this.type)).restore();
			} else if (request.resultCode == -1) {
				PanelManager.show(getContext(),
						new TextDialog(getContext(), request.errorMessage));
			}
		} else if (type == 990) {
			// The reloaded slot: all views are refreshed, then missionResult1 or missionResult2 is
			// shown when lastResult is 1 or 2; any other value shows nothing.
			if (request.resultCode == 1) {
				this.refresh();
				GameActivity.activeInstance.hideOverlay();
				if (lastResult == 1) {
					PanelManager.show(
							getContext(),
							new TextDialog(getContext(),
									StringIds2.missionResult1));
				} else if (lastResult == 2) {
					PanelManager.show(
							getContext(),
							new TextDialog(getContext(),
									StringIds2.missionResult2));
				}
			} else if (request.resultCode == -1) {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(getContext(),
						new TextDialog(getContext(), request.errorMessage));
			}
		}
	}

	/**
	 * Picks the message shown after a 990 reload; the 992 branch sets it to 3.
	 */
	int lastResult;

	@Override
	public final void onValueChosen(Object value) {
		this.refresh();
	}

	/**
	 * Window data.<br>
	 * 數據.<br>
	 */
	SlotPacket data;

	private Button actionButton;

	private Button rewardButton;

	private Button submitButton;

	/**
	 * Title.<br>
	 * 標題.<br>
	 */
	private String title;

	@Override
	public final View createFooterView() {
		// The submit button is forced visible here, and refreshButtons then sets whether it is
		// enabled.
		RelativeLayout view = (RelativeLayout) View.inflate(
				getContext(), LayoutIds2.missionFooter, null);
		((Button) view
				.findViewById(ViewIds.missionDetailButton))
				.setOnClickListener(new DetailListener(this));
		submitButton = (Button) view
				.findViewById(ViewIds.missionSubmitButton);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(new CollectListener(this));
		this.refreshButtons();
		return view;
	}

	@Override
	public final void refresh() {
		refreshDetails();
		refreshButtons();
	}

	/**
	 * Title.<br>
	 * 標題.<br>
	 */
	private TextView titleView;

	/**
	 * Description.<br>
	 * 說明.<br>
	 */
	private TextView descView;

	/**
	 * State.<br>
	 * 狀態.<br>
	 */
	private TextView stateView;

	/**
	 * Note.<br>
	 * 備註.<br>
	 */
	private TextView noteView;

	/**
	 * Chooses the dialog after a 966 reply: 0 gives ModeOneDialog, any other value ModeTwoDialog.
	 */
	byte sortMode;

	@Override
	public final View createContentView() {

		// Every content view is found and its button wired before refreshDetails fills them. The
		// reward and action buttons are kept as fields because refreshDetails changes them later.
		ScrollView view = (ScrollView) View.inflate(getContext(),
				LayoutIds2.missionContent, null);

		titleView = (TextView) view
				.findViewById(ViewIds.missionTitle);
		descView = (TextView) view
				.findViewById(ViewIds.missionDesc);
		stateView = (TextView) view
				.findViewById(ViewIds.missionState);
		noteView = (TextView) view
				.findViewById(ViewIds.missionNote);
		((Button) view
				.findViewById(ViewIds.missionSetModeButton))
				.setOnClickListener(new SetModeClickListener(this));
		((Button) view
				.findViewById(ViewIds.missionUpgradeButton))
				.setOnClickListener(new StartUpgradeListener(this));
		((Button) view
				.findViewById(ViewIds.missionCancelButton))
				.setOnClickListener(new CancelListener(this));
		rewardButton = (Button) view
				.findViewById(ViewIds.missionRewardButton);
		rewardButton.setOnClickListener(new SpeedUpListener(this));
		actionButton = (Button) view
				.findViewById(ViewIds.missionActionButton);
		actionButton.setOnClickListener(new BuildListener(this));
		listLayout = (LinearLayout) view
				.findViewById(ViewIds.missionList);
		refreshDetails();
		return view;
	}

	/**
	 * Type.<br>
	 * 類型.<br>
	 */
	int type;

	@Override
	public final void onTransitionEnd() {
	}
}
