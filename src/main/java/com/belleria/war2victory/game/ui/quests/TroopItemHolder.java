/*
 * Holds the views of one troop-slot row built by TroopListAdapter and is stored as that row's tag
 * so a recycled row skips the view lookups. It is also the bitmap callback for the row's icon:
 * when the icon arrives, the holder sets it and tells the adapter its data changed so the list
 * redraws.
 */
package com.belleria.war2victory.game.ui.quests;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class TroopItemHolder implements BitmapCallback {

	TextView attackText;
	LinearLayout attackRow;
	TextView defenseText;
	LinearLayout defenseRow;
	LinearLayout detailLayout;
	TextView descText;
	LinearLayout emptyLayout;
	Button hiddenButton;
	ImageView icon;
	TextView moraleText;
	LinearLayout moraleRow;
	TextView nameText;
	TextView rangeText;
	LinearLayout rangeRow;
	Button actionButton;
	TextView positionText;
	TextView speedText;
	LinearLayout speedRow;
	TroopListAdapter adapter;
	/**
	 * getView passes the same adapter as both owner and adapter.
	 */
	final TroopListAdapter owner;

	public TroopItemHolder(TroopListAdapter troopListAdapter, TroopListAdapter adapter) {
		owner = troopListAdapter;
		this.adapter = adapter;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		icon.setImageBitmap(bitmap);
		adapter.notifyDataSetChanged();
	}
}
