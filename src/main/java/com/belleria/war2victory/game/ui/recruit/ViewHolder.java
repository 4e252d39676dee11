package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Caches one row's child views and receives icons that load late, from the adapter while the icon
 * still shows the item the load was for. A null bitmap leaves the icon already shown in place.
 */
public final class ViewHolder implements BitmapCallback {
    public ImageView icon;
    public TextView nameText;
    public TextView countText;
    public TextView descText;
    public Button actionButton;
    final RecruitListAdapter owner;

    public ViewHolder(final RecruitListAdapter owner) {
        this.owner = owner;
    }

    public final void onBitmapLoaded(Bitmap iconBitmap) {
        if (iconBitmap != null) {
            this.icon.setImageBitmap(iconBitmap);
        }
    }
}
