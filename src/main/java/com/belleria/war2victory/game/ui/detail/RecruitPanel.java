/*
 * Shows a bottom-bar page listing recruit options for a node while the node's timer runs. It
 * registers with the game timer (ID_8) when its content is created and unregisters in
 * onTransitionEnd. Each tick rewrites the remaining time, or closes the page once expireTime is
 * zero. The page is also the network listener for recruit requests: a successful send (720) is
 * followed by a fetch of the game state (206) and the sync list (719). The overlay shown when the
 * request began is hidden at the end of either branch.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.recruit.ViewHolder;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * <p>Title: RecruitPanel.java</p><br>
 *
 */
public final class RecruitPanel extends BottomBarPage implements ResultListener, Observer {
    final StageNode city;
    private RecruitAdapter adapter;
    
    private TextView totalView;
    private ListView listView;
    private final Context context;

    public static final int[] titleIds = {
            StringIds2.dY,
            StringIds2.jG,
            StringIds2.jH
    };

    public RecruitPanel(Context context, StageNode stagenode) {
        super(context, null);
        this.context = context;
        city = stagenode;
        setRecordId(6003);
        // The title is the node label, two spaces, then the eN string.
        setTitle(city.state.label + "  " + this.context.getString(StringIds2.eN));
        build();
    }

    @Override
    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final View createContentView() {
        final LinearLayout root = (LinearLayout) View.inflate(context, LayoutIds2.cl, null);
        listView = (ListView) root.findViewById(ViewIds.yB);
        adapter = new RecruitAdapter(this, getContext());
        listView.setAdapter(adapter);
        totalView = (TextView) root.findViewById(ViewIds.og);
        totalView.setText(GameUtils.formatElapsedTime(city.state.expireTime));
        // This registration is paired with deleteObserver in onTransitionEnd. update relies on
        // totalView having been set just above.
        GameTimer.getInstance().registerObserver(TimerIds.ID_8, this);
        return root;
    }

    @Override
    public final void onTransitionEnd() {
        GameTimer.getInstance().deleteObserver(this);
    }

    @Override
    public final void update(Observable observable, Object data) {
        // Reads the node's expireTime on each tick rather than counting down locally, so the label
        // follows whatever value the node holds.
        final long time = city.state.expireTime;
        if (time > 0L) {
            String value = GameUtils.formatElapsedTime(time);
            totalView.setText(value);
        } else {
            exit();
        }
    }

    /**
     * i is a position among the list's current child views, not an adapter position. Returns null
     * when that child is missing or carries no ViewHolder tag.
     */
    public final Button getButtonAt(int i) {
        final View view = listView.getChildAt(i);
        if (view != null) {
            final Object obj = view.getTag();
            if(obj != null){
                final ViewHolder holder = (ViewHolder) obj;
                return holder.actionButton;
            }
        }
        return null;
    }

    @Override
    public final void onResult(NetRequest netRequest) {
        final int messageType = netRequest.messageType;
        // Only types 720 and 719 are handled; any other reply is ignored.
        if (messageType == 720) {
            if (netRequest.resultCode == 1) {
                final SyncListPacket packet = (SyncListPacket) NetManager.getInstance().getPacket(719);
                // Resets the sync list packet id to 0 before requesting 206 and 719 together. The
                // overlay stays up until the 719 reply arrives.
                packet.setId(0);
                NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] {206, 719});
            } else {
                // On failure the server's error text is shown and the overlay is hidden, which
                // ends the request.
                TextDialog dialog = new TextDialog(getContext(), netRequest.errorMessage);
                PanelManager.show(getContext(), dialog);
                final GameActivity activity = GameActivity.activeInstance;
                activity.hideOverlay();
            }
        } else if (messageType == 719) {
            if (netRequest.resultCode == 1) {
                // sendProgress runs only on success, but the list is redrawn and the overlay
                // hidden whatever the result.
                city.sendProgress();
            }
            adapter.notifyDataSetChanged();
            final GameActivity activity = GameActivity.activeInstance;
            activity.hideOverlay();
        }
    }

    /**
     * Passes i to the node's sendAttack and then closes the page.
     */
    public final void deduct(int i) {
        city.sendAttack(i);
        exit();
    }
}
