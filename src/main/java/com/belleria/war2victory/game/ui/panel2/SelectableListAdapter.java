/*
 * Adapter for TabbedListPanel that draws RankedEntry rows from the owner's RankedListMessage. Each
 * row follows owner.mode: the single check shows in mode 1, the multi check in mode 2, and the
 * icon in any mode but 0. Check state is read from owner.selectedId and owner.selectedIds, and the
 * check-box listeners update those fields and call notifyDataSetChanged, so this redraw keeps
 * every box in step.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.RankedEntry;
import com.belleria.war2victory.util.GameUtils;

final class SelectableListAdapter extends BaseAdapter
{
    final TabbedListPanel owner;
    
    SelectableListAdapter(final TabbedListPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final int getCount() {
        // Read through owner.data on each call; data.entries must hold at least count entries, or
        // getView fails on a missing position.
        return this.owner.data.count;
    }
    
    @Override
    public final Object getItem(final int n) {
        // Returns the boxed position, not the RankedEntry.
        return n;
    }
    
    @Override
    public final long getItemId(final int n) {
        return n;
    }
    
    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        SelectableItemViewHolder tag;
        // A new row inflates the layout and caches its views in the tag, while a recycled row
        // reuses them.
        if (inflate == null) {
            tag = new SelectableItemViewHolder(this);
            inflate = View.inflate(this.owner.context, LayoutIds2.record_item, (ViewGroup)null);
            tag.singleCheck = (CheckBox)inflate.findViewById(ViewIds.record_item_single_check);
            tag.multiCheck = (CheckBox)inflate.findViewById(ViewIds.record_item_multi_check);
            tag.nameView = (TextView)inflate.findViewById(ViewIds.record_item_name);
            tag.priceView = (TextView)inflate.findViewById(ViewIds.record_item_price);
            tag.descView = (TextView)inflate.findViewById(ViewIds.record_item_desc);
            tag.countView = (TextView)inflate.findViewById(ViewIds.record_item_count);
            tag.iconView = (ImageView)inflate.findViewById(ViewIds.record_item_icon);
            // The background is set only once, when the row is first inflated.
            inflate.setBackgroundResource(DrawableIds.record_item_background);
            inflate.setTag((Object)tag);
        }
        else {
            tag = (SelectableItemViewHolder)inflate.getTag();
        }
        final RankedEntry rankedEntry = (RankedEntry)this.owner.data.entries.get(n);
        // Visibility is set on every bind because a recycled row may have been drawn under a
        // different mode.
        tag.singleCheck.setVisibility((this.owner.mode == 1) ? View.VISIBLE : View.GONE);
        tag.multiCheck.setVisibility((this.owner.mode == 2) ? View.VISIBLE : View.GONE);
        tag.iconView.setVisibility((this.owner.mode != 0) ? View.VISIBLE : View.GONE);
        tag.nameView.setText((CharSequence)rankedEntry.name);
        tag.descView.setText((CharSequence)rankedEntry.title);
        tag.priceView.setText((CharSequence)GameUtils.formatDate(rankedEntry.time));
        // The count view shows only when score is above 0; its text is not set here.
        tag.countView.setVisibility((rankedEntry.score > 0) ? View.VISIBLE : View.GONE);
        // In mode 0 the check states are left as they were, since both boxes are hidden.
        if (this.owner.mode == 1) {
            tag.singleCheck.setChecked(rankedEntry.id == this.owner.selectedId);
        }
        else if (this.owner.mode == 2) {
            // The long id is boxed to a Long, so it matches the Long values that
            // MultiCheckClickListener adds.
            tag.multiCheck.setChecked(this.owner.selectedIds.contains(rankedEntry.id));
        }
        // New listeners are made on each bind so they act on the entry and holder this row shows
        // now.
        tag.singleCheck.setOnClickListener(new SingleCheckClickListener(this, tag, rankedEntry));
        tag.multiCheck.setOnClickListener(new MultiCheckClickListener(this, tag, rankedEntry));
        return inflate;
    }
}
