/*
 * Holds the widgets of one QueueAdapter row in package-visible fields and serves as the bitmap
 * callback for the row icon. When a bitmap arrives it is put in icon, the icon is made visible,
 * and the adapter is notified so the list redraws.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class CityItemHolder implements BitmapCallback {
	CityItemHolder(final QueueAdapter data) {
		outer = data;
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.io.BitmapCallback#onBitmapLoaded(android.graphics.Bitmap)
	 */
	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		// icon has to be assigned before a load finishes, or this line throws.
		icon.setImageBitmap(bitmap);
		icon.setVisibility(View.VISIBLE);
		outer.notifyDataSetChanged();
	}

	final QueueAdapter outer;

	ImageView icon;

	TextView nameText;

	TextView levelText;

	TextView descText;

	TextView valueText;

	ImageView flagImage;

	Button firstButton;

	Button secondButton;

	Button thirdButton;

	TableRow firstRow;

	TableRow secondRow;

	ImageView thumbImage;

	TextView thumbText;
}
