/*
 * Shows the details of one table from a PlayerInfoMessage. The footer shows either an apply button
 * or two option buttons, chosen from the game state. The click listeners in this package fill
 * selfRequest or otherRequest, set selectedOption, then call setHandler, which passes the matching
 * request to the handler they looked up. Copy buttons in the content copy the name and leader text
 * to the clipboard.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.PlayerInfoMessage;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ScoreMessage;
import com.belleria.war2victory.game.protocol.message.TextFlagMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class TablePage extends BottomBarPage implements HandlerSetter, TableData {
    private final byte firstOption = 0;
    /**
     * Only secondOption is compared in setHandler: a selectedOption of 1 selects selfRequest, and
     * any other value selects otherRequest.
     */
    private final byte secondOption = 1;
    private Context context;
    /**
     * Set by the caller, sent as the score of the apply request, and compared with createdTime to
     * pick the footer state.
     */
    int targetId;
    PlayerInfoMessage data;
    /**
     * Built by ApplyClickListener2 and sent when selectedOption is 1.
     */
    ScoreMessage selfRequest;
    /**
     * Built by the two option listeners, which set selectedOption to 0.
     */
    TextFlagMessage otherRequest;
    byte selectedOption;
    /**
     * Footer mode: -1 shows the apply button, 0 shows both option buttons, and any other value
     * hides all three.
     */
    private int state;
    TextView nameView;
    TextView leaderView;
    private TextView regionView;
    private TextView createdView;
    private TextView worldView;
    private TextView statsView;
    private TableRow goldRow;
    private TextView goldView;
    private Button applyButton;
    private Button firstOptionButton;
    private Button secondOptionButton;
    private ImageView iconView;

    public TablePage(Context context, BasePage parent, int targetId) {
        super(context, parent);
        this.context = context;
        this.targetId = targetId;
        // The player info is read once here and reused by createContentView and the option
        // listeners.
        data = (PlayerInfoMessage) NetManager.getInstance().getMessage(960);
        // The game state is used only in this constructor, to pick the footer state.
        GameStatePacket statePacket = (GameStatePacket) NetManager.getInstance().getMessage(206);
        // Decides which footer buttons are shown
        switch (statePacket.gold) {
            // A gold of -1 maps to -1, 0 through 3 map to 0, and 4 maps to 4; any other value
            // leaves state at its default 0.
            case -1:
                state = -1;
                break;
            case 0:
            case 1:
            case 2:
            case 3:
                state = 0;
                break;
            case 4:
                state = 4;
        }

        // A table whose target id equals createdTime is moved from the options state to 4, so no
        // footer button shows. For example, gold 2 with targetId equal to createdTime gives state
        // 4.
        if (state == 0 && this.targetId == statePacket.createdTime) {
            state = 4;
        }

        setTitleRes(StringIds2.table_title);
        build();
    }

    @Override
    public final void setHandler(MessageHandler handler) {
        // The listener must assign the request before calling this, since the handler receives
        // whichever field selectedOption points at.
        if (selectedOption == secondOption) {
            handler.handle(selfRequest);
        } else {
            handler.handle(otherRequest);
        }

    }

    @Override
    public final View createFooterView() {
        ViewGroup footer = (ViewGroup) View.inflate(context, LayoutIds2.table_footer, null);
        applyButton = (Button) footer.findViewById(ViewIds.apply_button);
        firstOptionButton = (Button) footer.findViewById(ViewIds.first_option_button);
        secondOptionButton = (Button) footer.findViewById(ViewIds.second_option_button);
        applyButton.setOnClickListener(new ApplyClickListener2(this));
        firstOptionButton.setOnClickListener(new SelectFirstOptionClickListener(this));
        secondOptionButton.setOnClickListener(new SelectSecondOptionClickListener(this));
        // Visibility follows the state set in the constructor. All three listeners are attached
        // first, so hidden buttons keep their listeners but cannot be clicked while gone.
        switch (state) {
            case -1:
                applyButton.setVisibility(View.VISIBLE);
                firstOptionButton.setVisibility(View.GONE);
                secondOptionButton.setVisibility(View.GONE);
                break;
            case 0:
                applyButton.setVisibility(View.GONE);
                firstOptionButton.setVisibility(View.VISIBLE);
                secondOptionButton.setVisibility(View.VISIBLE);
                break;
            default:
                applyButton.setVisibility(View.GONE);
                firstOptionButton.setVisibility(View.GONE);
                secondOptionButton.setVisibility(View.GONE);
        }

        return footer;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createContentView() {
        // All fields are read from the message fetched at construction; refresh does nothing, so
        // the view keeps this data.
        PlayerInfoMessage message = data;
        ViewGroup content = (ViewGroup) View.inflate(context, LayoutIds2.table_page, null);
        nameView = (TextView) content.findViewById(ViewIds.name_text);
        leaderView = (TextView) content.findViewById(ViewIds.leader_text);
        regionView = (TextView) content.findViewById(ViewIds.region_text);
        createdView = (TextView) content.findViewById(ViewIds.created_text);
        worldView = (TextView) content.findViewById(ViewIds.world_text);
        statsView = (TextView) content.findViewById(ViewIds.stats_text);
        goldRow = (TableRow) content.findViewById(ViewIds.gold_row);
        goldView = (TextView) content.findViewById(ViewIds.gold_text);
        iconView = (ImageView) content.findViewById(ViewIds.icon_image);
        Button copyNameButton = (Button) content.findViewById(ViewIds.copy_name_button);
        Button copyLeaderButton = (Button) content.findViewById(ViewIds.copy_leader_button);
        // The copy listeners read nameView and leaderView at click time, so these fields must be
        // assigned before the buttons are clicked, as they are above.
        copyNameButton.setOnClickListener(new CopyNameClickListener(this));
        copyLeaderButton.setOnClickListener(new CopyLeaderClickListener(this));
        nameView.setText(message.info.label);
        leaderView.setText(message.info.extra);
        regionView.setText(message.info.tag);
        createdView.setText(GameUtils.formatNumberWithCommas(message.info.time));
        worldView.setText(GameUtils.formatNumberWithCommas(message.info.ownerId));
        String format = context.getString(StringIds2.stats_format);
        // level fills the first placeholder and posX the second. For example, 3 and 10
        // fill them in that order.
        statsView.setText(String.format(format, Integer.valueOf(message.info.level), Integer.valueOf(message.info.posX)));
        // The gold row is visible only when flag2 is exactly 1. Any other value hides it.
        if (message.info.flag2 == 1) {
            goldRow.setVisibility(View.VISIBLE);
            // The value is shown as a plain integer, without the comma grouping used for time and
            // ownerId.
            goldView.setText(Integer.toString(message.info.value));
        } else {
            goldRow.setVisibility(View.GONE);
        }

        // param indexes scoutIds. A value at or past the table length clears the icon instead of
        // throwing.
        if (message.info.param < UnitIdTables.scoutIds.length) {
            iconView.setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.scoutIds[message.info.param]));
        } else {
            iconView.setImageBitmap(null);
        }
        return content;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
