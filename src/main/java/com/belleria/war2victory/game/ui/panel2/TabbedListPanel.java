/*
 * Record list tab that keeps a mode: 0 browses, 1 picks one entry and 2 picks several. Header
 * buttons switch modes and send requests, SelectableListAdapter draws the rows, and the listeners
 * share selectedId and selectedIds through package-private fields. createView must run before
 * refreshButtons, and createTabContent sets the listView that the mode listeners use. stateFlag,
 * read from ResourceCheck, decides whether the mode buttons are offered at all.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.check.ResourceCheck;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.RankedListMessage;

import java.util.ArrayList;

public final class TabbedListPanel extends TabPanel {
    private Button createButton;
    private Button mergeButton;
    private Button selectButton;
    private Button confirmButton;
    private Button resetButton;
    int mode = 0;
    /**
     * 0 means no pick; CancelClickListener and SelectModeClickListener ignore a press while it is
     * 0.
     */
    long selectedId = 0L;
    /**
     * Read at construction and on each refreshTab; any value other than 0 or 1 hides the select,
     * merge, confirm and reset buttons.
     */
    private int stateFlag = ResourceCheck.getAvailableCount();
    ArrayList selectedIds;
final Context context;
    /**
     * Fetched once, as packet 939, and shared with the adapter and with ItemClickListener through
     * this field.
     */
    RankedListMessage data;
    ListView listView;
    SelectableListAdapter adapter;
    
   public TabbedListPanel(Context context)
    {
      super(context,  StringIds2.record_tab_title);
      this.selectedIds = new ArrayList();
      this.context = context;
      this.data = ((RankedListMessage)NetManager.getInstance().getPacket(939));
      // Made in the constructor, so the adapter is ready before createTabContent needs it.
      this.adapter = new SelectableListAdapter(this);
    }
    
    
    // mode 0 browses, 1 picks a single entry, 2 picks several entries
    final void refreshButtons()
    {
      // Mode 0 shows create, merge and select; mode 1 shows select, confirm and reset; mode 2
      // shows merge and reset.
      this.createButton.setVisibility(this.mode == 0 ? View.VISIBLE : View.GONE);
      this.mergeButton.setVisibility(this.mode != 1 ? View.VISIBLE : View.GONE);
      this.selectButton.setVisibility(this.mode != 2 ? View.VISIBLE : View.GONE);
      this.confirmButton.setVisibility(this.mode == 1 ? View.VISIBLE : View.GONE);
      this.resetButton.setVisibility(this.mode == 0 ? View.GONE : View.VISIBLE);
      // Applied after the mode rules above, so it overrides them.
      if ((this.stateFlag != 1) && (this.stateFlag != 0))
      {
        this.selectButton.setVisibility(View.GONE);
        this.mergeButton.setVisibility(View.GONE);
        this.confirmButton.setVisibility(View.GONE);
        this.resetButton.setVisibility(View.GONE);
      }
      // An empty list hides the picking buttons but keeps create, and keeps reset outside mode 0.
      if (this.data.count <= 0)
      {
        this.selectButton.setVisibility(View.GONE);
        this.mergeButton.setVisibility(View.GONE);
        this.confirmButton.setVisibility(View.GONE);
      }
    }
    
    @Override
    public final View createTabContent(String tag)
    {
      LinearLayout layout = ListViewFactory.buildPanelWithHeader(this.adapter, 12);
      this.listView = ((ListView)layout.getChildAt(1));
      this.listView.setOnItemClickListener(new ItemClickListener(this));
      return layout;
    }
    
    @Override
    public final View createView()
    {
      View header = View.inflate(this.context, LayoutIds2.record_tab_header, null);
      this.createButton =(Button)header.findViewById(ViewIds.record_create_button);
      this.mergeButton = ((Button)header.findViewById(ViewIds.record_merge_button));
      this.selectButton = ((Button)header.findViewById(ViewIds.record_select_button));
      this.confirmButton = ((Button)header.findViewById(ViewIds.record_confirm_button));
      this.resetButton =((Button)header.findViewById(ViewIds.record_reset_button));
      this.createButton.setOnClickListener(new CreateClickListener(this));
      this.selectButton.setOnClickListener(new SelectModeClickListener(this));
      this.mergeButton.setOnClickListener(new BatchModeClickListener(this));
      this.confirmButton.setOnClickListener(new CancelClickListener(this));
      this.resetButton.setOnClickListener(new ResetClickListener2(this));
      // The buttons are assigned just above; refreshButtons would fail on null if called before
      // this method.
      refreshButtons();
      return header;
    }

    /**
     * Clears both picks but keeps the current mode, so in mode 2 every box is redrawn unchecked
     * and listView stays as clickable as it was.
     */
    @Override
    public final void refreshTab()
    {
      this.stateFlag = ResourceCheck.getAvailableCount();
      this.selectedId = 0L;
      this.selectedIds.clear();
      this.adapter.notifyDataSetChanged();
      refreshButtons();
    }
    
}
