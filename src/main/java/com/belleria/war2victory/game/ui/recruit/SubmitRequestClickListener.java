/*
 * Click handler that forwards to submitRequest of the owning RecruitDetailDialog, where the
 * request itself is built.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

final class SubmitRequestClickListener implements View.OnClickListener {

    private final RecruitDetailDialog owner;

    SubmitRequestClickListener(final RecruitDetailDialog dialog) {
        super();
        owner = dialog;
    }

    // OnClickListener
    @Override
    public final void onClick(final View view) {
        owner.submitRequest();
    }

}
