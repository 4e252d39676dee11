/*
 * Click listener that copies the host page's current name text to the clipboard through GameUtils.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class CopyTextListener2 implements View.OnClickListener {

    final CityDetailView host;

    CopyTextListener2(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Reads txtName at click time, so it copies "--" when bindDetails masked it.
        GameUtils.copyToClipboard(this.host.txtName.getText().toString());
    }
}
