/*
 * Draws a reward celebration over its children whenever animating is true. Each draw pass paints
 * up to five twinkling star particles, two rotating light bitmaps clipped at the anchor's bottom
 * edge, a title background that steps through eight frames, and an optional centered title string.
 * onLayout reads the screen position and size of anchorView and the size of sizeView. It turns
 * them into the title rectangle, the light positions, the rotation center and the star area, so
 * both views must be set before layout for any geometry to exist. Each animated draw schedules the
 * next one 30 ms later, so the loop runs for as long as animating stays true.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import game.client.core.ui.widget.StarParticle;
import game.client.core.graphics.BitmapLoader;
import game.client.core.util.DisplayUtil;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;

public class ItemRewardAnimMask extends LinearLayout {
	/**
	 * Frames of the title background, advanced once per animated draw and then held on the last
	 * one. init loads every entry, and the size of frame 0 is the reference for both title
	 * rectangles.
	 */
	public static final int[] titleBgIds = {
		DrawableIds.reward_title_bg1,
		DrawableIds.reward_title_bg2,
		DrawableIds.reward_title_bg3,
		DrawableIds.reward_title_bg4,
		DrawableIds.reward_title_bg5,
		DrawableIds.reward_title_bg6,
		DrawableIds.reward_title_bg7,
		DrawableIds.reward_title_bg8
	};
	
	public StarParticle[] stars;
	public Paint starPaint;
	public Bitmap starBitmap;
	
	public Paint titlePaint;
	public Bitmap[] titleBitmaps;
	public int titleIndex;
	public Rect titleSrcRect;
	public Rect titleDstRect;
	
	public int light1X;
	public int light1Y;
	public Bitmap light1Bitmap;
	public int light1Angle = 0;
	public Matrix light1Matrix;
	
	public int light2X;
	public int light2Y;
	public Bitmap light2Bitmap;
	public int light2Angle = 0;
	public Matrix light2Matrix;

	public float scale;
	public int centerX;
	public int centerY;
	
	public int anchorX;
	public int anchorY;
	public View anchorView;
	public View sizeView;

	public int starTimer = 0;
	public boolean initialized = false;
	public boolean animating = false;
	public String title;
	public int viewWidth;
	public int sizeWidth;
	public int sizeHeight;
	public int bottom;
	
	public ItemRewardAnimMask(Context context) {
		super(context);
		init();
	}
	
	public ItemRewardAnimMask(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public ItemRewardAnimMask(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * Guarded by initialized so the three constructors can share it and it runs only once. In the
	 * layout editor it returns early, leaving the bitmaps and paints null. starTimer starts at 40,
	 * so the first animated draw raises it to 41 and already yields one star (41 / 40 = 1).
	 */
	public final void init() {
		if (initialized || isInEditMode()) {
			return;
		}
		initialized = true;
		
		titleIndex = 0;
		starTimer = 40;
		
		starBitmap = BitmapLoader.load(DrawableIds.reward_anim_star);
		
		starPaint = new Paint();
		starPaint.setAntiAlias(true);
		
		titlePaint = new Paint();
		titlePaint.setAntiAlias(true);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		titlePaint.setColor(getContext().getResources().getColor(ColorIds.golden));
		titlePaint.setTextSize(DisplayUtil.toPixels(20.0F));
		titlePaint.setShadowLayer(1, 1, 1, Color.BLACK);
		
		titleDstRect = new Rect();
		
		light1Matrix = new Matrix();
		light2Matrix = new Matrix();
		
		// The capacity matches the largest count draw can reach: starTimer stops at 200, and 200 /
		// 40 = 5.
		stars = new StarParticle[5];
		titleBitmaps = new Bitmap[titleBgIds.length];
		for (int i = 0, len = titleBgIds.length; i < len; ++i) {
			titleBitmaps[i] = BitmapLoader.load(titleBgIds[i]);
		}
		// Every title frame is drawn through this one source rectangle, taken from the dimensions
		// of frame 0.
		titleSrcRect = new Rect(0, 0, titleBitmaps[0].getWidth(), titleBitmaps[0].getHeight());
		
		light1Bitmap = BitmapLoader.load(DrawableIds.reward_anim_light1);
		light2Bitmap = BitmapLoader.load(DrawableIds.reward_anim_light2);
		
		// A LinearLayout skips its own drawing by default; clearing the flag lets the framework
		// call the draw override so the overlay is painted.
		setWillNotDraw(false);
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Without both views there is nothing to measure against, so the geometry from the
		// previous layout is kept.
		if (null == anchorView || null == sizeView) {
			return;
		}
		
		sizeWidth = sizeView.getWidth();
		sizeHeight = sizeView.getHeight();
		int viewW = anchorView.getWidth();
		int []coords = new int[2];
		// Screen coordinates are used directly as canvas coordinates in everything that follows.
		anchorView.getLocationOnScreen(coords);
		int viewX = coords[0];
		int viewY = coords[1];
		
		anchorX = viewX;
		anchorY = viewY;
		bottom = anchorY + anchorView.getHeight();
		// VIEW_H is the anchor's bottom edge measured from the top of the screen, not the anchor's
		// height.
		final int VIEW_H = bottom;
		final int VIEW_W = viewW;
		int titleBgW = titleBitmaps[0].getWidth();
		int titleBgH = titleBitmaps[0].getHeight();
		final int TITLE_OFFSET_Y = 10;
		// The title is fitted to the anchor width less 100 px, but never taller than VIEW_H. For
		// example, a 600 px anchor and a 250 px wide frame give (600 - 100) / 250 = 2.0, unless
		// the height ratio is smaller.
		float scaleBg = (VIEW_W - 100.0f) / (float) titleBgW;
		float heightScale = VIEW_H / (float) titleBgH;
		scaleBg = Math.min(scaleBg, heightScale);
		float dstTitleW = titleBgW * scaleBg;
		int titleLeft = viewX + (int) ((VIEW_W - dstTitleW) / 2.0f);
		// Centered horizontally on the anchor, with its bottom 10 px below the anchor's bottom
		// edge.
		titleDstRect.set(titleLeft, (int) (VIEW_H - titleBgH * scaleBg) + TITLE_OFFSET_Y, (int) (titleLeft + dstTitleW), VIEW_H + TITLE_OFFSET_Y);
		
		int light1W = light1Bitmap.getWidth();
		int light1H = light1Bitmap.getHeight();
		int light2W = light2Bitmap.getWidth();
		int light2H = light2Bitmap.getHeight();
		
		// Both lights share one scale, which stretches the first light to the anchor width. Each
		// light's vertical center lands on the anchor's bottom edge, and the second light is
		// centered horizontally.
		scale = VIEW_W / (float) light1W;
		light1X = viewX;
		light1Y = (int) (VIEW_H - (light1H * scale) / 2.0f);
		light2X = (int) ((VIEW_W - light2W * scale) / 2.0f + viewX);
		light2Y = (int) (VIEW_H - (light2H * scale) / 2.0f);
		
		// The rotation pivot for both lights is the midpoint of the anchor's bottom edge.
		centerX = viewX + VIEW_W / 2;
		centerY = VIEW_H;
		invalidate();
	}
	
	@Override
	public void draw(Canvas canvas) {
		// While idle nothing is rescheduled, which ends the animation loop.
		if (!animating) {
			super.draw(canvas);
			return;
		}
		
		super.draw(canvas);
		// starTimer grows by one per frame up to 200, so a new star joins every 40 frames until
		// five are active.
		if (starTimer < 200) {
			++starTimer;
		}
		
		
		final int PARTICLES_NUM = starTimer / 40;
		
		for (int i = 0, len = PARTICLES_NUM; i < len; ++i) {
			StarParticle star = stars[i];
			if (null == star) {
				// Created lazily from the anchor's left edge plus sizeView's width, and from the
				// anchor's bottom plus sizeView's height, all captured in onLayout.
				star = new StarParticle(anchorX, anchorX + sizeWidth, bottom, bottom + sizeHeight, starBitmap, starPaint);
				stars[i] = star;
			}
			
			// Alpha climbs by 20 to 255 and then falls by 20, and reaching 0 calls reset on the
			// star. Falling from 255 takes 13 frames (15 after twelve steps, then clamped to 0).
			if (star.fadingIn) {
				star.alpha += 20;
				if (star.alpha >= 255) {
					star.alpha = 255;
					star.fadingIn = false;
				}
			} else {
				star.alpha -= 20;
				if (star.alpha <= 0) {
					star.alpha = 0;
					star.reset();
				}
			}
			
			star.angle += 10;
			if (star.angle >= 360) {
				star.angle -= 360;
			}
			
			star.paint.setAlpha(star.alpha);
			// Translation comes first, so the rotation pivots on the star's center at its drawn
			// position.
			star.matrix.reset();
			star.matrix.postTranslate(star.x, star.y);
			star.matrix.postRotate(star.angle, star.x + star.width / 2, star.y + star.height / 2);
			canvas.drawBitmap(star.bitmap, star.matrix, star.paint);
		}
		
		canvas.save();
		// The clip at bottom hides the lower halves of the lights, whose centers lie on that edge.
		canvas.clipRect(0, 0, viewWidth, bottom);
		light1Matrix.reset();
		light1Matrix.postScale(scale, scale);
		light1Matrix.postTranslate(light1X, light1Y);
		// Rotating after the scale and translate makes the light spin around the anchor's bottom
		// midpoint rather than its own corner.
		light1Matrix.postRotate(light1Angle, centerX, centerY);
		canvas.drawBitmap(light1Bitmap, light1Matrix, null);
		light2Matrix.reset();
		light2Matrix.postScale(scale, scale);
		light2Matrix.postTranslate(light2X, light2Y);
		light2Matrix.postRotate(light2Angle, centerX, centerY);
		canvas.drawBitmap(light2Bitmap, light2Matrix, null);
		// The second light turns 2 degrees per frame and the first turns 1, and each wraps to 0 at
		// 360.
		light2Angle += 2;
		if (light2Angle >= 360) {
			light2Angle = 0;
		}
		light1Angle += 1;
		if (light1Angle >= 360) {
			light1Angle = 0;
		}
		canvas.restore();
		
		
		canvas.drawBitmap(titleBitmaps[titleIndex], titleSrcRect, titleDstRect, null);
		if (!TextUtils.isEmpty(title)) {
			// The text is centered on the view width, with its baseline halfway between the
			// anchor's top and bottom.
			canvas.drawText(title, viewWidth / 2, anchorY + (bottom - anchorY) / 2, titlePaint);
		}
		
		if (titleIndex < titleBgIds.length - 1) {
			++titleIndex;
		}
		// Every counter advances once per call, so the animation speed follows the frame rate
		// rather than elapsed time.
		postInvalidateDelayed(30);
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// This width bounds the light clip and centers the title text.
		viewWidth = w;
	}
}
