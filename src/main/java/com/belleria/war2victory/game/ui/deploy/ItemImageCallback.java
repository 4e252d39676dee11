/*
 * Row holder for TargetListAdapter that also receives loaded bitmaps: getView fills image and
 * labels, and onBitmapLoaded sets the bitmap on image and asks the adapter to redraw.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class ItemImageCallback implements BitmapCallback {
   TargetListAdapter adapter;
   ImageView image;
   TextView[] labels;
   final TargetListAdapter outer;

   public ItemImageCallback(TargetListAdapter outer, TargetListAdapter adapter) {
      this.outer = outer;
      this.adapter = adapter;
   }

   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
      this.image.setImageBitmap(bitmap);
      this.adapter.notifyDataSetChanged();
   }
}
