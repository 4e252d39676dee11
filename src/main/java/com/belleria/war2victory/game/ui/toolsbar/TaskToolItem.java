/*
 * Tool-bar entry that refreshes every task entry flagged in the indexed list packet before it
 * opens the selection list dialog. A tap clears the highlight and walks packet 10007. For each
 * entry whose value is 1, it points the shared city list packet at that entry's kind, subscribes
 * for a type-1601 reply and counts the request in pendingCount. onResult counts the replies down
 * and opens the dialog when none are left; with no flagged entry, the dialog opens at once.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city.CityList;
import com.belleria.war2victory.net.roster.IndexedEntry;
import com.belleria.war2victory.net.roster.IndexedListPacket;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.selection.SelectDialog;
import com.belleria.war2victory.game.ui.selection.SelectListDialog;
import com.belleria.war2victory.util.GameUtils;

public final class TaskToolItem extends ToolItemBase implements ResultListener {
    private static final int[] FRAMES;
    /**
     * Outstanding 1601 replies. The field is static, so all instances share it, and each tap
     * resets it to 0.
     */
    private static int pendingCount;
    
    static {
        FRAMES = new int[] {
            DrawableIds.toolTaskFrame1, DrawableIds.toolTaskFrame2, DrawableIds.toolTaskFrame3, DrawableIds.toolTaskFrame4
        };
        TaskToolItem.pendingCount = 0;
    }
    
    public TaskToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarTask);
        this.setIcon(DrawableIds.toolTask);
    }
    
    @Override
    public final void onAction() {
        BasePage.closeCurrent();
        FlurryAgent.logEvent("ToolsBar_task");
        this.onRefresh();
        // Cleared on every tap, before any request is made or the dialog opens.
        SelectDialog.skipConfirm = false;
        final IndexedListPacket list = (IndexedListPacket)NetManager.getInstance().getPacket(10007);
        TaskToolItem.pendingCount = 0;
        boolean b = false;
        // Sends one request per flagged entry; the list opens once all of them have answered.
        for (int i = 0; i < list.size; ++i) {
            final IndexedEntry indexedEntry = (IndexedEntry)list.entries.get(i);
            if (indexedEntry.value == 1) {
                // Marks that at least one request went out, which decides below between showing
                // the overlay and opening the dialog at once.
                b = true;
                ((CityList)NetManager.getInstance().getPacket(1601)).state = indexedEntry.kind;
                NetManager.getInstance().subscribe(this, GameActivity.activeInstance, new int[] { 1601 });
                ++TaskToolItem.pendingCount;
                // Clearing the flag keeps the next tap from requesting this entry again.
                indexedEntry.value = 0;
            }
        }
        if (b) {
            GameActivity.activeInstance.showOverlay();
            // Also clears the highlight of the tool-bar item at index 3.
            ToolsBarPanel.getInstance().resetThirdItem();
        }
        else {
            SelectListDialog.getInstance(GameActivity.activeInstance).restore();
        }
    }
    
    @Override
    public final void onResult(final NetRequest netRequest) {
        if (netRequest.messageType == 1601) {
            --TaskToolItem.pendingCount;
            // For example, with two flagged entries the count starts at 2, the first reply leaves
            // 1, and the second reaches 0 and opens the dialog. The <= test also opens it if extra
            // replies push the count below zero.
            if (TaskToolItem.pendingCount <= 0) {
                GameActivity.activeInstance.hideOverlay();
                SelectListDialog.getInstance(GameActivity.activeInstance).restore();
            }
        }
    }
    
    @Override
    public final void onCreate() {
        final AnimationDrawable animationDrawable = GameUtils.createAnimationDrawable(TaskToolItem.FRAMES);
        final ImageView iconView = this.getIconView();
        iconView.setBackgroundResource(DrawableIds.toolHighlightBackground);
        iconView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }
    
    @Override
    public final void onRefresh() {
        this.resetBackground();
        this.setIcon(DrawableIds.toolTask);
    }
}
