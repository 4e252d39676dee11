/*
 * Singleton bottom-bar page that shows one troop's details for a stage and lets the player send a
 * chosen quantity or open the recruit dialog. setup must run before the page is used. It loads the
 * status list, player state and hero table from NetManager, picks the troop by troopIndex, and
 * bounds the quantity slider by dividing player fields by the troop's matching per-unit values. It
 * then fills the portrait, stats, tip and a new TroopListAdapter. QuantityListener and
 * AutoToggleListener write quantity, cost and autoRecruit back into this object. sendOrder turns
 * them into a CityInfoPacket and passes it through setHandler to the handler registered under 6.
 */
package com.belleria.war2victory.game.ui.troop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.notice.RecruitRequest;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.game.protocol.message.CityInfoPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.HeroInfo;
import com.belleria.war2victory.message.battle.HeroMessage;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

// 武将详情对话框
public final class TroopDetailDialog extends BottomBarPage implements HandlerSetter{

    private ListView unitList;

    private TextView[] statFields;
    private TextView tipText;

    /**
     * Package-visible so QuantityListener can show the cost for the chosen quantity.
     */
    TextView costText;
    private TextView powerText;
    private TextView typeText;

    private Button sendButton;
    private Button actionButton;
    private RelativeLayout rootLayout;

    private LinearLayout extraLayout;
    private ToggleButton autoToggle;

    private RangeSlider slider;
    private ImageView portraitView;
    private TextView titleText;
    private ViewGroup contentRoot;
    /**
     * The chosen amount, written by QuantityListener. It starts at 1 and setup never assigns it,
     * so the value carries over between troops and scales the stat fields.
     */
    long quantity = 1;
    private TextView extraText;

    private TextView extraValue;
    /** 当前武将 */
    HeroInfo selectedTroop;
    private final Context context;

    private long maxAmount;
    /**
     * Experience times quantity, set by QuantityListener.
     */
    long cost;

    /**
     * Built by sendOrder and handed to the handler by setHandler.
     */
    private CityInfoPacket pendingOrder;

    /**
     * Set through the toggle; sendOrder reads it to choose level 83 instead of 3.
     */
    boolean autoRecruit = false;

    /**
     * Status entries per troop index, cast to SystemNotice when read.
     */
    private ArrayList troopStates;

    private CityDetailPacket playerState;

    /** 武将总表 */
    private HeroMessage troopTable;

    /** 单例 */
    private static TroopDetailDialog instance;

    /** 当前选中武将条目 */
    public int troopIndex;
    /** 所在城市 */
    public StageNode stage;

    private TroopDetailDialog(Context context, BasePage prev) {
        super(context, prev);

        this.context = context;

        setTitleRes(StringIds2.title_main);
        build();
    }

    @Override
    public void onTransitionEnd() {}

    /**
     * 取得单例
     * @return 武将对话框单例
     */
    public static TroopDetailDialog getInstance() {
        // Created once, with the active game activity and TroopPage's instance as the previous
        // page; later calls reuse it.
        if(null == instance) {
            instance = new TroopDetailDialog(GameActivity.activeInstance, 
                                             TroopPage.getInstance());
        }

        return instance;

    }

