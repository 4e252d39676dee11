/*
 * A bottom-bar page for entering a name of at most eight characters for the player's current city.
 * createContentView inflates the input area, attaches ButtonEnableWatcher and calls loadSelection,
 * which shows the current city's name, records its id in selectedId and clears the field.
 * createFooterView adds a submit button, disabled at first, wired to NameSubmitClickListener,
 * which fills request and then calls setHandler to forward it.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MailPacket;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class SelectNameDialog extends BottomBarPage implements HandlerSetter {
    private TextView nameLabel;
    EditText nameField;
    Button submitButton;
    private Context context;
    /**
     * Read by NameSubmitClickListener as the request's target; it keeps its earlier value,
     * starting at 0, when no entry matches worldId.
     */
    long selectedId;
    MailPacket request;

    public SelectNameDialog(Context context, BasePage page) {
        super(context, page);
        this.context = context;
        this.setRecordId(4098);
        this.setTitleRes(StringIds.select_name_title);
        this.build();
    }

    private void loadSelection() {
        EntryListPacket entryList = (EntryListPacket) NetManager.getInstance().getPacket(501);
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);

        // The loop does not break, so if several entries share the id, the last one sets the label
        // and selectedId.
        for (int i = 0; i < entryList.count; ++i) {
            if (playerState.worldId == ((EntryRecord) entryList.entries.get(i)).id) {
                this.nameLabel.setText(((EntryRecord) entryList.entries.get(i)).name);
                this.selectedId = ((EntryRecord) entryList.entries.get(i)).id;
            }
        }

        // Clearing on every load means refresh discards typed text, and the watcher then leaves
        // the button disabled.
        this.nameField.setText("");
        this.nameField.clearFocus();
    }

    @Override
    public final void setHandler(MessageHandler handler) {
        handler.handle(this.request);
    }

    @Override
    public final void onTransitionEnd() {
    }

    @Override
    public final View createFooterView() {
        ViewGroup group = (ViewGroup) View.inflate(this.context, LayoutIds.select_name_footer, null);
        this.submitButton = (Button) group.findViewById(ViewIds.select_name_submit_button);
        this.submitButton.setOnClickListener(new NameSubmitClickListener(this));
        // The button stays disabled until ButtonEnableWatcher sees non-blank text.
        this.submitButton.setEnabled(false);
        return group;
    }

    @Override
    public final void refresh() {
        this.loadSelection();
    }

    @Override
    public final View createContentView() {
        ScrollView view = (ScrollView) View.inflate(this.context, LayoutIds.select_name_content, null);
        this.nameLabel = (TextView) view.findViewById(ViewIds.select_name_current_label);
        this.nameField = (EditText) view.findViewById(ViewIds.select_name_input);
        this.nameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        this.nameField.addTextChangedListener(new ButtonEnableWatcher(this));
        this.loadSelection();
        return view;
    }
}
