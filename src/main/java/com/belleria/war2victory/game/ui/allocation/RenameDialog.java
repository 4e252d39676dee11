/*
 * A bottom-bar page for changing the player's nickname, with input capped at ten characters.
 * createContentView inflates the input area and fills the cost text, the current nickname and a
 * cleared field through loadRenameInfo. createFooterView shows the coin balance, wires the submit
 * button to RenameClickListener and attaches the RenameTextWatcher that toggles it. refresh
 * reloads those values and disables the button again; the click listener sets request before
 * calling setHandler, which forwards that packet to the handler.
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

public final class RenameDialog extends BottomBarPage implements HandlerSetter {
    EditText nameField;
    Button submitButton;
    BuildingPacket request;
    private TextView levelLabel;
    private TextView infoLabel;
    private TextView titleLabel;
    private Context context;

    public RenameDialog(Context context, BasePage page) {
        super(context, page);
        this.context = context;
        this.setRecordId(90140);
        this.setTitleRes(StringIds.rename_title);
        this.build();
    }

    private void loadRenameInfo() {
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);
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

        // The first slot's level is substituted into the cost format text, e.g. a level of 50
        // fills its placeholder with 50.
        int level = ((RosterMember) slots.get(0)).level;
        String format = this.context.getString(StringIds.rename_cost_format);
        this.titleLabel.setText(String.format(format, level));
        // levelLabel shows the current nickname here.
        this.levelLabel.setText(playerState.nickname);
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
        ViewGroup group = (ViewGroup) View.inflate(this.context, LayoutIds.rename_footer, null);
        this.infoLabel = (TextView) group.findViewById(ViewIds.rename_coins_label);
        this.submitButton = (Button) group.findViewById(ViewIds.rename_submit_button);
        this.submitButton.setOnClickListener(new RenameClickListener(this));
        // The watcher is attached here rather than with the content, so nameField must already be
        // assigned when the footer is built, and the button exists before the watcher can fire.
        this.nameField.addTextChangedListener(new RenameTextWatcher(this));
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);
        this.infoLabel.setText(GameUtils.formatNumberWithCommas(playerState.coins));
        this.submitButton.setEnabled(false);
        return group;
    }

    @Override
    public final void refresh() {
        this.loadRenameInfo();
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);
        this.infoLabel.setText(GameUtils.formatNumberWithCommas(playerState.coins));
        // The button is disabled again to match the field that loadRenameInfo has just cleared.
        this.submitButton.setEnabled(false);
    }

    @Override
    public final View createContentView() {
        ScrollView view = (ScrollView) View.inflate(this.context, LayoutIds.rename_content, null);
        this.levelLabel = (TextView) view.findViewById(ViewIds.rename_current_name_label);
        this.nameField = (EditText) view.findViewById(ViewIds.rename_input);
        this.nameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        this.titleLabel = (TextView) view.findViewById(ViewIds.rename_cost_label);
        this.loadRenameInfo();
        return view;
    }

}
