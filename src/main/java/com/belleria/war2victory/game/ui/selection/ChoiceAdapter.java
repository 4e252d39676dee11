/*
 * Feeds the names list of the owning dialog's current event into a ListView, one text row per
 * name. Rows are reused through a TextHolder kept as the view tag. The adapter keeps no data of
 * its own and reads dialog.data.names on every call, so the list changes only when the dialog
 * replaces data and calls notifyDataSetChanged.
 */
package com.belleria.war2victory.game.ui.selection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.city.CityName;

import java.util.List;

final class ChoiceAdapter
extends BaseAdapter {
    final SelectDialog dialog;

    ChoiceAdapter(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final int getCount() {
        // A null names list counts as empty, so the list shows no rows instead of failing.
        return this.dialog.data.names != null ? this.dialog.data.names.size() : 0;
    }

    @Override
    public final Object getItem(int n) {
        return this.dialog.data.names.get(n);
    }

    @Override
    public final long getItemId(int n) {
        // Every row reports the same id, the id of the event being shown, not a per-row value.
        return this.dialog.data.id;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        TextHolder holder;
        if (view == null) {
            holder = new TextHolder(this.dialog);
            view = View.inflate(this.dialog.getContext(), LayoutIds2.fJ, null);
            holder.text = (TextView)view.findViewById(ViewIds.zI);
            view.setTag(holder);
        } else {
            holder = (TextHolder)view.getTag();
        }
        List<CityName> dataList = this.dialog.data.names;
        // With no names this returns a fresh, unfilled row, because SelectDialog calls getView(0)
        // to measure a row even when the list is empty.
        if (dataList != null && dataList.size() > 0) {
            holder.text.setText((CharSequence)dataList.get(n).name);
        } else {
            view = View.inflate(this.dialog.getContext(), LayoutIds2.fJ, null);
        }
        return view;
    }
}
