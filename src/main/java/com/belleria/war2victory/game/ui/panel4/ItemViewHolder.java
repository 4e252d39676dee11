/*
 * Keeps the child views of one ItemListAdapter row and also serves as the bitmap callback for that
 * row's icon load; when a bitmap arrives it sets the icon and asks the adapter to redraw.
 * ItemListAdapter passes itself for both adapter fields.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class ItemViewHolder implements BitmapCallback
{
    final ItemListAdapter outerAdapter;
    ItemListAdapter adapter;
    LinearLayout detailLayout;
    ImageView icon;
    TextView nameText;
    TextView bonus1Text;
    TextView bonus2Text;
    TextView bonus3Text;
    TextView bonus4Text;
    TextView bonus5Text;
    TextView descText;
    LinearLayout bonus1Layout;
    LinearLayout bonus2Layout;
    LinearLayout bonus3Layout;
    LinearLayout bonus4Layout;
    LinearLayout bonus5Layout;
    Button actionButton;
    TextView priceText;
    LinearLayout filledLayout;
    Button emptyButton;
    
    public ItemViewHolder(final ItemListAdapter outerAdapter, final ItemListAdapter adapter) {
        super();
        this.outerAdapter = outerAdapter;
        this.adapter = adapter;
    }
    
    @Override
    public final void onBitmapLoaded(final Bitmap imageBitmap) {
        icon.setImageBitmap(imageBitmap);
        // Redrawing rebinds the visible rows, and each rebind requests the icon again by the
        // current slot's key.
        adapter.notifyDataSetChanged();
    }
}