    @Override
    public View createContentView() {

        // The slider starts with a range of 1 to 1 and the amount text "1"; setup later sets the
        // real range.
        this.contentRoot = (ViewGroup) View.inflate(this.context, LayoutIds2.detail_content, null);

        this.portraitView = (ImageView) this.contentRoot.findViewById(ViewIds.detail_portrait);
        this.titleText = (TextView) this.contentRoot.findViewById(ViewIds.title_text);
        this.powerText = (TextView) this.contentRoot.findViewById(ViewIds.power_text);
        this.typeText = (TextView) this.contentRoot.findViewById(ViewIds.type_text);
        this.costText = (TextView) this.contentRoot.findViewById(ViewIds.cost_text);
        TextView numberText = (TextView) this.contentRoot.findViewById(ViewIds.amount_text);
        numberText.setText("1");

        LinearLayout sliderLayout = (LinearLayout) this.contentRoot.findViewById(ViewIds.slider_layout);
        this.slider = new RangeSlider(this.context, new QuantityListener(this, numberText), 1, 1);
        sliderLayout.addView(this.slider);

        this.autoToggle = (ToggleButton) this.contentRoot.findViewById(ViewIds.auto_toggle);
        this.autoToggle.setOnCheckedChangeListener(new AutoToggleListener(this));

        this.extraLayout = (LinearLayout) this.contentRoot.findViewById(ViewIds.extra_layout);
        this.extraText = (TextView) this.contentRoot.findViewById(ViewIds.extra_text);
        this.extraValue = (TextView) this.contentRoot.findViewById(ViewIds.extra_value);
        this.unitList = (ListView) this.contentRoot.findViewById(ViewIds.list_container).
                        findViewById(ViewIds.list_view);
        // The list is disabled; it only displays the troop's rows.
        this.unitList.setEnabled(false);

        // Twelve stat views, matched by index to the values array in setup.
        int[] statTextIds = {
            ViewIds.stat_text1, ViewIds.stat_text2,
            ViewIds.stat_text3, ViewIds.stat_text4,
            ViewIds.stat_text5, ViewIds.stat_text6,
            ViewIds.stat_text7, ViewIds.stat_text8,
            ViewIds.stat_text9, ViewIds.stat_text10,
            ViewIds.stat_text11, ViewIds.stat_text12
        };

        this.statFields = new TextView[statTextIds.length];
        for(int i = 0; i < this.statFields.length; i++) {
            this.statFields[i] = (TextView) this.contentRoot.
                                 findViewById(statTextIds[i]);
        }

        this.tipText = (TextView) this.contentRoot.findViewById(ViewIds.tip_text);

        return this.contentRoot;
    }

    @Override
    public void refresh() {}

    public Button getSendButton() {
        return this.sendButton;
    }

