/*
 * List adapter for a school's slots, read from the packet NetManager returns for 1802. Rows below
 * extraCount show the matching props entry and a details button. When extraCount is under three,
 * one trailing empty row shows train and refresh buttons instead. Which buttons are visible also
 * follows the parent tab's showEmpty flag. Clicks go to DetailClickListener2, TrainClickListener2
 * and RefreshClickListener2, the last of which calls requestList.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.PropEntry;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class SchoolListAdapter extends BaseAdapter {
    final ExchangeListTab parent;
	int normalTextColor;
	int emptyTextColor;
	String titleFormat;
	/**
	 * Fetched once in the constructor; getCount and getView read its unit at the time of each
	 * call.
	 */
	UnitDetailPacket schoolInfo;
	
	public SchoolListAdapter(final ExchangeListTab parent) {
		this.parent = parent;
		this.normalTextColor = this.parent.context.getResources().getColor(ColorIds.f);
		this.emptyTextColor = this.parent.context.getResources().getColor(ColorIds.i);
		this.titleFormat = this.parent.context.getString(StringIds2.qX);
		this.schoolInfo = (UnitDetailPacket)NetManager.getInstance().getPacket(1802);
	}
	
	/**
	 * Shows the overlay and registers ListResponseListener for 1839, which later hides the overlay
	 * and may open ExchangeDialog.
	 */
	protected final void requestList() {
		GameActivity.activeInstance.showOverlay();
		NetManager.getInstance().registerListener(new ListResponseListener(this), GameActivity.activeInstance, new int[] {1839});
	}
	
	@Override
	public final int getCount() {
		final UnitInfo school = this.schoolInfo.unit;
		// For example, extraCount 2 gives 3 rows with the last one empty, while extraCount 3 gives
		// exactly 3 rows with none empty.
		final int count = school.extraCount;
		// One extra empty row while fewer than three slots are used
		return ((school.extraCount < 3) ? (1 + count) : count);
	}

	@Override
	public final Object getItem(final int position) {
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		final UnitInfo school = this.schoolInfo.unit;
		ItemHolder holder = null;
        View itemView;
        // A new row inflates the layout and wires the upgrade and refresh listeners once, since
        // they depend only on the adapter; recycled rows take their holder from the tag.
        if (view == null) {
        	itemView = View.inflate(this.parent.context, LayoutIds2.eH, null);
        	holder = new ItemHolder(this);
        	holder.nameView = (TextView) itemView.findViewById(ViewIds.vy);
        	holder.descView = (TextView) itemView.findViewById(ViewIds.vv);
        	holder.titleText = (TextView) itemView.findViewById(ViewIds.vu);
        	holder.actionButton = (Button) itemView.findViewById(ViewIds.vt);
        	holder.upgradeButton = (Button) itemView.findViewById(ViewIds.vw);
        	holder.refreshButton = (Button) itemView.findViewById(ViewIds.vs);
        	
        	holder.upgradeButton.setOnClickListener(new TrainClickListener2(this));
        	holder.refreshButton.setOnClickListener(new RefreshClickListener2(this));
        	itemView.setTag(holder);
        }
        else {
        	itemView = view;
        	holder = (ItemHolder) itemView.getTag();
        }
        
        // Titles are 1-based: position 0 is formatted with the value 1.
        holder.titleText.setText(String.format(this.titleFormat, (1 + position)));
        if (position < school.extraCount) {
        	final PropEntry entry = (PropEntry) school.props.get(position);
        	holder.descView.setText(entry.note);
        	holder.nameView.setText(entry.label);
        	holder.nameView.setTextColor(this.normalTextColor);
        	// The action listener is replaced on every bind because it captures this row's entry.
        	holder.actionButton.setVisibility(this.parent.showEmpty ? View.VISIBLE : View.GONE);
        	holder.upgradeButton.setVisibility(View.GONE);
        	holder.refreshButton.setVisibility(View.GONE);
        	holder.actionButton.setOnClickListener(new DetailClickListener2(this, entry, school));
        }
        else {
        	// Text, color and all three button visibilities are set in both branches, so a
        	// recycled row keeps nothing from its previous bind.
        	holder.descView.setText("");
        	holder.nameView.setTextColor(this.emptyTextColor);
        	holder.nameView.setText(StringIds2.lc);
        	holder.actionButton.setVisibility(View.GONE);
        	holder.upgradeButton.setVisibility(this.parent.showEmpty ? View.VISIBLE : View.GONE);
        	holder.refreshButton.setVisibility(this.parent.showEmpty ? View.VISIBLE : View.GONE);
        }
        
		return itemView;
	}
}
