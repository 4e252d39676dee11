package com.belleria.war2victory.game.ui.market2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Holds one list row's views. It also receives the icon bitmap when it finishes loading later,
 * from MarketViews while the icon still shows the record the load was for.
 */
public final class GoodsViewHolder implements BitmapCallback {
	ImageView itemIcon;
	TextView nameText;
	TextView priceText;
	ImageView tagIcon;
	ImageView backgroundIcon;
	ImageView badgeIcon;
	TextView countText;
	TextView statusText;
	View rootView;

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		itemIcon.setImageBitmap(bitmap);
	}

	public GoodsViewHolder() {
	}
}
