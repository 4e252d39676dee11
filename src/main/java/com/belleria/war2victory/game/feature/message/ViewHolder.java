package com.belleria.war2victory.game.feature.message;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Holds a row's views and also receives the avatar bitmap when the cache finishes loading it
 * later.
 */
final class ViewHolder implements BitmapCallback {

  final MessageListAdapter owner;

  TextView titleView;

  TextView subtitleView;

  TextView timeView;

  ImageView iconView;

  View rowView;

  Button actionButton;

  ImageButton actionIcon;

  ViewHolder(MessageListAdapter owner) {
    this.owner = owner;
  }

  /**
   * Makes the icon visible again, since getView hid it while the load was pending. The adapter
   * calls this only while the icon still shows the URL the load was for.
   */
  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    this.iconView.setImageBitmap(bitmap);
    this.iconView.setVisibility(View.VISIBLE);
  }
}
