/*
 * Tab page made of a pager bar and a list of BuildingRecord rows, both fed by one PageModel.
 * createView builds the bar and shows the model's current page and page count. createTabContent
 * binds a TabListAdapter to the same model. refresh3 reloads the model and redraws both parts, so
 * it needs createView and createTabContent to have run first. The constructor reloads the model
 * again after PageModel's own constructor has already loaded it.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class PagedTabPage extends TabPanel {
    TabListAdapter adapter;
    Button cancelButton;
    Button confirmButton;
    /**
     * Cleared by showPagerMode whenever the page-number input controls are hidden.
     */
    boolean inputMode;
    PageModel model = new PageModel();
    Button nextButton;
    TextView pageCountLabel;
    Button pageButton;
    EditText pageInput;
    LinearLayout pagerLayout;
    Button prevButton;

    public PagedTabPage(Context context, int tabIndex) {
        super(context, tabIndex);
        this.model.reload();
    }

    // Page one step after or before the current one, kept within 1..page count.
    final int getTargetPage(boolean next) {
        int page;
        if (next) {
            page = this.model.getCurrentPage() + 1;
        } else {
            page = this.model.getCurrentPage() - 1;
        }

        if (page <= 0) {
            page = 1;
        } else if (page > this.model.getPageCount()) {
            page = this.model.getPageCount();
        }

        return page;
    }

    /**
     * Enables or disables the step buttons at the ends of the range. For current 1 of 1, both are
     * disabled. For 2 of 5, both are enabled. For 5 of 5, only prev is enabled.
     */
    private void updateButtons(int current, int pages) {
        if (current <= 1) {
            this.prevButton.setEnabled(false);
        } else {
            this.prevButton.setEnabled(true);
        }

        if (current >= pages) {
            this.nextButton.setEnabled(false);
        } else {
            this.nextButton.setEnabled(true);
        }
    }

    /**
     * Shows the pager controls, hides the page-number input, confirm and cancel controls, and
     * leaves input mode. refresh3 calls it so a reload always returns the bar to this state.
     */
    final void showPagerMode() {
        this.pagerLayout.setVisibility(View.VISIBLE);
        this.pageButton.setVisibility(View.VISIBLE);
        this.pageCountLabel.setVisibility(View.VISIBLE);
        this.prevButton.setVisibility(View.VISIBLE);
        this.nextButton.setVisibility(View.VISIBLE);
        this.pageInput.setVisibility(View.GONE);
        this.confirmButton.setVisibility(View.GONE);
        this.cancelButton.setVisibility(View.GONE);
        this.inputMode = false;
    }

    @Override
    public final View createView() {
        View view = View.inflate(this.getContext(), LayoutIds2.pagerBar, null);
        this.pagerLayout = (LinearLayout) view.findViewById(ViewIds.pagerLayout);
        this.prevButton = (Button) view.findViewById(ViewIds.prevPageButton);
        this.prevButton.setText(StringIds2.prevPage);
        this.prevButton.setOnClickListener(new PrevPageListener2(this));
        this.nextButton = (Button) view.findViewById(ViewIds.nextPageButton);
        this.nextButton.setText(StringIds2.nextPage);
        this.nextButton.setOnClickListener(new NextPageListener2(this));
        this.pageButton = (Button) view.findViewById(ViewIds.pageNumberButton);
        this.pageCountLabel = (TextView) view.findViewById(ViewIds.pageCountText);
        this.pageInput = (EditText) view.findViewById(ViewIds.pageInputField);
        this.confirmButton = (Button) view.findViewById(ViewIds.pageConfirmButton);
        this.cancelButton = (Button) view.findViewById(ViewIds.pageCancelButton);
        // The button shows the current page and the label shows " /" and the count, so page 3 of 5
        // reads as "3" and " /5".
        int current = this.model.getCurrentPage();
        int pages = this.model.getPageCount();
        this.pageButton.setText(current + "");
        this.pageCountLabel.setText(" /" + pages);
        this.updateButtons(current, pages);
        ((Button) view.findViewById(ViewIds.jumpPageButton)).setOnClickListener(new OpenJumpDialogListener(this));
        ((Button) view.findViewById(ViewIds.searchNameButton)).setOnClickListener(new OpenNameDialogListener(this));
        ((Button) view.findViewById(ViewIds.pagerExtraButton)).setVisibility(View.GONE);
        // The listeners take this page, so they can act on its model and controls.
        this.pageButton.setOnClickListener(new ShowListListener(this));
        this.confirmButton.setOnClickListener(new ApplyPageInputListener(this));
        this.cancelButton.setOnClickListener(new RefreshPagerListener(this));
        return view;
    }

    /**
     * adapter is assigned only in createTabContent, so this must not be called before the tab
     * content exists.
     */
    public final void setSelectedPosition(int position) {
        this.adapter.selectPosition(position);
    }

    @Override
    public final View createTabContent(String tag) {
        LinearLayout layout = (LinearLayout) View.inflate(this.getContext(), LayoutIds2.listContainer, null);
        ListView listView = ListViewFactory.createEmptyListView();
        // The adapter shares this page's model, so a reload followed by notifyDataSetChanged is
        // enough to refresh the list.
        this.adapter = new TabListAdapter(this.getContext(), this.model);
        listView.setAdapter(this.adapter);
        layout.addView(listView);
        return layout;
    }

    @Override
    public final void refresh3() {
        // Reloads first, so the notified adapter and the labels below read the new packet
        // contents.
        this.model.reload();
        this.adapter.notifyDataSetChanged();
        showPagerMode();
        int current = this.model.getCurrentPage();
        int pages = this.model.getPageCount();
        this.pageButton.setText(current + "");
        this.pageCountLabel.setText(" /" + pages);
        this.updateButtons(current, pages);
    }
}
