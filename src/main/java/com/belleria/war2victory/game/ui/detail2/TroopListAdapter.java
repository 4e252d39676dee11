/*
 * Backs a list with the items of group 1 in the host's recruit data and keeps a set of selected
 * item ids. Each row shows an icon or, in select mode, a checkbox. Its click listener either
 * toggles the row's id in selectedIds or marks the item opened and sends request 2002 with this
 * adapter as listener. ReinforceTab drives the mode and selection through setSelectMode,
 * setAllSelected, clearSelection and getSelectedIds.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.SlotItem;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;
import com.belleria.war2victory.io.packet.slotpacket.StatePacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class TroopListAdapter extends BaseAdapter implements
		ResultListener {
	private Context context;
	RecruitWindow host;
	private ArrayList items;
	/**
	 * Long ids without duplicates; membership sets each row's checkbox in getView.
	 */
	ArrayList selectedIds;
	boolean selectMode = false;
	/**
	 * Key into recruitData.slots, fixed at 1 for this adapter.
	 */
	byte groupType;

	public TroopListAdapter(final RecruitWindow window) {
		this.selectedIds = new ArrayList();
		this.context = window.getContext();
		this.host = window;
		this.groupType = 1;
	}

	/**
	 * Skips ids already present, so select-all after manual picks adds none twice.
	 */
	void addSelected(final long id) {
		if (!this.selectedIds.contains(Long.valueOf(id))) {
			this.selectedIds.add(Long.valueOf(id));
		}
	}

	/**
	 * Empties the selection and also leaves select mode, then rebinds rows so icons return.
	 */
	public final void clearSelection() {
		this.selectedIds.clear();
		this.selectMode = false;
		this.notifyDataSetChanged();
	}

	public final int getCount() {
		// Re-reads the group's list on every count because the host's recruit data can be
		// replaced; getItem and getView read this cached list.
		this.items = ((SlotRecord) this.host.recruitData.slots
				.get(this.groupType)).items;
		return this.items.size();
	}

	@Override
	public final Object getItem(final int index) {
		// Uses the list cached by getCount, not the packet directly.
		return this.items.get(index);
	}

	@Override
	public final long getItemId(final int id) {
		// Row ids are positions, not item ids.
		return (long) id;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		TroopRowHolder holder;
		// A new row finds its views once and gets its own click listener; a recycled row reuses
		// the holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					LayoutIds2.listRow, (ViewGroup) null);
			holder = new TroopRowHolder(this);
			// This order fixes the texts indexes: 0 title, 1 name, 2 time.
			final int[] textIds = { ViewIds.rowTitle, ViewIds.rowName,
					ViewIds.rowTime };
			holder.texts = new TextView[textIds.length];
			for (int index = 0; index < textIds.length; ++index) {
				holder.texts[index] = ((TextView) convertView.findViewById(textIds[index]));
			}

			holder.icon = ((ImageView) convertView.findViewById(ViewIds.rowIcon));
			holder.checkBox = ((CheckBox) convertView.findViewById(ViewIds.rowCheckBox));
			convertView.setOnClickListener(new TroopRowClickListener(this, holder));
			convertView.setTag(holder);
		} else {
			holder = (TroopRowHolder) convertView.getTag();
		}

		// A position past the cached list leaves the recycled row's previous content and id.
		if (position < this.items.size()) {
			final SlotItem item = (SlotItem) this.items.get(position);
			// Kind 0 shows the new icon and any other kind the opened one; a row click sets kind
			// to 1.
			final int iconId = item.kind == 0 ? DrawableIds.rowIconNew
					: DrawableIds.rowIconOpened;
			holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(iconId));
			final Long itemId = Long.valueOf(item.id);
			holder.checkBox.setChecked(this.selectedIds.contains(itemId));
			final String timeText = GameUtils.formatDate(item.time);
			holder.texts[0].setText(item.title);
			holder.texts[2].setText(timeText);
			holder.texts[1].setText(item.name);
			// Stored so the click listener acts on the item this recycled row now shows.
			holder.id = item.id;
		}

		// Icon and checkbox trade places according to the mode.
		if (this.selectMode) {
			holder.icon.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.GONE);
		}

		convertView.setBackgroundResource(DrawableIds.rowBackground);
		return convertView;
	}

	@Override
	public final void onResult(final NetRequest request) {
		switch (request.messageType) {
		case 2002: {
			// Stores the reply; success opens the detail panel, failure shows the error text, and
			// in both cases the overlay from the row click is hidden.
			this.host.statusData = (StatePacket) request;
			if (this.host.statusData.resultCode == 1) {
				DetailPanel panel = new DetailPanel(
						GameActivity.activeInstance, this.host);
				GameActivity.activeInstance.hideOverlay();
				panel.show(false);
			} else {
				PanelManager.show(GameActivity.activeInstance,
						new TextDialog(GameActivity.activeInstance,
								request.errorMessage));

			}

			GameActivity.activeInstance.hideOverlay();
		}
		}

	}

	/**
	 * Turning select mode off also drops every selected id.
	 */
	public final void setSelectMode(final boolean enabled) {
		this.selectMode = enabled;
		if (!enabled) {
			this.setAllSelected(false);
		}

		this.notifyDataSetChanged();
	}

	public final void setAllSelected(final boolean selected) {
		if (selected) {
			// Adds the id of each item in group 1, reading the list size from the packet on every
			// pass.
			for (int index = 0; index < ((SlotRecord) this.host.recruitData.slots
					.get(Byte.valueOf(this.groupType))).items.size(); ++index) {
				this.addSelected(((SlotItem) ((SlotRecord) this.host.recruitData.slots
						.get(Byte.valueOf(this.groupType))).items.get(index)).id);
			}
		} else {
			this.selectedIds.clear();
		}

		this.notifyDataSetChanged();
	}

	public final boolean isSelectMode() {
		return this.selectMode;
	}

	/**
	 * Live list; ReinforceTab.getItems returns it as is.
	 */
	public final ArrayList getSelectedIds() {
		return this.selectedIds;
	}
}
