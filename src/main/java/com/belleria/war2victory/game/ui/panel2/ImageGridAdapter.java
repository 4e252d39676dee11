/*
 * Fills the image picker grid. The cell count comes from the dialog's data, and each cell maps its
 * position through data.values to an index into UnitIdTables.scoutIds. A cell's checkbox is
 * checked when that index equals the dialog's selectedIndex, and clicking it reports the index
 * back to the dialog.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;

/**
 * 图片网格适配器
 */
final class ImageGridAdapter extends BaseAdapter {
    final ImagePickerDialog outer;

    ImageGridAdapter(ImagePickerDialog dialog) {
        outer = dialog;
    }

    @Override
    public final int getCount() {
        return outer.data.count;
    }

    @Override
    public final Object getItem(int i) {
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ImageHolder holder;

        if (view == null) {
            holder = new ImageHolder(this);
            view = View.inflate(outer.context, LayoutIds2.icon_picker_item, null);
            holder.image = (ImageView) view.findViewById(ViewIds.icon_picker_image);
            holder.checkBox = (CheckBox) view.findViewById(ViewIds.icon_picker_check);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }

        // values holds boxed Integer table indexes; for example, position 2 holding 7 shows
        // scoutIds[7] and passes 7, not 2, to the listener.
        int imageIndex = (Integer) outer.data.values.get(i);
        holder.image.setImageBitmap(
            BitmapLoader.loadBitmapById(
                UnitIdTables.scoutIds[imageIndex]));
        holder.checkBox.setChecked(outer.selectedIndex == imageIndex);
        holder.checkBox.setOnClickListener(new ImageCheckClickListener(this, imageIndex));

        return view;
    }
}
