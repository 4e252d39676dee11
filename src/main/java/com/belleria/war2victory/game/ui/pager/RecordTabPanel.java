/*
 * Tab that pages through the records held in the shared message 2118. createTabContent builds the
 * RecordListAdapter list, and createView builds the pager bar and wires its buttons. onResult
 * takes each successful reply as the new recordData. refresh3 reloads the adapter and redraws the
 * pager; it needs createView to have run, because updatePager uses the pager views. In the pager,
 * getStage is shown as the current page number and getCursor as the total.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city2.ProgressMessage;
import com.belleria.war2victory.util.DialogUtils;

public final class RecordTabPanel extends TabPanel implements ResultListener {
    RecordListAdapter listAdapter;
    LinearLayout container;
    Button prevButton;
    Button nextButton;
    private Button firstButton;
    private Button searchButton;
    private Button resetButton;
    /**
     * Set by startLoading and cleared when a message 2118 reply succeeds.
     */
    boolean loading;
    Button pageText;
    TextView pageTotalText;
    EditText pageInput;
    Button gotoButton;
    Button lastButton;
    Context context = GameActivity.activeInstance;
    /**
     * Starts as the shared message from NetManager and is replaced by the reply object in
     * onResult.
     */
    ProgressMessage recordData;

    public RecordTabPanel(Context context) {
        super(context);
        setTextRes(StringIds2.recordTabTitle);
        this.recordData = (ProgressMessage) NetManager.getInstance().getMessage(
                2118);
    }

    /**
     * Shows the page display and the previous and next buttons, and hides the page input, go-to
     * and last buttons.
     */
    final void showControls() {
        this.container.setVisibility(View.VISIBLE);
        this.pageText.setVisibility(View.VISIBLE);
        this.pageTotalText.setVisibility(View.VISIBLE);
        this.prevButton.setVisibility(View.VISIBLE);
        this.nextButton.setVisibility(View.VISIBLE);
        this.pageInput.setVisibility(View.GONE);
        this.gotoButton.setVisibility(View.GONE);
        this.lastButton.setVisibility(View.GONE);
    }

    private void updatePager() {
        this.showControls();
        // For example, stage 1 of cursor 3 disables previous and enables next; stage 3 of 3
        // disables next.
        this.prevButton.setEnabled(this.recordData.getStage() > 1);
        this.nextButton.setEnabled(this.recordData.getStage() < this.recordData
                .getCursor());
        // The two labels read, for example, "2" next to " /5".
        this.pageText.setText("" + this.recordData.getStage());
        this.pageTotalText.setText(" /" + this.recordData.getCursor());
    }

    /**
     * Only sets the loading flag; nothing is sent here.
     */
    static void startLoading(RecordTabPanel panel) {
        panel.loading = true;
    }

    @Override
    public final View createView() {
        View layout = View.inflate(this.context,
                LayoutIds2.pagerTabContent, null);
        this.container = (LinearLayout) layout.findViewById(ViewIds.pagerContainer);
        this.prevButton = (Button) layout.findViewById(ViewIds.pagerPrevButton);
        this.prevButton.setText(this.context.getResources()
                .getText(StringIds2.prevPage).toString());
        this.nextButton = (Button) layout.findViewById(ViewIds.pagerNextButton);
        this.nextButton.setText(this.context.getResources()
                .getText(StringIds2.nextPage).toString());
        this.firstButton = (Button) layout
                .findViewById(ViewIds.pagerFirstButton);
        this.firstButton.setVisibility(View.VISIBLE);
        // firstButton jumps to the page that holds recordData's total, through
        // PageJumpClickListener.
        this.firstButton.setOnClickListener(new PageJumpClickListener(this));
        this.searchButton = (Button) layout
                .findViewById(ViewIds.pagerSearchButton);
        this.searchButton
                .setOnClickListener(new OpenJumpDialogListener2(this));
        this.resetButton = (Button) layout
                .findViewById(ViewIds.pagerResetButton);
        this.resetButton.setOnClickListener(new OpenRecordListener(this));
        this.prevButton.setOnClickListener(new PrevPageListener3(this));
        this.nextButton.setOnClickListener(new NextPageListener3(this));
        this.pageText = (Button) layout.findViewById(ViewIds.pagerPageButton);
        this.pageTotalText = (TextView) layout
                .findViewById(ViewIds.pagerTotalText);
        this.pageInput = (EditText) layout
                .findViewById(ViewIds.pagerInput);
        this.gotoButton = (Button) layout
                .findViewById(ViewIds.pagerGotoButton);
        this.lastButton = (Button) layout
                .findViewById(ViewIds.pagerLastButton);
        // Tapping the page number goes to ShowInputListener. The go-to and last buttons, which
        // showControls hides, get their listeners here.
        this.pageText.setOnClickListener(new ShowInputListener(this));
        this.gotoButton.setOnClickListener(new JumpToPageListener(this));
        this.lastButton.setOnClickListener(new CancelListener(this));
        // The pager is drawn from recordData before the view is returned.
        this.updatePager();
        return layout;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 2118:
                // The overlay is hidden before the result code is checked, so it also goes away on
                // failure.
                GameActivity.activeInstance.hideOverlay();
                if (request.resultCode == 1) {
                    this.loading = false;
                    // The reply becomes recordData. refresh3 then reloads the list from
                    // NetManager's message 2118 and redraws the pager from the new recordData.
                    this.recordData = (ProgressMessage) request;
                    this.refresh3();
                    return;
                }
                DialogUtils.showMessage(request.errorMessage);
                return;
            default:
                return;
        }
    }

    @Override
    public final View createTabContent(String key) {
        // The adapter's host is getListener(). JumpToRecordDialog and PageJumpCallback later set
        // this adapter's selection.
        this.listAdapter = new RecordListAdapter(this.getListener());
        return ListViewFactory.buildPanelWithHeader(this.listAdapter, 21);
    }

    @Override
    public final void refresh3() {
        // listAdapter stays null until createTabContent runs, so a refresh before then only
        // updates the pager.
        if (this.listAdapter != null) {
            this.listAdapter.reload();
            this.listAdapter.notifyDataSetChanged();
        }
        this.updatePager();
    }
}
