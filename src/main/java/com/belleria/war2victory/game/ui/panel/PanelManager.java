/*
 * Shows one panel at a time as a static singleton. init builds it once from an anchor view and a
 * container. show fills the header with the content's view and lays out all its ItemButtons in one
 * table row, and hide sets the table, header, container and anchor to GONE. The static shown flag
 * blocks a second show until hide runs, and show and hide both do nothing before init.
 */
package com.belleria.war2victory.game.ui.panel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.belleria.war2victory.ViewIds;

public final class PanelManager {
	public static PanelManager instance;

	/** 面板容器 */
	private final ViewGroup container;
	/** 标题面板 */
	private final RelativeLayout header;
	/** 按钮列表 */
	private final TableLayout table;

	/**
	 * View made visible behind the panel, with a click listener that catches taps outside the
	 * panel.
	 */
	private final View anchor;
	private static boolean shown;

	/**
	 * Last content shown. hide keeps it, so getCurrent can return a panel that is no longer
	 * visible.
	 */
	private PanelContent current;

	/**
	 * 构造函数
	 * 
	 * @param anchor
	 *            锚
	 * @param container
	 *            容器
	 */
	private PanelManager(View anchor, ViewGroup container) {
		this.anchor = anchor;
		this.container = container;
		this.anchor.setOnClickListener(new PanelClickListener(this));

		header = (RelativeLayout) this.container.findViewById(ViewIds.panelHeader);
		table = (TableLayout)container.findViewById(ViewIds.panelButtonTable);
	}
	
	/**
	 * 隐藏面板
	 */
	public final static void hide() {
		if (instance != null && shown) {
			shown = false;
			instance.table.setVisibility(View.GONE);
			instance.header.setVisibility(View.GONE);
			instance.container.setVisibility(View.GONE);
			instance.anchor.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示面板
	 * 
	 * @param context
	 * @param content
	 */
	public final static void show(Context context, PanelContent content) {
		// Returns without change if init has not run, if a panel is already shown, or if content
		// is null.
		if (instance == null || shown) {
			return;
		}
		if (content == null) {
			return;
		}
		
		instance.current = content;
		/*
		 * init header
		 */
		instance.header.removeAllViews();
		// Clearing first detaches any earlier view, so the same content can be shown again without
		// its view still having a parent.
		instance.header.addView(content.view);
		
		/*
		 * display buttons
		 */
		instance.table.removeAllViews();
		// The table is cleared above for the same reason, which lets ItemButtons be re-added on a
		// later show.
		TableRow row = new TableRow(context);
		row.removeAllViews();
		row.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT));

		// An empty LinearLayout fills the row's first cell, so the buttons start in the second
		// column. For example, 3 items give 4 cells.
		row.addView(new LinearLayout(context));
		// items must hold only ItemButton objects. Each one is wrapped in its own horizontal
		// LinearLayout with centred gravity.
		int size = content.items.size();
		for (int i = 0; i < size; i++) {
			final LinearLayout innerContainer = new LinearLayout(context);
			innerContainer.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT,
					TableRow.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			innerContainer.addView(((ItemButton) content.items.get(i)).getButton(), lp);
			row.addView(innerContainer);
		}
		TableLayout.LayoutParams lpRow = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT);
		instance.table.addView(row, lpRow);
		
		/** 显示界面 */
		instance.anchor.setVisibility(View.VISIBLE);
		// The anchor is raised first and the container after it, so the container ends up above
		// the anchor. The header and table are then raised inside it.
		instance.anchor.bringToFront();
		instance.container.setVisibility(View.VISIBLE);
		instance.container.bringToFront();	
		instance.header.setVisibility(View.VISIBLE);
		instance.table.setVisibility(View.VISIBLE);
		instance.header.bringToFront();
		instance.table.bringToFront();
		// Set last, after the panel is fully built and visible.
		shown = true;
	}

	/**
	 * 初始化函数
	 * 
	 * @param button
	 *            面板薄膜
	 * @param view
	 *            面板图层
	 */
	public final static void init(View button, ViewGroup view) {
		// Only the first call creates the manager. Later calls keep the original anchor and
		// container.
		if (instance == null) {
			instance = new PanelManager(button, view);
		}
	}

	
	
	/**
	 * 二级功能面板是否显示
	 * 
	 * @return
	 */
	public final static boolean isShown() {
		return shown;
	}

	public final static PanelContent getCurrent() {
		// Returns null before init.
		return instance != null ? instance.current : null;
	}
}
