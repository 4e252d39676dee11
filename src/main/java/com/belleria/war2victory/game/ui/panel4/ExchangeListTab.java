/*
 * A tab that shows SchoolListAdapter rows in a ListView filling the tab. When a 719 result
 * arrives, it hides the overlay and then opens a HeroInfoFragment for the parent page on success,
 * or shows the error text in a TextDialog. createView returns null, so the visible content comes
 * only from createTabContent, and refreshTab redraws the shared adapter.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.StringIds2;

public final class ExchangeListTab extends TabPanel implements ResultListener {
  boolean showEmpty;
  Context context;
  private SchoolListAdapter adapter;
  private int listType;
  /**
   * Written with the full name because the imported superclass TabPanel from game.ui.page has the
   * same simple name. HeroInfoFragment receives this panel4 one.
   */
  private com.belleria.war2victory.game.ui.panel4.TabPanel parentPage;

  public ExchangeListTab(Context context, boolean isMine,
      com.belleria.war2victory.game.ui.panel4.TabPanel parent, int panelIndex) {
    super(context, StringIds2.exchangeListTitle);
    this.showEmpty = isMine;
    this.context = context;// 设置上下文
    this.listType = panelIndex;
    this.parentPage = parent;
    // The adapter is created once and reused by every createTabContent call, so refreshTab's
    // notify reaches whichever list currently shows it.
    this.adapter = new SchoolListAdapter(this);
  }

  @Override
  public final View createView() {
    return null;
  }

  @Override
  public final void onResult(final NetRequest request) {
    // Only 719 results are handled. Any other type is ignored and leaves the overlay untouched.
    if (request.messageType == 719) {
      GameActivity.activeInstance.hideOverlay();
      // A resultCode of 1 counts as success, as in the other result listeners here.
      if (request.resultCode == 1) {
        final HeroInfoFragment dialog = new HeroInfoFragment(
            GameActivity.activeInstance, this.parentPage);
        dialog.show();
      } else {
      PanelManager.show(GameActivity.activeInstance,
          new TextDialog(GameActivity.activeInstance,
              request.errorMessage));
      }
    }
  }

  @Override
  public final View createTabContent(String context) {
    final RelativeLayout resultView = new RelativeLayout(this.context);
    final ListView listView = ListViewFactory.createListView(this.adapter);
    // A divider height of 0 removes the gaps between rows.
    listView.setDividerHeight(0);
    // MATCH_PARENT on both axes lets the list fill the whole tab.
    resultView.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return resultView;
  }

  @Override
  public final void refreshTab() {
    // 用于重置内部listView
    this.adapter.notifyDataSetChanged();
  }

}
