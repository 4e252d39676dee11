/*
 * Click handler for the chat button in the recruit list footer: it opens a new ChatDialog through
 * PanelManager and uses the panel's context for both the dialog and its display.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenChatListener implements View.OnClickListener {

    private final RecruitListPanel panel;

    OpenChatListener(final RecruitListPanel recruitListPanel) {
        super();
        panel = recruitListPanel;
    }

    // OnClickListener
    @Override
    public final void onClick(final View view) {
        PanelManager.show(panel.getContext(), new ChatDialog(panel.getContext()));
    }

}
