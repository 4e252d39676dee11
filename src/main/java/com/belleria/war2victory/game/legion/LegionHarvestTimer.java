/*
 * Draws and animates a harvest timer with three states. State 0 fills a progress bar over ten
 * update calls, state 1 shows time as a counting-down clock, and state 2 shows a done image that
 * bobs. update advances the frames and moves 0 to 1. draw takes 100 off time on each call in state
 * 1 and switches to 2 once time drops below zero, so the countdown follows the draw rate. The
 * starting state -1 matches no case in draw or update.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.GameUtils;

/**
 * 联盟采集计时器
 * 
 */
public final class LegionHarvestTimer {
	/** 状态 */
	private int state = -1;
	/** 时间 */
	private long time = 0;
	private int tick = 0, cycle = 0;
	private int flameOffset = 0;
	private int frameIndex = 0;
	private int x = 0, y = 0;
	public Paint paint = new Paint();

	public LegionHarvestTimer() {
		paint.setColor(0xffd2ff01);
		paint.setFakeBoldText(true);
		paint.setAntiAlias(true);
		paint.setTextSize(12);
	}

	/**
	 * Recycles all four bitmaps that draw fetches by id.
	 */
	public static void loadImages() {
		BitmapCache.recycleBitmapById(DrawableIds.legion_harvest_progress_bg);
		BitmapCache.recycleBitmapById(DrawableIds.legion_harvest_progress);
		BitmapCache.recycleBitmapById(DrawableIds.legion_harvest_timer);
		BitmapCache.recycleBitmapById(DrawableIds.legion_harvest_done);
	}

	public long getTime() {
		return time;
	}

	public void setState(int state) {
		// A request to go from 0 to 1 is ignored so the progress bar completes; update makes that
		// change itself once frameIndex passes 10.
		if (this.state == 0 && state == 1) {
			return;
		}
		this.state = state;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void draw(Canvas canvas, Paint paint) {
		Bitmap timer = null;
		switch (state) {
		case 2:
			timer = BitmapCache.getBitmapById(DrawableIds.legion_harvest_done);
			canvas.drawBitmap(timer, x + 23, y - 3 + flameOffset, paint);
			break;
		case 1:
			timer = BitmapCache.getBitmapById(DrawableIds.legion_harvest_timer);
			canvas.drawBitmap(timer, x + 10, y + 2, paint);
			// The clock text uses this object's own paint, while the paint argument applies only
			// to the bitmaps.
			canvas.drawText(GameUtils.formatElapsedClock(time), x + 10 + 23, y + 2 + 18, this.paint);
			break;
		case 0:
			Bitmap title = BitmapCache.getBitmapById(DrawableIds.legion_harvest_progress_bg);
			timer = BitmapCache.getBitmapById(DrawableIds.legion_harvest_progress);
			canvas.drawBitmap(title, x + 18, y + 8, paint);
			int width = timer.getWidth();
			int height = timer.getHeight();
			// Bar width grows with frameIndex out of 10. A 100 px bitmap at frameIndex 4 gives
			// source and destination rects 40 px wide.
			width = width * frameIndex / 10;
			canvas.drawBitmap(timer, new Rect(0, 0, width, height), new Rect(x + 18, y + 8, x + 18 + width, y + 8 + height), paint);
			break;
		default:
			break;
		}
		if (state == 1) {
			// Starting from time 250, successive draws leave 150, 50 and then -50, which switches
			// the state to 2.
			time -= 100;
		}
		if (time < 0) {
			state = 2;
		}
	}

	public int getState() {
		return state;
	}

	public void update() {
		switch (state) {
		case 2:
			// tick reaches 200 on every second call, which advances cycle through 0–9. flameOffset
			// goes 0, 2, 4, 6, 8, 9 and back down, so one full bob takes 20 calls.
			tick += 100;
			if (tick >= 200) {
				tick = 0;
				cycle++;
				if (cycle >= 10) {
					cycle = 0;
				}
				switch (cycle) {
				case 0:
					flameOffset = 0;
					break;
				case 1:
				case 9:
					flameOffset = 2;
					break;
				case 2:
				case 8:
					flameOffset = 4;
					break;
				case 3:
				case 7:
					flameOffset = 6;
					break;
				case 4:
				case 6:
					flameOffset = 8;
					break;
				case 5:
					flameOffset = 9;
					break;
				default:
					break;
				}
			}
			break;
		case 0:
			frameIndex++;
			// update increments frameIndex before the check, so draw sees values 0–10; the
			// eleventh call switches to state 1 and resets frameIndex to 0.
			if (frameIndex > 10) {
				state = 1;
				frameIndex = 0;
			}
			break;
		default:
			break;
		}
	}
}
