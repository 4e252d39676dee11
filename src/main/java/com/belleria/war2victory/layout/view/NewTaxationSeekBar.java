/*
 * Draws a horizontal tax-rate slider and reports each new rate to a taxation panel. Bitmaps,
 * nine-patches and the label paint are loaded once at construction. onSizeChanged stores the view
 * size, places the background bar and calls setRange. setRange turns offsetValue into a pixel
 * width, progressOffset, and calls setValue. setValue computes the thumb position and the yellow,
 * green and red segment rectangles, then redraws and updates the panel. Touch input maps a finger
 * x back to a value through the same formula, and onDraw only paints the rectangles and positions
 * already computed.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import game.core.client.ui.panel.taxation.TaxationView;
import game.core.client.ui.panel.taxation.TaxationController;
import game.core.client.util.data.model.TaxationData;
import game.core.client.util.BitmapUtils;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds;

public class NewTaxationSeekBar extends View {
    /**
     * Extra pixels of vertical space added above the label and arrow row when computing barTop.
     */
    private static final int Y_TOP = 6;
    
    public Paint paint;
    public Bitmap backgroundBitmap;
    public NinePatch backgroundPatch;
    
    public Bitmap yellowProgressBitmap;
    public NinePatch yellowProgressPatch;
    public Bitmap greenProgressBitmap;
    public NinePatch greenProgressPatch;
    public Bitmap redProgressBitmap;
    public NinePatch redProgressPatch;
    
    public Bitmap slideBall;
    
    public Rect backgroundRect;
    public Rect yellowRect;
    public Rect greenRect;
    public Rect redRect;
    
    public String yellowLabel;
    public String redLabel;
    public String greenLabel;
    
    public Bitmap yellowArrow;
    public Bitmap greenArrow;
    public Bitmap redArrow;
    /**
     * Pixel height of one text line, computed from the paint's font metrics.
     */
    public int textHeight;
    
    public int viewWidth;
    public int viewHeight;
    
    public int offsetValue;
    public int maxValue;
    public int slideBallWidth;
    public int slideBallHeight;
    public int backgroundHeight;
    public int yellowHeight;
    
    /**
     * Pixel width of the red segment, proportional to offsetValue over maxValue; it also shortens
     * the track the thumb can travel.
     */
    public int progressOffset;
    
    public int value;
    /**
     * Left x of the slide ball in pixels. The segment edges are this value plus half the ball
     * width.
     */
    public int thumbX;
    
    public int arrowWidth;
    public int arrowHeight;
    /**
     * Y where the bar area starts; the label text and arrows are drawn in the band above it.
     */
    public int barTop;
    public int yellowLabelWidth;
    
    
    /**
     * Guards initResources so the bitmaps and paint are set up only once per instance.
     */
    public boolean initialized = false;
    
    public interface TaxationSeekBarListener {
        
    }
    
    public TaxationSeekBarListener listener;
    public NewTaxationSeekBar(
            Context context) {
        super(context);
        initResources();
    }
    
    public NewTaxationSeekBar(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }
    
    public NewTaxationSeekBar(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initResources();
    }
    
    /**
     * Must run before any sizing or drawing, because onSizeChanged and setValue write into the
     * Rect objects created here and use the measured heights.
     */
    public final void initResources() {
        if (initialized)
            return;
        initialized = true;
        
        new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setColor(getContext().getResources().getColor(ColorIds.white));
        
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text height is descent minus top, rounded up, plus 2 pixels, so glyphs fit without
        // clipping.
        textHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
        
        greenLabel = getContext().getString(StringIds.S10506);
        redLabel = getContext().getString(StringIds.nv01s102);
        yellowLabel = getContext().getString(StringIds.nv01s103);
        
        paint.measureText(greenLabel);
        paint.measureText(redLabel);
        yellowLabelWidth = (int) paint.measureText(yellowLabel);
        
        greenArrow = BitmapUtils.loadBitmap(DrawableIds.arrow_green);
        yellowArrow = BitmapUtils.loadBitmap(DrawableIds.arrow_yellow);
        redArrow = BitmapUtils.loadBitmap(DrawableIds.arrow_red);
        arrowWidth = greenArrow.getWidth();
        arrowHeight = greenArrow.getHeight();
        // The bar starts below one text line, one arrow and the Y_TOP margin.
        barTop = textHeight + arrowHeight + Y_TOP;
        
        slideBall = BitmapUtils.loadBitmap(DrawableIds.slideball);
        slideBallWidth = slideBall.getWidth();
        slideBallHeight = slideBall.getHeight();
        
        backgroundBitmap = BitmapUtils.loadBitmap(DrawableIds.game_progress_bg);
        backgroundHeight = backgroundBitmap.getHeight();
        // The nine-patch chunk lets each bar stretch horizontally to any rectangle without
        // distorting its caps.
        backgroundPatch = new NinePatch(backgroundBitmap, backgroundBitmap.getNinePatchChunk(), null);
        backgroundRect = new Rect();
        
        yellowProgressBitmap = BitmapUtils.loadBitmap(DrawableIds.game_progress_yellow);
        yellowHeight = yellowProgressBitmap.getHeight();
        yellowProgressPatch = new NinePatch(yellowProgressBitmap, yellowProgressBitmap.getNinePatchChunk(), null);
        yellowRect = new Rect();
        
        greenProgressBitmap = BitmapUtils.loadBitmap(DrawableIds.game_progress_green);
        greenHeight = greenProgressBitmap.getHeight();
        greenProgressPatch = new NinePatch(greenProgressBitmap, greenProgressBitmap.getNinePatchChunk(), null);
        greenRect = new Rect();
        
        redProgressBitmap = BitmapUtils.loadBitmap(DrawableIds.game_progress_red);
        redHeight = redProgressBitmap.getHeight();
        redProgressPatch = new NinePatch(redProgressBitmap, redProgressBitmap.getNinePatchChunk(), null);
        redRect = new Rect();
    }
    
    /**
     * A maxValue of 0 returns before any field changes, so the earlier range and the division
     * below stay valid. For example, width 400, ball 40, max 100 and offset 20 give progressOffset
     * = 360 * 20 / 100 = 72.
     */
    public void setRange(int maxValue, int offsetValue) {
        if (maxValue == 0) {
            return;
        }
        
        this.maxValue = maxValue;
        this.offsetValue = offsetValue;
        progressOffset = (viewWidth - slideBallWidth) * offsetValue / maxValue;
        
        // The thumb and segments depend on progressOffset, so they are recomputed for the current
        // value.
        setValue(this.value);
    }
    
    public int greenHeight;
    public int redHeight;
    public void setValue(int value) {
        this.value = value;
        
        // Continuing the example with value 50 gives thumbX = (400 - 40 - 72) * 50 / 100 = 144.
        thumbX = (viewWidth - slideBallWidth - progressOffset) * value / maxValue;
        
        // Each bar is centred vertically in the area below barTop, using its own bitmap height.
        int sliderHeight = (viewHeight - barTop) ;
        // Yellow runs from half a ball width to the thumb centre, which is 20 to 164 in the
        // example.
        yellowRect.set(
                slideBallWidth / 2,
                (sliderHeight - yellowHeight) / 2 + barTop,
                thumbX + slideBallWidth / 2,
                (sliderHeight + yellowHeight) / 2 + barTop);
        // Green runs from the thumb centre to the right end (164 to 380). Red covers its start and
        // is drawn after it.
        greenRect.set(
                thumbX + slideBallWidth / 2,
                (sliderHeight - greenHeight) / 2 + barTop,
                viewWidth - slideBallWidth / 2,
                (sliderHeight + greenHeight) / 2 + barTop);
        // Red starts at the thumb centre and is progressOffset wide (164 to 236).
        redRect.set(
                thumbX + slideBallWidth / 2,
                (sliderHeight - redHeight) / 2 + barTop,
                thumbX + slideBallWidth / 2 + progressOffset,
                (sliderHeight + redHeight) / 2 + barTop);
        
        invalidate();
        // The listener is cast to TaxationView, so any listener passed in must be that type.
        if (null != listener) {
            // Push the new tax rate, the resulting income and the trend flag to the taxation panel
            TaxationView view = (TaxationView) listener;
            TaxationController controller = view.controller;
            // The rate is stored as a byte, and the income below uses integer division. For
            // example, base 1000 at rate 30 gives 300.
            controller.taxRate = (byte) value;
            controller.rateLabel.setText(String.format(controller.context.getString(StringIds.nv01s613), value));
            String incomeText = String.format(view.controller.context.getString(StringIds.S10132),
                    "" + (view.baseValue * view.controller.taxRate / 100));
            view.controller.incomeLabel.setText(incomeText);
            TaxationData data = view.data;
            // For example, value 30 with otherRate 20 leaves 50; a limit of 60 is above that, so
            // the down flag is chosen.
            int remaining = 100 - value - data.otherRate;
            ImageView flagView;
            int flagRes;
            if (data.limit > remaining) {
                flagView = TaxationController.getFlagView(view.controller);
                flagRes = DrawableIds.flag_down;
            } else {
                flagView = TaxationController.getFlagView(view.controller);
                flagRes = DrawableIds.flag_up;
            }
            flagView.setImageResource(flagRes);
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Draw order sets the layering: background, then the yellow, green and red bars, then
        // labels, and the ball last so it sits on top.
        backgroundPatch.draw(canvas, backgroundRect);
        
        int yellowWidth = yellowRect.right - yellowRect.left;
        int greenWidth = greenRect.right - greenRect.left;
        int redWidth = redRect.right - redRect.left;
        
        int yellowCenterX = yellowWidth - slideBallWidth / 2;
        int greenCenterX = redWidth - slideBallWidth / 2;
        int redCenterX = greenWidth - slideBallWidth / 2 - greenCenterX;
        
        // Used as the text baseline; the paint's CENTER alignment makes each drawText x the
        // label's midpoint.
        int textYTop = textHeight / 2 + 3;
        // Places each arrow so its bottom sits 3 pixels above the bar area.
        int arrowYTop = barTop - 3 - arrowHeight;
        
        yellowProgressPatch.draw(canvas, yellowRect);
        greenProgressPatch.draw(canvas, greenRect);
        redProgressPatch.draw(canvas, redRect);
        
        // Each label and its arrow are drawn only when the computed width is greater than the
        // yellow label's measured width.
        if (yellowCenterX > yellowLabelWidth) {
            int centerX = yellowRect.left + yellowCenterX / 2;
            canvas.drawText(yellowLabel, centerX, textYTop, paint);
            canvas.drawBitmap(yellowArrow, centerX - arrowWidth / 2, arrowYTop, paint);
        }
        
        if (redCenterX > yellowLabelWidth) {
            int centerX = greenRect.left + greenCenterX + redCenterX / 2;
            canvas.drawText(greenLabel, centerX, textYTop, paint);
            canvas.drawBitmap(greenArrow, centerX - arrowWidth / 2, arrowYTop, paint);
        }
        
        if (greenCenterX > yellowLabelWidth) {
            int centerX = redRect.left + greenCenterX / 2 + slideBallWidth / 2;
            canvas.drawText(redLabel, centerX, textYTop, paint);
            canvas.drawBitmap(redArrow, centerX - arrowWidth / 2, arrowYTop, paint);
        }
        
        // The ball's top edge is at barTop, which lines it up with the bar area.
        canvas.drawBitmap(slideBall, thumbX, barTop, paint);
    }

    /**
     * Width is always taken from the spec. Height, unless exact, is the ball height plus barTop
     * plus vertical padding, capped by the spec size under AT_MOST.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int desiredHeight = slideBallHeight
                    + barTop
                    + getPaddingTop()
                    + getPaddingBottom();

            if (heightMode == MeasureSpec.AT_MOST)
                height = Math.min(desiredHeight, height);
            else
                height = desiredHeight;
        }

        setMeasuredDimension(width, height);
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
        
        // The background bar spans the full width minus half a ball on each side, which is the
        // track the thumb centre moves along.
        int sliderHeight = (h - barTop);
        backgroundRect.set(
                slideBallWidth / 2,
                (sliderHeight - backgroundHeight) / 2 + barTop,
                w - slideBallWidth / 2,
                (sliderHeight + backgroundHeight) / 2 + barTop);
        
        // progressOffset depends on viewWidth, so the range is re-applied for the new size.
        setRange(maxValue, offsetValue);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Events other than down and move are consumed without changing the value.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        
        int x = (int) event.getX();
        if (action == MotionEvent.ACTION_DOWN) {
            // A press must land on the thumb, with 10 pixels of slack either side. Returning false
            // here means the rest of that gesture is not delivered to this view.
            if (x < thumbX - 10 || x > thumbX + slideBallWidth + 10) {
                return false;
            }
        }
        int halfSlideBallWidth = slideBallWidth / 2;
        
        // Same track length as in setValue, so the value maps back to the same thumbX. In the
        // example range is 288, and x = 164 gives pos 144 and value 144 * 100 / 288 = 50.
        int range = viewWidth - 2 * halfSlideBallWidth - progressOffset;
        int pos = x - halfSlideBallWidth;
        if (pos < 0) {
            pos = 0;
        } else if (pos > range) {
            pos = range;
        }
        
        setValue(pos * maxValue / range);
        // Stops a scrolling parent from taking over the gesture while the thumb is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
    
    public int getValue() {
        return value;
    }
    
    public void setTaxationSeekBarListener(TaxationSeekBarListener listener) {
        this.listener = listener;
    }
    
}
