/*
 * Handles the reply chain started by RecruitButtonListener. When 1055 succeeds with result code 1,
 * it sends 1054 with itself as listener. The 1054 reply pops the page, hides the overlay and shows
 * a success message. A 1055 with any other code hides the overlay and shows the server's error
 * message.
 */
package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class RecruitResponseListener implements ResultListener {

    private final RecruitButtonListener owner;

    RecruitResponseListener(final RecruitButtonListener buttonListener) {
        super();
        owner = buttonListener;
    }

    // ResultListener
    @Override
    public final void onResult(final NetRequest basePacket) {
        switch (basePacket.messageType) {
            case 1054: {
                // The 1054 branch runs without checking the reply's result code.
                owner.page.popTo(-1);
                GameActivity.activeInstance.hideOverlay();
                DialogUtils.showMessageRes(StringIds2.operationSuccess);
                break;
            }
            case 1055: {
                if (basePacket.resultCode == 1) {
                    NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] {
                        1054
                    });
                } else {
                    GameActivity.activeInstance.hideOverlay();
                    DialogUtils.showMessage(basePacket.errorMessage);
                }
                break;
            }
            default:
                break;
        }
    }

}
