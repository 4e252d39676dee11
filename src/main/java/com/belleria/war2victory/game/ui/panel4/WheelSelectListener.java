/*
 * Keeps the general preview in step with the wheel. Position 0 shows the default name, description
 * and picture, and any later position shows the member at position minus one.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.widget.OnItemChangedListener;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.util.BitmapLoader;

final class WheelSelectListener implements OnItemChangedListener {
	private final TextView nameView;
	private final TextView levelView;
	private final BitmapCache cache;
	final GeneralPickPanel panel;

	WheelSelectListener(GeneralPickPanel panel, TextView nameView,
			TextView levelView, BitmapCache cache) {
		this.panel = panel;
		this.nameView = nameView;
		this.levelView = levelView;
		this.cache = cache;
	}

	@Override
	public final void onItemChanged(int idx) {
		if (idx > 0) {

			nameView.setText(((Unit) panel.generals.members
					.get(idx - 1)).name);
			levelView
					.setText(((Unit) panel.generals.members
							.get(idx - 1)).title);

			// The image key is the quality copied from the roster in loadGenerals, with type 2 and
			// the panel as callback. When the cache returns null, the placeholder is shown
			// instead.
			Bitmap bitmap = cache.loadImageByKey(
					((Unit) panel.generals.members
							.get(idx - 1)).quality, 2,
					panel);
			if (bitmap != null) {
				panel.generalImage.setImageBitmap(bitmap);
			} else {
				Bitmap placeholder = BitmapLoader
						.loadBitmapById(DrawableIds.imagePlaceholder);
				panel.generalImage.setImageBitmap(placeholder);
			}

		} else {

			// This is the same default text and picture that createContentView sets, so turning
			// back to item 0 restores the opening state.
			String fmt = panel.context.getString(StringIds2.defaultDescFormat);
			nameView.setText(StringIds2.defaultGeneralName);
			levelView.setText(String.format(fmt,
					Integer.valueOf(panel.generals.page)));
			panel.generalImage.setImageBitmap(BitmapLoader
					.loadBitmapById(DrawableIds.generalDefault));

		}
	}
}
