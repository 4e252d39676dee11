/*
 * Drives a small city banner. refresh reads the buff flag, state packet 206 and list packet 501,
 * then sets the buff indicator, flag image, name and coordinates. It also stores the found entry
 * in the static selectedCity. A flag image that the cache cannot return at once arrives later
 * through onBitmapLoaded. The panel is its own touch and click listener: touch swaps pressed and
 * normal backgrounds, and click logs an analytics event and starts the UI provider's error
 * listener.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.BitmapLoader;

public final class CityInfoPanel implements View.OnClickListener, View.OnTouchListener, BitmapCallback {

	/**
	 * Static and overwritten by every refresh, including with null when no entry matches, so
	 * readers see the result of the last refresh.
	 */
	public static EntryRecord selectedCity;

	/**
	 * The container must already contain the four child views looked up here; the panel registers
	 * itself on the container as both click and touch listener.
	 */
	public CityInfoPanel(final ViewGroup view) {
		container = view;
		flagView = (ImageView) view.findViewById(ViewIds.flagImage);
		nameView = (TextView) view.findViewById(ViewIds.cityName);
		buffIndicator = view.findViewById(ViewIds.buffIndicator);
		coordinatesView = (TextView) view.findViewById(ViewIds.cityCoordinates);
		view.setFocusable(true);
		view.setOnClickListener(this);
		view.setOnTouchListener(this);
	}

	public final void refresh() {
		if (BuffState.anyActive) {
			buffIndicator.setVisibility(View.VISIBLE);
		} else {
			buffIndicator.setVisibility(View.GONE);
		}
		final GameStatePacket statePacket = (GameStatePacket) NetManager.getInstance().getPacket(206);
		final String flagAddress = statePacket.motto;
		// A null or empty motto falls back to the bundled defaultFlag bitmap.
		if (TextUtils.isEmpty(flagAddress)) {
			flagView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultFlag));
			flagView.invalidate();
		} else {
			final String url = statePacket.motto;
			// The panel passes itself as the callback. A null result leaves the current image in
			// place until onBitmapLoaded sets the flag.
			final Bitmap bitmap = BitmapCache.getInstance().loadImage(url, 10, this);
			if (bitmap != null) {
				flagView.setImageBitmap(bitmap);
				flagView.invalidate();
			}
		}
		//根据当前Id查找city
		final EntryListPacket cityList = (EntryListPacket) NetManager.getInstance().getPacket(501);
		selectedCity = cityList.findEntry(GameConfig.expireTime);
		// When no entry has the id, name and coordinates keep their previous text.
		if (selectedCity != null) {
			nameView.setText(selectedCity.name);
			coordinatesView.setText(selectedCity.getCoordinates());
		}
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.io.BitmapCallback#onBitmapLoaded(android.graphics.Bitmap)
	 */
	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		flagView.setImageBitmap(bitmap);
		flagView.invalidate();
	}

	public final void setVisible(final boolean visible) {
		if (visible) {
			container.setVisibility(View.VISIBLE);
		} else {
			container.setVisibility(View.GONE);
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View view) {
		FlurryAgent.logEvent("CityInfo_Dialog");
		GameUiProvider.getInstance().getErrorListener().start();
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		final int action = event.getAction();
		// Only the four actions listed here change the background; moves and other actions leave
		// it unchanged.
		if (action == MotionEvent.ACTION_DOWN) {
			container.setBackgroundResource(DrawableIds.panelPressed);
		} else if (action == MotionEvent.ACTION_UP) {
			container.setBackgroundResource(DrawableIds.panelNormal);
		} else if (action == MotionEvent.ACTION_CANCEL) {
			container.setBackgroundResource(DrawableIds.panelNormal);
		} else if (action == MotionEvent.ACTION_OUTSIDE) {
			container.setBackgroundResource(DrawableIds.panelNormal);
		}
		// Returning false leaves the event unconsumed, so the view's own handling still runs and
		// the click listener receives the tap.
		return false;
	}

	private final ViewGroup container;

	private final ImageView flagView;

	private final TextView nameView;

	private final View buffIndicator;

	private final TextView coordinatesView;
}
