/*
 * Builds a bottom-bar page showing a node's detail from the player detail packet (511) and a game
 * view cloned from the prototype factory. createContentView fills in the title, elapsed time,
 * resource list, nickname, player name and icon. createFooterView sets up the two buttons, whose
 * listeners either call back into applyState or show a game view. applyState reads the game state
 * packet (206) to decide whether the page closes before the node opens its detail. The footer step
 * uses views assigned by the content step, so the content must be created first.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.AbstractGameView;
import com.belleria.war2victory.game.control.PrototypeFactory;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.PlayerDetailPacket2;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

/**
 * <p>Title: DetailPanel.java</p><br>
 * Description: 明细面板
 * 
 */
public final class DetailPanel extends BottomBarPage {
    final Context context;
    StageNode city;
    PlayerDetailPacket2 info;
    /**
     * The adapter is created in the constructor so it already exists when createContentView
     * attaches it to the list.
     */
    private final ResourceListAdapter adapter;
    static final int[] resIds = {
            DrawableIds.eg,
            DrawableIds.ef,
            DrawableIds.ei,
            DrawableIds.eh,
            DrawableIds.ec
    };
    private TextView titleView;
    private TextView valueView;
    private ListView listView;
    private ImageView iconView;
    private TextView costView;
    private TextView leftView;
    private TextView leftValueView;
    /**
     * Cloned once per panel. Whether it is null changes how the footer buttons are enabled, and
     * ConfirmClickListener shows it when enabledB is not set.
     */
    final AbstractGameView task;
    private Button confirmButton;
    private Button cancelButton;

    public DetailPanel(Context context, StageNode city) {
        super(context, null);
        this.context = context;
        this.city = city;
        info = (PlayerDetailPacket2) NetManager.getInstance().getPacket(511);
        task = PrototypeFactory.getInstance().clonePrototype();
        info = (PlayerDetailPacket2) NetManager.getInstance().getPacket(511);
        this.city = city;
        adapter = new ResourceListAdapter(this);
        final String name = city.state.label;
        final int level = city.state.level;
        // The title is the node label followed by its level run through the eG format string.
        final String levelText = String.format(context.getString(StringIds2.eG), level);
        setTitle(name + levelText);
        setRecordId(6002);
        build();
    }

    /**
     * Public entry point that delegates to applyState for callers outside the package.
     */
    public void updateState(boolean flag) {
        applyState(flag);
    }

    /**
     * The two branches differ only in the flag passed to openDetail. The page exits unless the
     * node level is 9, or the level is 4 and mana is 1. For example, level 4 with mana 0 exits,
     * while level 4 with mana 1 stays. openDetail runs in every case, after any exit.
     */
    void applyState(boolean flag) {
        if (flag) {
            final GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().getPacket(206);
            if (city.state.level != 9 && (gameState.mana != 1 || city.state.level != 4)) {
                exit();
            }
            city.openDetail(true);
        } else {
            final GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().getPacket(206);
            if (city.state.level != 9 && (gameState.mana != 1 || city.state.level != 4)) {
                exit();
            }
            city.openDetail(false);
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final View createFooterView() {
        final LinearLayout root = (LinearLayout) View.inflate(context, LayoutIds2.ao, null);
        confirmButton = (Button) root.findViewById(ViewIds.ef);
        cancelButton = (Button) root.findViewById(ViewIds.ei);
        // With a cloned view, the buttons are enabled only when neither enabledA nor enabledC is
        // set. Without one, they follow enabledB.
        if (task != null) {
            confirmButton.setEnabled(!info.homeCity.enabledA && !info.homeCity.enabledC);
            cancelButton.setEnabled(!info.homeCity.enabledA && !info.homeCity.enabledC);
        } else {
            confirmButton.setEnabled(info.homeCity.enabledB);
            cancelButton.setEnabled(info.homeCity.enabledB);
        }
        cancelButton.setOnClickListener(new ConfirmClickListener(this));
        confirmButton.setOnClickListener(new CancelClickListener(this));
        // Kinds 7 and 22 at level 0 hide the left label and value; every other combination shows
        // them.
        if ((city.state.kind == 7 || city.state.kind == 22) && city.state.level == 0) {
            setTipVisible(true);                
        } else {
            setTipVisible(false);
        }
        return root;
    }

    /**
     * True hides the two views with GONE so they take no space, and false makes them visible.
     * Needs createContentView to have assigned both fields first.
     */
    private void setTipVisible(boolean flag) {
        if (flag) {
            leftView.setVisibility(View.GONE);
            leftValueView.setVisibility(View.GONE);
        } else {
            leftView.setVisibility(View.VISIBLE);
            leftValueView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View createContentView() {
        final ScrollView root;
        // vipLevel 1 picks layout variant 1 and any other value picks variant 3. Both variants
        // must contain every view id looked up below, because the results are cast and used
        // without null checks.
        if (info.vipLevel == 1) {
            root = (ScrollView) TaskViewFactory.createStateView(context, 1);
        } else {
            root = (ScrollView) TaskViewFactory.createStateView(context, 3);
        }
        titleView = (TextView) root.findViewById(ViewIds.ep);
        titleView.setText(info.title);
        valueView = (TextView) root.findViewById(ViewIds.ej);
        valueView.setText(GameUtils.formatElapsedTime(info.expireTime));
        View resContainer = root.findViewById(ViewIds.eg);
        listView = (ListView) resContainer.findViewById(ViewIds.vU);
        listView.setAdapter(adapter);
        // The list only displays values; disabling it stops its rows from reacting to touches.
        listView.setEnabled(false);
        View costContainer = root.findViewById(ViewIds.em);
        costView = (TextView) costContainer.findViewById(ViewIds.vX);
        costView.setText(info.nickname);
        leftView = (TextView) root.findViewById(ViewIds.vZ);
        leftValueView = (TextView) root.findViewById(ViewIds.en);
        leftValueView.setText(info.playerName);
        iconView = (ImageView) root.findViewById(ViewIds.ek);
        iconView.setImageBitmap(GameUtils.getIconBitmap(info.gender));
        return root;
    }

    @Override
    public final void onTransitionEnd() {
    }

    /**
     * Both button getters return null until createFooterView has run.
     */
    public final Button getConfirmButton() {
        return confirmButton;
    }

    public final Button getCancelButton() {
        return cancelButton;
    }
}
