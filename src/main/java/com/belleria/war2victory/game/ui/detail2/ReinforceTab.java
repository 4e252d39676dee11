/*
 * Builds a tab of the recruit window with a list of slot 1's items and a control bar. The bar
 * either shows a counter (score out of rank) with minus and plus, or a typed-entry row with
 * confirm and cancel. Small listener classes in this package swap those rows through
 * package-private fields. Separate buttons turn on select mode, select all, send or clear. A
 * confirmed entry sends request 2001 with this tab as listener, and onResult installs the returned
 * packet as the host's recruit data.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;
import com.belleria.war2victory.io.packet.slotpacket.StatePacket;

import java.util.ArrayList;

final class ReinforceTab extends TabPanel implements
		ResultListener, ListSource {
	/**
	 * Owning window; its recruitData and busy flag are shared with the listeners and adapters of
	 * this package.
	 */
	RecruitWindow host;
	private View contentView;
	private Context context;
	private ListView listView;
	private BaseAdapter adapter;
	private LinearLayout listLayout;
	/**
	 * Package-private so the input listeners can change their visibility directly.
	 */
	Button minusButton, plusButton, countButton, confirmButton,
			cancelButton;
	EditText countInput;
	TextView maxLabel;
	private Button batchButton;
	Button selectModeButton, selectAllButton, sendButton, clearButton;
	public View.OnClickListener actionClickListener = new TabClickListener(
			this);
	/**
	 * True while the typed-entry row replaces the counter row; set by ShowInputClickListener2 and
	 * cleared on cancel or on a successful 2001 reply.
	 */
	boolean inputOpen;

	public ReinforceTab(final RecruitWindow host) {
		super(host.getContext());
		this.context = host.getContext();
		this.host = host;
		this.setTextRes(StringIds2.listTabTitle);
		// When slot 1's count is zero or less, a RecruitListAdapter fills a disabled list;
		// otherwise a TroopListAdapter gives clickable, selectable rows.
		if (((SlotRecord) this.host.recruitData.slots.get(Byte.valueOf((byte) 1))).count <= 0) {
			this.adapter = new RecruitListAdapter(this.context);
			this.listLayout = ListViewFactory.buildPanelWithHeader(
					this.adapter, 0);
			// The factory's panel holds the ListView as its second child, after the header.
			this.listView = (ListView) this.listLayout.getChildAt(1);
			this.listView.setEnabled(false);
		} else {
			this.adapter = new TroopListAdapter(this.host);
			this.listLayout = ListViewFactory.buildPanelWithHeader(
					this.adapter, 0);
			this.listView = (ListView) this.listLayout.getChildAt(1);
		}
		// Every control below comes from this one inflated layout, so the lookups must follow it.
		this.contentView = View.inflate(this.context, LayoutIds2.pageControlBar,
				(ViewGroup) null);
		this.minusButton = (Button) this.contentView.findViewById(ViewIds.minusButton);
		this.plusButton = (Button) this.contentView.findViewById(ViewIds.plusButton);
		this.minusButton.setOnClickListener(new DecreaseClickListener(
				this.host));
		this.plusButton.setOnClickListener(new IncreaseClickListener(
				this.host));
		this.countButton = (Button) this.contentView.findViewById(ViewIds.countButton);
		this.maxLabel = (TextView) this.contentView.findViewById(ViewIds.maxLabel);
		this.countInput = (EditText) this.contentView.findViewById(ViewIds.countInput);
		this.confirmButton = (Button) this.contentView.findViewById(ViewIds.confirmButton);
		this.cancelButton = (Button) this.contentView.findViewById(ViewIds.cancelButton);
		this.batchButton = (Button) this.contentView.findViewById(ViewIds.batchButton);
		this.selectModeButton = (Button) this.contentView.findViewById(ViewIds.selectModeButton);
		this.selectAllButton = (Button) this.contentView.findViewById(ViewIds.selectAllButton);
		this.sendButton = (Button) this.contentView.findViewById(ViewIds.sendButton);
		this.clearButton = (Button) this.contentView.findViewById(ViewIds.clearButton);
		// The four selection buttons share one listener, which tells them apart by identity.
		this.selectModeButton.setOnClickListener(this.actionClickListener);
		this.selectAllButton.setOnClickListener(this.actionClickListener);
		this.sendButton.setOnClickListener(this.actionClickListener);
		this.clearButton.setOnClickListener(this.actionClickListener);
		this.countButton.setOnClickListener(new ShowInputClickListener2(
				this));
		this.confirmButton
				.setOnClickListener(new ConfirmInputClickListener(this));
		this.cancelButton
				.setOnClickListener(new CancelInputClickListener(this));
		// This is the starting state: counter row shown,
		// select mode off.
		this.minusButton.setVisibility(View.VISIBLE);
		this.plusButton.setVisibility(View.VISIBLE);
		this.countButton.setVisibility(View.VISIBLE);
		this.maxLabel.setVisibility(View.VISIBLE);
		this.selectModeButton.setVisibility(View.VISIBLE);
		this.selectAllButton.setVisibility(View.GONE);
		this.sendButton.setVisibility(View.GONE);
		this.clearButton.setVisibility(View.GONE);
		this.batchButton.setVisibility(View.GONE);
		// Applies the button set for the adapter's select mode and fills the counter from slot 1.
		this.updateButtons();
	}

	@Override
	public final View createTabContent(final String tag) {
		return this.listLayout;
	}

	@Override
	public final void refresh3() {
		// Resets the static slot index that ConfirmInputClickListener reads, then scrolls to the
		// top and rebinds every row.
		RecruitWindow.selectedSlot = 1;
		this.listView.setSelection(0);
		this.adapter.notifyDataSetChanged();
		this.listView.invalidate();
		this.updateButtons();
	}

	private void updateButtons() {
		// Only a TroopListAdapter has a select mode; with the other adapter the selection buttons
		// keep the visibility they already have.
		if (this.adapter instanceof TroopListAdapter) {
			if (!((TroopListAdapter) this.adapter).isSelectMode()) {
				this.batchButton.setVisibility(View.GONE);
				this.selectModeButton.setVisibility(View.VISIBLE);
				this.selectAllButton.setVisibility(View.GONE);
				this.sendButton.setVisibility(View.GONE);
				this.clearButton.setVisibility(View.GONE);
			} else {
				this.batchButton.setVisibility(View.GONE);
				this.selectModeButton.setVisibility(View.GONE);
				this.selectAllButton.setVisibility(View.VISIBLE);
				this.sendButton.setVisibility(View.VISIBLE);
				this.clearButton.setVisibility(View.VISIBLE);
			}
		}
		if (((SlotRecord) this.host.recruitData.slots
				.get((byte) 1)).rank == 1) {
			this.minusButton.setEnabled(false);
			this.plusButton.setEnabled(false);
		} else if (((SlotRecord) this.host.recruitData.slots
				.get((byte) 1)).score == 1 && ((SlotRecord) this.host.recruitData.slots
				.get((byte) 1)).rank > ((SlotRecord) this.host.recruitData.slots
				.get((byte) 1)).score) {
			this.minusButton.setEnabled(false);
			this.plusButton.setEnabled(true);
		} else if (((SlotRecord) this.host.recruitData.slots
				.get((byte) 1)).rank == ((SlotRecord) this.host.recruitData.slots
				.get((byte) 1)).score && ((SlotRecord) this.host.recruitData.slots
				.get((byte) 1)).rank > 1) {
			this.minusButton.setEnabled(true);
			this.plusButton.setEnabled(false);
		}
		// score is the current position, rank the upper bound
		final SlotRecord slot = (SlotRecord) this.host.recruitData.slots
				.get((byte) 1);
		// Score 1 with rank 5 disables minus, enables plus and shows "1" and " /5"; score 5 with
		// rank 5 enables minus and disables plus; score 1 with rank 1 disables both.
		this.minusButton.setEnabled(slot.score > 1);
		this.plusButton.setEnabled(slot.score >= slot.rank ? false : true);
		this.countButton.setText((new StringBuilder()).append(slot.score)
				.toString());
		this.maxLabel.setText((new StringBuilder(" /"))
				.append(slot.rank).toString());
	}

	@Override
	public final View createView() {
		return this.contentView;
	}

	@Override
	public final void onResult(final NetRequest request) {
		switch (request.messageType) {
		case 2001: {
			// The reply becomes the host's recruit data before the result code is checked.
			this.host.recruitData = (SlotListPacket) request;
			if (request.resultCode == 1) {
				// On success the window refreshes and the bar returns to the counter row, the same
				// state CancelInputClickListener sets.
				this.host.refresh();
				this.countButton.setVisibility(View.VISIBLE);
				this.maxLabel.setVisibility(View.VISIBLE);
				this.minusButton.setVisibility(View.VISIBLE);
				this.plusButton.setVisibility(View.VISIBLE);
				this.countInput.setVisibility(View.GONE);
				this.confirmButton.setVisibility(View.GONE);
				this.cancelButton.setVisibility(View.GONE);
				this.inputOpen = false;
			} else {
				PanelManager.show(
						this.host.getContext(), new TextDialog(
								this.host.getContext(), request.errorMessage));
			}

			// Both outcomes hide the overlay and clear busy, which lets ConfirmInputClickListener
			// send again.
			GameActivity.activeInstance.hideOverlay();
			this.host.busy = false;
			break;
		}
		case 2002: {
			// Detail reply; success opens a DetailPanel from the host's status data. The busy flag
			// is not changed on this path.
			this.host.statusData = (StatePacket) request;
			if (this.host.statusData.resultCode == 1) {
				new DetailPanel(this.context, this.host).show(false);
			} else {
				PanelManager.show(this.context,
						new TextDialog(this.context, request.errorMessage));

			}

			GameActivity.activeInstance.hideOverlay();
		}
		}

	}

	/**
	 * Leaves select mode, which also empties the selection; it needs the TroopListAdapter built
	 * when slot 1's count is positive.
	 */
	@Override
	public final void nextPage() {
		((TroopListAdapter) this.adapter).setSelectMode(false);
	}

	@Override
	public final byte getPageSize() {
		return (byte) 1;
	}

	@Override
	public final ArrayList getItems() {
		// Returns the adapter's live id list, not a copy.
		return ((TroopListAdapter) this.adapter).getSelectedIds();
	}

	/**
	 * Only turns select mode on; clearSelection or nextPage turn it off.
	 */
	public final void toggleSelectMode() {
		if (this.adapter instanceof TroopListAdapter) {
			((TroopListAdapter) this.adapter).setSelectMode(true);
		}

		this.updateButtons();
	}

	/**
	 * Adds every item id of group 1; the button set stays, since this button is shown only in
	 * select mode.
	 */
	public final void selectAll() {
		((TroopListAdapter) this.adapter).setAllSelected(true);
	}

	public final void clearSelection() {
		((TroopListAdapter) this.adapter).clearSelection();
		// The adapter's clearSelection also ends select mode, so this shows the single select-mode
		// button again.
		this.updateButtons();
	}

	public final void sendSelected() {
		// With nothing selected a message dialog appears instead of the confirm dialog, which
		// receives this tab as its ListSource.
		if (this.getItems().size() == 0) {
			final String message = this.getContext()
					.getString(StringIds2.nothingSelected);
			PanelManager.show(this.getContext(), new TextDialog(
					this.getContext(), message));
		} else {
			PanelManager.show(this.getContext(),
					new RecruitConfirmDialog(this.getContext(), this));
		}
	}
}
