/*
 * Handles the chain that starts with SubmitClickListener's request 1064. On result code 1, it
 * prepares request 1063 with the host unit's id and type and sends 715, 1054 and 1063, using this
 * same listener. When 1063 answers, the host page is refreshed and a message is built from a title
 * string and the three text fields of the 1064 reply. A failed 1064 hides the overlay and shows
 * its error.
 */
package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.ProfileResponse;
import com.belleria.war2victory.c.b.messages.ThreeTextResponse;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

/**
 * 提交通信回调处理器
 */
final class SubmitResponseHandler implements ResultListener {

    final SubmitClickListener submitHandler;

    SubmitResponseHandler(SubmitClickListener submitHandler) {
        this.submitHandler = submitHandler;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1064: {
                if (request.resultCode == 1) {
                    ProfileResponse profileMessage = (ProfileResponse) NetManager
                            .getInstance().getRequest(1063);
                    // setIdAndFlag must be called before the batch below is sent, because the
                    // batch passes only message types.
                    profileMessage.setIdAndFlag(
                            submitHandler.useHandler.host.unit.id,
                            submitHandler.useHandler.host.unit.type);
                    NetManager.getInstance().request(this,
                            GameActivity.activeInstance, new int[] {
                                    715,
                                    1054,
                                    1063 });
                } else {
                    GameActivity.activeInstance.hideOverlay();
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
            }
            // Only the 1063 reply is acted on, so the result is shown once, after the host
            // refresh.
            case 1063: {
                submitHandler.useHandler.host.refresh();
                ThreeTextResponse sm = (ThreeTextResponse) NetManager
                        .getInstance().getRequest(1064);
                // The message has four lines: the title resource, then the title, subtitle and
                // note from the 1064 reply.
                StringBuilder sb = new StringBuilder();
                sb.append(submitHandler.useHandler.host.getContext().getString(
                        StringIds2.submitResultTitle)
                        + "\n");
                sb.append(sm.getTitle() + "\n");
                sb.append(sm.getSubtitle() + "\n");
                sb.append(sm.getNote());
                GameActivity.activeInstance.hideOverlay();
                DialogUtils.showMessage(sb.toString());
                break;
            }
        }
    }

}
