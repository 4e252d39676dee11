/*
 * Feeds an exchange list from packet 725, read as a BuildingMessage. loadData copies the packet's
 * kind, level, name, cost and entry list into fields. Each row shows an entry's name, its amount
 * followed by its message, a source label and an action button whose state depends on the entry's
 * level. Rows reuse an ExchangeViewHolder kept as the view tag. Taps go to ExchangeClickListener,
 * which sends targetId, and ExchangeCallback later calls notifyDataSetChanged, which reloads
 * packet 725 before redrawing.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.BuildingMessage;
import com.belleria.war2victory.c.b.protocol.ReportEntry;

import java.util.List;

public final class ExchangeAdapter extends BaseAdapter {
    /**
     * Package-visible so ExchangeClickListener can put it into the outgoing request.
     */
    long targetId;
    private Context context;
    private List items;
    private int raceIndex;
    private int level;
    private String name;
    private int cost;
    
    public ExchangeAdapter(final Context context, final long targetId) {
        this.context = context;
        this.targetId = targetId;
        // Loaded at construction because getCount dereferences items with no null check.
        this.loadData();
    }
    
    private void loadData() {
        final BuildingMessage buildingMessage = 
                (BuildingMessage) NetManager.getInstance().getPacket(725);
        this.raceIndex = buildingMessage.getKind();
        this.level = buildingMessage.getLevel();
        this.name = buildingMessage.getName();
        this.cost = buildingMessage.getCost();
        this.items = buildingMessage.getEntries();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        // Returns null for out-of-range positions, e.g. position 3 when there are 3 items.
        if (position >= 0 && position <= items.size() - 1) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public final long getItemId(final int position) {
        if (position >= 0 && position <= items.size() - 1) {
            // Out-of-range positions get -1 instead of an entry id.
            return ((ReportEntry) this.items.get(position)).id;
        }

        return -1;
    }

    @Override
    public final View getView(final int position, final View arg1,
            final ViewGroup arg2) {

        View view = arg1;
        ExchangeViewHolder holder;
        if (view == null) {
            // The byte argument only selects the package-visible constructor; its value is
            // ignored.
            holder = new ExchangeViewHolder(this, (byte) 0);
            view = View.inflate(this.context, LayoutIds2.exchangeItem, null);
            holder.nameText = (TextView) view.findViewById(ViewIds.exchangeName);
            holder.levelText = (TextView) view.findViewById(ViewIds.exchangeAmount);
            holder.statusText = (TextView) view.findViewById(ViewIds.exchangeStatus);
            holder.actionButton = (Button) view.findViewById(ViewIds.exchangeButton);
            view.setTag(holder);
        } else {
            holder = (ExchangeViewHolder) view.getTag();
        }

        // Unlike getItem, this lookup has no bounds check.
        final ReportEntry entry = (ReportEntry) this.items.get(position);

        holder.nameText.setText(entry.name);
        // The amount and message are joined with no separator, e.g. amount 5 and message "x" show
        // "5x".
        holder.levelText.setText(String.valueOf(entry.amount) + entry.message);
        // Type 1 entries show the building name from the packet; any other type looks up
        // artilleryIds by raceIndex, so raceIndex must be a valid index into that table.
        if (entry.type == 1) {
            holder.statusText.setText(this.name);
        } else {
            holder.statusText
                    .setText(UnitIdTables.artilleryIds[this.raceIndex]);
        }

        
        // A new listener is attached on every bind, so a recycled row acts on its current entry
        // rather than on an earlier one.
        holder.actionButton.setOnClickListener(new ExchangeClickListener(this,holder,entry));

        // Level 0 disables the button as not available, level 1 enables it to confirm, and any
        // other level disables it as finished.
        if (entry.level == 0) {
            holder.actionButton.setEnabled(false);
            holder.actionButton.setText(StringIds2.exchangeNotAvailable);
        } else if (entry.level == 1) {
            holder.actionButton.setEnabled(true);
            holder.actionButton.setText(StringIds2.exchangeConfirm);
        } else {
            holder.actionButton.setEnabled(false);
            holder.actionButton.setText(StringIds2.exchangeFinished);
        }

        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Data is reloaded before the base notification so the list redraws from fresh packet
        // contents.
        this.loadData();
        super.notifyDataSetChanged();
    }
}