    /**
     * troopIndex indexes both the hero table's sequence and the status list, and stage must have a
     * state; setup dereferences both without checks.
     */
    public void setup(int troopIndex, StageNode stage) {

        this.stage = stage;
        this.troopIndex = troopIndex;

        this.troopStates = RequirementChecks.getTechStatusList(this.stage);
        this.playerState = (CityDetailPacket) NetManager.getInstance().
                           getMessage(0x00000201);
        this.troopTable = (HeroMessage) NetManager.getInstance().
                          getMessage(0x0000032B);

        // The hero id is looked up through the sequence at troopIndex, so index 2 with sequence
        // [7, 3, 9] selects hero 9.
        this.selectedTroop = null;
        int heroId = ((Integer) (this.troopTable.sequence.get(troopIndex))).
                     intValue();
        this.selectedTroop = this.troopTable.getHero(heroId);

        int titleId;
        int resultId;
        // Stage kind 14 picks the main title and result code 14; every other kind gets the other
        // title and 7.
        if(this.stage.state.kind == 14) {
            titleId = StringIds2.title_main;
            resultId = 14;
        }
        else {
            titleId = StringIds2.title_other;
            resultId = 7;
        }
        setResultCode(resultId);
        setTitleRes(titleId);

        // Opening the recruit dialog needs a positive cityId, the same value RecruitDialog uses as
        // its slider maximum.
        if(this.selectedTroop.cityId <= 0) {
            this.actionButton.setEnabled(false);
        }
        else {
            this.actionButton.setEnabled(true);
        }

        if(this.stage.state.kind == 7) {
            this.sendButton.setText(StringIds2.send_alt);
            this.actionButton.setText(StringIds2.action_alt);
        }
        else {
            this.sendButton.setText(StringIds2.send_default);
            this.actionButton.setText(StringIds2.action_default);
        }

        // maxAmount starts at Integer.MAX_VALUE, and each nonzero per-unit value lowers it to a
        // player field divided by that value. A zero value sets no limit and avoids dividing by
        // zero. Example: serial 1000 over hp 50 gives 20, then lastTime 300 over attack 20 gives
        // 15, so 15 is kept.
        this.maxAmount = Integer.MAX_VALUE;
        if(this.selectedTroop.hp != 0) {
            this.maxAmount = this.playerState.serial / this.selectedTroop.hp;
        }

        if(this.selectedTroop.attack != 0) {
            long affordable = this.playerState.lastTime / this.selectedTroop.attack;
            this.maxAmount = (this.maxAmount < affordable) ? this.maxAmount : affordable;
        }

        if(this.selectedTroop.morale != 0) {
            long affordable = this.playerState.startTime / this.selectedTroop.morale;
            this.maxAmount = (this.maxAmount < affordable) ? this.maxAmount : affordable;
        }

        if(this.selectedTroop.mp != 0) {
            long affordable = this.playerState.upgradeEnd / this.selectedTroop.mp;
            this.maxAmount = (this.maxAmount < affordable) ? this.maxAmount : affordable;
        }

        GameStatePacket playerInfo = (GameStatePacket) NetManager.getInstance().
                               getMessage(0x000000CE);
        // The defense limit divides prestige from the game state message, not a field of the city
        // detail.
        if(this.selectedTroop.defense != 0) {
            long affordable = playerInfo.prestige / this.selectedTroop.defense;
            this.maxAmount = (this.maxAmount < affordable) ? this.maxAmount : affordable;
        }

        if(this.selectedTroop.troop != 0) {
            long affordable = this.playerState.gold / this.selectedTroop.troop;
            this.maxAmount = (this.maxAmount < affordable) ? this.maxAmount : affordable;
        }

        SystemNotice stateInfo = (SystemNotice) this.troopStates.get(troopIndex);

        if (this.stage.state.kind == 7) {
            this.typeText.setText(StringIds2.send_alt);
        }
        else {
            this.typeText.setText(StringIds2.send_default);
        }

        // The slider range is 1 to maxAmount only when the status has enabledA set and enabledB
        // clear. Otherwise the range is 0 to 0 and send is disabled. maxAmount is cast to int, and
        // a result of 0 also disables send.
        int left = (stateInfo.enabledA && !stateInfo.enabledB) ?
                    (int) this.maxAmount : 0;
        if (left <= 0) {
            this.slider.setRange(0, 0);
            this.sendButton.setEnabled(false);
        }
        else {
            this.slider.setRange(1, left);
            this.sendButton.setEnabled(true);
        }

        this.slider.setValue(0);

        // Same portrait rule as RecruitDialog: contribution 0 uses codeTableE, otherwise
        // codeTableF, indexed by id minus 1.
        GameStatePacket packet = (GameStatePacket)
                                   NetManager.getInstance().
                                   getMessage(0x000000CE);
        if (packet.contribution == 0) {
            this.portraitView.setImageResource(
                    CodeTables.codeTableE[this.selectedTroop.id - 1]
                );
        }
        else {
            this.portraitView.setImageResource(
                    CodeTables.codeTableF[this.selectedTroop.id - 1]
                );
        }
        this.titleText.setText(this.selectedTroop.name);
        this.powerText.setText(GameUtils.formatNumberWithCommas(
                                                 this.selectedTroop.cityId)
                               );
        // The cost starts at experience for one unit; the 1L makes the product a long.
        this.costText.setText(GameUtils.formatElapsedTime(1L *
                      this.selectedTroop.experience));
        // Unchecking the toggle notifies AutoToggleListener only when the state actually changes,
        // so autoRecruit keeps following the toggle.
        this.autoToggle.setChecked(false);

        this.extraValue.setText(GameUtils.formatNumberWithCommas(this.playerState.
                                                          gold));

        // Twelve values in the same order as the stat view ids. Each is shown times the current
        // quantity, so loyalty 12 with quantity 5 shows 60; when quantity is zero or less the
        // values are shown unscaled.
        int[] values = {
            this.selectedTroop.quality, this.selectedTroop.loyalty,
            this.selectedTroop.reserve, this.selectedTroop.equipLevel,
            this.selectedTroop.camp, this.selectedTroop.extra,
            this.selectedTroop.speed, this.selectedTroop.intellect,
            this.selectedTroop.level, this.selectedTroop.rank,
            this.selectedTroop.star, this.selectedTroop.troop
        };

        if(this.quantity <= 0) {
            for(int i = 0; i < values.length; ++i) {
                this.statFields[i].setText(GameUtils.formatNumberWithCommas(values[i]));
            }
        }
        else {
            for(int i = 0; i < values.length; ++i) {
                this.statFields[i].setText(GameUtils.formatNumberWithCommas(values[i] *
                        this.quantity)
                                          );

                this.statFields[i].invalidate();
            }
        }

        // Kinds 14 and 28 get the main tip and show the extra row holding the gold value; all
        // other kinds get the other tip and hide that row.
        int cityType = this.stage.state.kind;
        if (cityType == 14 || cityType == 28) {
            this.tipText.setText(StringIds2.tip_main);
            this.extraLayout.setVisibility(View.VISIBLE);
            this.extraText.setVisibility(View.VISIBLE);
        }
        else {
            this.tipText.setText(StringIds2.tip_other);
            this.extraLayout.setVisibility(View.GONE);
            this.extraText.setVisibility(View.GONE);
        }

        // A new adapter is made here because its constructor reads troopIndex and stage, which
        // were set above.
        TroopListAdapter adapter = new TroopListAdapter(this);
        this.unitList.setAdapter(adapter);
        this.unitList.getAdapter();
        ((ScrollView) this.contentRoot).scrollTo(0, 0);
    }

