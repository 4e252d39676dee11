package com.belleria.war2victory.game.ui.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Caches a row's views and also acts as the bitmap callback, so a loaded image replaces this row's
 * icon; the adapter calls it only while the icon still shows the talent the load was for.
 */
final class ListViewHolder implements BitmapCallback 
{
    final ResourceListAdapter owner;
    ListViewHolder(ResourceListAdapter adapter) {
        owner = adapter;
    }

    TextView label;
    ImageView icon;
    
    // 图片加载回调接口实现
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }
}
