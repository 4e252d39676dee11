/*
 * Single shared holder for the tool bar's views: a scroll view around a linear container of item
 * views, a root layout that consumes touches, and a placeholder view. createInstance builds it
 * once from the first non-null ViewGroup, and getInstance returns that object. addItem appends to
 * the container and to the items list together, so an int index addresses both while only addItem
 * adds children.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.belleria.framework.widget.ClickAction;
import com.belleria.war2victory.ViewIds;

import java.util.ArrayList;

public final class ToolsBarPanel {
    private static ToolsBarPanel instance;
    private final View placeholderView;
    private final LinearLayout itemContainer;
    private final RelativeLayout root;
    private final ScrollView scrollView;
    /**
     * Untyped list of ToolItemBase objects in insertion order; callers cast on the way out.
     */
    private final ArrayList items;
    
    private ToolsBarPanel(final ViewGroup viewGroup) {
        this.root = (RelativeLayout)viewGroup.findViewById(ViewIds.toolsBarRoot);
        this.scrollView = (ScrollView)this.root.findViewById(ViewIds.toolsBarScroll);
        this.scrollView.setVerticalScrollBarEnabled(false);
        this.scrollView.setHorizontalScrollBarEnabled(false);
        this.scrollView.setScrollbarFadingEnabled(false);
        // PanelTouchListener returns true, so touches on the bar background stop here.
        this.root.setOnTouchListener((View.OnTouchListener)new PanelTouchListener(this));
        this.placeholderView = this.root.findViewById(ViewIds.toolsBarPlaceholder);
        this.placeholderView.setOnClickListener((View.OnClickListener)new PanelClickListener(this));
        this.itemContainer = (LinearLayout)this.root.findViewById(ViewIds.toolsBarItems);
        this.items = new ArrayList();
        this.setPlaceholderVisible(true);
    }
    
    public static ToolsBarPanel getInstance() {
        return ToolsBarPanel.instance;
    }
    
    /**
     * A null ViewGroup only returns the current instance, which is null if none was built; a
     * non-null ViewGroup is used only on the first call.
     */
    public static ToolsBarPanel createInstance(final ViewGroup viewGroup) {
        ToolsBarPanel instance;
        if (viewGroup == null) {
            instance = ToolsBarPanel.instance;
        }
        else {
            if (ToolsBarPanel.instance == null) {
                ToolsBarPanel.instance = new ToolsBarPanel(viewGroup);
            }
            instance = ToolsBarPanel.instance;
        }
        return instance;
    }
    
    public final ClickAction getItem(final int i) {
        return (ClickAction) this.items.get(i);
    }
    
    public final void setChildVisibility(final int i, final int n) {
        this.itemContainer.getChildAt(i).setVisibility(n);
    }
    
    public final void addItem(final ToolItemBase viewItem) {
        this.itemContainer.addView(viewItem.getView());
        this.items.add(viewItem);
    }
    
    public final void setVisible(final boolean b) {
        if (b) {
            this.root.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            this.root.setVisibility(View.INVISIBLE);
        }
    }
    
    public final void resetThirdItem() {
        // Index 3 is the fourth item added; with fewer than four items, get throws
        // IndexOutOfBoundsException before the null check is reached.
        final ToolItemBase viewItem = (ToolItemBase) this.items.get(3);
        if (viewItem != null) {
            viewItem.onRefresh();
        }
    }
    
    public final void refreshItem(final int i) {
        final ToolItemBase viewItem = (ToolItemBase) this.items.get(i);
        if (viewItem != null) {
            // onCreate is what starts the highlight animation in the animated items.
            viewItem.onCreate();
        }
    }
    
    public final void checkFifthItem() {
        if (4 < this.items.size()) {
            this.items.get(4);
        }
    }
    
    public final void setPlaceholderVisible(final boolean b) {
        // Passing true sets the placeholder to GONE and false makes it VISIBLE; the constructor
        // passes true, so the placeholder starts hidden.
        if (b) {
            this.placeholderView.setVisibility(View.GONE);
        }
        else {
            this.placeholderView.setVisibility(View.VISIBLE);
        }
    }
    
    public final void scrollToItem(final int i) {
        final int top = this.itemContainer.getChildAt(i).getTop();
        // Leaves 100 px above the item: a child at top 340 scrolls to 240, while a child at top 60
        // gives -40, which ScrollView clamps to 0.
        this.scrollView.scrollTo(0, top - 100);
    }
}
