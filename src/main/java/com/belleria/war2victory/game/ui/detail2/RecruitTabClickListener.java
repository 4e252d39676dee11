/*
 * Routes taps on RecruitTab's four action buttons by view identity. The outcomes are entering
 * select mode, selecting all, opening the confirm dialog or clearing the selection, and other
 * views are ignored.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class RecruitTabClickListener implements View.OnClickListener {
    RecruitTabClickListener(RecruitTab panel) {
        this.panel = panel;
    }

    final RecruitTab panel;

    @Override
    public final void onClick(View view) {
        if(view == this.panel.actionRecruit) {
            this.panel.setExecute();
        }
        else if(view == this.panel.recruitBtn) {
            this.panel.setBusy();
        }
        else if(view == this.panel.moveBtn) {
            this.panel.showPickDialog();
        }
        else if(view == this.panel.clearBtn) {
            this.panel.resetState();
        }
    }
}
