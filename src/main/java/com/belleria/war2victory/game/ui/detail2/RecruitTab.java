/*
 * First tab of RecruitWindow, holding a slot list and a stepper that moves slot 0's score between
 * 1 and its rank. It also offers a text entry as an alternative to the stepper and a select mode
 * for acting on listed ids. Listeners in this package change these fields and the window's shared
 * state. A 2001 request from ConfirmRecruitListener comes back to onResult, which stores the new
 * packet, refreshes and clears window.busy. As the ListSource for RecruitConfirmDialog, it
 * supplies the selected ids, turns select mode off and reports tab 0.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.LayoutInflater;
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
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;

import java.util.ArrayList;

public final class RecruitTab extends TabPanel implements ResultListener, ListSource {

	public RecruitWindow window;
	private ListView listView;
	private BaseAdapter adapter;
	private LinearLayout contentLayout;
	private ViewGroup contentView;
	Button decreaseBtn;
	Button increaseBtn;
	Button showInputBtn;
	Button actionRecruit;
	TextView bottomTextView;
	EditText inputEditText;
	Button confirmBtn;
	Button cancelBtn;
	private Button personCtrlBtn;
	Button recruitBtn;
	Button moveBtn;
	Button clearBtn;
	/**
	 * True while the text entry replaces the stepper. ShowInputListener sets it, and the cancel
	 * listener or a successful 2001 reply clears it.
	 */
	boolean inputVisible;

	public RecruitTab(RecruitWindow window) {
		super(window.getContext());
		this.window = window;
		this.setTextRes(StringIds2.fb);
		// When slot 0's count is zero or less, the one-row placeholder list is used and disabled
		// so it can't be tapped. Otherwise the station list is shown.
		if(((SlotRecord) this.window.recruitData.slots.get(Byte.valueOf((byte) 0))).count <= 0) {
			adapter = new RecruitListAdapter(getContext());
			contentLayout = ListViewFactory.buildPanelWithHeader(adapter, 0);
			// The ListView sits at child 1 of the panel the factory returns.
			listView = (ListView) contentLayout.getChildAt(1);
			listView.setEnabled(false);
		}
		else {
			adapter = new StationListAdapter(this.window);
			contentLayout = ListViewFactory.buildPanelWithHeader(adapter, 0);
			listView = (ListView) contentLayout.getChildAt(1);
		}
		contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(
				LayoutIds2.dH, null);
		decreaseBtn = (Button) contentView.findViewById(ViewIds.qq);
		increaseBtn = (Button) contentView.findViewById(ViewIds.qr);
		decreaseBtn.setOnClickListener(new DecreaseClickListener(this.window));
		increaseBtn.setOnClickListener(new IncreaseClickListener(this.window));
		showInputBtn = (Button) contentView.findViewById(ViewIds.qo);
		bottomTextView = (TextView) contentView.findViewById(ViewIds.ql);
		inputEditText = (EditText) contentView.findViewById(ViewIds.qp);
		confirmBtn = (Button) contentView.findViewById(ViewIds.qn);
		cancelBtn = (Button) contentView.findViewById(ViewIds.qm);
		personCtrlBtn = (Button) contentView.findViewById(ViewIds.qt);
		actionRecruit = (Button) contentView.findViewById(ViewIds.qf);
		recruitBtn = (Button) contentView.findViewById(ViewIds.qs);
		moveBtn = (Button) contentView.findViewById(ViewIds.pP);
		clearBtn = (Button) contentView.findViewById(ViewIds.qg);
		// clickListener is a field initializer, which Java runs before this constructor body, so
		// it is already set here and all four action buttons share it.
		actionRecruit.setOnClickListener(clickListener);
		recruitBtn.setOnClickListener(clickListener);
		moveBtn.setOnClickListener(clickListener);
		clearBtn.setOnClickListener(clickListener);
		showInputBtn.setOnClickListener(new ShowInputListener(this));
		confirmBtn.setOnClickListener(new ConfirmRecruitListener(this));
		cancelBtn.setOnClickListener(new CancelInputListener(this));
		// Starts outside select mode, with the stepper and actionRecruit shown and the select-mode
		// buttons and personCtrlBtn hidden.
		decreaseBtn.setVisibility(View.VISIBLE);
		increaseBtn.setVisibility(View.VISIBLE);
		showInputBtn.setVisibility(View.VISIBLE);
		bottomTextView.setVisibility(View.VISIBLE);
		actionRecruit.setVisibility(View.VISIBLE);
		recruitBtn.setVisibility(View.GONE);
		moveBtn.setVisibility(View.GONE);
		clearBtn.setVisibility(View.GONE);
		personCtrlBtn.setVisibility(View.GONE);
		updateButtons();
	}

	/**
	 * Brings the buttons in line with the adapter's mode and with slot 0's score and rank.
	 */
	private void updateButtons() {
		if(adapter instanceof StationListAdapter) {
			final StationListAdapter spa = (StationListAdapter) this.adapter;
			// Outside select mode only actionRecruit shows, and inside it the three select-mode
			// buttons take its place.
			if(!spa.isSelectMode()) {
				actionRecruit.setVisibility(View.VISIBLE);
				recruitBtn.setVisibility(View.GONE);
				moveBtn.setVisibility(View.GONE);
				clearBtn.setVisibility(View.GONE);
			}
			else {
				actionRecruit.setVisibility(View.GONE);
				recruitBtn.setVisibility(View.VISIBLE);
				moveBtn.setVisibility(View.VISIBLE);
				clearBtn.setVisibility(View.VISIBLE);
			}
		}
		if(((SlotRecord) this.window.recruitData.slots.get(Byte.valueOf((byte) 0))).rank == 1) {
			this.decreaseBtn.setEnabled(false);
			this.increaseBtn.setEnabled(false);
		}else {
			if(((SlotRecord) this.window.recruitData.slots.get(Byte.valueOf((byte) 0))).score == 1
					&& ((SlotRecord) this.window.recruitData.slots.get((byte) 0)).rank > ((SlotRecord) this.window.recruitData.slots.get((byte) 0)).score) {
				this.decreaseBtn.setEnabled(false);
				this.increaseBtn.setEnabled(true);
			}else if(((SlotRecord) this.window.recruitData.slots.get(Byte.valueOf((byte) 0))).rank == ((SlotRecord) this.window.recruitData.slots.get(Byte.valueOf((byte) 0))).score
					&& ((SlotRecord) this.window.recruitData.slots.get((byte) 0)).rank > 1) {
				this.decreaseBtn.setEnabled(true);
				this.increaseBtn.setEnabled(false);
			}
		}
		SlotRecord slot = (SlotRecord) this.window.recruitData.slots.get((byte) 0);
		// These two lines set the final enabled state. With score 1 and rank 5, decrease is off
		// and increase is on, and with score 5 and rank 5 it is the reverse.
		this.decreaseBtn.setEnabled(slot.score > 1);
		this.increaseBtn.setEnabled(slot.score < slot.rank);
		// For score 1 and rank 5, the two views together read "1 /5".
		this.showInputBtn.setText("" + slot.score);
		this.bottomTextView.setText(" /" + slot.rank);
	}

	@Override
	public final View createView() {
		return contentView;
	}

	@Override
	public void onResult(NetRequest request) {
		switch (request.messageType) {
		case 2001:
			// The reply replaces the window's packet even when it reports failure.
			this.window.recruitData = (SlotListPacket) request;

			if(request.resultCode == 1) {
				this.window.refresh();
				this.showInputBtn.setVisibility(View.VISIBLE);
				this.bottomTextView.setVisibility(View.VISIBLE);
				this.decreaseBtn.setVisibility(View.VISIBLE);
				this.increaseBtn.setVisibility(View.VISIBLE);
				this.inputEditText.setVisibility(View.GONE);
				this.confirmBtn.setVisibility(View.GONE);
				this.cancelBtn.setVisibility(View.GONE);
				this.inputVisible = false;
			}else {
				TextDialog dialog = new TextDialog(this.window.getContext(), request.errorMessage);
				PanelManager.show(this.window.getContext(), dialog);
			}
			// Runs on both outcomes, so the overlay and busy flag set by ConfirmRecruitListener
			// are released either way.
			GameActivity.activeInstance.hideOverlay();
			this.window.busy = false;
			break;
		default:
			break;
		}
	}

	@Override
	public final void nextPage() {
		((StationListAdapter)adapter).setSelectMode(false);
	}
	
	@Override
	public final void refresh3() {
		// Resets the shared selected slot to 0, scrolls to the top, redraws and then updates the
		// buttons again.
		RecruitWindow.selectedSlot = 0;
		this.listView.setSelection(0);
		this.adapter.notifyDataSetChanged();
		this.listView.invalidate();
		this.updateButtons();
	}

	@Override
	public final View createTabContent(String tab) {
		return contentLayout;
	}

	@Override
	public final ArrayList getItems() {
		// RecruitConfirmDialog casts each of these ids to Long.
		return ((StationListAdapter)adapter).getSelectedIds();
	}

	@Override
	public final byte getPageSize() {
		// Tab index 0, which DialogDoneCallback uses to reopen this tab.
		return 0;
	}
	
	/**
	 * Enters select mode only when the station list is in use, but updates the buttons either way.
	 */
	public final void setExecute() {
		if(adapter instanceof StationListAdapter) {
			((StationListAdapter)adapter).setSelectMode(true);
		}
		updateButtons();
	}
	
	public final void setBusy() {
		((StationListAdapter) adapter).setAllSelected(true);
	}
	
	public final void resetState() {
		((StationListAdapter) adapter).clearSelection();
		updateButtons();
	}
	
	public final void showPickDialog() {
		// With nothing selected only a text message shows, and otherwise the confirm dialog opens
		// with this tab as its source.
		if(getItems().size() == 0) {
			String str = (getContext().getString(StringIds2.rB));
			
			TextDialog dialog = new TextDialog(getContext(), str);
			PanelManager.show(getContext(), dialog);
		}else {
			RecruitConfirmDialog dialog = new RecruitConfirmDialog(getContext(), this);
			PanelManager.show(getContext(), dialog);
		}
	}

	public View.OnClickListener clickListener = new RecruitTabClickListener(this);
}
