/*
 * Drives a looping chain of city-event requests behind a full-screen cover with two frame
 * animations, one for playing and one for waiting. beginRequest shows the playing animation and
 * requests message 1608. Its result calls loadNextStep. That step takes the first cached event,
 * stores its owner, writes its id into message 1603 and sends it. On a 1603 success a SelectDialog
 * opens for the stored owner. On failure the error text is shown and 1608 is requested again, so
 * the loop repeats until no events remain and hideAll removes the cover. One shared instance holds
 * the views and the pending owner between these callbacks.
 */
package com.belleria.war2victory.game.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belleria.framework.widget.ClickAction;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city.CityEvent;
import com.belleria.war2victory.city.CityEvents;
import com.belleria.war2victory.city.CityInfo;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.selection.SelectDialog;

import java.util.ArrayList;

/**
 * 城市事件动画遮罩
 */
public final class AnimationOverlay extends ClickAction implements ResultListener {
    /**
     * The one shared overlay. getInstance sets it the first time and destroy clears it.
     */
    private static AnimationOverlay instance;
    /** 覆盖视图 */
    private final ImageView overlayView;
    /** 动画视图 */
    private final ImageView animView;
    /** 动画绘图 */
    private final AnimationDrawable animDrawable;
    /** 等待视图 */
    private final ImageView waitView;
    /** 等待动画 */
    private final AnimationDrawable waitDrawable;
    /** 暂停目标 */
    private String pendingTarget;

    /** 获得实例 */
    public static AnimationOverlay getInstance(Context context,
            ViewGroup overlayRoot) {
        // Later calls return the existing overlay and ignore both arguments, so a different root
        // only takes effect after destroy.
        if (instance == null) {
            instance = new AnimationOverlay(context, overlayRoot);
        }
        return instance;
    }

    private AnimationOverlay(Context context, ViewGroup overlayRoot) {
        super(context);
        this.overlayView = (ImageView) overlayRoot.findViewById(ViewIds.mU);
        this.animView = (ImageView) overlayRoot.findViewById(ViewIds.mS);
        // Both views must have frame-animation backgrounds, or these casts throw
        // ClassCastException while the overlay is being built.
        this.animDrawable = (AnimationDrawable) this.animView.getBackground();
        this.waitView = (ImageView) overlayRoot.findViewById(ViewIds.mT);
        this.waitDrawable = (AnimationDrawable) this.waitView.getBackground();
        this.bindView(overlayRoot);
    }

    /**
     * The animation is started before the next step, so the cover is already visible while
     * loadNextStep either sends a request or hides everything.
     */
    @Override
    public final void onAction() {
        this.showAnimation();
        this.loadNextStep();
    }

    /** 加载下一步 */
    private void loadNextStep() {
        // This reads the cached 1608 message, not a new response. Its events must already have
        // been filled by an earlier 1608 result, from beginRequest or from the retry in onResult.
        ArrayList cityEventList = ((CityEvents) NetManager.getInstance()
                .getMessage(1608)).events;
        // With no events nothing is requested, and the animation cover is hidden.
        if (cityEventList.size() > 0) {
            // 跳过确认
            SelectDialog.skipConfirm = true;
            GameActivity.activeInstance.showOverlay();

            // Only the first event is handled in each round. Its owner is kept for the dialog
            // opened by the 1603 result, and its id is written into the 1603 message before that
            // message is sent.
            CityEvent event = (CityEvent) cityEventList.get(0);
            this.pendingTarget = event.owner;
            ((CityInfo) NetManager.getInstance().getMessage(1603))
                    .setCount(event.id);
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().sendRequest(this, GameActivity.activeInstance,
                    new int[] { 1603 });
        } else {
            this.hideAll();
        }
    }

    @Override
    public final void onResult(NetRequest request) {
        // A 1608 result goes straight back into loadNextStep, so each failed 1603 leads to a fresh
        // event list and a new try with its first event.
        if (request.messageType == 1608) {
            GameActivity.activeInstance.hideOverlay();
            this.loadNextStep();
        } else if (request.messageType == 1603) {
            CityInfo cityInfoMessage = (CityInfo) request;
            GameActivity.activeInstance.hideOverlay();
            // Only resultCode 1 opens the dialog, using the owner saved in loadNextStep. Any other
            // code shows the server's error text and starts again with a new 1608 request.
            if (cityInfoMessage.resultCode == 1) {
                new SelectDialog(this.getContext(),
                        null, this.pendingTarget).show();
                GameActivity.activeInstance.checkPendingRewards();
            } else {
                PanelManager.show(GameActivity.activeInstance,
                        new TextDialog(GameActivity.activeInstance,
                                request.errorMessage));
                NetManager.getInstance().sendRequest(
                        this, GameActivity.activeInstance,
                        new int[] { 1608 });
            }
        }

    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onRefresh() {
    }

    /** 销毁 */
    public final void destroy() {
        this.hideAll();
        // With instance cleared, the next getInstance builds a new overlay bound to the views
        // under the root it is given.
        instance = null;
    }

    /** 显示一个动画 */
    public final void showAnimation() {
        this.overlayView.setVisibility(View.VISIBLE);
        // The isRunning checks keep a running animation from restarting at its first frame and
        // avoid stopping one that is already stopped.
        if (!this.animDrawable.isRunning()) {
            this.animDrawable.start();
        }
        this.animView.setVisibility(View.VISIBLE);
        if (this.waitDrawable.isRunning()) {
            this.waitDrawable.stop();
        }
        this.waitView.setVisibility(View.GONE);
    }

    /** 显示等待 */
    public final void showWait() {
        // overlayView is left as it is here, so this only swaps the playing animation for the
        // waiting one under whatever cover is already shown.
        this.animView.setVisibility(View.GONE);
        if (this.animDrawable.isRunning()) {
            this.animDrawable.stop();
        }
        this.waitView.setVisibility(View.VISIBLE);
        if (!this.waitDrawable.isRunning()) {
            this.waitDrawable.start();
        }
    }

    /** 隐藏所有 */
    public final void hideAll() {
        // Both drawables are stopped as well as hidden, so no frame animation keeps running while
        // its view is gone.
        this.overlayView.setVisibility(View.GONE);
        if (this.animDrawable.isRunning()) {
            this.animDrawable.stop();
        }
        this.animView.setVisibility(View.GONE);
        if (this.waitDrawable.isRunning()) {
            this.waitDrawable.stop();
        }
        this.waitView.setVisibility(View.GONE);
    }

    public final View getAnimView() {
        return this.animView;
    }

    /** 开始请求 */
    public final void beginRequest() {
        // Entry point of the event chain. The cover and the animation appear first, and the 1608
        // result then drives loadNextStep.
        this.showAnimation();
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(this, GameActivity.activeInstance,
                new int[] { 1608 });
    }
}
