/*
 * Bottom-bar page that lists one type's units from the troop-list packet, with a footer for
 * stepping or typing a count and for batch selection. The footer listeners and the adapter all
 * read and write this panel's package-visible fields: garrison holds the data, request is one
 * shared outgoing message and adapter holds the list state. Count changes fill request and pass it
 * through setHandler to the handler registered under 115. refresh reloads the packet, rebinds the
 * list and re-derives the button states and count labels.
 */
package com.belleria.war2victory.game.event;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.TroopListPacket;

import java.util.ArrayList;

public final class ConscriptPanel extends BottomBarPage implements HandlerSetter {

    public ConscriptPanel(Context context, BasePage parentPage, byte type) {
        super(context, parentPage);
        this.type = type;

        // type picks the title here and the empty-list text later: 1 and 2 have their own strings,
        // and any other value gets the default.
        if (type == 1) {
            setTitleRes(StringIds2.listTitleTypeOne);
        } else if (type == 2) {
            setTitleRes(StringIds2.listTitleTypeTwo);
        } else {
            setTitleRes(StringIds2.listTitleDefault);
        }

        build();
    }

    // Icon for a unit kind; negative kinds share the icon of their positive counterpart.
    static int getIconId(int kind) {
        int iconId;
        // 1 and 2 share unitIcon1, and 0 plus any unlisted kind, such as 12, -1 or -8, falls to
        // the default icon.
        switch (kind) {
            case -7:
            case 7:
                iconId = DrawableIds.unitIcon7;
                break;
            case -6:
            case 6:
                iconId = DrawableIds.unitIcon6;
                break;
            case -5:
            case 5:
                iconId = DrawableIds.unitIcon5;
                break;
            case -4:
            case 4:
                iconId = DrawableIds.unitIcon4;
                break;
            case -3:
            case 3:
                iconId = DrawableIds.unitIcon3;
                break;
            case 0:
                iconId = DrawableIds.unitIconDefault;
                break;
            case 1:
                iconId = DrawableIds.unitIcon1;
                break;
            case 2:
                iconId = DrawableIds.unitIcon1;
                break;
            case 8:
                iconId = DrawableIds.unitIcon8;
                break;
            case 9:
                iconId = DrawableIds.unitIcon9;
                break;
            case 10:
                iconId = DrawableIds.unitIcon10;
                break;
            case 11:
                iconId = DrawableIds.unitIcon11;
                break;
            case 20:
                iconId = DrawableIds.unitIcon20;
                break;
            default:
                iconId = DrawableIds.unitIconDefault;
                break;
        }
        return iconId;
    }


    /**
     * Builds the footer from three parts: the count stepper, the batch-selection bar and the
     * manual-input row. Each part is wired to a listener that keeps this panel as its owner.
     */
    @Override
    public final View createFooterView() {
        View view = View.inflate(getContext(),
                LayoutIds2.listFooter,
                null);

        decreaseButton = (Button) view.findViewById(ViewIds.decreaseButton);

        // Decrease is enabled only while cityId is above 1, and increase only while cityId is
        // below level; e.g. cityId 1 with level 5 disables decrease and leaves increase on.
        if (garrison.cityId <= 1) {
            decreaseButton.setEnabled(false);
        } else {
            decreaseButton.setEnabled(true);
        }

        decreaseButton.setOnClickListener(new DecreaseListener(this));

        increaseButton = (Button) view.findViewById(ViewIds.increaseButton);

        if (garrison.cityId >= garrison.level) {
            increaseButton.setEnabled(false);
        } else {
            increaseButton.setEnabled(true);
        }

        increaseButton.setOnClickListener(new IncreaseListener(this));

        refreshButtons();

        final Button select = (Button) view.findViewById(ViewIds.selectButton);
        final LinearLayout batch = (LinearLayout) view.findViewById(ViewIds.batchLayout);
        // The select button and batch layout go to both the expand and collapse listeners, so each
        // can swap which of the two is visible.
        select.setOnClickListener(new ExpandModeListener(this, select, batch));

        final Button selectAll = (Button) view.findViewById(ViewIds.selectAllButton);
        selectAll.setOnClickListener(new SelectAllListener(this));

        final Button batchConfirm = (Button) view.findViewById(ViewIds.batchConfirmButton);
        batchConfirm.setOnClickListener(new ConfirmBatchListener(this));

        final Button batchCancel = (Button) view.findViewById(ViewIds.batchCancelButton);
        batchCancel.setOnClickListener(new CollapseModeListener(this, select, batch));

        manualInputButton = (Button) view.findViewById(ViewIds.manualInputButton);
        countText = (TextView) view.findViewById(ViewIds.countText);
        countInput = (EditText) view.findViewById(ViewIds.countInput);
        inputConfirmButton = (Button) view.findViewById(ViewIds.inputConfirmButton);
        cancelButton = (Button) view.findViewById(ViewIds.inputCancelButton);

        manualInputButton.setOnClickListener(new ManualInputListener(this));
        inputConfirmButton.setOnClickListener(new SubmitInputListener(this));
        cancelButton.setOnClickListener(new CancelInputListener(this));

        // resetView dereferences every input-row field, so it must follow the lookups above; it
        // starts the footer in stepper mode.
        resetView();
        // With cityId 3 and level 5 the two labels read "3" and " /5".
        manualInputButton.setText("" + garrison.cityId);
        countText.setText(" /" + garrison.level);

        return view;
    }

