/*
 * Bitmap load callback that puts the loaded bitmap into the one image view it was given at
 * construction, replacing whatever image that view held.
 */
package com.belleria.war2victory.game.ui.market;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

final class ImageViewBitmapCallback implements BitmapCallback
{
    private final ImageView imageView;
    final TradePanel owner;

    ImageViewBitmapCallback( TradePanel tradePanel, ImageView image )
    {
        owner = tradePanel;
        imageView = image;
    }

    @Override()
    public final void onBitmapLoaded( Bitmap bitmap )
    {
        imageView.setImageBitmap( bitmap );
    }
}
