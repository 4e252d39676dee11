/*
 * Tabbed dialog that pages through records. The previous and next buttons send page change
 * requests, and the reload button sends a 1013 request through PageRequest. onSuccess reloads the
 * list, then updates the label and buttons and hides the overlay. Both error callbacks hide the
 * overlay and show the message in a TextDialog. onUpdate hides the overlay and opens a RecordTab.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class RecordDialog extends TabPanel
  implements CapMessageListener, CapUpdateListener
{
  /**
   * The same object goes to the adapter and is read by the page listeners, so all of them see the
   * same current page and page count.
   */
  PagedData data = new PagedData();
  private Button nextButton;
  private TextView pageLabel;
  private RecordAdapter adapter;
  private Button prevButton;

  public RecordDialog(Context context)
  {
    super(context, StringIds2.ob);
  }

  /**
   * Formats the string resource with two arguments, the current page and the page count, for
   * example 2 and 5.
   */
  private CharSequence buildPageLabel()
  {
    String pattern = getContext().getText(StringIds2.rC).toString();
    Object[] args = new Object[2];
    args[0] = Integer.valueOf(this.data.getPage());
    args[1] = Integer.valueOf(this.data.getPageCount());
    return String.format(pattern, args);
  }

  /**
   * Needs createView and createTabContent to have run first, because it uses the label, the
   * buttons and the adapter they assign.
   */
  private void refresh()
  {
    this.adapter.loadData();
    this.adapter.notifyDataSetChanged();
    this.pageLabel.setText(buildPageLabel());
    // Previous is disabled on page 1 or lower and next on the last page or beyond, so page 1 of 1
    // disables both.
    if (this.data.getPage() <= 1)
      this.prevButton.setEnabled(false);
    else
      this.prevButton.setEnabled(true);
    this.prevButton.invalidate();
    if (this.data.getPage() >= this.data.getPageCount())
      this.nextButton.setEnabled(false);
    else
      this.nextButton.setEnabled(true);
    this.nextButton.invalidate();
  }

  @Override
  public final View createTabContent(String text)
  {
    ListView listView = ListViewFactory.createEmptyListView();
    // The adapter gets this dialog's data object, so refresh reloads exactly what this list shows.
    this.adapter = new RecordAdapter(getListener(), this.data);
    listView.setAdapter(this.adapter);
    return listView;
  }

  @Override
  public final View createView()
  {
    View view = View.inflate(getContext(), LayoutIds2.as, null);
    this.pageLabel = (TextView)view.findViewById(ViewIds.hX);
    this.pageLabel.setText(buildPageLabel());
    this.prevButton = (Button)view.findViewById(ViewIds.wp);
    this.prevButton.setOnClickListener(new PrevPageClickListener(this));
    this.nextButton = (Button)view.findViewById(ViewIds.sW);
    this.nextButton.setOnClickListener(new NextPageClickListener(this));
    Button reloadButton = (Button)view.findViewById(ViewIds.dS);
    reloadButton.setOnClickListener(new ReloadClickListener(this));
    Button applyButton = (Button)view.findViewById(ViewIds.dE);
    applyButton.setOnClickListener(new ApplyClickListener(this));
    Button clearButton = (Button)view.findViewById(ViewIds.dY);
    clearButton.setOnClickListener(new ClearClickListener(this));
    return view;
  }

  @Override
  public final void onPageError(String message)
  {
    GameActivity.activeInstance.hideOverlay();
    PanelManager.show(getContext(), new TextDialog(getContext(), message));
  }

  @Override
  public final void onError(String message)
  {
    GameActivity.activeInstance.hideOverlay();
    PanelManager.show(getContext(), new TextDialog(getContext(), message));
  }

  @Override
  public final void refresh3()
  {
    refresh();
  }

  @Override
  public final void onSuccess()
  {
    refresh();
    GameActivity.activeInstance.hideOverlay();
  }

  /**
   * Opens a new RecordTab, which builds its own RecordData instead of using this dialog's data.
   */
  @Override
  public final void onUpdate()
  {
    GameActivity.activeInstance.hideOverlay();
    new RecordTab(getContext(), getListener()).restore();
  }
}
