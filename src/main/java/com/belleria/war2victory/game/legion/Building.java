/*
 * Represents one legion building on the map, placed and sized from BuildingData by its index. When
 * reset is called it first checks that the index appears among the entries of the shared request
 * 953, and otherwise shows a locked message. If the building is unlocked, it fills shared request
 * objects from NetManager according to the index, shows the overlay and sends them. Replies come
 * back to onResult, which hides the overlay and opens the panel for the reply type or shows the
 * error text. Index 1 replies go to an ActionResultHandler and index 4 runs an UpgradeHandler
 * instead.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ExtendedDetailItem;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.ItemList;
import com.belleria.war2victory.net.message.LongStatsListPacket;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.net.message.RecordListPacket;
import com.belleria.war2victory.net.message.ResourceStatusMessage;
import com.belleria.war2victory.net.message.SlotPacket;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel2.HomeTabPage;
import com.belleria.war2victory.game.ui.panel2.BuildingPanel;
import com.belleria.war2victory.game.ui.panel2.MainPanel2;
import com.belleria.war2victory.game.ui.panel2.MissionPanel;
import com.belleria.war2victory.game.ui.panel2.StatusPanel;
import com.belleria.war2victory.game.ui.panel2.TroopListView;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.quests.RewardPanel;
import com.belleria.war2victory.game.ui.legionfactory.ActionResultHandler;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;
import com.belleria.war2victory.util.DialogUtils;

public final class Building extends Sprite implements ResultListener {
	/**
	 * Index into the BuildingData tables; it selects the position, image and name, and it picks
	 * the branches in reset and hitTest.
	 */
	private int buildingIndex;
	private String imageName = "";

	public Building(int index) {
		buildingIndex = index;
		// This is the layout point; draw adds the scroll offset to it on every frame to get the
		// screen position.
		Point point = BuildingData.getPoint(buildingIndex);
		setPosition(point.x, point.y);
		String name = BuildingData.getImageName(buildingIndex);
		if (imageName != name) {
			imageName = name;
			// Width and height come from the bitmap, so the hit rectangle and the on-screen check
			// in draw match the image size.
			Bitmap bitmap = BitmapCache.getBitmapWithFallback(imageName);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
	}

	@Override
	public final void reset() {
		// super.reset puts the sprite back in state 0, so draw stops painting it until
		// setState(true) sets state 4 again.
		super.reset();
		boolean found = false;
		// The building counts as unlocked only if some entry of the shared request 953 has an id
		// equal to this index, so an empty list leaves every building locked.
		ExtendedDetailMessage list = (ExtendedDetailMessage) NetManager.getInstance().getRequest(953);
		for (int i = 0; i < list.entries.size(); i++) {
			if (buildingIndex == ((ExtendedDetailItem) list.entries.get(i)).id) {
				found = true;
				break;
			}
		}
		if (!found) {
			// The locked message is the building name followed by the locked text, and nothing is
			// sent.
			DialogUtils.showMessage(BuildingData.getBuildingName(buildingIndex) + GameActivity.activeInstance.getString(StringIds2.legionBuildingLocked));
			return;
		}
		// Each branch sets fields on shared request objects from NetManager and then sends them by
		// type number. Indexes outside 0 to 8 do nothing after the unlock check.
		switch (buildingIndex) {
		case 0:
			GameActivity.activeInstance.showOverlay();
			((SquadList) NetManager.getInstance().getRequest(909)).setSquadLevel((byte) 0, 1);
			((PlayerStatusMessage) NetManager.getInstance().getRequest(1020)).setEnergy(1);
			// Both types go out in one send, but only the 909 reply has a case in onResult, where
			// it opens the HomeTabPage.
			NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 1020, 909 });
			break;
		case 1:
			// The replies to this send go to the ActionResultHandler rather than to onResult. The
			// page is copied from the current state of the shared request 951.
			ActionResultHandler handler = new ActionResultHandler();
			((ResourceStatusMessage) NetManager.getInstance().getRequest(961))
					.setPage(((StateMessage) NetManager.getInstance().getRequest(951)).getState());
			NetManager.getInstance().getRequest(975);
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().send(handler, GameActivity.activeInstance, new int[] { 961, 975 });
			break;
		case 2:
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 916 });
			break;
		case 3:
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 939 });
			break;
		case 4:
			GameActivity.activeInstance.showOverlay();
			// Index 4 runs the chained 1011 exchange in UpgradeHandler, which hides the overlay
			// itself when the exchange ends.
			new UpgradeHandler(this, (byte) 0).start();
			break;
		case 5:
			ItemList itemList = (ItemList) NetManager.getInstance().getRequest(915);
			itemList.setLevel(1);
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 915 });
			break;
		case 6:
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 962 });
			break;
		case 7:
			// Indexes 7 and 8 both copy the state of the shared request 951: into 969 as its kind,
			// or into 990 together with a second value of 2.
			StateMessage st = (StateMessage) NetManager.getInstance().getRequest(951);
			LongStatsListPacket stats = (LongStatsListPacket) NetManager.getInstance().getRequest(969);
			stats.setKind(st.getState());
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 969 });
			break;
		case 8:
			StateMessage stateMessage = (StateMessage) NetManager.getInstance().getRequest(951);
			SlotPacket slot = (SlotPacket) NetManager.getInstance().getRequest(990);
			slot.setValues(stateMessage.getState(), 2);
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 990 });
			break;
		}
	}

	@Override
	public final void draw(Canvas canvas, Paint paint, int dx, int dy) {
		super.draw(canvas, paint, dx, dy);
		// The building is painted only in state 4 and only when its rectangle overlaps the screen
		// area given by ScreenLayout's long and short sides; a null bitmap draws nothing.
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

	public final void releaseImage() {
		if (!TextUtils.isEmpty(imageName)) {
			BitmapCache.recycleBitmap(imageName);
		}
	}

	@Override
	public final void onResult(NetRequest request) {
		// A result code of -1 hides the overlay and shows the reply's error text whatever its
		// type; any other result is sorted by reply type.
		if (request.resultCode == -1) {
			GameActivity.activeInstance.hideOverlay();
			PanelManager.show(GameActivity.activeInstance,
					new TextDialog(GameActivity.activeInstance, request.errorMessage));
		} else {
			switch (request.messageType) {
			case 915:
				GameActivity.activeInstance.hideOverlay();
				(new StatusPanel(GameActivity.activeInstance)).show();
				break;
			case 909:
				GameActivity.activeInstance.hideOverlay();
				(new HomeTabPage(GameActivity.activeInstance)).show();
				break;
			case 916:
				GameActivity.activeInstance.hideOverlay();
				(new BuildingPanel(GameActivity.activeInstance)).show();
				break;
			case 939:
				GameActivity.activeInstance.hideOverlay();
				(new MainPanel2(GameActivity.activeInstance)).show();
				break;
			case 962:
				GameActivity.activeInstance.hideOverlay();
				// For 962 and 990, the reply object itself carries the data that the panel is
				// built from.
				RecordListPacket list = (RecordListPacket) request;
				(new TroopListView(GameActivity.activeInstance, list)).show();
				break;
			case 969:
				GameActivity.activeInstance.hideOverlay();
				(new RewardPanel(GameActivity.activeInstance)).show();
				break;
			case 990:
				GameActivity.activeInstance.hideOverlay();
				SlotPacket item = (SlotPacket) request;
				(new MissionPanel(GameActivity.activeInstance, item.item)).show();
				break;
			}
		}
	}

	@Override
	public final boolean hitTest(int x, int y) {
		// Building 1's touch area is its image rectangle moved down by 30 from the drawn top-left
		// corner; every other index uses the plain rectangle.
		if (buildingIndex == 1) {
			return GameUtils.isPointInRect(x, y, screenX, screenY + 30, width, height);
		}
		return GameUtils.isPointInRect(x, y, screenX, screenY, width, height);
	}
}
