package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class MatchedItemViewHolder implements BitmapCallback
{
    final MatchedItemAdapter adapter;
    ImageView icon;
    TextView[] texts;
    Button actionButton;
    
    MatchedItemViewHolder( MatchedItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public final void onBitmapLoaded(final Bitmap imageBitmap) {
        // The icon is set directly without notifying the adapter; the adapter calls this only
        // while the icon still shows the item the load was for.
        icon.setImageBitmap(imageBitmap);
    }
}