    /**
     * Puts the footer back in stepper mode: count label and +/- buttons shown, text field and its
     * confirm and cancel buttons hidden.
     */
    final void resetView() {
        manualInputButton.setVisibility(View.VISIBLE);
        countText.setVisibility(View.VISIBLE);
        decreaseButton.setVisibility(View.VISIBLE);
        increaseButton.setVisibility(View.VISIBLE);
        countInput.setVisibility(View.GONE);
        inputConfirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

        inputMode = false;
    }

    /**
     * Set true by the manual-input listener and false by resetView.
     */
    boolean inputMode;

    EditText countInput;
    Button manualInputButton;
    TextView countText;
    Button inputConfirmButton;
    Button cancelButton;

    Button decreaseButton;
    Button increaseButton;


    /**
     * Same enable rules as in createFooterView, but null-guarded so it is harmless before the
     * footer exists.
     */
    private void refreshButtons() {
        if (decreaseButton != null) {
            if (garrison.cityId <= 1) {
                decreaseButton.setEnabled(false);
            } else {
                decreaseButton.setEnabled(true);
            }
        }

        if (null != increaseButton) {
            if (garrison.cityId >= garrison.level) {
                increaseButton.setEnabled(false);
            } else {
                increaseButton.setEnabled(true);
            }
        }
    }

    @Override
    public final View createContentView() {
        View body;

        // With no units of this type, the body is a text view with a type-specific message and no
        // adapter is made. listView then stays null, and refresh only updates the footer.
        if (((ArrayList) garrison.unitsByType.get(type)).size() <= 0) {
            Context context = getContext();
            final TextView view = (TextView) View.inflate(context,
                    LayoutIds2.emptyListText,
                    null);
            body = view;
            if (type == 1) {
                view.setText(context.getText(StringIds2.emptyListTypeOne));
            } else if (type == 2) {
                view.setText(context.getText(StringIds2.emptyListTypeTwo));
            } else {
                view.setText(context.getText(StringIds2.emptyListDefault));
            }

            view.setTextColor(context.getResources().getColor(ColorIds.emptyTextColor));
        } else {
            // The new adapter is not put in the adapter field here; refresh fetches it back from
            // listView.
            ItemAdapter adapter = new ItemAdapter(this);

            final ListView listView = ListViewFactory.createListView(adapter);
            listView.setDividerHeight(0);

            body = listView;

            this.listView = listView;
        }

        return body;
    }

    /**
     * Clears ticks on the old adapter first, then takes the list's adapter, reloads the packet,
     * resizes checked and redraws; the footer is updated last so it reflects the reloaded
     * garrison.
     */
    @Override
    public final void refresh() {
        if (adapter != null) {
            adapter.clearChecked();
        }

        if (listView != null) {
            // This is the only place adapter is assigned, so the listeners that skip on a null
            // adapter do nothing before the first refresh.
            adapter = (ItemAdapter) listView.getAdapter();
            adapter.reloadItems();
            adapter.notifyDataSetChanged();
        }

        refreshButtons();
        manualInputButton.setText("" + garrison.cityId);
        countText.setText(" /" + garrison.level);
    }

    private ListView listView;
    ItemAdapter adapter;

    /**
     * Read from the network manager when the panel is built; ItemAdapter.reloadItems replaces it
     * with the current packet.
     */
    TroopListPacket garrison = (TroopListPacket) NetManager.getInstance().getPacket(1008);
    /**
     * One message object reused by the stepper, submit and row-button listeners; each overwrites
     * the fields it needs before sending.
     */
    final UnitDataMessage request = new UnitDataMessage();
    byte type;

    /**
     * Passes the shared request to the given handler.
     */
    @Override
    public final void setHandler(MessageHandler handler) {
        handler.handle(request);
    }

    @Override
    public final void onTransitionEnd() {
    }

}
