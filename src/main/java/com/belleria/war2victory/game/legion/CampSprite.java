/*
 * Draws one harvest camp described by a SlotItem and attaches a LegionHarvestTimer overlay, whose
 * state and time come from the item's level and exp. reset acts on the timer state: in state 2 it
 * sends the harvest request 955 for the camp's x, and in state 1 it opens a countdown view. A
 * successful 955 reply sets the timer to 0 and sends 513 and 954. The 954 reply finds the slot
 * with the same x and copies its level and exp back into the timer.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;

import com.belleria.framework.widget.ToastHelper;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.countdown.CountdownView;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ChoiceMessage;
import com.belleria.war2victory.net.message.SlotItem;
import com.belleria.war2victory.net.message.SlotListMessage;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.GameUtils;

public final class CampSprite extends Sprite implements ResultListener {
	/**
	 * Timer overlay drawn on top of the camp; draw moves it to the camp's screen position on every
	 * frame.
	 */
	LegionHarvestTimer overlay;
	private String imageName = "";
	private int baseIndex;
	/**
	 * Current slot data, replaced by the matching slot whenever a 954 reply arrives.
	 */
	private SlotItem campData;

	public CampSprite(SlotItem item) {
		campData = item;
		// The map position is looked up by the item's id, while harvesting and reply matching use
		// its x.
		Point point = LegionEnergyLayout.getPoint(campData.id);
		setPosition(point.x, point.y);
		int index = baseIndex;
		// Every camp uses the same image name from LegionEnergyLayout.
		String res = LegionEnergyLayout.getResourceName();
		if (imageName != res) {
			imageName = res;
			Bitmap bitmap = BitmapCache.getBitmapWithFallback(imageName);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
		overlay = new LegionHarvestTimer();
		overlay.setState(campData.level);
		overlay.setPosition(point.x, point.y);
		overlay.setTime(campData.exp);
	}

	@Override
	public final void reset() {
		super.reset();
		// These are two separate checks: state 2 sends the harvest, state 1 shows the remaining
		// time, and any other state does nothing.
		if (overlay.getState() == 2) {
			GameActivity.activeInstance.showOverlay();
			ChoiceMessage harvest = (ChoiceMessage) NetManager.getInstance().getRequest(955);
			harvest.setIndex(campData.x);
			NetManager.getInstance().send(this, GameActivity.activeInstance,
					new int[] { 955 });
		}
		if (overlay.getState() == 1) {
			(new CountdownView(GameActivity.activeInstance, campData,
					overlay.getTime())).show();
		}
	}

	@Override
	public final void draw(Canvas canvas, Paint paint, int dx, int dy) {
		super.draw(canvas, paint, dx, dy);
		Bitmap bitmap = BitmapCache.getBitmapWithFallback(imageName);
		if (bitmap != null) {
			// State 0 draws with the caller's paint and any other state with the paint from
			// GameUtils.getYuvPaint. The timer is drawn only when the bitmap exists.
			if (state == 0) {
				canvas.drawBitmap(bitmap, screenX, screenY, paint);
			} else {
				canvas.drawBitmap(bitmap, screenX, screenY,
						GameUtils.getYuvPaint());
			}
			overlay.setPosition(screenX, screenY);
			overlay.draw(canvas, paint);
		}
	}

	@Override
	public final void onResult(NetRequest request) {
		switch (request.messageType) {
		case 955:
			GameActivity.activeInstance.hideOverlay();
			// The result is read from the shared request 955 held by NetManager, not from the
			// request argument.
			ChoiceMessage harvest = (ChoiceMessage) NetManager.getInstance().getRequest(955);
			if (harvest.resultCode == -1) {
				ToastHelper.makeToast(GameActivity.activeInstance,
						harvest.errorMessage).show();
			} else {
				ToastHelper.makeToast(GameActivity.activeInstance,
						harvest.text).show();
				int i = 0;
				// The timer state goes to 0 at once, before the refresh replies arrive.
				overlay.setState(i);
				NetManager.getInstance().send(this, GameActivity.activeInstance,
						new int[] { 513, 954 });
			}
			break;
		case 954:
			GameActivity.activeInstance.hideOverlay();
			SlotListMessage list = (SlotListMessage) NetManager.getInstance().getRequest(954);
			boolean found = false;
			// Slots are matched by x, and the first slot with the same x replaces campData.
			for (int i = 0; i < list.slots.size(); i++) {
				SlotItem item = (SlotItem) list.slots.get(i);
				if (campData.x == item.x) {
					campData = (SlotItem) list.slots.get(i);
					found = true;
					break;
				}
			}
			if (!found) {
				// The list no longer holds this camp: it keeps its last slot and shows no timer.
				overlay.setState(-1);
				overlay.setTime(0);
				break;
			}
			overlay.setState(campData.level);
			overlay.setTime(campData.exp);
			break;
		}
	}

	public final void releaseImage() {
		if (!TextUtils.isEmpty(imageName)) {
			BitmapCache.recycleBitmap(imageName);
			LegionHarvestTimer timer = overlay;
			LegionHarvestTimer.loadImages();
		}
	}
}
