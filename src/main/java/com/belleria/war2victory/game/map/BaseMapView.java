/*
 * A scrolled, zoomed map of stage nodes, which can also play a camera tour along a path of points.
 * draw() runs once per frame. It moves the tour forward one step, copies offsetX/offsetY into
 * drawX/drawY, and then either draws the map through drawAll or, while a tour is active, draws
 * only the subclass overlay with a fading alpha. Subclasses supply initialize, the three drawing
 * hooks, getUnitCount and prepareAnimation. Panning through onTap and node picking through onMove
 * are ignored while a tour runs.
 */
package com.belleria.war2victory.game.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.MotionEvent;

import com.belleria.framework.Screen;
import com.belleria.war2victory.activity.touch.TouchHandler;
import com.belleria.war2victory.game.guide.GuideOverlay;
import com.belleria.war2victory.net.packet.game.ItemRecord;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapView implements Screen {
	/**
	 * Static, so every map shares one scale factor. initBounds raises it from 1.0 until the map
	 * fills the screen, and later instances start from that raised value.
	 */
	public static float zoom = 1.0F;
	public static boolean paused;
	public static long frameTime;
	protected StageNode selectedUnit;
	public StageNode[] units;
	/**
	 * Camera offset in map pixels. centerOn and onTap keep it within minOffset..maxOffset; reset
	 * sets it to 0 without clamping.
	 */
	private int offsetX;
	private int offsetY;
	private int alpha;
	/**
	 * Tour points in map coordinates; only the first pathLength entries are used. All three are
	 * cleared when the fade-out ends.
	 */
	protected int[] pathX;
	protected int[] pathY;
	protected int pathLength;
	private boolean fadingIn;
	private boolean fadingOut;
	private int pathIndex;
	private boolean moving;
	/**
	 * Stepping state for the current segment: stepDx/stepDy is the per-frame move, stepIndex
	 * counts frames, segmentSteps frames move the camera and the camera holds until stepLimit.
	 */
	private int segmentSteps;
	private int stepLimit;
	private int stepIndex;
	private int stepDx;
	private int stepDy;
	protected StageNode[] extraUnits;
	protected int drawX;
	protected int drawY;
	protected int minOffsetX;
	protected int maxOffsetX;
	protected int minOffsetY;
	protected int maxOffsetY;
	private boolean active;
	public boolean visible = false;
	private Paint fadePaint;

	protected abstract void drawBackground(Canvas canvas, int x, int y);

	protected List listeners = new ArrayList();
	/**
	 * Receives MotionEvents from onTouch, but only while no tour is active.
	 */
	private final TouchHandler touchDispatcher = new TouchHandler(this);

	/**
	 * initialize is abstract and runs here, before the subclass's own field initializers, so it
	 * must not depend on them.
	 */
	public BaseMapView() {
		initialize();
		initBounds();
	}

	/**
	 * Assumes min <= max. initBounds leaves each min at or below 0, and each max is 0.
	 */
	private static int clamp(int value, int min, int max) {
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	/**
	 * Draws nothing until visible is set, since it starts false. The level labels are drawn in a
	 * second pass so they sit above every node.
	 */
	private void drawAll(Canvas canvas) {
		if (!visible) {
			return;
		}
		drawForeground(canvas);
		drawBackground(canvas, drawX, drawY);
		int unitCount = getUnitCount();
		int j = 0;
		while (true) {
			if (j < unitCount) {
				units[j].draw(canvas, null, drawX, drawY);
				j += 1;
				continue;
			}
			j = 0;
			while (j < unitCount) {
				units[j].drawLevel(canvas, 0);
				j += 1;
			}
			break;
		}
	}

	/**
	 * xs and ys need at least count entries. The old nodes are dropped.
	 */
	protected final void setUnits(int count, int[] xs, int[] ys) {
		units = new StageNode[count];
		int i = 0;
		while (i < count) {
			units[i] = new StageNode(xs[i], ys[i]);
			i += 1;
		}
		return;
	}

	/**
	 * Bitmap filtering and anti-aliasing, applied only when zoom is above 1.
	 */
	private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
			Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

	@Override
	public void draw(Canvas canvas) {

		// The scale applies to everything drawn after it in this frame, the overlay included.
		if (zoom != 1.0F) {
			canvas.scale(zoom, zoom);
			if (zoom > 1.0F) {
				canvas.setDrawFilter(drawFilter);
			}
		}
		// Follow the path step by step while no fade is running
		if ((moving) && (!fadingIn) && (!fadingOut)) {
			// Example: a 200-pixel segment gives segmentSteps 3 and stepLimit 6. At stepIndex 1
			// and 2 the camera moves; at 3 to 6 it holds for four frames; the next frame moves on
			// to the next point.
			if (stepIndex < stepLimit) {
				stepIndex += 1;
				if (stepIndex < segmentSteps) {
					int mapX = pathX[pathIndex] + stepDx * stepIndex;
					int mapY = pathY[pathIndex] + stepDy * stepIndex;
					// Adding drawX turns the map point into a screen point, so centerOn places
					// that point at the screen centre.
					centerOn(mapX + drawX, mapY + drawY);
				}
			} else {
				pathIndex += 1;
				advancePath();
			}
		}
		// Per-frame snapshot; centerOn and onTap change offsetX/offsetY, drawing uses
		// drawX/drawY.
		drawX = offsetX;
		drawY = offsetY;
		if (!active) {
			drawAll(canvas);
			return;
		}

		// Rises 30 per frame: 0 reaches 255 on the ninth frame. Stepping waits until the fade-in
		// ends.
		if (fadingIn) {
			alpha += 30;
			if (alpha > 255) {
				alpha = 255;
				fadingIn = false;
			}
		}
		// Falls 50 per frame from 255: 205, 155, 105, 55, then 5, which is clamped to 10. On that
		// fifth frame the tour is torn down and the plain map is drawn.
		if (fadingOut) {
			alpha += -50;
			if (alpha < 10) {
				alpha = 10;
				fadingOut = false;
				active = false;
				moving = false;
				pathIndex = 0;
				pathX = null;
				pathY = null;
				pathLength = 0;
				extraUnits = null;
				fadePaint = null;
				drawAll(canvas);
				return;
			}
		}
		if (active) {
			fadePaint.setAlpha(alpha);
			drawOverlay(canvas, fadePaint);
		}

	}

	protected abstract void drawOverlay(Canvas canvas, Paint paint);

	protected abstract void drawForeground(Canvas canvas);

	public final void addListener(MapTickListener listener) {
		if (listener != null) {
			if (!listeners.contains(listener))
				listeners.add(listener);
		}
	}

	/**
	 * Centres on the node's screen position for the current frame's drawX/drawY.
	 */
	public final void focusUnit(StageNode node) {
		if (node != null) {
			centerOn(node.toScreenX(drawX), node.getScreenY(drawY));
		}
	}

	protected abstract void initialize();

	// Raises the zoom until the 1240x972 map fills the screen
	private void initBounds() {
		// Example: screen width minus the icon margin is 2480 and height is 972, at zoom 1. Pass
		// one gives minOffsetX 1240, so zoom becomes 2.0. Pass two gives minOffsetX 0 and
		// minOffsetY -486, so the loop stops with those bounds.
		boolean changed;
		do {
			minOffsetX = (int) ((ScreenLayout.screenLong - GameUtils.dpToPx(ScreenLayout.iconSize) * 2.0F / 3.0F)
					/ zoom - 1240.0F);
			minOffsetY = (int) (ScreenLayout.screenShort / zoom - 972.0F);
			changed = false;
			maxOffsetX = 0;
			maxOffsetY = 0;
			if (minOffsetX > 0) {
				zoom = ((minOffsetX + 1240) / 1240.0F);
				changed = true;
			}
			if (minOffsetY > 0) {
				float zoomY = ((minOffsetY + 972) / 972.0F);
				if (zoomY > zoom) {
					zoom = zoomY;
				}
				changed = true;
			}
		} while (changed);
	}

	public final int getOffsetX() {
		return offsetX;
	}

	public final int getOffsetY() {
		return offsetY;
	}

	public abstract int getUnitCount();

	/**
	 * Example: from (0,0) to (300,400), length is 500, stepDx is 43 and stepDy is 57 after
	 * truncation, segmentSteps is 7 and stepLimit is 10. Two equal points give a step of 0 and a
	 * hold at that point. Reaching the last point starts the fade-out.
	 */
	private void advancePath() {
		moving = true;
		if (pathIndex + 1 < pathLength) {
			int startX = pathX[pathIndex];
			int startY = pathY[pathIndex];
			int endX = pathX[(pathIndex + 1)];
			int endY = pathY[(pathIndex + 1)];
			int dx = endX - startX;
			int dy = endY - startY;
			int length = (int) Math.sqrt(dx * dx + dy * dy);
			stepDx = (int) ((float) dx / length * 72.0F);
			stepDy = (int) (72.0F * ((float) dy / length));
			segmentSteps = (length / 72 + 1);
			stepLimit = (3 + segmentSteps);
			stepIndex = 0;
		} else if (pathIndex + 1 == pathLength) {
			fadingOut = true;
			alpha = 255;
			return;
		}
	}

	/**
	 * Walks units.length nodes, not getUnitCount.
	 */
	public final void reset() {
		offsetX = 0;
		offsetY = 0;
		drawX = 0;
		drawY = 0;
		int i = 0;
		int unitCount = units.length;
		while (i < unitCount) {
			units[i].reset();
			i += 1;
		}
	}

	// The message handlers empty the nodes under these names before refresh() applies the packet.
	public final void reload() {
		reset();
	}

	// refresh() applies the cached packet again after this, and the nodes hold that packet's own
	// records (setState): each node gets an empty record rather than having the packet's zeroed.
	public final void clearCache() {
		for (StageNode unit : units) {
			unit.setRecord(new ItemRecord());
		}
		reset();
	}

	/**
	 * Returns the first unit of this type matching mode, storing its index in state.count, or
	 * null. Type 0 matches only with mode 0; other types use modes 1 to 4.
	 */
	public final StageNode findUnit(int type, int mode) {
		int j = 0;
		StageNode found = null;
		int unitCount = units.length;
		while (j < unitCount) {
			boolean matches = false;
			if (units[j].state.kind == type) {
				if (type == 0) {
					if ((mode == 0) && (units[j].state.rank == 0))
						matches = true;
				} else if (mode == 1) {
					if ((units[j].state.rank == 0) && (units[j].state.level <= 1))
						matches = true;
				} else if (mode == 2) {
					if ((units[j].state.rank == 1) && (units[j].state.level <= 2))
						matches = true;
				} else if (mode == 3) {
					// Mode 3 ignores level; mode 4 accepts rank 0 at any level.
					if (((units[j].state.rank == 0) || (units[j].state.rank == 1)))
						matches = true;
				} else if (mode == 4) {
					if ((units[j].state.rank == 0))
						matches = true;
				}
			}
			if (matches) {
				found = units[j];
				found.state.count = j;
				break;
			}
			j += 1;
		}
		return found;
	}

	/**
	 * Example: screenLong 1920 puts the centre at 960. For x = 1000 the offset moves by -40, then
	 * it is clamped.
	 */
	private void centerOn(int x, int y) {
		int shiftX = (ScreenLayout.screenLong >> 1) - x;
		int shiftY = (ScreenLayout.screenShort >> 1) - y;
		offsetX = clamp(offsetX + shiftX, minOffsetX, maxOffsetX);
		offsetY = clamp(shiftY + offsetY, minOffsetY, maxOffsetY);
	}

	@Override
	public void dispose() {
		int i = 0;
		int unitCount = getUnitCount();
		while (i < unitCount) {
			units[i].updateAnimations();
			i += 1;
		}
	}

	public final void onPauseScene() {

	}

	@Override
	public void update() {
	}

	@Override
	public void pause() {

	}

	@Override
	public final void resume() {

	}

	@Override
	public final void onTap(int dx, int dy) {
		// Pans by the gesture delta, but not while a tour or a GuideOverlay is active.
		if (!active && !GuideOverlay.isActive()) {
			offsetX = clamp(offsetX + dx, minOffsetX, maxOffsetX);
			offsetY = clamp(offsetY + dy, minOffsetY, maxOffsetY);
		}
	}

	@Override
	public final void onTouchDown(int x, int y) {

	}

	@Override
	public final void onTouchEnd() {

	}

	/**
	 * Dividing by zoom undoes the canvas scale. The first node hit wins, and a miss leaves
	 * selectedUnit as it was.
	 */
	@Override
	public void onMove(int x, int y) {
		if (!active) {
			x = (int) (x / zoom);
			y = (int) (y / zoom);
			int i = 0;
			int unitCount = getUnitCount();
			while (i < unitCount) {
				if (units[i].hitTest(x, y)) {
					selectedUnit = units[i];
					selectedUnit.chooseBubble(i);
					break;
				}
				i += 1;
			}
		}
	}

	@Override
	public final boolean onTouch(MotionEvent event) {
		// Swallows every touch while a tour runs.
		if (active) {
			return true;
		}
		return touchDispatcher.onTouchEvent(event);
	}

	@Override
	public void onSwipe(int index, MotionEvent event) {

	}

	/**
	 * Counts nodes whose kind is 12 and whose level is above 0.
	 */
	public final int countReadyUnits() {
		int count = 0;
		StageNode[] nodes = units;
		int nodeCount = nodes.length;
		for (int k = 0; k < nodeCount; ++k) {
			if (nodes[k].state.kind != 12 || nodes[k].state.level <= 0)
				continue;
			++count;
		}
		return count;
	}

	/**
	 * Each record's count is the index of the node it updates, so it must be within units. A null
	 * list is ignored.
	 */
	protected final void applyEvents(ArrayList list) {
		if (list == null) {
			return;
		}
		int size = list.size();
		int j = 0;
		while (true) {
			if (j < size) {
				ItemRecord record = (ItemRecord) list.get(j);
				units[record.count].setState(record);
				j += 1;
				continue;
			}
			break;
		}
	}

	/**
	 * pathX and pathY must hold at least one point by the time prepareAnimation returns. With a
	 * single point, advancePath starts the fade-out at alpha 255, so the tour only fades away.
	 */
	public final void startPath() {
		fadePaint = new Paint();
		prepareAnimation();
		centerOn(pathX[0] + drawX, pathY[0] + drawY);
		pathIndex = 0;
		alpha = 0;
		fadingIn = true;
		fadingOut = false;
		advancePath();
		active = true;
	}

	protected abstract void prepareAnimation();

	public final boolean isActive() {
		return active;
	}
}
