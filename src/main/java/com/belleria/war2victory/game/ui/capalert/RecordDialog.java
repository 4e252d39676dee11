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
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * Paged record dialog with previous, next, reload, apply and clear buttons and a page label. It
 * also receives the network results for these actions.
 */
public final class RecordDialog extends TabPanel
  implements CapMessageListener, CapUpdateListener
{
  /**
   * Shared with the adapter and the page click listeners, which read getPage and getPageCount from
   * it.
   */
  PagedData data = new PagedData();
  private Button nextButton;
  private TextView pageLabel;
  private RecordAdapter adapter;
  private Button prevButton;

  public RecordDialog(Context paramContext)
  {
    super(paramContext, StringIds2.ob);
  }

  /**
   * Formats the localized pattern with two arguments: the current page, then the page count.
   */
  private CharSequence buildPageLabel()
  {
    String str1 = getContext().getText(StringIds2.rC).toString();
    Object[] arrayOfObject = new Object[2];
    Object localObject1 = Integer.valueOf(this.data.getPage());
    arrayOfObject[0] = localObject1;
    Object localObject2 = Integer.valueOf(this.data.getPageCount());
    arrayOfObject[1] = localObject2;
    return String.format(str1, arrayOfObject);
  }

  /**
   * Reloads the list, then updates the label and both buttons. It needs createView and
   * createTabContent to have run, since it uses the views and the adapter they set.
   */
  private void refresh()
  {
    this.adapter.loadData();
    this.adapter.notifyDataSetChanged();
    TextView localTextView = this.pageLabel;
    CharSequence localCharSequence = buildPageLabel();
    localTextView.setText(localCharSequence);
    // Previous is off at page 1 or below, and next is off at the last page or beyond. With a page
    // count of 0 or 1, both are off.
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
  public final View createTabContent(String paramString)
  {
    ListView localListView = ListViewFactory.createEmptyListView();
    Context localContext = getContext();
    PagedData localPagedData = this.data;
    BasePage localBasePage = getListener();
    RecordAdapter localRecordListAdapter1 = new RecordAdapter(localBasePage, localPagedData);
    this.adapter = localRecordListAdapter1;
    RecordAdapter localRecordListAdapter2 = this.adapter;
    localListView.setAdapter(localRecordListAdapter2);
    return localListView;
  }

  @Override
  public final View createView()
  {
    // The label is filled at once so it shows the current page before any load.
    View localView = View.inflate(getContext(), LayoutIds2.as, null);
    TextView localTextView = (TextView)localView.findViewById(ViewIds.hX);
    this.pageLabel = localTextView;
    TextView localTextView2 = this.pageLabel;
    CharSequence localCharSequence = buildPageLabel();
    localTextView2.setText(localCharSequence);
    Button localButton1 = (Button)localView.findViewById(ViewIds.wp);
    PrevPageClickListener localPrevPageClickListener = new PrevPageClickListener(this);
    this.prevButton = localButton1;
    this.prevButton.setOnClickListener(localPrevPageClickListener);
    Button localButton2 = (Button)localView.findViewById(ViewIds.sW);
    NextPageClickListener localNextPageClickListener = new NextPageClickListener(this);
    this.nextButton = localButton2;
    this.nextButton.setOnClickListener(localNextPageClickListener);
    Button localButton3 = (Button)localView.findViewById(ViewIds.dS);
    ReloadClickListener localReloadClickListener = new ReloadClickListener(this);
    localButton3.setOnClickListener(localReloadClickListener);
    Button localButton4 = (Button)localView.findViewById(ViewIds.dE);
    ApplyClickListener localApplyClickListener = new ApplyClickListener(this);
    localButton4.setOnClickListener(localApplyClickListener);
    Button localButton5 = (Button)localView.findViewById(ViewIds.dY);
    ClearClickListener localClearClickListener = new ClearClickListener(this);
    localButton5.setOnClickListener(localClearClickListener);
    return localView;
  }

  /**
   * Same handling as onError: hide the overlay, then show the message in a text dialog.
   */
  @Override
  public final void onPageError(String paramString)
  {
    GameActivity.activeInstance.hideOverlay();
    Context localContext = getContext();
    TextDialog localTextDialog = new TextDialog(getContext(), paramString);
    PanelManager.show(localContext, localTextDialog);
  }

  @Override
  public final void onError(String paramString)
  {
    GameActivity.activeInstance.hideOverlay();
    Context localContext = getContext();
    TextDialog localTextDialog = new TextDialog(getContext(), paramString);
    PanelManager.show(localContext, localTextDialog);
  }

  @Override
  public final void refresh3()
  {
    refresh();
  }

  /**
   * Refreshes first, then hides the overlay that the page click showed.
   */
  @Override
  public final void onSuccess()
  {
    refresh();
    GameActivity.activeInstance.hideOverlay();
  }

  /**
   * After an update, this opens a new RecordTab with the same listener instead of refreshing this
   * dialog.
   */
  @Override
  public final void onUpdate()
  {
    GameActivity.activeInstance.hideOverlay();
    Context localContext = getContext();
    BasePage localBasePage = getListener();
    RecordTab localRecordTab = new RecordTab(localContext, localBasePage);
    localRecordTab.restore();
  }
}
