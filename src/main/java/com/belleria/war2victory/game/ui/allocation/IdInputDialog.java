/*
 * A bottom-bar page where the player enters a new id-style name of at most ten characters.
 * createContentView inflates the input area, attaches an IdTextWatcher and fills the labels
 * through loadIdInfo; createFooterView shows the coin balance and a submit button wired to
 * IdSubmitClickListener. That listener stores a BuildingPacket in request and then calls
 * setHandler, which hands the packet to the given handler, so request must be set before
 * setHandler runs. refresh reloads the labels and the coin balance from the cached packets.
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
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class IdInputDialog extends BottomBarPage implements HandlerSetter {
    /**
     * These fields are package-private so the listener and watcher classes can read and set them.
     */
    EditText nameField;
    Button submitButton;
    BuildingPacket request;
    private TextView levelLabel;
    private TextView infoLabel;
    private TextView titleLabel;
    private TextView visibilityLabel;
    final Context context;

    public IdInputDialog(Context context, BasePage page) {
        super(context, page);
        this.context = context;
        this.setTitleRes(StringIds.id_input_title);
        this.build();
    }

    /**
     * Matches the whole string against ASCII digits only, e.g. "0042" passes and "42a" fails; the
     * pattern is compiled again on every call.
     */
    static boolean isDigits(String text) {
        return Pattern.compile("[0-9]*").matcher(text).matches();
    }

    private void loadIdInfo() {
        RosterPacket roster = (RosterPacket) NetManager.getInstance().getPacket(20001);
        ArrayList slots = null;

        // Takes the slot list of the first roster row whose rosterId is 15; that row must exist,
        // or slots stays null and the level lookup below cannot run.
        for (int i = 0; i < roster.count; ++i) {
            if (((RosterEntry) roster.rows.get(i)).rosterId == 15) {
                slots = ((RosterEntry) roster.rows.get(i)).slots;
                break;
            }
        }

        String format = this.context.getString(StringIds.rename_cost_format);
        // The cost text uses the second slot's level (index 1), whereas RenameDialog reads index 0
        // of the same roster row.
        int level = ((RosterMember) slots.get(1)).level;
        this.titleLabel.setText(String.format(format, level));
        // The hint stays hidden unless the current region passes the checks
        // below.
        this.visibilityLabel.setVisibility(View.GONE);
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);
        String prefix;
        String rest;
        // A region longer than two characters is split into its first two characters and
        // everything from index 3 on, skipping index 2; e.g. "ID-123" gives "ID" and "123", so the
        // hint is shown.
        if (playerState.region.length() > 2) {
            prefix = playerState.region.substring(0, 2);
            rest = playerState.region.substring(3);
            // Both upper- and lower-case prefixes count here, while IdSubmitClickListener checks
            // only the upper-case one.
            if (prefix.equals("ID") || prefix.equals("id")) {
                if (isDigits(rest)) {
                    this.visibilityLabel.setVisibility(View.VISIBLE);
                }
            }
        }

        this.levelLabel.setText(playerState.region);
        // The field is cleared on every load, so refresh discards any text typed before it.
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
        // The footer layout and its view ids are the same ones RenameDialog uses.
        ViewGroup group = (ViewGroup) View.inflate(this.context, LayoutIds.rename_footer, null);
        this.infoLabel = (TextView) group.findViewById(ViewIds.rename_coins_label);
        this.submitButton = (Button) group.findViewById(ViewIds.rename_submit_button);
        this.submitButton.setOnClickListener(new IdSubmitClickListener(this));
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);
        this.infoLabel.setText(GameUtils.formatNumberWithCommas(playerState.coins));
        // The button starts disabled; IdTextWatcher enables it once the field holds non-blank
        // text.
        this.submitButton.setEnabled(false);
        return group;
    }

    @Override
    public final void refresh() {
        this.loadIdInfo();
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);
        this.infoLabel.setText(GameUtils.formatNumberWithCommas(playerState.coins));
    }

    public final EditText getNameField() {
        return this.nameField;
    }

    @Override
    public final View createContentView() {
        ScrollView view = (ScrollView) View.inflate(this.context, LayoutIds.id_input_content, null);
        this.levelLabel = (TextView) view.findViewById(ViewIds.id_current_label);
        this.nameField = (EditText) view.findViewById(ViewIds.id_input);
        this.nameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        this.titleLabel = (TextView) view.findViewById(ViewIds.rename_cost_label);
        this.visibilityLabel = (TextView) view.findViewById(ViewIds.id_hint_label);
        this.nameField.addTextChangedListener(new IdTextWatcher(this));
        // loadIdInfo needs nameField and the labels assigned above, since it writes to all of
        // them.
        this.loadIdInfo();
        return view;
    }
}
