/*
 * Runs the recruit screen for one unit: a row of slot icons, a progress view, a count of remaining
 * uses, and a count field with plus, minus and confirm buttons. Two server flows share onResult.
 * Start sends 716 and, on success, waits for 715 before spending one use and animating. Confirm
 * sends 708 and waits for 206 and 715 before adding the count to remaining; pendingRequest tells
 * the flows apart. Each GameEventManager notification calls update, which ends loading, clamps
 * typed counts, sizes the progress view, and unlocks controls after animation.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belleria.framework.view.RankingView;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.protocol.IdListPacket;
import com.belleria.war2victory.c.b.protocol.SelectMessage;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitAttribute;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.game.timer2.GameEventManager;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Recruit dialog
 *
 */
public final class RecruitDialog extends BottomBarPage implements ResultListener,
        Observer {
    private Button decreaseButton;
    private Button confirmButton;
    private Button increaseButton;
    private RelativeLayout panel;
    private TextView countLabel;
    private ImageView statusIcon;
    /**
     * The unit's sub-entries. Each is cast to UnitAttribute for a slot view and is also passed to
     * progressView.setup.
     */
    private ArrayList slots;
    /**
     * One SlotView per slot, in slot order; allSlotsSelected reads their iconLoaded flags.
     */
    private ArrayList slotViews;
    Unit unit;
    /**
     * Uses left, starting at the unit's rank. A successful start subtracts one and a successful
     * recruit adds count.
     */
    int remaining;
    /**
     * Upper bound for the count field; setCountInput ignores values outside 0 to maxCount.
     */
    int maxCount = 10;
    private int defaultCount = 1;
    /**
     * When true, allSlotsSelected passes without checking slot icons.
     */
    private boolean slotsExempt;
    /**
     * Last parsed count. The buttons, the listeners and update all rewrite it from the text field
     * before using it.
     */
    int count;
    /**
     * Written by RecruitConfirmDialog when it builds its message.
     */
    int cost;
    EditText countInput;
    /**
     * createContentView assigns a new instance, and that instance is the one placed in the panel.
     */
    RankingView progressView;
    /**
     * True from construction until update sees every slot icon loaded; start clicks are ignored
     * meanwhile.
     */
    boolean loading;
    /**
     * Set by CountTextWatcher and cleared by update after it reparses the field.
     */
    boolean textChanged;
    /**
     * Set when the progress animation starts, so update unlocks the controls only after it stops.
     */
    private boolean awaitingResult;
    /**
     * Becomes true once progressView.setup has run with a measured panel size; after that, update
     * stops measuring.
     */
    private boolean layoutReady;
    /**
     * 0 for none, 1 for the start flow and 2 for the recruit flow. It tells onResult which flow a
     * 715 reply closes.
     */
    private int pendingRequest;
    /**
     * Cached panel size. 0 means not measured yet, so update keeps reading the panel until layout
     * gives a nonzero size.
     */
    private int panelWidth = 0;
    private int panelHeight = 0;

    public RecruitDialog(Context context, final BasePage parentDialog,
                         final Unit unit) {
        super(context, parentDialog);
        this.unit = unit;
        this.remaining = this.unit.rank;
        this.slots = this.unit.subEntries;
        this.progressView = new RankingView(getContext());
        this.slotViews = new ArrayList();
        setTitle(this.unit.name);
        build();
        // Activating the manager and observing it makes update run on its notifications;
        // onTransitionEnd undoes both.
        GameEventManager.getInstance().activate();
        GameEventManager.getInstance().addObserver(this);
        this.loading = true;
    }

    /**
     * Negative counts leave the label unchanged. Zero shows in red (-65536 is 0xFFFF0000) and
     * positive counts show in white (-1).
     */
    private void updateCountLabel(int remainingCount) {
        if (remainingCount >= 0) {
            if (remainingCount > 0) {
                this.countLabel.setTextColor(-1);
            } else {
                this.countLabel.setTextColor(-65536);
            }
            this.countLabel
                    .setText(new StringBuilder(String.valueOf(remainingCount))
                            .toString());
        }
    }

    /**
     * Locks or unlocks back, confirm, the page, the count field and all three buttons together;
     * the toolbar placeholder is shown only while enabled.
     */
    private void setControlsEnabled(boolean enabled) {
        setBackDisabled(!enabled);
        setConfirmDisabled(!enabled);
        setLocked(!enabled);
        ToolsBarPanel.getInstance().setPlaceholderVisible(enabled);
        this.countInput.setEnabled(enabled);
        this.confirmButton.setEnabled(enabled);
        this.increaseButton.setEnabled(enabled);
        this.decreaseButton.setEnabled(enabled);
    }

    /**
     * Out-of-range values, e.g. 11 with maxCount 10 or -1, leave the field unchanged. Setting the
     * text also fires CountTextWatcher, and the cursor moves to the end so further typing appends.
     */
    void setCountInput(int count) {
        if ((count >= 0) && (count <= this.maxCount)) {
            this.countInput.setText(new StringBuilder(String.valueOf(count))
                    .toString());
            String str = this.countInput.getText().toString();
            this.countInput.setSelection(str.length());
        }
    }

    /**
     * With no slots, or with slotsExempt set, this returns true; otherwise the first slot without
     * a loaded icon makes it false.
     */
    boolean allSlotsSelected() {
        if (!this.slotsExempt) {
            int count = this.slotViews.size();
            for (int index = 0; index < count; index++) {
                SlotView view = (SlotView) this.slotViews.get(index);
                final boolean selected = view.iconLoaded;
                if (!selected) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void onResult(NetRequest request) {
        // Start reply. On success the progress view takes the packet and the dialog waits for a
        // 715 reply tagged as flow 1.
        if (request.messageType == 716) {
            final IdListPacket packet = (IdListPacket) NetManager
                    .getInstance().getPacket(716);
            if (request.resultCode == 1) {
                progressView.updateSlots(packet);
                pendingRequest = 1;
                NetManager.getInstance().registerListener(this,
                        GameActivity.activeInstance, new int[]{715});
            } else {
                // On failure the overlay is hidden and the server's error message from the 716
                // packet is shown.
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(getContext(), new TextDialog(
                        getContext(), packet.errorMessage));
            }
        } else if (request.messageType == 708) {
            final SelectMessage selectMessage = (SelectMessage) NetManager.getInstance()
                    .getPacket(708);
            // Recruit reply. On success the dialog waits for the 206 and 715 replies as flow 2.
            if (request.resultCode == 1) {
                pendingRequest = 2;
                NetManager.getInstance().registerListener(this,
                        GameActivity.activeInstance,
                        new int[]{206, 715});
            } else if (request.resultCode == -2) {
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(GameActivity.activeInstance,
                        new ConfirmDialog(GameActivity.activeInstance));
            } else {
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(getContext(), new TextDialog(
                        getContext(), selectMessage.errorMessage));
            }
        } else if (request.messageType == 715) {
            UnitRosterPacket packet = (UnitRosterPacket) NetManager.getInstance()
                    .getPacket(715);
            if (request.resultCode == 1) {
                // Flow 1 hides the status icon, locks the controls until the animation ends,
                // spends one use, and starts the animation.
                if (pendingRequest == 1) {
                    statusIcon.setVisibility(View.GONE);
                    GameActivity.activeInstance.hideOverlay();
                    awaitingResult = true;
                    setControlsEnabled(false);
                    this.remaining--;
                    updateCountLabel(remaining);
                    progressView.startAnimation();
                    progressView.start2();
                } else if (pendingRequest == 2) {
                    GameActivity.activeInstance.hideOverlay();
                    // Flow 2 adds the recruited count, e.g. remaining 3 with count 5 gives 8, then
                    // resets the field to defaultCount.
                    remaining += count;
                    updateCountLabel(remaining);
                    count = defaultCount;
                    setCountInput(count);
                    String successMsg = getContext().getString(
                            StringIds.recruitSuccess);
                    PanelManager.show(getContext(), new TextDialog(
                            getContext(), successMsg));
                }
            } else {
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(getContext(), new TextDialog(
                        getContext(), packet.errorMessage));
            }
            // Cleared after every 715 reply, success or not, so a later reply cannot be matched to
            // an old flow.
            pendingRequest = 0;
        }
    }

    @Override
    public final void refresh() {

    }

    public final View createFooterView() {
        return null;
    }

    public final void onConfirm() {
        // With uses left the page's usual confirm runs; at zero, popAll is called instead.
        if (remaining > 0) {
            super.onConfirm();
        } else {
            popAll();
        }
    }

    public final void onTransitionEnd() {
        // Stops and hides the progress view and detaches from GameEventManager so update no longer
        // runs.
        progressView.stop();
        progressView.setVisibility(View.INVISIBLE);
        GameEventManager.getInstance().deactivate();
        GameEventManager.getInstance().deleteObserver(this);
    }

    public final View createContentView() {
        final RelativeLayout rootLayout = (RelativeLayout) View.inflate(getContext(),
                LayoutIds.recruitContent, null);
        statusIcon = (ImageView) rootLayout.findViewById(ViewIds.statusIcon);
        TableLayout table = (TableLayout) rootLayout.findViewById(ViewIds.slotTable);
        TableRow row = new TableRow(getContext());
        row.removeAllViews();
        row.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty LinearLayout goes first in the row, ahead of the slot views.
        row.addView(new LinearLayout(getContext()));
        final int slotCount = slots.size();
        // Each slot gets a SlotView, stored in slotViews in the same order as slots.
        for (int index = 0; index < slotCount; index++) {
            final UnitAttribute slot = (UnitAttribute) slots.get(index);
            SlotView slotView = new SlotView(this, slot);
            slotViews.add(slotView);
            row.addView(slotView.getRootView());
        }
        final TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        table.removeAllViews();
        table.addView(row, params);
        table.setVisibility(View.VISIBLE);
        panel = (RelativeLayout) rootLayout.findViewById(ViewIds.progressPanel);
        panel.setPadding(0, 0, 0, 2);
        // Replaces the constructor's instance; listeners and update read the field, so they all
        // reach this one.
        progressView = new RankingView(getContext());
        ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        panel.addView(progressView, fillParams);
        Button startButton = (Button) rootLayout.findViewById(ViewIds.startButton);
        startButton.setOnClickListener(new StartListener(this));
        countLabel = (TextView) rootLayout.findViewById(ViewIds.countLabel);
        updateCountLabel(remaining);
        countInput = (EditText) rootLayout.findViewById(ViewIds.countInput);
        count = defaultCount;
        setCountInput(count);
        // The watcher is added after the initial setCountInput, so the starting text does not set
        // textChanged.
        CountTextWatcher countWatcher = new CountTextWatcher(this);
        countInput.addTextChangedListener(countWatcher);
        confirmButton = (Button) rootLayout.findViewById(ViewIds.confirmButton);
        confirmButton.setOnClickListener(new ConfirmListener(this));
        increaseButton = (Button) rootLayout.findViewById(ViewIds.increaseButton);
        increaseButton.setOnClickListener(new IncreaseListener(this));
        decreaseButton = (Button) rootLayout.findViewById(ViewIds.decreaseButton);
        decreaseButton.setOnClickListener(new DecreaseListener(this));
        return rootLayout;
    }

    public final void update(Observable observable, Object data) {
        // While loading, the overlay is kept shown until every slot icon has loaded.
        if (loading) {
            if (!GameActivity.activeInstance.isOverlayShown()) {
                GameActivity.activeInstance.showOverlay();
            }
            if (allSlotsSelected()) {
                GameActivity.activeInstance.hideOverlay();
                loading = false;
            }
        }
        if (textChanged) {
            if (countInput != null) {
                String countText = countInput.getText().toString();
                count = GameUtils.parseIntSafe(countText);
                // Typing 25 with maxCount 10 resets the field to 10; counts at or under the
                // maximum are only parsed.
                if (count > maxCount) {
                    count = maxCount;
                    setCountInput(count);
                    countInput.setSelection(countInput.getText().length());
                }
            }
            textChanged = false;
        }
        if (layoutReady) {
            // Unlocks the controls once the animation started by a flow 1 reply has finished.
            if (awaitingResult && !progressView.isAnimating()) {
                awaitingResult = false;
                setControlsEnabled(true);
            }
        } else {
            if (panel != null) {
                // Width and height are each kept once nonzero, and setup runs once both are known.
                if (panelWidth == 0) {
                    panelWidth = panel.getWidth();
                }
                if (panelHeight == 0) {
                    panelHeight = panel.getHeight();
                }
            }
            if ((panelWidth != 0) && (panelHeight != 0)) {
                progressView.setup(panelWidth, panelHeight, slots);
                layoutReady = true;
            }
        }
    }
}
