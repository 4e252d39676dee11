/*
 * Shows the legion base as a pannable background with building and camp sprites drawn over it and
 * picked by touch. resume shows the overlay, copies the state from cached message 951 into
 * messages 953 and 954, and requests both. A successful 954 reply resets the counts and builds the
 * sprites from its slot list, and h does the same rebuild without a request. draw waits for start3
 * to set ready, and pause clears ready and releases images. Touch callbacks arrive through a
 * TouchHandler and loop up to buildingCount and slotCount, which start at 0, so they do nothing
 * until a load has filled the arrays.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.view.MotionEvent;

import com.belleria.framework.Screen;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.activity.touch.TouchHandler;
import com.belleria.war2victory.game.guide.GuideOverlay;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.SlotItem;
import com.belleria.war2victory.net.message.SlotListMessage;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.BitmapUtils;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

/**
 * 军团大本营场景
 * 
 */
public final class LegionCapitalView implements Screen, ResultListener {
	/**
	 * Set by start3 and cleared by pause; draw returns at once while it is false.
	 */
	public boolean ready = false;
	/** 建筑数量 */
	public int buildingCount = 0;
	/** 驻扎位数量 */
	public volatile int slotCount = 0;
	/** 缩放信息 */
	public boolean scaled = false;
	public float scale = 1;
	/**
	 * Loops in drawing and touch code run to buildingCount and slotCount, while pause and dispose
	 * use the array lengths.
	 */
	private volatile Building[] buildingViews;
	private volatile CampSprite[] slots;
	/**
	 * The pan offset is changed only by onTap and clamped there to the bounds computed in the
	 * constructor.
	 */
	private int offsetX, offsetY;
	protected int minX, maxX, minY, maxY;
	protected int originX, originY;
	/**
	 * Holds the last sprite hit by onTouchDown or onMove; onTap clears its pressed state.
	 */
	protected volatile Sprite selected;
	private final TouchHandler touchHandler;

	/**
	 * 限制区域
	 * 
	 * @param value
	 * @param min
	 * @param max
	 * @return
	 */
	private static int clamp(int value, int min, int max) {
		return value < min ? min : value > max ? max : value;
	}

	public LegionCapitalView() {
		// 屏幕大于974x768时按较大的比率缩放
		if (ScreenLayout.screenLong > 934 + 40 || ScreenLayout.screenShort > 728 + 40) {
			scaled = true;
			float x = (ScreenLayout.screenLong - GameUtils.dpToPx(64f)) / (934f + 40);
			float y = ScreenLayout.screenShort / (728f + 40);
			scale = x > y ? x : y;
		}
		touchHandler = new TouchHandler(this);
		if (!scaled) {
			minX = ScreenLayout.screenLong - GameUtils.dpToPx(64f) - 934;
			minY = ScreenLayout.screenShort - 768;
			maxX = maxY = 0;
		} else {
			minX = ScreenLayout.screenLong - GameUtils.dpToPx(64f) - (int) (scale * (934 + 40));
			// With the 1920x1080 example, minY = 1080 + 40 - (int)(1.84 × 768) = 1120 - 1412 =
			// -292.
			minY = ScreenLayout.screenShort + 40 - (int) (scale * (728 + 40));
			maxX = maxY = 0;
		}
	}

	/**
	 * 显示建筑
	 */
	private void drawBuildings(Canvas canvas) {
		if (buildingViews != null) {
			for (int i = 0; i < buildingCount; i++) {
				if (buildingViews[i] != null) {
					buildingViews[i].draw(canvas, null, originX, originY);
				}
			}
		}
	}

	/**
	 * 显示驻扎点
	 */
	private void drawSlots(Canvas canvas) {
		if (slots != null) {
			for (int i = 0; i < slotCount; i++) {
				if (slots[i] != null) {
					slots[i].draw(canvas, null, originX, originY);
				}
			}
		}
	}

	/**
	 * 重置
	 */
	private void reset() {
		// Building count is forced to 10 before loadBuildings creates that many Building objects;
		// slotCount is set again from the slot list.
		buildingCount = 10;
		slotCount = 0;
		selected = null;
	}

	/**
	 * 加载建筑和驻地
	 */
	private void loadBuildings() {
		// 设置建筑
		buildingViews = new Building[buildingCount];
		for (int i = 0; i < buildingCount; i++) {
			buildingViews[i] = new Building(i);
		}
		// 设置驻地
		SlotListMessage slotListMessage = (SlotListMessage) NetManager.getInstance().getMessage(954);
		// The slot count and each CampSprite come from the slot list held in cached message 954.
		slotCount = slotListMessage.slots.size();
		slots = new CampSprite[slotCount];
		for (int i = 0; i < slotCount; i++) {
			slots[i] = new CampSprite((SlotItem) slotListMessage.slots.get(i));
		}
	}

	@Override
	public void start3() {
		ready = true;
	}

