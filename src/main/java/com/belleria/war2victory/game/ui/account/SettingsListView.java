/*
 * Page showing a ListView backed by GameSession.createServerAdapter(), under a title made from a
 * prefix string plus GameConfig.channelId. refresh() rebuilds the title and notifies the adapter,
 * so it needs createContentView to have run first.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.game.GameSession;
import com.belleria.war2victory.game.ui.page.BasePage;

/**
 * 列表页面视图组件类。
 */
public final class SettingsListView extends BasePage {
    /**
     * 列表视图。
     */
    private ListView listView;
    /**
     * 标题字段。
     */
    private TextView titleText;

    /**
     * 初始化{@link SettingsListView}的新实例。
     * 
     * @param context
     *            上下文对象
     * @param parent
     *            父页面
     */
    public SettingsListView(final Context context, final BasePage parent) {
        super(context, LayoutIds2.list_page, parent);

        setTitleRes(StringIds2.list_page_title);
        build();
    }

    @Override
    public View createContentView() {
        // Inflated with GameActivity.activeInstance rather than a stored context, so the page
        // needs an active activity.
        final LinearLayout layout = (LinearLayout) View.inflate(GameActivity.activeInstance, LayoutIds2.list_content, null);
        titleText = (TextView) layout.findViewById(ViewIds.list_title_text);
        // String concatenation joins the prefix text and channelId; a channel id of 3 would be
        // appended directly, with no separator added here.
        titleText.setText(GameActivity.activeInstance.getText(StringIds2.list_title_prefix) + GameConfig.channelId);

        listView = (ListView) layout.findViewById(ViewIds.list_view);
        listView.setAdapter(GameSession.createServerAdapter());
        listView.setVerticalFadingEdgeEnabled(false);
        // A transparent cache hint, selector and divider let the parent background show through,
        // while the divider height of 10 pixels leaves that much gap between rows.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDividerHeight(10);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));

        return layout;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public void onTransitionEnd() {
        // Do nothing.
    }

    @Override
    public void refresh() {
        // The cast requires the adapter from createServerAdapter to be a BaseAdapter; otherwise
        // this throws ClassCastException.
        titleText.setText(GameActivity.activeInstance.getText(StringIds2.list_title_prefix) + GameConfig.channelId);
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }
}
