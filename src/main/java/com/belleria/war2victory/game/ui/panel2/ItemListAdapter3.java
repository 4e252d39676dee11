/*
 * Adapter for a ListPanel's grid list: each row shows an item's name, description, time and count,
 * and its button gets a ConfirmClickListener2 for that item.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.net.message.GridItem;
import com.belleria.war2victory.util.GameUtils;

/**
 * Lists grid items from owner.gridList. The row count comes from gridList.count, not from the
 * size of items.
 */
final class ItemListAdapter3 extends BaseAdapter {

    final ListPanel owner;

    public ItemListAdapter3(final ListPanel listPanel) {

        owner = listPanel;
    }

    @Override
    public final int getCount() {

        return owner.gridList.count;
    }

    @Override
    public final Object getItem(final int position) {

        return owner.gridList.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {

        // Ids are plain positions, so they change if the order of items changes.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {

        ItemViewHolder7 holder;
        View view;

        // A new row inflates the layout and stores its views in a holder on the view's tag; a
        // recycled row gets its holder back from the tag, so findViewById runs once per row view.
        if (convertView == null) {

            holder = new ItemViewHolder7(this);

            view = View.inflate(owner.getContext(), LayoutIds2.gridItemRow, null);

            holder.nameText = (TextView) view.findViewById(ViewIds.gridItemName);
            holder.descText = (TextView) view.findViewById(ViewIds.gridItemDesc);
            holder.priceText = (TextView) view.findViewById(ViewIds.gridItemTime);
            holder.countText = (TextView) view.findViewById(ViewIds.gridItemCount);
            holder.button = (Button) view.findViewById(ViewIds.gridItemButton);

            view.setTag(holder);

        } else {

            view = convertView;
            holder = (ItemViewHolder7) view.getTag();
        }

        final GridItem item = (GridItem) owner.gridList.items.get(position);

        holder.nameText.setText(item.name);
        holder.descText.setText(item.desc);
        // The price field is shown through formatRemainingTime, as a time rather than a plain
        // number.
        holder.priceText.setText(GameUtils.formatRemainingTime(item.price));
        // Concatenating with an empty string turns the int count into text; setText with a bare
        // int would be read as a resource id.
        holder.countText.setText("" + item.count);
        // A fresh listener is set on every bind, so a recycled row's button acts on the item now
        // shown, not the one it held before.
        holder.button.setOnClickListener(new ConfirmClickListener2(this, item));

        view.setBackgroundResource(DrawableIds.listItemBackground);

        return view;
    }
}
