/*
 * Turns the 1060 detail reply into an HTML summary of the leader and owner fields and shows it in
 * a clickable dialog. The dialog's confirm action is a ConfirmRequestClickListener, which starts
 * the 1061 exchange. The overlay is hidden first in every outcome. A failed reply instead shows
 * its error text in an error-coloured TextDialog. ConfirmRequestClickListener later reaches the
 * item through this handler's clickHandler.dialog, so that chain of fields must stay intact.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.text.Html;

import com.belleria.framework.util.NumberUtils;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.c.b.messages.DetailResponse;
import com.belleria.war2victory.c.b.messages.TeamInfo;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.DialogUtils;

/**
 * 详情通信回调处理器
 */
final class DetailResponseHandler2 implements ResultListener {

    final DetailRequestClickListener clickHandler;

    DetailResponseHandler2(DetailRequestClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1060: {
                GameActivity.activeInstance.hideOverlay();
                if (request.resultCode == 1) {
                    TeamInfo d = ((DetailResponse) request)
                            .getDetail();
                    // Each label comes from a string resource, and each value except the last is
                    // followed by <br>, so the Html.fromHtml output has one field per line.
                    StringBuilder html = new StringBuilder();
                    html.append(clickHandler.dialog.getContext().getText(
                            StringIds2.leaderNameLabel)).append(d.leaderName + "<br>");
                    html.append(clickHandler.dialog.getContext().getText(
                            StringIds2.leaderTitleLabel)).append(d.leaderTitle + "<br>");
                    // ownerName and ownerTitle are compared as numbers: after
                    // NumberUtils.stripFormat, both must parse with Integer.valueOf, or a
                    // NumberFormatException leaves the dialog unshown with the overlay already
                    // hidden.
                    int leaderSpec = Integer.valueOf(NumberUtils
                            .stripFormat(d.ownerName));
                    int leaderTitle = Integer.valueOf(NumberUtils
                            .stripFormat(d.ownerTitle));
                    // When ownerName's number is larger, e.g. 12 against 10, it is wrapped in red
                    // bold markup; an equal or smaller value, e.g. 10 against 10, is written
                    // plain.
                    if (leaderSpec > leaderTitle) {
                        html.append(clickHandler.dialog.getContext().getText(
                                StringIds2.ownerNameLabel)).append(
                                "<font color='red'><b>" + d.ownerName +
                                        "</b></font><br>");
                    } else {
                        html.append(clickHandler.dialog.getContext().getText(
                                StringIds2.ownerNameLabel)).append(d.ownerName + "<br>");
                    }
                    html.append(clickHandler.dialog.getContext().getText(
                            StringIds2.ownerTitleLabel)).append(d.ownerTitle);
                    // The dialog is created with an empty message, which is replaced by the HTML
                    // text below.
                    MessageDialog dialog = DialogUtils.createClickableDialog("",
                            new ConfirmRequestClickListener(this));
                    dialog.setMessage(Html.fromHtml(html.toString()));
                    PanelManager.show(clickHandler.dialog.getContext(), dialog);
                } else {
                    TextDialog dialog = DialogUtils.createMessageDialog(request.errorMessage);
                    dialog.setTextColor(ColorIds.errorText);
                    PanelManager.show(clickHandler.dialog.getContext(), dialog);
                }
                break;
            }
        }
    }

}
