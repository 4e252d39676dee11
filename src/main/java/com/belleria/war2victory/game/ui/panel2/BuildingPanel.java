/*
 * Drives a paged list page. The MailList model obtained for type 916 supplies the current page seq
 * and the page count total, and the footer shows them as "seq /total" with minus and plus buttons
 * and a page input. The content is a ListView backed by ItemAdapter. When a request of type 916
 * completes, onResult hides the overlay and then either refreshes the footer, list and buttons or
 * shows the error text in a TextDialog. Footer fields stay null until createFooterView runs, so
 * updateButtons and refresh check them first.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.MailList;

public final class BuildingPanel extends BottomBarPage
    implements ResultListener
{

	public BuildingPanel(Context context)
    {
        super(context, null);
        // model is assigned before build() because the footer and refresh code read model.seq and
        // model.total without checking model for null.
        model = (MailList)NetManager.getInstance().createPacket(916);
        setTitleRes(StringIds2.buildingPanelTitle);
        build();
    }

    /**
     * Enables paging within bounds: minus is off at seq 1 or below, and plus is off once seq
     * reaches total. With total 3, seq 1 gives minus off and plus on, and seq 3 gives the reverse;
     * with total 0 and seq 1 both are off.
     */
    void updateButtons()
    {
        if(minusButton != null)
            if(model.seq <= 1)
                minusButton.setEnabled(false);
            else
                minusButton.setEnabled(true);
        if(plusButton != null)
            if(model.seq >= model.total)
                plusButton.setEnabled(false);
            else
                plusButton.setEnabled(true);
    }

    // Shows the paging buttons again and hides the page number input.
    static void hidePageInput(BuildingPanel buildingpanel)
    {
        // The paging controls and the input set swap
        // places. Call only after createFooterView, since every footer field is used without a
        // check.
        buildingpanel.currentButton.setVisibility(View.VISIBLE);
        buildingpanel.totalText.setVisibility(View.VISIBLE);
        buildingpanel.minusButton.setVisibility(View.VISIBLE);
        buildingpanel.plusButton.setVisibility(View.VISIBLE);
        buildingpanel.countInput.setVisibility(View.GONE);
        buildingpanel.inputConfirmButton.setVisibility(View.GONE);
        buildingpanel.cancelButton.setVisibility(View.GONE);
    }

    @Override
    public final void onResult(NetRequest netrequest)
    {
        // Only replies for type 916 are handled here; any other type is ignored and leaves the
        // overlay as it is.
        if(netrequest.messageType == 916)
        {
            GameActivity.activeInstance.hideOverlay();
            // resultCode 1 counts as success; any other code shows errorMessage in a dialog and
            // leaves the page as it was.
            if(netrequest.resultCode == 1)
                refresh();
            else
                PanelManager.show(getContext(), new TextDialog(getContext(), netrequest.errorMessage));
        }
    }

    @Override
    public final void onTransitionEnd()
    {
    }

    @Override
    public final View createFooterView()
    {
        RelativeLayout footer = (RelativeLayout)View.inflate(getContext(), LayoutIds2.pageFooter, null);
        minusButton = (Button)footer.findViewById(ViewIds.minusButton);
        plusButton = (Button)footer.findViewById(ViewIds.plusButton);
        currentButton = (Button)footer.findViewById(ViewIds.currentButton);
        totalText = (TextView)footer.findViewById(ViewIds.totalText);
        countInput = (EditText)footer.findViewById(ViewIds.countInput);
        inputConfirmButton = (Button)footer.findViewById(ViewIds.confirmButton);
        cancelButton = (Button)footer.findViewById(ViewIds.cancelButton);
        // The current page button shows seq alone and totalText shows " /" plus total, so page 2
        // of 5 reads as "2" and " /5".
        currentButton.setText((new StringBuilder()).append(model.seq).toString());
        totalText.setText((new StringBuilder(" /")).append(model.total).toString());
        minusButton.setOnClickListener(new DecrementClickListener(this));
        plusButton.setOnClickListener(new IncrementClickListener(this));
        currentButton.setOnClickListener(new ShowInputListener(this));
        inputConfirmButton.setOnClickListener(new ConfirmInputListener(this));
        cancelButton.setOnClickListener(new CancelInputListener(this));
        // Runs once the buttons exist, so their enabled state matches the model from the start.
        updateButtons();
        return footer;
    }

    @Override
    public final void refresh()
    {
        // Each footer view and the adapter is checked for null so refresh still works if
        // createFooterView or createContentView has not run yet.
        if(currentButton != null)
            currentButton.setText((new StringBuilder()).append(model.seq).toString());
        if(totalText != null)
            totalText.setText((new StringBuilder(" /")).append(model.total).toString());
        if(adapter != null)
            adapter.notifyDataSetChanged();
        updateButtons();
    }

    @Override
    public final View createContentView()
    {
        LinearLayout content = (LinearLayout)View.inflate(getContext(), LayoutIds2.listContent, null);
        ListView listView = (ListView)content.findViewById(ViewIds.list);
        adapter = new ItemAdapter(this);
        listView.setAdapter(adapter);
        // A transparent cache color hint keeps the list's scroll cache from painting a solid
        // background behind the rows.
        listView.setCacheColorHint(Color.TRANSPARENT);
        return content;
    }

    MailList model;
    private ItemAdapter adapter;
    Button minusButton;
    Button plusButton;
    Button currentButton;
    TextView totalText;
    EditText countInput;
    Button inputConfirmButton;
    Button cancelButton;


}
