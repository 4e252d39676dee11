/*
 * Shows the detail view for one of six resource types, chosen by the index passed in, and keeps
 * its headline figure live. The constructor picks the title, registers with GameTimer and builds
 * the page. createContentView inflates one of three layouts, fills it from ResourceTicker and the
 * packet held under 513, and caches the view arrays it finds. refresh is called from the timer
 * through update and rewrites only the first value of the array for that index. Only index 5 gets
 * a footer, whose two buttons open the harvest page and start the exchange sync. onTransitionEnd
 * removes the timer observer that the constructor added.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.notice.ResourceDetail;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

public final class CityResourcePage extends BottomBarPage implements Observer {
    /**
     * Fetched once in the constructor; the index 4 and index 5 branches read trade, food and
     * storage from it.
     */
    private final CityDetailPacket playerData;
    /**
     * Range 0 to 5: indexes 0 to 3 share one layout, and 4 and 5 each have their own. A value
     * outside that range fails at the title lookup, which indexes a six-element array.
     */
    private int tabIndex;
    /**
     * The three arrays are filled only by createContentView for the matching index. refresh writes
     * element 0 of the array that belongs to tabIndex, so it needs createContentView to have run
     * first.
     */
    private TextView[] rowValueViews;
    private ImageView iconView;
    private TextView[] detailValueViews;
    private ImageView detailIconView;
    private TextView[] officerValueViews;
    private ImageView officerIconView;
    /**
     * Counts refresh calls and wraps back to 0 once it passes 30, so it cycles through 0 to 30.
     */
    private int refreshTick;
    private Button leftButton;
    private Button rightButton;
    private ImageView statusIconView;

    public CityResourcePage(Context context, BasePage parent, int idx) {
        super(context, parent);
        this.playerData = (CityDetailPacket) NetManager.getInstance()
                .get(513);
        this.tabIndex = idx;
        // One title per index; for example, index 4 picks resourceTitleFifth.
        this.setTitleRes(new int[] {
                StringIds2.resourceTitleFirst, StringIds2.resourceTitleSecond,
                StringIds2.resourceTitleThird, StringIds2.resourceTitleFourth,
                StringIds2.resourceTitleFifth, StringIds2.resourceTitleSixth
        }[idx]);
        // Paired with deleteObserver in onTransitionEnd. Until that runs, the timer keeps this
        // page as an observer and keeps calling update on it.
        GameTimer.getInstance().registerObserver(TimerIds.RESOURCE_DETAIL, this);
        this.build();
    }

    @Override
    public final View createFooterView() {
        // Every index other than 5 returns null, so those pages get no footer buttons.
        if (this.tabIndex == 5) {
            View root = View.inflate(this.getContext(), LayoutIds2.resourceSpecialFooter,
                    null);
            // The null checks keep the first button found; later calls only attach new listeners
            // to that button.
            if (this.leftButton == null) {
                this.leftButton = (Button) root.findViewById(ViewIds.harvestButton);
            }

            this.leftButton.setOnClickListener(new CityResourceClickListener(this));
            if (this.rightButton == null) {
                this.rightButton = (Button) root.findViewById(ViewIds.exchangeButton);
            }

            // This button starts the sync request, and a successful reply to it opens the exchange
            // list.
            this.rightButton.setOnClickListener(new CityRequestClickListener(this));
            return root;
        } else {
            return null;
        }
    }

    @Override
    public final void refresh() {
        ResourceTicker tickerData = ResourceTicker.getInstance();
        // A timer refresh updates only the amount text; colours and all other rows keep what
        // createContentView set.
        long value = tickerData.getAccumulated(this.tabIndex);
        TextView view;
        // Same split as createContentView: indexes 0 to 3 use rowValueViews, index 4 uses
        // detailValueViews, and anything else uses officerValueViews.
        if (this.tabIndex >= 0 && this.tabIndex < 4) {
            view = this.rowValueViews[0];
        } else if (this.tabIndex == 4) {
            view = this.detailValueViews[0];
        } else {
            // For index 5 the first slot is written here from getAccumulated(5), whereas
            // createContentView fills it from ordersAmount.
            view = this.officerValueViews[0];
        }

        view.setText(GameUtils.formatNumberWithCommas(value));
        ++this.refreshTick;
        if (this.refreshTick > 30) {
            this.refreshTick = 0;
        }

    }

    @Override
    public final View createContentView() {
        // Used twice: as the quarter-trade bonus shown for index 4, and as the loop counter for
        // index 5. The index 5 branch relies on it still being 0 when its loop starts.
        int idx = 0;
        Context context = this.getContext();
        Context ctx = this.getContext();
        View root = null;
        // root stays null for an index outside 0 to 5.
        if (this.tabIndex >= 0 && this.tabIndex <= 3) {
            root = View.inflate(ctx, LayoutIds2.resourceDetail, null);
        } else if (this.tabIndex == 4) {
            root = View.inflate(ctx, LayoutIds2.resourceDetailFifth, null);
        } else if (this.tabIndex == 5) {
            root = (ScrollView) View.inflate(ctx, LayoutIds2.resourceDetailSixth, null);
        }

        ResourceTicker tickerData = ResourceTicker.getInstance();
        // Two colours are resolved once and shared by every branch: negative values are painted
        // red, and zero or positive values green, except where a branch chooses differently.
        int green = context.getResources().getColor(ColorIds.positiveValue);
        int red = context.getResources().getColor(ColorIds.negativeValue);
        ResourceDetail rate;
        if (this.tabIndex < 4) {
            if (this.iconView == null) {
                this.iconView = (ImageView) root.findViewById(ViewIds.resourceIcon);
            }

            // The icon comes from ResourceTicker.getRateLabel for this index.
            this.iconView.setImageBitmap(BitmapLoader
                    .loadBitmapById(ResourceTicker.getRateLabel(this.tabIndex)));
            // Fourteen views in a fixed order, which later code addresses by position: 0 amount, 1
            // base rate, 2 rate, 3 gain, 4 to 11 four amount-and-percent pairs, 12 initial value,
            // 13 net rate. The order here must match those positions.
            if (this.rowValueViews == null) {
                this.rowValueViews = new TextView[]{
                        (TextView) root.findViewById(ViewIds.amountText),
                        (TextView) root.findViewById(ViewIds.baseRateText),
                        (TextView) root.findViewById(ViewIds.rateText),
                        (TextView) root.findViewById(ViewIds.gainText),
                        (TextView) root.findViewById(ViewIds.detailText),
                        (TextView) root.findViewById(ViewIds.detailPercentText),
                        (TextView) root.findViewById(ViewIds.secondDetailText),
                        (TextView) root.findViewById(ViewIds.secondDetailPercentText),
                        (TextView) root.findViewById(ViewIds.thirdDetailText),
                        (TextView) root.findViewById(ViewIds.thirdDetailPercentText),
                        (TextView) root.findViewById(ViewIds.fourthDetailText),
                        (TextView) root.findViewById(ViewIds.fourthDetailPercentText),
                        (TextView) root.findViewById(ViewIds.initialValueText),
                        (TextView) root.findViewById(ViewIds.netRateText)
                };
            }

            long value = tickerData.getAccumulated(this.tabIndex);
            this.rowValueViews[0].setText(GameUtils.formatNumberWithCommas(value));
            // Zero counts as non-negative, so it is shown green.
            if (value < 0L) {
                this.rowValueViews[0].setTextColor(red);
            } else {
                this.rowValueViews[0].setTextColor(green);
            }

            // The base rate gets no colour change.
            value = tickerData.getBaseRate(this.tabIndex);
            this.rowValueViews[1].setText(GameUtils.formatNumberWithCommas(value));
            value = tickerData.getRawRate(this.tabIndex);
            this.rowValueViews[2].setText(GameUtils.formatNumberWithCommas(value));
            if (value < 0L) {
                this.rowValueViews[2].setTextColor(red);
            } else {
                this.rowValueViews[2].setTextColor(green);
            }

            rate = tickerData.getRateDetail(this.tabIndex);
            // The gain is always prefixed with a plus sign, and each percentage below is printed
            // raw in parentheses; for example, 12 becomes " (12%)".
            this.rowValueViews[3].setText("+" + GameUtils.formatNumberWithCommas(rate.gainValue));
            this.rowValueViews[4].setText(GameUtils.formatNumberWithCommas(rate.amount));
            this.rowValueViews[5].setText(" (" + rate.amountPercent + "%)");
            this.rowValueViews[6].setText(GameUtils.formatNumberWithCommas(rate.amountB));
            this.rowValueViews[7].setText(" (" + rate.amountBPercent + "%)");
            this.rowValueViews[8].setText(GameUtils.formatNumberWithCommas(rate.amountC));
            this.rowValueViews[9].setText(" (" + rate.amountCPercent + "%)");
            this.rowValueViews[10].setText(GameUtils.formatNumberWithCommas(rate.amountD));
            this.rowValueViews[11].setText(" (" + rate.amountDPercent + "%)");
            // Only the first resource shows the initial value row
            if (this.tabIndex == 0) {
                this.rowValueViews[12].setText(GameUtils
                        .formatNumberWithCommas(tickerData.initialValue));
                this.rowValueViews[12].setVisibility(View.VISIBLE);
                root.findViewById(ViewIds.initialValueRow).setVisibility(
                        View.VISIBLE);
            } else {
                this.rowValueViews[12].setVisibility(View.GONE);
                root.findViewById(ViewIds.initialValueRow).setVisibility(
                        View.GONE);
            }

            // The net rate row follows the same red/green rule as the amount.
            value = tickerData.getRateValue(this.tabIndex);
            this.rowValueViews[13].setText(GameUtils.formatNumberWithCommas(value));
            if (value < 0L) {
                this.rowValueViews[13].setTextColor(red);
            } else {
                this.rowValueViews[13].setTextColor(green);
            }
        } else if (this.tabIndex == 4) {
            if (this.detailIconView == null) {
                this.detailIconView = (ImageView) root.findViewById(ViewIds.resourceIcon);
            }

            this.detailIconView.setImageBitmap(BitmapLoader
                    .loadBitmapById(ResourceTicker.getRateLabel(this.tabIndex)));
            // Seven views; slots 4 and 5 hold the bonus amount and its percentage, and slot 6 the
            // net rate.
            if (this.detailValueViews == null) {
                this.detailValueViews = new TextView[] {
                        (TextView) root.findViewById(ViewIds.amountText),
                        (TextView) root.findViewById(ViewIds.baseRateText),
                        (TextView) root.findViewById(ViewIds.rateText),
                        (TextView) root.findViewById(ViewIds.gainText),
                        (TextView) root.findViewById(ViewIds.bonusText),
                        (TextView) root.findViewById(ViewIds.bonusPercentText),
                        (TextView) root.findViewById(ViewIds.detailText)
                };
            }

            long value = tickerData.getAccumulated(this.tabIndex);
            this.detailValueViews[0].setText(GameUtils.formatNumberWithCommas(value));
            if (value < 0L) {
                this.detailValueViews[0].setTextColor(red);
            } else {
                this.detailValueViews[0].setTextColor(green);
            }

            value = tickerData.getBaseRate(this.tabIndex);
            this.detailValueViews[1].setText(GameUtils.formatNumberWithCommas(value));
            value = tickerData.getRawRate(this.tabIndex);
            this.detailValueViews[2].setText(GameUtils.formatNumberWithCommas(value));
            // Unlike the other rows, the rate colour here follows the sign of playerData.trade,
            // not the rate value itself.
            if (this.playerData.trade < 0) {
                this.detailValueViews[2].setTextColor(red);
            } else {
                this.detailValueViews[2].setTextColor(green);
            }

            // Food is always shown as a deduction, with a minus sign and in red, whatever its
            // value.
            this.detailValueViews[3].setText("-" + GameUtils.formatNumberWithCommas(this.playerData.food));
            this.detailValueViews[3].setTextColor(red);
            // While the bonus is active a quarter of the trade value is added
            if (BuffState.buff22Active) {
                // Integer division: trade 1000 gives 250, and trade 7 gives 1. Without the buff
                // idx is still 0, so "0" and "(0%)" are shown.
                idx = this.playerData.trade / 4;
                this.detailValueViews[4].setText(GameUtils.formatNumberWithCommas(idx));
                this.detailValueViews[5].setText("(25%)");
            } else {
                this.detailValueViews[4].setText(GameUtils.formatNumberWithCommas(idx));
                this.detailValueViews[5].setText("(0%)");
            }

            value = tickerData.getRateValue(this.tabIndex);
            // The net rate is printed as a plain number, without formatNumberWithCommas.
            this.detailValueViews[6].setText(new StringBuilder(String.valueOf(value)).toString());
            if (value < 0L) {
                this.detailValueViews[6].setTextColor(red);
            } else {
                this.detailValueViews[6].setTextColor(green);
            }
        } else if (this.tabIndex == 5) {
            if (this.officerIconView == null) {
                this.officerIconView = (ImageView) root.findViewById(ViewIds.resourceIcon);
            }

            this.officerIconView.setImageBitmap(BitmapLoader
                    .loadBitmapById(ResourceTicker.getRateLabel(this.tabIndex)));
            // Three slots: orders amount, base rate, orders rate.
            if (this.officerValueViews == null) {
                this.officerValueViews = new TextView[] {
                        (TextView) root.findViewById(ViewIds.amountText),
                        (TextView) root.findViewById(ViewIds.baseRateText),
                        (TextView) root.findViewById(ViewIds.rateText)
                };
            }

            // The values are collected into an array so the loop below can colour each slot by its
            // value.
            long[] values = new long[] {
                    tickerData.ordersAmount,
                    tickerData.getBaseRate(this.tabIndex), tickerData.ordersRate
            };
            // The loop below repeats these three writes with the same values.
            this.officerValueViews[0].setText(GameUtils.formatNumberWithCommas(tickerData.ordersAmount));
            this.officerValueViews[1].setText(GameUtils
                    .formatNumberWithCommas(tickerData.getBaseRate(this.tabIndex)));
            this.officerValueViews[2].setText(GameUtils.formatNumberWithCommas(tickerData.ordersRate));

            // Non-positive values are red, a positive third value is highlighted
            for (; idx < this.officerValueViews.length; ++idx) {
                // Example: values 0, 5 and 12 give red, green and the highlight colour. A negative
                // third value is red, not highlighted.
                this.officerValueViews[idx].setText(GameUtils.formatNumberWithCommas(values[idx]));
                if (values[idx] <= 0L) {
                    this.officerValueViews[idx].setTextColor(red);
                } else if (idx == 2) {
                    this.officerValueViews[idx].setTextColor(context
                            .getResources().getColor(ColorIds.highlightValue));
                } else {
                    this.officerValueViews[idx].setTextColor(green);
                }
            }

            if (this.statusIconView == null) {
                this.statusIconView = (ImageView) root.findViewById(ViewIds.statusIcon);
            }

            // A positive storage value selects the on icon; zero or a negative value selects the
            // off icon.
            if (this.playerData.storage > 0) {
                this.statusIconView.setImageBitmap(BitmapLoader.loadBitmapById(
                        DrawableIds.statusOn));
            } else {
                this.statusIconView.setImageBitmap(BitmapLoader.loadBitmapById(
                        DrawableIds.statusOff));
            }
        }

        return root;
    }

    @Override
    public final void onTransitionEnd() {
        // Removes the observer added in the constructor; this is the only place that does so.
        GameTimer.getInstance().deleteObserver(this);
    }

    @Override
    public final void update(Observable obs, Object arg2) {
        // Each timer notification refreshes the headline amount.
        this.refresh();
    }
}
