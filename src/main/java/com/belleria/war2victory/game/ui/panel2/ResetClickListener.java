/*
 * Leave handler for SelectPanel that runs the NavigateBackClickListener behaviour directly when
 * nothing is selected; otherwise it asks first, and either submits the selection and then leaves,
 * or just leaves.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.NavigateBackClickListener;
import com.belleria.war2victory.util.DialogUtils;

final class ResetClickListener extends NavigateBackClickListener {

    final SelectPanel owner;

    private ResetClickListener(final SelectPanel selector) {

        super(selector);
        owner = selector;
    }

    ResetClickListener(final SelectPanel selector, final byte unused) {

        this(selector);
    }

    @Override
    public void onClick(final View view) {

        // size() <= 0 means the list is empty; with one or more pending entries the two-button
        // dialog is shown instead.
        if (owner.selected.size() <= 0) {

            super.onClick(view);

        } else {

            // Pending selection: ask whether to submit it before leaving.
            DialogUtils.showTwoButtonRes(StringIds2.unsavedSelectionPrompt, new OnClickListener() {

                @Override
                public final void onClick(final View view) {

                    // The submit runs before the leave call; its reply is handled by
                    // SubmitResultHandler.
                    new SubmitListClickListener(owner, (byte) 0).onClick(view);

                    ResetClickListener.super.onClick(view);

                }
            }, new OnClickListener() {

                @Override
                public final void onClick(final View view) {

                    ResetClickListener.super.onClick(view);

                }
            });
        }
    }
}
