/*
 * Bottom-bar page that lists one kind of record from the CityDataMessage held under message 2116,
 * rendered by a RecordAdapter. viewMode selects both the header entry in layoutIds and the row
 * style the adapter uses. When a request for message 2102 finishes, onResult either opens a
 * GeneralInfoPage or shows the error text.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.detail2.GeneralInfoPage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city2.CityDataMessage;
import com.belleria.war2victory.util.DialogUtils;

public final class RecordListPanel extends BottomBarPage implements ResultListener {
    boolean highlighted;
    Context context;
    private RecordAdapter adapter;
    private ListView listView;
    private int[] layoutIds;
    CityDataMessage data;
    int viewMode;
    int selectedIndex;

    public RecordListPanel(Context context, BasePage parent, int viewMode, boolean highlighted) {
        super(context, parent);
        // Indexed by viewMode. The -1 entries sit at modes 2, 5 and 6, the same modes for which
        // the adapter returns no row view.
        this.layoutIds = new int[]{10, 3, -1, 11, 17, -1, -1, 19, 21};
        // Set to false here and then overwritten by the constructor argument below.
        this.highlighted = false;
        // A value of -1 matches no row, so no mode-8 row starts out highlighted.
        this.selectedIndex = -1;
        this.context = context;
        this.viewMode = viewMode;
        this.highlighted = highlighted;
        // The message is fetched once here, so the adapter reads whatever that object holds when
        // rows are bound.
        this.data = (CityDataMessage) NetManager.getInstance().getMessage(2116);
        this.setTitleRes(StringIds2.recordListTitle);
        // Every field read by createContentView and the adapter is assigned before build() runs.
        this.build();
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // listView is set only in createContentView, so this must be called after the content view
        // exists.
        this.listView.setOnItemClickListener(listener);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createContentView() {
        this.adapter = new RecordAdapter(this);
        LinearLayout layout = ListViewFactory.buildPanelWithHeader(this.adapter, this.layoutIds[this.viewMode]);
        // Takes the list as the layout's second child, which assumes the factory puts it after the
        // header.
        this.listView = (ListView) layout.getChildAt(1);
        return layout;
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final void onTransitionEnd() {
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 2102:
                // resultCode 1 hides the loading overlay and opens the info page. Any other code
                // shows the request's error message.
                if (request.resultCode == 1) {
                    GameActivity.activeInstance.hideOverlay();
                    GeneralInfoPage infoPage = new GeneralInfoPage(this.context, this, (byte) 3);
                    infoPage.showAnimated(false);
                } else {
                    DialogUtils.showMessage(request.errorMessage);
                }
            default:
        }
    }
}
