package com.belleria.war2victory.game.ui.troop2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.response.BattleStatusResponse;
import com.belleria.war2victory.net.response.BuildingInfo;
import com.belleria.war2victory.net.response.CityInfo;
import com.belleria.war2victory.net.response.UnitInfo;

import java.util.List;

/**
 * TroopListAdapter class. Loads the entries of the detail list and handles click events
 */
public final class TroopListAdapter extends BaseAdapter {

    /**
     * Entries of the selected detail list, cast to CityInfo in getView and getItemId.
     */
    private List items;

    /** The context for inflate() */
    private Context context;

    /** The type of adapter */
    private int type;

    /**
     * TroopListAdapter class constructor
     * 
     * @param context the context for inflate()
     * @param type the detail mode, 3 for the primary entries, else the secondary entries
     * @param listener the listener to interpret events
     */
    public TroopListAdapter(final Context context, final int type, final OnTroopSelectedListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
        // Items are read from the cached 3202 response here and on each notifyDataSetChanged.
        loadItems();
    }

    /** The listener to interpret events */
    OnTroopSelectedListener listener;

    /**
     * Fill the items list with values
     */
    private void loadItems() {
        final BattleStatusResponse battleInfo = (BattleStatusResponse) NetManager.getInstance().getResponse(3202);

        // Type 3 takes the primary entries; any other type the secondary ones.
        items = (type == 3 ? battleInfo.getPrimaryEntries() : battleInfo.getSecondaryEntries()).getEntries();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(final int position) {
        if (position >= 0 && position < items.size()) {
            // The row id is the city id, the same id a click forwards; out-of-range positions give
            // -1.
            return ((CityInfo) items.get(position)).getCityId();
        } else {
            return -1;
        }
    }

    /**
     * Gets a view for the row
     * 
     * @param position the position of the row in the list
     * @param convertView the view to recycle
     * @param parent not used
     * @return either the same or a new-inflated View element
     */
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        TroopHolder holder = null;

        // Rows are inflated once; the holder keeps the icon container and button so recycled rows
        // skip the lookups.
        if (convertView == null) {
            holder = new TroopHolder(this);
            convertView = View.inflate(context, LayoutIds2.cityRowLayout, null);
            holder.iconContainer = (ViewGroup) convertView.findViewById(ViewIds.rowIconContainer);
            holder.actionButton = (Button) convertView.findViewById(ViewIds.rowActionButton);
            convertView.setTag(holder);
        } else {
            holder = (TroopHolder) convertView.getTag();
        }

        // A recycled row still holds the previous entry's texts, so they are removed before
        // refilling.
        holder.iconContainer.removeAllViews();

        final CityInfo entry = (CityInfo) items.get(position);

        // add header TextView
        final TextView unitsHeader = (TextView) View.inflate(context, LayoutIds2.textRowLayout, null);
        // Both headers are always added, even when the unit or building list is empty.
        unitsHeader.setText(StringIds2.unitsTitle);
        // get a different color for header
        unitsHeader.setTextColor(context.getResources().getColor(ColorIds.headerColor));
        holder.iconContainer.addView(unitsHeader);

        // add Unit TextViews
        final List units = entry.getUnits();
        for (int i = 0; i < units.size(); i++) {
            final UnitInfo unit = (UnitInfo) units.get(i);
            final TextView text = (TextView) View.inflate(context, LayoutIds2.textRowLayout, null);
            text.setText(unit.getName());
            holder.iconContainer.addView(text);
        }

        // add header TextView
        final TextView buildingsHeader = (TextView) View.inflate(context, LayoutIds2.textRowLayout, null);
        buildingsHeader.setText(StringIds2.buildingsTitle);
        // get a different color for header
        buildingsHeader.setTextColor(context.getResources().getColor(ColorIds.headerColor));
        holder.iconContainer.addView(buildingsHeader);

        // add Building TextViews
        final List buildings = entry.getBuildings();
        for (int i = 0; i < buildings.size(); i++) {
            final BuildingInfo building = (BuildingInfo) buildings.get(i);
            final TextView text = (TextView) View.inflate(context, LayoutIds2.textRowLayout, null);
            text.setText(building.getName());
            holder.iconContainer.addView(text);
        }

        // set the text of the action button
        if (type == 3) {
            // Level 1 shows confirm or start, any other level cancel or stop, depending on type.
            if (entry.getLevel() == 1) {
                holder.actionButton.setText(StringIds2.confirmText);
            } else {
                holder.actionButton.setText(StringIds2.cancelText);
            }
        } else {
            if (entry.getLevel() == 1) {
                holder.actionButton.setText(StringIds2.startText);
            } else {
                holder.actionButton.setText(StringIds2.stopText);
            }
        }
        // A new listener per bind ties the button to the entry now shown in the recycled row.
        holder.actionButton.setOnClickListener(new SelectClickListener(this, entry));

        // the button is enabled only if all units are active and the level is not 1
        final List rows = entry.getUnits();
        // With no units the loop does not run, so the level alone decides.
        boolean active = entry.getLevel() == 1 ? false : true;
        for (int i = 0; i < rows.size(); i++) {
            final UnitInfo unit = (UnitInfo) rows.get(i);
            // The first inactive unit disables the button; the remaining units are not checked.
            if (unit.isActive() == false) {
                active = false;
                break;
            }
        }

        if (active == true) {
            holder.actionButton.setEnabled(true);
        } else {
            holder.actionButton.setEnabled(false);
        }

        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Reload before redraw so rows reflect the newest 3202 response.
        loadItems();
        super.notifyDataSetChanged();
    }

}
