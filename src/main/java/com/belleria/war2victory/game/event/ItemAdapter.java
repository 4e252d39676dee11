/*
 * List adapter over one type's units from the troop-list packet, keeping a checked array parallel
 * to the items for batch selection. mode chooses how rows render: 1, the default, shows each row's
 * action button and 0 shows checkboxes. Select-all is a flag applied lazily in getView. The
 * expand, collapse, select-all and confirm listeners drive these members through the panel's
 * adapter field.
 */
package com.belleria.war2victory.game.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.TroopListPacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

final class ItemAdapter extends BaseAdapter {

    final ConscriptPanel owner;

    private int mode = 1;

    public ItemAdapter(ConscriptPanel panel) {
        owner = panel;
        reloadItems();
    }

    private void setAllChecked(boolean newValue) {
        for (int i = 0; i < checked.length; ++i) {
            checked[i] = newValue;
        }
    }

    /**
     * Only raises the flag and redraws; getView then sets every checked entry true as rows bind,
     * so the array is full once any row is drawn.
     */
    public final void selectAll() {
        selectAll = true;
        notifyDataSetChanged();
    }

    /**
     * Cleared by clearChecked and by unticking any row.
     */
    boolean selectAll = false;

    public final void setMode(int value) {
        mode = value;
        notifyDataSetChanged();
    }

    /**
     * Stops at the first ticked entry; an empty array gives false.
     */
    public final boolean hasChecked() {
        boolean b = false;
        for (int i = 0; i < checked.length; ++i) {
            if (checked[i]) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Refetches the packet into the panel's garrison and takes this type's list. checked is
     * replaced by a fresh all-false array of the same size, so earlier ticks are dropped.
     */
    public final void reloadItems() {
        owner.garrison = ((TroopListPacket) NetManager.getInstance().getPacket(1008));
        items = (ArrayList) owner.garrison.unitsByType.get(owner.type);
        checked = new boolean[items.size()];
    }

    public final void clearChecked() {
        selectAll = false;
        setAllChecked(false);
    }

    public final boolean[] getChecked() {
        return checked;
    }

    ArrayList items;
    boolean[] checked;

    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * Returns the position, not the record; ItemButtonListener reads the record from items
     * directly.
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemHolder;
        Context context = owner.getContext();

        // Shows a single empty-row layout when the list has no units.
        if (items.size() <= 0) {
            convertView = View.inflate(context,
                    LayoutIds2.emptyListItem,
                    null);
            ((TextView) convertView.findViewById(ViewIds.emptyItemText)).setText(StringIds2.noItemsText);
        } else {
            // A recycled view is reused only if it carries a holder; the empty-row layout does
            // not, so it is replaced.
            if (convertView == null || convertView.getId() == ViewIds.emptyItemRoot) {
                convertView = LayoutInflater.from(context).inflate(
                        LayoutIds2.unitListItem, null);
                itemHolder = new ItemViewHolder(owner);
                itemHolder.icon = (ImageView) convertView.findViewById(ViewIds.itemIcon);
                itemHolder.nameText = (TextView) convertView.findViewById(ViewIds.itemName);
                itemHolder.typeText = (TextView) convertView.findViewById(ViewIds.itemType);
                itemHolder.levelText = (TextView) convertView.findViewById(ViewIds.itemLevel);
                itemHolder.rangeText = (TextView) convertView.findViewById(ViewIds.itemRange);
                itemHolder.statText = (TextView) convertView.findViewById(ViewIds.itemStat);
                itemHolder.countText = (TextView) convertView.findViewById(ViewIds.itemCount);
                itemHolder.stateText = (TextView) convertView.findViewById(ViewIds.itemState);
                itemHolder.actionButton = (Button) convertView.findViewById(ViewIds.itemActionButton);
                itemHolder.checkBox = (CheckBox) convertView.findViewById(ViewIds.itemCheckBox);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemViewHolder) convertView.getTag();
            }

            if (mode == 1) {
                itemHolder.checkBox.setVisibility(View.GONE);
                itemHolder.actionButton.setVisibility(View.VISIBLE);
            } else {
                itemHolder.checkBox.setVisibility(View.VISIBLE);
                itemHolder.actionButton.setVisibility(View.GONE);
            }

            final UnitRecord data = (UnitRecord) items.get(position);

            itemHolder.troopId = data.id;

            // The icon is chosen from the unit's index through getIconId.
            itemHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(ConscriptPanel.getIconId(data.index)));

            context.getResources().getColor(ColorIds.itemTextColor);

            int nameColor;
            // Indexes -5, -4, -3, 1, 2 and 11 share one fixed ARGB color, 0 has another, and every
            // other index gets a third.
            switch (data.index) {
                case -5:
                case -4:
                case -3:
                case 1:
                case 2:
                case 11:
                    nameColor = -65536;
                    break;
                case 0:
                    nameColor = -2687232;
                    break;
                default:
                    nameColor = -10752;
                    break;
            }

            itemHolder.nameText.setText(data.label);
            itemHolder.nameText.setTextColor(nameColor);

            itemHolder.typeText.setText(StringIds2.itemLocationLabel);
            // e.g. name "Fort", cost 3 and count 7 show as "Fort[3,7]"; the stat line formats
            // extra with x and y the same way.
            itemHolder.levelText.setText(data.name + "[" + data.cost + "," + data.count + "]");
            itemHolder.statText.setText(data.extra + "[" + data.x + "," + data.y + "]");

            itemHolder.countText.setText(StringIds2.itemTimeLabel);
            itemHolder.stateText.setText(GameUtils.formatDateTimeGmt(data.stamp));
            // A new listener per bind captures this position, so a recycled row's button acts on
            // the row it now shows.
            itemHolder.actionButton.setOnClickListener(new ItemButtonListener(this, position));
            // The tag must hold the new position before setChecked below, because setChecked can
            // fire the checkbox listener, which writes checked at the tag's index.
            itemHolder.checkBox.setTag(position);
            itemHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));

            // While select-all is on, every bind re-marks all entries, so the checkbox below shows
            // ticked.
            if (selectAll) {
                setAllChecked(true);
            }

            itemHolder.checkBox.setChecked(checked[position]);
        }

        return convertView;
    }
}
