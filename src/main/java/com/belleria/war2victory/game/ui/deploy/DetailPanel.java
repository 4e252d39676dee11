/*
 * Bottom-bar page for deploying the unit type described by packet 1127. It shows the unit's name
 * and icon from CodeTables, the available count, a RangeSlider from 0 to that count, and two cost
 * labels that AmountChangeListener rewrites on every slider move. Its package-visible fields are
 * shared with the listeners: AmountChangeListener writes the totals and labels, and
 * PurchaseClickListener reads the slider and context to open a queue-full message or a
 * CostConfirmDialog.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.CombatStatsPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class DetailPanel extends BottomBarPage {
    /**
     * Used for inflation and string lookups; the listeners also use it to show dialogs.
     */
    Context context;
    private Button primaryButton;
    private Button secondaryButton;
    private TextView unitNameText;
    private TextView countText;
    TextView selectedCountText;
    TextView goldCostText;
    TextView foodCostText;
    RangeSlider amountSlider;
    private ImageView unitIcon;

    CombatStatsPacket unitInfo;              // packet 1127
    /**
     * Written by AmountChangeListener for nonzero amounts only, and stays at 0 until the slider
     * first moves above zero.
     */
    double goldTotal;
    double foodTotal;
    /**
     * Takes two arguments, an integer amount and then the unit's rank or cost, and is read once
     * from resources.
     */
    String costFormat;

    public DetailPanel(Context context, BasePage page) {
        super(context, page);
        this.context = context;
        // createContentView and createFooterView dereference costFormat and unitInfo, so both are
        // loaded ahead of build.
        this.costFormat = context.getString(StringIds2.cost_format);
        this.unitInfo = (CombatStatsPacket) NetManager.getInstance().getPacket(1127);
        this.setTitle(page.getTitleTextView().getText().toString());
        this.setResultCode(13);
        this.build();
    }

    @Override
    public final View createFooterView() {
        // The footer fills detail_footer_format with the unit's speed and power as integers.
        ViewGroup foot = (ViewGroup) View.inflate(this.context, LayoutIds2.detail_footer, null);
        ((TextView) foot.findViewById(ViewIds.footer_text))
            .setText(String.format(this.context.getResources().getString(StringIds2.detail_footer_format), new Object[]{Integer.valueOf(this.unitInfo.speed), Integer.valueOf(this.unitInfo.power)}));
        return foot;
    }

    /**
     * Left empty; the labels change only through AmountChangeListener.
     */
    @Override
    public final void refresh() {}

    @Override
    public final View createContentView() {
        GameStatePacket playerData = (GameStatePacket) NetManager.getInstance().getPacket(206);
        ScrollView view = (ScrollView) View.inflate(this.context, LayoutIds2.detail_content, null);
        // The notice is shown only when the unit's flag is 0.
        view.findViewById(ViewIds.notice_view).setVisibility(this.unitInfo.flag == 0 ? View.VISIBLE : View.GONE);
        primaryButton = (Button) view.findViewById(ViewIds.primary_button);
        secondaryButton = (Button) view.findViewById(ViewIds.secondary_button);
        unitNameText = (TextView) view.findViewById(ViewIds.troop_name);
        countText = (TextView) view.findViewById(ViewIds.available_count);
        selectedCountText = (TextView) view.findViewById(ViewIds.selected_count);
        goldCostText = (TextView) view.findViewById(ViewIds.gold_cost);
        foodCostText = (TextView) view.findViewById(ViewIds.food_cost);
        unitIcon = (ImageView) view.findViewById(ViewIds.unit_icon);
        primaryButton.setOnClickListener(new ActionClickListener(this));
        secondaryButton.setOnClickListener(new PurchaseClickListener(this));

        // retryLimit 38 or 39 selects name group B, and any other value selects group A. Both are
        // indexed by the player's contribution from packet 206 and then by the 1-based unit code,
        // so code 1 reads element 0.
        if (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) {
            unitNameText.setText(CodeTables.codeTableGroupsB[playerData.contribution][this.unitInfo.code - 1]);
        } else {
            unitNameText.setText(CodeTables.codeTableGroupsA[playerData.contribution][this.unitInfo.code - 1]);
        }

        // serverTime is shown as the available count and is also used as the slider's upper bound
        // below.
        String numStr = new StringBuilder().append(this.unitInfo.serverTime).toString();
        countText.setText(numStr);

        // Same initial state as AmountChangeListener's zero branch; parsing the literal simply
        // yields 0.
        String zero = "0";
        selectedCountText.setText(zero);
        goldCostText.setText(String.format(this.costFormat, new Object[]{Integer.valueOf(Integer.parseInt(zero)), this.unitInfo.rank}));
        foodCostText.setText(String.format(this.costFormat, new Object[]{Integer.valueOf(Integer.parseInt(zero)), this.unitInfo.cost}));

        // Contribution 0 takes the icon from codeTableE and any other value from codeTableF, again
        // with the code shifted to a 0-based index.
        if (playerData.contribution == 0) {
            unitIcon.setImageResource(CodeTables.codeTableE[this.unitInfo.code - 1]);
        } else {
            unitIcon.setImageResource(CodeTables.codeTableF[this.unitInfo.code - 1]);
        }

        LinearLayout sliderContainer = (LinearLayout) view.findViewById(ViewIds.amount_slider_container);
        // The slider runs from 0 to serverTime; the int cast keeps only the low 32 bits of that
        // long.
        amountSlider = new RangeSlider(this.context, new AmountChangeListener(this), 0, (int) this.unitInfo.serverTime);
        sliderContainer.addView(amountSlider);
        return view;
    }

    @Override
    public final void onTransitionEnd() {}
}
