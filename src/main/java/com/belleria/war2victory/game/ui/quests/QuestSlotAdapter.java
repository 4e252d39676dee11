/*
 * Lists the prop slots of the unit held in the UnitDetailPacket for type 1802: one row per used
 * slot, plus one empty row while fewer than three are used. Colours and the index format are read
 * once in the constructor and reused on every bind. Each row shows its 1-based index and either
 * the prop's label and note or the empty-slot text.
 */
package com.belleria.war2victory.game.ui.quests;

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
import com.belleria.war2victory.net.packet.world.PropEntry;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class QuestSlotAdapter extends BaseAdapter {

    final ListTab owner;
    Context                 context;
    UnitDetailPacket        data;
    
    int                 normalColor;
    int                 emptyColor;
    String              indexFormat;
    
    public QuestSlotAdapter(ListTab owner) {
        this.owner      = owner;
        context         = owner.getContext();
        
        normalColor     = context.getResources().getColor(ColorIds.slot_name);
        emptyColor      = context.getResources().getColor(ColorIds.slot_empty);
        indexFormat     = context.getString(StringIds2.slot_index_format);
        
        // The packet is fetched once, but data.unit is read again on each getCount and getView
        // call.
        data            = (UnitDetailPacket)NetManager.getInstance().getRequest(1802);
    }
    
    @Override
    public final int getCount() {
        UnitInfo unit = data.unit;
        // Examples: extraCount 0 gives 1 row, 2 gives 3 rows, and 3 gives 3 rows with no empty
        // slot.
        int count = unit.extraCount;
        
        // one extra row for an empty slot while fewer than 3 are used
        if (unit.extraCount < 3) {
            count += 1;
        }
        
        return count;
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
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        QuestSlotViewHolder holder;
        final UnitInfo unit     = data.unit;
        View view           = convertView;
        
        if (view == null) {
            view                        = View.inflate(context, LayoutIds2.slot_list_item, null);
            holder                      = new QuestSlotViewHolder(this);
            holder.nameText             = (TextView)view.findViewById(ViewIds.slot_name);
            holder.detailText           = (TextView)view.findViewById(ViewIds.slot_detail);
            holder.indexText            = (TextView)view.findViewById(ViewIds.slot_index);
            holder.cancelButton         = (Button)view.findViewById(ViewIds.slot_cancel_button);
            holder.actionButton         = (Button)view.findViewById(ViewIds.slot_action_button);
            view.setTag(holder);
        } else holder = (QuestSlotViewHolder)view.getTag();
        
        // Both buttons are hidden on every bind, so a recycled row never keeps buttons from an
        // earlier use.
        holder.cancelButton.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);
        // The index format gets position + 1, so the first row shows index 1.
        holder.indexText.setText(String.format(indexFormat, position + 1));
        
        // Positions from unit.extraCount onward are the empty placeholder. Below it, props must hold at
        // least count entries.
        if (position < unit.extraCount) {
            final PropEntry entry           = (PropEntry)unit.props.get(position);
            holder.detailText.setText(entry.note);
            holder.nameText.setText(entry.label);
            holder.nameText.setTextColor(normalColor);
        } else {
            // The detail is cleared and the colour reset here because a recycled row may still
            // hold a prop's text and colour.
            holder.detailText.setText("");
            holder.nameText.setTextColor(emptyColor);
            holder.nameText.setText(StringIds2.empty_slot);
        }
        
        return view;
    }

    
}
