package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Writes a late-loaded bitmap into the first image of the holder it was built with, without
 * notifying the adapter, while that image is still tagged with the key the load was for.
 */
final class ItemListImageCallback implements BitmapCallback {

    final ItemListAdapter2 adapter;

    private final ItemViewHolder holder;

    private final int key;

    ItemListImageCallback(ItemListAdapter2 itemListAdapter, ItemViewHolder older, int key) {
        this.adapter = itemListAdapter;
        this.holder = older;
        this.key = key;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (Integer.valueOf(key).equals(holder.imageViews[0].getTag())) {
            holder.imageViews[0]
                    .setImageBitmap(bitmap);
        }
    }

}
