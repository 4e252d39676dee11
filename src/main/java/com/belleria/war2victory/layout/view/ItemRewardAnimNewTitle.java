/*
 * Plays a staged title reveal whose progress lives in stageDone and moves forward on each onDraw
 * call, and every call schedules the next one about 60 ms later. A banner slides left from
 * mid-view and fades in together with a full-view subtitle image. Once the banner is opaque, a
 * tank image slides in from the right edge. When the tank stops, a text image chosen by phase
 * grows in half steps, and then bullet images fly left and up from three start points in turn
 * before a 3 second pause and a repeat. onSizeChanged supplies the scale that fits a 1416 x 448
 * reference area into the view, so all sizes depend on layout having happened.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.BitmapUtils;
import com.belleria.war2victory.DrawableIds;

public class ItemRewardAnimNewTitle extends View {
	/**
	 * The banner stage loads submarineTitleId and photoelectricTitleId, the tank stage loads
	 * tankTitleId, and the bullet stage loads bulletTitleId.
	 */
	public final int tankTitleId = DrawableIds.reward_title_tank;
	public final int bulletTitleId = DrawableIds.reward_title_bullet;
	public final int submarineTitleId = DrawableIds.reward_title_submarine;
	public final int photoelectricTitleId = DrawableIds.reward_title_photoelectric;
	/**
	 * Indexed by phase, so phase must stay within 0 to 3.
	 */
	public static final int[] titleTextIds = new int[] {
			DrawableIds.reward_title_text_1,
			DrawableIds.reward_title_text_1,
			DrawableIds.reward_title_text_1,
			DrawableIds.reward_title_text_4,
	};
	
	public Rect bannerSrcRect;
	public Rect bannerRect;
	public Rect subtitleSrcRect;
	public Rect subtitleRect;
	public Paint bannerPaint;
	public Bitmap bannerBitmap;
	public Bitmap subtitleBitmap;
	public boolean bannerStarted = false;
	public boolean subtitleInitialized = false;
	public int bannerAlpha = 0;
	public int bannerX;
	
	public int tankAlpha;
	public Paint tankPaint;
	public Bitmap tankBitmap;
	public Rect tankSrcRect;
	public Rect tankRect;
	public boolean tankStarted = false;
	public int tankX;
	
	
	public float textProgress;
	public Bitmap textBitmap;
	public Rect textDstRect;
	public Rect textSrcRect;
	
	public Rect bulletSrcRect;
	public Bitmap bulletBitmap;
	public Rect bulletDstRect;
	public int bulletX;
	public int bulletY;
	public int[][] bulletPositions = new int[3][2];
	public int cycleCount;
	public int bulletWidth;
	public int bulletHeight;
	public boolean bulletInitialized;
	public boolean bulletReset = true;
	
	public int viewWidth;
	public int viewHeight;
	public float scale;
	/**
	 * onDraw sets indices 1 to 3. Index 0 is never set in this class, so the banner and subtitle
	 * are drawn on every frame.
	 */
	public boolean[] stageDone = new boolean[4];
	public byte phase;

	public ItemRewardAnimNewTitle(Context context) {
		super(context);
	}

	public ItemRewardAnimNewTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ItemRewardAnimNewTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ItemRewardAnimNewTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (!stageDone[0]) {
			if (!stageDone[1]) {
				if (null == bannerBitmap) {		
					bannerBitmap = BitmapLoader.loadBitmapById(submarineTitleId);
				}
				
				if (null == subtitleBitmap) {
					subtitleBitmap = BitmapLoader.loadBitmapById(photoelectricTitleId);
				}
				
				if (null == bannerPaint) {
					bannerPaint = new Paint();
				}
				
				// The 1416 x 309 source is scaled by scale. For example, a 708 px wide view at
				// least 224 px tall gives scale 0.5 and a 708 x 154 banner.
				final int HEIGHT = (int)(309 * scale);
				final int WIDTH = (int)(1416 * scale);
				if (null == bannerRect) {
					bannerRect = new Rect();
				}
				
				if (null == bannerSrcRect) {
					bannerSrcRect = new Rect();
					bannerSrcRect.set(0, 0, 1416, 309);
				}
				
				// 从屏幕中间开始递减bannerX，达到全部显示后停止
				if (!bannerStarted) {
					// It then moves 100 px left per frame until the banner is centered. For
					// example, a 708 px view with a 708 px banner starts at 354, then goes to 254,
					// 154 and 54, and clamps at 0.
					bannerX = viewWidth / 2;
					bannerStarted = true;
				} else {
					bannerX -= 100;
					if (bannerX < (viewWidth - WIDTH) / 2) {
						bannerX = (viewWidth - WIDTH) / 2;
					}
				}
				
				bannerRect.set(bannerX, 0, bannerX + WIDTH, HEIGHT);
				
				// Set only once, so the subtitle keeps the view size from the first banner frame
				// even if the view is later resized.
				if (!subtitleInitialized) {
					if (null == subtitleRect) {
						subtitleRect = new Rect();
					}
					
					if (null == subtitleSrcRect) {
						subtitleSrcRect = new Rect();
						subtitleSrcRect.set(0, 0, 1391, 448);
					}
					
					subtitleRect.set(0, 0, viewWidth, viewHeight);//填满整个视图
					subtitleInitialized = true;
				}
				
				// bannerAlpha从0开始增加到255，达到不透明
				if (bannerAlpha < 255) {
					// Steps of 40 reach 255 on the seventh frame (6 × 40 = 240, then 280 clamped),
					// which ends the banner stage.
					bannerAlpha += 40;
					if (bannerAlpha > 255) {
						bannerAlpha = 255;
					}
				}	
				
				bannerPaint.setAlpha(bannerAlpha);
				if (bannerAlpha >= 255) {
					stageDone[1] = true;
				}
			}
			canvas.drawBitmap(bannerBitmap, bannerSrcRect, bannerRect, bannerPaint);
			// Sharing bannerPaint makes the subtitle fade in together with the banner.
			canvas.drawBitmap(subtitleBitmap, subtitleSrcRect, subtitleRect, bannerPaint);
		}
		
		// The stages are not exclusive: after a stage completes, its image keeps being drawn on
		// every later frame alongside the next stage.
		if (stageDone[1]) {
			if (!stageDone[2]) {			
				if (null == tankPaint) {
					tankPaint = new Paint();
				}
				
				if (null == tankBitmap) {
					tankBitmap = BitmapLoader.loadBitmapById(tankTitleId);
				}
				
				tankPaint.setAlpha(tankAlpha);
				
				// tankBitmap尺寸为611x217
				
				final int CX = (int)(611 * scale);
				final int CY = (int)(217 * scale);
				if (null == tankRect) {
					tankRect = new Rect();
				}
				if (!tankStarted) {
					// The tank starts fully past the right edge and stops with its right edge on
					// the view's right edge.
					tankX = viewWidth;
					tankStarted = true;
				} else {
					// 从右向左拉出，达到全部拉出后停止
					tankX -= 100;
					if (tankX < viewWidth - CX) {
						tankX = viewWidth - CX;
					}
				}

				if (null == tankSrcRect) {
					tankSrcRect = new Rect();
					tankSrcRect.set(0, 0, 611, 217);
				}
				
				// Placed one third of the way down the view.
				tankRect.set(tankX, viewHeight / 3, tankX + CX, viewHeight / 3 + CY);
			
				// The -1 absorbs the rounding gap between this bound and CX. For a 708 px view at
				// scale 0.5, CX is 305, so the clamp stops the tank at 403, while this bound is
				// (int) 402.5 = 402. The tank runs 708, 608, 508, 408, 403, and then the stage
				// ends.
				if (tankX - 1 <= (int)(viewWidth - 611 * scale)) {
					stageDone[2] = true;
				}
			}
			
			// This runs whenever stage 1 is done. The paint takes the alpha before it is
			// increased, so the first tank frame is drawn fully transparent.
			if (tankAlpha < 255) {
				tankAlpha += 40;
				if (tankAlpha > 255) {
					tankAlpha = 255;
				}
			}
			
			canvas.drawBitmap(tankBitmap, tankSrcRect, tankRect, tankPaint);
		}
		
		if (stageDone[2]) {
			if (!stageDone[3]) {
				if (null == textBitmap) {
					// Loaded only once, so calling setPhase later does not replace a text image
					// that is already loaded.
					textBitmap = BitmapLoader.loadBitmapById(titleTextIds[phase]);
				}
				
				if (null == textSrcRect) {
					textSrcRect = new Rect(0, 0, 231, 39);
				}
				
				if (null == textDstRect) {
					textDstRect = new Rect();
				}
	
				// Grows by 0.5 per frame and stops at 3.0 after six frames, scaling the text from
				// half to three times its scaled 231 x 39 size.
				textProgress += 0.5;
				final float _w = 231 * scale * textProgress;
				final float _h = 39 * scale * textProgress;
				// x centers the text within the left half of the view, and y centers it
				// vertically. For example, view 708, scale 0.5 and progress 1.0 give width 115.5
				// and x = (354 - 115.5) / 2 = 119.
				final int x = (int)((viewWidth / 2 - _w) / 2);
				final int y = (int)((viewHeight - _h) / 2);
				textDstRect.set(x, y, (int)(x + _w), (int)(y + _h));
				
				if (textProgress >= 3.0f) {
					stageDone[3] = true;
				}
			}
			
			canvas.drawBitmap(textBitmap, textSrcRect, textDstRect, null);
		}			
		
		if (stageDone[3]) {
			if (!bulletInitialized) {
				if (null == bulletBitmap) {
					bulletBitmap = BitmapLoader.loadBitmapById(bulletTitleId);
				}
				
				if (null == bulletSrcRect) {
					bulletSrcRect = new Rect(0, 0, 283, 49);
				}
				
				if (null == bulletDstRect) {
					bulletDstRect = new Rect();
					bulletWidth = (int)(283 * scale);
					bulletHeight = (int)(49 * scale);
				}
				
				// The three start points are the tank's left edge two thirds down, then mid-width
				// at one third and at one half of the height.
				bulletPositions[0][0] = tankX;
				bulletPositions[0][1] = viewHeight * 2 / 3;
				bulletPositions[1][0] = viewWidth / 2;
				bulletPositions[1][1] = viewHeight * 1 / 3;
				bulletPositions[2][0] = viewWidth / 2;
				bulletPositions[2][1] = viewHeight / 2;
				
				bulletInitialized = true;
			} else {
				// A new bullet is launched from the next start point only while fewer than three
				// have flown. Each bullet moves 200 px left and 25 px up per frame until it passes
				// the left or top edge.
				if (cycleCount < 3 || !bulletReset) {
										
					if (bulletReset) {
						bulletX = bulletPositions[cycleCount][0];
						bulletY = bulletPositions[cycleCount][1];
						bulletReset = false;
					} else {
						bulletX -= 200;
						bulletY -= 25;
					}
					
					// 子弹移出屏幕后
					if (bulletX <= 0 || bulletY <= 0) {
						bulletReset = true;
						cycleCount++;
					}
				} else {
					// Returning here skips the 60 ms reschedule below and draws no bullet on this
					// frame. Resetting cycleCount restarts the bullets from the first start point.
					postInvalidateDelayed(3000);
					cycleCount = 0; // 发射三次暂停3000ms
					return;
				}
			}
			
			bulletDstRect.set(bulletX, bulletY, bulletX + bulletWidth, bulletY + bulletHeight);
			canvas.drawBitmap(bulletBitmap, bulletSrcRect, bulletDstRect, null);
		}
			
		postInvalidateDelayed(60);
	}	
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// Fits the 1416 x 448 reference area. For example, a 708 x 300 view gives min(0.5, 0.67) =
		// 0.5.
		final float SCALE_X = w / (float)1416;
		final float SCALE_Y = h / (float)448;
		scale = Math.min(SCALE_X, SCALE_Y);
	}
	
	/**
	 * Releases the stage bitmaps. The fields keep their references, so the null checks in onDraw
	 * do not reload them.
	 */
	public void recycle() {
		BitmapUtils.recycleBitmap(bulletBitmap);
		BitmapUtils.recycleBitmap(bannerBitmap);
		BitmapUtils.recycleBitmap(subtitleBitmap);
		BitmapUtils.recycleBitmap(tankBitmap);
		BitmapUtils.recycleBitmap(textBitmap);
		System.gc();
	}

	public void setPhase(byte phase) {
		this.phase = phase;
	}
	
	/**
	 * 3 is the last valid index into titleTextIds.
	 */
	public boolean isLastPhase() {
		return phase == 3;
	}
}
