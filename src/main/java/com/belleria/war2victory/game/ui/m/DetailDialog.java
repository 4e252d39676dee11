/*
 * Builds the panel content shown after a unit is placed: an icon looked up by level, a scrollable
 * line of name and amount, and a single close button. The icon starts from the cache or the
 * default drawable, and DetailImageCallback swaps it in place when a later load succeeds.
 * TaskEventListener creates it with values read from packet 722 and passes it to
 * PanelManager.show.
 */
package com.belleria.war2victory.game.ui.m;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.panel.ItemButton;
import com.belleria.war2victory.game.ui.panel.PanelContent;
import com.belleria.war2victory.io.BitmapCache;

import java.util.ArrayList;

/**
 * 详情对话框.
 * 
 * 
 * 
 */
final class DetailDialog extends PanelContent {

	final UnitTab owner;

	public DetailDialog(final UnitTab tab, final Context context,
			final String name, final int level, final int amount) {
		super();

		this.owner = tab;

		// items and view are inherited from PanelContent and are set here rather than passed to
		// super.
		items = new ArrayList();

		view = View.inflate(context, LayoutIds2.detailDialog,
				null);

		final ImageView icon = (ImageView) view.findViewById(ViewIds.icon);
		// Image type 2 is the same type used for slot and item icons. A null return leaves the
		// default icon in place until the callback supplies a bitmap.
		final Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(level,
				2, new DetailImageCallback(this, icon));
		if (bitmap != null) {
			icon.setImageBitmap(bitmap);
		} else {
			icon.setImageResource(DrawableIds.defaultIcon);
		}

		final TextView itemName = ((TextView) view
				.findViewById(ViewIds.messageText));
		itemName.setMovementMethod(ScrollingMovementMethod.getInstance());
		// The text is the name, then the amount label, then the number; for example, amount 3 ends
		// the line with "3".
		itemName.setText(name + context.getString(StringIds2.amountLabel) + amount);

		// This is the only button added to items; its label comes from panelButtonText.
		final ItemButton close = new ItemButton(context,
				LayoutIds2.panelButton);
		close.setText(StringIds2.panelButtonText);
		items.add(close);
	}

}
