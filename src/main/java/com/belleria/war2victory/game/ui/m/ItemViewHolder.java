package com.belleria.war2victory.game.ui.m;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 物品占位符.
 * 
 * 
 * 
 */
final class ItemViewHolder {

	final ItemListAdapter adapter;
	/** 图标 */
	public ImageView icon;
	/** 数量文本 */
	public TextView count;

	/**
	 * 物品占位符.
	 * 
	 * @param adapter
	 *            适配器
	 */
	private ItemViewHolder(final ItemListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	/**
	 * 供适配器调用的构造.
	 * 
	 * @param adapter
	 *            适配器
	 * @param unused
	 *            未使用
	 */
	ItemViewHolder(final ItemListAdapter adapter, final byte unused) {
		// Only delegates; the byte argument is never read, and the adapter builds holders through
		// this form.
		this(adapter);
	}

}
