/*
 * Bottom-bar page whose content is a single list backed by a new SummaryAdapter. It has no footer,
 * and its refresh and transition hooks do nothing. The list therefore shows the message data read
 * when the adapter was created.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class SummaryPanel extends BottomBarPage {
    public SummaryPanel(Context context, BasePage parent) {
        super(context, parent);
        this.build();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createContentView() {
        LinearLayout layout = (LinearLayout) View.inflate(this.getContext(), LayoutIds2.listContainer, null);
        // A new SummaryAdapter is created here, so each content build reads the current 2116
        // message.
        layout.addView(ListViewFactory.createListView(new SummaryAdapter()));

        return layout;
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
