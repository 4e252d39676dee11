/*
 * Lists the events of one tab from the cached request 1601, whose cities list is indexed by
 * tabType - 1. Each call reads that list again, so a new 1601 reply appears after
 * notifyDataSetChanged. A missing or empty list gives a single placeholder row.
 */
package com.belleria.war2victory.game.ui.selection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city.CityEvent;
import com.belleria.war2victory.city.CityList;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.ArrayList;

final class TabItemAdapter
extends BaseAdapter {
    final SelectTab tab;
    private final byte tabType;

    public TabItemAdapter(SelectTab tab, byte type) {
        this.tab = tab;
        this.tabType = type;
    }

    @Override
    public final int getCount() {
        // For tab type 2 this reads cities.get(1). A null or empty list still counts as 1, so the
        // placeholder row is drawn.
        ArrayList<CityEvent> arrayList = (ArrayList<CityEvent>)((CityList)NetManager.getInstance().getRequest(1601)).cities.get(this.tabType - 1);
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.size();
        }
        return 1;
    }

    @Override
    public final Object getItem(int n) {
        // Items and ids are just the position; callers find the event in the 1601 list themselves,
        // as TabItemClickListener does.
        return n;
    }

    @Override
    public final long getItemId(int n) {
        return n;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        ArrayList<CityEvent> arrayList = (ArrayList<CityEvent>)((CityList)NetManager.getInstance().getRequest(1601)).cities.get(this.tabType - 1);
        if (arrayList != null && arrayList.size() > 0) {
            ItemHolder holder;
            CityEvent event = arrayList.get(n);
            // A recycled view whose id is tk is not reused as a filled row; a new row with a fresh
            // ItemHolder is inflated instead.
            if (view != null && view.getId() != ViewIds.tk) {
                holder = (ItemHolder)view.getTag();
            } else {
                holder = new ItemHolder(this);
                view = View.inflate(this.tab.getContext(), LayoutIds2.fK, null);
                holder.icon = (ImageView)view.findViewById(ViewIds.zG);
                holder.text = (TextView)view.findViewById(ViewIds.zH);
                view.setTag(holder);
            }
            // event.state chooses the icon: 0 gives fT and 1 gives fU, so it has to be 0 or 1 to
            // index this array.
            int[] resIds = new int[]{DrawableIds.fT, DrawableIds.fU};
            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(resIds[event.state]));
            holder.text.setText((CharSequence)event.owner);
            view.setBackgroundResource(DrawableIds.eB);
        } else {
            // Placeholder for an empty tab, inflated new on each call.
            view = View.inflate(this.tab.getContext(), LayoutIds2.fL, null);
        }
        return view;
    }
}
