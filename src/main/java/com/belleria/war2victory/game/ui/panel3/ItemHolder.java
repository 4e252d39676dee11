package com.belleria.war2victory.game.ui.panel3;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Row view cache stored as the row's tag.
 */
public final class ItemHolder {
	final ItemListAdapter owner;

	private ItemHolder(ItemListAdapter adapter) {
		this.owner = adapter;
	}

	/**
	 * The byte argument is ignored; it only forwards to the private constructor.
	 */
	ItemHolder(ItemListAdapter adapter, byte unused) {
		this(adapter);
	}

	/**
	 * For rows that ItemViews builds and binds; they have no ItemListAdapter.
	 */
	public ItemHolder() {
		this(null);
	}

	public ImageView icon;
	public TextView nameView;
	public TextView levelView;
	public TextView valueView;
	TextView extraView;
	public TextView detailView;
	public TextView timeView;
	public TextView timeLabel;
	public Button actionButton;
	// The units ItemViews.bindItem reads by row index, and which task list they come from.
	List items;
	int listType;
}
