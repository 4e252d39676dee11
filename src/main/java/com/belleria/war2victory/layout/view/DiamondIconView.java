/*
 * Animates a diamond icon overlay: a light-band bitmap scrolls right to left across the view. As
 * it passes three quarters and then one quarter of the width, it restarts two Sparkle effects.
 * onSizeChanged loads and scales the bitmaps, builds the sparkles and finally sets viewWidth,
 * which onDraw checks before drawing anything. onDraw schedules itself again every 30 ms.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.common.bitmap.BitmapUtils;
import app.game.client.image.BitmapLoader;
import app.game.client.view.effect.Sparkle;
import com.belleria.war2victory.DrawableIds;

/**
 * 钻石图标控件，光带从右向左扫过图标，经过时触发两处星光动画
 */
public class DiamondIconView extends View {
	public Bitmap starBitmap;
	public Bitmap gemLightBitmap;
	public Sparkle[] sparkles;
	public int sparkleX;
	public Paint paint;

	public int viewWidth;

	public DiamondIconView(Context context) {
		super(context);
	}

	public DiamondIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DiamondIconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		// Zeroed first so that onDraw skips drawing until the setup below finishes.
		viewWidth = 0;

		super.onSizeChanged(width, height, oldWidth, oldHeight);

		if (isInEditMode()) {
			return;
		}

		if (starBitmap == null) {
			starBitmap = BitmapLoader.loadBitmap(DrawableIds.reward_anim_star);
		}
		if (gemLightBitmap == null) {
			gemLightBitmap = BitmapLoader.loadBitmap(DrawableIds.resbar_gem_light);
		}
		// Stretches the band to the full view height while keeping its width.
		gemLightBitmap = BitmapUtils.scale(gemLightBitmap, gemLightBitmap.getWidth(), height);

		paint = new Paint();
		paint.setAntiAlias(true);

		sparkles = new Sparkle[2];
		sparkles[0] = new Sparkle(
				height / 4, height / 4, starBitmap, paint);
		sparkles[1] = new Sparkle(
				height / 4 * 3, height / 4 * 3, starBitmap, paint);

		viewWidth = width;
		sparkleX = viewWidth;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (viewWidth > 0) {
			sparkles[0].draw(canvas);
			sparkles[1].draw(canvas);

			if (sparkleX < (0 - gemLightBitmap.getWidth())) {
				// Once the band has fully left the left edge, it restarts 1600 px past the right
				// edge. At 20 px per 30 ms frame that is 80 frames, about 2.4 s, before it is
				// visible again.
				sparkleX = viewWidth + 1600;
			} else {
				if (sparkleX <= viewWidth) {
					paint.setAlpha(255);
					canvas.drawBitmap(gemLightBitmap, sparkleX, 0, paint);
				}

				if (sparkleX < viewWidth / 4 * 3) {
					// A sparkle is restarted only when it is not already playing, so a running one
					// is not reset on every frame.
					if (!sparkles[1].playing) {
						sparkles[1].frame = 0;
						sparkles[1].visible = true;
						sparkles[1].playing = true;
					}
				}

				if (sparkleX < viewWidth / 4) {
					if (!sparkles[0].playing) {
						sparkles[0].frame = 0;
						sparkles[0].visible = true;
						sparkles[0].playing = true;
					}
				}

				sparkleX -= 20;
			}
		}

		// Schedules the next frame unconditionally, so the loop keeps running even while viewWidth
		// is 0.
		postInvalidateDelayed(30);
	}
}
