/*
 * Shows a WheelModel's strings as rows around a highlighted middle row and turns vertical drags
 * into selection changes. onTouchEvent adds finger movement to offset, steps currentItem once for
 * each full row crossed and tells the listener of each step; onDraw shifts the rows by the
 * remaining offset. During a drag the optional FriendlyScrollView is kept from intercepting
 * touches.
 */
package com.belleria.war2victory.game.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical picker: the selected item sits in the middle with its neighbours above and below, and
 * a vertical drag moves the selection one item per row height.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private WheelModel model;
	private int currentItem;
	private float lastY;
	private float offset;
	private FriendlyScrollView scrollView;
	private OnItemChangedListener listener;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint.setTextAlign(Paint.Align.CENTER);
	}

	public final void setModel(WheelModel model) {
		this.model = model;
		// With an empty model size - 1 is -1, so the index clamps to 0.
		this.currentItem = Math.max(0, Math.min(this.currentItem, model.getSize() - 1));
		invalidate();
	}

	public final void setScrollView(FriendlyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public final void setOnItemChangedListener(OnItemChangedListener listener) {
		this.listener = listener;
	}

	public final int getCurrentItem() {
		return this.currentItem;
	}

	public final void reset() {
		this.currentItem = 0;
		this.offset = 0;
		invalidate();
	}

	public final void refreshItems() {
		invalidate();
	}

	private float rowHeight() {
		// Integer division, so a 203-pixel view gives rows of 40; the floor of 1 covers a height
		// of 0 before layout.
		return Math.max(1, getHeight() / VISIBLE_ITEMS);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (VISIBLE_ITEMS * 2 * this.paint.getFontSpacing()), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (this.model == null) {
			return;
		}
		float row = rowHeight();
		this.paint.setTextSize(row / 2);
		float centerY = getHeight() / 2f + this.offset;
		// i runs from -3 to 3, one row beyond each visible edge so a partly dragged row still
		// shows; rows whose text is null are skipped.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			String text = this.model.getItem(this.currentItem + i);
			if (text != null) {
				this.paint.setColor(i == 0 ? Color.YELLOW : Color.LTGRAY);
				canvas.drawText(text, getWidth() / 2f, centerY + i * row + row / 4, this.paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.model == null || this.model.getSize() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.lastY = event.getY();
			if (this.scrollView != null) {
				this.scrollView.requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			this.offset += event.getY() - this.lastY;
			this.lastY = event.getY();
			// With rows of 40, a 90-pixel downward drag from item 5 selects 4, then 3, and leaves
			// offset at 10 for onDraw to shift the rows by.
			float row = rowHeight();
			// Dragging down brings the items above into the middle.
			while (this.offset >= row && this.currentItem > 0) {
				this.offset -= row;
				select(this.currentItem - 1);
			}
			// Both loops stop at the ends of the list, where offset keeps growing and the rows
			// just follow the finger until release.
			while (this.offset <= -row && this.currentItem < this.model.getSize() - 1) {
				this.offset += row;
				select(this.currentItem + 1);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Dropping the leftover offset snaps the selected row back to the middle.
			this.offset = 0;
			if (this.scrollView != null) {
				this.scrollView.requestDisallowInterceptTouchEvent(false);
			}
			invalidate();
			return true;
		default:
			return false;
		}
	}

	private void select(int index) {
		this.currentItem = index;
		if (this.listener != null) {
			this.listener.onItemChanged(index);
		}
	}
}
