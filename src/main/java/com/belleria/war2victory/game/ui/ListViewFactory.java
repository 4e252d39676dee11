/*
 * Builds list screens in code for whatever activity is currently active. createListView inflates a
 * shared list layout and strips its divider, selector and fading edge, and createEmptyListView
 * does the same without an adapter. The two builder methods stack a header over that list inside a
 * vertical LinearLayout with a shared background. The header comes from layoutIds, by index or at
 * slot 18. One builder shows a text placeholder instead of the list when the adapter is empty.
 */
package com.belleria.war2victory.game.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;

/**
 * 列表视图生成工厂
 */
public final class ListViewFactory {
    /** 列表布局集合 */
    private static final int[] layoutIds = new int[]{LayoutIds2.dL, LayoutIds2.dO
    	, LayoutIds2.dN, LayoutIds2.L, LayoutIds2.ae
    	, LayoutIds2.gD, LayoutIds2.gB, LayoutIds2.gt, LayoutIds2.gF
    	, LayoutIds2.gh, LayoutIds2.fb, LayoutIds2.eW, LayoutIds2.gM
    	, LayoutIds2.gU, LayoutIds2.go, LayoutIds2.gW, LayoutIds2.gR
    	, LayoutIds2.gm, LayoutIds2.cx, LayoutIds2.gq, LayoutIds2.gP
    	, LayoutIds2.aB};

    /** 带头列表 */
    public static LinearLayout buildPanelWithHeader(ListAdapter adapter, int layoutIndex) {
    	// layoutIndex must be from 0 to 21, matching the 22 entries of layoutIds, or the lookup
    	// throws ArrayIndexOutOfBoundsException.
    	Context context = GameActivity.activeInstance;
    	View headerView = View.inflate(context, layoutIds[layoutIndex], (ViewGroup) null);
        ListView listView = ListViewFactory.createListView(adapter);
        // This replaces the color set in createListView with transparent 0, so the layout's
        // background drawable shows through the list.
        listView.setBackgroundColor(0);
        LinearLayout layout = new LinearLayout(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(headerView);
        layout.addView(listView);
        layout.setBackgroundResource(DrawableIds.dC);
        layout.setPadding(0, 0, 0, 0);
        return layout;
    }

    /**
     * Same setup as createListView, but no adapter is set.
     */
    public static ListView createEmptyListView() {
    	Context context = GameActivity.activeInstance;
        ListView listView = (ListView) View.inflate(context,
                LayoutIds2.cp, (ViewGroup) null);
        listView.setBackgroundColor(context.getResources().getColor(ColorIds.g));
        // A cache hint of 0, a transparent selector and transparent dividers keep the list from
        // painting over the background.
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        listView.setSelector(new ColorDrawable(0));
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setDivider(new ColorDrawable(0));
        listView.setScrollbarFadingEnabled(false);
        return listView;
    }

    /** 列表视图 */
    public static ListView createListView(ListAdapter adapter) {
    	Context context = GameActivity.activeInstance;
        ListView listView = (ListView) View.inflate(context,
                LayoutIds2.cp, (ViewGroup) null);
        listView.setBackgroundColor(context.getResources().getColor(ColorIds.g));
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        listView.setSelector(new ColorDrawable(0));
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(0));
        listView.setScrollbarFadingEnabled(false);
        return listView;
    }

    public static LinearLayout buildListOrEmptyView(ListAdapter adapter, int emptyStringId) {
    	Context context = GameActivity.activeInstance;
        // The entry at index 18 of layoutIds is used as the header above the list or the
        // placeholder.
        View emptyViewStub = View.inflate(context, layoutIds[18],
                (ViewGroup) null);
        LinearLayout layout = new LinearLayout(context);
        // Here both width and height use MATCH_PARENT, -1.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(emptyViewStub);
        ListView listView;
        // For example, 0 items with a positive string id give the placeholder. 0 items with an id
        // of 0 or less give an empty list. Any items give the list whatever the id.
        if (adapter.getCount() > 0 || emptyStringId <= 0) {
            listView = ListViewFactory.createListView(adapter);
            listView.setDividerHeight(0);
            listView.setBackgroundColor(0);
            layout.addView(listView);
        } else {
            View emptyView = View.inflate(context, LayoutIds2.dD,
                    (ViewGroup) null);
            // One child of the placeholder is hidden, and the text view shows the string resource
            // given by emptyStringId.
            emptyView.findViewById(ViewIds.pw).setVisibility(View.GONE);
            ((TextView) emptyView.findViewById(ViewIds.mV)).setText(emptyStringId);
            layout.addView(emptyView);
        }
        layout.setBackgroundResource(DrawableIds.dC);
        layout.setPadding(0, 0, 0, 0);
        return layout;
    }
}
