/*
 * Shows the legion's five slot buildings over a pannable background. loadRegions takes a legion id
 * and level, hides the overlay, builds five SlotBuilding sprites and enters menu state. After
 * that, TouchHandler callbacks select or clear a region, and onTap pans within bounds fixed in the
 * constructor. draw works only after start3 sets ready, and pause clears ready and releases the
 * background and region images.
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
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.BitmapUtils;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

/**
 * 联盟场景
 * 
 */
public final class LegionSuburbsView implements Screen {
	public boolean ready = false;
	public boolean scaled = false;
	public float scale = 1;
	/**
	 * Null until loadRegions runs. onMove, onTouchDown, draw and onTouchEnd index all 5 entries,
	 * so loadRegions must run first.
	 */
	private SlotBuilding[] regions;
	/**
	 * The level and legion id are saved by loadRegions and passed to every SlotBuilding it
	 * creates.
	 */
	private int level;
	private int legionId;
	private int offsetX, offsetY;
	protected int minX, maxX, minY, maxY;
	protected int viewX, viewY;
	protected Sprite selected;
	private final TouchHandler touchHandler;
	Bitmap background;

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

	public LegionSuburbsView() {
		// 屏幕大于974x768时按较大的比率缩放
		if (ScreenLayout.screenLong > 974 || ScreenLayout.screenShort > 768) {
			scaled = true;
			// Take a 1280x800 screen where dpToPx(64f) gives 128. Then x = 1152/974 ≈ 1.18 and y =
			// 800/768 ≈ 1.04, so scale is 1.18.
			float x = (ScreenLayout.screenLong - GameUtils.dpToPx(64f)) / 974f;
			float y = ScreenLayout.screenShort / 768f;
			scale = x > y ? x : y;
		}
		touchHandler = new TouchHandler(this);
		if (!scaled) {
			minX = ScreenLayout.screenLong - GameUtils.dpToPx(64f) - 974;
			minY = ScreenLayout.screenShort - 768;
			maxX = maxY = 0;
		} else {
			minX = ScreenLayout.screenLong - GameUtils.dpToPx(64f) - (int) (scale * (974));
			// With the 1280x800 example, minY = 800 + 40 - (int)(1.18 × 768) = 840 - 908 = -68.
			minY = ScreenLayout.screenShort + 40 - (int) (scale * 768);
			maxX = maxY = 0;
		}
	}

	@Override
	public void start3() {
		ready = true;
	}

	@Override
	public void onMove(int x, int y) {
		if (scaled) {
			x /= scale;
			y /= scale;
		}
		// The count of 5 matches the array made in loadRegions. The first region hit becomes
		// selected and is reset.
		for (int i = 0; i < 5; i++) {
			if (regions[i].hitTest(x, y)) {
				selected = regions[i];
				selected.reset();
				break;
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
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
		}
		// The view origin is read from the pan offset once per frame, so the background and all
		// five regions share it.
		viewX = offsetX;
		viewY = offsetY;
		background = BitmapCache.getBitmapWithFallback("legion_suburbs_bg");
		if (BitmapUtils.isBitmapValid(background)) {
			canvas.drawBitmap(background, viewX, viewY, null);
		}
		for (int i = 0; i < 5; i++) {
			if (regions[i] != null) {
				regions[i].draw(canvas, null, viewX, viewY);
			}
		}
	}

	@Override
	public boolean onTouch(MotionEvent e) {
		return touchHandler.onTouchEvent(e);
	}

	@Override
	public void pause() {
		ready = false;
		BitmapCache.recycleBitmap("legion_suburbs_bg");
		// Regions stay null until loadRegions runs, hence the check before releasing images.
		if (regions != null) {
			for (int i = 0; i < regions.length; i++) {
				regions[i].releaseImage();
			}
		}
	}

	@Override
	public void onTap(int x, int y) {
		// x and y are added to the offset as a movement and clamped. Panning stops while the guide
		// overlay is active, but the selection is still cleared.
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
	}

	@Override
	public void onTouchDown(int x, int y) {
		if (scaled) {
			x /= scale;
			y /= scale;
		}
		for (int i = 0; i < 5; i++) {
			// Each region is cleared as the loop reaches it and the loop stops at the first hit,
			// so regions after it keep their previous state.
			regions[i].setState(false);
			if (regions[i].hitTest(x, y)) {
				selected = regions[i];
				selected.setState(true);
				break;
			}
		}
	}

	@Override
	public int getState() {
		return 5;
	}

	/**
	 * 加载联盟驻地信息
	 */
	public void loadRegions(int legionId, int level) {
		GameActivity.activeInstance.hideOverlay();
		this.level = level;
		this.legionId = legionId;
		// Each call replaces the array with five new SlotBuilding objects. All five get the same
		// legion id and level, plus their own index 0–4.
		regions = new SlotBuilding[5];
		for (int i = 0; i < 5; i++) {
			regions[i] = new SlotBuilding(this.legionId, this.level, i);
		}
		GameActivity.activeInstance.enterMenuState();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void update() {
	}

	@Override
	public void onTouchEnd() {
		// When a touch ends, the pressed state is cleared on all five regions.
		for (int i = 0; i < 5; i++) {
			regions[i].setState(false);
		}
	}
}
