/*
 * Row view holder for the diamond list that also receives bitmaps loaded later; when one arrives
 * it sets the first image and asks the adapter to redraw.
 */
package com.belleria.war2victory.pay;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class DiamondItemHolder implements BitmapCallback {
  ImageView[] images;
  TextView[] texts;
  Button buyButton;
  final DiamondListAdapter owner;

  DiamondItemHolder(DiamondListAdapter paramDiamondListAdapter) {
    this.owner = paramDiamondListAdapter;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    // Skips the update when the holder's images have not been assigned yet.
    if ((this.images != null) && (this.images[0] != null)) {
      this.images[0].setImageBitmap(bitmap);
      this.owner.notifyDataSetChanged();
    }
  }
}
