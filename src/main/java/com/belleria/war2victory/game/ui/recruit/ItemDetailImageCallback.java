/*
 * Puts a bitmap that BitmapCache delivers later onto the ImageView given at construction, used for
 * ItemDetailDialog2's icon.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

final class ItemDetailImageCallback implements BitmapCallback {

    final ItemDetailDialog2 dialog;

    private final ImageView imageView;

    ItemDetailImageCallback(ItemDetailDialog2 dialog, ImageView icon) {
        this.dialog = dialog;
        this.imageView = icon;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

}
