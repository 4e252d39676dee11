/*
 * Shows a rank page with no footer. A text view at the top shows a value from the first object of
 * a MapInfoMessage, and the list below it is filled by a RankAdapter. Both are read once while the
 * content view is built, and refresh does nothing, so the page keeps the data as fetched at that
 * time.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.MapInfoMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class RankPage extends BottomBarPage {
    Context context;

    public RankPage(Context context, BasePage parent) {
        super(context, parent);
        this.context = context;
        setTitleRes(StringIds2.rank_title);
        build();
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createContentView() {
        View view = View.inflate(context, LayoutIds2.rank_page, null);
        TextView valueView = (TextView) view.findViewById(ViewIds.rank_own_text);
        ListView listView = (ListView) view.findViewById(ViewIds.rank_list);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(context.getResources().getColor(ColorIds.list_cache_color));
        // Reads objects.get(0), so the message must hold at least one object or building the view
        // throws.
        valueView.setText(Integer.toString(((MapEntry) ((MapInfoMessage) NetManager.getInstance().getMessage(901)).objects.get(0)).value));
        listView.setAdapter(new RankAdapter(this));
        return view;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
