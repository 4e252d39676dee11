/*
 * A bar drawn over a background as three image segments and an arrow marker: value fills the first
 * segment, secondaryValue the next, and whatever remains of maxProgress the last. onSizeChanged
 * records the width and triggers updateSegments, which creates the segments and arrow on first use
 * and positions them with left margins and widths scaled by toPixels. setValue clamps the value
 * before redrawing, and the bar consumes every touch.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.belleria.war2victory.DrawableIds;

public class TaxationProgressBar extends RelativeLayout {
	
	/**
	 * Order matches segmentViews: 0 is value, 1 is secondaryValue, 2 is the remainder.
	 */
	public static final int[] progressColors = {
		DrawableIds.game_progress_yellow,
		DrawableIds.game_progress_red,
		DrawableIds.game_progress_green
	};
	
	public int maxProgress = 20;
	public int value;
	public int secondaryValue;
	
	public int barWidth;
	public int barMargin;
	
	public ImageView[] segmentViews = null;
	public RelativeLayout.LayoutParams[] segmentParams = null;
	
	public ImageView arrowImage;
	public RelativeLayout.LayoutParams arrowParams;
	
	public TaxationProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setBackgroundResource(DrawableIds.game_progress_bg);
		
		if (!isInEditMode()){
			// In edit mode the arrays stay null; onSizeChanged returns before calling
			// updateSegments.
			segmentViews = new ImageView[3];
			segmentParams = new RelativeLayout.LayoutParams[3];
		}
	}
	
	public int toPixels (int taxation) {
		// Multiplies before dividing, so only the final result is truncated; for example, taxation
		// 7 with barWidth 200 and max 20 gives 1400 / 20 = 70 px.
		return taxation * (barWidth + 0) / maxProgress;
	}
	
	public final void updateSegments(){
		// Before the first layout the width is 0, so no views are built until onSizeChanged
		// supplies it.
		if (barWidth == 0){
			return;
		}
		
		for (int i=0; i<segmentViews.length; ++i) {
			if (segmentViews[i] == null) {
				segmentParams[i] = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				segmentParams[i].addRule(RelativeLayout.CENTER_VERTICAL);
				segmentParams[i].leftMargin = 0;
				
				segmentViews[i] = new ImageView(getContext());
				segmentViews[i].setAdjustViewBounds(false);
				segmentViews[i].setScaleType(ScaleType.FIT_XY);
				segmentViews[i].setImageResource(progressColors[i]);
				segmentViews[i].setLayoutParams(segmentParams[i]);
				// Segments are added before the arrow, so the arrow is drawn on top.
				this.addView(segmentViews[i]);
			}
		}
		
		if (arrowImage == null) {
			arrowImage = new ImageView(getContext());
			arrowParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
			arrowParams.leftMargin = 0;
			arrowImage.setAdjustViewBounds(true);
			arrowImage.setScaleType(ScaleType.FIT_XY);
			arrowImage.setImageResource(DrawableIds.game_progress_value);
			arrowImage.setLayoutParams(arrowParams);
			this.addView(arrowImage);
		}
		
		if (value <= 0) {
			arrowParams.leftMargin = 0;
			segmentViews[0].setVisibility(View.GONE);
		}
		else{
			// The arrow sits 2 px left of the first segment's end; a 70 px segment puts it at 68.
			arrowParams.leftMargin = toPixels(value) - 2;
			segmentParams[0].width = toPixels(value);
			segmentViews[0].setLayoutParams(segmentParams[0]);
			segmentViews[0].setVisibility(View.VISIBLE);
		}
		
		if (secondaryValue <= 0) {
			segmentViews[1].setVisibility(View.GONE);
		}
		else {
			// The secondary segment starts where the value segment ends.
			segmentParams[1].leftMargin = toPixels(value);
			segmentParams[1].width = toPixels(secondaryValue);
			segmentViews[1].setLayoutParams(segmentParams[1]);
			segmentViews[1].setVisibility(View.VISIBLE);
		}
		
		// A full bar has no remainder segment. Otherwise, value 12 and secondary 5 on a 200 px bar
		// put it at 170 px with a width of 30 px.
		if (value + secondaryValue >= maxProgress) {
			segmentViews[2].setVisibility(View.GONE);
		}
		else {
			segmentParams[2].leftMargin = toPixels(value + secondaryValue);
			segmentParams[2].width = toPixels(maxProgress - value - secondaryValue);
			segmentViews[2].setLayoutParams(segmentParams[2]);
			segmentViews[2].setVisibility(View.VISIBLE);
		}
		
		arrowImage.setLayoutParams(arrowParams);
		invalidate();

	}
	
	public int getMax(){
		// Gives the largest value setValue accepts.
		return maxProgress - secondaryValue;
	}
	
	public int getProgressBarMargin() {
		return barMargin;
	}
	
	public int getProgressBarWidth() {
		// Counts the left margin on both sides of the bar.
		return barWidth + getProgressBarMargin() * 2;
	}
	
	public void setValue(int value) {
		//如果新值等于当前值，则忽略
		if(value == this.value){
			return;
		}
		// Keeps value plus secondaryValue within maxProgress; with max 20 and secondary 5, 30
		// becomes 15, and -3 becomes 0.
		if (value > maxProgress - secondaryValue) {
			value = maxProgress - secondaryValue;
		}
		else if (value < 0) {
			value = 0;
		}
		
		this.value = value;
		updateSegments();
	}
	
	@Override
    public void onSizeChanged (int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		barWidth = w;
		// The cast requires the parent to give this view RelativeLayout.LayoutParams. It runs
		// before the edit-mode check, so it also runs in the preview.
		barMargin = ((RelativeLayout.LayoutParams)getLayoutParams()).leftMargin;
		
		if(isInEditMode()){
        	return;
        }
		
		updateSegments();
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is consumed, so none reach the views beneath the bar.
		return true;
	}


}
