/*
 * Turns the entries of the cached 3201 reply into a list of buttons, one per entry, showing the
 * entry's name. The row at position selected gets the highlighted background. Clicking a row goes
 * through ItemClickListener, which sets selected and passes the entry's count to listener.
 * notifyDataSetChanged reloads the list from NetManager before redrawing, so a newer reply shows
 * up.
 */
package com.belleria.war2victory.game.ui.troop2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.response.CountedName;
import com.belleria.war2victory.net.response.RankListResponse;

import java.util.List;

/**
 * ButtonListAdapter class.
 * Loads the data for the list of options
 */
public final class ButtonListAdapter extends BaseAdapter {

    /** The position of the selected item */
    int selected = 0;

    /** The list of items to render */
    private List items;

    /** The context for inflate() */
    private Context context;

    /** The listener to forward select events */
    OnValueSelectedListener listener;

    /**
     * ButtonListAdapter class constructor
     * 
     * @param context the context for inflate()
     * @param listener the listener to forward select events
     */
    public ButtonListAdapter(final Context context, final OnValueSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        loadItems();
    }

    /**
     * Get reference to items list
     */
    private void loadItems() {
        // The list is read from the cached reply and is not copied, so getCount follows whatever
        // that list holds.
        final RankListResponse data = (RankListResponse) NetManager.getInstance().getResponse(3201);
        items = data.getEntries();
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

    /**
     * The id is the entry's count, the same value a click forwards; positions outside the list
     * give -1.
     */
    @Override
    public final long getItemId(final int position) {
        if (position >= 0 && position < items.size()) {
            return ((CountedName) items.get(position)).count;
        } else {
            return -1;
        }
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        ButtonHolder holder = null;

        // A new row stores its holder in the tag so that recycled rows skip inflate and
        // findViewById.
        if (convertView == null) {
            holder = new ButtonHolder(this);
            convertView = View.inflate(context, LayoutIds2.listItemLayout, null);
            holder.button = (Button) convertView.findViewById(ViewIds.listItemButton);
            convertView.setTag(holder);
        } else {
            holder = (ButtonHolder) convertView.getTag();
        }

        // Unlike getItem, this does no range check, because the list asks only for positions below
        // getCount.
        final CountedName item = (CountedName) items.get(position);
        holder.button.setText(item.name);
        // The click listener is replaced on every bind because a recycled row may now show a
        // different position and entry.
        holder.button.setOnClickListener(new ItemClickListener(this, position, item));

        // Both branches set a background, since a recycled row keeps the background from the
        // position it showed before.
        if (position == selected) {
            holder.button.setBackgroundResource(DrawableIds.selectedBackground);
        } else {
            holder.button.setBackgroundResource(DrawableIds.unselectedBackground);
        }

        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The items are reloaded before the base class notifies observers, so the redraw reads the
        // fresh list.
        loadItems();
        super.notifyDataSetChanged();
    }

}
