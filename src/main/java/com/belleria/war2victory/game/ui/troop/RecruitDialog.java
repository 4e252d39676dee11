/*
 * Singleton bottom-bar page for recruiting one troop, with a portrait, name, five cost fields and
 * a zero-based slider in the content and a confirm button in the footer. setTroop loads a troop
 * into these views, resets the slider to 0 and disables confirm. RecruitValueListener then records
 * the amount and enables confirm for positive values. RecruitConfirmListener builds order and
 * calls setHandler, which passes it to the handler.
 */
package com.belleria.war2victory.game.ui.troop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.protocol.message.CampaignPacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.HeroInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

/**
 * 征兵弹出对话框
 */
public final class RecruitDialog extends BottomBarPage implements HandlerSetter{
    private TextView titleText;

    private RelativeLayout rootLayout;
    Button confirmButton;

    private RangeSlider slider;
    private LinearLayout costLayout;
    private ImageView portraitView;
    ViewGroup contentRoot;

    HeroInfo troop;
    /**
     * Per-unit costs in the order hp, attack, morale, mp, defense, matched by index to the five
     * cost views.
     */
    int[] costs;
    /**
     * Slider maximum taken from the troop's cityId; RecruitValueListener also clamps amounts to
     * it.
     */
    int maxValue;
    private int mode;
    /**
     * Ids up to this value, and ids 30 to 33, get the main title, the confirm label and mode 14;
     * all other ids get the alternate ones and mode 7.
     */
    private final int limit = 16;
    long selectedAmount;
    /**
     * Built on confirm and handed to the handler by setHandler; it is null before the first
     * confirm.
     */
    CampaignPacket order;

    private static RecruitDialog instance;

    private RecruitDialog(Context context, BasePage prev) {
        super(context, prev);

        setTitleRes(StringIds2.title_main);
        build();
    }

    @Override
    public void onTransitionEnd() {}

    /**
     * Creates the instance once, with the active game activity and TroopDetailDialog's instance as
     * the previous page; later calls return that same instance.
     */
    public static RecruitDialog getInstance() {
        if(null == instance) {
            instance = new RecruitDialog(GameActivity.activeInstance,
                                         TroopDetailDialog.getInstance());
        }

        return instance;
    }

    /**
     * troop must be non-null with an id of at least 1, since id minus 1 indexes the portrait
     * tables, and the views must already exist.
     */
    public void setTroop(HeroInfo troop) {

        this.troop = troop;

        this.costs = new int[] {
            this.troop.hp, this.troop.attack,
            this.troop.morale, this.troop.mp,
            this.troop.defense
        };

        this.maxValue = this.troop.cityId;
        this.slider.setRange(0, this.maxValue);

        int titleID;
        if(this.troop.id <= limit) {
            titleID = StringIds2.title_main;
            this.mode = 14;
        }
        else if(this.troop.id >= 30 && this.troop.id <= 33) {
            titleID = StringIds2.title_main;
            this.mode = 14;
        }
        else {
            titleID = StringIds2.action_alt;
            this.mode = 7;
        }
        setTitleRes(titleID);

        // The portrait table follows the game state message: contribution 0 picks codeTableE,
        // anything else picks codeTableF, and id 5 reads entry 4.
        GameStatePacket packet = (GameStatePacket)
                                NetManager.getInstance().getMessage(0x000000CE);
        if (packet.contribution == 0) {
            this.portraitView.setImageResource(
                    CodeTables.codeTableE[this.troop.id - 1]
                );
        }
        else {
            this.portraitView.setImageResource(
                    CodeTables.codeTableF[this.troop.id - 1]
                );
        }
        this.titleText.setText(this.troop.name);
        // Because the slider starts at 0 with confirm disabled, each new troop needs a positive
        // slider amount before it can be confirmed.
        this.slider.setValue(0);
        this.confirmButton.setEnabled(false);

        if(this.troop.id <= limit) {
            this.confirmButton.setText(StringIds2.action_confirm);
        }
        else if(this.troop.id >= 30 && this.troop.id <= 33) {
            this.confirmButton.setText(StringIds2.action_confirm);
        }
        else {
            this.confirmButton.setText(StringIds2.action_alt);
        }

        // The extra cost row is shown only for a positive defense cost.
        if(this.troop.defense > 0) {
            this.costLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.costLayout.setVisibility(View.GONE);
        }
    }

    /**
     * RecruitConfirmListener assigns order before calling this.
     */
    @Override
    public void setHandler(MessageHandler handler) {
        handler.handle(this.order);
    }

    @Override
    public View createFooterView() {
        this.rootLayout = (RelativeLayout) View.inflate(getContext(), LayoutIds2.recruit_footer, null);
        this.confirmButton = (Button) this.rootLayout.findViewById(ViewIds.confirm_button);
        this.confirmButton.setOnClickListener(new RecruitConfirmListener(this));
        return this.rootLayout;
    }

    @Override
    public View createContentView() {

        // The label starts as the amount label plus " 0", and the slider spans 0 to the current
        // maxValue, with a RecruitValueListener that gets the five cost view ids.
        this.contentRoot = (ViewGroup) View.inflate(getContext(), LayoutIds2.recruit_content, null);
        this.portraitView = (ImageView) this.contentRoot.findViewById(ViewIds.recruit_portrait);
        this.titleText = (TextView) this.contentRoot.findViewById(ViewIds.title_text);

        int[] costTextIDs = {
            ViewIds.cost_text1, ViewIds.cost_text2,
            ViewIds.cost_text3, ViewIds.cost_text4,
            ViewIds.cost_text5
        };

        TextView numberText =
            (TextView) this.contentRoot.findViewById(ViewIds.recruit_amount);
        StringBuffer sb = new StringBuffer();
        CharSequence amountLabel = getContext().getResources().getText(StringIds2.amount_label);
        sb.append(amountLabel.toString()).append(" 0");
        numberText.setText(sb.toString());

        LinearLayout sliderLayout = (LinearLayout) this.contentRoot.findViewById(ViewIds.recruit_slider_layout);
        this.slider = new RangeSlider(getContext(), new RecruitValueListener(this, costTextIDs, numberText),
                                0, this.maxValue);
        sliderLayout.addView(this.slider);

        this.costLayout = (LinearLayout) this.contentRoot.findViewById(ViewIds.extra_cost_layout);
        return this.contentRoot;
    }

    @Override
    public void refresh() {}
}
