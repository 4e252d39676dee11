/*
 * Shows one troop's icon, name and count, with a slider to pick an amount of at most 50. A footer
 * button leads through a prompt to a selection request. refresh re-reads the troop by slot and id,
 * so the count text and slider range follow current roster data. The slider, the footer button and
 * the prompt each report through a separate listener object that holds this dialog and reaches its
 * package-visible fields and its showPrompt and submitRequest methods.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.list.UnitListUtils;
import com.belleria.war2victory.game.list.task.SelectionListener;
import com.belleria.war2victory.game.notice.TroopSnapshot;
import com.belleria.war2victory.game.protocol.message.GeneralPacket;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.util.DialogUtils;

/**
 * UI component: troop detail dialog
 *
 */
public final class RecruitDetailDialog extends BottomBarPage {
    /**
     * Replaced on each refresh by a fresh lookup; becomes null if the troop is no longer found.
     */
    private Unit troopInfo;
    Button confirmButton;
    private RangeSlider seekBar;
    private ViewGroup sliderContainer;
    private TextView countText;
    TextView valueText;
    String label;
    /**
     * Amount shown after label and passed to the selection task. It starts at 1 while the slider
     * range starts at 0.
     */
    int amount = 1;

    public RecruitDetailDialog(final Context context, final BasePage parentDialog, final Unit troopInfo) {
        super(context, parentDialog);
        this.troopInfo = troopInfo;
        this.setTitleRes(StringIds.detailTitle);
        this.label = context.getString(StringIds.amountLabel);
        build();
    }

    /**
     * Enables the footer button only for a positive value
     */
    static void updateConfirmEnabled(RecruitDetailDialog dialog, long value) {
        // Before the footer exists the call does nothing; zero and negative values disable the
        // button.
        if (dialog.confirmButton != null) {
            if (value > 0L) {
                dialog.confirmButton.setEnabled(true);
            } else {
                dialog.confirmButton.setEnabled(false);
            }
        }
    }

    /**
     * Refresh overall data
     */
    private void refreshDisplay() {
        if (this.troopInfo != null) {
            // Looks the troop up again by slot and id. If it is gone, troopInfo becomes null and
            // every later refresh skips all work because of the outer check.
            this.troopInfo = UnitListUtils.findById(this.troopInfo.slot, this.troopInfo.id);
            if (this.troopInfo != null) {
                if (this.countText != null) {
                    countText.setText(new StringBuilder(String.valueOf(troopInfo.rank)).toString());
                }
                int maxCount = this.troopInfo.rank;
                // Caps the range at 50, e.g. rank 120 gives 0 to 50 while rank 30 gives 0 to 30.
                if (maxCount >= 50) {
                    maxCount = 50;
                }
                // seekBar is created in createContentView before that method calls refreshDisplay,
                // so this line depends on that order.
                this.seekBar.setRange(0, maxCount);
                this.valueText.setText(new StringBuilder(String.valueOf(this.label)).append(this.amount).toString());
            }
        }
    }

    public final View createFooterView() {
        final View footerView = View.inflate(getContext(), LayoutIds.detailFooter, null);
        this.confirmButton = (Button) footerView.findViewById(ViewIds.footerButton);
        // Footer clicks go to PromptClickListener; confirmButton is kept so updateConfirmEnabled
        // can toggle it later.
        this.confirmButton.setOnClickListener(new PromptClickListener(this));
        return footerView;
    }

    @Override
    public final void refresh() {
        this.refreshDisplay();
    }

    /**
     * Show prompt dialog
     */
    protected final void showPrompt() {
        DialogUtils.showClickableRes(StringIds.detailPrompt, new SubmitRequestClickListener(this));
    }

    /**
     * Submit request
     */
    protected final void submitRequest() {
        final GeneralPacket packet = new GeneralPacket();
        // The packet carries a snapshot of the current troop plus this dialog, and the task runs
        // with the chosen amount.
        packet.general = new TroopSnapshot(this.troopInfo);
        packet.dialog = this;
        new SelectionListener(packet, true, this.amount).execute();
        // The slider is reset to 0 right after the task is started.
        this.seekBar.setValue(0);
    }

    @Override
    public final View createContentView() {
        final View contentView = View.inflate(this.getContext(), LayoutIds.troopDetail, null);
        final ImageView troopIcon = (ImageView) contentView.findViewById(ViewIds.troopIcon);
        // A cached icon comes back at once. Otherwise the default icon shows here and IconCallback
        // sets the image when loading finishes.
        final Bitmap icon = BitmapCache.getInstance().loadImageByKey(this.troopInfo.quality, 2, new IconCallback(this, troopIcon));
        if (icon == null) {
            troopIcon.setImageResource(DrawableIds.defaultIcon);
        } else {
            troopIcon.setImageBitmap(icon);
        }
        final TextView nameText = (TextView) contentView.findViewById(ViewIds.troopName);
        nameText.setText(this.troopInfo.name);
        this.countText = (TextView) contentView.findViewById(ViewIds.troopCount);
        this.valueText = (TextView) contentView.findViewById(ViewIds.amountText);
        int rankLimit = this.troopInfo.rank;
        // Same cap of 50 as refreshDisplay, so the initial range matches later refreshes.
        if (rankLimit >= 50) {
            rankLimit = 50;
        }
        this.seekBar = new RangeSlider(this.getContext(), new AmountSliderListener(this), 0, rankLimit);
        this.sliderContainer = (ViewGroup) contentView.findViewById(ViewIds.sliderContainer);
        this.sliderContainer.addView(this.seekBar);
        // Fills in the count and value text now that countText, valueText and seekBar all exist.
        this.refreshDisplay();
        return contentView;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
