package com.belleria.war2victory.game.ui.panel2;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Row holder for the card list. It also receives bitmaps that load later for its image view.
 */
final class CardViewHolder2 implements BitmapCallback {

	final CardListAdapter owner;

	/**
	 * New view holder.<br>
	 * 新試圖容器.<br>
	 */
	public CardViewHolder2(CardListAdapter owner,
			CardListAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public final void onBitmapLoaded(Bitmap image) {
		// The adapter calls this only while the image still shows the card the load was for.
		this.image.setImageBitmap(image);
	}

	CardListAdapter adapter;

	ImageView image;

	Button button;

	TextView[] levelLabels;
}
