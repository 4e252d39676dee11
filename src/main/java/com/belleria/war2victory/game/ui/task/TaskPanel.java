/*
 * Bottom-bar page that shows one task read from detail packet 1208 and drives it through footer
 * buttons and server replies. createContentView and createFooterView inflate the views, then
 * refreshStatus and refreshButtons set texts and button visibility from the task's status, amount
 * and kind. The submit, request and claim buttons send requests with this page as the
 * ResultListener. onResult then hides the overlay, updates the page and may chain further
 * requests. While the task runs, the page observes the task timer and update advances the elapsed
 * display until onTransitionEnd removes it.
 */
package com.belleria.war2victory.game.ui.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.message.TaggedMessage;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.game.LongValuePacket;
import com.belleria.war2victory.net.detail.DetailPacket;
import com.belleria.war2victory.net.detail.NamePacket;
import com.belleria.war2victory.net.detail.NamedCountPacket;
import com.belleria.war2victory.net.detail.NamedLongPacket;
import com.belleria.war2victory.net.message2.WorldStateUpdatePacket;
import com.belleria.war2victory.game.event.EventHandlerRegistry;
import com.belleria.war2victory.game.event.SceneHandler;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.ui.allocation.SelectionTab;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.TargetDetailPage;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

public final class TaskPanel extends BottomBarPage implements ResultListener, Observer {
    /**
     * Detail packet 1208, fetched once in the constructor. Every refresh reads detail.status,
     * amount and kind from it, and update writes expireTime back into it.
     */
    final DetailPacket model;

    TextView statusText;
    private TextView descText;
    TextView countdownLabel;
    TextView elapsedText;
    private TextView hintText;
    TextView stateText;

    Button submitButton;
    Button requestButton;
    Button claimButton;
    private Button cancelButton;
    Button endButton;
    private Button upgradeButton;

    private TextView listHeader;
    private ListView listView;
    private ImageView banner;

    /**
     * Seconds shown in elapsedText. It is seeded from expireTime when the task is already running,
     * reset to 0 when a 1210 reply starts one, and incremented by update.
     */
    private int elapsedSeconds;
    /**
     * Set to 1 after a successful 1213 reply, so that the 1207 reply chained after it moves the
     * map, pops the pages and shows the confirmation.
     */
    private int awaitingResult;

    /**
     * model is assigned before build() runs, because the content and footer creators both
     * dereference model.detail.
     */
    public TaskPanel(Context context, CityDetailView cityView) {
        super(context, cityView);
        setRecordId(60);
        model = (DetailPacket) NetManager.getInstance().getPacket(1208);
        build();
    }

    /**
     * Resolves a string resource id to a String through the context's Resources.
     */
    private String resourceText(int id) {
        return this.getContext().getResources().getText(id).toString();
    }

    /**
     * Reapplies the model to the page: status text and entry list first, then button visibility.
     */
    @Override
    public final void refresh() {
        refreshStatus();
        refreshButtons();
    }

