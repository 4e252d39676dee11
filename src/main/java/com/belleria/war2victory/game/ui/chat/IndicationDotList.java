/*
 * Draws a horizontally centred row of dot bitmaps, one per count, with the selected index drawn in
 * the second bitmap. Both bitmaps load when the view is built. setDotCount and setSelectedIndex
 * store their value and invalidate the view so draw repaints.
 */
package com.belleria.war2victory.game.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belleria.war2victory.DrawableIds;

/**
 * 通告标志<BR>
 * <P>
 * 功能描述: 通告标志实现类
 * </P>
 */
public class IndicationDotList extends View {
	/** 标志图标宽度 */
	private static int dotWidth = 0;
	/** 标志图标高度 */
	private static int dotHeight = 0;
	/** 标志总个数 */
	private int dotCount = 0;
	/** 标志之间间隔 */
	private int dotSpacing = 16;
	/** 当前索引 */
	private int selectedIndex = 0;

	/** 普通状态标志图片 */
	private Bitmap normalDot = BitmapConverter.toBitmap(getResources().getDrawable(
			DrawableIds.dotNormal));
	/** 选中状态标志图片 */
	private Bitmap selectedDot = BitmapConverter.toBitmap(getResources().getDrawable(
			DrawableIds.dotSelected));

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param attr
	 */
	public IndicationDotList(Context context, AttributeSet attr) {
		super(context, attr);

		// The dot size fields are static, so every instance uses the normal dot size of the most
		// recently constructed one.
		dotWidth = normalDot.getWidth();
		dotHeight = normalDot.getHeight();
	}

	/**
	 * 设置标志总个数
	 * 
	 * @param count
	 */
	public final void setDotCount(int count) {
		this.dotCount = count;
		invalidate();
	}
	
	/**
	 * 设置当前索引
	 * 
	 * @param index
	 */
	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
		invalidate();
	}

	/**
	 * 绘制通告标志图标
	 * 
	 * @see android.view.View#draw(android.graphics.Canvas)
	 */
	@Override
	public void draw(Canvas canvas) {

		int width = getWidth();
		// Centres the row. For example, with width 300, 3 dots of 20 px and spacing 16, beginX is
		// (300 - 60 - 32) / 2 = 104, and the dots sit at 104, 140 and 176.
		int beginX = (width - dotCount * dotWidth - (dotCount - 1) * dotSpacing) / 2;
		// The top of each dot sits 10 px plus half a dot height above the bottom edge.
		int y = getHeight() - 10 - dotHeight / 2;
		Paint paint = new Paint();
		for (int i = 0; i < dotCount; i++) {
			// An index outside 0 to dotCount - 1 highlights no dot.
			if (i == selectedIndex) {
				canvas.drawBitmap(selectedDot, beginX + i * dotWidth
						+ i * dotSpacing, y, paint);
			} else {
				canvas.drawBitmap(normalDot, beginX + i * dotWidth
						+ i * dotSpacing, y, paint);
			}
		}
	}
}
