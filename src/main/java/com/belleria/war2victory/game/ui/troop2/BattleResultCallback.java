/*
 * Waits for the rank list reply (3201) and the battle status reply (3202), which
 * StartClickListener requests together, and opens the troop panel through owner.openDialog only
 * when both have arrived with resultCode 1. Each reply stores itself, sets its done flag and
 * checks the other's flag, so whichever reply comes second decides whether the dialog opens or an
 * error message is shown.
 */
package com.belleria.war2victory.game.ui.troop2;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.response.BattleStatusResponse;
import com.belleria.war2victory.net.response.RankListResponse;
import com.belleria.war2victory.util.DialogUtils;

/**
 * BattleResultCallback class.
 * Waits for both responses and opens the dialog when both succeeded
 */
final class BattleResultCallback implements ResultListener {

    /** The panel controller */
    final ActionButtonController owner;

    /** The first results */
    private RankListResponse firstResponse;

    /** The second results */
    private BattleStatusResponse secondResponse;

    /** Whether or not the first results are in */
    private boolean firstDone;

    /** Whether or not the second results are in */
    private boolean secondDone;

    /**
     * BattleResultCallback class constructor
     * 
     * @param owner the panel controller
     */
    BattleResultCallback(final ActionButtonController owner) {
        // Both flags start false, so one instance serves a single pair of replies.
        this.owner = owner;
        firstDone = false;
        secondDone = false;
    }

    @Override
    public final void onResult(final NetRequest request) {
        // Replies of any other message type fall through the switch and are ignored.
        switch (request.messageType) {
            case 3201:
                firstResponse = (RankListResponse) request;
                firstDone = true;
                // The overlay is hidden on every reply, whether it completes the pair or not.
                GameActivity.activeInstance.hideOverlay();
                if (request.resultCode == 1) {
                    // If the other reply has not come yet, nothing more happens now; its later
                    // arrival will run the same check from the other side.
                    if (secondDone) {
                        if (secondResponse.resultCode == 1) {
                            owner.openDialog();
                        } else {
                            DialogUtils.showMessage(secondResponse.errorMessage);
                        }
                    }
                } else {
                    // A reply that failed itself shows its own error at once, without waiting for
                    // the other.
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
            case 3202:
                secondResponse = (BattleStatusResponse) request;
                secondDone = true;
                GameActivity.activeInstance.hideOverlay();
                if (request.resultCode == 1) {
                    if (firstDone) {
                        if (firstResponse.resultCode == 1) {
                            owner.openDialog();
                        } else {
                            DialogUtils.showMessage(firstResponse.errorMessage);
                        }
                    }
                } else {
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
        }
    }

}
