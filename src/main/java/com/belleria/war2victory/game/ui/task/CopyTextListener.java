/*
 * Copies the text shown in the host view's owner field to the clipboard when clicked, and makes no
 * network request.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class CopyTextListener implements View.OnClickListener {
    final CityDetailView host;

    CopyTextListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        String value = host.txtOwner.getText().toString();
        GameUtils.copyToClipboard(value);
    }
}
