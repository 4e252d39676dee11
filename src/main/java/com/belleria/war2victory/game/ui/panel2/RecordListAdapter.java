/*
 * Adapter over the entries of the cached 0x3FC player status packet; each row shows name, icon
 * name and count, with a button that runs RecordActionClickListener for that entry. The list is
 * re-read from the packet whenever notifyDataSetChanged runs, so callers refresh it by notifying
 * rather than by passing new data.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ItemEntry;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;

import java.util.List;

public final class RecordListAdapter extends BaseAdapter {

    /**
     * context and panel are read by RecordActionResultHandler to build its EntryListDialog.
     */
    Context context;

    BasePage panel;

    private List items;

    public RecordListAdapter(final Context activity, final BasePage page) {

        this.context = activity;
        this.panel = page;

        loadItems();
    }

    private void loadItems() {

        final PlayerStatusMessage message = (PlayerStatusMessage) NetManager.getInstance()
                .getPacket(0x3FC);

        items = message.getEntries();
    }

    @Override
    public final int getCount() {

        return items.size();
    }

    @Override
    public final Object getItem(final int position) {

        return items.get(position);
    }

    @Override
    public final long getItemId(final int position) {

        // Row ids are entry itemIds, not positions.
        return ((ItemEntry) items.get(position)).itemId;
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {

        RecordViewHolder viewHolder;
        View view;

        if (convertView == null) {

            // The byte argument is ignored; it only selects the package-visible constructor.
            viewHolder = new RecordViewHolder(this, (byte) 0);

            view = View.inflate(context, LayoutIds2.recordRow, null);

            viewHolder.nameText = (TextView) view.findViewById(ViewIds.recordTitle);
            viewHolder.titleText = (TextView) view.findViewById(ViewIds.nameText);
            viewHolder.priceText = (TextView) view.findViewById(ViewIds.recordCount);
            viewHolder.button = (Button) view.findViewById(ViewIds.recordButton);

            view.setTag(viewHolder);

        } else {

            view = convertView;
            viewHolder = (RecordViewHolder) view.getTag();
        }

        final ItemEntry item = (ItemEntry) items.get(position);

        viewHolder.nameText.setText(item.itemName);
        viewHolder.titleText.setText(item.iconName);
        // The count is turned into text first, since setText with an int would be taken as a
        // resource id.
        viewHolder.priceText.setText(new StringBuilder(String.valueOf(item.itemCount)).toString());
        // A new listener on each bind keeps a recycled row's button tied to the entry it now
        // shows.
        viewHolder.button.setOnClickListener(new RecordActionClickListener(this, item));

        return view;
    }

    @Override
    public final void notifyDataSetChanged() {

        // Items are reloaded before super, so the views the ListView asks for next are built from
        // the new list.
        loadItems();
        super.notifyDataSetChanged();
    }
}
