/*
 * Puts a bitmap that BitmapCache delivers later onto the first image view of a list row's
 * ItemViewHolder; ItemListAdapter2 wraps this callback in a TaggedViewCallback.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

final class ItemListImageCallback implements BitmapCallback {

    final ItemListAdapter2 adapter;

    private final ItemViewHolder holder;

    ItemListImageCallback(ItemListAdapter2 itemListAdapter, ItemViewHolder older) {
        this.adapter = itemListAdapter;
        this.holder = older;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        holder.imageViews[0]
                .setImageBitmap(bitmap);
    }

}
