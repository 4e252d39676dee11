/*
 * Draws one legion slot at a position from LegionBuildingLayout and turns a call to reset into
 * requests keyed by city id and slot index. Whether the slot is unlocked is fixed in the
 * constructor from the entries of the shared request 952. In mode 1, slots 0, 1, 3 and 4 send
 * request 990 and slot 2 starts a ResourceFetcher; any other mode sends 982. onResult turns the
 * 982, 983 and 990 replies into dialogs or a MissionPanel. SlotConfirmDialog leads back here
 * through requestDetails.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.capitaldialog.CapitalDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel2.MissionPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.DetailedMessage;
import com.belleria.war2victory.net.message.DetailItem;
import com.belleria.war2victory.net.message.NameValuePacket;
import com.belleria.war2victory.net.message.ProfilePacket;
import com.belleria.war2victory.net.message.SlotPacket;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

public final class SlotBuilding extends Sprite implements ResultListener {
	/**
	 * Shared request 952 from NetManager, read once in the constructor for the unlock check.
	 */
	DetailedMessage slotList;
	private String imageName;
	private boolean unlocked;
	private int cityId;
	private int slotIndex;
	/**
	 * Mode 1 sends the slot requests on reset, and any other value sends the profile request 982.
	 * The mode is also passed on to CapitalDialog.
	 */
	private int mode;

	public SlotBuilding(int cityIndex, int mode, int slotIndex) {
		slotList = (DetailedMessage) NetManager.getInstance().getRequest(952);
		imageName = "";
		cityId = cityIndex;
		this.mode = mode;
		this.slotIndex = slotIndex;
		Point point = LegionBuildingLayout.getPosition(slotIndex);
		setPosition(point.x, point.y);
		String name = LegionBuildingLayout.getName(slotIndex);
		if (imageName != name) {
			imageName = name;
			Bitmap bitmap = BitmapCache.getBitmapWithFallback(imageName);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
		// The slot is unlocked when some entry id equals the slot index. This is worked out once
		// here, so later changes to the 952 entries do not reach this sprite.
		boolean found = false;
		for (int i = 0; i < slotList.entries.size(); i++) {
			if (this.slotIndex == ((DetailItem) slotList.entries.get(i)).id) {
				found = true;
				break;
			}
		}
		unlocked = found;
	}

	@Override
	public final void reset() {
		super.reset();
		if (!unlocked) {
			// The locked message takes its name from the BuildingData table by slot index, so
			// slotIndex must be 0 to 9 on this path.
			String message = BuildingData.getBuildingName(slotIndex)
					+ GameActivity.activeInstance.getString(StringIds2.legionBuildingLocked);
			SlotDialog dialog = new SlotDialog(this, GameActivity.activeInstance, message);
			PanelManager.show(GameActivity.activeInstance, dialog);
			return;
		}
		if (mode == 1) {
			// In mode 1, slot indexes outside 0 to 4 send nothing.
			switch (slotIndex) {
			case 0:
			case 1:
			case 3:
			case 4:
				SlotPacket item = (SlotPacket) NetManager.getInstance().getRequest(990);
				item.setValues(cityId, slotIndex);
				GameActivity.activeInstance.showOverlay();
				NetManager.getInstance().send(this, GameActivity.activeInstance,
						new int[] { 990 });
				break;
			case 2:
				// Slot 2 hands over to ResourceFetcher, which shows the overlay and handles its
				// own replies.
				new ResourceFetcher().request();
				break;
			}
		} else {
			GameActivity.activeInstance.showOverlay();
			ProfilePacket info = (ProfilePacket) NetManager.getInstance().getRequest(982);
			info.first = cityId;
			info.second = slotIndex;
			NetManager.getInstance().send(this, GameActivity.activeInstance,
					new int[] { 982 });
		}
	}

	@Override
	public final void draw(Canvas canvas, Paint paint, int dx, int dy) {
		super.draw(canvas, paint, dx, dy);
		// As in Building, the slot is painted only in state 4 and only when its rectangle overlaps
		// the screen.
		if (state != 0) {
			Bitmap bitmap = BitmapCache.getBitmapWithFallback(imageName);
			if (bitmap != null) {
				if (GameUtils.rectsIntersect(screenX, screenY, width, height,
						ScreenLayout.screenLong, ScreenLayout.screenShort)) {
					if (state == 4) {
						canvas.drawBitmap(bitmap, screenX, screenY, paint);
					}
				}
			}
		}
	}

	@Override
	public final void onResult(NetRequest request) {
		if (request.resultCode == -1) {
			GameActivity.activeInstance.hideOverlay();
			PanelManager.show(GameActivity.activeInstance,
					new TextDialog(GameActivity.activeInstance, request.errorMessage));
		} else {
			switch (request.messageType) {
			case 983:
				NameValuePacket nav = (NameValuePacket) request;
				GameActivity.activeInstance.hideOverlay();
				TextDialog.showMessage(nav.name);
				break;
			case 982:
				GameActivity.activeInstance.hideOverlay();
				ProfilePacket profile = (ProfilePacket) request;
				// A score of 0 shows a fixed message in place of the capital dialog.
				if (profile.score == 0) {
					TextDialog
							.showMessageById(StringIds2.legionScoreEmpty);
				} else {
					(new CapitalDialog(GameActivity.activeInstance, slotIndex,
							mode)).show();
				}
				break;
			case 990:
				GameActivity.activeInstance.hideOverlay();
				SlotPacket item = (SlotPacket) request;
				// Status 0 asks for confirmation with the reply's notice text, and confirming
				// sends 983 through requestDetails. Any other status goes straight to the
				// MissionPanel.
				if (item.detail.status == 0) {
					SlotConfirmDialog dialog = new SlotConfirmDialog(this,
							GameActivity.activeInstance, item.detail.notice);
					PanelManager.show(GameActivity.activeInstance, dialog);
				} else {
					new MissionPanel(GameActivity.activeInstance, item.item).show();
				}
				break;
			}
		}
	}

	public final void requestDetails() {
		// Sends request 983 for this city and slot, and its reply's name is shown as a message in
		// onResult.
		GameActivity.activeInstance.showOverlay();
		NameValuePacket nav = (NameValuePacket) NetManager.getInstance().getRequest(983);
		nav.first = cityId;
		nav.second = slotIndex;
		NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 983 });
	}

	public final void releaseImage() {
		if (!TextUtils.isEmpty(imageName)) {
			BitmapCache.recycleBitmap(imageName);
		}
	}
}
