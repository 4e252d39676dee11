/*
 * Copies the leader text shown on a TablePage to the clipboard, reading the view's current text at
 * the moment the button is clicked.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class CopyLeaderClickListener implements View.OnClickListener {
    final TablePage page;

    CopyLeaderClickListener(TablePage tablePage) {
        page = tablePage;
    }

    @Override
    public final void onClick(View view) {
        GameUtils.copyToClipboard(page.leaderView.getText().toString());
    }
}
