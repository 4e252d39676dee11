/*
 * Draws a horizontal progress bar: a track bitmap stretched across the width, a green fill whose
 * width is in proportion to value over maxValue, and marker bitmaps. onSizeChanged loads the
 * bitmaps and precomputes the source and destination rectangles, and onDraw only paints them.
 * value and maxValue must therefore be set before the view is sized for the fill to appear.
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
import com.belleria.war2victory.DrawableIds;

public class DiscountBarView extends View {
    public Bitmap trackBitmap;
    public Bitmap fillBitmap;
    public Bitmap markBitmap;

    public Rect trackSrcRect;
    public Rect trackDstRect;
    public Rect fillSrcRect;
    public Rect fillDstRect;
    public final Paint paint = new Paint();

    public int value;
    public int maxValue;
    public int[] markPositions;

    /**
     * Padding and margin added above and below the track bitmap to make up the view's computed
     * height.
     */
    public int verticalPadding = 14;
    public int verticalMargin = 3;

    public int viewWidth;
    public int viewHeight;

    public DiscountBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscountBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn before the first onSizeChanged has set up the rectangles.
        if (viewWidth <= 0) {
            return;
        }

        canvas.drawBitmap(trackBitmap, trackSrcRect, trackDstRect, paint);

        // Same condition under which fillDstRect is built, so the fill is drawn only when its
        // rectangle exists.
        if (maxValue > 0 && value > 0) {
            canvas.drawBitmap(fillBitmap, fillSrcRect, fillDstRect, paint);
        }

        for (int i = 0; i < markPositions.length; i ++) {
            int markPosition = markPositions[i];
            int position = markPosition * viewWidth / maxValue;
            canvas.drawBitmap(markBitmap, position, (int) ((viewHeight - fillBitmap.getHeight()) * 0.5), paint);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        if (trackBitmap == null) {
            trackBitmap = BitmapLoader.loadBitmapById(DrawableIds.game_progress_bg);
        }
        if (fillBitmap == null) {
            fillBitmap = BitmapLoader.loadBitmapById(DrawableIds.game_progress_green);
        }

        viewWidth = width;
        // The height comes from the track bitmap plus twice the padding and margin, not from the
        // height argument: a 20 px track gives 20 + 28 + 6 = 54.
        viewHeight = trackBitmap.getHeight() + 2 * verticalPadding + 2 * verticalMargin;

        // Vertical offset that centers the track: (54 - 20) / 2 = 17 in that example.
        int spaceHeight = (int) ((viewHeight - trackBitmap.getHeight()) * 0.5);
        trackSrcRect = new Rect(
                0, 0,
                trackBitmap.getWidth(), trackBitmap.getHeight()
        );
        trackDstRect = new Rect(
                0, spaceHeight,
                viewWidth, spaceHeight + trackBitmap.getHeight()
        );

        if (maxValue > 0 && value > 0) {
            // Fill width scales by value over maxValue in integer arithmetic: value 3 of 4 on a
            // 200 px view gives 150 px.
            int fillWidth = value * viewWidth / maxValue;
            // Recomputed for the fill bitmap, whose height may differ from the track's.
            spaceHeight = (int) ((viewHeight - fillBitmap.getHeight()) * 0.5);
            fillSrcRect = new Rect(
                    0, 0,
                    fillBitmap.getWidth(), fillBitmap.getHeight()
            );
            fillDstRect = new Rect(
                    0, spaceHeight,
                    fillWidth, spaceHeight + fillBitmap.getHeight()
            );
        }
    }
}
