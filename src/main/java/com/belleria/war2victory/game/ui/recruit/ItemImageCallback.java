/*
 * Puts a bitmap that BitmapCache delivers later onto the ImageView given at construction;
 * UnitProfilePage is the host it is built with.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

final class ItemImageCallback implements BitmapCallback {

    final UnitProfilePage host;

    private final ImageView imageView;

    ItemImageCallback(UnitProfilePage exchangeDialog, ImageView imageView) {
        this.host = exchangeDialog;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

}
