/*
 * Builds a detached view with two rows of progress points and lets callers resize each row to a
 * given count. The root is inflated without a parent, so the caller must add getRootView() to its
 * own hierarchy. Each setter compares the row's current child count with the requested one and
 * either inflates new point items or trims the extra ones from the end. Each row uses its own
 * point drawable.
 */
package com.belleria.framework.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;

/**
 * 
 * 进度点控件
 *
 */
public final class ProgressHolder {
	
	private View rootView; // 控件
	private Context context;

	private ViewGroup rowOne;
	private ViewGroup rowTwo;
	
	public ProgressHolder(Context context) {
		this.context = context;
		rootView = View.inflate(context, LayoutIds2.progress_holder, null);
		rowOne = (ViewGroup) rootView.findViewById(ViewIds.progress_row_one);
		rowTwo = (ViewGroup) rootView.findViewById(ViewIds.progress_row_two);
	}
	
	/**
	 * 获取控件rootView
	 * 
	 * @return rootView
	 */
	public View getRootView() {
		return rootView;
	}
	
	/**
	 * 根据总数填充或移除第一行的进度点
	 * 
	 * @param countNum 总数
	 */
	public void setRowOneCount(int countNum) {
		int nownum = rowOne.getChildCount();
		// Example: with 3 points present, a count of 5 inflates 2 more items, and a count of 1
		// removes the 2 trailing items at positions 1 and 2; an equal count changes nothing.
		if (nownum <= countNum) {
			for (int i = 0; i < countNum - nownum; i++) {
				final LinearLayout view = (LinearLayout) View.inflate(context, LayoutIds2.progress_point_item, null);
				final ImageView point = (ImageView) view.findViewById(ViewIds.progress_point);
				point.setImageResource(DrawableIds.progress_point_row_one);
				rowOne.addView(view);
			}
		} else {
			rowOne.removeViews(countNum, nownum - countNum);
		}
	}
	
	/**
	 * 根据总数填充或移除第二行的进度点
	 * 
	 * @param countNum 总数
	 */
	public void setRowTwoCount(int countNum) {
		// Same rule as setRowOneCount, but new points get the row-two drawable.
		int nownum = rowTwo.getChildCount();
		if (nownum <= countNum) {
			for (int i = 0; i < countNum - nownum; i++) {
				final LinearLayout view = (LinearLayout) View.inflate(context, LayoutIds2.progress_point_item, null);
				final ImageView point = (ImageView) view.findViewById(ViewIds.progress_point);
				point.setImageResource(DrawableIds.progress_point_row_two);
				rowTwo.addView(view);
			}			
		} else {
			rowTwo.removeViews(countNum, nownum - countNum);
		}
	}
}