    /**
     * Passes the order last built by sendOrder; pendingOrder is null if sendOrder has not run.
     */
    @Override
    public void setHandler(MessageHandler handler) {
        handler.handle(this.pendingOrder);
    }

    @Override
    public View createFooterView() {

        // Action opens the recruit dialog and send goes through SendOrderClickListener; both
        // buttons must exist before setup enables or relabels them.
        this.rootLayout = (RelativeLayout) View.inflate(this.context, LayoutIds2.detail_footer, null);
        this.actionButton = (Button) this.rootLayout.findViewById(ViewIds.action_button);
        this.actionButton.setOnClickListener(new OpenRecruitListener(this));
        this.sendButton = (Button) this.rootLayout.findViewById(ViewIds.send_button);
        this.sendButton.setOnClickListener(new SendOrderClickListener(this));
        return this.rootLayout;
    }

    /**
     * Builds a recruit request from the stage key, the troop id and the quantity cast to int. It
     * puts that request, the TroopPage instance pointed at this stage, and the stage into a
     * CityInfoPacket, then hands the packet to handler 6.
     */
    final void sendOrder() {
        long cityId = this.stage.state.key;
        RecruitRequest request = new RecruitRequest(cityId, this.selectedTroop.id,
                (int) this.quantity);

        this.pendingOrder = new CityInfoPacket();
        this.pendingOrder.city = request;
        this.pendingOrder.cityName = TroopPage.getInstance();
        this.pendingOrder.cityName.setStageNode(this.stage);
        this.pendingOrder.owner = this.stage;
        // Level 3 for a plain order, 83 when autoRecruit is set.
        if (!this.autoRecruit) {
            this.pendingOrder.level = 3;
        }
        else {
            this.pendingOrder.level = 83;
        }

        this.setHandler(HandlerRegistry.getInstance().getHandler(6));
    }

    /**
     * Same as pressing send: runs sendOrder with the current quantity and toggle state.
     */
    public void confirm() {
        sendOrder();
    }
}
