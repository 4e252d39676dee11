/*
 * Plays a looping scene animation scaled to fit the view. setAnimation creates a fresh
 * SceneAnimation, computes the fit and starts a redraw loop. Each onDraw advances the frame by
 * one, wraps it at frameCount and redraws about 30 ms later, all within a 214 x 108 base area that
 * is scaled uniformly and centered.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

import game.client.core.map.scene.anim.SceneAnimation;

/**
 * 地图上玩家主城动画
 *
 */
public class MapPlayerCityAnimationView extends ImageView {
	public Paint textPaint;
	public SceneAnimation animation;
	public boolean animating = false;
	public float scale;
	public boolean reversed;
	public int offsetX;
	public int offsetY;
	public int viewWidth;
	public int viewHeight;

	public MapPlayerCityAnimationView(Context context) {
		super(context);
	}
	
	public MapPlayerCityAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MapPlayerCityAnimationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (!animating) {
			super.onDraw(canvas);
			return;
		}
		
		// 基础宽度
		final int BASE_W = 214;
		// 基础高度
		final int BASE_H = 108;
		
		canvas.save();
		// Because the canvas is scaled, the offsets and anchor point below are in base units, not
		// pixels.
		canvas.scale(scale, scale);
		animation.frame += 1;
		if (animation.frame >= animation.frameCount) {
			animation.frame = 0;
		}
		
		// The anchor point is the bottom middle of the centered base area.
		animation.draw(canvas, textPaint, offsetX + BASE_W / 2, offsetY + BASE_H, reversed);
		canvas.restore();
		postInvalidateDelayed(30);
	}
	
	public final void updateScale() {
		// 基础宽度
		final int BASE_W = 214;
		// 基础高度
		final int BASE_H = 108;
		// For example, a 428 x 300 view gives scale min(2.0, 2.78) = 2.0, offsetX = (214 - 214) /
		// 2 = 0 and offsetY = (150 - 108) / 2 = 21, all in base units.
		scale = Math.min(viewWidth / (float)BASE_W, viewHeight / (float)BASE_H);
		offsetX = (int) ((viewWidth / scale - BASE_W) / 2.0f);
		offsetY = (int) ((viewHeight / scale - BASE_H) / 2.0f);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// Before setAnimation the fit is skipped. setAnimation computes the fit from whatever size
		// has been recorded, which is 0 before the first layout.
		if (animating) {
			updateScale();
		}
	}
	
	public void setAnimation(boolean reversed) {
		if (null == textPaint) {
			textPaint = new Paint();
			textPaint.setAntiAlias(true);
			textPaint.setTypeface(Typeface.create("BOLD", Typeface.BOLD));
			textPaint.setTextSize(17);
		}
		
		this.reversed = reversed;
		this.animation = new SceneAnimation();
		updateScale();
		animating = true;
		invalidate();
	}
}
