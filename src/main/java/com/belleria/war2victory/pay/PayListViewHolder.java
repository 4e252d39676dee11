/*
 * Holds the icon, title and discount views of one payment list row, so PayListAdapter can reuse
 * them through the row's tag.
 */
package com.belleria.war2victory.pay;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 视图控件Holder类
 * 
 * 
 */
final class PayListViewHolder {
	final PayListAdapter adapter;

	ImageView icon;
	TextView info;
	TextView favorable;

	PayListViewHolder(PayListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
