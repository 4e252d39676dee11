/*
 * Shows the details of one city entry, chosen by cityIndex, from the ExtendedBattleMessage got
 * from NetManager as message 812. The content shows title, description, expiry time and icon, with
 * either a notice or an item list depending on city.kind. The footer holds an action button
 * handled by DetailButtonListener. That listener writes positionPacket and calls setHandler here,
 * which passes the packet to the message handler.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.notice.BattleNotice;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.PositionPacket;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.CityInfo;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;
import com.belleria.war2victory.message.battle.Label;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class DetailView extends BottomBarPage implements HandlerSetter {

    public DetailView(final Context context, final int index, final BasePage parentPage) {
        super(context, parentPage);
        this.context = context;
        this.cityIndex = index;
        // Fields are filled before build(); createFooterView and createContentView read battle,
        // city and cityIndex. city is the entry at index in soldiers, so index must be inside that
        // list.
        this.battle = (ExtendedBattleMessage) NetManager.getInstance()
            .getMessage(812);
        this.city = (CityInfo) this.battle.soldiers.get(index);
        this.setTitleRes(StringIds2.detail_page_title);
        this.setResultCode(8);
        this.build();
    }

    @Override
    public final View createFooterView() {
        final View root = View.inflate(this.context,
            LayoutIds2.detail_footer, null);
        this.actionButton = (Button) root.findViewById(ViewIds.detail_action_button);
        // The message and city are read again here, so the footer reflects message 812 as it
        // stands when the footer is built.
        this.battle = (ExtendedBattleMessage) NetManager.getInstance()
            .getMessage(812);
        this.city = (CityInfo) this.battle.soldiers.get(this.cityIndex);
        // The button's enabled state comes from the BattleNotice at the same index in cities, so
        // cities, soldiers and buildings are all indexed by cityIndex.
        this.actionButton.setEnabled(((BattleNotice) this.battle.cities
            .get(this.cityIndex)).enabledB);
        this.actionButton.setOnClickListener(new DetailButtonListener(this));
        // Entries with kind 1 get no visible footer and so no action button.
        if (this.city.kind == 1) root.setVisibility(View.GONE);
        else
            root.setVisibility(View.VISIBLE);
        return root;
    }

    @Override
    public final View createContentView() {
        final ScrollView root = (ScrollView) View.inflate(this.context,
            LayoutIds2.detail_content, null);
        ((TextView) root.findViewById(ViewIds.detail_notice))
            .setText(StringIds2.detail_notice_text);
        this.titleText = (TextView) root.findViewById(ViewIds.detail_title);
        this.descriptionText = (TextView) root.findViewById(ViewIds.detail_desc);
        this.expireText = (TextView) root.findViewById(ViewIds.detail_time);
        this.iconView = (ImageView) root.findViewById(ViewIds.detail_icon);
        this.listView = (ListView) root.findViewById(ViewIds.detail_list_section)
            .findViewById(ViewIds.detail_list);
        // Kind 1 shows the title and the notice text and hides the description and item list; any
        // other kind shows the description and list, and shows the title only when city.x is not
        // 0.
        if (this.city.kind == 1) {
            root.findViewById(ViewIds.detail_title).setVisibility(View.VISIBLE);
            root.findViewById(ViewIds.detail_title_label).setVisibility(View.VISIBLE);
            root.findViewById(ViewIds.detail_desc).setVisibility(View.GONE);
            root.findViewById(ViewIds.detail_desc_label).setVisibility(View.GONE);
            root.findViewById(ViewIds.detail_notice).setVisibility(View.VISIBLE);
            root.findViewById(ViewIds.detail_list_section).setVisibility(View.GONE);
            root.findViewById(ViewIds.detail_list_header).setVisibility(View.GONE);
        } else {
            // The adapter is created once and kept, so later calls only rebuild its rows and
            // notify the list.
            if (this.itemAdapter == null) {
                this.itemAdapter = new ItemListAdapter(this);
                this.listView.setAdapter(this.itemAdapter);
            }
            this.itemAdapter.rebuild();
            this.itemAdapter.notifyDataSetChanged();
            this.listView.setEnabled(false);
            root.findViewById(ViewIds.detail_list_section).setVisibility(View.VISIBLE);
            root.findViewById(ViewIds.detail_desc).setVisibility(View.VISIBLE);
            root.findViewById(ViewIds.detail_desc_label).setVisibility(View.VISIBLE);
            root.findViewById(ViewIds.detail_notice).setVisibility(View.GONE);
            root.findViewById(ViewIds.detail_list_header).setVisibility(View.VISIBLE);
            if (this.city.x == 0) {
                root.findViewById(ViewIds.detail_title).setVisibility(View.GONE);
                root.findViewById(ViewIds.detail_title_label).setVisibility(View.GONE);
            } else {
                root.findViewById(ViewIds.detail_title).setVisibility(View.VISIBLE);
                root.findViewById(ViewIds.detail_title_label).setVisibility(View.VISIBLE);
            }
        }
        // Title and description come from the Label at cityIndex in buildings and are set even
        // when their views are hidden.
        this.titleText.setText(((Label) this.battle.buildings
            .get(this.cityIndex)).title);
        this.descriptionText
            .setText(((Label) this.battle.buildings.get(this.cityIndex)).description);
        this.expireText.setText(GameUtils
            .formatElapsedTime(this.city.expireTime));
        // city.id indexes the unit icon table and must be in range.
        this.iconView.setImageBitmap(BitmapLoader
            .loadBitmapById(UnitIdTables.emptyListA[this.city.id]));
        return root;
    }

    /**
     * Left empty, so the page keeps what createContentView set.
     */
    @Override
    public final void refresh() {
    }

    /**
     * Only passes on positionPacket, which is assigned only by DetailButtonListener just before it
     * calls this method.
     */
    @Override
    public final void setHandler(final MessageHandler handler) {
        handler.handle(this.positionPacket);
    }

    @Override
    public final void onTransitionEnd() {
    }

    /**
     * Written by DetailButtonListener; stays null until the action button takes the sending
     * branch.
     */
    PositionPacket positionPacket;
    private ItemListAdapter itemAdapter;
    ExtendedBattleMessage battle;
    private TextView titleText;
    private TextView descriptionText;
    private TextView expireText;
    private ImageView iconView;
    private Button actionButton;
    private ListView listView;
    /**
     * context, city and cityIndex are package-visible because DetailButtonListener reads them.
     */
    Context context;
    CityInfo city;
    int cityIndex;
    /**
     * Five drawable ids in fixed order; an index into this array must be 0 to 4.
     */
    final int[] ids = { DrawableIds.detail_row_icon_1, DrawableIds.detail_row_icon_2,
        DrawableIds.detail_row_icon_3, DrawableIds.detail_row_icon_4,
        DrawableIds.detail_row_icon_5 };
}