	@Override
	public void onMove(int x, int y) {
		if (scaled) {
			// The compound assignment narrows the float result back to int, truncating it. With
			// scale 1.5, x = 301 becomes 200, in the unscaled coordinates the sprites use.
			x /= scale;
			y /= scale;
		}
		// 查找建筑和驻地
		for (int i = 0; i < buildingCount; i++) {
			// Buildings are tested before slots and the first hit wins, so a building overlapping
			// a slot takes the move. Only the hit sprite is reset.
			if (buildingViews[i].hitTest(x, y)) {
				selected = buildingViews[i];
				selected.reset();
				return;
			}
		}
		for (int i = 0; i < slotCount; i++) {
			if (slots[i].hitTest(x, y)) {
				selected = slots[i];
				selected.reset();
				return;
			}
		}
	}

	@Override
	public void onSwipe(int s, MotionEvent e) {
	}

	@Override
	public void draw(Canvas canvas) {
		if (!ready) {
			return;
		}
		if (scaled) {
			canvas.scale(scale, scale);
			// Scaling the canvas lets sprites keep unscaled coordinates. Flag value 3 sets
			// Paint.ANTI_ALIAS_FLAG and Paint.FILTER_BITMAP_FLAG so the enlarged bitmaps are
			// smoothed.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
		}
		// The origin is copied from the pan offset once per frame, so the background and every
		// sprite in that frame share one offset.
		originX = offsetX;
		originY = offsetY;
		Bitmap background = BitmapCache.getBitmapWithFallback("legion_capital_bg");
		if (BitmapUtils.isBitmapValid(background)) {
			canvas.drawBitmap(background, originX, originY, null);
		}
		drawBuildings(canvas);
		drawSlots(canvas);
	}

	@Override
	public void onResult(NetRequest request) {
		// Only a successful 954 reply rebuilds sprites and hides the overlay. A 953 reply or any
		// failure leaves the overlay shown.
		if (request.resultCode != -1) {
			switch (request.messageType) {
			case 954:
				reset();
				loadBuildings();
				GameActivity.activeInstance.hideOverlay();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public boolean onTouch(MotionEvent e) {
		return touchHandler.onTouchEvent(e);
	}

	@Override
	public void pause() {
		// ready is cleared before the images are released so draw stops first.
		ready = false;
		BitmapCache.recycleBitmap("legion_capital_bg");
		if (buildingViews != null) {
			for (int i = 0; i < buildingViews.length; i++) {
				buildingViews[i].releaseImage();
			}
		}
		if (slots != null) {
			for (int i = 0; i < slots.length; i++) {
				slots[i].releaseImage();
			}
		}
	}

	@Override
	public void onTap(int x, int y) {
		// x and y are added to the offset as a movement. Panning is frozen while a guide overlay
		// is active, but the selection is still cleared.
		if (!GuideOverlay.isActive()) {
			offsetX = clamp(offsetX + x, minX, maxX);
			offsetY = clamp(offsetY + y, minY, maxY);
		}
		if (selected != null) {
			selected.setState(false);
		}
	}

	@Override
	public void resume() {
		GameActivity.activeInstance.showOverlay();

		// Both requests carry the state read from message 951. onResult acts only when the 954
		// reply comes back.
		StateMessage stateMessage = (StateMessage) NetManager.getInstance().getMessage(951);
		((ExtendedDetailMessage) NetManager.getInstance().getMessage(953)).stage = stateMessage.getState();
		((SlotListMessage) NetManager.getInstance().getMessage(954)).setState(stateMessage.getState());
		NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] { 953, 954 });
	}

	@Override
	public void onTouchDown(int x, int y) {
		if (scaled) {
			x /= scale;
			y /= scale;
		}
		// 查找建筑和驻地
		for (int i = 0; i < buildingCount; i++) {
			// Each sprite is cleared as the loop reaches it and the loop stops at the first hit,
			// so sprites after the hit keep their earlier state.
			buildingViews[i].setState(false);
			if (buildingViews[i].hitTest(x, y)) {
				selected = buildingViews[i];
				selected.setState(true);
				return;
			}
		}
		for (int i = 0; i < slotCount; i++) {
			slots[i].setState(false);
			if (slots[i].hitTest(x, y)) {
				selected = slots[i];
				selected.setState(true);
				return;
			}
		}
	}

	@Override
	public int getState() {
		// Returns the fixed value 5, the same value LegionSuburbsView returns.
		return 5;
	}

	@Override
	public void dispose() {
		if (slots != null) {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] != null) {
					slots[i].overlay.update();
				}
			}
		}
	}

	@Override
	public void update() {
	}

	@Override
	public void onTouchEnd() {
		// When a touch ends, the pressed state is cleared on every counted building and slot.
		for (int i = 0; i < buildingCount; i++) {
			buildingViews[i].setState(false);
		}
		for (int i = 0; i < slotCount; i++) {
			slots[i].setState(false);
		}
	}

	/**
	 * Rebuilds the sprites from the cached slot list without a network request. It then enters
	 * world state and hides the group panel, the overlay and the primary button.
	 */
	public void h() {
		reset();
		loadBuildings();
		GameActivity.activeInstance.enterWorldState();
		GameActivity.activeInstance.hideGroupPanel();
		GameActivity.activeInstance.hideOverlay();
		GameActivity.activeInstance.hidePrimaryButton();
	}
}
