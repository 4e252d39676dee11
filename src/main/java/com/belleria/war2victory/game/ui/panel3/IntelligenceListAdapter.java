/*
 * Turns the world state in network packet 1014 into list rows, either unit entries or event
 * entries, chosen once by the showArmy flag. Every count and row read fetches packet 1014 again,
 * so the list follows the latest packet rather than the one passed in. Packet 206 supplies a
 * contribution value that picks which icon and name tables apply to unit rows. Rows reuse a
 * ListItemHolder stored as the view tag, and values are shown with comma grouping, except negative
 * army values, which map to fixed status strings.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.EventEntry;
import com.belleria.war2victory.net.message2.UnitEntry;
import com.belleria.war2victory.net.message2.WorldStatePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class IntelligenceListAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Starts as the packet passed in, then is replaced by packet 1014 on every getCount and
     * getView call.
     */
    private WorldStatePacket state;
    private final boolean showArmy;
    
    public IntelligenceListAdapter(final Context context, final boolean showArmy, final WorldStatePacket state) {
        super();
        this.state = state;
        this.showArmy = showArmy;
        this.context = context;
    }
    
    public final int getCount() {
        this.state = (WorldStatePacket)NetManager.getInstance().getPacket(1014);
        // The count comes from the packet's own byte fields, not from the size of the units or
        // events list.
        final byte count = this.showArmy ? this.state.unitCount : this.state.slotCount;
        Log.i("IntelligenceSubList1014Adapter", "count==========" + (int)count + " isArmyList===" + this.showArmy);
        return count;
    }
    
    public final Object getItem(final int n) {
        return this.showArmy ? this.state.units.get(n) : this.state.events.get(n);
    }
    
    public final long getItemId(final int n) {
        // The entry's kind serves as the row id, so two entries of the same kind share an id.
        return this.showArmy ? ((UnitEntry)this.state.units.get(n)).kind : ((EventEntry)this.state.events.get(n)).kind;
    }
    
    public final View getView(final int position, View inflate, final ViewGroup viewGroup) {
        this.state = (WorldStatePacket)NetManager.getInstance().getPacket(1014);
        final GameStatePacket gameStatePacket = (GameStatePacket)NetManager.getInstance().getPacket(206);
        ListItemHolder tag;
        // Only a fresh row inflates a layout and looks up its three views; a recycled row takes
        // its holder from the tag, which assumes it was inflated for the same list type.
        if (inflate == null) {
            if (this.showArmy) {
                inflate = View.inflate(this.context, LayoutIds2.armyListItem, null);
            }
            else {
                inflate = View.inflate(this.context, LayoutIds2.eventListItem, null);
            }
            tag = new ListItemHolder(this);
            tag.icon = (ImageView)inflate.findViewById(ViewIds.itemIcon);
            tag.nameText = (TextView)inflate.findViewById(ViewIds.itemName);
            tag.valueText = (TextView)inflate.findViewById(ViewIds.itemValue);
            inflate.setTag(tag);
        }
        else {
            tag = (ListItemHolder)inflate.getTag();
        }
        // Entry zero of each table is the default used when the chosen list is empty; the name
        // table group depends on whether GameConfig.retryLimit is 38 or 39.
        int iconId = CodeTables.codeTableE[0];
        int nameId = (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) ? CodeTables.codeTableGroupsB[0][0] : CodeTables.codeTableGroupsA[0][0];
        long value;
        if (this.showArmy && this.state.units.size() > 0) {
            final UnitEntry unit = (UnitEntry)this.state.units.get(position);
            // Unit kinds are 1-based, hence the minus one; a contribution of 0 picks table E for
            // the icon and any other value picks table F, and the same contribution selects the
            // row of the name table group.
            iconId = ((gameStatePacket.contribution == 0) ? CodeTables.codeTableE[unit.kind - 1] : CodeTables.codeTableF[unit.kind - 1]);
            nameId = (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) ? CodeTables.codeTableGroupsB[gameStatePacket.contribution][unit.kind - 1] : CodeTables.codeTableGroupsA[gameStatePacket.contribution][unit.kind - 1];
            value = unit.value;
        }
        else if (this.state.events.size() > 0) {
            final EventEntry event = (EventEntry)this.state.events.get(position);
            iconId = UnitIdTables.fighterIds[event.kind];
            nameId = UnitIdTables.radarIds[event.kind];
            value = event.time;
            // Event rows clear any background resource a recycled row might still carry.
            tag.icon.setBackgroundResource(0);
        }
        else {
            value = 0L;
        }
        tag.icon.setImageBitmap(BitmapLoader.loadBitmapById(iconId));
        final StringBuilder sb = new StringBuilder(this.context.getText(nameId));
        tag.nameText.setText(sb);
        if (this.showArmy && value < 0L) {
            // Negative army values stand for a fixed status text instead of a number
            int index = 0;
            if (value == -3L) {
                index = 2;
            }
            else if (value == -4L) {
                index = 3;
            }
            else if (value == -5L) {
                index = 4;
            }
            else if (value == -6L) {
                index = 5;
            }
            else if (value == -7L) {
                index = 6;
            }
            else if (value == -8L) {
                index = 7;
            }
            else if (value == -9L) {
                index = 8;
            }
            else if (value == -10L) {
                index = 9;
            }
            else if (value == -11L) {
                index = 10;
            }
            else if (value == -12L) {
                index = 11;
            }
            tag.valueText.setText(UnitIdTables.defenseIds[index]);
        }
        else {
            // Event times, any negative event value and non-negative army values all go through
            // comma formatting.
            tag.valueText.setText(GameUtils.formatNumberWithCommas(value));
        }
        return inflate;
    }
}
