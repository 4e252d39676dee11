/*
 * Supplies one grid cell per entry in the cached city list, marking the entry whose id equals the
 * player's worldId with the highlight colour and the current-city icon. Both packet references are
 * taken once when the adapter is created; if the cache later holds a different packet object, this
 * adapter keeps reading the old one.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.BitmapLoader;

final class GridAdapter extends BaseAdapter {
    EntryListPacket dataList = (EntryListPacket) NetManager.getInstance().getPacket(501); //获取地图城池信息
    GameStatePacket player = (GameStatePacket) NetManager.getInstance().getPacket(206); //获取角色数据
    final CityGestureDialog owner;//ui层控制类

    public GridAdapter(CityGestureDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public final int getCount() {
        // The count comes from the packet's count field, not entries.size(), so the two must agree
        // or getView indexes past the list.
        return this.dataList.count;
    }

    @Override
    public final Object getItem(int position) {
        return this.dataList.entries.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        // Cells are recycled: a view is inflated and its children cached in a holder tag only when
        // convertView is null; otherwise the holder is taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.owner.getContext()).inflate(LayoutIds.city_grid_item, null);
            holder = new GridViewHolder(this);
            holder.nameLabel = (TextView) convertView.findViewById(ViewIds.city_name_label);
            holder.icon = (ImageView) convertView.findViewById(ViewIds.city_icon_view);
            holder.xLabel = (TextView) convertView.findViewById(ViewIds.city_x_label);
            holder.yLabel = (TextView) convertView.findViewById(ViewIds.city_y_label);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        EntryRecord city = (EntryRecord) this.dataList.entries.get(position);
        holder.nameLabel.setText(city.name);
        // The entry's count and price fields are shown as the X and Y values, e.g. count 120 and
        // price 45 give "X:120" and "Y:45".
        holder.xLabel.setText("X:" + city.count);
        holder.yLabel.setText("Y:" + city.price);
        // Both branches set colour and icon, because a recycled cell may still carry the look of
        // the position it showed before.
        if (this.player.worldId == city.id) {
            holder.nameLabel.setTextColor(this.owner.getContext().getResources().getColor(ColorIds.highlight_text));
            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.city_current_icon));
        } else {
            holder.nameLabel.setTextColor(this.owner.getContext().getResources().getColor(ColorIds.normal_text));
            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.city_icon));
        }

        convertView.setBackgroundResource(DrawableIds.grid_item_background);
        return convertView;
    }
}
