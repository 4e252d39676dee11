/*
 * Adapts the info panel's resources for a list. rebuild turns five counters from the panel's
 * player detail packet into ItemData rows. getView binds each row's count text and icon bitmap
 * through a reused ItemHolder.
 */
package com.belleria.war2victory.game.ui.detail;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.ArrayList;

/**
 * <p>Title: ItemAdapter.java</p><br>
 *
 */
final class ItemAdapter extends BaseAdapter {
    final InfoPanel panel;
    /**
     * Raw list of ItemData; every read casts the element back.
     */
    private final ArrayList items = new ArrayList();

    public ItemAdapter(InfoPanel infoPanel) {
        super();
        panel = infoPanel;
    }

    /**
     * Clears the list, then adds one row per counter above zero in the fixed order levelBonus,
     * rank, prestige, food, vipDays, using icon indices 0, 1, 4, 3 and 2. Example: levelBonus 5,
     * rank 0, prestige 2 and the rest 0 yield two rows, 5 with resIds[0] and then 2 with
     * resIds[4].
     */
    public final void rebuild() {
        items.clear();
        if (panel.info.levelBonus > 0) {
            ItemData itemData = new ItemData(this);
            itemData.count = panel.info.levelBonus;
            itemData.iconId = InfoPanel.resIds[0];
            items.add(itemData);
        }

        if (panel.info.rank > 0) {
            ItemData itemData = new ItemData(this);
            itemData.count = panel.info.rank;
            itemData.iconId = InfoPanel.resIds[1];
            items.add(itemData);
        }

        if (panel.info.prestige > 0) {
            ItemData itemData = new ItemData(this);
            itemData.count = panel.info.prestige;
            itemData.iconId = InfoPanel.resIds[4];
            items.add(itemData);
        }

        if (panel.info.food > 0) {
            ItemData itemData = new ItemData(this);
            itemData.count = panel.info.food;
            itemData.iconId = InfoPanel.resIds[3];
            items.add(itemData);
        }

        if (panel.info.vipDays > 0) {
            ItemData itemData = new ItemData(this);
            itemData.count = panel.info.vipDays;
            itemData.iconId = InfoPanel.resIds[2];
            items.add(itemData);
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself rather than the row data.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        final View v;
        // New rows inflate the layout and cache their two views in an ItemHolder tag. Recycled
        // rows reuse that tag, so both paths end with the same holder fields.
        if (convertView == null) {
            v = LayoutInflater.from(panel.context).inflate(LayoutIds2.bd, null);
            itemHolder = new ItemHolder(this);
            itemHolder.countView = (TextView) v.findViewById(ViewIds.od);
            itemHolder.iconView = (ImageView) v.findViewById(ViewIds.oc);
            v.setTag(itemHolder);
        } else {
            v = convertView;
            itemHolder = (ItemHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns the int count into its decimal text.
        final String text = "" + ((ItemData) items.get(position)).count;
        final int iconId = ((ItemData) items.get(position)).iconId;
        itemHolder.countView.setText(text);
        // The bitmap is loaded on every bind, including for recycled rows.
        final Bitmap b = BitmapLoader.loadBitmapById(iconId);
        itemHolder.iconView.setImageBitmap(b);
        return v;
    }
}