    private void refreshStatus() {
        // A status outside 0 to 2 leaves statusText as it was.
        switch (model.detail.status) {
            case 0:
                this.statusText.setText(StringIds2.statusIdle);
                break;
            case 1:
                this.statusText.setText(StringIds2.statusPending);
                break;
            case 2:
                this.statusText.setText(StringIds2.statusActive);
                break;
        }
        // The entry list and its header appear only when amount is positive; with zero or a
        // negative amount, both are removed from the layout.
        if (this.model.detail.amount > 0) {
            this.listView.setAdapter(new EntryAdapter(this));
            this.listView.setDividerHeight(0);
            this.listHeader.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.VISIBLE);
        } else {
            this.listHeader.setVisibility(View.GONE);
            this.listView.setVisibility(View.GONE);
        }
        // The list is disabled in both branches, so its rows only display entries.
        this.listView.setEnabled(false);
    }

    /**
     * Starts from a fixed baseline (submit and cancel visible, the rest gone) and narrows it in
     * three passes: status, amount, then kind, with later passes winning. Example: status 0,
     * amount 3, kind 0 shows request in the first pass, hides submit in the second, then shows
     * claim and hides request, leaving only cancel and claim visible.
     */
    private void refreshButtons() {
        this.submitButton.setVisibility(View.VISIBLE);
        this.requestButton.setVisibility(View.GONE);
        this.claimButton.setVisibility(View.GONE);
        this.cancelButton.setVisibility(View.VISIBLE);
        this.endButton.setVisibility(View.GONE);
        // For status 2 (shown as statusActive), the page subscribes to the task timer, shows the
        // end button and timer labels, and hides submit and request.
        if (model.detail.status == 2) {
            GameTimer.getInstance().registerObserver(TimerIds.TASK_TIMER, this);
            this.requestButton.setVisibility(View.GONE);
            this.endButton.setVisibility(View.VISIBLE);
            this.countdownLabel.setVisibility(View.VISIBLE);
            this.elapsedText.setVisibility(View.VISIBLE);
            // Integer division truncates milliseconds, e.g. an expireTime of 90500 gives 90
            // seconds.
            this.elapsedSeconds = (int) (model.detail.expireTime / 1000L);
            this.submitButton.setVisibility(View.GONE);
        } else {
            this.requestButton.setVisibility(View.VISIBLE);
            this.endButton.setVisibility(View.GONE);
            this.elapsedSeconds = 0;
        }
        // A positive amount hides submit, and zero or less hides request, whatever the status pass
        // chose.
        if (model.detail.amount <= 0) {
            this.requestButton.setVisibility(View.GONE);
        } else {
            this.submitButton.setVisibility(View.GONE);
        }
        // Kinds 0 and 6 override both earlier passes: claim is shown and request is hidden.
        if ((model.detail.kind == 0) || (model.detail.kind == 6)) {
            this.claimButton.setVisibility(View.VISIBLE);
            this.requestButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTransitionEnd() {
        // The closed page takes no more ticks; refreshButtons registers a page shown again while
        // its task runs.
        GameTimer.getInstance().deleteObserver(this);
    }

    @Override
    public final View createFooterView() {
        ViewGroup footer = (ViewGroup) View.inflate(this.getContext(), LayoutIds2.taskPanelFooter, null);
        this.submitButton = (Button) footer.findViewById(ViewIds.btnTaskSubmit);
        this.submitButton.setOnClickListener(new SubmitDispatchListener(this));
        this.requestButton = (Button) footer.findViewById(ViewIds.btnTaskRequest);
        this.requestButton.setOnClickListener(new ConfirmRequestListener(this));
        this.claimButton = (Button) footer.findViewById(ViewIds.btnTaskClaim);
        this.claimButton.setOnClickListener(new ClaimListener(this));
        this.cancelButton = (Button) footer.findViewById(ViewIds.btnTaskCancel);
        this.cancelButton.setOnClickListener(new DeployFourPanelListener(this));
        this.endButton = (Button) footer.findViewById(ViewIds.btnTaskEnd);
        this.endButton.setOnClickListener(new RefreshClickListener(this));
        this.upgradeButton = (Button) footer.findViewById(ViewIds.btnTaskUpgrade);
        GameStatePacket packet = (GameStatePacket) NetManager.getInstance().getPacket(206);
        this.upgradeButton.setEnabled(packet.gold == 0);
        this.upgradeButton.setOnClickListener(new RequestClickListener(this));
        // refreshButtons runs here because the buttons it toggles exist only once the footer is
        // inflated. The upgrade button's visibility is set afterwards and depends on kind 0 alone.
        this.refreshButtons();
        if (this.model.detail.kind == 0) {
            this.upgradeButton.setVisibility(View.VISIBLE);
        } else {
            this.upgradeButton.setVisibility(View.GONE);
        }
        return footer;
    }

    /**
     * Fills timeFormat with a category label and the task's level. A category outside 0 to 3 keeps
     * the single-space default, e.g. category 5 and level 3 format with " " and 3.
     */
    private String buildTimeText() {
        String addon = " ";
        int timeType = this.model.detail.category;
        switch (timeType) {
            case 0:
                addon = this.resourceText(StringIds2.timeType0);
                break;
            case 1:
                addon = this.resourceText(StringIds2.timeType1);
                break;
            case 2:
                addon = this.resourceText(StringIds2.timeType2);
                break;
            case 3:
                addon = this.resourceText(StringIds2.timeType3);
                break;
        }
        String template = this.getContext().getResources().getText(StringIds2.timeFormat).toString();
        return String.format(template, addon, this.model.detail.level);
    }

    @Override
    public final View createContentView() {
        ViewGroup content = (ViewGroup) View.inflate(this.getContext(), LayoutIds2.taskPanelContent, null);
        this.statusText = (TextView) content.findViewById(ViewIds.txtTaskStatus);
        this.countdownLabel = (TextView) content.findViewById(ViewIds.txtTaskCountdown);
        // Both timer labels start hidden; refreshButtons with status 2, or a successful 1210
        // reply, shows them.
        this.countdownLabel.setVisibility(View.GONE);
        this.elapsedText = (TextView) content.findViewById(ViewIds.txtTaskElapsed);
        this.elapsedText.setVisibility(View.GONE);
        this.banner = (ImageView) content.findViewById(ViewIds.imgTaskBanner);
        this.descText = (TextView) content.findViewById(ViewIds.txtTaskDesc);
        this.hintText = (TextView) content.findViewById(ViewIds.txtTaskHint);
        this.listView = (ListView) content.findViewById(ViewIds.listTaskEntries);
        this.listHeader = (TextView) content.findViewById(ViewIds.txtTaskListHeader);
        Bitmap bitmap = GameActivity.activeInstance.getGameSession().getWorldMap().getDefaultImage();
        this.banner.setImageBitmap(bitmap);
        // Kind selects the title and hint. Kinds 0 and 6 hide the description, kind 7 leaves its
        // text unset, and a kind above 9 sets none of the three.
        switch (this.model.detail.kind) {
            case 0:
                this.setTitleRes(StringIds2.titleType0);
                this.descText.setVisibility(View.GONE);
                this.hintText.setText(StringIds2.hintType0);
                break;
            case 1:
                this.setTitleRes(StringIds2.titleType1);
                this.descText.setText(this.buildTimeText());
                this.hintText.setText(StringIds2.hintType1);
                break;
            case 2:
                this.setTitleRes(StringIds2.titleType2);
                this.descText.setText(this.buildTimeText());
                this.hintText.setText(StringIds2.hintType2);
                break;
            case 3:
                this.setTitleRes(StringIds2.titleType3);
                this.descText.setText(this.buildTimeText());
                this.hintText.setText(StringIds2.hintType3);
                break;
            case 4:
                this.setTitleRes(StringIds2.titleType4);
                this.descText.setText(this.buildTimeText());
                this.hintText.setText(StringIds2.hintType4);
                break;
            case 5:
                this.setTitleRes(StringIds2.titleType5);
                this.descText.setText(this.buildTimeText());
                this.hintText.setText(StringIds2.hintType5);
                break;
            case 6:
                this.setTitleRes(StringIds2.titleType6);
                this.descText.setVisibility(View.GONE);
                this.hintText.setText(StringIds2.hintType6);
                break;
            case 7:
                this.setTitleRes(StringIds2.titleType7);
                this.hintText.setText(StringIds2.hintType7);
                break;
            case 8:
                this.setTitleRes(StringIds2.titleType8);
                this.descText.setText(this.buildTimeText());
                this.hintText.setText(StringIds2.hintType8);
                break;
            case 9:
                this.setTitleRes(StringIds2.titleType9);
                this.descText.setText(this.buildTimeText());
                this.hintText.setText(StringIds2.hintType9);
                break;
        }
        // Only refreshStatus runs here; button state is set in createFooterView.
        this.refreshStatus();
        return content;
    }

    /**
     * Dispatches replies by messageType and casts each to that id's packet type. Every case that
     * checks resultCode treats 1 as success and otherwise shows the error text in a TextDialog.
     */
    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 950:
                GameActivity.activeInstance.hideOverlay();
                TaggedMessage result = (TaggedMessage) request;
                // On success, state packet 951 is set from result.value and the map moves to the
                // task's height and width. The page then exits before BuildingDialog is shown with
                // the reply.
                if (result.resultCode == 1) {
                    String unit = result.name;
                    StateMessage state = (StateMessage) NetManager.getInstance().getPacket(951);
                    state.setState(result.value);
                    GameActivity.activeInstance.gameSession.getWorldMap().moveTo(this.model.detail.height, this.model.detail.width);
                    this.exit();
                    PanelManager.show(getContext(), new BuildingDialog(this, getContext(), unit, result));
                } else {
                    PanelManager.show(getContext(), new TextDialog(this.getContext(), result.errorMessage));
                }
                break;

            case 1002:
                FormationPacket formation = (FormationPacket) request;
                // Replies with a mode below 2 are ignored here, and the overlay is not hidden for
                // them.
                if (formation.mode >= 2) {
                    GameActivity.activeInstance.hideOverlay();
                    // The detail page opens only on success while the view config state is not 3,
                    // using the task that TaskManager finds for the timestamp in packet 1103.
                    if (formation.resultCode == 1 && GameActivity.activeInstance.getViewConfig().getState() != 3) {
                        WorldStateUpdatePacket worldState = (WorldStateUpdatePacket) NetManager.getInstance().getPacket(1103);
                        UnitRecord task = TaskManager.getInstance().findTask(worldState.timestamp);
                        TargetDetailPage dispatchPage = new TargetDetailPage(GameActivity.activeInstance, this, task, 1);
                        dispatchPage.open();
                    }
                }
                break;

            case 1207:
                GameActivity.activeInstance.hideOverlay();
                // 1207 is the refresh chained after the 1210, 1211 and 1213 successes. It always
                // hides the overlay and zeroes SelectionTab.timeOffset. Only after a 1213 success
                // does it move the map to primaryCode and secondaryCode, pop all pages and
                // confirm.
                SelectionTab.timeOffset = 0;
                if (this.awaitingResult == 1) {
                    GameActivity.activeInstance.getGameSession().getWorldMap().moveTo(this.model.primaryCode, this.model.secondaryCode);
                    this.popAll();
                    PanelManager.show(getContext(), new TextDialog(this.getContext(), StringIds2.submitDone));
                }
                break;

            case 1210:
                GameActivity.activeInstance.hideOverlay();
                com.belleria.war2victory.net.detail.LongValuePacket response = (com.belleria.war2victory.net.detail.LongValuePacket) request;
                if (response.resultCode == 1) {
                    // On success, request 1207 is sent and the page switches to its running layout
                    // at once: the timer is subscribed, the elapsed count restarts at 0, end is
                    // shown, and submit and request are hidden.
                    NetManager.getInstance().sendRequest(this, GameActivity.activeInstance, new int[]{1207});
                    this.elapsedSeconds = 0;
                    GameTimer.getInstance().registerObserver(TimerIds.TASK_TIMER, this);
                    this.countdownLabel.setVisibility(View.VISIBLE);
                    this.elapsedText.setVisibility(View.VISIBLE);
                    this.submitButton.setVisibility(View.GONE);
                    PanelManager.show(getContext(), new TextDialog(this.getContext(), StringIds2.requestStarted));
                    this.endButton.setVisibility(View.VISIBLE);
                    this.requestButton.setVisibility(View.GONE);
                    this.statusText.setText(StringIds2.statusActive);
                    this.stateText.setText(StringIds2.statusActive);
                } else {
                    PanelManager.show(getContext(), new TextDialog(this.getContext(), request.errorMessage));
                }
                break;

            case 1211:
                NamedLongPacket namedLongPacket = (NamedLongPacket) request;
                GameActivity.activeInstance.hideOverlay();
                if (namedLongPacket.resultCode == 1) {
                    NetManager.getInstance().sendRequest(this, GameActivity.activeInstance, new int[]{1207});
                    this.statusText.setText(StringIds2.statusIdle);
                    this.stateText.setText(StringIds2.stateFinished);
                    // The text is the elapsedPrefix string, then value formatted as a duration, a
                    // newline and the name. value is narrowed from long to int before formatting.
                    String rewardMessage = new StringBuilder(String.valueOf(this.getContext().getResources().getText(StringIds2.elapsedPrefix).toString())).append(GameUtils.formatDurationSeconds((int) namedLongPacket.value)).append("\n").append(namedLongPacket.name).toString();
                    PanelManager.show(getContext(), new TextDialog(this.getContext(), rewardMessage));
                } else {
                    PanelManager.show(getContext(), new TextDialog(this.getContext(), namedLongPacket.errorMessage));
                }
                break;

            case 1212:
                NamedCountPacket namedCountPacket = (NamedCountPacket) request;
                GameActivity.activeInstance.hideOverlay();
                if (namedCountPacket.resultCode == 1) {
                    LongValuePacket nextPacket = (LongValuePacket) NetManager.getInstance().getPacket(505);
                    // The reply's value becomes the stamp of request 505, which goes to scene
                    // handler 10 as in ResetTargetListener, with the overlay shown again for it.
                    nextPacket.stamp = namedCountPacket.value;
                    GameActivity.activeInstance.showOverlay();
                    NetManager.getInstance().sendRequest((SceneHandler) EventHandlerRegistry.getInstance().getHandler(10), GameActivity.activeInstance, new int[]{505});
                } else {
                    PanelManager.show(getContext(), new TextDialog(this.getContext(), request.errorMessage));
                }
                break;

            case 1213:
                NamePacket namePacket = (NamePacket) request;
                if (namePacket.resultCode == 1) {
                    // The overlay stays up through requests 307 and 1207, and the 1207 case hides
                    // it and reads awaitingResult.
                    this.awaitingResult = 1;
                    NetManager.getInstance().sendRequest(this, GameActivity.activeInstance, new int[]{307, 1207});
                } else {
                    GameActivity.activeInstance.hideOverlay();
                    PanelManager.show(getContext(), new TextDialog(this.getContext(), request.errorMessage));
                }
                break;
        }
    }

    // Called once per second by the task timer while the page shows the running task.
    @Override
    public final void update(Observable observable, Object data) {
        // expireTime grows by 1000 ms per tick alongside elapsedSeconds, so a later refreshButtons
        // with status 2 reseeds elapsedSeconds from the advanced value.
        this.model.detail.expireTime += 1000L;
        ++this.elapsedSeconds;
        this.elapsedText.setText(GameUtils.formatDurationSeconds(this.elapsedSeconds));
    }
}
