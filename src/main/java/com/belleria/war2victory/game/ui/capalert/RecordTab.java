/*
 * The adapter shares this page's RecordData, so refresh reloads that data from the packet and then
 * tells the list to redraw.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

/**
 * Bottom-bar page that lists RecordData through a RecordAdapter and has no footer.
 */
public final class RecordTab extends BottomBarPage {
  private RecordData data = new RecordData();
  /**
   * Field initializers run before the constructor body, so the adapter already exists when build()
   * calls createContentView.
   */
  private RecordAdapter adapter = new RecordAdapter(this, this.data);

  public RecordTab(Context context, BasePage parent)
  {
    super(context, parent);
    build();
  }

  @Override
  public final View createFooterView()
  {
    return null;
  }

  @Override
  public final View createContentView()
  {
    ListView listView = ListViewFactory.createEmptyListView();
    listView.setAdapter(this.adapter);
    return listView;
  }

  @Override
  public final void refresh()
  {
    // Loading must come before notifyDataSetChanged so the redraw reads the new count.
    this.adapter.loadData();
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void onTransitionEnd()
  {
  }
}
