/*
 * Feeds a ViewPager from a list of TabPage objects, using each page's content view as both the
 * page and its key. instantiateItem adds the view to the container and returns it,
 * isViewFromObject matches by identity, and destroyItem removes that same view by position. The
 * list is kept by reference, so changes to it show through getCount.
 */
package com.belleria.war2victory.game.ui.window;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.game.client.ui.widget.tab.TabPage;

import java.util.ArrayList;

public class GameWindowTabViewPagerAdapter extends PagerAdapter {
    public ArrayList<TabPage> tabs;

    public GameWindowTabViewPagerAdapter(ArrayList<TabPage> tabs) {
        this.tabs = tabs;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        TabPage item = tabs.get(position);
        container.removeView(item.getContentView());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabPage item = tabs.get(position);
        View view = item.getContentView();
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
