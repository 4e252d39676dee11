/*
 * Detail page for recruiting or learning a unit. createContentView shows the unit's icon, its name
 * coloured by type, the count and the cost, and adds a RangeSlider from 1 to unit.rank. Slider
 * changes go through AmountChangeListener into amount, the text views and recruitButton.
 * createFooterView adds the recruit button, whose RecruitButtonListener either sends a request or
 * fills usePacket and calls setHandler. setHandler passes that packet on only to a
 * ForwardHandler17. refresh reloads the unit by slot and id and resets the slider range.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.list.UnitListUtils;
import com.belleria.war2victory.game.protocol.message.ForwardHandler17;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.ItemUsePacket;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel4.TextColorHelper;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class RecruitPage extends BottomBarPage implements BitmapCallback, HandlerSetter {

    /**
     * Lower bound of the slider range.
     */
    private final int minAmount = 1;
    private final int baseAmount = 0;
    /**
     * Shared cache; an image that is not cached yet reaches this page through onBitmapLoaded.
     */
    private final BitmapCache bitmapCache;
    /** 项目图标 */
    private ImageView iconView;
    /** 数量设置滑块 */
    private RangeSlider amountSlider;
    /** 招募按钮 */
    Button recruitButton;

    /** Packet handed to the message handler */
    ItemUsePacket usePacket;
    /** 招募或学习请求的数量 */
    long amount = 1;
    /** 招募或学习的对象 */
    Unit unit;

    public RecruitPage(final Context context, final BasePage parent, final Unit item) {
        super(context, parent);
        setTitleRes(StringIds2.recruitTitle);
        // unit is assigned before build() because content and footer creation read its fields.
        unit = item;
        bitmapCache = BitmapCache.getInstance();
        build();
    }

    /**
     * Example: rank 3 shows the slider with choices 1 to 3, while rank 1 or 0 hides it.
     */
    private void updateSliderVisibility() {
        // 判断部队或者英雄的等级以便显示滑块
        if (unit.rank > 1) {
            amountSlider.setVisibility(View.VISIBLE);
        } else {
            amountSlider.setVisibility(View.GONE);
        }
    }

    // BitmapCallback
    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        // postInvalidate requests a redraw and may be called from any thread.
        iconView.setImageBitmap(bitmap);
        iconView.postInvalidate();
    }

    // HandlerSetter
    @Override
    public final void setHandler(final MessageHandler handler) {
        // Any other handler type is ignored, so only a ForwardHandler17 receives usePacket.
        if (handler instanceof ForwardHandler17) {
            handler.handle(usePacket);
        }
    }

    @Override
    public final View createFooterView() {
        RelativeLayout bottomView = (RelativeLayout) View.inflate(getContext(), LayoutIds2.recruitFooter, null);
        recruitButton = (Button) bottomView.findViewById(ViewIds.recruitButton);
        recruitButton.setOnClickListener(new RecruitButtonListener(this));
        // Example: rank 4, weight 50 and amount 1 enable the button, while rank 0 or weight 0
        // disables it.
        if (unit.rank > 0 && unit.weight > 0 && amount > 0) {
            recruitButton.setEnabled(true);
        } else {
            recruitButton.setEnabled(false);
        }
        return bottomView;
    }

    @Override
    public final void refresh() {
        if (unit != null) {
            // Replaces unit with the current copy found by slot and id, so the slider maximum
            // follows the new rank.
            unit = UnitListUtils.findById(unit.slot, unit.id);
        }
        amountSlider.setRange(minAmount, unit.rank);
        updateSliderVisibility();
    }

    @Override
    public final View createContentView() {
        final Context context = getContext();
        ViewGroup pageView = (ViewGroup) View.inflate(context, LayoutIds2.itemDetail, null);
        LinearLayout contentView = (LinearLayout) pageView.findViewById(ViewIds.itemContent);
        contentView.setBackgroundColor(Color.TRANSPARENT);
        iconView = (ImageView) pageView.findViewById(ViewIds.itemIcon);
        // This page is passed as the BitmapCallback, and its onBitmapLoaded sets the icon from a
        // later load.
        Bitmap bitmap = bitmapCache.loadImageByKey(unit.quality, 2, this);
        if (bitmap != null) {
            iconView.setImageBitmap(bitmap);
        } else {
            // 缺省的图标
            iconView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultIcon));
        }
        // 物品名称
        TextView nameText = (TextView) pageView.findViewById(ViewIds.itemName);
        nameText.setText(unit.name);
        // Type 6 takes the unit's level color, type 9 the color for its grade, and every other
        // type a fixed item-name color.
        if (unit.type == 6) {
            UnitListUtils.applyLevelColor(unit, nameText);
        } else if (unit.type == 9) {
            TextColorHelper.setLevelColor(nameText, unit.grade);
        } else {
            nameText.setTextColor(context.getResources().getColor(ColorIds.itemNameColor));
        }

        ImageView infoIcon = (ImageView) pageView.findViewById(ViewIds.itemInfoIcon);
        // The info icon, info text and extra text of the shared item layout are hidden on this
        // page.
        infoIcon.setVisibility(View.GONE);
        TextView infoText = (TextView) pageView.findViewById(ViewIds.itemInfoText);
        infoText.setVisibility(View.GONE);
        TextView extraText = (TextView) pageView.findViewById(ViewIds.itemExtraText);
        extraText.setVisibility(View.GONE);
        ImageView resourceIcon = (ImageView) pageView.findViewById(ViewIds.itemResourceIcon);
        resourceIcon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.resourceIcon));
        // For rank 0 or less, the initial amount becomes 0, so the count shows 0 and the footer
        // check sees no positive amount.
        if (unit.rank <= 0) {
            amount = 0;
        }
        // 数量
        final TextView amountText = (TextView) pageView.findViewById(ViewIds.itemAmountText);
        amountText.setText(GameUtils.formatNumberWithCommas(amount));
        // 耗费点数
        final TextView costText = (TextView) pageView.findViewById(ViewIds.itemCostText);
        final int unitCost = unit.weight;
        // The cost label starts at one unit's weight; after a slider change, AmountChangeListener
        // shows the weight times the amount.
        costText.setText(GameUtils.formatNumberWithCommas(unitCost));
        // Example: with rank 5, the slider offers 1 to 5, and each change goes to
        // AmountChangeListener together with both labels and the unit cost.
        amountSlider = new RangeSlider(context,
            new AmountChangeListener(this, amountText, costText, unitCost), minAmount, unit.rank);
        amountSlider.setPadding(30, 0, 0, 0);
        LinearLayout sliderContainer = (LinearLayout) pageView.findViewById(ViewIds.itemSliderContainer);
        sliderContainer.addView(amountSlider);
        // Visibility is set after the slider is added, using the same rank rule that refresh
        // applies.
        updateSliderVisibility();
        return pageView;
    }

    /**
     * No work is done after the transition.
     */
    @Override
    public final void onTransitionEnd() {

    }

}
