/*
 * Plays a named animation through the shared NetAnimationPlayer, optionally over a net bitmap
 * taken from the active game's map. Everything is drawn inside a 214 x 108 base area that is
 * scaled uniformly and centered in the view. play or playWithBitmap stores the keys, computes the
 * fit and starts a loop in which onDraw draws the net, lets the player draw and return the next
 * frame index, and then redraws about 30 ms later.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belleria.war2victory.activity.GameActivity;

import game.client.core.graphics.NetAnimationPlayer;
import game.client.core.util.BitmapUtil;

public class NetAnimationView extends ImageView {
	public String animKey;
	public String animName;
	public int frame;
	public float scale;
	public boolean animating = false;
	public int viewWidth;
	public int viewHeight;
	public int offsetX;
	public int offsetY;
	public Bitmap netBitmap;

	public NetAnimationView(Context context) {
		super(context);
	}
	
	public NetAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NetAnimationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public final void updateScale() {
		// 基础宽度
		final int BASE_W = 214;
		// 基础高度
		final int BASE_H = 108;
		scale = Math.min(viewWidth / (float)BASE_W, viewHeight / (float)BASE_H);
		// The offsets are in base units because onDraw scales the canvas before using them. For
		// example, a 214 x 216 view gives scale 1.0 and offsetY = 54.
		offsetX = (int) ((viewWidth / scale - BASE_W) / 2.0f);
		offsetY = (int) ((viewHeight / scale - BASE_H) / 2.0f);
	}
	
	public void drawNet(Canvas canvas) {
		// Skipped when no bitmap was supplied or it is no longer usable, so play on its own draws
		// only the animation.
		if (BitmapUtil.isUsable(netBitmap)) {
			canvas.drawBitmap(netBitmap, offsetX, offsetY, null);
		}
	}
	
	public void play(String animKey, String animName) {
		this.animKey = animKey;
		this.animName = animName;
		updateScale();
		animating = true;
		invalidate();
	}
	
	/**
	 * w and h are not read; the fit comes from the view's recorded size.
	 */
	public void playWithBitmap(String animKey, String animName, int w, int h) {
		this.animKey = animKey;
		this.animName = animName;
		this.netBitmap = GameActivity.activeInstance.getGame().getMap().getNetBitmap();
		updateScale();
		animating = true;
		invalidate();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (!animating) {
			super.onDraw(canvas);
			return;
		}
		canvas.save();
		canvas.scale(scale, scale);
		drawNet(canvas);
		// The returned frame is fed back on the next call, so the player decides how frames
		// advance and wrap.
		frame = NetAnimationPlayer.getInstance().draw(GameActivity.activeInstance, canvas, null, offsetX, offsetY, animKey, animName, frame);
		canvas.restore();
		postInvalidateDelayed(30);
	}
	

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// Before playback starts the fit is skipped, because play and playWithBitmap compute it
		// themselves.
		if (animating) {
			updateScale();
		}
	}
}
