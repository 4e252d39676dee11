/*
 * Receives a troop icon that finished loading later for the detail dialog and puts it into the
 * image view given at construction, replacing whatever that view showed meanwhile.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

final class IconCallback implements BitmapCallback {
	final RecruitDetailDialog owner;
	private final ImageView iconView;

	IconCallback(RecruitDetailDialog owner, ImageView iconView) {
		this.owner = owner;
		this.iconView = iconView;
	}

	public final void onBitmapLoaded(Bitmap iconBitmap) {
		iconView.setImageBitmap(iconBitmap);
	}
}
