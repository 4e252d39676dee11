/*
 * A ListView that measures itself tall enough to hold every row rather than scrolling them.
 */
package com.belleria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView{

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An UNSPECIFIED height spec makes the list report its unconstrained height instead of
		// being limited by its parent.
		int expandSpec = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		super.onMeasure(widthMeasureSpec, expandSpec);
	
		//按条目数计算总高度
		int itemHeight = getMeasuredHeight()-(getListPaddingTop() + getListPaddingBottom() + getVerticalFadingEdgeLength() * 2);
		int padding = getListPaddingTop() + getListPaddingBottom();
		setMeasuredDimension(getMeasuredWidth(), itemHeight*getCount()+padding);
	}
}
