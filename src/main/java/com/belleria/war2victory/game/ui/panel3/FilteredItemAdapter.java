/*
 * Lists the records of the formation packet taken from the network manager, shows only those with
 * rank 2, and lets the user pick one. reload picks the packet's own or other list by the panel's
 * showOwn flag and refills the panel's items list in place. getView binds each record to a row
 * whose button passes that record to the selection listener.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

final class FilteredItemAdapter extends BaseAdapter {
    final ListPanel owner;
    /**
     * Fetched once when the adapter is created, so later reloads filter this same packet object's
     * lists again.
     */
    FormationPacket data = (FormationPacket)NetManager.getInstance().getPacket(1002);

    public FilteredItemAdapter(ListPanel listPanel) {
        super();
        this.owner = listPanel;
        // The panel's list is created here and afterwards only cleared and refilled, so any other
        // holder of the reference sees each reload.
        owner.items = new ArrayList<UnitRecord>();
        reload();
    }

    public final void reload() {
        List<UnitRecord> units;
        // The byte casts box the map keys as Byte values: key 0 when showOwn is set, key 1
        // otherwise.
        if (owner.showOwn) {
            units = (List<UnitRecord>)data.listsByMode.get((byte)0);
        } else {
            units = (List<UnitRecord>)data.listsByMode.get((byte)1);
        }

        // Only entries with rank 2 are listed.
        owner.items.clear();
        // Example: a source list with ranks 1, 2, 2, 0 leaves two items, in their original order.
        for (int i = 0; i < units.size(); i++) {
            UnitRecord unit = units.get(i);
            if (unit.rank == 2)
                owner.items.add(unit);
        }
    }

    @Override
    public final int getCount() {
        return owner.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ItemHolder viewHolder;
        // Only null convert views are inflated. This adapter never returns an untagged empty row,
        // so a recycled view here carries an ItemHolder.
        if (view == null) {
            view = View.inflate(owner.getContext(), LayoutIds2.itemRow, null);
            viewHolder = new ItemHolder();
            viewHolder.icon = (ImageView)view.findViewById(ViewIds.itemIcon);
            viewHolder.nameView = (TextView)view.findViewById(ViewIds.itemName);
            viewHolder.levelView = (TextView)view.findViewById(ViewIds.itemStatusLabel);
            viewHolder.valueView = (TextView)view.findViewById(ViewIds.itemStatus);
            viewHolder.extraView = (TextView)view.findViewById(ViewIds.itemLocationLabel);
            viewHolder.detailView = (TextView)view.findViewById(ViewIds.itemLocation);
            viewHolder.timeLabel = (TextView)view.findViewById(ViewIds.itemTimeLabel);
            viewHolder.timeView = (TextView)view.findViewById(ViewIds.itemTime);
            viewHolder.actionButton = (Button)view.findViewById(ViewIds.itemButton);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ItemHolder)view.getTag();
        }

        UnitRecord record = (UnitRecord)owner.items.get(i);
        int name[] = UnitIdTables.portIds;
        int icon[] = UnitIdTables.bomberIds;
        // record.level must be a valid index into both the icon table and the name table.
        viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(icon[record.level]));
        viewHolder.nameView.setText(name[record.level]);

        String destName;
        // Same destination rule as the other lists: a tier of 50 or more uses extra, 0 to 49 a
        // missileIds string, and a negative tier the default place name.
        if (record.tier >= 50) {
            destName = record.extra;
        } else {
            if (record.tier >= 0)
                destName = owner.getContext().getResources().getText(UnitIdTables.missileIds[record.tier]).toString();
            else
                destName = owner.getContext().getText(StringIds2.defaultPlaceName).toString();
        }

        // Example: x = 5, y = 7 gives "[5,7]" for a negative tier and the destination name plus
        // "[5,7]" otherwise; a negative x shows the destination alone.
        if (record.x < 0) {
            viewHolder.detailView.setText(destName);
        } else {
            if (record.x > 0 && record.tier < 0)
                viewHolder.detailView.setText((new StringBuilder("[")).append(record.x).append(",").append(record.y).append("]").toString());
            else
                viewHolder.detailView.setText((new StringBuilder(String.valueOf(destName))).append("[").append(record.x).append(",").append(record.y).append("]").toString());
        }

        int status[] = UnitIdTables.airIds;
        // Every record that reload adds has rank 2, so for those rows the status comes from
        // airIds[2].
        if (record.rank >= 0) {
            viewHolder.valueView.setText(status[record.rank]);
        } else {
            viewHolder.valueView.setText(status[4]);
        }

        ItemViews.setTextColors(viewHolder, owner.getContext().getResources().getColor(ColorIds.selectListText));

        viewHolder.actionButton.setText(StringIds2.selectItem);
        // The listener holds the record itself rather than a position, so a later reload does not
        // change which record a bound button selects.
        viewHolder.actionButton.setOnClickListener(new ItemClickListener2(this, record));

        // Selectable rows show no timer; INVISIBLE keeps the row height unchanged.
        viewHolder.timeView.setVisibility(View.INVISIBLE);
        viewHolder.timeLabel.setVisibility(View.INVISIBLE);

        return view;
    }
}
