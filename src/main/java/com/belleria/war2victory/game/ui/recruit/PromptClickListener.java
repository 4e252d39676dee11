/*
 * Click handler that forwards to showPrompt of the owning RecruitDetailDialog; the only state it
 * keeps is that dialog.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

final class PromptClickListener implements View.OnClickListener {

    private final RecruitDetailDialog owner;

    PromptClickListener(final RecruitDetailDialog dialog) {
        super();
        owner = dialog;
    }

    // OnClickListener
    @Override
    public final void onClick(final View view) {
        owner.showPrompt();
    }

}
