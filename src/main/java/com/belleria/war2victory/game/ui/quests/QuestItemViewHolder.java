/*
 * Holds one troop row's views and also serves as the BitmapCallback passed to BitmapCache for that
 * row's icon. When onBitmapLoaded runs, the bitmap goes on the held ImageView and the adapter is
 * told to redraw.
 */
package com.belleria.war2victory.game.ui.quests;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class QuestItemViewHolder implements BitmapCallback {

    final QuestListAdapter owner;
    TextView[]  texts;
    ImageView   icon;
    Button      primaryButton;
    Button      secondaryButton;
    BaseAdapter adapter;
    
    public QuestItemViewHolder(final QuestListAdapter Owner, final BaseAdapter adapter) {
        this.owner      = Owner;
        this.adapter    = adapter;
    }
    
    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        this.icon.setImageBitmap(bitmap);
        this.adapter.notifyDataSetChanged();
    }
    
}
