/*
 * Hands the detail dialog's selected troop to the recruit dialog singleton and then calls restore
 * on it; setTroop dereferences that troop, so selectedTroop must already be set.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;

final class OpenRecruitListener implements View.OnClickListener {
    final TroopDetailDialog dialog;

    OpenRecruitListener(TroopDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RecruitDialog recruitDialog = RecruitDialog.getInstance();
        recruitDialog.setTroop(dialog.selectedTroop);
        recruitDialog.restore();
    }
}
